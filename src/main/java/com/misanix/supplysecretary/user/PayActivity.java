/*
 * Runs the recharge screen, where the user enters a phone number or user name and an amount, picks
 * one of three payment methods and presses pay. The listeners on the three check boxes keep them
 * mutually exclusive and keep payType equal to the checked method, or empty when none is checked.
 * The pay button validates the input, then either asks the presenter for a bank payment directly
 * or stores the amount in price and asks for payment parameters. The presenter answers through the
 * IPayView callbacks below. getPayMentParmSuccess uses payType and price as they are at that
 * moment to build the ali or weixin request, and the bank success callback opens
 * PayWebViewActivity.
 */
package com.misanix.supplysecretary.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.BaseActivity;
import com.misanix.supplysecretary.user.bean.PayBankBean;
import com.misanix.supplysecretary.user.bean.PayOtherBean;
import com.misanix.supplysecretary.user.presenter.PayPresenterImpl;
import com.misanix.supplysecretary.user.view.IPayView;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.MD5;
import com.misanix.supplysecretary.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值
 */
public class PayActivity extends BaseActivity implements IPayView {
    /**
     * These fields are package-private so that PayActivity_ViewBinding, in the same package, can
     * assign them; they stay null until that binding has run.
     */
    @BindView(R.id.pay_activity_et_phone)
    EditText et_phone;
    @BindView(R.id.pay_activity_et_money)
    EditText et_money;
    @BindView(R.id.pay_activity_tv_100)
    TextView tv_money_100;
    @BindView(R.id.pay_activity_tv_1000)
    TextView tv_money_1000;
    @BindView(R.id.pay_activity_tv_4999)
    TextView tv_money_4999;

    @BindView(R.id.pay_activity_lin_alipay)
    LinearLayout lin_alipay;
    @BindView(R.id.pay_activity_lin_weixin)
    LinearLayout lin_weixin;
    @BindView(R.id.pay_activity_lin_bank)
    LinearLayout lin_bank;

    @BindView(R.id.pay_activity_cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.pay_activity_cb_weixin)
    CheckBox cb_weixin;
    @BindView(R.id.pay_activity_cb_bank)
    CheckBox cb_bank;
    @BindView(R.id.pay_activity_bt_pay)
    Button bt_pay;
    //支付类型
    private String payType = "";

    private PayPresenterImpl presenter;

