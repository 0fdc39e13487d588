/*
 * Fills the four view fields of QuotationsListActivity from source by id when constructed. unbind
 * sets those fields back to null and drops its target.
 */
package com.misanix.supplysecretary.goods;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class QuotationsListActivity_ViewBinding<T extends QuotationsListActivity> implements Unbinder {
  protected T target;

  public QuotationsListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and it names the field in the message.
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: after this.target is cleared, a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.container = null;

    this.target = null;
  }
}
