/*
 * Returns an index label from a string's first character: an ASCII letter comes back upper-cased,
 * null or empty gives "定位", and anything else, digits included, gives "热门".
 */
package com.misanix.supplysecretary.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * @desc:获取拼音首字母
 */

public class PinyinUtils {
    public static String getFirstLetter(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) return "定位";
        String c = pinyin.substring(0, 1);
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        if (p.matcher(c).matches()) {
            return c.toUpperCase();
        } else {
            if("0".equals(c)){
                return "热门";
            }
            return "热门";
        }
    }
}
