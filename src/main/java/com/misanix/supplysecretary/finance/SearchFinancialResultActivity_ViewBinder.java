/*
 * Gives ButterKnife a factory that, on each bind, creates a
 * SearchFinancialResultActivity_ViewBinding that looks up and assigns the activity's bound views.
 */
package com.misanix.supplysecretary.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFinancialResultActivity_ViewBinder implements ViewBinder<SearchFinancialResultActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchFinancialResultActivity target, Object source) {
    return new SearchFinancialResultActivity_ViewBinding<>(target, finder, source);
  }
}
