/*
 * Supplies ButterKnife with the binding for OrderAdapterNew.ViewHolder: bind wraps the finder,
 * holder and root view in a new binding and returns it as its Unbinder.
 */
package com.misanix.supplysecretary.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAdapterNew$ViewHolder_ViewBinder
  implements ViewBinder<OrderAdapterNew.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderAdapterNew.ViewHolder target, Object source) {
    return new OrderAdapterNew$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
