/*
 * Lists one shop's orders for a statement. onCreate binds views, creates the presenter and sets up
 * the title bar. initData then reads the filter values from the intent, wires the list and sends
 * one order-list request. The response reaches getShopOrderListSuccess, which refills the list
 * shared with the adapter. On failure, getShopOrderListFailed shows the message and closes the
 * screen. Paging and pull-to-refresh are off, so that first response is the only one the screen
 * handles.
 */
package com.misanix.supplysecretary.finance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.finance.adapter.ShopOrderFinanceAdapter;
import com.misanix.supplysecretary.finance.model.domain.ShopOrderBean;
import com.misanix.supplysecretary.finance.presenter.FinancePresenterImpl;
import com.misanix.supplysecretary.finance.view.IShopOrderView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShopFinanceOrderActivity extends GBaseActivity implements IShopOrderView {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_bar_title)
    TextView mTvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView mTvBarRight;
    @BindView(R.id.xr_list)
    XRecyclerView mRvBill;

    private FinancePresenterImpl presenter;
    private int orderstatussale;
    private String shopname;
    private String shopid;
    private ShopOrderFinanceAdapter adapter;
    /**
     * Owned here and handed to the adapter; the success callback clears and refills it and never
     * reassigns it.
     */
    private List<ShopOrderBean> list = new ArrayList<>();

    private int stateaccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_order);
        ButterKnife.bind(this);
        // Created before initData, which sends the request through it.
        presenter = new FinancePresenterImpl(this, this);
        initView();
        initData();
    }

    private void initView() {
        backToFinish(mIvBack);
        mTvBarTitle.setText("该饭店的订单列表");
        mTvBarRight.setVisibility(View.GONE);
    }

    private void initData() {

        // A missing int extra defaults to 0. Missing string extras come back as null and are
        // passed to the presenter as null.
        stateaccount = getIntent().getIntExtra("stateaccount", 0);
        orderstatussale = getIntent().getIntExtra("orderstatussale", 0);
        shopname = getIntent().getStringExtra("shopname");
        shopid = getIntent().getStringExtra("shopid");
        String daytime = getIntent().getStringExtra("deal_time");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvBill.setLayoutManager(layoutManager);
        // The adapter also receives stateaccount, the same value sent in the request below.
        adapter = new ShopOrderFinanceAdapter(this, list, stateaccount);
        mRvBill.setAdapter(adapter);
        mRvBill.setLoadingMoreEnabled(false);
        mRvBill.setPullRefreshEnabled(false);

        // stateaccount is sent as a string, so 2 becomes "2"; the other values go through
        // unchanged.
        presenter.getShopOrderList(stateaccount + "", shopname, shopid, orderstatussale, daytime);
    }

    @Override
    public void getShopOrderListSuccess(List<ShopOrderBean> list) {
        // this.list is the adapter's list; the parameter with the same name is the fresh result.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getShopOrderListFailed(String err) {
        ToastUtils.show(this, err);
        // A failed load closes the screen instead of leaving an empty list.
        finish();
    }
}
