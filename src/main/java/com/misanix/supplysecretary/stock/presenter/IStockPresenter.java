/*
 * Declares the two pending-goods requests, which StockPresenterImpl routes to IStockView and
 * IAllStockView respectively.
 */
package com.misanix.supplysecretary.stock.presenter;

public interface IStockPresenter {
    void doGetWaitGoods(String SupplierId, int pageIndex, int pageSize, String IsYestToday);

    void doGetAllWaitGoods(String SupplierId, int pageIndex, int pageSize, String IsYestToday);
}
