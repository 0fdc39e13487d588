/*
 * Lets ButterKnife bind the goods statistic screen by wrapping it in a
 * GoodsStatisticActivity_ViewBinding, which performs every lookup and click hookup on
 * construction.
 */
package com.misanix.supplysecretary.statistics;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsStatisticActivity_ViewBinder implements ViewBinder<GoodsStatisticActivity> {
  @Override
  public Unbinder bind(final Finder finder, final GoodsStatisticActivity target, Object source) {
    return new GoodsStatisticActivity_ViewBinding<>(target, finder, source);
  }
}
