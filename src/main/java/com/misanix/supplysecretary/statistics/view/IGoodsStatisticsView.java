/*
 * Receives the rows of one page of goods-sales statistics, or the failure message, from
 * doQueryGoodsStatistic.
 */
package com.misanix.supplysecretary.statistics.view;

import com.misanix.supplysecretary.statistics.model.domain.GoodsStatisticBean;

import java.util.List;

public interface IGoodsStatisticsView extends IStatisticsView {

    void onSuccess(List<GoodsStatisticBean.DataBean.PageDataBean.TableBean> list);

    void onFailed(String errorMessage);

}
