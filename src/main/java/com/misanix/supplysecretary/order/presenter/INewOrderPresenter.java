/*
 * Declares the order operations a presenter offers: confirming orders and receipts, editing a line
 * quantity, listing and detailing goods and restaurant orders, fetching print data, sending
 * reminders and counting orders. Every method returns void, so results have to reach the caller
 * some other way, such as view callbacks.
 */
package com.misanix.supplysecretary.order.presenter;

import com.misanix.supplysecretary.order.bean.RestaurantOrderDetailBean;

public interface INewOrderPresenter {

    void doConfirmOrders(String OrderIDs, String ShipperID);

    void doConfirmReceipts(String OrderIDs, String Remark);

    void doEditOrderGoodsQuantity(String OrderDetailID, String Quantity, RestaurantOrderDetailBean.DataBean dataBean);

    void doGetGoodsOrders(int Status, int pageIndex, String requester, boolean isIsAscending);

    void doGetGoodsOrderDetail(String GoodsID);

    void doGetRestaurantOrders(int Status, int pageIndex, int pageSize, String requester, boolean isIsAscending, String dateEnd, String dateStart);

    void doGetRestaurantOrderDetail(String orderId);

    void doGetPrintGoods(int status);

    void doGetPrintOrders(String orderId);

    void doReminds(String OrderID, int RemindType, String Remark);

    void doGetOrderCount();
}
