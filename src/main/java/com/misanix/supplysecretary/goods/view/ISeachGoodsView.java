/*
 * Reports a search request: success gives the raw NetResultArrayBean, failure a message string.
 */
package com.misanix.supplysecretary.goods.view;

import com.misanix.supplysecretary.base.NetResultArrayBean;

public interface ISeachGoodsView extends IGoodsView {

    void onQuotation_ListSuccess(NetResultArrayBean netresult);

    void onQuotation_ListFail(String message);
}
