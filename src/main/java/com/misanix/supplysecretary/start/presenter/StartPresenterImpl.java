/*
 * Runs the start-screen network requests and pushes their results to one view. Each request method
 * first checks that the view given to the constructor implements the matching view interface, and
 * does nothing if it does not. It then builds a parameter map with a port_password and posts it
 * through the StartModel. Finally it parses the JSON reply and calls that view's success or fail
 * method. doCheckVersionCode instead hands the raw reply to the caller's callback, and the JPush
 * methods stop push or resume it with alias and tags read from preferences.
 */
package com.misanix.supplysecretary.start.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.commonslibrary.commons.net.RequestCallBack;
import com.commonslibrary.commons.utils.DeviceUtils;
import com.commonslibrary.commons.utils.LogUtils;
import com.geekandroid.sdk.jpushlibrary.push.IPushCallBack;
import com.geekandroid.sdk.jpushlibrary.push.impl.JPushImpl;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.base.NoReturnEntity;
import com.misanix.supplysecretary.base.Url;
import com.misanix.supplysecretary.order.bean.OrdersCountBean;
import com.misanix.supplysecretary.start.model.StartModel;
import com.misanix.supplysecretary.start.model.domain.BannersEntity;
import com.misanix.supplysecretary.start.view.IBannerView;
import com.misanix.supplysecretary.start.view.IForgetPassWordView;
import com.misanix.supplysecretary.start.view.IHomeView;
import com.misanix.supplysecretary.start.view.ILoginView;
import com.misanix.supplysecretary.start.view.IRegisterView;
import com.misanix.supplysecretary.start.view.ISendSmsView;
import com.misanix.supplysecretary.start.view.IStartView;
import com.misanix.supplysecretary.user.bean.UserInfoBean;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.PreferencesUtils;
import com.misanix.supplysecretary.util.ToolString;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * start处理类
 */
public class StartPresenterImpl extends BasePresenter implements IStartPresenter {
    /**
     * The single view for this presenter; each method narrows it with instanceof, so one class
     * serves whichever screen interface the view implements.
     */
    private IStartView view;
    private StartModel model;

    public StartPresenterImpl(IStartView view) {
        this.view = view;
        this.model = new StartModel();
    }

    @Override
    public void doCheckVersionCode(Context context, RequestCallBack<String> callBack) {
        // Built from a relative path with generateUrl, while most other requests use constants
        // from Url.
        String url = generateUrl("Common/APPUpdate.ashx");
        int currentVersion = DeviceUtils.getAppVersionCode(context);
        // When the version code is below 1, no request is sent and the callback is never called.
        if(currentVersion>=1){//版本号不小于1时才请求
            String versionName =DeviceUtils.getAppVersionName(context);
            Map<String, Object> parames = getNullParameters();
            // The password is derived from "100" followed by the version name, so version "1.2"
            // gives "1001.2"; the same "100" is sent as app_type.
            parames.put("port_password", generatePortPasswordNoLogin("100"+versionName));
            parames.put("app_type", "100");
            // Appending "" turns a null version name into the text "null".
            parames.put("version",versionName+"");
            parames.put("app_language", "20");
            // The caller's callback receives the raw response; nothing is parsed here.
            model.doPost(url, parames, callBack);
        }
    }

