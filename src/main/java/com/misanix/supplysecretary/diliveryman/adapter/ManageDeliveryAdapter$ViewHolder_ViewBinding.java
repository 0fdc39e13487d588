/*
 * Fills the eight view fields of a ManageDeliveryAdapter.ViewHolder from one list-item view and
 * clears them again. The constructor keeps the holder as target and looks up every view by ID in
 * source. unbind nulls the same fields and the target, so it can run only once, after
 * construction.
 */
package com.misanix.supplysecretary.diliveryman.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class ManageDeliveryAdapter$ViewHolder_ViewBinding<T extends ManageDeliveryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ManageDeliveryAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Several fields take IDs with an item_person_ prefix that their names lack, so a layout
    // change must update the ID here, not the field name.
    target.tv_name = finder.findRequiredViewAsType(source, R.id.item_person_tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = finder.findRequiredViewAsType(source, R.id.item_person_tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_use = finder.findRequiredViewAsType(source, R.id.item_person_tv_use, "field 'tv_use'", TextView.class);
    target.tv_state = finder.findRequiredViewAsType(source, R.id.item_person_tv_state, "field 'tv_state'", TextView.class);
    target.tv_delete_person = finder.findRequiredViewAsType(source, R.id.tv_delete_person, "field 'tv_delete_person'", TextView.class);
    target.item_person_create_time = finder.findRequiredViewAsType(source, R.id.item_person_create_time, "field 'item_person_create_time'", TextView.class);
    target.tv_modify_person = finder.findRequiredViewAsType(source, R.id.tv_modify_person, "field 'tv_modify_person'", TextView.class);
    target.iv_phone = finder.findRequiredViewAsType(source, R.id.item_person_iv_phone, "field 'iv_phone'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_phone = null;
    target.tv_use = null;
    target.tv_state = null;
    target.tv_delete_person = null;
    target.item_person_create_time = null;
    target.tv_modify_person = null;
    target.iv_phone = null;

    this.target = null;
  }
}
