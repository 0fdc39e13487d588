/*
 * Fills the five text views of one DuiZhangDetailAdapterNew row holder by resource id and clears
 * them again on unbind. The constructor does every lookup at once and keeps the holder in target
 * until unbind sets it to null.
 */
package com.misanix.supplysecretary.finance.compatible;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class DuiZhangDetailAdapterNew$ViewHolder_ViewBinding<T extends DuiZhangDetailAdapterNew.ViewHolder> implements Unbinder {
  protected T target;

  public DuiZhangDetailAdapterNew$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not a TextView, and it
    // names the quoted field in that error.
    target.tv_name = finder.findRequiredViewAsType(source, R.id.item_dui_zhang_details_name, "field 'tv_name'", TextView.class);
    target.tv_shi_shou = finder.findRequiredViewAsType(source, R.id.item_dui_zhang_details_shi_shou, "field 'tv_shi_shou'", TextView.class);
    target.tv_jie_suan = finder.findRequiredViewAsType(source, R.id.item_dui_zhang_details_jie_suan, "field 'tv_jie_suan'", TextView.class);
    target.tv_pay_type = finder.findRequiredViewAsType(source, R.id.item_dui_zhang_details_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_ying_jie = finder.findRequiredViewAsType(source, R.id.item_dui_zhang_details_ying_jie, "field 'tv_ying_jie'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is null after the first unbind, a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_shi_shou = null;
    target.tv_jie_suan = null;
    target.tv_pay_type = null;
    target.tv_ying_jie = null;

    this.target = null;
  }
}
