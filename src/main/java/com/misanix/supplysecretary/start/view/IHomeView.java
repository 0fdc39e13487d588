/*
 * Callbacks that give the view a fetched order-count bean, or a failure message.
 */
package com.misanix.supplysecretary.start.view;

import com.misanix.supplysecretary.order.bean.OrdersCountBean;

public interface IHomeView extends IStartView{
    void onGetOrderCountSuccess(OrdersCountBean countBean);
    void onGetOrderCountFail(String msg);
}
