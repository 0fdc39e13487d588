/*
 * Fills WithDrawRuleActivity's back icon and title text fields by id in the constructor, failing
 * if either view is missing, and nulls them in unbind. Calling unbind twice throws
 * IllegalStateException.
 */
package com.misanix.supplysecretary.user;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class WithDrawRuleActivity_ViewBinding<T extends WithDrawRuleActivity> implements Unbinder{
  protected T target;

  public WithDrawRuleActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvBarTitle = null;

    this.target = null;
  }
}
