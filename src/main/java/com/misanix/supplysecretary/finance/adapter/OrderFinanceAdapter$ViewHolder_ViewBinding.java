/*
 * Fills the eleven TextView fields of an OrderFinanceAdapter.ViewHolder from a view tree, and can
 * clear them later. The constructor resolves each field by resource id through the Finder. A
 * layout that lacks any of these ids, or holds a view of another class under one, fails at bind
 * time. unbind nulls the same fields and drops the target, so it can succeed only once per
 * binding.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class OrderFinanceAdapter$ViewHolder_ViewBinding<T extends OrderFinanceAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind runs and is null afterwards; this is how a repeated unbind
   * is detected.
   */
  protected T target;

  public OrderFinanceAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has
    // the wrong class.
    target.tv_order_time = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_shop_name_order = finder.findRequiredViewAsType(source, R.id.tv_shop_name_order, "field 'tv_shop_name_order'", TextView.class);
    target.tv_states = finder.findRequiredViewAsType(source, R.id.tv_states, "field 'tv_states'", TextView.class);
    target.tv_shop_order_number = finder.findRequiredViewAsType(source, R.id.tv_shop_order_number, "field 'tv_shop_order_number'", TextView.class);
    target.tv_shop_good_number = finder.findRequiredViewAsType(source, R.id.tv_shop_good_number, "field 'tv_shop_good_number'", TextView.class);
    target.tv_order_money = finder.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tv_order_finish_time = finder.findRequiredViewAsType(source, R.id.tv_order_finish_time, "field 'tv_order_finish_time'", TextView.class);
    target.tv_shop_order_number_text = finder.findRequiredViewAsType(source, R.id.tv_shop_order_number_text, "field 'tv_shop_order_number_text'", TextView.class);
    target.tv_shop_good_number_text = finder.findRequiredViewAsType(source, R.id.tv_shop_good_number_text, "field 'tv_shop_good_number_text'", TextView.class);
    target.tv_order_money_text = finder.findRequiredViewAsType(source, R.id.tv_order_money_text, "field 'tv_order_money_text'", TextView.class);
    target.tv_order_finish_time_text = finder.findRequiredViewAsType(source, R.id.tv_order_finish_time_text, "field 'tv_order_finish_time_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_order_time = null;
    target.tv_shop_name_order = null;
    target.tv_states = null;
    target.tv_shop_order_number = null;
    target.tv_shop_good_number = null;
    target.tv_order_money = null;
    target.tv_order_finish_time = null;
    target.tv_shop_order_number_text = null;
    target.tv_shop_good_number_text = null;
    target.tv_order_money_text = null;
    target.tv_order_finish_time_text = null;

    // Dropping the reference releases the holder and marks this binding as used.
    this.target = null;
  }
}
