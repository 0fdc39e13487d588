/*
 * A dialog anchored to the bottom of the screen that shows one restaurant order's details. init
 * inflates the layout, binds the text and row views, sets left icons through BaseCompat and, when
 * an order bean is present, fills the fields and picks which time rows to show. The constructors
 * run init before any bean exists, so setDataBean runs init again and replaces the view tree.
 * Listeners from call, goToMap or setCancle, and the show call, must therefore come after
 * setDataBean. show attaches the current tree at full screen width.
 */
package com.misanix.supplysecretary.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.order.bean.RestaurantOrderDetailBean;

/**
 * 订单详情dialog
 */
public class DetailDialog extends Dialog {
	/**
	 * Recreated on every init run; used only by setDrawableLeft.
	 */
	private BaseCompat baseCompat;
	/**
	 * Replaced by each init run; show attaches whichever tree is current.
	 */
	private View confirmView;
	TextView titleBarLine,  tvClose,title,peopleName/*联系人，没联系人时显示店家名称*/,
			tvAdress,  phone/*电话号码*/,invoiceInfo;
	TextView remarkInfo/*留言*/,sendtime/*送货时间*/,orerId/*订单号*/,xiadanTime/*下单时间*/,
	tv_order_state/*状态*/,jiedanTime/*接单时间*/,shouhuoTime/*收货时间*/;
	LinearLayout ll_shouhuo,ll_jiedan_time;
	private Context context;
	/**
	 * Never changed in this class, so outside touches always cancel.
	 */
	private boolean isCancel = true;
	RestaurantOrderDetailBean.DataBean dataBean;

	public RestaurantOrderDetailBean.DataBean getDataBean() {
		return dataBean;
	}

	/**
	 * Re-inflates and refills the whole view, so earlier listeners and view changes are lost; a
	 * null bean leaves the fields as the layout defines them.
	 */
	public void setDataBean(RestaurantOrderDetailBean.DataBean dataBean) {
		this.dataBean = dataBean;
		init(context);
	}

	public DetailDialog(Context context) {
		super(context);
		init(context);
	}

