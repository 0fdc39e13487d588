/*
 * Finds the five text views of a DuiZhangDetailAdapterNew.ViewHolder row by id, casting each to
 * TextView, and stores them in the holder. Each lookup throws if its view is missing or of another
 * type. The holder is kept so that unbind can null the same fields, once.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class DuiZhangDetailAdapterNew$ViewHolder_ViewBinding<T extends DuiZhangDetailAdapterNew.ViewHolder> implements Unbinder {
  protected T target;

  public DuiZhangDetailAdapterNew$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_deal_dn = finder.findRequiredViewAsType(source, R.id.tv_deal_dn, "field 'tv_deal_dn'", TextView.class);
    target.tv_restaurant_name = finder.findRequiredViewAsType(source, R.id.tv_restaurant_name, "field 'tv_restaurant_name'", TextView.class);
    target.tv_deal_money = finder.findRequiredViewAsType(source, R.id.tv_deal_money, "field 'tv_deal_money'", TextView.class);
    target.tv_pay_time = finder.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_payType = finder.findRequiredViewAsType(source, R.id.tv_payType, "field 'tv_payType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_deal_dn = null;
    target.tv_restaurant_name = null;
    target.tv_deal_money = null;
    target.tv_pay_time = null;
    target.tv_payType = null;

    // Dropping the holder frees it and makes any later unbind fail.
    this.target = null;
  }
}
