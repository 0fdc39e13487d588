/*
 * Checks alias and tag strings against a fixed character set and formats amounts to two decimal
 * places.
 */
package com.misanix.supplysecretary.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class ToolString {
    /**
     * 极光推送的别名与标签: 字母、数字、下划线、汉字及 @!#$&*+=.| ,至少一个字符
     */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_@!#$&*+=.|]+$");

    /**
     * A null or empty string fails before the pattern is applied.
     */
    public static boolean isValidTagAndAlias(String s) {
        return !TextUtils.isEmpty(s) && TAG_ALIAS.matcher(s).matches();
    }

    /**
     * 金额保留两位小数(四舍五入),如 12.5 -> "12.50"
     */
    public static String doubleFormat(double d) {
        // String.valueOf gives the short decimal form, so 2.675 rounds half-up to 2.68 instead of
        // following the binary value 2.67499....
        return new BigDecimal(String.valueOf(d)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