    /**
     * Amount text saved by sendData before the parameter request and read back in
     * getPayMentParmSuccess. It is assigned only in sendData, so it stays null until the first ali
     * or weixin request.
     */
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate returns, so presenter is still null during anything
        // super.onCreate calls.
        presenter = new PayPresenterImpl(this,this);
    }

    @Override
    protected int getTitleType() {
        return 0;
    }

    @Override
    protected String getTitleName() {
        return "充值";
    }

    @Override
    protected void initListener() {
        bt_pay.setOnClickListener(this);
        lin_alipay.setOnClickListener(this);
        lin_weixin.setOnClickListener(this);
        lin_bank.setOnClickListener(this);
        tv_money_100.setOnClickListener(this);
        tv_money_1000.setOnClickListener(this);
        tv_money_4999.setOnClickListener(this);
        // iv_title_right comes from BaseActivity and is hidden here, so this screen shows no
        // right-hand title icon.
        iv_title_right.setVisibility(View.GONE);
    }

    @Override
    public int getView() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        iv_title_left.setVisibility(View.VISIBLE);
        // Each box's listener first unchecks the other two, then sets payType. Unchecking a box
        // fires that box's own listener, which empties payType, so the assignment must come after
        // those calls. For example, checking ali while weixin is checked runs weixin's listener,
        // which empties payType, and then sets payType to "ali".
        cb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    if(cb_weixin.isChecked())
                        cb_weixin.setChecked(false);
                    if(cb_bank.isChecked())
                        cb_bank.setChecked(false);
                    payType = "ali";
                } else {
                    // If the user unchecks the checked box directly, no method is selected, and
                    // pay then shows the choose-a-method toast.
                    payType = "";
                }
                Log.e("PayActivity","paytype=="+payType);
            }
        });

        cb_weixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    if(cb_alipay.isChecked())
                        cb_alipay.setChecked(false);
                    if(cb_bank.isChecked())
                        cb_bank.setChecked(false);
                    payType = "weixin";
                } else {
                    payType = "";
                }
                Log.e("PayActivity","paytype=="+payType);
            }
        });

        // Same pattern for bank; payType "bank" later makes the pay button skip the parameter
        // request.
        cb_bank.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    if(cb_alipay.isChecked())
                        cb_alipay.setChecked(false);
                    if(cb_weixin.isChecked())
                        cb_weixin.setChecked(false);
                    payType = "bank";
                } else {
                    payType = "";
                }
                Log.e("PayActivity","paytype=="+payType);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each preset writes its amount into et_money and gives only its own view the pressed
            // background and blue text, resetting the other two.
            case R.id.pay_activity_tv_100:
                et_money.setText("100");
                tv_money_100.setBackgroundResource(R.drawable.blue_btn_money_pressd);
                tv_money_1000.setBackgroundResource(R.drawable.blue_btn_money_unpressd);
                tv_money_4999.setBackgroundResource(R.drawable.blue_btn_money_unpressd);
                tv_money_100.setTextColor(Color.parseColor("#10b0ea"));
                tv_money_1000.setTextColor(Color.parseColor("#000000"));
                tv_money_4999.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.pay_activity_tv_1000:
                et_money.setText("1000");
                tv_money_100.setBackgroundResource(R.drawable.blue_btn_money_unpressd);
                tv_money_1000.setBackgroundResource(R.drawable.blue_btn_money_pressd);
                tv_money_4999.setBackgroundResource(R.drawable.blue_btn_money_unpressd);
                tv_money_100.setTextColor(Color.parseColor("#000000"));
                tv_money_1000.setTextColor(Color.parseColor("#10b0ea"));
                tv_money_4999.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.pay_activity_tv_4999:
                et_money.setText("5000");
                tv_money_100.setBackgroundResource(R.drawable.blue_btn_money_unpressd);
                tv_money_1000.setBackgroundResource(R.drawable.blue_btn_money_unpressd);
                tv_money_4999.setBackgroundResource(R.drawable.blue_btn_money_pressd);
                tv_money_100.setTextColor(Color.parseColor("#000000"));
                tv_money_1000.setTextColor(Color.parseColor("#000000"));
                tv_money_4999.setTextColor(Color.parseColor("#10b0ea"));
                break;

            // Tapping a row checks its box. Unchecking the others first lets the chosen box's
            // listener run last and set payType. A box that is already unchecked fires no
            // listener, so the setChecked(false) that follows the chosen box changes nothing and
            // cannot clear payType.
            case R.id.pay_activity_lin_alipay:
                cb_weixin.setChecked(false);
                cb_alipay.setChecked(true);
                cb_bank.setChecked(false);
                break;
            case R.id.pay_activity_lin_weixin:
                cb_alipay.setChecked(false);
                cb_weixin.setChecked(true);
                cb_bank.setChecked(false);
                break;
            case R.id.pay_activity_lin_bank:
                cb_alipay.setChecked(false);
                cb_weixin.setChecked(false);
                cb_bank.setChecked(true);
                break;
            // Checks run in order: phone present, amount present, then amount numeric and above
            // zero. Each failure shows a toast and returns without calling the presenter.
            case R.id.pay_activity_bt_pay:
                //根据用户选择的支付方式，选择该有的操作
                String phone = et_phone.getText().toString().trim();
                String money = et_money.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.show(this,"请输入手机号或用户名");
                    return;
                }
                if(TextUtils.isEmpty(money)){
                    ToastUtil.show(this,"金额不能为空");
                    return;
                }
                try {
                    // parseDouble throws on text like "abc" or "1,000", which the catch below
                    // reports. "0" and "-5" parse but fail the check, while "12.5" passes.
                    Double moneyDoubleType = Double.parseDouble(money);
                    if (moneyDoubleType <= 0) {
                        ToastUtil.show(this, "金额应大于0");
                        return;
                    }
                }catch (Exception e){
                    ToastUtil.show(this,"请输入正常金额");
                    return;
                }
                // An empty payType means no box is checked.
                if(!TextUtils.isEmpty(payType)){
                   //充值 接口
                    if(payType.equals("bank")){
                        // The bank path calls the presenter at once with an empty order id and the
                        // typed phone text, and does not set price.
                        String orderId = "";
                        presenter.payByBank(orderId,money,phone);
                    } else {
                        sendData(phone,money);
                    }
                } else {
                    ToastUtil.show(this,"请先选择支付方式");
                    return;
                }
                break;
        }
    }

    /**
     * First step for the ali and weixin paths. price keeps the amount because the parameter
     * callback receives only the bean.
     */
    private void sendData(String phone,String money) {
        //充值第一步，请求参数
        price = money;
        presenter.getPaymentParm(phone,money);
    }

    //生成交易单号
    private String getOutTradeNo(PayOtherBean bean) {
        // Joins the target user id and the current time in milliseconds, so id 42 at 1000 ms gives
        // "42_1000".
        String key = "" + bean.getTUserIDTarget() + "_" + System.currentTimeMillis();
        return key;
    }

    @Override
    public void getPayMentParmSuccess(PayOtherBean bean) {
        // payType is read when the response arrives, not when the request was sent, so changing
        // the selection in between changes which request is built. If no box is checked by then,
        // nothing is sent.
        if (payType.equals("weixin")) {//微信
            Map<String, Object> para = new HashMap<>();
            // Double.valueOf turns "100" into 100.0, so the text reads 充值100.0元. price parses here
            // because the pay button has already validated it.
            para.put("detail", "为" + bean.getRealNameTarget() + "充值" + Double.valueOf(price) + "元");
            para.put("body", "为" + bean.getRealNameTarget() + "充值" + Double.valueOf(price) + "元");
            para.put("total_fee", Double.valueOf(price));
            // attach is the pipe-joined string r|operating user id|target user id|digest. The
            // digest is MD5.getMD5ofStr over the security key, "r", the operating user id and the
            // target user id, concatenated with no separators.
            para.put("attach", "r" + "|" + LocalCacheUtils.getInstance().getUserId() //操作用户ID
                    + "|" + bean.getTUserIDTarget() //被充值的用户ID
                    + "|" + MD5.getMD5ofStr(LocalCacheUtils.getInstance().getSecurityKey() + "r" //当前密钥的MD5
                    + LocalCacheUtils.getInstance().getUserId() + bean.getTUserIDTarget()));
            presenter.payByWeiXin(para);
        } else if(payType.equals("ali")){//支付宝
            Map<String, Object> parme = new HashMap<String, Object>();
            parme.put("subject", "为" + bean.getRealNameTarget() + "充值" + Double.valueOf(price) + "元");
            parme.put("body", "为" + bean.getRealNameTarget() + "充值" + Double.valueOf(price) + "元");
            // out_trade_no comes from getOutTradeNo, so each ali request carries the target id and
            // a millisecond timestamp.
            parme.put("out_trade_no", getOutTradeNo(bean));
            parme.put("total_fee", Double.valueOf(price));
            presenter.payByALi(parme);
        } else if(payType.equals("bank")){//网银
            // This branch passes an empty order id, price and the target's real name to payByBank,
            // whereas the button's bank path passes the typed phone text.
            presenter.payByBank("",price,bean.getRealNameTarget());
        }

    }

    @Override
    public void getPayMentParmFailed(String err) {
        ToastUtils.show(this,err);
    }

    /**
     * Nothing is shown on weixin success.
     */
    @Override
    public void payByWeiXinSuccess(String s) {

    }

    @Override
    public void payByWeiXinFailed(String s) {
        ToastUtils.show(this,s);
    }

    /**
     * Shows the presenter's ali success message as a toast.
     */
    @Override
    public void payByALiSuccess(String s) {
        ToastUtils.show(this,s);
    }

    @Override
    public void payByALiFailed(String err) {
        ToastUtils.show(this,err);
    }

    @Override
    public void payByBankSuccess(PayBankBean.DataBean bean) {
        // The bank result is passed as a Serializable extra under the key "data", so the receiving
        // activity needs that same key to read it.
        Intent intent = new Intent(this,PayWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void payByBankFailed(String err) {
        ToastUtils.show(this,err);
    }
}
