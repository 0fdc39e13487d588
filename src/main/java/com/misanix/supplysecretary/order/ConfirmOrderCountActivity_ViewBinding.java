/*
 * Wires ConfirmOrderCountActivity's fields to views found in source through the Finder, looking
 * each one up by resource id. Clicks on the back image and on tv_sure1 are both routed to the
 * activity's one onClick method. Those two clickable views are also kept in fields so that unbind
 * can detach their listeners. unbind nulls every bound field and may run only once per binding.
 */
package com.misanix.supplysecretary.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class ConfirmOrderCountActivity_ViewBinding<T extends ConfirmOrderCountActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a second unbind call detects that and fails.
   */
  protected T target;

  private View view2131624125;

  private View view2131624176;

  public ConfirmOrderCountActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so every view listed here must
    // exist in the layout. castView likewise fails when the view is not of the named type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131624125 = view;
    // Debouncing drops repeat taps that arrive before the previous click has been handled. Both
    // listeners call the same onClick, so that method has to tell the two views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTvBarTitle'", TextView.class);
    target.mTvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'mTvBarRight'", TextView.class);
    target.mRlBack = finder.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mTotalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoney'", TextView.class);
    target.mTitleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'mTitleBarLine'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_sure1, "field 'mTvSure1' and method 'onClick'");
    target.mTvSure1 = finder.castView(view, R.id.tv_sure1, "field 'mTvSure1'", TextView.class);
    view2131624176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlConfirmcount = finder.findRequiredViewAsType(source, R.id.ll_confirmcount, "field 'mLlConfirmcount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvBarTitle = null;
    target.mTvBarRight = null;
    target.mRlBack = null;
    target.mListView = null;
    target.mTotalMoney = null;
    target.mTitleBarLine = null;
    target.mTvSure1 = null;
    target.mLlConfirmcount = null;

    // Each listener captures target, so it is removed to stop the view from keeping the activity
    // reachable after unbind.
    view2131624125.setOnClickListener(null);
    view2131624125 = null;
    view2131624176.setOnClickListener(null);
    view2131624176 = null;

    this.target = null;
  }
}
