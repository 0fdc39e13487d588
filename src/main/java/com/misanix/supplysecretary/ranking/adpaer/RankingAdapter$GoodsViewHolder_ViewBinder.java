/*
 * Lets ButterKnife bind RankingAdapter.GoodsViewHolder: bind returns a new binding that fills the
 * holder's view fields and can null them later.
 */
package com.misanix.supplysecretary.ranking.adpaer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankingAdapter$GoodsViewHolder_ViewBinder implements ViewBinder<RankingAdapter.GoodsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RankingAdapter.GoodsViewHolder target, Object source) {
    return new RankingAdapter$GoodsViewHolder_ViewBinding<>(target, finder, source);
  }
}
