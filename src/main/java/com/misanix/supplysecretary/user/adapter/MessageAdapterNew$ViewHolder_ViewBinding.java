/*
 * Looks up each of the holder's six views by id in the source and stores them in its fields.
 * unbind later nulls those fields and drops the target, so a binding is used once.
 */
package com.misanix.supplysecretary.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class MessageAdapterNew$ViewHolder_ViewBinding<T extends MessageAdapterNew.ViewHolder> implements Unbinder {
  protected T target;

  public MessageAdapterNew$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires a view with that id and type to exist; the quoted field name goes into
    // the error raised when it does not.
    target.name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    target.dian = finder.findRequiredViewAsType(source, R.id.tv_dian, "field 'dian'", TextView.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.tv_date = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.time = null;
    target.content = null;
    target.dian = null;
    target.imageView = null;
    target.tv_date = null;

    // Clearing target arms the check above and stops the binding from holding the holder.
    this.target = null;
  }
}
