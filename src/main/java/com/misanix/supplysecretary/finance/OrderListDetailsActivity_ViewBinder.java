/*
 * Binds OrderListDetailsActivity's views: bind builds an OrderListDetailsActivity_ViewBinding for
 * the target and source and returns it as the Unbinder used to clear them.
 */
package com.misanix.supplysecretary.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListDetailsActivity_ViewBinder implements ViewBinder<OrderListDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderListDetailsActivity target, Object source) {
    return new OrderListDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
