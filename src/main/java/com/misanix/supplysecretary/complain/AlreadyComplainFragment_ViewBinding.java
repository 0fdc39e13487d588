/*
 * Looks up the list and empty-state views for an AlreadyComplainFragment when constructed, and
 * sets them to null in unbind, so the fragment holds no views after unbinding.
 */
package com.misanix.supplysecretary.complain;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class AlreadyComplainFragment_ViewBinding<T extends AlreadyComplainFragment> implements Unbinder {
  protected T target;

  public AlreadyComplainFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType throw, with the field
    // named in its message.
    target.xr_all_complain = finder.findRequiredViewAsType(source, R.id.xr_all_complain, "field 'xr_all_complain'", XRecyclerView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xr_all_complain = null;
    target.tv_nodata = null;

    this.target = null;
  }
}
