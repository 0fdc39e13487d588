/*
 * Callbacks a view implements to receive a NoVeriferListBean on success or a failure message
 * string.
 */
package com.misanix.supplysecretary.finance.view;

import com.misanix.supplysecretary.finance.model.domain.NoVeriferListBean;

public interface IAccountListView extends IFinanceView {
    void onGetAccountListSuccess(NoVeriferListBean entity);//平台未核销账目

    void onGetAccountListFailed(String msg);

}
