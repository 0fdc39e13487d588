/*
 * Gives ButterKnife a factory for the goods adapter's row holder: bind wraps the holder, finder
 * and source view in a ViewHolder_ViewBinding, which does all the lookups at once.
 */
package com.misanix.supplysecretary.statistics;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsStatisticActivity$GoodsStatisticAdapter$ViewHolder_ViewBinder implements ViewBinder<GoodsStatisticActivity.GoodsStatisticAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder,
      final GoodsStatisticActivity.GoodsStatisticAdapter.ViewHolder target, Object source) {
    return new GoodsStatisticActivity$GoodsStatisticAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
