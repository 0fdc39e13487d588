/*
 * Callbacks delivering an OrderListDetailBean on success, or a failure message string, to the
 * implementing view.
 */
package com.misanix.supplysecretary.finance.view;

import com.misanix.supplysecretary.finance.model.domain.OrderListDetailBean;

public interface IOrderListDetailsView extends IFinanceView {
    void getOrderListDetailsSuccess(OrderListDetailBean entity);
    void getOrderListDetailsFailed(String msg);
}
