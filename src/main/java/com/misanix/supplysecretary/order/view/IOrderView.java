/*
 * Paged order list contract: it shows and closes loading, sets the title from an order, a count
 * and the list, fills the list by page, and ends refresh or load-more with a message.
 */
package com.misanix.supplysecretary.order.view;

import com.misanix.supplysecretary.order.bean.OrderListBean;

import java.util.List;

public interface IOrderView extends IOrderMainView {
    void showLoading();

    void closeLoading();

    void setTitle(OrderListBean orderBean, int num, List<OrderListBean> dataList);

    void setXRecyclerView(int page, List<OrderListBean> dataList);

    void setxRecyclerViewrefreshComplete(int page, String showMsg);

    void setxRecyclerViewloadMoreComplete(int page, String showMsg);
}
