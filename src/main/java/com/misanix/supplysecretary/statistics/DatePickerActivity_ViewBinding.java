/*
 * Looks up each bound view of DatePickerActivity in the given source, stores it in the activity's
 * fields, and routes clicks on the five clickable views to the activity's onClick. Each clickable
 * view is also kept in a field here so that unbind can detach its listener. unbind nulls the
 * activity's view fields, removes the listeners and finally drops the target, so a second call
 * throws.
 */
package com.misanix.supplysecretary.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class DatePickerActivity_ViewBinding<T extends DatePickerActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are held so their listeners can be removed in unbind.
   */
  private View view2131624125;

  private View view2131624179;

  private View view2131624181;

  private View view2131624183;

  private View view2131624184;

  public DatePickerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails when the layout lacks the id, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131624125 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not,
    // for example, open two date dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers need no stored reference here, because unbind only nulls the
    // activity field.
    target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.lin_start_time, "field 'linStartTime' and method 'onClick'");
    target.linStartTime = finder.castView(view, R.id.lin_start_time, "field 'linStartTime'", LinearLayout.class);
    view2131624179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'titleBarLine'", TextView.class);
    target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.lin_end_time, "field 'linEndTime' and method 'onClick'");
    target.linEndTime = finder.castView(view, R.id.lin_end_time, "field 'linEndTime'", LinearLayout.class);
    view2131624181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qu_xiao, "field 'tvQuXiao' and method 'onClick'");
    target.tvQuXiao = finder.castView(view, R.id.tv_qu_xiao, "field 'tvQuXiao'", TextView.class);
    view2131624183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_que_ding, "field 'tvQueDing' and method 'onClick'");
    target.tvQueDing = finder.castView(view, R.id.tv_que_ding, "field 'tvQueDing'", TextView.class);
    view2131624184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Works on a local copy, and the null check makes a second unbind throw instead of silently
    // doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvBarTitle = null;
    target.tvStartTime = null;
    target.linStartTime = null;
    target.titleBarLine = null;
    target.tvEndTime = null;
    target.linEndTime = null;
    target.tvQuXiao = null;
    target.tvQueDing = null;

    // Listeners are removed because each one captures the target activity.
    view2131624125.setOnClickListener(null);
    view2131624125 = null;
    view2131624179.setOnClickListener(null);
    view2131624179 = null;
    view2131624181.setOnClickListener(null);
    view2131624181 = null;
    view2131624183.setOnClickListener(null);
    view2131624183 = null;
    view2131624184.setOnClickListener(null);
    view2131624184 = null;

    // Cleared last, after the views and listeners, and this marks the binding as released.
    this.target = null;
  }
}
