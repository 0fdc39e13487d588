/*
 * Supplies ButterKnife with the binding for OrderAdapterNewLast.ViewHolder: bind wraps the finder,
 * holder and root view in a new binding and returns it as its Unbinder.
 */
package com.misanix.supplysecretary.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAdapterNewLast$ViewHolder_ViewBinder
  implements ViewBinder<OrderAdapterNewLast.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderAdapterNewLast.ViewHolder target, Object source) {
    return new OrderAdapterNewLast$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
