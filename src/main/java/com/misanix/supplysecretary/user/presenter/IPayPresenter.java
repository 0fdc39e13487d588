/*
 * Payment actions a view can trigger: looking up payee details for an amount, then paying by one
 * of three channels; every method returns void.
 */
package com.misanix.supplysecretary.user.presenter;

import java.util.Map;

public interface IPayPresenter {
    /**
     * 获取收款方用户名和收款编码
     */
    public void getPaymentParm(String userName, String money);

    /**
     * 微信支付
     */
    public void payByWeiXin(Map<String, Object> parm);

    /**
     * 支付宝支付
     */
    public void payByALi(Map<String, Object> parm);

    public void payByBank(String OrderID, String Money, String RechargeAccount);

}
