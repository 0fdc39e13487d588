/*
 * Callback contract for the order count: success delivers the count data, and failure delivers a
 * message.
 */
package com.misanix.supplysecretary.order.view;

import com.misanix.supplysecretary.order.bean.OrderCount;

public interface IGetOrderdCountView extends INewOrderView {

    void onGetOrderdCountSuccess(OrderCount.DataBean orderCount);

    void onGettOrderdCountFail(String errorMessage);

}
