/*
 * Fills the activity's banner field by looking up the required Banner view with that id, and
 * clears it on unbind. A second unbind throws, because the target is set to null after the first.
 */
package com.misanix.supplysecretary.start;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.youth.banner.Banner;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  public GuideActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;

    this.target = null;
  }
}
