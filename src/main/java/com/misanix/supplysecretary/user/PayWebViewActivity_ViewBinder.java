/*
 * Creates the view binding when ButterKnife binds PayWebViewActivity, passing target, finder and
 * source straight to its constructor.
 */
package com.misanix.supplysecretary.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayWebViewActivity_ViewBinder implements ViewBinder<PayWebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, PayWebViewActivity target, Object source) {
    return new PayWebViewActivity_ViewBinding<>(target, finder, source);
  }
}
