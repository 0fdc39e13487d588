/*
 * Gives ButterKnife a ComplainListActivity_ViewBinding, which binds the activity's views and is
 * returned as the Unbinder.
 */
package com.misanix.supplysecretary.complain;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplainListActivity_ViewBinder implements ViewBinder<ComplainListActivity> {
  @Override
  public Unbinder bind(Finder finder, ComplainListActivity target, Object source) {
    return new ComplainListActivity_ViewBinding<>(target, finder, source);
  }
}
