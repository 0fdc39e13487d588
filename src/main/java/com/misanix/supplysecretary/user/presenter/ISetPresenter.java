/*
 * Account-settings actions: two on-off flags passed as ints, a login password change, and setting
 * or changing the payment password; every method returns void.
 */
package com.misanix.supplysecretary.user.presenter;

public interface ISetPresenter {

    /**
     * 设置是否接收消息
     */
    public void doSetReceiveMessage(int type);
    /**
     * 设置付款是否需要密码验证
     */

    public void doSetCheckPayPassWord(int type);
    /**
     * 修改登录密码
     */
    public void doChangeLoginPass(String oldPass,String changePazz);
    /**
     * 设置支付密码
     */
    public void  doSetPayPassWord(String payPassWord);
    /**
     * 修改支付密码
     */
    public void doAlterPassWord(String oldP,String newP);

}
