/*
 * Fills OrderDetailsActivity's view fields by looking each resource id up in source through the
 * Finder, casting each view to the field's widget type. Only the delivery-address text is
 * clickable, and its taps go to the activity's goToMap. unbind reverses the work: it nulls every
 * field, removes that single listener and clears target, so the binding can be released only once.
 * The constructor and unbind must name the same fields. A field bound here but left out of unbind
 * stays referenced by the activity after unbinding.
 */
package com.misanix.supplysecretary.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.MyListView;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind relies on
   * that to reject a second call.
   */
  protected T target;

  /**
   * Holds the address view only so that unbind can later detach its click listener.
   */
  private View view2131624289;

  public OrderDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a MyListView. The
    // layout therefore has to use that custom list class for this id.
    target.myListView = finder.findRequiredViewAsType(source, R.id.mylistview, "field 'myListView'", MyListView.class);
    target.tv_shanghu_name = finder.findRequiredViewAsType(source, R.id.tv_shanghu_name, "field 'tv_shanghu_name'", TextView.class);
    // The one view that both fills a field and receives a click handler, so it is looked up once
    // and then cast. Finding it a second time would be redundant.
    view = finder.findRequiredView(source, R.id.tv_shouhuo_address, "field 'tv_shouhuo_address' and method 'goToMap'");
    target.tv_shouhuo_address = finder.castView(view, R.id.tv_shouhuo_address, "field 'tv_shouhuo_address'", TextView.class);
    view2131624289 = view;
    // The debouncing listener ignores repeat taps that arrive before the previous click has been
    // handled, so goToMap is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMap(p0);
      }
    });
    target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_fapiao = finder.findRequiredViewAsType(source, R.id.tv_fa_piao, "field 'tv_fapiao'", TextView.class);
    target.tv_beiZhu = finder.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beiZhu'", TextView.class);
    target.tv_order_id = finder.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_order_state = finder.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_order_time = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    // Several fields differ from their ids. tv_button_quxiao reads tv_button_left, tv_button_hedan
    // reads tv_button_right, tv_fahuo reads tv_button_fahuo, tv_sum_price reads
    // tv_order_sum_price, and tv_fapiao and tv_beiZhu read tv_fa_piao and tv_beizhu. Renaming
    // either side means editing this mapping.
    target.tv_button_quxiao = finder.findRequiredViewAsType(source, R.id.tv_button_left, "field 'tv_button_quxiao'", TextView.class);
    target.order_btn_contact_shop = finder.findRequiredViewAsType(source, R.id.order_btn_contact_shop, "field 'order_btn_contact_shop'", TextView.class);
    target.tv_button_hedan = finder.findRequiredViewAsType(source, R.id.tv_button_right, "field 'tv_button_hedan'", TextView.class);
    target.tv_phone_image = finder.findRequiredViewAsType(source, R.id.tv_phone_image, "field 'tv_phone_image'", TextView.class);
    target.tv_sum_price = finder.findRequiredViewAsType(source, R.id.tv_order_sum_price, "field 'tv_sum_price'", TextView.class);
    target.order_btn_shanchu = finder.findRequiredViewAsType(source, R.id.order_btn_shanchu, "field 'order_btn_shanchu'", TextView.class);
    target.order_btn_tousu = finder.findRequiredViewAsType(source, R.id.order_btn_tousu, "field 'order_btn_tousu'", TextView.class);
    target.tv_fahuo = finder.findRequiredViewAsType(source, R.id.tv_button_fahuo, "field 'tv_fahuo'", TextView.class);
    target.iv_state_iamge = finder.findRequiredViewAsType(source, R.id.iv_state_iamge, "field 'iv_state_iamge'", ImageView.class);
    target.item_order_details_price_actual = finder.findRequiredViewAsType(source, R.id.item_order_details_price_actual, "field 'item_order_details_price_actual'", TextView.class);
    target.tv_order_min_price = finder.findRequiredViewAsType(source, R.id.tv_order_min_price, "field 'tv_order_min_price'", TextView.class);
    target.tv_shouHuoRen_name = finder.findRequiredViewAsType(source, R.id.tv_shouHuoRen_name, "field 'tv_shouHuoRen_name'", TextView.class);
    target.tv_send_name = finder.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tv_send_name'", TextView.class);
    target.tv_fa_piao_type = finder.findRequiredViewAsType(source, R.id.tv_fa_piao_type, "field 'tv_fa_piao_type'", TextView.class);
    target.tv_fa_piao_type_shicai = finder.findRequiredViewAsType(source, R.id.tv_fa_piao_type_shicai, "field 'tv_fa_piao_type_shicai'", TextView.class);
    target.tv_detail_states = finder.findRequiredViewAsType(source, R.id.tv_detail_states, "field 'tv_detail_states'", TextView.class);
    target.tv_shouHuoRen_tel = finder.findRequiredViewAsType(source, R.id.tv_shouHuoRen_tel, "field 'tv_shouHuoRen_tel'", TextView.class);
    target.tv_order_verify_time = finder.findRequiredViewAsType(source, R.id.tv_order_verify_time, "field 'tv_order_verify_time'", TextView.class);
    target.tv_order_send_time = finder.findRequiredViewAsType(source, R.id.tv_order_send_time, "field 'tv_order_send_time'", TextView.class);
    target.tv_order_recevier_time = finder.findRequiredViewAsType(source, R.id.tv_order_recevier_time, "field 'tv_order_recevier_time'", TextView.class);
    target.ll_invoice_title = finder.findRequiredViewAsType(source, R.id.ll_invoice_title, "field 'll_invoice_title'", LinearLayout.class);
    target.ll_invoice_type_shicai = finder.findRequiredViewAsType(source, R.id.ll_invoice_type_shicai, "field 'll_invoice_type_shicai'", LinearLayout.class);
    target.rl_sender = finder.findRequiredViewAsType(source, R.id.rl_sender, "field 'rl_sender'", RelativeLayout.class);
    // line and line_memo are bound as plain View with no cast, so any widget type may sit at these
    // ids.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line_memo = finder.findRequiredView(source, R.id.line_memo, "field 'line_memo'");
    target.rl_invoice_memo = finder.findRequiredViewAsType(source, R.id.rl_invoice_memo, "field 'rl_invoice_memo'", RelativeLayout.class);
    target.tv_send_time = finder.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tv_recevier_name = finder.findRequiredViewAsType(source, R.id.tv_recevier_name, "field 'tv_recevier_name'", TextView.class);
    target.ll_verify = finder.findRequiredViewAsType(source, R.id.ll_verify, "field 'll_verify'", LinearLayout.class);
    target.ll_sender = finder.findRequiredViewAsType(source, R.id.ll_sender, "field 'll_sender'", LinearLayout.class);
    target.ll_recevier = finder.findRequiredViewAsType(source, R.id.ll_recevier, "field 'll_recevier'", LinearLayout.class);
    target.ll_pay_time = finder.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    target.ll_complete_time = finder.findRequiredViewAsType(source, R.id.ll_complete_time, "field 'll_complete_time'", LinearLayout.class);
    target.ll_bottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_order_pay_time = finder.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tv_order_pay_time'", TextView.class);
    target.tv_order_completer_time = finder.findRequiredViewAsType(source, R.id.tv_order_completer_time, "field 'tv_order_completer_time'", TextView.class);
    target.tv_invoice_beizhu = finder.findRequiredViewAsType(source, R.id.tv_invoice_beizhu, "field 'tv_invoice_beizhu'", TextView.class);
    // If any lookup above throws, the fields assigned before it stay set and the address listener
    // may already be attached. Every id must therefore exist in the activity's layout for binding
    // to complete.
    target.tvTextOk = finder.findRequiredViewAsType(source, R.id.tv_text_ok, "field 'tvTextOk'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so calling unbind twice fails here rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views. This list must mirror the
    // assignments in the constructor.
    target.myListView = null;
    target.tv_shanghu_name = null;
    target.tv_shouhuo_address = null;
    target.tv_phone = null;
    target.tv_fapiao = null;
    target.tv_beiZhu = null;
    target.tv_order_id = null;
    target.tv_order_state = null;
    target.tv_order_time = null;
    target.tv_button_quxiao = null;
    target.order_btn_contact_shop = null;
    target.tv_button_hedan = null;
    target.tv_phone_image = null;
    target.tv_sum_price = null;
    target.order_btn_shanchu = null;
    target.order_btn_tousu = null;
    target.tv_fahuo = null;
    target.iv_state_iamge = null;
    target.item_order_details_price_actual = null;
    target.tv_order_min_price = null;
    target.tv_shouHuoRen_name = null;
    target.tv_send_name = null;
    target.tv_fa_piao_type = null;
    target.tv_fa_piao_type_shicai = null;
    target.tv_detail_states = null;
    target.tv_shouHuoRen_tel = null;
    target.tv_order_verify_time = null;
    target.tv_order_send_time = null;
    target.tv_order_recevier_time = null;
    target.ll_invoice_title = null;
    target.ll_invoice_type_shicai = null;
    target.rl_sender = null;
    target.line = null;
    target.line_memo = null;
    target.rl_invoice_memo = null;
    target.tv_send_time = null;
    target.tv_recevier_name = null;
    target.ll_verify = null;
    target.ll_sender = null;
    target.ll_recevier = null;
    target.ll_pay_time = null;
    target.ll_complete_time = null;
    target.ll_bottom = null;
    target.tv_order_pay_time = null;
    target.tv_order_completer_time = null;
    target.tv_invoice_beizhu = null;
    target.tvTextOk = null;

    // The listener captures target, so it is removed before the field is cleared. Otherwise the
    // view would keep the activity reachable.
    view2131624289.setOnClickListener(null);
    view2131624289 = null;

    // Clearing target marks the binding as released and arms the check at the top of unbind.
    this.target = null;
  }
}
