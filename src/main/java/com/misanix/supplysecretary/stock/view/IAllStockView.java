/*
 * Callbacks through which StockPresenterImpl delivers doGetAllWaitGoods results.
 */
package com.misanix.supplysecretary.stock.view;

import com.misanix.supplysecretary.stock.model.StockBean;

public interface IAllStockView extends IView {
    void onGetAllWaitGoodsSuccess(StockBean stockBean);

    void onGetAllWaitGoodsFailed(String s);
}
