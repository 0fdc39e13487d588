/*
 * Gives ButterKnife the binder for ShopFinanceDetailsActivity: bind builds the ViewBinding that
 * assigns the annotated views and returns it as the Unbinder.
 */
package com.misanix.supplysecretary.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopFinanceDetailsActivity_ViewBinder implements ViewBinder<ShopFinanceDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopFinanceDetailsActivity target, Object source) {
    return new ShopFinanceDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
