/*
 * Wires ComplainActivity's annotated fields and its submit click to views found in a source. The
 * constructor looks up each required view by id, casts it, stores it on the target and hooks the
 * click on commit_shortly to complain_submit. unbind reverses this by clearing the fields and the
 * listener. One instance serves one target, and unbind may be called only once.
 */
package com.misanix.supplysecretary.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.SpinnerTextView;

public class ComplainActivity_ViewBinding<T extends ComplainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can still remove the click listener after the target's field has been
   * cleared.
   */
  private View commitShortlyView;

  public ComplainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.commit_shortly, "field 'commit_shortly' and method 'complain_submit'");
    target.commit_shortly = finder.castView(view, R.id.commit_shortly, "field 'commit_shortly'", TextView.class);
    commitShortlyView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // which limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.complain_submit(p0);
      }
    });
    target.et_complain_note = finder.findRequiredViewAsType(source, R.id.et_complain_note, "field 'et_complain_note'", EditText.class);
    target.tv_complain_statistics = finder.findRequiredViewAsType(source, R.id.tv_complain_statistics, "field 'tv_complain_statistics'", SpinnerTextView.class);
    target.tv_complain_states = finder.findRequiredViewAsType(source, R.id.tv_complain_states, "field 'tv_complain_states'", SpinnerTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commit_shortly = null;
    target.et_complain_note = null;
    target.tv_complain_statistics = null;
    target.tv_complain_states = null;

    // The listener is removed so the view no longer holds a reference to the target.
    commitShortlyView.setOnClickListener(null);
    commitShortlyView = null;

    this.target = null;
  }
}
