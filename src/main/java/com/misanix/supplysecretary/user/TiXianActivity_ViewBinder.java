/*
 * Binding factory for TiXianActivity: bind returns a TiXianActivity_ViewBinding, which fills the
 * amount, balance and button fields.
 */
package com.misanix.supplysecretary.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TiXianActivity_ViewBinder implements ViewBinder<TiXianActivity> {
  @Override
  public Unbinder bind(Finder finder, TiXianActivity target, Object source) {
    return new TiXianActivity_ViewBinding<>(target, finder, source);
  }
}
