/*
 * Hands Butter Knife a StatisticsActivity binding: bind only creates a
 * StatisticsActivity_ViewBinding, whose constructor does all the view lookups.
 */
package com.misanix.supplysecretary.statistics;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StatisticsActivity_ViewBinder implements ViewBinder<StatisticsActivity> {
  @Override public Unbinder bind(final Finder finder, final StatisticsActivity target, Object source) {
    return new StatisticsActivity_ViewBinding<>(target, finder, source);
  }
}
