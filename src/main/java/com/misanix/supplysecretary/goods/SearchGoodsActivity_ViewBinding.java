/*
 * Binds the views of a goods-search screen to fields of a SearchGoodsActivity and sends clicks on
 * six of those views to the activity's single onClick method. The constructor looks up each view
 * by resource id through the Finder, casts it to its field type, and stores it on the target. For
 * each clickable view it also keeps its own reference, so the listener can be detached later.
 * unbind reverses all of this once: it nulls the target's fields, removes the six listeners and
 * drops the target, and a second call throws IllegalStateException.
 */
package com.misanix.supplysecretary.goods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchGoodsActivity_ViewBinding<T extends SearchGoodsActivity> implements Unbinder {
  /**
   * Activity whose fields are being filled; it is non-null from construction until unbind, and
   * null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * This and the five fields below hold the clickable views, so unbind can detach their listeners
   * after the target's own fields have already been set to null.
   */
  private View ivBackView;

  private View btSearchView;

  private View ivFinishView;

  private View ivDeleteView;

  private View tvSearchView;

  private View llAllView;

  /**
   * Every lookup is required: Butterknife's Finder fails when an id is absent from source, and the
   * description string is used in that failure message. The whole binding therefore fails if any
   * one view is missing from the layout.
   */
  public SearchGoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views use a separate find-then-cast step rather than findRequiredViewAsType,
    // because the same View object is also stored locally and given a listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Butterknife's DebouncingOnClickListener ignores a click that arrives before the previously
    // accepted click has been handled. A rapid double tap therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, so the activity must tell the views
        // apart by the View it receives.
        target.onClick(p0);
      }
    });
    target.mTvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTvBarTitle'", TextView.class);
    target.mTvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'mTvBarRight'", TextView.class);
    target.mRlBack = finder.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mTvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mEtSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mSearchLlGoods = finder.findRequiredViewAsType(source, R.id.search_ll_goods, "field 'mSearchLlGoods'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onClick'");
    target.mBtSearch = finder.castView(view, R.id.bt_search, "field 'mBtSearch'", Button.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlSearch = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = finder.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is a second EditText, bound from the separate id et_serch and distinct from mEtSearch
    // above.
    target.mEtSerch = finder.findRequiredViewAsType(source, R.id.et_serch, "field 'mEtSerch'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchLl = finder.findRequiredViewAsType(source, R.id.search_Ll, "field 'mSearchLl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlLayout = finder.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", LinearLayout.class);
    target.mRlBar = finder.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRlBar'", RelativeLayout.class);
    target.mXrList = finder.findRequiredViewAsType(source, R.id.xr_list, "field 'mXrList'", XRecyclerView.class);
    target.mLlSearchList = finder.findRequiredViewAsType(source, R.id.ll_search_list, "field 'mLlSearchList'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_all, "field 'mLlAll' and method 'onClick'");
    target.mLlAll = finder.castView(view, R.id.ll_all, "field 'mLlAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with findRequiredView and no cast, so the field receives a plain View.
    target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.rlNoOffer = finder.findRequiredViewAsType(source, R.id.rl_no_offer, "field 'rlNoOffer'", RelativeLayout.class);
    target.rlQuotedPrice = finder.findRequiredViewAsType(source, R.id.rl_quoted_price, "field 'rlQuotedPrice'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvBack = null;
    target.mTvBarTitle = null;
    target.mTvBarRight = null;
    target.mRlBack = null;
    target.mTvText = null;
    target.mEtSearch = null;
    target.mSearchLlGoods = null;
    target.mBtSearch = null;
    target.mLlSearch = null;
    target.mIvFinish = null;
    target.mEtSerch = null;
    target.mIvDelete = null;
    target.mSearchLl = null;
    target.mTvSearch = null;
    target.mLlLayout = null;
    target.mRlBar = null;
    target.mXrList = null;
    target.mLlSearchList = null;
    target.mLlAll = null;
    target.view3 = null;
    target.rlNoOffer = null;
    target.rlQuotedPrice = null;

    // The listeners are removed through the locally kept references, because the matching target
    // fields were nulled above. Removing them drops each anonymous listener's hold on the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;

    // Cleared last so that the guard at the top rejects any later call to unbind.
    this.target = null;
  }
}