	public DetailDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	protected DetailDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	private void init(Context activity) {
		// Stores the context so setDataBean can call init again with the same value.
		this.context = activity;
		baseCompat = new BaseCompat(context);
		confirmView = LayoutInflater.from(context).inflate(R.layout.dialog_detail, null);
		title = (TextView) confirmView
				.findViewById(R.id.reurtant_name);
		tvClose = (TextView) confirmView
				.findViewById(R.id.tv_close);
		peopleName = (TextView) confirmView
				.findViewById(R.id.people_name);
		tvAdress = (TextView) confirmView
				.findViewById(R.id.tv_adress);
		phone = (TextView) confirmView
				.findViewById(R.id.phone);
		invoiceInfo = (TextView) confirmView
				.findViewById(R.id.invoice_info);
		remarkInfo = (TextView) confirmView
				.findViewById(R.id.remark_info);
		sendtime = (TextView) confirmView
				.findViewById(R.id.sendtime);
		orerId = (TextView) confirmView
				.findViewById(R.id.orer_id);
		xiadanTime = (TextView) confirmView
				.findViewById(R.id.xiadan_time);
		tv_order_state = (TextView) confirmView
				.findViewById(R.id.tv_order_state);
		jiedanTime = (TextView) confirmView
				.findViewById(R.id.jiedan_time);
		shouhuoTime= (TextView) confirmView
				.findViewById(R.id.shouhuo_time);
		ll_shouhuo= (LinearLayout) confirmView
				.findViewById(R.id.ll_shouhuo);
		ll_jiedan_time= (LinearLayout) confirmView
				.findViewById(R.id.ll_jiedan_time);
		setDrawableLeft(tvClose,R.mipmap.close_red,10,80);
		setDrawableLeft(tvAdress,R.mipmap.positions,10,80);
		setDrawableLeft(phone,R.mipmap.phone_call,10,120);
		if(dataBean!=null) {
			title.setText(TextUtils.isEmpty(dataBean.getRealNameRestaurant()) ? "" : dataBean.getRealNameRestaurant());
			// With no contact name, the restaurant name is shown; otherwise the contact name and
			// restaurant phone are joined with no separator, e.g. "A" and "123" give "A123".
			peopleName.setText(TextUtils.isEmpty(dataBean.getContactsName()) ?
					dataBean.getRealNameRestaurant() : dataBean.getContactsName() + dataBean.getRestaurantPhone());
			tvAdress.setText(TextUtils.isEmpty(dataBean.getAddress()) ? "" : dataBean.getAddress());
			// Invoice type "0" shows the no-invoice text; any other type joins a space, the
			// invoice title, the paper marker, the goods kind, a space and the memo, with empty
			// parts becoming "". getInvoiceType must be non-null here.
			invoiceInfo.setText(dataBean.getInvoiceType().equals("0") ? "不开发票" : " " +
					(TextUtils.isEmpty(dataBean.getInvoice()) ? "" : dataBean.getInvoice())
					+ "(纸质) " + (TextUtils.isEmpty(dataBean.getInvoiceGoodsKind()) ? "" : dataBean.getInvoiceGoodsKind()) +
					" " + (TextUtils.isEmpty(dataBean.getInvoiceMemo()) ? "" : dataBean.getInvoiceMemo()));
			// An empty sales memo shows the no-remark text instead.
			remarkInfo.setText(TextUtils.isEmpty(dataBean.getMemoSale()) ? "无" : dataBean.getMemoSale());
			sendtime.setText(dataBean.getSendTime());
			orerId.setText(dataBean.getDealSN());
			tv_order_state.setText(dataBean.getDealStatusName());
			xiadanTime.setText(dataBean.getOperateTime());
			jiedanTime.setText(dataBean.getDealSendTime());
			shouhuoTime.setText(dataBean.getReceiveTime());
			// Status "20" shows only ll_jiedan_time; "0" hides both rows; any other status keeps
			// the visibility from the layout. getDealStatus must be non-null.
			if(dataBean.getDealStatus().equals("20")){//已发货显示接单时间
				ll_shouhuo.setVisibility(View.GONE);
				ll_jiedan_time.setVisibility(View.VISIBLE);
			}
			if(dataBean.getDealStatus().equals("0")){//未接单显示什么也没有
				ll_shouhuo.setVisibility(View.GONE);
				ll_jiedan_time.setVisibility(View.GONE);
			}
		}
		// Default listeners only dismiss; later call and goToMap calls replace them with versions
		// that run a callback first.
		call(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DetailDialog.this.dismiss();
			}
		});
		setCancle(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DetailDialog.this.dismiss();
			}
		});
		goToMap(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DetailDialog.this.dismiss();
			}
		});
	}
	public void setDrawableLeft(TextView textView,int BitmapId,int Padding,int bounds){
		// Delegates to BaseCompat, which init creates before the first icon call.
		baseCompat.setDrawableLeft(textView,BitmapId,Padding,bounds);
	}

	public DetailDialog setCancle(final android.view.View.OnClickListener onclick) {
		// Clicking the close view only dismisses the dialog.
		tvClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DetailDialog.this.dismiss();
			}
		});
		return this;
	}

	public DetailDialog goToMap(final android.view.View.OnClickListener onclick){
		tvAdress .setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The callback runs before dismiss; with null the click only dismisses.
				if (onclick != null) {
					onclick.onClick(v);
				}
				DetailDialog.this.dismiss();
			}
		});
		return this;
	}
	public DetailDialog call(final android.view.View.OnClickListener onclick) {
		phone .setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onclick != null) {
					// Same order as goToMap: callback, if any, then dismiss.
					onclick.onClick(v);
				}
				DetailDialog.this.dismiss();
			}
		});
		return this;
	}
	@Override
	public void show() {
		setContentView(confirmView);
		setCanceledOnTouchOutside(isCancel); // 让dialog窗体外触摸弹出dialog消失
		// 初始化显示
		if (this.getWindow() != null) {
			WindowManager.LayoutParams lp = this.getWindow().getAttributes();
			// Full reported screen width; the gravity and animation below anchor the window to the
			// bottom edge with the dialogWindowAnim style.
			lp.width = DeviceUtils.getScreenWidth(context) * 1;
			this.getWindow().setAttributes(lp);
			this.getWindow().setGravity(Gravity.BOTTOM);
			this.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		}
		super.show();
	}
}
