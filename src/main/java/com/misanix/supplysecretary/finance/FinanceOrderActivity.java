/*
 * Shows one restaurant's orders for a supplier account in a plain vertical list, with paging and
 * pull refresh both turned off. onCreate binds the views, builds the presenter and sets up the
 * title bar. It then reads the two IDs from the intent and asks the presenter for the list. The
 * presenter answers through the IOrderFinanceView callbacks: a success replaces the contents of
 * the list given to the adapter, and a failure shows the message and closes the screen.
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
import com.misanix.supplysecretary.finance.adapter.OrderFinanceAdapter;
import com.misanix.supplysecretary.finance.model.domain.OrderFinanceBean;
import com.misanix.supplysecretary.finance.presenter.FinancePresenterImpl;
import com.misanix.supplysecretary.finance.view.IOrderFinanceView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 该饭店的订单列表
 */

public class FinanceOrderActivity extends GBaseActivity implements IOrderFinanceView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_bar_title)
    TextView mTvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView mTvBarRight;
    @BindView(R.id.xr_list)
    XRecyclerView mRvBill;
    /**
     * Both IDs come from intent extras and are null when the caller omits them; they go to the
     * presenter unchanged.
     */
    private String TSupplierAccountID;
    private String TRestaurantID;
    private FinancePresenterImpl presenter;
    /**
     * Created once and handed to the adapter; the success callback refills this same instance
     * rather than assigning a new list.
     */
    private List<OrderFinanceBean> list = new ArrayList<>();
    private OrderFinanceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_order);
        // Must run before initView and initData, which use the bound title-bar and list views.
        ButterKnife.bind(this);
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
        TSupplierAccountID = getIntent().getStringExtra("TSupplierAccountID");
        TRestaurantID = getIntent().getStringExtra("TRestaurantID");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvBill.setLayoutManager(layoutManager);
        adapter = new OrderFinanceAdapter(this, list);
        mRvBill.setAdapter(adapter);
        // With load more and pull refresh off, the single request below is the only load this
        // screen makes.
        mRvBill.setLoadingMoreEnabled(false);
        mRvBill.setPullRefreshEnabled(false);
        presenter.getOrderFinanceList(TSupplierAccountID,TRestaurantID);
    }

    @Override
    public void getOrderFinanceListSuccess(List<OrderFinanceBean> list) {
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getOrderFinanceListFailed(String result) {
        ToastUtils.show(this,result);
        // On failure the screen closes instead of showing an empty list, so retrying means opening
        // it again.
        finish();
    }
}
