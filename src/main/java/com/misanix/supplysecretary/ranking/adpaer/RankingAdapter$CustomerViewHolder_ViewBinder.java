/*
 * Hands ButterKnife the binding for RankingAdapter.CustomerViewHolder: bind creates a binding
 * object that fills the holder's view fields at once and clears them on unbind.
 */
package com.misanix.supplysecretary.ranking.adpaer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankingAdapter$CustomerViewHolder_ViewBinder implements ViewBinder<RankingAdapter.CustomerViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RankingAdapter.CustomerViewHolder target, Object source) {
    return new RankingAdapter$CustomerViewHolder_ViewBinding<>(target, finder, source);
  }
}
