/*
 * Gives ButterKnife a binding for ManagePersonActivity: bind creates a
 * ManagePersonActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.misanix.supplysecretary.diliveryman;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManagePersonActivity_ViewBinder implements ViewBinder<ManagePersonActivity> {
  @Override
  public Unbinder bind(Finder finder, ManagePersonActivity target, Object source) {
    return new ManagePersonActivity_ViewBinding<>(target, finder, source);
  }
}
