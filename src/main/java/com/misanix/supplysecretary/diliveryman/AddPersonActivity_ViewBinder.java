/*
 * Gives ButterKnife a binding for AddPersonActivity: bind creates an
 * AddPersonActivity_ViewBinding, which fills the views, and returns it as the Unbinder.
 */
package com.misanix.supplysecretary.diliveryman;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddPersonActivity_ViewBinder implements ViewBinder<AddPersonActivity> {
  @Override
  public Unbinder bind(Finder finder, AddPersonActivity target, Object source) {
    return new AddPersonActivity_ViewBinding<>(target, finder, source);
  }
}
