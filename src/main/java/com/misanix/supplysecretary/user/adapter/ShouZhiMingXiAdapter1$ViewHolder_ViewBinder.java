/*
 * Creates the ButterKnife binding that fills the view fields of a ShouZhiMingXiAdapter1.ViewHolder
 * from the given source and returns it as the Unbinder that later clears them.
 */
package com.misanix.supplysecretary.user.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShouZhiMingXiAdapter1$ViewHolder_ViewBinder implements ViewBinder<ShouZhiMingXiAdapter1.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShouZhiMingXiAdapter1.ViewHolder target, Object source) {
    return new ShouZhiMingXiAdapter1$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
