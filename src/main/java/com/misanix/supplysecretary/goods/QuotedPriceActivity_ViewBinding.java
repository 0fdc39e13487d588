/*
 * Fills the activity's back button, title and search button from the source when constructed, and
 * clears them on unbind. Each lookup requires the view to exist with the stated type.
 */
package com.misanix.supplysecretary.goods;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class QuotedPriceActivity_ViewBinding<T extends QuotedPriceActivity> implements Unbinder {
  protected T target;

  public QuotedPriceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_bar_title = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tv_bar_title'", TextView.class);
    target.tv_bar_right = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_bar_title = null;
    target.tv_bar_right = null;

    this.target = null;
  }
}
