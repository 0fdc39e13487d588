/*
 * Callback contract for a restaurant order detail request: success delivers the detail data, and
 * failure delivers an error message.
 */
package com.misanix.supplysecretary.order.view;

import com.misanix.supplysecretary.order.bean.RestaurantOrderDetailBean;

public interface IRestaurantOrderdsDetailView extends INewOrderView {

    void onGetRestauantDetailSuccess(RestaurantOrderDetailBean.DataBean data);

    void onGetRestauantDetailFail(String errorMessage);

}
