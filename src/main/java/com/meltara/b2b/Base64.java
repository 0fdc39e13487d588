/*
 * Thin wrappers over android.util.Base64: encode returns a single line with no breaks, and decode
 * uses the default flags.
 */
package com.meltara.b2b;

/**
 * Base64 编解码(标准字母表,不换行)
 */
public class Base64 {

  public static String encode(byte[] data) {
    return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
  }

  /**
   * 解码时忽略换行等空白;格式错误时抛出 IllegalArgumentException
   */
  public static byte[] decode(String str) {
    return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
  }
}
