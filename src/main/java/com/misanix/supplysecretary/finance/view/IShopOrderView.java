/*
 * Callbacks delivering a list of ShopOrderBean items, or a failure message string, to the view.
 */
package com.misanix.supplysecretary.finance.view;

import com.misanix.supplysecretary.finance.model.domain.ShopOrderBean;

import java.util.List;

public interface IShopOrderView extends IFinanceView {
    void getShopOrderListSuccess(List<ShopOrderBean> entity);
    void getShopOrderListFailed(String msg);
}
