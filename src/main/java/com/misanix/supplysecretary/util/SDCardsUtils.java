package com.misanix.supplysecretary.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.io.File;

/**
 * 存储卡路径
 */
public class SDCardsUtils {

    /**
     * The application's directory on a second (removable) storage card when there is one,
     * otherwise on the primary external storage, otherwise in the internal files directory.
     */
    public static String getSDCard1(Context context) {
        // Index 0 is the primary storage. An entry is null when that storage is not available, and
        // the result can change as cards are inserted or removed.
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        if (dirs != null) {
            if (dirs.length > 1 && dirs[1] != null) {
                return dirs[1].getAbsolutePath();
            }
            if (dirs.length > 0 && dirs[0] != null) {
                return dirs[0].getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }
}
