/*
 * Collects search filters (order number, start and end date, pay state, order state, user name)
 * into a SearchOrderBean and returns it with result code 1001. The date fields open a
 * DatePickerDialog, and the pay and order state fields open list dialogs whose chosen index sets a
 * bean value at once. The search button copies the remaining text fields into the bean and
 * finishes. Layout, title and listener setup come through BaseActivity's overridden hooks.
 */
package com.misanix.supplysecretary.order;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.BaseActivity;
import com.misanix.supplysecretary.order.bean.SearchOrderBean;

import java.util.Calendar;

/**
 * 这里的订单搜索Activity
 */
public class OrderSeachActivity extends BaseActivity {
    @BindView(R.id.p2_ordernumber_search)
    EditText edit_ordernumber;
    @BindView(R.id.p2_starttime_search)
    TextView text_starttime;
    @BindView(R.id.p2_endtime_search)
    TextView text_endtime;
    @BindView(R.id.p2_order_pay_state)
    TextView text_PayState;
    @BindView(R.id.p2_order_state)
    TextView text_OrderState;
    @BindView(R.id.p2_order_user_name)
    TextView text_user_name;
    @BindView(R.id.p2_btn_search_ok)
    Button btn_Ok;
    /**
     * The chosen index in this list is stored as the pay flag: the first entry gives 0, the second
     * gives 1.
     */
    private String[] item1 = {"未支付", "已支付"};
    /**
     * Parallel to ite2: the label at index i is displayed and ite2[i] is stored, e.g. choosing
     * index 4 stores status 100.
     */
    private String[] item2 = {"未核单", "已核单", "发货中", "退款中", "交易完成", "订单取消"};
    private int[] ite2 = {0, 10, 20, 30, 100, 200};
    private String[] item3 = {"余额支付", "网银支付", "货到付款"};
    private int[] ite3 = {0, 1, 20};

    /**
     * Created in the constructor and filled step by step: dialog choices set their values at once,
     * and the search button sets the rest.
     */
    private SearchOrderBean bean;

    public OrderSeachActivity() {
        bean = new SearchOrderBean();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * @return 标题栏样式
     */
    @Override
    protected int getTitleType() {
        return 0;
    }

    /**
     * @return 标题
     */
    @Override
    protected String getTitleName() {
        return "订单搜索";
    }

    @Override
    protected void initListener() {
        text_starttime.setOnClickListener(this);
        text_endtime.setOnClickListener(this);
        btn_Ok.setOnClickListener(this);
        text_PayState.setOnClickListener(this);
        text_OrderState.setOnClickListener(this);
    }

    @Override
    public int getView() {
        return R.layout.activity_order_seach;
    }

    @Override
    public void initView() {
        iv_title_left.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.p2_starttime_search:
                showDialog(text_starttime);
                break;
            case R.id.p2_endtime_search:
                showDialog(text_endtime);
                break;
            case R.id.p2_order_pay_state:
                DialogInterface.OnClickListener clickListener1 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index within item1 and doubles as the stored value.
                        bean.setIsPay(which);
                        text_PayState.setText(item1[which]);
                    }
                };
                new AlertDialog.Builder(this)
                        .setTitle("请选择")
                        .setItems(item1, clickListener1)
                        .create().show();
                break;
            case R.id.p2_order_state:
                DialogInterface.OnClickListener clickListener2 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Converts the list index into a status code through ite2, since the codes
                        // aren't consecutive.
                        bean.setStatusSale(ite2[which]);
                        text_OrderState.setText(item2[which]);
                    }
                };
                new AlertDialog.Builder(this)
                        .setTitle("请选择")
                        .setItems(item2, clickListener2)
                        .create().show();
                break;
            case R.id.p2_btn_search_ok:
                // Text is copied as shown, so an untouched field gives an empty string; dates are
                // in the form built by showDialog.
                bean.setOperateTimeStart(text_starttime.getText().toString());
                bean.setOperateTimeEnd(text_endtime.getText().toString());
                bean.setDealSN(edit_ordernumber.getText().toString());
                bean.setRestaurantName(text_user_name.getText().toString());
                Intent intent = new Intent(this, OrderManagerActivity.class);
                // putExtra with a bean requires SearchOrderBean to be Serializable or Parcelable;
                // the caller reads it under this key.
                intent.putExtra("SearchOrderBean", bean);
                // The caller gets result code 1001 rather than RESULT_OK, with the bean in the
                // intent.
                setResult(1001, intent);
                finish();
                break;
        }
    }

    /**
     * Opens a picker set to today and writes the chosen date into the given field. DatePicker
     * months start at 0, hence the +1, and no zero padding is added: month index 2 and day 5 end
     * in "-3-5".
     */
    private void showDialog(final TextView mSdata) {
        Calendar c = Calendar.getInstance();
        Dialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year,
                                          int month, int dayOfMonth) {
                        mSdata.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        item1 = null;
        item2 = null;
        ite2 = null;
        ite3 = null;
        item3 = null;
        bean = null;
        super.onDestroy();
    }
}
