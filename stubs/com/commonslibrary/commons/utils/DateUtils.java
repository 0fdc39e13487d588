/*
 * Stand-in for the commonslibrary date helper (com.commonslibrary.commons.utils.DateUtils):
 * dataToString formats a date as yyyy-MM-dd (the form the app's date pickers send).
 */
package com.commonslibrary.commons.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String dataToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
