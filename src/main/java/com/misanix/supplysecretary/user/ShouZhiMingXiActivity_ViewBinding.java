/*
 * Fills ShouZhiMingXiActivity.listView from the view tree in the constructor and clears it in
 * unbind. unbind may run only once; a second call throws IllegalStateException.
 */
package com.misanix.supplysecretary.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.misanix.supplysecretary.R;

public class ShouZhiMingXiActivity_ViewBinding<T extends ShouZhiMingXiActivity> implements Unbinder{
  protected T target;

  public ShouZhiMingXiActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another class.
    target.listView = finder.findRequiredViewAsType(source, R.id.shou_zhi_ming_xi_listview, "field 'listView'", PullToRefreshListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
