/*
 * Lets ButterKnife bind a StockActivity: each bind call returns a new StockActivity_ViewBinding
 * that fills and later clears the activity's view fields.
 */
package com.misanix.supplysecretary.stock;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockActivity_ViewBinder implements ViewBinder<StockActivity> {
  @Override
  public Unbinder bind(Finder finder, StockActivity target, Object source) {
    return new StockActivity_ViewBinding<>(target, finder, source);
  }
}
