/*
 * Callbacks for the latest order, purchase and revenue figures. The presenter issues those
 * requests only when its view implements this interface, and each kind reports success with its
 * own domain object or failure with a message.
 */
package com.misanix.supplysecretary.statistics.view;

import com.misanix.supplysecretary.statistics.model.domain.OrderStatisticsDomain;
import com.misanix.supplysecretary.statistics.model.domain.PurchaseStatisticsDomain;
import com.misanix.supplysecretary.statistics.model.domain.RevenuesStatisticsDomain;

/**
 * 统计页面最新数据
 */

public interface IStatisticsDataView extends IStatisticsView {
    void onGetOrderStatisticSuccess(OrderStatisticsDomain orderStatisticsDomain);

    void onGetOrderStatisticFailed(String errorMessage);

    void onGetPurchaseStatisticSuccess(PurchaseStatisticsDomain purchaseStatisticsDomain);

    void onGetPurchaseStatisticFailed(String errorMessage);

    void onGetRevenuesStatisticSuccess(RevenuesStatisticsDomain revenuesStatisticsDomain);

    void onGetRevenuesStatisticFailed(String errorMessage);

}
