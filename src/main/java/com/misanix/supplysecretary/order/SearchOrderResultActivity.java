/*
 * Shows the orders that match the SearchOrderBean passed in by SearchOrderActivity, loaded page by
 * page through OrderPresenterimpl. The activity hands itself to the presenter as ISearchOrderView.
 * getNetData asks for a page, and the presenter answers through getOrderListSuccess or
 * getOrderListFail. The page field holds the next page to fetch: refresh paths reset it to 1, and
 * it only moves on after a non-empty success. Rows live in list, which the adapter shares, and the
 * adapter is notified after each change.
 */
package com.misanix.supplysecretary.order;

import android.content.Intent;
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
import com.misanix.supplysecretary.order.adapter.OrderAdapterSearch;
import com.misanix.supplysecretary.order.bean.OrderListBean;
import com.misanix.supplysecretary.order.bean.SearchOrderBean;
import com.misanix.supplysecretary.order.presenter.OrderPresenterimpl;
import com.misanix.supplysecretary.order.view.ISearchOrderView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 订单查询结果
 */
public class SearchOrderResultActivity extends GBaseActivity implements ISearchOrderView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.titleBar_line)
    TextView titleBarLine;
    @BindView(R.id.rv_order)
    XRecyclerView rvOrder;
    @BindView(R.id.no_data)
    TextView     noData;

    OrderAdapterSearch orderAdapterNew;
    /**
     * A page with fewer rows than this is taken to be the last one, and load-more is turned off.
     */
    private int pageSize = 20;

    List<OrderListBean> list = new ArrayList<>();
    /**
     * Next page to request; 1 means a refresh, which opens the loading dialog and replaces the
     * list on success.
     */
    int     page      = 1;
    OrderPresenterimpl presenterimpl;
    SearchOrderBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order_result);
        ButterKnife.bind(this);
        // The presenter is created and init reads the bean before the first getNetData, which uses
        // both.
        presenterimpl = new OrderPresenterimpl(this, this);
        initBarTitle();
        init();
        getNetData(page);
        initData();
    }

    private void initData() {
        rvOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                doRefresh();
            }

            @Override
            public void onLoadMore() {
                // Load-more requests the current page value, which has already moved past the last
                // page received.
                getNetData(page);
            }
        });
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Both exist once onCreate has finished; before that there is nothing to reload.
        if (orderAdapterNew == null || presenterimpl == null) {
            return;
        } else {
            try {
                // Leaving the screen resets to page 1 and reloads from the start.
                page = 1;
                getNetData(page);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取订单列表
     */
    private void getNetData(int page) {
        // The parameter shadows the field. Only page 1 shows the loading dialog and turns
        // load-more back on.
        if (page == 1) {
            presenterimpl.openLoadingDialog(this);
            rvOrder.setNoMore(false);
        }
        presenterimpl.getOrderList(page, bean);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        doRefresh();
    }

    public void doRefresh() {
        page = 1;
        getNetData(page);
    }


    private void init() {
        // Reads the key that SearchOrderActivity put in the bundle; it is passed as is with every
        // page request.
        bean = (SearchOrderBean)getIntent().getSerializableExtra("SearchOrderBean");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为一个垂直滑动的列表
        rvOrder.setLayoutManager(layoutManager);
        orderAdapterNew = new OrderAdapterSearch(this, list);
        rvOrder.setAdapter(orderAdapterNew);
        rvOrder.setEmptyView(noData);
        // Row clicks and long clicks do nothing here.
        orderAdapterNew.setOnItemClickLitener(new OrderAdapterSearch.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

        });
    }


    private void initBarTitle() {
         tvBarTitle.setText("查询结果");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes this screen and opens a fresh search screen, because the search
                // screen closed itself on submit.
                finish();
                startActivity(SearchOrderActivity.class);
            }
        });
        tvBarRight.setVisibility(View.GONE);
    }


    @Override
    public void getOrderListSuccess(List<OrderListBean> lists) {
        // Example: a first-page reply of 20 rows replaces the list, keeps load-more on and sets
        // page to 2. A later reply of 7 rows is appended, turns load-more off and sets page to 3.
        // An empty or null reply leaves page unchanged and turns load-more off.
        if (lists != null && lists.size() > 0) {
            if (page == 1) {
                list.clear();
                list.addAll(lists);
                presenterimpl.closeLoadingDialog();
                if (orderAdapterNew == null) {
                    orderAdapterNew = new OrderAdapterSearch(this, list);
                    rvOrder.setAdapter(orderAdapterNew);
                } else {
                    orderAdapterNew.notifyDataSetChanged();
                }
                rvOrder.refreshComplete();
            } else {
                list.addAll(lists);
                orderAdapterNew.notifyDataSetChanged();
                rvOrder.loadMoreComplete();
            }
            if (lists.size() < pageSize) {
                rvOrder.setNoMore(true);
            } else {
                rvOrder.setNoMore(false);
            }
            page++;
        } else {
            if (page == 1) {
                presenterimpl.closeLoadingDialog();
                rvOrder.refreshComplete();
            }
            rvOrder.setNoMore(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1000 with result 1002, the "id" extra removes the first order whose TDealID
        // equals it. The method returns right after the removal because the for-each must not go
        // on over a list that has just changed.
        if (requestCode == 1000) {
            if (resultCode == 1002) {
                if (data != null) {
                    String id = data.getStringExtra("id");
                    for (OrderListBean bean : list) {
                        if (bean.getTDealID().equals(id)) {
                            list.remove(bean);
                            orderAdapterNew.notifyDataSetChanged();
                            return;
                        }
                    }

                }
            }
        }

    }

    @Override
    public void getOrderListFail(String err) {
        // The error is shown in a toast. page is not changed, so the next refresh or load-more
        // asks for the same page again.
        ToastUtils.show(this, err);
        if (page == 1) {
            presenterimpl.closeLoadingDialog();
            rvOrder.refreshComplete();
        } else {
            rvOrder.loadMoreComplete();
        }
    }
}
