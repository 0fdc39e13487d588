/*
 * Creates the binding for a SearchRankActivity; the binding's constructor fills the activity's
 * view fields and its unbind clears them.
 */
package com.misanix.supplysecretary.ranking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchRankActivity_ViewBinder
    implements ViewBinder<SearchRankActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchRankActivity target, Object source) {
    return new SearchRankActivity_ViewBinding<>(target, finder, source);
  }
}
