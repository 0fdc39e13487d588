/*
 * Creates an OrderDetailsActivity_ViewBinding for the given activity and source. Its constructor
 * performs every view lookup, and the returned Unbinder releases them.
 */
package com.misanix.supplysecretary.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailsActivity_ViewBinder implements ViewBinder<OrderDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailsActivity target, Object source) {
    return new OrderDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
