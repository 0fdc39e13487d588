/*
 * Binds the views: bind builds a FinanceOrderActivity_ViewBinding, which fills the target's view
 * fields at once, and returns it as the Unbinder used to clear them.
 */
package com.misanix.supplysecretary.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinanceOrderActivity_ViewBinder implements ViewBinder<FinanceOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, FinanceOrderActivity target, Object source) {
    return new FinanceOrderActivity_ViewBinding<>(target, finder, source);
  }
}
