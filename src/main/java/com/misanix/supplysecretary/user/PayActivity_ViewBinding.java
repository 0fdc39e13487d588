/*
 * Connects PayActivity's twelve view fields to views found by id in source and releases them in
 * unbind. The constructor assigns each field through findRequiredViewAsType, which throws, naming
 * the quoted field, if the id is missing or the view has another class. unbind nulls the same
 * fields and then target. unbind must follow the constructor and run only once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.misanix.supplysecretary.user;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  public PayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.et_phone = finder.findRequiredViewAsType(source, R.id.pay_activity_et_phone, "field 'et_phone'", EditText.class);
    target.et_money = finder.findRequiredViewAsType(source, R.id.pay_activity_et_money, "field 'et_money'", EditText.class);
    target.tv_money_100 = finder.findRequiredViewAsType(source, R.id.pay_activity_tv_100, "field 'tv_money_100'", TextView.class);
    target.tv_money_1000 = finder.findRequiredViewAsType(source, R.id.pay_activity_tv_1000, "field 'tv_money_1000'", TextView.class);
    target.tv_money_4999 = finder.findRequiredViewAsType(source, R.id.pay_activity_tv_4999, "field 'tv_money_4999'", TextView.class);
    target.lin_alipay = finder.findRequiredViewAsType(source, R.id.pay_activity_lin_alipay, "field 'lin_alipay'", LinearLayout.class);
    target.lin_weixin = finder.findRequiredViewAsType(source, R.id.pay_activity_lin_weixin, "field 'lin_weixin'", LinearLayout.class);
    target.lin_bank = finder.findRequiredViewAsType(source, R.id.pay_activity_lin_bank, "field 'lin_bank'", LinearLayout.class);
    target.cb_alipay = finder.findRequiredViewAsType(source, R.id.pay_activity_cb_alipay, "field 'cb_alipay'", CheckBox.class);
    target.cb_weixin = finder.findRequiredViewAsType(source, R.id.pay_activity_cb_weixin, "field 'cb_weixin'", CheckBox.class);
    target.cb_bank = finder.findRequiredViewAsType(source, R.id.pay_activity_cb_bank, "field 'cb_bank'", CheckBox.class);
    target.bt_pay = finder.findRequiredViewAsType(source, R.id.pay_activity_bt_pay, "field 'bt_pay'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is cleared here, so the activity keeps no views after
    // unbind; a field added there needs a matching line here.
    target.et_phone = null;
    target.et_money = null;
    target.tv_money_100 = null;
    target.tv_money_1000 = null;
    target.tv_money_4999 = null;
    target.lin_alipay = null;
    target.lin_weixin = null;
    target.lin_bank = null;
    target.cb_alipay = null;
    target.cb_weixin = null;
    target.cb_bank = null;
    target.bt_pay = null;

    this.target = null;
  }
}
