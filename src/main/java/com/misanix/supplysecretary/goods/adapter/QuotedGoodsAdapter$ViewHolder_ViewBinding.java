/*
 * Fills each view field of a QuotedGoodsAdapter row holder by looking up its resource id in the
 * source, and sets them all back to null on unbind. The description strings name the field, so a
 * missing view can be traced to its field. One binding serves one holder, and unbind works only
 * once.
 */
package com.misanix.supplysecretary.goods.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.CachedEditText;
import com.imagerloaderlibrary.imagerloader.ImageLoaderView;

public class QuotedGoodsAdapter$ViewHolder_ViewBinding<T extends QuotedGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public QuotedGoodsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImage = finder.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageLoaderView.class);
    target.mTvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mIvCollection = finder.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    // The v_holder field is looked up as a plain View, with no type check.
    target.v_holder = finder.findRequiredView(source, R.id.v_holder, "field 'v_holder'");
    target.mBaojiaL1 = finder.findRequiredViewAsType(source, R.id.baojia_Ll, "field 'mBaojiaL1'", LinearLayout.class);
    target.mEdbaojia = finder.findRequiredViewAsType(source, R.id.et_baojia, "field 'mEdbaojia'", CachedEditText.class);
    target.mTvUnit = finder.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvShelves = finder.findRequiredViewAsType(source, R.id.tv_shelves, "field 'mTvShelves'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mTvProductName = null;
    target.mIvCollection = null;
    target.v_holder = null;
    target.mBaojiaL1 = null;
    target.mEdbaojia = null;
    target.mTvUnit = null;
    target.mTvShelves = null;

    // Dropping the target ends the binding; any later unbind throws.
    this.target = null;
  }
}
