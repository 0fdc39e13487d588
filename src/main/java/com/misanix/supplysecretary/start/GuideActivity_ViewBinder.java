/*
 * Creates the view binding for a GuideActivity, which fills its banner field from the given source
 * when constructed.
 */
package com.misanix.supplysecretary.start;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class GuideActivity_ViewBinder implements ViewBinder<GuideActivity> {
  @Override
  public Unbinder bind(Finder finder, GuideActivity target, Object source) {
    return new GuideActivity_ViewBinding<>(target, finder, source);
  }
}
