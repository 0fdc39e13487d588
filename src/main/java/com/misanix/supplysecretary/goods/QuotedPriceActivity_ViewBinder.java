/*
 * Lets ButterKnife bind QuotedPriceActivity by building a QuotedPriceActivity_ViewBinding for the
 * given target and source.
 */
package com.misanix.supplysecretary.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuotedPriceActivity_ViewBinder implements ViewBinder<QuotedPriceActivity> {
  @Override public Unbinder bind(Finder finder, QuotedPriceActivity target, Object source) {
    return new QuotedPriceActivity_ViewBinding<>(target, finder, source);
  }
}
