/*
 * Binds the two views of InComplainFragment, the XRecyclerView and the no-data TextView, from the
 * fragment's inflated view. unbind nulls both fields and can be called only once.
 */
package com.misanix.supplysecretary.complain;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InComplainFragment_ViewBinding<T extends InComplainFragment> implements Unbinder {
  protected T target;

  public InComplainFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.xr_all_complain = finder.findRequiredViewAsType(source, R.id.xr_all_complain, "field 'xr_all_complain'", XRecyclerView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xr_all_complain = null;
    target.tv_nodata = null;

    this.target = null;
  }
}
