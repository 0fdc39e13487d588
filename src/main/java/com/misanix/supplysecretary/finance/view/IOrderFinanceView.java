/*
 * Callbacks delivering a list of OrderFinanceBean items on success, or a failure message string
 * otherwise.
 */
package com.misanix.supplysecretary.finance.view;

import com.misanix.supplysecretary.finance.model.domain.OrderFinanceBean;

import java.util.List;

public interface IOrderFinanceView extends IFinanceView {
    void getOrderFinanceListSuccess(List<OrderFinanceBean> entity);
    void getOrderFinanceListFailed(String msg);
}
