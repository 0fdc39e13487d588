/*
 * Fills each @BindView field of SearchOrderActivity from the view source when constructed, and
 * sets them all back to null on unbind. Every lookup is required: the id must be present in the
 * source with the stated type, and the quoted field name is used in the error if it is not. The
 * fields are assigned directly, so in the activity they must not be private and must stay in this
 * package. Unbinding works once; a second call finds target cleared and throws.
 */
package com.misanix.supplysecretary.order;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.SpinnerTextView;

/**
 * 查询订单
 */
public class SearchOrderActivity_ViewBinding<T extends SearchOrderActivity> implements Unbinder {
  /**
   * Kept so unbind clears the same activity; it is null once unbind has run.
   */
  protected T target;

  public SearchOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each id must exist in the layout the activity set with setContentView before calling
    // ButterKnife.bind, or the lookup fails.
    target.lin_start_time = finder.findRequiredViewAsType(source, R.id.lin_start_time, "field 'lin_start_time'", LinearLayout.class);
    target.lin_end_time = finder.findRequiredViewAsType(source, R.id.lin_end_time, "field 'lin_end_time'", LinearLayout.class);
    target.tv_start_time = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_style_statistics = finder.findRequiredViewAsType(source, R.id.tv_style_statistics, "field 'tv_style_statistics'", SpinnerTextView.class);
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.rlBack = finder.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.titleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'titleBarLine'", TextView.class);
    target.tvStart = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.rlStyle = finder.findRequiredViewAsType(source, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
    target.llTime = finder.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.btSearch = finder.findRequiredViewAsType(source, R.id.bt_search, "field 'btSearch'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lin_start_time = null;
    target.lin_end_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_style_statistics = null;
    target.ivBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.rlBack = null;
    target.titleBarLine = null;
    target.tvStart = null;
    target.rlStyle = null;
    target.llTime = null;
    target.btSearch = null;

    // Dropping the reference marks this binding as used up.
    this.target = null;
  }
}
