/*
 * Callbacks a view implements to receive an AccountOrderListBean on success, or a message string
 * on failure.
 */
package com.misanix.supplysecretary.finance.view;

import com.misanix.supplysecretary.finance.model.domain.AccountOrderListBean;

public interface IAccountOrderView extends IFinanceView {
    void onGetAccountOrderListSuccess(AccountOrderListBean entity);//平台未核销账目--(账目订单)

    void onGetAccountOrderListFailed(String msg);
}
