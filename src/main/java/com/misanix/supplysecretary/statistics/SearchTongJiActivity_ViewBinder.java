/*
 * Lets ButterKnife bind SearchTongJiActivity by returning a SearchTongJiActivity_ViewBinding built
 * from the activity, finder and source, which serves as the Unbinder.
 */
package com.misanix.supplysecretary.statistics;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchTongJiActivity_ViewBinder implements ViewBinder<SearchTongJiActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SearchTongJiActivity target, Object source) {
    return new SearchTongJiActivity_ViewBinding<>(target, finder, source);
  }
}
