/*
 * A reusable two-button confirm dialog built on a custom layout. Construction inflates the layout,
 * binds the title, content, cancel and OK views, and gives both buttons a listener that just
 * dismisses. Callers chain the setters, which all return this, to change texts, listeners and
 * visibility, then call show. show installs the view, applies the outside-touch setting and sizes
 * the window to 80% of screen width. Each button listener runs the caller's callback, if any, and
 * then dismisses.
 */
package com.misanix.supplysecretary.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.misanix.supplysecretary.R;

public class ConfirmDialog extends Dialog {
	/**
	 * Inflated once in init but attached to the window only in show.
	 */
	private View confirmView;
	public TextView tv_confirm_title;
	public TextView tv_confirm_title_line;
	public TextView tv_confirm_content;
	public TextView tv_confirm_cancel/* 取消 */,  tv_confirm_gap,tv_confirm_ok/* 确定 */;
	private Context context;
	/**
	 * Read only by show, so setCancel must come before show to take effect; defaults to letting an
	 * outside touch cancel.
	 */
	private boolean isCancel = true;

	public ConfirmDialog(Context context) {
		super(context);
		init(context);
	}

	public ConfirmDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	protected ConfirmDialog(Context context, boolean cancelable,
							DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	private void init(Context activity) {
		this.context = activity;
		confirmView = View.inflate(activity, R.layout.dialog_common_confirm, null);
		tv_confirm_title = (TextView) confirmView
				.findViewById(R.id.tv_confirm_title);
		tv_confirm_title_line = (TextView) confirmView
				.findViewById(R.id.tv_confirm_title_line);
		tv_confirm_content = (TextView) confirmView
				.findViewById(R.id.tv_confirm_content);
		tv_confirm_cancel = (TextView) confirmView
				.findViewById(R.id.tv_confirm_cancel);
		tv_confirm_gap = (TextView) confirmView
				.findViewById(R.id.tv_confirm_gap);
		tv_confirm_ok = (TextView) confirmView
				.findViewById(R.id.tv_confirm_ok);

		// Default listeners, so both buttons close the dialog even if the caller never sets its
		// own.
		setNagetive(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				ConfirmDialog.this.dismiss();
			}
		});

		setPositive(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				ConfirmDialog.this.dismiss();
			}
		});

	}

	@Override
	public void show() {
		// The content view is set here rather than in init, so it is set again on every show.
		setContentView(confirmView);
		setCanceledOnTouchOutside(isCancel); // 让dialog窗体外触摸弹出dialog消失
		// 初始化显示
		if (this.getWindow() != null) {
			WindowManager.LayoutParams lp = this.getWindow().getAttributes();
			// Example: a reported screen width of 1080 gives 1080 * 0.8 = 864 px, truncated by the
			// int cast.
			lp.width = (int) (DeviceUtils.getScreenWidth(context)*0.8);
			this.getWindow().setAttributes(lp);
		}
		super.show();
	}

	/**
	 * 设置标题
	 */
	public ConfirmDialog setTitle(String title) {
		// Writes the layout's title view, not the window title; this String overload wins over
		// Dialog.setTitle(CharSequence) only for String arguments.
		tv_confirm_title.setText(title);
		return this;
	}
	public ConfirmDialog setNagetive(String nagative) {
		// Changes only the cancel text; the current click listener is kept.
		tv_confirm_cancel.setText(nagative);
		return this;
	}

	/**
	 * 设置内容
	 */
	public ConfirmDialog setMessage(String message) {
		tv_confirm_content.setText(message);
		return this;
	}

	/**
	 * 设置取消按钮
	 */
	public ConfirmDialog setNagetive(final android.view.View.OnClickListener onclick) {
		// Replaces the cancel listener; a null callback is allowed and the click then only
		// dismisses.
		tv_confirm_cancel
				.setOnClickListener(new android.view.View.OnClickListener() {

					public void onClick(View v) {
						if (onclick != null) {
							onclick.onClick(v);
						}
						ConfirmDialog.this.dismiss();
					}
				});
		return this;
	}
	/**
	 * 设置取消按钮
	 */
	public ConfirmDialog setNagetive() {
		// Restores plain dismiss-only behaviour on the cancel view.
		tv_confirm_cancel
				.setOnClickListener(new android.view.View.OnClickListener() {

					public void onClick(View v) {
						ConfirmDialog.this.dismiss();
					}
				});
		return this;
	}
	/**
	 * 设置取消按钮
	 */
	public ConfirmDialog setNagetive(String nagative,final android.view.View.OnClickListener onclick) {
		tv_confirm_cancel.setText(nagative);
		tv_confirm_cancel
				.setOnClickListener(new android.view.View.OnClickListener() {

					public void onClick(View v) {
						if (onclick != null) {
							onclick.onClick(v);
						}
						ConfirmDialog.this.dismiss();
					}
				});
		return this;
	}


	/**
	 * 设置确定按钮
	 */
	public ConfirmDialog setPositive(String positive) {
		tv_confirm_ok.setText(positive);
		return this;
	}

	/**
	 * 设置确定按钮
	 */
	public ConfirmDialog setPositive(
			final android.view.View.OnClickListener onclick) {
		tv_confirm_ok
				.setOnClickListener(new android.view.View.OnClickListener() {

					// The callback runs before dismiss, so it still sees the dialog as showing.
					public void onClick(View v) {
						if (onclick != null) {
							onclick.onClick(v);
						}
						ConfirmDialog.this.dismiss();
					}
				});
		return this;
	}
	/**
	 * 设置确定按钮
	 */
	public ConfirmDialog setPositive(String positive,
			final android.view.View.OnClickListener onclick) {
		tv_confirm_ok.setText(positive);
		tv_confirm_ok
				.setOnClickListener(new android.view.View.OnClickListener() {

					public void onClick(View v) {
						if (onclick != null) {
							onclick.onClick(v);
						}
						ConfirmDialog.this.dismiss();
					}
				});
		return this;
	}

	/**
	 * 不显示取消按钮
	 */
	public ConfirmDialog setNoNagative() {
		// GONE makes both views take no layout space; their listeners stay attached.
		tv_confirm_cancel.setVisibility(View.GONE);
		tv_confirm_gap.setVisibility(View.GONE);
		return this;
	}

	/**
	 * 不显示标题
	 */
	public ConfirmDialog setNoTitle() {
		tv_confirm_title.setVisibility(View.GONE);
		tv_confirm_title_line.setVisibility(View.GONE);
		return this;
	}
	public ConfirmDialog setCancel(boolean cancel) {
		// Only stored; show applies it, so a call after show takes effect at the next show.
		isCancel = cancel;
		return this;
	}
}
