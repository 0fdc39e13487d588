package com.misanix.supplysecretary.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog shell: the caller sets the content view, size and buttons.
 */
public class PayDialog extends Dialog {

    /**
     * Default dialog theme; the other constructor takes a theme resource.
     */
    public PayDialog(Context context) {
        super(context);
    }

    public PayDialog(Context context, int theme) {
        super(context, theme);
    }
}
