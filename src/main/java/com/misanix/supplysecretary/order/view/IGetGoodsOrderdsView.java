/*
 * Callback contract for loading goods orders: success delivers one list of page entries, and
 * failure delivers an error message.
 */
package com.misanix.supplysecretary.order.view;

import com.misanix.supplysecretary.order.bean.GoodsOrderListBean;

import java.util.List;

public interface IGetGoodsOrderdsView extends INewOrderView {

    void onGetGoodsOrderSuccess(List<GoodsOrderListBean.DataBean.PageDataBean> pageData);

    void onGetGoodsOrderFail(String errorMessage);

}
