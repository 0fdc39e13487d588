/*
 * Wires the views of a BaseOrderFragment layout into the fragment's fields and sends clicks on the
 * three sort labels and the date label to the fragment's single onClick. The constructor looks up
 * every view through the Finder and keeps its own reference to each view that gets a listener.
 * unbind reverses this once: it nulls every fragment field, detaches the four listeners and drops
 * the target, so calling it a second time throws.
 */
package com.misanix.supplysecretary.order.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BaseOrderFragment_ViewBinding<T extends BaseOrderFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Held apart from the fragment's field so unbind can still reach the view and remove its
   * listener after the field has been nulled.
   */
  private View tvSort2View;

  private View tvSort3View;

  private View tvSort1View;

  private View tvSearchDateView;

  public BaseOrderFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description text
    // names the field and method in that error; castView then checks the view against TextView.
    view = finder.findRequiredView(source, R.id.tv_sort2, "field 'tvSort2' and method 'onClick'");
    target.tvSort2 = finder.castView(view, R.id.tv_sort2, "field 'tvSort2'", TextView.class);
    tvSort2View = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap calls onClick once; all four clickable views share that one onClick, which has to tell
    // them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort3, "field 'tvSort3' and method 'onClick'");
    target.tvSort3 = finder.castView(view, R.id.tv_sort3, "field 'tvSort3'", TextView.class);
    tvSort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort1, "field 'tvSort1' and method 'onClick'");
    target.tvSort1 = finder.castView(view, R.id.tv_sort1, "field 'tvSort1'", TextView.class);
    tvSort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call and need no saved
    // reference.
    target.tvPictureType = finder.findRequiredViewAsType(source, R.id.tv_picture_type, "field 'tvPictureType'", TextView.class);
    target.llRank = finder.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.tvSearchDateText = finder.findRequiredViewAsType(source, R.id.tv_search_date_text, "field 'tvSearchDateText'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_search_date, "field 'tvSearchDate' and method 'onClick'");
    target.tvSearchDate = finder.castView(view, R.id.tv_search_date, "field 'tvSearchDate'", TextView.class);
    tvSearchDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rcOrderList = finder.findRequiredViewAsType(source, R.id.rc_order_list, "field 'rcOrderList'", XRecyclerView.class);
    target.tvPrint = finder.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    target.tvSure = finder.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.allCbGoods = finder.findRequiredViewAsType(source, R.id.all_cb_goods, "field 'allCbGoods'", CheckBox.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rlBtm = finder.findRequiredViewAsType(source, R.id.rl_btm, "field 'rlBtm'", RelativeLayout.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvTextOk = finder.findRequiredViewAsType(source, R.id.tv_text_ok, "field 'tvTextOk'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the saved view references below are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSort2 = null;
    target.tvSort3 = null;
    target.tvSort1 = null;
    target.tvPictureType = null;
    target.llRank = null;
    target.tvSearchDateText = null;
    target.tvSearchDate = null;
    target.llSearch = null;
    target.rcOrderList = null;
    target.tvPrint = null;
    target.tvSure = null;
    target.allCbGoods = null;
    target.tvTotal = null;
    target.rlBtm = null;
    target.nodata = null;
    target.tvTextOk = null;

    // Listeners are removed through the saved references because the fragment's fields were nulled
    // just above; this also lets go of the anonymous listeners, which hold the target.
    tvSort2View.setOnClickListener(null);
    tvSort2View = null;
    tvSort3View.setOnClickListener(null);
    tvSort3View = null;
    tvSort1View.setOnClickListener(null);
    tvSort1View = null;
    tvSearchDateView.setOnClickListener(null);
    tvSearchDateView = null;

    this.target = null;
  }
}
