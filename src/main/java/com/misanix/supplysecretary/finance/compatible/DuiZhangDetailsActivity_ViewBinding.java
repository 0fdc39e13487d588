/*
 * Binds the widgets of a DuiZhangDetailsActivity with ButterKnife. The constructor looks up six
 * TextViews, one Button and one XRecyclerView in source and writes each one straight into a field
 * of the target. unbind later sets those same fields back to null. The constructor can only
 * succeed once the layout holding these ids exists in source, and unbind may be called only once
 * for each binding.
 */
package com.misanix.supplysecretary.finance.compatible;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DuiZhangDetailsActivity_ViewBinding<T extends DuiZhangDetailsActivity> implements Unbinder {
  /**
   * Kept so that unbind can reach the activity's fields. It is set to null at the end of unbind,
   * which is how a second call is detected.
   */
  protected T target;

  /**
   * Every lookup is required: findRequiredViewAsType throws when the id is absent or the view has
   * another type, and it uses the description string to name the field in the error. Because the
   * fields are assigned directly, none of them can be private in the activity.
   */
  public DuiZhangDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_dui_zhang_id = finder.findRequiredViewAsType(source, R.id.dui_zhang_id, "field 'tv_dui_zhang_id'", TextView.class);
    target.tv_dui_zhang_time = finder.findRequiredViewAsType(source, R.id.dui_zhang_time, "field 'tv_dui_zhang_time'", TextView.class);
    target.tv_dui_zhang_start_time = finder.findRequiredViewAsType(source, R.id.dui_zhang_start_time, "field 'tv_dui_zhang_start_time'", TextView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.dui_zhang_mylistview, "field 'listView'", XRecyclerView.class);
    target.tv_dui_zhang_jie_suan = finder.findRequiredViewAsType(source, R.id.dui_zhang_jie_suan, "field 'tv_dui_zhang_jie_suan'", TextView.class);
    target.tv_dui_zhang_xian_jin = finder.findRequiredViewAsType(source, R.id.dui_zhang_xian_jin, "field 'tv_dui_zhang_xian_jin'", TextView.class);
    target.tv_dui_zhang_ying_jie = finder.findRequiredViewAsType(source, R.id.dui_zhang_ying_jie, "field 'tv_dui_zhang_ying_jie'", TextView.class);
    target.bt_dui_zhang_que_ren = finder.findRequiredViewAsType(source, R.id.dui_zhang_que_ren, "field 'bt_dui_zhang_que_ren'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_dui_zhang_id = null;
    target.tv_dui_zhang_time = null;
    target.tv_dui_zhang_start_time = null;
    target.listView = null;
    target.tv_dui_zhang_jie_suan = null;
    target.tv_dui_zhang_xian_jin = null;
    target.tv_dui_zhang_ying_jie = null;
    target.bt_dui_zhang_que_ren = null;

    // The reference is dropped only after every field above is nulled, so the binding stops
    // holding the activity last.
    this.target = null;
  }
}
