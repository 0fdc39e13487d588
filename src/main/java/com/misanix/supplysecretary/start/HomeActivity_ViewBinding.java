/*
 * Assigns each of HomeActivity's five bound view fields by looking up a required view of the
 * stated type by id; two of them use android's own tabcontent and tabhost ids. unbind sets those
 * fields and the stored target to null, and calling it again finds a null target and throws
 * IllegalStateException.
 */
package com.misanix.supplysecretary.start;

import android.support.v4.app.FragmentTabHost;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  public HomeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The string names the field, for the lookup's error message if the view is missing or of
    // another type.
    target.tabContent = finder.findRequiredViewAsType(source, R.id.tab_content, "field 'tabContent'", FrameLayout.class);
    target.titleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'titleBarLine'", TextView.class);
    target.tabcontent = finder.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    target.tabhost = finder.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabhost'", FragmentTabHost.class);
    target.tvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabContent = null;
    target.titleBarLine = null;
    target.tabcontent = null;
    target.tabhost = null;
    target.tvText = null;

    this.target = null;
  }
}
