/*
 * Binds PayWebViewActivity's back, tvTitle and llWebView fields to their layout views, routes
 * clicks on back to the activity's onClick, and clears all of it in unbind.
 */
package com.misanix.supplysecretary.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class PayWebViewActivity_ViewBinding<T extends PayWebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's field is cleared.
   */
  private View backView;

  public PayWebViewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the description string names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llWebView = finder.findRequiredViewAsType(source, R.id.llWebView, "field 'llWebView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvTitle = null;
    target.llWebView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
