/*
 * Binds FinancialManagementActivity's views: bind constructs a
 * FinancialManagementActivity_ViewBinding, which assigns the fields at once, and returns it as the
 * Unbinder.
 */
package com.misanix.supplysecretary.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinancialManagementActivity_ViewBinder implements ViewBinder<FinancialManagementActivity> {
  @Override
  public Unbinder bind(Finder finder, FinancialManagementActivity target, Object source) {
    return new FinancialManagementActivity_ViewBinding<>(target, finder, source);
  }
}
