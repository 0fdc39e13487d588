/*
 * Butter Knife binding for OrderDetailsAdapter.ViewHolder. The constructor looks up thirteen views
 * in the given source by resource id and writes them straight into the holder's package-visible
 * fields. unbind nulls those same fields and drops the target. The binding keeps the target
 * between the two calls, so unbind works once; a second call finds no target and throws.
 */
package com.misanix.supplysecretary.order.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class OrderDetailsAdapter$ViewHolder_ViewBinding<T extends OrderDetailsAdapter.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  public OrderDetailsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the inflated row or the view is not of
    // the expected class, and the quoted field name is used in that error message.
    target.tv_name = finder.findRequiredViewAsType(source, R.id.item_order_details_name, "field 'tv_name'", TextView.class);
    target.tv_price = finder.findRequiredViewAsType(source, R.id.item_order_details_price, "field 'tv_price'", TextView.class);
    target.tv_cheng_zhong = finder.findRequiredViewAsType(source, R.id.item_order_details_cheng_zhong, "field 'tv_cheng_zhong'", TextView.class);
    target.item_order_details_weight = finder.findRequiredViewAsType(source, R.id.item_order_details_weight, "field 'item_order_details_weight'", TextView.class);
    target.item_order_details_price_ = finder.findRequiredViewAsType(source, R.id.item_order_details_price_, "field 'item_order_details_price_'", TextView.class);
    target.tv_rule = finder.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.item_order_details_price_min = finder.findRequiredViewAsType(source, R.id.item_order_details_price_min, "field 'item_order_details_price_min'", TextView.class);
    target.item_order_details_price_origin = finder.findRequiredViewAsType(source, R.id.item_order_details_price_origin, "field 'item_order_details_price_origin'", TextView.class);
    target.ll_price = finder.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.ll_query = finder.findRequiredViewAsType(source, R.id.ll_query, "field 'll_query'", LinearLayout.class);
    target.item_order_details_price_quoted = finder.findRequiredViewAsType(source, R.id.item_order_details_price_quoted, "field 'item_order_details_price_quoted'", TextView.class);
    target.item_order_details_price_total = finder.findRequiredViewAsType(source, R.id.item_order_details_price_total, "field 'item_order_details_price_total'", TextView.class);
    target.item_shiped_count = finder.findRequiredViewAsType(source, R.id.item_shiped_count, "field 'item_shiped_count'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one already nulled the holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_price = null;
    target.tv_cheng_zhong = null;
    target.item_order_details_weight = null;
    target.item_order_details_price_ = null;
    target.tv_rule = null;
    target.item_order_details_price_min = null;
    target.item_order_details_price_origin = null;
    target.ll_price = null;
    target.ll_query = null;
    target.item_order_details_price_quoted = null;
    target.item_order_details_price_total = null;
    target.item_shiped_count = null;

    // Dropping the reference lets the holder be collected and makes any later unbind call throw.
    this.target = null;
  }
}
