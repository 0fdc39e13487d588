/*
 * Stand-in for the commonslibrary global configuration (com.commonslibrary.commons.config.SystemConfig):
 * the debug switch read by LogUtils and the app's working folders. The folders live under the
 * application's own files area (external app-specific storage when there is one, else internal), in a
 * folder named by setSystemRootDir, so no storage permission is needed.
 */
package com.commonslibrary.commons.config;

import android.app.Application;
import android.os.Environment;

import java.io.File;

public class SystemConfig {

    private static boolean debug = false;
    private static String systemRootDir = "commons";

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setSystemRootDir(String rootDirName) {
        if (rootDirName != null && rootDirName.trim().length() > 0) {
            systemRootDir = rootDirName.trim();
        }
    }

    /** Folder for downloaded files (e.g. update packages); ends with a separator. */
    public static String getSystemFileDir() {
        return dir("file");
    }

    /** Folder for cached pictures; ends with a separator. */
    public static String getSystemImageDir() {
        return dir("image");
    }

    private static String dir(String name) {
        File folder = new File(new File(baseDir(), systemRootDir), name);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath() + File.separator;
    }

    private static File baseDir() {
        Application app = currentApplication();
        if (app != null) {
            File external = null;
            try {
                external = app.getExternalFilesDir(null);
            } catch (Exception ignored) {
            }
            return external != null ? external : app.getFilesDir();
        }
        return Environment.getExternalStorageDirectory();
    }

    /** The running application (the configuration is static and is never handed a Context). */
    private static Application currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Application) app;
        } catch (Exception e) {
            return null;
        }
    }
}
