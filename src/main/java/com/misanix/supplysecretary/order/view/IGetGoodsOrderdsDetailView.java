/*
 * Callback contract for a goods order detail request: success delivers the detail data, and
 * failure delivers a message.
 */
package com.misanix.supplysecretary.order.view;

import com.misanix.supplysecretary.order.bean.GoodsOrderDetailBean;

public interface IGetGoodsOrderdsDetailView extends INewOrderView {

    void onGetGoodsOrderDetailSuccess(GoodsOrderDetailBean.DataBean data);

    void onGetGoodsOrderDetailFail(String errorMessage);

}
