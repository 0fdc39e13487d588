/*
 * Gives ButterKnife the binder for ShopFinanceOrderActivity: bind builds the ViewBinding that
 * assigns the four annotated views and returns it as the Unbinder.
 */
package com.misanix.supplysecretary.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopFinanceOrderActivity_ViewBinder implements ViewBinder<ShopFinanceOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopFinanceOrderActivity target, Object source) {
    return new ShopFinanceOrderActivity_ViewBinding<>(target, finder, source);
  }
}
