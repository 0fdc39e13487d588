/*
 * bind wraps the target in a RankingActivity_ViewBinding, whose constructor looks up and assigns
 * the activity's three bound views.
 */
package com.misanix.supplysecretary.ranking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankingActivity_ViewBinder implements ViewBinder<RankingActivity> {
  @Override
  public Unbinder bind(Finder finder, RankingActivity target, Object source) {
    return new RankingActivity_ViewBinding<>(target, finder, source);
  }
}
