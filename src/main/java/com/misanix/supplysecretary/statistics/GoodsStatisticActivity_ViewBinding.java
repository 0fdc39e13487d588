/*
 * Binds the goods statistic screen's title bar, date label, list and empty view into the activity,
 * and routes back and calendar clicks to onClick and onSelectDate. The two clickable views are
 * kept so unbind can detach their listeners.
 */
package com.misanix.supplysecretary.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodsStatisticActivity_ViewBinding<T extends GoodsStatisticActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View tvBarRightView;

  public GoodsStatisticActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used rather than a single typed lookup because the
    // same view also needs a click listener below.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_bar_right, "field 'tvBarRight' and method 'onSelectDate'");
    target.tvBarRight = finder.castView(view, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    tvBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDate();
      }
    });
    target.tvTimeText = finder.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tvTimeText'", TextView.class);
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_shouzhimingxi, "field 'rvList'", XRecyclerView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvTitle = null;
    target.tvBarRight = null;
    target.tvTimeText = null;
    target.rvList = null;
    target.noData = null;

    // Listeners are removed from the kept views so they stop holding the activity through target.
    backView.setOnClickListener(null);
    backView = null;
    tvBarRightView.setOnClickListener(null);
    tvBarRightView = null;

    this.target = null;
  }
}
