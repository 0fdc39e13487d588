/*
 * Shared helpers for presenters: new parameter maps, MD5 signatures, URLs built from
 * MyApplication.getUrl, Gson parsing, and one loading dialog per presenter instance. A signature
 * is the MD5 of a parameter string with a key in front, either the SecurityKey from login or a
 * fixed key. openLoadingDialog works out an Activity from the host and shows at most one dialog at
 * a time. closeLoadingDialog dismisses that dialog and drops the reference, so the next open
 * creates a fresh one.
 */
package com.misanix.supplysecretary.base;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.MD5;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Presenter 基类: 请求参数、接口签名、接口地址、Json 解析和加载框。
 */
public class BasePresenter {

    /**
     * 未登录时接口签名用的固定密钥,服务端用同一个值校验。
     */
    public static final String NO_LOGIN_KEY = "supplysecretary.port";

    /**
     * One Gson instance shared by the static parsing helpers.
     */
    private static final Gson gson = new Gson();

    /**
     * 由 openLoadingDialog 打开,同一个 presenter 的 closeLoadingDialog 关闭。
     */
    private ProgressDialog loadingDialog;

    /**
     * 每次返回一个新的空参数表
     */
    public Map<String, Object> getNullParameters() {
        return new HashMap<String, Object>();
    }

    /**
     * 登录后的接口签名: md5(登录返回的 SecurityKey + 参数串)
     */
    public String generatePortPassword(String parameter) {
        // The key is read at call time, so the signature uses whatever LocalCacheUtils holds at
        // that moment.
        return md5(LocalCacheUtils.getInstance().getSecurityKey() + parameter);
    }

    /**
     * 登录前的接口签名: md5(NO_LOGIN_KEY + 参数串)
     */
    public String generatePortPasswordNoLogin(String parameter) {
        return md5(NO_LOGIN_KEY + parameter);
    }

    /**
     * UTF-8 编码后的 MD5,32 位小写十六进制
     */
    public String md5(String text) {
        // Lower-cased with Locale.ROOT, so the hex letters do not depend on the device language.
        return MD5.getMD5ofStr(text).toLowerCase(Locale.ROOT);
    }

    /**
     * 主接口地址: 服务器地址 + 相对路径
     */
    public String generateUrl(String path) {
        return MyApplication.getUrl() + path;
    }

    /**
     * 兼容接口(参数 SecurityKey/UserID,返回 Status/Data)的地址,与主接口同一服务器地址。
     */
    public String generateCompatibleUrl(String path) {
        // Returns the same string as generateUrl for the same path.
        return MyApplication.getUrl() + path;
    }

    /**
     * Json 解析,格式不对时返回 null
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // Only JsonParseException is caught; a malformed string logs the stack trace and gives
            // null, so callers must check for null.
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 列表解析,格式不对时抛出 JsonSyntaxException,由调用方处理
     */
    public static <T> T fromJsonList(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * 打开加载框。host 可以是 Activity、Fragment 或实现了 view 接口的 Activity/Fragment;
     * 找不到可用的 Activity 时不显示。
     */
    public void openLoadingDialog(Object host) {
        Activity activity = null;
        if (host instanceof Activity) {
            activity = (Activity) host;
        } else if (host instanceof android.support.v4.app.Fragment) {
            activity = ((android.support.v4.app.Fragment) host).getActivity();
        } else if (host instanceof android.app.Fragment) {
            activity = ((android.app.Fragment) host).getActivity();
        }
        // Any other host type leaves activity null, and a finishing Activity shows nothing either.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A dialog that is already showing is kept, so two opens in a row show one dialog and a
        // single close hides it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage("加载中...");
        // Touches outside the dialog do not close it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * 关闭加载框,没有打开时什么也不做
     */
    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                // 所在页面已销毁
                e.printStackTrace();
            }
            // The reference is dropped even if dismiss failed, so the next open makes a new
            // dialog.
            loadingDialog = null;
        }
    }
}
