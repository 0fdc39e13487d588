/*
 * Stand-in for the commonslibrary MD5 helper (com.commonslibrary.commons.utils.MD5):
 * getFileMD5 gives the lowercase hex MD5 of a file's bytes; checkPassword compares two digests
 * ignoring case.
 */
package com.commonslibrary.commons.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static String getFileMD5(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public static boolean checkPassword(String digest, String expected) {
        return digest != null && expected != null && digest.equalsIgnoreCase(expected.trim());
    }
}
