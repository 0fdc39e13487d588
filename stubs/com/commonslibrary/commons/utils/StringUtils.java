/*
 * Stand-in for the commonslibrary string helper (com.commonslibrary.commons.utils.StringUtils):
 * formatKBInt turns a byte count into whole kilobytes (for a progress dialog).
 */
package com.commonslibrary.commons.utils;

public class StringUtils {

    public static int formatKBInt(long bytes) {
        return (int) (bytes / 1024);
    }
}
