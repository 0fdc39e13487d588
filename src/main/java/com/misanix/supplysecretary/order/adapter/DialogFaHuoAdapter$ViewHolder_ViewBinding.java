/*
 * Fills the name and phone TextViews of a DialogFaHuoAdapter.ViewHolder from a source view and
 * nulls them again on unbind.
 */
package com.misanix.supplysecretary.order.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class DialogFaHuoAdapter$ViewHolder_ViewBinding<T extends DialogFaHuoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DialogFaHuoAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_name = finder.findRequiredViewAsType(source, R.id.item_dialog_order_fa_huo_name, "field 'tv_name'", TextView.class);
    target.tv_phone = finder.findRequiredViewAsType(source, R.id.item_dialog_order_fa_huo_phone, "field 'tv_phone'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_phone = null;

    this.target = null;
  }
}
