/*
 * Links the fragment's rc_manager_person field to its XRecyclerView in the layout when
 * constructed, and clears that field in unbind. The target reference doubles as a bound flag:
 * unbind throws once it is null, so each binding can be released only once.
 */
package com.misanix.supplysecretary.diliveryman;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class DeviverBaseFragment_ViewBinding<T extends DeviverBaseFragment> implements Unbinder {
  protected T target;

  public DeviverBaseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rc_manager_person = finder.findRequiredViewAsType(source, R.id.rc_manager_person, "field 'rc_manager_person'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rc_manager_person = null;

    this.target = null;
  }
}
