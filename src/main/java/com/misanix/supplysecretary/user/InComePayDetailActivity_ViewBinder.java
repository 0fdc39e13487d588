/*
 * Hands ButterKnife the binding for InComePayDetailActivity: bind builds an
 * InComePayDetailActivity_ViewBinding that fills the activity's view fields from source, and
 * returns it as the Unbinder that clears them.
 */
package com.misanix.supplysecretary.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InComePayDetailActivity_ViewBinder implements ViewBinder<InComePayDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, InComePayDetailActivity target, Object source) {
    return new InComePayDetailActivity_ViewBinding<>(target, finder, source);
  }
}
