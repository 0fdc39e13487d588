package com.misanix.supplysecretary.util;

import android.app.Dialog;
import android.content.DialogInterface;

import java.lang.reflect.Field;

/**
 * 对话框工具
 */
public class ToolAlert {

    /**
     * Lets a system dialog button keep its dialog open. The dialog's button handler dismisses the
     * dialog after the click; with close false the dialog is marked as not showing so that dismiss
     * does nothing and it stays on screen. With close true it is marked showing again and dismissed.
     */
    public static void closeDialogForSysButton(DialogInterface dialog, boolean close) {
        if (dialog == null) {
            return;
        }
        try {
            // mShowing is a private field of Dialog that dismiss checks. If the reflective access
            // fails, the error is printed and the dialog behaves as usual.
            Field field = Dialog.class.getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, close);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With close false, the button handler's own dismiss finds the dialog not showing and
        // leaves it open.
        if (close) {
            dialog.dismiss();
        }
    }
}
