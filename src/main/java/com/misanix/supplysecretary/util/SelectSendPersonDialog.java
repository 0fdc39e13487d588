/*
 * Shows a dialog that lists shippers as radio buttons and records the ID tag of the checked one,
 * which callers read through getSendInfo. Every constructor runs init, which inflates the layout,
 * finds the views, builds one button per list entry and installs default cancel and OK handlers
 * that dismiss. setPersonList swaps the list and runs init again, so the views are rebuilt and any
 * setter called earlier acts on views that are thrown away. show attaches the current inflated
 * view, applies the outside-touch flag and sizes the window to 80% of the screen width. Setters
 * return the dialog so calls can be chained.
 */
package com.misanix.supplysecretary.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.order.bean.ShipperBean;

import java.util.ArrayList;
import java.util.List;

public class SelectSendPersonDialog extends Dialog {
	private Context context;
	private View confirmView;
	/**
	 * Read only in show, so setCancel has to come before show to take effect.
	 */
	private boolean isCancel = true;
	public TextView tv_confirm_ok, tv_confirm_title, tv_confirm_cancel;
	private RadioGroup radioGroup;
	private BaseCompat baseCompat;
	/**
	 * Starts empty, so the constructors' init adds no buttons; buttons appear only after
	 * setPersonList.
	 */
	private List<ShipperBean.DataBean> list = new ArrayList<>();
	/**
	 * Stays null until a button is checked; after that it holds the checked button's tag as a
	 * string.
	 */
	String sendInfo;

	public SelectSendPersonDialog(Context context) {
		super(context);
		init(context);
	}

	public SelectSendPersonDialog(Context context, int themeResId) {
		super(context, themeResId);
		init(context);
	}

	protected SelectSendPersonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	public void setPersonList(List<ShipperBean.DataBean> personList) {
		list = personList;
		// Re-runs the whole init: a new layout is inflated and every view field is reassigned, so
		// call this before setTitle, setPositive and the other setters.
		init(context);
	}

	public String getSendInfo() {
		return sendInfo;
	}

	public void setDrawableLeft(TextView textView, int resId, int padding, int bounds) {
		baseCompat.setDrawableLeft(textView, resId, padding, bounds);
	}

	private void init(Context activity) {
		context = activity;
		baseCompat = new BaseCompat(context);
		confirmView = View.inflate(activity, R.layout.dialog_send_person, null);
		tv_confirm_title = (TextView) confirmView.findViewById(R.id.tv_confirm_title);
		tv_confirm_cancel = (TextView) confirmView.findViewById(R.id.tv_confirm_cancel);
		tv_confirm_ok = (TextView) confirmView.findViewById(R.id.tv_confirm_ok);
		radioGroup = (RadioGroup) confirmView.findViewById(R.id.rb_send_person);

		setDrawableLeft(tv_confirm_cancel, R.mipmap.close, 10, 80);
		initData();
		// Defaults that only dismiss; a later setNagetive or setPositive call replaces them, since
		// a view keeps one click listener.
		setNagetive(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setPositive(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	private void initData() {
		if (!list.isEmpty()) {
			// Each entry becomes one button whose label is the real name followed directly by the
			// mobile number, with no separator.
			for (int i = 0; i < list.size(); i++) {
				RadioButton tempButton = new RadioButton(context);
				setDrawableLeft(tempButton, R.drawable.checkbox_green_selector, 10, 60);
				// Hides the native radio circle so the left drawable selector alone shows the
				// checked state.
				tempButton.setButtonDrawable(android.R.color.transparent);
				tempButton.setText(list.get(i).getRealName() + list.get(i).getMobile());
				// This ID tag is the value copied into sendInfo when the button is checked.
				tempButton.setTag(list.get(i).getID());
				tempButton.setPadding(3, 8, 3, 8);
				tempButton.setTextSize(14f);
				tempButton.setTextColor(Color.parseColor("#999999"));
				radioGroup.addView(tempButton, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
			}
			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// Dialog.findViewById searches the content view, which is confirmView only
					// once show has set it.
					RadioButton tempButton = (RadioButton) findViewById(checkedId);
					sendInfo = tempButton.getTag().toString();
				}
			});
		}
	}

	@Override
	public void show() {
		// The content view is set here rather than in init, so the view rebuilt by setPersonList
		// is the one shown.
		setContentView(confirmView);
		setCanceledOnTouchOutside(isCancel);
		if (getWindow() != null) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();  //获取对话框当前的参值
			// For example, a screen 1080 px wide gives a dialog 864 px wide.
			lp.width = (int) (DeviceUtils.getScreenWidth(context) * 0.8);
			getWindow().setAttributes(lp);
		}
		super.show();
	}

	public SelectSendPersonDialog setTitle(String title) {
		tv_confirm_title.setText(title);
		return this;
	}

	public SelectSendPersonDialog setNagetive(final View.OnClickListener onclick) {
		tv_confirm_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The caller's listener runs first and the dialog then dismisses anyway; a null
				// listener just dismisses.
				if (onclick != null)
					onclick.onClick(v);
				dismiss();
			}
		});
		return this;
	}

	public SelectSendPersonDialog setNagetive() {
		tv_confirm_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		return this;
	}

	public SelectSendPersonDialog setNagetive(String nagative, final View.OnClickListener onclick) {
		tv_confirm_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onclick != null)
					onclick.onClick(v);
				dismiss();
			}
		});
		return this;
	}

	public SelectSendPersonDialog setPositive(String positive) {
		tv_confirm_ok.setText(positive);
		return this;
	}

	public SelectSendPersonDialog setPositive(final View.OnClickListener onclick) {
		tv_confirm_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onclick != null)
					onclick.onClick(v);
				dismiss();
			}
		});
		return this;
	}

	public SelectSendPersonDialog setPositive(String positive, final View.OnClickListener onclick) {
		tv_confirm_ok.setText(positive);
		// Sets the label and the handler in one call; the handler also dismisses after the
		// callback.
		tv_confirm_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onclick != null)
					onclick.onClick(v);
				dismiss();
			}
		});
		return this;
	}

	public SelectSendPersonDialog setNoNagative() {
		// GONE removes the view from the layout, so it takes no space.
		tv_confirm_cancel.setVisibility(View.GONE);
		return this;
	}


	public SelectSendPersonDialog setNoTitle() {
		tv_confirm_title.setVisibility(View.GONE);
		return this;
	}

	public SelectSendPersonDialog setCancel(boolean cancel) {
		isCancel = cancel;
		return this;
	}
}
