/*
 * Static helpers that construct each app dialog with the shared dialog theme. None of them
 * displays anything; despite names like show and showDetail, the caller must still call show() on
 * the result.
 */
package com.misanix.supplysecretary.util;

import android.app.Activity;

import com.misanix.supplysecretary.R;

public class DialogFactory {
	public static  ConfirmDialog create(Activity activity){
		return new ConfirmDialog(activity, R.style.dialog);
	}

	public static RemindDialog show(Activity activity) {
		return new RemindDialog(activity, R.style.dialog);
	}
	public static PrintSizeDialog createPrintSize(Activity activity){
		return new PrintSizeDialog(activity, R.style.dialog);
	}
	public static DetailDialog showDetail(Activity activity) {
		return new DetailDialog(activity, R.style.dialog);
	}
	public static SelectSendPersonDialog showSelectSendPersonDialog(Activity activity) {
		return new SelectSendPersonDialog(activity, R.style.dialog);
	}
}
