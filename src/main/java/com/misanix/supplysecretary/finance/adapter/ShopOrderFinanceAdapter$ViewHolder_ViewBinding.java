/*
 * Assigns the eleven TextView fields of a ShopOrderFinanceAdapter.ViewHolder by looking up each
 * resource id in the source view. unbind sets them all back to null. Each lookup is required and
 * type-checked, so the layout must contain every id as a TextView. After unbind the binding holds
 * no target, and calling unbind again throws.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class ShopOrderFinanceAdapter$ViewHolder_ViewBinding<T extends ShopOrderFinanceAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null state is what the guard in unbind checks.
   */
  protected T target;

  public ShopOrderFinanceAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field description in quotes is used only in the error text when this view cannot be
    // found or cast.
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
    // Guards against a double unbind, which would otherwise pass silently over an already-cleared
    // holder.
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

    // Clearing the reference last ends this binding's use of the holder.
    this.target = null;
  }
}
