/*
 * Entry point that ButterKnife uses for SearchOrderActivity: bind builds the binding that fills
 * its view fields, and the returned Unbinder clears them.
 */
package com.misanix.supplysecretary.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**  查询订单 */
public final class SearchOrderActivity_ViewBinder implements ViewBinder<SearchOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchOrderActivity target, Object source) {
    return new SearchOrderActivity_ViewBinding<>(target, finder, source);
  }
}
