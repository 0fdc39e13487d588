/*
 * Registration callbacks: an untyped result object on success, or a failure message.
 */
package com.misanix.supplysecretary.start.view;

public interface IRegisterView extends IStartView {
    /**
     * 注册成功
     */
    void onRegisterSuccess(Object object);

    /**
     * 注册失败
     */
    void onRegisterFail(String msg);
}
