/*
 * Binds an OrderDetailListAdapter.ViewHolder by passing the holder, finder and source to the
 * matching binding class and returning that object as the Unbinder.
 */
package com.misanix.supplysecretary.finance.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<OrderDetailListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailListAdapter.ViewHolder target, Object source) {
    return new OrderDetailListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
