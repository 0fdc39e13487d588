/*
 * The constructor looks up each view in source through the Finder and stores it in the matching
 * field of the target fragment. For the clickable views it also keeps a private reference, so
 * unbind can remove the listener later. unbind reverses all of this: it nulls the fragment's
 * fields, detaches every listener it set and clears target, which also marks the binding as
 * released.
 */
package com.misanix.supplysecretary.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

/**
 * Binds the sort headers, the image toggle and the sort bar of a QuotedDetailFragment, and routes
 * clicks on the four headers to its onClick.
 */
public class QuotedDetailFragment_ViewBinding<T extends QuotedDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.tvSort1 because unbind nulls the target's field before it removes this
   * view's listener.
   */
  private View tvSort1View;

  private View tvSort2View;

  private View tvSort3View;

  private View tvPictureTypeView;

  public QuotedDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Views that also get a listener are looked up as plain Views first, kept for unbind, and then
    // cast for the field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_sort1, "field 'tvSort1' and method 'onClick'");
    target.tvSort1 = finder.castView(view, R.id.tv_sort1, "field 'tvSort1'", TextView.class);
    tvSort1View = view;
    // Butter Knife's debouncing listener ignores further clicks until it re-enables them on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same onClick, passing the clicked view.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort2, "field 'tvSort2' and method 'onClick'");
    target.tvSort2 = finder.castView(view, R.id.tv_sort2, "field 'tvSort2'", TextView.class);
    tvSort2View = view;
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
    // llRank gets no listener, so it needs no private reference and is only nulled in unbind.
    target.llRank = finder.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_picture_type, "field 'tvPictureType' and method 'onClick'");
    target.tvPictureType = finder.castView(view, R.id.tv_picture_type, "field 'tvPictureType'", TextView.class);
    tvPictureTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before it would call setOnClickListener on the already-nulled
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSort1 = null;
    target.tvSort2 = null;
    target.tvSort3 = null;
    target.llRank = null;
    target.tvPictureType = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // reference the fragment.
    tvSort1View.setOnClickListener(null);
    tvSort1View = null;
    tvSort2View.setOnClickListener(null);
    tvSort2View = null;
    tvSort3View.setOnClickListener(null);
    tvSort3View = null;
    tvPictureTypeView.setOnClickListener(null);
    tvPictureTypeView = null;

    this.target = null;
  }
}
