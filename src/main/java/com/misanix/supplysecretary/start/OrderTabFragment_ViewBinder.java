/*
 * Builds an OrderTabFragment_ViewBinding for a target and view source when ButterKnife binds an
 * OrderTabFragment.
 */
package com.misanix.supplysecretary.start;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderTabFragment_ViewBinder implements ViewBinder<OrderTabFragment> {
  @Override public Unbinder bind(Finder finder, OrderTabFragment target, Object source) {
    return new OrderTabFragment_ViewBinding<>(target, finder, source);
  }
}
