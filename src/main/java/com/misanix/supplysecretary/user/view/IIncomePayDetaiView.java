/*
 * Callbacks for loading income and payment details: success gets the list of BackinfoBean entries,
 * failure a message.
 */
package com.misanix.supplysecretary.user.view;

import com.misanix.supplysecretary.user.bean.IncomePayDeatil;

import java.util.List;

public interface IIncomePayDetaiView extends IUserView {
    void onGetIncomeDetaiSuccess(List<IncomePayDeatil.BackinfoBean> objects);

    void onFail(String message);
}
