/*
 * Stand-in for the commonslibrary validator (com.commonslibrary.commons.utils.ValidatorUtils):
 * isMobilePhone accepts an 11-digit mainland China mobile number (1, then 3-9, then 9 digits).
 */
package com.commonslibrary.commons.utils;

import java.util.regex.Pattern;

public class ValidatorUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobilePhone(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }
}
