/*
 * Application object that initializes the app's libraries at startup and holds process-wide state:
 * a static self reference, a lazily read channel value, a small key-value store and a stack of
 * weak references to open activities. BaseActivity pushes and removes entries on that stack, and
 * the finish helpers walk it to close screens.
 */
package com.misanix.supplysecretary.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.commonslibrary.commons.config.SystemConfig;
import com.commonslibrary.commons.utils.DeviceUtils;
import com.geekandroid.sdk.jpushlibrary.push.impl.JPushImpl;
import com.geekandroid.sdk.maplibrary.impl.BDLocationImpl;
import com.misanix.supplysecretary.start.presenter.StartPresenterImpl;
import com.misanix.supplysecretary.util.JpushSoudUtils;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.ToolNetwork;
import com.imagerloaderlibrary.imagerloader.ImageLoaderManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class MyApplication extends Application {

    /**
     * Static map shared by the whole process; assignData caps it at six entries.
     */
    private static Map<String, Object> gloableData = new HashMap<String, Object>();

    /**
     * Set in onCreate; getContext returns null before that, and the static helpers that use it
     * depend on it.
     */
    private static MyApplication instance;
    public static String url="";

    public static Context getContext(){
        return instance;
    }

    public static String getUrl(){
        // Reads the RELEASE_CHANNEL meta-data once and caches it; an empty result is read again on
        // the next call.
        if(TextUtils.isEmpty(url))
            url= DeviceUtils.getMetaValue(instance,"RELEASE_CHANNEL");
        return  url;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private Activity activity;

    /**
     * Entries are weak so the stack does not keep destroyed activities alive; index 0 is the
     * earliest pushed.
     */
    private final Stack<WeakReference<Activity>> activitys = new Stack<WeakReference<Activity>>();
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SystemConfig.setDebug(false);
        SystemConfig.setSystemRootDir("maicaimosupply");

        LocalCacheUtils.getInstance().init(this);
        ImageLoaderManager.getInstance().init(this);
        ToolNetwork.getInstance().init(getApplicationContext());
        JPushImpl.getInstance().setDebugMode(true);
        JPushImpl.getInstance().init(this);
        //百度地图
        BDLocationImpl.getInstance().init(this);

        //bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //自定义声音
        try {
            // Failures in the notification sound or push setup are caught and logged so startup
            // does not crash.
            JpushSoudUtils.setNotifyCustom(this);
            StartPresenterImpl impl = new StartPresenterImpl(null);
            impl.setJpush(this);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static boolean isNetworkReady(){
        // Calls init with the application on every check, so it works only after onCreate has set
        // instance.
        return ToolNetwork.getInstance().init(instance).isConnected();
    }

    public static void assignData(String strKey, Object strValue) {
        // Checked before the put, so six entries can be stored; once six exist, every call throws,
        // even one replacing an existing key.
        if (gloableData.size() > 5) {
            throw new RuntimeException("超过允许最大数");
        }
        gloableData.put(strKey, strValue);
    }

    public static Object gainData(String strKey) {
        return gloableData.get(strKey);
    }

    public static void removeData(String key) {
        if (gloableData.containsKey(key))
            gloableData.remove(key);
    }



    public void pushTask(WeakReference<Activity> task) {
        activitys.push(task);
    }

    public void removeTask(WeakReference<Activity> task) {
        activitys.remove(task);
    }

    public void removeTask(int taskIndex) {
        // Indexes at or above the stack size are ignored.
        if (activitys.size() > taskIndex)
            activitys.remove(taskIndex);
    }

    public void removeToTop() {
        int end = activitys.size();
        int start = 1;
        // Walks from the top down to index 1, leaving the bottom entry open; with four entries it
        // visits 3, 2 and 1.
        for (int i = end - 1; i >= start; i--) {
            if (!activitys.get(i).get().isFinishing())
                activitys.get(i).get().finish();
        }
    }


    public void removeAll() {
        for (WeakReference<Activity> task : activitys) {
            // Skips cleared references and screens already finishing.
            if (task != null && task.get() != null && !task.get().isFinishing())
                task.get().finish();
        }
        // Ends the process right after the finishes are requested.
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageLoaderManager.getInstance().clearImageLoaderCache();
    }
}
