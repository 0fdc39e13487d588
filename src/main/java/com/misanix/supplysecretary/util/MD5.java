/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns 32 uppercase hexadecimal digits.
 */
package com.misanix.supplysecretary.util;

import java.security.MessageDigest;

/**
 * MD5 摘要
 */
public class MD5 {

    /**
     * 字符串(UTF-8)的 MD5,32 位大写十六进制
     */
    public static String getMD5ofStr(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Each byte gives two digits, high nibble first; the 0x0f mask drops sign
                // extension, so the byte 0xAF gives 'A' then 'F'.
                sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0x0f, 16)));
                sb.append(Character.toUpperCase(Character.forDigit(b & 0x0f, 16)));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions from the digest lookup or the charset are rethrown unchecked; a
            // null str also ends up here.
            throw new IllegalStateException(e);
        }
    }
}
