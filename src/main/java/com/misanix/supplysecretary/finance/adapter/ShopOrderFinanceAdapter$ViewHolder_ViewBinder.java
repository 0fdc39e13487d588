/*
 * Gives ButterKnife a binder for ShopOrderFinanceAdapter.ViewHolder. bind creates a binding over
 * the holder and source view, and its Unbinder later clears the fields.
 */
package com.misanix.supplysecretary.finance.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopOrderFinanceAdapter$ViewHolder_ViewBinder
    implements ViewBinder<ShopOrderFinanceAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopOrderFinanceAdapter.ViewHolder target, Object source) {
    return new ShopOrderFinanceAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
