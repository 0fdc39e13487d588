/*
 * Binding factory for WithDrawRuleActivity: bind returns a WithDrawRuleActivity_ViewBinding, which
 * fills the back icon and title fields.
 */
package com.misanix.supplysecretary.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawRuleActivity_ViewBinder implements ViewBinder<WithDrawRuleActivity> {
  @Override
  public Unbinder bind(Finder finder, WithDrawRuleActivity target, Object source) {
    return new WithDrawRuleActivity_ViewBinding<>(target, finder, source);
  }
}
