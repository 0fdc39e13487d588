/*
 * Shows one statement's header (date, order count and total) and a paged list of its orders. The
 * statement arrives as a VeriferListBean page entry in the serializable extra "bean". onCreate
 * fills the header from it and asks the presenter for page 1 of its orders by bill ID, 15 per
 * page. Pull refresh goes back to page 1 and load more asks for the next page. The presenter
 * replies through the IOrderListDetailsView callbacks, which read the shared page field to decide
 * whether to replace the rows or append them.
 */
package com.misanix.supplysecretary.finance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.finance.adapter.OrderDetailListAdapter;
import com.misanix.supplysecretary.finance.model.domain.OrderListDetailBean;
import com.misanix.supplysecretary.finance.model.domain.VeriferListBean;
import com.misanix.supplysecretary.finance.presenter.FinancePresenterImpl;
import com.misanix.supplysecretary.finance.view.IOrderListDetailsView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单详情
 */

public class OrderListDetailsActivity extends GBaseActivity implements IOrderListDetailsView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_bar_title)
    TextView mTvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView mTvBarRight;
    @BindView(R.id.view_top)
    View mViewTop;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_all_money)
    TextView mTvAllMoney;
    @BindView(R.id.view_bottom)
    View mViewBottom;
    @BindView(R.id.lin_top)
    LinearLayout mLinTop;
    @BindView(R.id.item_dui_zhang_details_name)
    TextView mItemDuiZhangDetailsName;
    @BindView(R.id.xrv_list)
    XRecyclerView mXrvList;
    private OrderDetailListAdapter adapter;

    /**
     * Number of the page last requested; starts at 1.
     */
    private int page = 1;
    private RelativeLayout rl_no_data;
    private FinancePresenterImpl presenter;
    VeriferListBean.DataEntity.PageDataEntity bean;
    /**
     * Rows shown by the adapter, which is built with this list; the callbacks change its contents
     * in place.
     */
    private List<OrderListDetailBean.DataEntity.PageDataEntity> templist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_details);
        ButterKnife.bind(this);
        // Without extras nothing below runs, so no adapter, presenter or request is created.
        if (getIntent() == null || getIntent().getExtras() == null) return;
        bean = (VeriferListBean.DataEntity.PageDataEntity) getIntent().getSerializableExtra("bean");
        adapter = new OrderDetailListAdapter(this,templist);
        initTitleBar();
        updateUI();
        // Found and attached before the first request, so the failure callback can show it.
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        mXrvList.setEmptyView(rl_no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrvList.setLayoutManager(layoutManager);
        mXrvList.setAdapter(adapter);
        presenter = new FinancePresenterImpl(this,this);
        getData(page);
    }

    private void initTitleBar() {
        mTvBarRight.setVisibility(View.GONE);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvBarTitle.setText("账单详情");

    }

    private void getData(int page) {
        // A missing bean or bill ID skips the request, leaving the list as it is.
        if(bean == null) return;
        String mBillID = bean.getBillID();
        if(mBillID == null) return;
        // 15 is the page size; the success callback compares the reply length with the same
        // number.
        presenter.getOrderListDetailsList(page,15,mBillID);
    }

    private void updateUI() {
        mTvDate.setText("账单日："+bean.getTimeBilled());
        mTvAccount.setText("订单数量："+bean.getCountDeal());
        mTvAllMoney.setText("￥"+bean.getTotal());
        mXrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Clears any earlier no-more state so load more works again after a refresh.
                mXrvList.setNoMore(false);
                getData(page);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request and is rolled back if the request
                // fails, so a retry asks for the same page.
                page++;
                    getData(page);
            }
        });
    }

    @Override
    public void getOrderListDetailsSuccess(OrderListDetailBean orderListBean) {
        List<OrderListDetailBean.DataEntity.PageDataEntity> list = orderListBean.getData().getPageData();
        // Example: with a page size of 15, a reply of 15 rows keeps load more on while 7 rows
        // marks the end; a full last page needs one more shorter reply before the end is marked.
        if(list.size()<15)mXrvList.setNoMore(true);// 如果返回的数据不足15条就设置为底部显示没有更多了
        // page still holds the number just requested, so page 1 replaces the rows and ends the
        // refresh, while later pages append and end load more.
        if(page == 1){
            templist.clear();
            templist.addAll(list);
            mXrvList.refreshComplete();
        }else {
            templist.addAll(list);
            mXrvList.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getOrderListDetailsFailed(String result) {
        ToastUtils.show(this,result);
        // A failure on the first page shows the empty view and keeps the list shown so it can be
        // pulled to refresh; a failure on a later page keeps the rows already loaded.
        if(page == 1){
            mXrvList.refreshComplete();
            rl_no_data.setVisibility(View.VISIBLE);
            mXrvList.setVisibility(View.VISIBLE);
        }else {
            mXrvList.loadMoreComplete();
            page--;
            rl_no_data.setVisibility(View.GONE);
            mXrvList.setVisibility(View.VISIBLE);
        }
    }
}
