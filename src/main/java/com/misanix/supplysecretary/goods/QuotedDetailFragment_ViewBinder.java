/*
 * Lets ButterKnife bind QuotedDetailFragment by building a QuotedDetailFragment_ViewBinding for
 * the given target and source.
 */
package com.misanix.supplysecretary.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuotedDetailFragment_ViewBinder implements ViewBinder<QuotedDetailFragment> {
  @Override public Unbinder bind(Finder finder, QuotedDetailFragment target, Object source) {
    return new QuotedDetailFragment_ViewBinding<>(target, finder, source);
  }
}
