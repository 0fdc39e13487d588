/*
 * Callbacks for ALi, WeiXin and bank payment and for fetching payment parameters. ALi and WeiXin
 * successes get a String, bank success its DataBean, the parameter call a PayOtherBean, and every
 * failure a message.
 */
package com.misanix.supplysecretary.user.view;

import com.misanix.supplysecretary.user.bean.PayBankBean;
import com.misanix.supplysecretary.user.bean.PayOtherBean;

public interface IPayView {
    void payByALiSuccess(String s);

    void payByALiFailed(String message);

    void payByWeiXinSuccess(String s);

    void payByWeiXinFailed(String message);

    void payByBankSuccess(PayBankBean.DataBean obj);

    void payByBankFailed(String message);

    //获取支付参数
    void getPayMentParmSuccess(PayOtherBean payOtherBean);

    void getPayMentParmFailed(String message);
}
