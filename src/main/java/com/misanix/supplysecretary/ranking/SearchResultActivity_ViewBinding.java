/*
 * Fills the five view fields of a SearchResultActivity from its source and clears them on unbind.
 * Each lookup is required and cast to its field's type.
 */
package com.misanix.supplysecretary.ranking;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  protected T target;

  public SearchResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field tv_time is bound to the view id tv_time_text; the quoted text names the field in
    // the error that findRequiredViewAsType raises.
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tv_time'", TextView.class);
    target.tv_bar_title = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tv_bar_title'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_bar_right = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
    target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.ranking_recyclerview, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_time = null;
    target.tv_bar_title = null;
    target.iv_back = null;
    target.tv_bar_right = null;
    target.xRecyclerView = null;

    this.target = null;
  }
}
