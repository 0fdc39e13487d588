/*
 * Reads a whole file into memory and returns it as one line of Base64, and deletes a file or a
 * directory tree depth-first. Neither method throws: encoding returns an empty string on any
 * error, and deletion quietly stops at paths that do not exist.
 */
package com.misanix.supplysecretary.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 读入文件并编码为一行 Base64 文本;读取失败时返回空串
     */
    public static String encodeBase64File(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(new File(path));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole file is collected in memory before encoding, so memory use grows with the
            // file size; reads go 8192 bytes at a time.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps the result on a single line with no line feeds.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Any error, including a missing or unreadable file, gives an empty string instead of
            // an exception.
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 删除文件(目录则连同其内容)
     */
    public static void deldctFile(String path) {
        if (path == null) {
            return;
        }
        delete(new File(path));
    }

    private static void delete(File file) {
        if (!file.exists()) {
            return;
        }
        // Children are removed first because a directory can only be deleted once empty; listFiles
        // returns null when the directory cannot be listed.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        file.delete();
    }
}
