/*
 * Shipper selection callbacks: success delivers the shipper list and a message, and failure
 * delivers an error message.
 */
package com.misanix.supplysecretary.order.view;

import com.misanix.supplysecretary.order.bean.ShipperBean;

import java.util.List;

public interface IShipperSelectView extends INewOrderView {

    void onConfirmOrderSuccess(List<ShipperBean.DataBean> data, String msg);

    void onConfirmOrderFail(String errorMessage);

}
