/*
 * Order list contract: success hands over the list of OrderListBean entries, and failure hands
 * over an error message.
 */
package com.misanix.supplysecretary.order.view;

import com.misanix.supplysecretary.order.bean.OrderListBean;

import java.util.List;

public interface IOrderListView extends IOrderMainView {
    /**
     * @param orderList 订单列表 List<OrderListBean>
     */
    void onGetOrderListSuccess(List<OrderListBean> orderList);

    void onGetOrderListFailed(String errorMessage);
}
