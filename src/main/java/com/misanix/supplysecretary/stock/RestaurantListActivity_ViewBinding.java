/*
 * Assigns each @BindView field of a RestaurantListActivity from the given source by view id, and
 * nulls them again on unbind. Every lookup is required, so the constructor throws if any id is
 * missing or has the wrong view class. unbind works once; a second call throws
 * IllegalStateException because the stored target was cleared by the first.
 */
package com.misanix.supplysecretary.stock;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RestaurantListActivity_ViewBinding<T extends RestaurantListActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null here is how a repeated unbind is
   * detected.
   */
  protected T target;

  public RestaurantListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it has the given class; the quoted
    // field name goes into the error raised when either check fails.
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.rlBack = finder.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.titleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'titleBarLine'", TextView.class);
    target.lv_my_stoke = finder.findRequiredViewAsType(source, R.id.lv_my_stoke, "field 'lv_my_stoke'", XRecyclerView.class);
    target.tv_goods_name = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.no_data = finder.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.rlBack = null;
    target.titleBarLine = null;
    target.lv_my_stoke = null;
    target.tv_goods_name = null;
    target.no_data = null;

    // Dropping the target last is what makes any later unbind reach the exception above.
    this.target = null;
  }
}
