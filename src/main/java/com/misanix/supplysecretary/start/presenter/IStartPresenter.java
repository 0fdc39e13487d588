/*
 * Declares the start-screen operations: version check, login, push logout, registration, SMS send
 * and check, password reset, order count and banner loading.
 */
package com.misanix.supplysecretary.start.presenter;

import android.content.Context;

import com.commonslibrary.commons.net.RequestCallBack;

import java.util.Map;

/**
 * start逻辑处理
 */
public interface IStartPresenter {


    /**
     * The only operation that reports through a caller-supplied callback; the others return
     * nothing and take no listener.
     */
    void doCheckVersionCode(Context context, RequestCallBack<String> callBack);
    /**
     * 登录
     */
    void doLogin(String username, String password);

    /**
     * JPush退出
     */
    void setLogOutJPush();

    /**
     * 注册
     */
    void doRegister(Map<String, Object> datas, String password);

    /**
     * 发送短信验证码
     */
    void doSendSms(String mobile, int type);

    /**
     * 校验短信验证码
     */
    void doCheckCode(String mob, String code);

    /**
     * 设置密码
     */
    void doSetPass(String mobile, String passWord);

    /**
     * 获取订单数量
     */
    void doGetOrderCount();

    /**
     * 获取banner
     */
    void doGetBanner();
}
