/*
 * Looks up each of the holder's six text views by id in the source and stores them in its fields.
 * unbind later nulls those fields and drops the target, so a binding is used once.
 */
package com.misanix.supplysecretary.user.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class ShouZhiMingXiAdapter1$ViewHolder_ViewBinding<T extends ShouZhiMingXiAdapter1.ViewHolder> implements Unbinder {
  protected T target;

  public ShouZhiMingXiAdapter1$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires a view with that id and type to exist; the quoted field name goes into
    // the error raised when it does not.
    target.name = finder.findRequiredViewAsType(source, R.id.item_szmx_name, "field 'name'", TextView.class);
    target.paytype = finder.findRequiredViewAsType(source, R.id.item_szmx_pay_type, "field 'paytype'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.item_szmx_time, "field 'time'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.item_szmx_price, "field 'price'", TextView.class);
    target.yue = finder.findRequiredViewAsType(source, R.id.item_szmx_yue, "field 'yue'", TextView.class);
    target.tv_date = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.paytype = null;
    target.time = null;
    target.price = null;
    target.yue = null;
    target.tv_date = null;

    // Clearing target arms the check above and stops the binding from holding the holder.
    this.target = null;
  }
}
