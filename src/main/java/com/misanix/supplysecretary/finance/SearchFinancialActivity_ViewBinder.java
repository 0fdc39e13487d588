/*
 * Factory that ButterKnife can use for SearchFinancialActivity: each bind call wraps the target
 * and source in a new SearchFinancialActivity_ViewBinding, which can later clear those fields.
 */
package com.misanix.supplysecretary.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFinancialActivity_ViewBinder implements ViewBinder<SearchFinancialActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchFinancialActivity target, Object source) {
    return new SearchFinancialActivity_ViewBinding<>(target, finder, source);
  }
}
