/*
 * Keeps login data and app settings in shared preferences through one lazily created instance,
 * with user id, user name and security key also held in memory. init must run before any method
 * that reads or writes preferences, since preferenceUtil is only assigned there. The user bean is
 * stored as Gson JSON under one key and parsed again on each getLoginInfo call. getUserId and
 * getSecurityKey copy values from it into fields, and clearUserInfo or clearAllSPData reset both
 * those fields and the stored JSON.
 */
package com.misanix.supplysecretary.util;

import android.content.Context;
import android.text.TextUtils;

import com.commonslibrary.commons.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.misanix.supplysecretary.user.bean.UserInfoBean;

import java.util.Map;
import java.util.Set;

/**
 * 本地缓存工具
 */
public class LocalCacheUtils {

    private static LocalCacheUtils INSTANCE;
    private SharePreferenceUtil preferenceUtil;
    private Context context;

    /**正常登录账号时保存对象键*/
    private final String LOGIN_INFO_KEY = "u";
    /**用户信息对象键*/
    private final String USER_INFO_KEY = "u1";
    private final String LOCATION_KEY = "l";
    private String KEYWORD_KEY = "k";
    private String TMP_RECHARGE_KEY = "t";
    private String HISTORY_TAB_KEY = "h";
    /**保存订单id*/
    private String ORDER_ID = "hS";
    private String LAST_TIME_USERNAME = "LU";
    
    /**保存当前是否开启极光推送的状态*/
    private final  String JPUSH_STATE = "JS";
    private String userId = "";
    private String userName = "";
    private String securityKey = "";
    private String SHOW_GUIDE = "show_guid";
    private String PRINT_SIZE = "";
    private LocalCacheUtils() {
    }

    public void init(Context context) {
        // Uses the application context so the long-lived singleton does not hold the caller's
        // context.
        this.context = context.getApplicationContext();
        preferenceUtil = SharePreferenceUtil.getInstance(context.getApplicationContext());
    }

    /**
     * 获取单例
     */
    public static LocalCacheUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LocalCacheUtils();
        }
        return INSTANCE;
    }

    /**
     * 清除已保存在SP中的所有数据
     */
    public void clearAllSPData() {
        clearUserInfo();
        // In-memory fields are reset first by clearUserInfo; then every stored key, including
        // those written as booleans or ints, is overwritten through setStringValue with null.
        Map<String, ?> result = preferenceUtil.preferences.getAll();
        Set<String> resultSet = result.keySet();
        for (String key : resultSet) {
            preferenceUtil.setStringValue(key, null);
        }
    }

    /**
     * 清除用户信息缓存
     */
    public void clearUserInfo() {
        userId = "";
        userName = "";
        securityKey = "";
        preferenceUtil.setStringValue(USER_INFO_KEY, "");
    }

    /**
     * 存订单页最近点击的tab 名字
     */
    public void setTabCategory(String firstCategory) {
        preferenceUtil.setStringValue(HISTORY_TAB_KEY, firstCategory);
    }

    /**
     * 存储订单Id
     */
    public void setOrderId(String orderId){
        preferenceUtil.setStringValue(ORDER_ID,orderId);
    }

    /**
     * 获取订单Id
     */
    public String getOrderId(){
        return preferenceUtil.getStringValue(ORDER_ID);
    }


///////////////////用户登录信息相关/////////////////////////////

    /**
     * 获取用户验证加密
     * 未登录或没有密钥时使用默认值
     */
    public String getSecurityKey() {
        try {
            // Each getLoginInfo call parses the stored JSON again. Any exception is printed and
            // the cached field kept, and a key read once stays in the field until clearUserInfo
            // even if later login info has none.
            if (getLoginInfo() != null && !TextUtils.isEmpty(getLoginInfo().getSecurityKey())) {
                securityKey = getLoginInfo().getSecurityKey();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to a fixed default key when neither the login info nor an earlier call
        // supplied one.
        if (TextUtils.isEmpty(securityKey)) {
            securityKey = "YOUR_DEFAULT_SECURITY_KEY";
        }
        return securityKey;
    }

    /**
     * 获取用户id，未登录时返回空串
     */
    public String getUserId() {
        // The id is read from login info only while the cached field is empty and is then kept
        // until clearUserInfo; any exception, such as when no login info is saved, is swallowed
        // and leaves it empty.
        if (TextUtils.isEmpty(userId)) {
            try {
                userId = getLoginInfo().getTUserID();
            } catch (Exception e) {
            }
        }
        return userId;
    }

    /**
     * 获取用户信息类对象
     * 如果该对象为null，则需要做相应处理
     */
    public UserInfoBean getLoginInfo(){
        String userInfo = preferenceUtil.getStringValue(USER_INFO_KEY);
        return new Gson().fromJson(userInfo, UserInfoBean.class);
    }

    /**
     * 保存用户信息bean对象
     */
    public void saveUserInfo(UserInfoBean userInfo){
        String json = new Gson().toJson(userInfo);
        preferenceUtil.setStringValue(USER_INFO_KEY,json);
    }

    /**
     * 保存是否打开极光推送的状态值
     */
    public void saveIsOpenJPush(boolean isOpen){
        preferenceUtil.setBooleanValue(JPUSH_STATE, isOpen);
        // Requires saved login info: the push flag is written first, then the stored user bean
        // gets isReceiveMessage 1 for on or 0 for off and is saved back.
        UserInfoBean userInfoBean = getLoginInfo();
            if(isOpen){
                userInfoBean.setIsReceiveMessage(1);
            }else{
                userInfoBean.setIsReceiveMessage(0);
            }
        saveUserInfo(userInfoBean);
    }

    /**
     * 获取是否开启了极光推送的状态值
     */
    public boolean getIsOpenJPush(){
        boolean isOpen = preferenceUtil.getBooleanValue(JPUSH_STATE);
        return isOpen;
    }

    public boolean isNeedShowGuide(){
        // Defaults to true, and reading true at once stores false, so the guide counts as needed
        // only on the first call until setNeedShowGuide(true).
        boolean isNeedShow = preferenceUtil.getBooleanValue(SHOW_GUIDE,true);
        if(isNeedShow)
            setNeedShowGuide(false);
        return isNeedShow;
    }

    public void setNeedShowGuide(boolean isShow){
        preferenceUtil.setBooleanValue(SHOW_GUIDE,isShow);
    }
    public int getPrintMaxByte(){
        // Returns 32 when no print size has been stored yet.
        return preferenceUtil.getIntValue(PRINT_SIZE,32);
    }

    public void setPrintMaxByte(int max){
        preferenceUtil.setIntValue(PRINT_SIZE,max);
    }

}
