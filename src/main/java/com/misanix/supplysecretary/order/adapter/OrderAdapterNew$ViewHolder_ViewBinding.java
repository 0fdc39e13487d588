/*
 * Connects the eight view fields of an OrderAdapterNew.ViewHolder to the views with matching ids
 * under a root view, and clears them on unbind. The constructor assigns every field in one pass;
 * unbind nulls each of them and drops the holder reference, so a binding can be unbound once only.
 */
package com.misanix.supplysecretary.order.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class OrderAdapterNew$ViewHolder_ViewBinding<T extends OrderAdapterNew.ViewHolder> implements Unbinder {
  protected T target;

  public OrderAdapterNew$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: the finder fails at bind time if the id is absent from the row
    // layout or the view has another class, naming the quoted field in the error.
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvAllMoney = finder.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.linear = finder.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvText = null;
    target.tvAllMoney = null;
    target.rlTitle = null;
    target.tvName = null;
    target.tvMoney = null;
    target.content = null;
    target.linear = null;

    this.target = null;
  }
}
