/*
 * Looks up the nine views of a RankingAdapter.OrderViewHolder row and stores them in the holder's
 * fields, then clears them on unbind. The constructor either sets every field or throws partway.
 * After unbind the target is gone, so the same binding cannot be unbound twice.
 */
package com.misanix.supplysecretary.ranking.adpaer;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.imagerloaderlibrary.imagerloader.ImageLoaderView;

public class RankingAdapter$OrderViewHolder_ViewBinding<T extends RankingAdapter.OrderViewHolder> implements Unbinder {
  protected T target;

  /**
   * source is the row view; findRequiredViewAsType throws if an id is missing or a view does not
   * match the expected class, and puts the quoted field name in the error. It can write the fields
   * because they are package-private.
   */
  public RankingAdapter$OrderViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_ranking = finder.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    target.tv_state = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_product_name = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_remarks = finder.findRequiredViewAsType(source, R.id.tv_product_remarks, "field 'tv_product_remarks'", TextView.class);
    target.tv_product_volume = finder.findRequiredViewAsType(source, R.id.tv_product_volume, "field 'tv_product_volume'", TextView.class);
    target.tv_product_money = finder.findRequiredViewAsType(source, R.id.tv_product_money, "field 'tv_product_money'", TextView.class);
    target.tv_product_total = finder.findRequiredViewAsType(source, R.id.tv_product_total, "field 'tv_product_total'", TextView.class);
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageLoaderView.class);
    target.tv_product_num = finder.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tv_product_num'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is set to null only at the end, so any second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_ranking = null;
    target.tv_state = null;
    target.tv_product_name = null;
    target.tv_product_remarks = null;
    target.tv_product_volume = null;
    target.tv_product_money = null;
    target.tv_product_total = null;
    target.image = null;
    target.tv_product_num = null;

    this.target = null;
  }
}
