/*
 * Callback contract for loading restaurant orders: success delivers the list of page entries, and
 * failure delivers an error message.
 */
package com.misanix.supplysecretary.order.view;

import com.misanix.supplysecretary.order.bean.RestaurantOrderListBean;

import java.util.List;

public interface IRestaurantOrderdsView extends INewOrderView {

    void onGetRestaurantOrderSuccess(List<RestaurantOrderListBean.DataBean.PageDataBean> pageData);

    void onGetRestaurantOrderFail(String errorMessage);

}
