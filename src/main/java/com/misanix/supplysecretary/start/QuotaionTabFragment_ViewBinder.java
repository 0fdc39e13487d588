/*
 * Builds a QuotaionTabFragment_ViewBinding for a target and view source when ButterKnife binds a
 * QuotaionTabFragment.
 */
package com.misanix.supplysecretary.start;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuotaionTabFragment_ViewBinder implements ViewBinder<QuotaionTabFragment> {
  @Override public Unbinder bind(Finder finder, QuotaionTabFragment target, Object source) {
    return new QuotaionTabFragment_ViewBinding<>(target, finder, source);
  }
}
