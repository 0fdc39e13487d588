/*
 * Receives date-range query results. The presenter picks which onQuerySuccess overload runs by the
 * request URL, and every reported failure, including a payload that parses to null, arrives
 * through onQueryFailed.
 */
package com.misanix.supplysecretary.statistics.view;

import com.misanix.supplysecretary.statistics.model.domain.SearchOrderStatisticsBean;
import com.misanix.supplysecretary.statistics.model.domain.SearchPurchaseStatisticsBean;
import com.misanix.supplysecretary.statistics.model.domain.SearchRevenuesStatisticsBean;

public interface IStatisticsQueryView extends IStatisticsView {


    void onQuerySuccess(SearchPurchaseStatisticsBean bean);

    void onQuerySuccess(SearchOrderStatisticsBean bean);

    void onQuerySuccess(SearchRevenuesStatisticsBean bean);

    void onQueryFailed(String errorMessage);

}
