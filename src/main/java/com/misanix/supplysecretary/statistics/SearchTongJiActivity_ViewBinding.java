/*
 * Wires fifteen views of a SearchTongJiActivity from the layout and later clears them. The
 * constructor looks up each required view by id in the source and stores it in the matching target
 * field. unbind then nulls every one of those fields and drops the target, so each binding can be
 * cleared only once.
 */
package com.misanix.supplysecretary.statistics;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

/**
 * Generic over T so a subclass of SearchTongJiActivity can reuse these bindings. The target fields
 * are assigned directly from this class, so they cannot be private.
 */
public class SearchTongJiActivity_ViewBinding<T extends SearchTongJiActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Each lookup goes through findRequiredViewAsType, which fails when the id is absent or the view
   * is not of the given class. The quoted text names the field in that failure message.
   */
  public SearchTongJiActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The id tv_time_text differs from the field name tv_time, so renaming either one must keep
    // this pairing.
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tv_time'", TextView.class);
    target.tv_top_left_num = finder.findRequiredViewAsType(source, R.id.tv_top_left_num, "field 'tv_top_left_num'", TextView.class);
    target.tv_top_left_text = finder.findRequiredViewAsType(source, R.id.tv_top_left_text, "field 'tv_top_left_text'", TextView.class);
    target.tv_top_right_num = finder.findRequiredViewAsType(source, R.id.tv_top_right_num, "field 'tv_top_right_num'", TextView.class);
    target.tv_top_right_text = finder.findRequiredViewAsType(source, R.id.tv_top_right_text, "field 'tv_top_right_text'", TextView.class);
    target.tv_center_left_num = finder.findRequiredViewAsType(source, R.id.tv_center_left_num, "field 'tv_center_left_num'", TextView.class);
    target.tv_center_left_text = finder.findRequiredViewAsType(source, R.id.tv_center_left_text, "field 'tv_center_left_text'", TextView.class);
    target.tv_center_right_num = finder.findRequiredViewAsType(source, R.id.tv_center_right_num, "field 'tv_center_right_num'", TextView.class);
    target.tv_center_right_text = finder.findRequiredViewAsType(source, R.id.tv_center_right_text, "field 'tv_center_right_text'", TextView.class);
    target.tv_bottom_left_num = finder.findRequiredViewAsType(source, R.id.tv_bottom_left_num, "field 'tv_bottom_left_num'", TextView.class);
    target.tv_bottom_left_text = finder.findRequiredViewAsType(source, R.id.tv_bottom_left_text, "field 'tv_bottom_left_text'", TextView.class);
    target.tv_bottom_right_num = finder.findRequiredViewAsType(source, R.id.tv_bottom_right_num, "field 'tv_bottom_right_num'", TextView.class);
    target.tv_bottom_right_text = finder.findRequiredViewAsType(source, R.id.tv_bottom_right_text, "field 'tv_bottom_right_text'", TextView.class);
    target.tv_bottom_line = finder.findRequiredViewAsType(source, R.id.tv_bottom_line, "field 'tv_bottom_line'", TextView.class);
    target.ll_bottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  /**
   * Clears the fields in the same order they were bound, so the activity keeps no references to
   * these views.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_time = null;
    target.tv_top_left_num = null;
    target.tv_top_left_text = null;
    target.tv_top_right_num = null;
    target.tv_top_right_text = null;
    target.tv_center_left_num = null;
    target.tv_center_left_text = null;
    target.tv_center_right_num = null;
    target.tv_center_right_text = null;
    target.tv_bottom_left_num = null;
    target.tv_bottom_left_text = null;
    target.tv_bottom_right_num = null;
    target.tv_bottom_right_text = null;
    target.tv_bottom_line = null;
    target.ll_bottom = null;

    // Nulling target last is what makes any further unbind call throw.
    this.target = null;
  }
}
