/*
 * Fills the nine view fields of one DuiZhangAdapter row holder from its item view, and later
 * clears them. The constructor does every lookup at once and keeps the holder in target. unbind
 * nulls each field and then target, so a second unbind throws.
 */
package com.misanix.supplysecretary.finance.compatible;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class DuiZhangAdapter$ViewHolder_ViewBinding<T extends DuiZhangAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DuiZhangAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class, and it puts the quoted field name into that error.
    target.zhangQi = finder.findRequiredViewAsType(source, R.id.item_dui_zhang_time, "field 'zhangQi'", TextView.class);
    target.id = finder.findRequiredViewAsType(source, R.id.item_dui_zhang_id, "field 'id'", TextView.class);
    target.jieSuan = finder.findRequiredViewAsType(source, R.id.item_dui_zhang_jie_suan, "field 'jieSuan'", TextView.class);
    target.xianJin = finder.findRequiredViewAsType(source, R.id.item_dui_zhang_shi_shou, "field 'xianJin'", TextView.class);
    target.yingJie = finder.findRequiredViewAsType(source, R.id.item_dui_zhang_ying_jie, "field 'yingJie'", TextView.class);
    target.queRen = finder.findRequiredViewAsType(source, R.id.item_dui_zhang_que_ren, "field 'queRen'", TextView.class);
    target.lin = finder.findRequiredViewAsType(source, R.id.item_dui_zhang_lin, "field 'lin'", LinearLayout.class);
    // xian is looked up without a class check, because its field is a plain View.
    target.xian = finder.findRequiredView(source, R.id.view_xian, "field 'xian'");
    target.riqi = finder.findRequiredViewAsType(source, R.id.item_dui_zhang_ri_qi, "field 'riqi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind has finished, which makes unbind a one-time
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zhangQi = null;
    target.id = null;
    target.jieSuan = null;
    target.xianJin = null;
    target.yingJie = null;
    target.queRen = null;
    target.lin = null;
    target.xian = null;
    target.riqi = null;

    this.target = null;
  }
}
