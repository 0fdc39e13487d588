/*
 * Binds the fragment's views to its fields and routes taps on the three sort labels to
 * target.onClick. The constructor looks up each view by id, stores it in the target and keeps the
 * clickable views. unbind reverses this: it nulls the target's fields, detaches the listeners and
 * clears the target. unbind may run only once, and only after the constructor.
 */
package com.misanix.supplysecretary.order.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class NewOrderFragment_ViewBinding<T extends NewOrderFragment> implements Unbinder {
  protected T target;

  /**
   * The raw clickable views are kept here so that unbind can still remove their listeners after
   * the target's fields have been set to null.
   */
  private View tvSort1View;

  private View tvSort2View;

  private View tvSort3View;

  public NewOrderFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.goods = finder.findRequiredViewAsType(source, R.id.goods, "field 'goods'", RadioButton.class);
    target.restaurant = finder.findRequiredViewAsType(source, R.id.restaurant, "field 'restaurant'", RadioButton.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // findRequiredView throws an exception naming the field if the layout has no view with this
    // id, so binding stops here for a layout without tv_sort1.
    view = finder.findRequiredView(source, R.id.tv_sort1, "field 'tvSort1' and method 'onClick'");
    target.tvSort1 = finder.castView(view, R.id.tv_sort1, "field 'tvSort1'", TextView.class);
    tvSort1View = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once. All three labels share target.onClick,
    // which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // rgOrder is bound without a listener, so its checked changes are handled elsewhere if at all.
    target.rgOrder = finder.findRequiredViewAsType(source, R.id.rg_order, "field 'rgOrder'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goods = null;
    target.restaurant = null;
    target.container = null;
    target.tvSort1 = null;
    target.tvSort2 = null;
    target.tvSort3 = null;
    target.rgOrder = null;

    tvSort1View.setOnClickListener(null);
    tvSort1View = null;
    tvSort2View.setOnClickListener(null);
    tvSort2View = null;
    tvSort3View.setOnClickListener(null);
    tvSort3View = null;

    // This is cleared last so that the null check above catches any repeat call.
    this.target = null;
  }
}
