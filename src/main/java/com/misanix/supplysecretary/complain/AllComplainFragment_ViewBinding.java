/*
 * Assigns the two @BindView fields of an AllComplainFragment from the inflated view when
 * constructed, and clears them again in unbind.
 */
package com.misanix.supplysecretary.complain;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class AllComplainFragment_ViewBinding<T extends AllComplainFragment> implements Unbinder {
  protected T target;

  public AllComplainFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the view has no child with this id or the child is not of
    // the given type, naming the field in its message.
    target.xr_all_complain = finder.findRequiredViewAsType(source, R.id.xr_all_complain, "field 'xr_all_complain'", XRecyclerView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind, after target was set to null below, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xr_all_complain = null;
    target.tv_nodata = null;

    this.target = null;
  }
}
