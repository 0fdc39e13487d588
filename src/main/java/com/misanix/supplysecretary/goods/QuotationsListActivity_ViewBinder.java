/*
 * Hands ButterKnife a QuotationsListActivity_ViewBinding, which looks up the activity's views on
 * creation and clears them on unbind.
 */
package com.misanix.supplysecretary.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuotationsListActivity_ViewBinder implements ViewBinder<QuotationsListActivity> {
  @Override
  public Unbinder bind(Finder finder, QuotationsListActivity target, Object source) {
    return new QuotationsListActivity_ViewBinding<>(target, finder, source);
  }
}
