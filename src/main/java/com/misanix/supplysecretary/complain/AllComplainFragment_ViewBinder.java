/*
 * Butter Knife entry point that hands an AllComplainFragment and its view source to
 * AllComplainFragment_ViewBinding, which does the field lookups.
 */
package com.misanix.supplysecretary.complain;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AllComplainFragment_ViewBinder implements ViewBinder<AllComplainFragment> {
  @Override public Unbinder bind(Finder finder, AllComplainFragment target, Object source) {
    return new AllComplainFragment_ViewBinding<>(target, finder, source);
  }
}
