/*
 * Callbacks delivering a list of ShopDetailsBean items, or a failure message string, to the view.
 */
package com.misanix.supplysecretary.finance.view;

import com.misanix.supplysecretary.finance.model.domain.ShopDetailsBean;

import java.util.List;

public interface IShopDetailsView extends IFinanceView {
    void getShopDetailsListSuccess(List<ShopDetailsBean> entity);
    void getShopDetailsListFailed(String msg);
}
