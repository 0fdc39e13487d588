/*
 * Fills RankingActivity's package-visible title views from source by id and clears them on unbind;
 * findRequiredViewAsType fails when a view is absent or has the wrong type.
 */
package com.misanix.supplysecretary.ranking;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class RankingActivity_ViewBinding<T extends RankingActivity> implements Unbinder {
  protected T target;

  public RankingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_bar_title = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tv_bar_title'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_bar_right = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
  }

  @Override public void unbind() {
    // A second unbind finds target already null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bar_title = null;
    target.iv_back = null;
    target.tv_bar_right = null;

    this.target = null;
  }
}
