/*
 * Login result callbacks: user info on success, or a message plus numeric code on failure.
 */
package com.misanix.supplysecretary.start.view;

import com.misanix.supplysecretary.user.bean.UserInfoBean;

public interface ILoginView extends IStartView {

    void onLoginSuccess(UserInfoBean userInfo);

    void onLoginFailed(String msg,int code);
}
