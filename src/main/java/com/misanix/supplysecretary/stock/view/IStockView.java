/*
 * Callbacks through which StockPresenterImpl delivers doGetWaitGoods results.
 */
package com.misanix.supplysecretary.stock.view;

import com.misanix.supplysecretary.stock.model.StockBean;

public interface IStockView extends IView {
    void onGetWaitGoodsSuccess(StockBean stockBean);

    void onGetWaitGoodsFailed(String s);
}
