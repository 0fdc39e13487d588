/*
 * Binds three views of QuotedBaseFragment from source by id and routes clicks on ll_collect_empty
 * to the fragment's jumpToCollectedData. The clicked view is kept in a private field so unbind can
 * detach its listener after nulling the target's fields. A second unbind throws, because the first
 * one clears the target.
 */
package com.misanix.supplysecretary.goods;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

public class QuotedBaseFragment_ViewBinding<T extends QuotedBaseFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View llCollectEmptyView;

  public QuotedBaseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.vp_quoted_price = finder.findRequiredViewAsType(source, R.id.vp_quoted_price, "field 'vp_quoted_price'", ViewPager.class);
    // Fetched as a plain View first, because the same object needs both the LinearLayout cast and
    // the click listener.
    view = finder.findRequiredView(source, R.id.ll_collect_empty, "field 'll_collect_empty' and method 'jumpToCollectedData'");
    target.ll_collect_empty = finder.castView(view, R.id.ll_collect_empty, "field 'll_collect_empty'", LinearLayout.class);
    llCollectEmptyView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCollectedData(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_layout = null;
    target.vp_quoted_price = null;
    target.ll_collect_empty = null;

    // Detaching the listener stops later clicks from calling into the unbound fragment.
    llCollectEmptyView.setOnClickListener(null);
    llCollectEmptyView = null;

    this.target = null;
  }
}