    @Override
    public void doSetPass(String mobile, String passWord) {
        if (view instanceof IForgetPassWordView) {
            final IForgetPassWordView forgetPassWordView = (IForgetPassWordView) view;
            Map<String, Object> parames = new HashMap<>();
            parames.put("port_password", generatePortPasswordNoLogin(mobile));
            parames.put("mobile", mobile);
            // Only the MD5 hash of the new password is sent, while port_password is derived from
            // the mobile number alone.
            parames.put("new_password", md5(passWord));
            model.doPost(Url.Reset_Pass, parames, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResultObjBean resBean = fromJson(result, NetResultObjBean.class);
                    // A reply that does not parse into a bean is reported as a failure with an
                    // empty message.
                    if (resBean == null) {
                        forgetPassWordView.onSetPassFail("");
                    } else if (resBean.isSuccess()) {
                        forgetPassWordView.onSetPassSuccess();
                    } else {
                        // A parsed but unsuccessful reply forwards the server's status message.
                        forgetPassWordView.onSetPassFail(resBean.getStatus().getMessage());
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    // Failures whose message equals this fixed network-failure text are not passed
                    // to the view at all; every other message is. The other request methods below
                    // repeat this filter, except registration and banner loading.
                    if(!errorMessage.equals("网络请求失败,请稍后重试!")){
                        forgetPassWordView.onSetPassFail(errorMessage);
                    }
                }
            });
        }
    }

    @Override
    public void doSendSms(String mobile, int type) {
        if (view instanceof ISendSmsView) {
            final ISendSmsView sendSmsView = (ISendSmsView) view;
            Map<String, Object> parames = new HashMap<>();
            // port_password is derived from the mobile number with the type appended, so mobile
            // "123" and type 2 give "1232".
            parames.put("port_password", generatePortPasswordNoLogin(mobile + type));
            parames.put("mobile", mobile);
            parames.put("send_sms_type", type + "");
            model.doPost(Url.Send_SMS, parames, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResultObjBean resBean = fromJson(result, NetResultObjBean.class);
                    if (resBean == null) {
                        sendSmsView.onSendCodeFail("");
                    } else if (resBean.isSuccess()) {
                        sendSmsView.onSendSmsSuccess();
                    } else {
                        sendSmsView.onSendCodeFail(resBean.getStatus().getMessage());
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    if(!errorMessage.equals("网络请求失败,请稍后重试!")){
                        sendSmsView.onSendCodeFail(errorMessage);
                    }
                }
            });
        }
    }

    @Override
    public void doCheckCode(String mob, String code) {
        // Uses the same ISendSmsView as doSendSms, so one screen can send a code and then check
        // it.
        if (view instanceof ISendSmsView) {
            final ISendSmsView sendSmsView = (ISendSmsView) view;
            Map<String, Object> parames = new HashMap<>();
            // Derived from the mobile number followed by the code, so "123" and "4567" give
            // "1234567".
            parames.put("port_password", generatePortPasswordNoLogin(mob + code));
            parames.put("mobile", mob);
            parames.put("check_code", code);
            model.doPost(Url.Check_Code, parames, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResultObjBean resBean = fromJson(result, NetResultObjBean.class);
                    if (resBean == null) {
                        sendSmsView.onCheckCodeFail("");
                    } else if (resBean.isSuccess()) {
                        sendSmsView.onCheckCodeSuccess();
                    } else {
                        sendSmsView.onCheckCodeFail(resBean.getStatus().getMessage());
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    if(!errorMessage.equals("网络请求失败,请稍后重试!")){
                        sendSmsView.onCheckCodeFail(errorMessage);
                    }
                }
            });
        }
    }

    @Override
    public void doGetOrderCount() {
        if(view instanceof IHomeView){
            final IHomeView homeView = (IHomeView) view;
            Map<String,Object> map = getNullParameters();
            // Uses the cached user ID and generatePortPassword, the logged-in variant, instead of
            // generatePortPasswordNoLogin.
            map.put("port_password",generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("TUserID", LocalCacheUtils.getInstance().getUserId());
            model.doPost(Url.Order_Count,map,new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResultObjBean resBean = fromJson(result, NetResultObjBean.class);
                    if (resBean == null) {
                        homeView.onGetOrderCountFail("");
                    } else if (resBean.isSuccess()) {
                        // The backinfo object is turned back into text and parsed again as
                        // OrdersCountBean; if that gives null, neither the success nor the fail
                        // method is called.
                        OrdersCountBean ordersCountBeen = fromJson(resBean.getBackinfo().toString(), OrdersCountBean.class);
                        if(ordersCountBeen != null){
                            homeView.onGetOrderCountSuccess(ordersCountBeen);
                        }
                    } else {
                        homeView.onGetOrderCountFail(resBean.getStatus().getMessage());
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    if(!errorMessage.equals("网络请求失败,请稍后重试!")){
                        homeView.onGetOrderCountFail(errorMessage);
                    }
                }
            });

        }

    }

    @Override
    public void doLogin(String userName, String pass) {
        if (view instanceof ILoginView) {
            final ILoginView loginView = (ILoginView) view;
            Map<String, Object> parames = new HashMap<>();
            parames.put("UserName", userName);
            parames.put("PassWord", md5(pass));
            // port_password is derived from the user name only.
            parames.put("port_password", generatePortPasswordNoLogin(userName));
            model.doPost(Url.User_Login, parames, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResultObjBean resBean = fromJson(result, NetResultObjBean.class);
                    if (resBean == null) {
                        // -1 marks failures that carry no server status code.
                        loginView.onLoginFailed("", -1);
                    } else if (resBean.isSuccess() && resBean.getBackinfo() != null) {
                        String data = resBean.getBackinfo().toString();
                        UserInfoBean infoBean = fromJson(data, UserInfoBean.class);
                        // If the user data fails to parse, the view gets no callback.
                        if (infoBean != null) {
                            loginView.onLoginSuccess(infoBean);
                        }
                    } else {
                        loginView.onLoginFailed(resBean.getStatus().getMessage(), resBean.getStatus().getCode());
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    if(!errorMessage.equals("网络请求失败,请稍后重试!")){
                        loginView.onLoginFailed(errorMessage, -1);
                    }
                }
            });
        }
    }

    @Override
    public void setLogOutJPush() {
        // Any exception from stopping push is caught and printed, so logout never throws from
        // here.
        try {
            JPushImpl.getInstance().stopPush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doRegister(Map<String, Object> parames, String password) {
        if(view instanceof IRegisterView){
            final IRegisterView registerView = (IRegisterView) view;
            String url = generateUrl("Supplier/user/register.ashx");
            String username = (String) parames.get("UserName");
            parames.put("port_password", generatePortPasswordNoLogin(username));
            parames.put("PassWord", md5(password));
            model.doPost(url, parames, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // Success is read from the entity's status, and a reply that does not parse
                    // leads to no callback.
                    NoReturnEntity noReturnEntity = BasePresenter.fromJson(result, NoReturnEntity.class);
                    if (noReturnEntity != null) {
                        if (noReturnEntity.getStatus().isSuccess()) {
                            registerView.onRegisterSuccess(noReturnEntity);
                        } else {
                            registerView.onRegisterFail(noReturnEntity.getStatus().getMessage());
                        }
                    }

                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    // Every failure message is forwarded here, without the network-message filter
                    // the other requests apply.
                    if (registerView != null) {
                        registerView.onRegisterFail(errorMessage);
                    }
                }
            });
        }
    }

    @Override
    public void doGetBanner() {
        if(view instanceof IBannerView){
            final IBannerView bannerView = (IBannerView) view;
            Map<String,Object> parames = getNullParameters();
            parames.put("port_password",generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            parames.put("user_id",LocalCacheUtils.getInstance().getUserId());
            // The result is judged by the status code 200 rather than an isSuccess flag.
            model.doPost(Url.Banner, parames, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    BannersEntity bannersEntity = fromJson(json, BannersEntity.class);
                    // A reply that does not parse, or one with no status, calls neither view
                    // method.
                    if (bannersEntity != null && bannersEntity.getStatus() != null) {
                        if (bannersEntity.getStatus().getCode() == 200) {
                            bannerView.onGetBannerSuccess(bannersEntity.getBackinfo().getBanners());
                        } else {
                            bannerView.onGetBannerFail(bannersEntity.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    // All failures are forwarded unfiltered.
                    bannerView.onGetBannerFail(errorMessage);
                }
            });
        }
    }

    public String doCheckNetState(Context context){
        // Returns whatever network-type string DeviceUtils reports.
        return DeviceUtils.getNetworkType(context);
    }

    /**
     * 设置默认的jpush
     */
    public void setJpush(Context context) {
        // Alias and tags stay null when the matching preference is empty.
        String alias = null;
        Set<String> tagSet = null;
        try {
            if (!TextUtils.isEmpty(PreferencesUtils.getString(context,"jpushAlias"))) {
                alias = PreferencesUtils.getString(context,"jpushAlias");
            }
            if (!TextUtils.isEmpty(PreferencesUtils.getString(context,"jpushTag"))) {
                // Stored tags are split on '#', and the LinkedHashSet drops repeats while keeping
                // first order, so "a#b#a" becomes {a, b}; tags failing isValidTagAndAlias are
                // skipped.
                String[] strs = PreferencesUtils.getString(context,"jpushTag").split("#");
                tagSet = new LinkedHashSet<String>();
                for (String sTagItme : strs) {
                    if (ToolString.isValidTagAndAlias(sTagItme)){
                        tagSet.add(sTagItme);
                    }
                }
            }
            // Push is resumed before alias and tags are set; an exception anywhere in the try
            // block is swallowed, which also skips every later step.
            JPushImpl.getInstance().resumePush();
            JPushImpl.getInstance().setAliasAndTags(alias, tagSet, new IPushCallBack() {
                @Override
                public void gotResult(int code, String alias, Set<String> tags) {
                    // The result is only logged; nothing is stored or retried.
                    LogUtils.i("jpush= " + code + "," + alias);
                }
            });
        } catch (Exception e) {
        }
    }
}
