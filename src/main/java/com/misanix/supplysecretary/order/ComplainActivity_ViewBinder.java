/*
 * Entry point that binds a ComplainActivity: bind builds a ComplainActivity_ViewBinding over the
 * given source and returns it as the Unbinder.
 */
package com.misanix.supplysecretary.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplainActivity_ViewBinder implements ViewBinder<ComplainActivity> {
  @Override public Unbinder bind(Finder finder, ComplainActivity target, Object source) {
    return new ComplainActivity_ViewBinding<>(target, finder, source);
  }
}
