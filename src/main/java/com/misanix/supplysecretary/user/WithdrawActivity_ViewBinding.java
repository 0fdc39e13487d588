/*
 * Wires WithdrawActivity's view fields and click handling. The constructor finds each required
 * view in source by id and casts it into the matching target field. For iv_back, tv_goto_rule and
 * tv_confirm_withdraw it also stores the view and installs a debouncing listener that forwards to
 * target.onClick. unbind reverses all of this and can run only once.
 */
package com.misanix.supplysecretary.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.MyListView;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners after the
   * target's fields have been nulled.
   */
  private View view2131624125;

  private View view2131624533;

  private View view2131624534;

  public WithdrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names both the field and the onClick method that depend on this view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131624125 = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding one to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in a single findRequiredViewAsType call.
    target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvWithdrawMount = finder.findRequiredViewAsType(source, R.id.tv_withdraw_mount, "field 'tvWithdrawMount'", TextView.class);
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAccount = finder.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_goto_rule, "field 'tvGotoRule' and method 'onClick'");
    target.tvGotoRule = finder.castView(view, R.id.tv_goto_rule, "field 'tvGotoRule'", TextView.class);
    view2131624533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_withdraw, "field 'tvConfirmWithdraw' and method 'onClick'");
    target.tvConfirmWithdraw = finder.castView(view, R.id.tv_confirm_withdraw, "field 'tvConfirmWithdraw'", TextView.class);
    view2131624534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listViewBill = finder.findRequiredViewAsType(source, R.id.listView_bill, "field 'listViewBill'", MyListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvBarTitle = null;
    target.tvWithdrawMount = null;
    target.tvBankName = null;
    target.tvBankAccount = null;
    target.tvUserName = null;
    target.tvGotoRule = null;
    target.tvConfirmWithdraw = null;
    target.listViewBill = null;

    // Listeners are removed through the stored views because the target fields were nulled just
    // above.
    view2131624125.setOnClickListener(null);
    view2131624125 = null;
    view2131624533.setOnClickListener(null);
    view2131624533 = null;
    view2131624534.setOnClickListener(null);
    view2131624534 = null;

    this.target = null;
  }
}
