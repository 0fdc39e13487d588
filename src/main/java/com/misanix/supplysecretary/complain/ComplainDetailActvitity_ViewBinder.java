/*
 * Gives ButterKnife a ComplainDetailActvitity_ViewBinding, which fills the target's views from
 * source and is returned as the Unbinder.
 */
package com.misanix.supplysecretary.complain;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplainDetailActvitity_ViewBinder implements ViewBinder<ComplainDetailActvitity> {
  @Override
  public Unbinder bind(Finder finder, ComplainDetailActvitity target, Object source) {
    return new ComplainDetailActvitity_ViewBinding<>(target, finder, source);
  }
}
