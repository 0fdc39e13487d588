/*
 * Fills the five view fields of a ManagePersonActivity from its layout and clears them again. The
 * constructor looks up each view by ID in source and stores it in the target. unbind sets every
 * field and the stored target back to null, so it must follow construction, and a second call
 * fails.
 */
package com.misanix.supplysecretary.diliveryman;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

public class ManagePersonActivity_ViewBinding<T extends ManagePersonActivity> implements Unbinder {
  protected T target;

  public ManagePersonActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class; the quoted
    // field name appears in that error message.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_bar_title = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tv_bar_title'", TextView.class);
    target.tv_bar_right = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
    target.vp_manager_person = finder.findRequiredViewAsType(source, R.id.vp_manager_person, "field 'vp_manager_person'", ViewPager.class);
    target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_bar_title = null;
    target.tv_bar_right = null;
    target.vp_manager_person = null;
    target.tab_layout = null;

    this.target = null;
  }
}
