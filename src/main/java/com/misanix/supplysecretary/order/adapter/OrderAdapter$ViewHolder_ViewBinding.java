/*
 * Connects the six view fields of an OrderAdapter.ViewHolder to the views with matching ids under
 * a root view, and clears them again on unbind. The constructor assigns every field in one pass;
 * unbind nulls them all and drops the holder reference, so each binding can be unbound once.
 */
package com.misanix.supplysecretary.order.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class OrderAdapter$ViewHolder_ViewBinding<T extends OrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OrderAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: the finder fails at bind time if the id is missing or the view is
    // not the stated class, and the quoted field name goes into that error.
    target.orderName = finder.findRequiredViewAsType(source, R.id.item_order_name, "field 'orderName'", TextView.class);
    target.orderTime = finder.findRequiredViewAsType(source, R.id.item_order_time, "field 'orderTime'", TextView.class);
    target.orderId = finder.findRequiredViewAsType(source, R.id.item_order_id, "field 'orderId'", TextView.class);
    target.orderStateButton = finder.findRequiredViewAsType(source, R.id.item_order_bt_state, "field 'orderStateButton'", TextView.class);
    target.linearLayout = finder.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    target.rel = finder.findRequiredViewAsType(source, R.id.item_order_rel, "field 'rel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderName = null;
    target.orderTime = null;
    target.orderId = null;
    target.orderStateButton = null;
    target.linearLayout = null;
    target.rel = null;

    this.target = null;
  }
}
