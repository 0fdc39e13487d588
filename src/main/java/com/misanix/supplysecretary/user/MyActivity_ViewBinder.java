/*
 * Gives ButterKnife the binding for MyActivity: bind creates a MyActivity_ViewBinding from target,
 * finder and source, and returns it as the Unbinder.
 */
package com.misanix.supplysecretary.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyActivity_ViewBinder implements ViewBinder<MyActivity> {
  @Override
  public Unbinder bind(Finder finder, MyActivity target, Object source) {
    return new MyActivity_ViewBinding<>(target, finder, source);
  }
}
