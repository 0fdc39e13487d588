/*
 * Links ButterKnife to AboutActivity: bind creates an AboutActivity_ViewBinding, which assigns the
 * views and is returned as the Unbinder.
 */
package com.misanix.supplysecretary.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
  @Override public Unbinder bind(Finder finder, AboutActivity target, Object source) {
    return new AboutActivity_ViewBinding<>(target, finder, source);
  }
}
