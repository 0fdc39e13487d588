/*
 * Fills the view fields of SearchFinancialActivity from a source, and clears them on unbind. Every
 * lookup in the constructor is required and type-checked by the Finder, and its field label names
 * the field in the error if the id is missing or the view has another class. The two date rows,
 * the two date texts and both spinners must be present for the activity's init methods and click
 * handling to work. unbind nulls each of the eighteen fields and then the target reference, so the
 * views are no longer held through the activity.
 */
package com.misanix.supplysecretary.finance;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.SpinnerTextView;

public class SearchFinancialActivity_ViewBinding<T extends SearchFinancialActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and used as the marker that the bindings are still
   * live.
   */
  protected T target;

  public SearchFinancialActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The date rows and texts come first, but order does not matter, since each lookup is
    // independent and only writes its own field.
    target.lin_start_time = finder.findRequiredViewAsType(source, R.id.lin_start_time, "field 'lin_start_time'", LinearLayout.class);
    target.lin_end_time = finder.findRequiredViewAsType(source, R.id.lin_end_time, "field 'lin_end_time'", LinearLayout.class);
    target.tv_start_time = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // Both spinner fields use the project's SpinnerTextView type, so a layout giving these ids
    // another view class fails here.
    target.tv_style_statistics = finder.findRequiredViewAsType(source, R.id.tv_style_statistics, "field 'tv_style_statistics'", SpinnerTextView.class);
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.rlBack = finder.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.titleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'titleBarLine'", TextView.class);
    target.tvStart = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.rlStyle = finder.findRequiredViewAsType(source, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
    target.llTime = finder.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvFiancialState = finder.findRequiredViewAsType(source, R.id.tv_fiancial_state, "field 'tvFiancialState'", TextView.class);
    target.stFiancialState = finder.findRequiredViewAsType(source, R.id.st_fiancial_state, "field 'stFiancialState'", SpinnerTextView.class);
    target.rlStyle1 = finder.findRequiredViewAsType(source, R.id.rl_style1, "field 'rlStyle1'", RelativeLayout.class);
    target.orderBtnCancle = finder.findRequiredViewAsType(source, R.id.order_btn_cancle, "field 'orderBtnCancle'", TextView.class);
    target.orderBtnSure = finder.findRequiredViewAsType(source, R.id.order_btn_sure, "field 'orderBtnSure'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of repeating the clearing.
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
    target.tvFiancialState = null;
    target.stFiancialState = null;
    target.rlStyle1 = null;
    target.orderBtnCancle = null;
    target.orderBtnSure = null;

    // Cleared after the fields, so the guard above trips on any later call.
    this.target = null;
  }
}
