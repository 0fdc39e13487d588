/*
 * Shows one account period's summary, taken from a serialized bean in the intent, above a list of
 * that period's orders loaded once through FinancePresenterImpl. If there are no extras, onCreate
 * closes the screen at once. Otherwise it binds views, fills the header, sets up a list with
 * pull-to-refresh and load-more turned off, opens the loading dialog and requests the orders. Both
 * presenter callbacks close that dialog, and success replaces templist and notifies the adapter.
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
import com.misanix.supplysecretary.finance.adapter.DuiZhangDetailAdapterNew;
import com.misanix.supplysecretary.finance.model.domain.AccountListBean;
import com.misanix.supplysecretary.finance.model.domain.AccountOrderListBean;
import com.misanix.supplysecretary.finance.presenter.FinancePresenterImpl;
import com.misanix.supplysecretary.finance.view.IAccountOrderView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DuiZhangDetailsActivity extends GBaseActivity implements IAccountOrderView, View.OnClickListener {
    @BindView(R.id.dui_zhang_id)
    TextView tv_dui_zhang_id;
    @BindView(R.id.dui_zhang_time)
    TextView tv_dui_zhang_time;
    @BindView(R.id.dui_zhang_start_time)
    TextView tv_dui_zhang_start_time;
    @BindView(R.id.dui_zhang_mylistview)
    XRecyclerView listView;
    @BindView(R.id.tv_should_balance_account)
    TextView tv_should_balance_account;
    @BindView(R.id.tv_uncost_balance)
    TextView tv_uncost_balance;
    /**
     * Rows given to the adapter; each successful reply clears and refills this list.
     */
    private List<AccountOrderListBean.BackinfoBean> templist = new ArrayList<>();

    private FinancePresenterImpl presenter;
    private DuiZhangDetailAdapterNew adapterNew;
    private String supplierAccountId;
    /**
     * Chooses which time updateUI shows: 0 gives the operate time, 1 the audit time and 2 the
     * finish time; defaults to 1.
     */
    private int type;
    private AccountListBean.BackinfoBean bean;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_dui_zhang_details);
        // Without extras the activity finishes before views are bound or the presenter is created,
        // so nothing else in onCreate runs.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
        } else {
            ButterKnife.bind(this);
            supplierAccountId = getIntent().getStringExtra("supplierAccountId");
            type = getIntent().getIntExtra("type", 1);
            title = getIntent().getStringExtra("title");
            bean = (AccountListBean.BackinfoBean) getIntent().getSerializableExtra("bean");

            // Runs after ButterKnife.bind so that the header TextViews are already assigned.
            updateUI(bean);

            initTitleBar();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(layoutManager);
            // Only one fetch is made, so both pull gestures are turned off.
            listView.setPullRefreshEnabled(false);
            listView.setLoadingMoreEnabled(false);
            adapterNew = new DuiZhangDetailAdapterNew(this, templist);
            listView.setAdapter(adapterNew);
            presenter = new FinancePresenterImpl(this, this);
            // Opened here and closed in both presenter callbacks.
            presenter.openLoadingDialog(this);
            presenter.doGetAccountOrders(supplierAccountId);
        }
    }

    private void initTitleBar() {
        ImageView tv_back = (ImageView) findViewById(R.id.iv_back);
        TextView tv_bar_title = (TextView) findViewById(R.id.tv_bar_title);
        TextView tv_bar_right = (TextView) findViewById(R.id.tv_bar_right);
        tv_bar_right.setVisibility(View.GONE);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_bar_title.setText(title+"详情");
    }

    private void updateUI(AccountListBean.BackinfoBean bean) {
        tv_dui_zhang_id.setText("账期编号：" + bean.getAccountSN());
        tv_dui_zhang_time.setText("账期：" + bean.getAccountStartDate() + "-" + bean.getAccountEndDate());
        String result = "";
        // A type other than 0, 1 or 2 leaves the time line empty.
        if (type == 0) {
            result = "发起时间:"+bean.getOperateTime();
        } else if (type == 1) {
            result = "审核时间:"+bean.getAuditTime();
        } else if (type == 2) {
            result = "完成时间:"+bean.getAccountFinishTime();
        }
        tv_dui_zhang_start_time.setText(result);
        tv_should_balance_account.setText("￥" + bean.getMoneyTotal());   //应结对账
        tv_uncost_balance.setText("￥" + bean.getCash());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (templist != null) {
            templist = null;
        }
        adapterNew = null;
        super.onDestroy();
    }


    @Override
    public void onGetAccountOrderListSuccess(AccountOrderListBean list) {
        presenter.closeLoadingDialog();
        List<AccountOrderListBean.BackinfoBean> backinfoBeen = list.getBackinfo();
        // Clearing before adding means each reply replaces the rows instead of extending them.
        if (!templist.isEmpty()) {
            templist.clear();
        }
        templist.addAll(backinfoBeen);
        adapterNew.notifyDataSetChanged();
    }

    @Override
    public void onGetAccountOrderListFailed(String err) {
        ToastUtils.show(this, err);
        presenter.closeLoadingDialog();
    }

}
