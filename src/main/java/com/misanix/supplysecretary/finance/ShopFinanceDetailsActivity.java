/*
 * Shows the details of one shop statement. onCreate reads an int "type" and a serialized
 * AccountShopCheckBean from the launching intent. It fills the header and summary labels from that
 * bean, then asks FinancePresenterImpl for the detail rows matching the bean's deal time and the
 * type. Results come back through getShopDetailsListSuccess or getShopDetailsListFailed, which
 * refill or report on the list shared with the adapter. When the intent carries no bean, onCreate
 * stops after binding views: no adapter or presenter is created and nothing is requested.
 */
package com.misanix.supplysecretary.finance;

import android.graphics.Color;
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
import com.misanix.supplysecretary.finance.adapter.ShopDetailAdapter;
import com.misanix.supplysecretary.finance.model.domain.AccountShopCheckBean;
import com.misanix.supplysecretary.finance.model.domain.ShopDetailsBean;
import com.misanix.supplysecretary.finance.presenter.FinancePresenterImpl;
import com.misanix.supplysecretary.finance.view.IShopDetailsView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺对账单详情页
 */

public class ShopFinanceDetailsActivity extends GBaseActivity implements IShopDetailsView, View.OnClickListener {


    /**
     * updateUI writes the bill date text into this field.
     */
    @BindView(R.id.dui_zhang_id)
    TextView tv_dui_zhang_id;
    /**
     * updateUI writes the bill number text into this field.
     */
    @BindView(R.id.dui_zhang_time)
    TextView tv_dui_zhang_time;
    /**
     * updateUI writes the status text from getStatus into this field.
     */
    @BindView(R.id.dui_zhang_start_time)
    TextView tv_dui_zhang_start_time;
    @BindView(R.id.dui_zhang_mylistview)
    XRecyclerView listView;


    /**
     * Value half of the summary block: total amount, entry count, shop count and average, all
     * taken from the bean in updateUI.
     */
    @BindView(R.id.tv_should_balance_account)
    TextView tv_should_balance_account;
    @BindView(R.id.tv_uncost_balance)
    TextView tv_uncost_balance;
    @BindView(R.id.tv_cost_balance)
    TextView tv_cost_balance;
    @BindView(R.id.tv_payType)
    TextView tv_payType;

    /**
     * Caption half of the summary block; updateUI picks the wording from type.
     */
    @BindView(R.id.tv_should_balance_text)
    TextView tv_should_balance_text;
    @BindView(R.id.tv_uncost_balance_text)
    TextView tv_uncost_balance_text;
    @BindView(R.id.tv_cost_balance_text)
    TextView tv_cost_balance_text;
    @BindView(R.id.tv_type_text)
    TextView tv_type_text;


    private ShopDetailAdapter adapter;

    private int page = 1;

    /**
     * Handed to the adapter at construction and refilled in place by the success callback; the
     * field itself is never reassigned.
     */
    private List<ShopDetailsBean> templist = new ArrayList<>();

    private FinancePresenterImpl presenter;

    private String id;
    AccountShopCheckBean bean;
    /**
     * Defaults to 1 when the intent has no "type" extra. Any value other than 0 or 1 gets the paid
     * captions in updateUI; values outside 0 to 2 get the type 0 title and an empty status.
     */
    private int type;  //0未收货  1 待付款  2交易完成

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dui_zhang_details);
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", 1);
        // If this extra is absent, the whole setup block below is skipped.
        bean = (AccountShopCheckBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            adapter = new ShopDetailAdapter(this, templist, type, bean.getDeal_time());
            // initTitleBar reads type through getTitleName, so type has to be read from the intent
            // first, as it is above.
            initTitleBar();

            updateUI();

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(layoutManager);
            // Refresh and load-more are both off, so the single request from getData is the only
            // load and page stays 1.
            listView.setPullRefreshEnabled(false);
            listView.setLoadingMoreEnabled(false);
            listView.setAdapter(adapter);

            // The presenter must exist before getData, which calls it directly.
            presenter = new FinancePresenterImpl(this, this);


            getData();
        }
    }

    public String getTSupplierAccountID() {
        return id;
    }

    private void initTitleBar() {
        final ImageView tv_back = (ImageView) findViewById(R.id.iv_back);
        final TextView tv_bar_title = (TextView) findViewById(R.id.tv_bar_title);
        TextView tv_bar_right = (TextView) findViewById(R.id.tv_bar_right);
        tv_bar_right.setVisibility(View.GONE);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_bar_title.setText(getTitleName());
    }

    /**
     * Sends the current page and type together with the bean's deal time; the view callbacks at
     * the end of the class receive the outcome.
     */
    private void getData() {
        presenter.getShopDetailsList(page, type, bean.getDeal_time());
    }

    private void updateUI() {
        tv_dui_zhang_id.setText("账单日期：" + bean.getDeal_time());
        tv_dui_zhang_time.setText("账单编号：" + bean.getDeal_sn());
        tv_dui_zhang_start_time.setText("账单状态：" + getStatus());

        // Example: type 0 gives order captions, 1 gives pending-payment captions, and 2 or
        // anything else gives paid captions.
        if (type == 0) {
            tv_should_balance_text.setText("下单总额：");
            tv_uncost_balance_text.setText("订单总量：");
            tv_cost_balance_text.setText("下单商家：");
            tv_type_text.setText("平均金额：");

        } else if (type == 1) {
            tv_should_balance_text.setText("待付总额：");
            tv_uncost_balance_text.setText("待付总量：");
            tv_cost_balance_text.setText("待付商家：");
            tv_type_text.setText("平均金额：");
        } else {
            tv_should_balance_text.setText("实付总额：");
            tv_uncost_balance_text.setText("实付总量：");
            tv_cost_balance_text.setText("实付商家：");
            tv_type_text.setText("平均金额：");
        }

        // Shop count and entry count are shown in grey and the average in red.
        tv_cost_balance.setTextColor(Color.parseColor("#808080"));
        tv_uncost_balance.setTextColor(Color.parseColor("#808080"));
        tv_payType.setTextColor(Color.parseColor("#ff5b60"));


        // The getter values are concatenated as they are: amounts get a ￥ prefix, shop count gets
        // 家 and entry count gets 笔.
        tv_should_balance_account.setText("￥" + bean.getDeal_paidmoney());
        tv_cost_balance.setText(bean.getDeal_paidshop() + "家");
        tv_uncost_balance.setText(bean.getDeal_paidcount() + "笔");
        tv_payType.setText("￥" + bean.getDeal_avegemoney());


    }


    protected String getTitleName() {
        // Example: type 2 gives 已完成详情, while type 5 falls back to 未收货详情, the same title as type 0.
        return type == 0 ? "未收货详情" : (type == 1 ? "待付款详情" : (type == 2 ? "已完成详情" : "未收货详情"));
    }

    private String getStatus() {
        // Unlike getTitleName, an unknown type gives an empty status, so type 3 shows just
        // "账单状态：".
        return type == 0 ? "未收货" : (type == 1 ? "待付款" : (type == 2 ? "已完成" : ""));
    }


    @Override
    public void onClick(View view) {
        // Only R.id.iv_title_left is handled here; the back arrow in initTitleBar has its own
        // listener that calls finish.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void getShopDetailsListSuccess(List<ShopDetailsBean> list) {

        // The list is replaced rather than appended, which matches the single-page load.
        templist.clear();
        templist.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getShopDetailsListFailed(String s) {
        // Only a toast is shown; rows that are already displayed stay as they are.
        ToastUtils.show(this, s);
    }
}
