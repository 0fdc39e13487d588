/*
 * Order search contract: success hands over the matching OrderListBean list, and failure hands
 * over an error message.
 */
package com.misanix.supplysecretary.order.view;

import com.misanix.supplysecretary.order.bean.OrderListBean;

import java.util.List;

public interface ISearchOrderView extends IOrderMainView {
    /**
     * @param orderList 订单List<OrderListBean>
     */
    void getOrderListSuccess(List<OrderListBean> orderList);

    void getOrderListFail(String errorMessage);
}
