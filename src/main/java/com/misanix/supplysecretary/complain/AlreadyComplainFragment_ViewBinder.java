/*
 * Butter Knife hook that creates an AlreadyComplainFragment_ViewBinding for the fragment and its
 * view source, where the fields are looked up.
 */
package com.misanix.supplysecretary.complain;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AlreadyComplainFragment_ViewBinder implements ViewBinder<AlreadyComplainFragment> {
  @Override public Unbinder bind(Finder finder, AlreadyComplainFragment target, Object source) {
    return new AlreadyComplainFragment_ViewBinding<>(target, finder, source);
  }
}
