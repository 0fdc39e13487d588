/*
 * Assigns each view that QuotaionTabFragment marks with @BindView to its field, failing at once if
 * a required id is missing from the source. No click listeners are wired here. unbind only nulls
 * the fields and then clears target.
 */
package com.misanix.supplysecretary.start;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class QuotaionTabFragment_ViewBinding<T extends QuotaionTabFragment> implements Unbinder {
  protected T target;

  public QuotaionTabFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.rlBack = finder.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.titleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'titleBarLine'", TextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind(){
    T target = this.target;
    // unbind may run only once. A second call throws, because target is already null.
    if (null == target){
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.ivBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.rlBack = null;
    target.titleBarLine = null;
    target.container = null;


    this.target = null;
  }
}
