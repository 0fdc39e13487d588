/*
 * Supplies ButterKnife with the binding for OrderAdapter.ViewHolder: bind wraps the finder, holder
 * and root view in a new binding and returns it as its Unbinder.
 */
package com.misanix.supplysecretary.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAdapter$ViewHolder_ViewBinder
  implements ViewBinder<OrderAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderAdapter.ViewHolder target, Object source) {
    return new OrderAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
