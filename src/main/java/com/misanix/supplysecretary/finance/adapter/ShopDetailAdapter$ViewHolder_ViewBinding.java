/*
 * Resolves the six TextViews and the RelativeLayout of a ShopDetailAdapter.ViewHolder by resource
 * id, and clears them again on unbind. Any id missing from the layout, or a view of another class,
 * makes the constructor fail. unbind works once and throws if called again, because target is null
 * by then.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class ShopDetailAdapter$ViewHolder_ViewBinding<T extends ShopDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopDetailAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_shop_name = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_money_text = finder.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tv_money_text'", TextView.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_order_count_text = finder.findRequiredViewAsType(source, R.id.tv_order_count_text, "field 'tv_order_count_text'", TextView.class);
    target.tv_order_count = finder.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    // The view with id rl_all must be a RelativeLayout, not just any view, or this lookup fails.
    target.rl_all = finder.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_shop_name = null;
    target.tv_status = null;
    target.tv_money_text = null;
    target.tv_money = null;
    target.tv_order_count_text = null;
    target.tv_order_count = null;
    target.rl_all = null;

    // Nulling target is what marks this binding as already unbound.
    this.target = null;
  }
}
