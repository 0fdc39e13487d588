/*
 * Binding entry for RankingAdapter.OrderViewHolder that ButterKnife calls; each bind makes a fresh
 * binding that wires the holder's fields and clears them on unbind.
 */
package com.misanix.supplysecretary.ranking.adpaer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankingAdapter$OrderViewHolder_ViewBinder implements ViewBinder<RankingAdapter.OrderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RankingAdapter.OrderViewHolder target, Object source) {
    return new RankingAdapter$OrderViewHolder_ViewBinding<>(target, finder, source);
  }
}
