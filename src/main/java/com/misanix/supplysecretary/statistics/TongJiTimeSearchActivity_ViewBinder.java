/*
 * Gives Butter Knife a TongJiTimeSearchActivity binder: bind only constructs a
 * TongJiTimeSearchActivity_ViewBinding, which does the view lookups.
 */
package com.misanix.supplysecretary.statistics;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TongJiTimeSearchActivity_ViewBinder implements ViewBinder<TongJiTimeSearchActivity> {
  @Override public Unbinder bind(final Finder finder, final TongJiTimeSearchActivity target, Object source) {
    return new TongJiTimeSearchActivity_ViewBinding<>(target, finder, source);
  }
}
