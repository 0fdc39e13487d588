/*
 * Callbacks for loading withdrawal info and for making a withdrawal; only the info success carries
 * data.
 */
package com.misanix.supplysecretary.user.view;

import com.misanix.supplysecretary.user.bean.WithdrawCashInfoBean;

//提现相关View
public interface IWithdrawView extends IUserView {
    void onWithDrawCashInfoSuccess(WithdrawCashInfoBean withdrawCashInfoBean);

    void onWithDrawCashInfoFailed(String message);

    void onWithDrawSuccess();

    void onWithDrawFailed(String message);
}
