/*
 * Creates the ButterKnife binding that fills the view fields of a MessageAdapterNew.ViewHolder
 * from the given source and returns it as the Unbinder that later clears them.
 */
package com.misanix.supplysecretary.user.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageAdapterNew$ViewHolder_ViewBinder implements ViewBinder<MessageAdapterNew.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MessageAdapterNew.ViewHolder target, Object source) {
    return new MessageAdapterNew$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
