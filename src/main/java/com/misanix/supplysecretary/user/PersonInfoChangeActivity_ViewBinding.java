/*
 * Attaches PersonInfoChangeActivity's view fields to the views of its layout, routes clicks from
 * nine of them to the activity's onClick, and undoes all of this on unbind. The constructor looks
 * up each id through the Finder and casts it to the field's type. For the clickable ids it keeps
 * the view in a private field so unbind can remove the listener later. unbind may run only once:
 * it clears the activity's 22 view fields, detaches the nine listeners and drops the target.
 */
package com.misanix.supplysecretary.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.CircleImageView;

public class PersonInfoChangeActivity_ViewBinding<T extends PersonInfoChangeActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views are held here only so unbind can remove their listeners after the activity's
   * own fields are cleared.
   */
  private View ivBackView;

  private View tvBarRightView;

  private View rlMineOrderView;

  private View rlNameView;

  private View rlConstactsNameView;

  private View rlGenderView;

  private View rlNumblerView;

  private View rlQqView;

  private View rlWeixinView;

  /**
   * Each required lookup throws if the id is absent from the source, quoting the description
   * string, so a layout missing one of these ids fails while the binding is built rather than at
   * first use.
   */
  public PersonInfoChangeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views are first found untyped so that the same View both fills the typed field and
    // receives the listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_bar_right, "field 'tvBarRight' and method 'onClick'");
    target.tvBarRight = finder.castView(view, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    tvBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBack = finder.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view = finder.findRequiredView(source, R.id.rl_mineOrder, "field 'rlMineOrder' and method 'onClick'");
    target.rlMineOrder = finder.castView(view, R.id.rl_mineOrder, "field 'rlMineOrder'", RelativeLayout.class);
    rlMineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNick = finder.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLinkname = finder.findRequiredViewAsType(source, R.id.tv_linkname, "field 'tvLinkname'", TextView.class);
    target.tvConstactsName = finder.findRequiredViewAsType(source, R.id.tv_constacts_name, "field 'tvConstactsName'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_constacts_name, "field 'rlConstactsName' and method 'onClick'");
    target.rlConstactsName = finder.castView(view, R.id.rl_constacts_name, "field 'rlConstactsName'", RelativeLayout.class);
    rlConstactsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvGender = finder.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onClick'");
    target.rlGender = finder.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    rlGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTel = finder.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    // rl_numbler gets a listener like the other rows; what a click does is decided by the
    // activity's switch.
    view = finder.findRequiredView(source, R.id.rl_numbler, "field 'rlNumbler' and method 'onClick'");
    target.rlNumbler = finder.castView(view, R.id.rl_numbler, "field 'rlNumbler'", RelativeLayout.class);
    rlNumblerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQ = finder.findRequiredViewAsType(source, R.id.tv_q, "field 'tvQ'", TextView.class);
    target.tvQq = finder.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onClick'");
    target.rlQq = finder.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWx = finder.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvWeixin = finder.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onClick'");
    target.rlWeixin = finder.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    rlWeixinView = view;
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
    // A second call fails here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity must not touch its bound views, since every field is null.
    target.ivBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.rlBack = null;
    target.ivHead = null;
    target.rlMineOrder = null;
    target.tvNick = null;
    target.rlName = null;
    target.tvLinkname = null;
    target.tvConstactsName = null;
    target.rlConstactsName = null;
    target.tvSex = null;
    target.tvGender = null;
    target.rlGender = null;
    target.tvTel = null;
    target.rlNumbler = null;
    target.tvQ = null;
    target.tvQq = null;
    target.rlQq = null;
    target.tvWx = null;
    target.tvWeixin = null;
    target.rlWeixin = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold
    // callbacks that reach the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBarRightView.setOnClickListener(null);
    tvBarRightView = null;
    rlMineOrderView.setOnClickListener(null);
    rlMineOrderView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlConstactsNameView.setOnClickListener(null);
    rlConstactsNameView = null;
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
    rlNumblerView.setOnClickListener(null);
    rlNumblerView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;
    rlWeixinView.setOnClickListener(null);
    rlWeixinView = null;

    // Cleared last, so a later unbind call hits the guard above.
    this.target = null;
  }
}
