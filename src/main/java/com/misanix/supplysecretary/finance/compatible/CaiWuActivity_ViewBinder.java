/*
 * Tells ButterKnife how to bind a CaiWuActivity: each bind call returns a new binding that looks
 * up its views from source.
 */
package com.misanix.supplysecretary.finance.compatible;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CaiWuActivity_ViewBinder implements ViewBinder<CaiWuActivity> {
  @Override
  public Unbinder bind(Finder finder, CaiWuActivity target, Object source) {
    return new CaiWuActivity_ViewBinding<>(target, finder, source);
  }
}
