/*
 * Gives ButterKnife a binder for OrderFinanceAdapter.ViewHolder. bind wraps the holder, the finder
 * and the source view in a new binding, and the returned Unbinder clears those fields again.
 */
package com.misanix.supplysecretary.finance.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFinanceAdapter$ViewHolder_ViewBinder
    implements ViewBinder<OrderFinanceAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderFinanceAdapter.ViewHolder target, Object source) {
    return new OrderFinanceAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
