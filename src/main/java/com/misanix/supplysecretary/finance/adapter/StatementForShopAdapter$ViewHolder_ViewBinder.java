/*
 * Connects TransferBillAdapter's sibling-free StatementForShopAdapter.ViewHolder to its view
 * binding: bind wraps target and source in a new binding object, which fills the holder's fields
 * and is returned as the Unbinder.
 */
package com.misanix.supplysecretary.finance.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StatementForShopAdapter$ViewHolder_ViewBinder implements ViewBinder<StatementForShopAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StatementForShopAdapter.ViewHolder target, Object source) {
    return new StatementForShopAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
