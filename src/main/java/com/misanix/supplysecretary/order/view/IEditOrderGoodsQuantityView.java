/*
 * Callback contract for editing an order's goods quantity: success carries the edit result and a
 * restaurant order detail, and failure carries an error message.
 */
package com.misanix.supplysecretary.order.view;

import com.misanix.supplysecretary.order.bean.EditGoodsOrderBean;
import com.misanix.supplysecretary.order.bean.RestaurantOrderDetailBean;

public interface IEditOrderGoodsQuantityView extends INewOrderView {
    void onEditOrderGoodsQuantitySuccess(EditGoodsOrderBean.DataBean data, RestaurantOrderDetailBean.DataBean editData);

    void onEditOrderGoodsQuantityFail(String errorMessage);
}
