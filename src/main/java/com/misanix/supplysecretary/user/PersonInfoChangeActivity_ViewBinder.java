/*
 * Builds the binding for a PersonInfoChangeActivity by handing target, finder and source to
 * PersonInfoChangeActivity_ViewBinding.
 */
package com.misanix.supplysecretary.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonInfoChangeActivity_ViewBinder implements ViewBinder<PersonInfoChangeActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonInfoChangeActivity target, Object source) {
    return new PersonInfoChangeActivity_ViewBinding<>(target, finder, source);
  }
}
