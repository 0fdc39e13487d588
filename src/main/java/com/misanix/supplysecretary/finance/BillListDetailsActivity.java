/*
 * Shows a bill's header fields, taken from Intent extras, above a paged list of its detail rows
 * fetched through FinancePresenterImpl. onCreate reads the extras, fills the header and sets up
 * the list, and only then creates the presenter and requests page 1. Refresh and load-more change
 * page. The presenter answers through getBillListDetailsSuccess or getBillListDetailsFailed, which
 * read page to decide whether to replace or append templist and, on failure, whether to step page
 * back.
 */
package com.misanix.supplysecretary.finance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.finance.adapter.BillDetailListAdapter;
import com.misanix.supplysecretary.finance.model.domain.AccountShopCheckBean;
import com.misanix.supplysecretary.finance.model.domain.BillListDetailBean;
import com.misanix.supplysecretary.finance.presenter.FinancePresenterImpl;
import com.misanix.supplysecretary.finance.view.IBillListDetailsView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BillListDetailsActivity extends GBaseActivity implements IBillListDetailsView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_bar_title)
    TextView mTvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView mTvBarRight;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_completer_time)
    TextView mTvCompleterTime;
    @BindView(R.id.tv_transfer_way)
    TextView mTvTransferWay;
    @BindView(R.id.xrv_list)
    XRecyclerView mXrvList;
    @BindView(R.id.tv_order_account)
    TextView mTvOrderAccount;
    @BindView(R.id.tv_all_money)
    TextView mTvAllMoney;

    AccountShopCheckBean bean;

    /**
     * Status code from the intent; it defaults to 2 and chooses both the title and the detail
     * request.
     */
    private int Status;
    private String TimeBilled;
    private String SourceName;
    private String CashBillID;
    /**
     * Defaults to 0 when the extra is absent.
     */
    private int CountDeal= 0;
    private String TimeSuccess;
    private String Total;

    /**
     * Page of the last request, starting at 1; it steps back by one when a load-more fails.
     */
    private int page = 1;


    private BillDetailListAdapter adapter;
    private RelativeLayout rl_no_data;
    /**
     * Rows given to the adapter; the success callback refills this list before calling
     * notifyDataSetChanged.
     */
    private List<BillListDetailBean.DataEntity.PageDataEntity> templist = new ArrayList<>();
    private FinancePresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list_details);
        ButterKnife.bind(this);
        Status = getIntent().getIntExtra("Status",2);
        TimeBilled = getIntent().getStringExtra("TimeBilled");
        SourceName = getIntent().getStringExtra("SourceName");
        CashBillID = getIntent().getStringExtra("CashBillID");
        CountDeal = getIntent().getIntExtra("CountDeal",0);
        TimeSuccess = getIntent().getStringExtra("TimeSuccess");
        Total = getIntent().getStringExtra("Total");

        // Created before the list view is set up, while templist is still empty.
        adapter = new BillDetailListAdapter(this,templist);
        initTitleBar();
        updateUI();
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        mXrvList.setEmptyView(rl_no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrvList.setLayoutManager(layoutManager);
        mXrvList.setAdapter(adapter);
        // Created last, just before the first request, because getData calls it.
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
        // Status 8 selects the first title; any other value, including the default 2, selects the
        // second.
        if (Status == 8){
            mTvBarTitle.setText("已转账中详情");
        }else{
            mTvBarTitle.setText("转账中详情");
        }
    }

    private void getData(int page) {
        // Page size is fixed at 15 here and matches the end-of-data check in the success callback.
        presenter.getBillDetailsList(page,15,CashBillID,Status);
    }

    private void updateUI() {
        mTvDate.setText("账单日："+TimeBilled);
        mTvCompleterTime.setText("完成时间："+TimeSuccess);
        mTvTransferWay.setText("转款类型："+SourceName);
        // Joined with "" so the int is shown as text, because setText(int) would treat it as a
        // string resource id.
        mTvOrderAccount.setText(""+CountDeal);
        mTvAllMoney.setText("￥"+Total);

        mXrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again at page 1 and clears noMore so that later load-more calls
                // are allowed.
                page = 1;
                mXrvList.setNoMore(false);
                getData(page);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request is sent; the failure callback steps it back.
                page = page + 1;
                getData(page);
            }
        });
    }

    @Override
    public void getBillListDetailsSuccess(BillListDetailBean orderListBean) {
        List<BillListDetailBean.DataEntity.PageDataEntity> list = orderListBean.getData().getPageData();
        // Example: a reply of 15 rows leaves noMore unchanged, and a reply of 7 rows sets it; only
        // onRefresh clears it again.
        if (list.size() < 15 ){
            mXrvList.setNoMore(true);
        }
        // Page 1 replaces the rows; later pages are appended to them.
        if (page == 1){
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
    public void getBillListDetailsFailed(String message) {
        ToastUtils.show(this, message);
        presenter.closeLoadingDialog();
        // A failed refresh shows the empty view and keeps the list shown so it can be pulled to
        // refresh. A failed load-more keeps the rows already shown.
        if (page == 1) {  //刷新
            mXrvList.refreshComplete();
            rl_no_data.setVisibility(View.VISIBLE);
            mXrvList.setVisibility(View.VISIBLE);
        } else { //加载
            page = page - 1;
            mXrvList.loadMoreComplete();
            rl_no_data.setVisibility(View.GONE);
            mXrvList.setVisibility(View.VISIBLE);
        }
    }
}
