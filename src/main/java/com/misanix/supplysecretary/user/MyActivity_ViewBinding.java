/*
 * Connects the views of MyActivity's layout to the activity's fields and later releases them. The
 * constructor looks up each view id in source through the Finder and stores the result in the
 * matching field of target. unbind then sets the same fields to null and drops the reference to
 * target. The constructor must run before unbind, and unbind may run only once, because a second
 * call finds target null and throws IllegalStateException. Adding a view field means adding a
 * lookup here and a matching null assignment in unbind.
 */
package com.misanix.supplysecretary.user;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.CircleImageView;

public class MyActivity_ViewBinding<T extends MyActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills; it is set in the constructor and cleared by unbind,
   * so null here marks the bindings as already released.
   */
  protected T target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws when the id is absent from source or the
   * view is not of the given class. A layout lacking any of these ids therefore stops the binding
   * at that line and leaves the later fields unassigned.
   */
  public MyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string names the field in the error raised when its lookup fails. Each assignment
    // compiles against a MyActivity field name, so renaming a field there requires the same rename
    // here and in unbind.
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.rlBack = finder.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.titleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'titleBarLine'", TextView.class);
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.textView10 = finder.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.relativeLayout = finder.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.daiDuizhang = finder.findRequiredViewAsType(source, R.id.dai_duizhang, "field 'daiDuizhang'", TextView.class);
    target.tvDaiduizhang = finder.findRequiredViewAsType(source, R.id.tv_daiduizhang, "field 'tvDaiduizhang'", TextView.class);
    target.linDaiHeDan = finder.findRequiredViewAsType(source, R.id.lin_daiHeDan, "field 'linDaiHeDan'", LinearLayout.class);
    target.yiduizhang = finder.findRequiredViewAsType(source, R.id.yiduizhang, "field 'yiduizhang'", TextView.class);
    target.tvYiduizhang = finder.findRequiredViewAsType(source, R.id.tv_yiduizhang, "field 'tvYiduizhang'", TextView.class);
    target.linDaiFaHuo = finder.findRequiredViewAsType(source, R.id.lin_daiFaHuo, "field 'linDaiFaHuo'", LinearLayout.class);
    // view3 is fetched with findRequiredView and no class, so it is kept as a plain View and only
    // its presence in the layout is checked.
    target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.ivRecharge = finder.findRequiredViewAsType(source, R.id.iv_recharge, "field 'ivRecharge'", ImageView.class);
    target.tvRecharge = finder.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.rlRecharge = finder.findRequiredViewAsType(source, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
    target.line3 = finder.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    target.ivOrder = finder.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.rlXiaoxi = finder.findRequiredViewAsType(source, R.id.rl_xiaoxi, "field 'rlXiaoxi'", RelativeLayout.class);
    target.line4 = finder.findRequiredViewAsType(source, R.id.line4, "field 'line4'", TextView.class);
    target.ivStatistics = finder.findRequiredViewAsType(source, R.id.iv_statistics, "field 'ivStatistics'", ImageView.class);
    target.tvStatistics = finder.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    target.rlGuanli = finder.findRequiredViewAsType(source, R.id.rl_guanli, "field 'rlGuanli'", RelativeLayout.class);
    target.line5 = finder.findRequiredViewAsType(source, R.id.line5, "field 'line5'", TextView.class);
    target.ivDetail = finder.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    target.tvDetail = finder.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.rlLiushui = finder.findRequiredViewAsType(source, R.id.rl_liushui, "field 'rlLiushui'", RelativeLayout.class);
    target.line6 = finder.findRequiredViewAsType(source, R.id.line6, "field 'line6'", TextView.class);
    target.ivMessage = finder.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.rlXitong = finder.findRequiredViewAsType(source, R.id.rl_xitong, "field 'rlXitong'", RelativeLayout.class);
    target.line7 = finder.findRequiredViewAsType(source, R.id.line7, "field 'line7'", TextView.class);
    target.tvSetting = finder.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.rlAbout = finder.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.tvExit = finder.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    // rlLl is bound as a LinearLayout and svLl as a ScrollView; the class passed must match the
    // element in the layout or the cast check throws.
    target.rlLl = finder.findRequiredViewAsType(source, R.id.rl_ll, "field 'rlLl'", LinearLayout.class);
    target.svLl = finder.findRequiredViewAsType(source, R.id.sv_ll, "field 'svLl'", ScrollView.class);
    target.rl_beihuo = finder.findRequiredViewAsType(source, R.id.rl_beihuo, "field 'rl_beihuo'", RelativeLayout.class);
    target.rl_complain = finder.findRequiredViewAsType(source, R.id.rl_complain, "field 'rl_complain'", RelativeLayout.class);
    target.tv_witdhrawal = finder.findRequiredViewAsType(source, R.id.tv_witdhrawal, "field 'tv_witdhrawal'", TextView.class);
  }

  /**
   * Clears every field the constructor set, then clears target. Reading target into a local first
   * lets the null check and all the clears act on one value.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second call, or any call after target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These nulls mirror the constructor's list one for one; a field set there but missing here
    // would keep its view referenced after unbind.
    target.ivBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.rlBack = null;
    target.titleBarLine = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAddress = null;
    target.textView10 = null;
    target.relativeLayout = null;
    target.daiDuizhang = null;
    target.tvDaiduizhang = null;
    target.linDaiHeDan = null;
    target.yiduizhang = null;
    target.tvYiduizhang = null;
    target.linDaiFaHuo = null;
    target.view3 = null;
    target.ivRecharge = null;
    target.tvRecharge = null;
    target.rlRecharge = null;
    target.line3 = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.rlXiaoxi = null;
    target.line4 = null;
    target.ivStatistics = null;
    target.tvStatistics = null;
    target.rlGuanli = null;
    target.line5 = null;
    target.ivDetail = null;
    target.tvDetail = null;
    target.rlLiushui = null;
    target.line6 = null;
    target.ivMessage = null;
    target.tvMessage = null;
    target.rlXitong = null;
    target.line7 = null;
    target.tvSetting = null;
    target.rlAbout = null;
    target.tvExit = null;
    target.rlLl = null;
    target.svLl = null;
    target.rl_beihuo = null;
    target.rl_complain = null;
    target.tv_witdhrawal = null;

    // Clearing target last is what makes the check above reject repeated calls.
    this.target = null;
  }
}
