package com.misanix.supplysecretary.statistics.presenter;

public interface IStatisticPresenter {

    /**
     * Requests the latest order statistics; only has an effect when the presenter's view
     * implements IStatisticsDataView.
     */
    void getOrderStatistic();

    void getPurchaseStatistic();

    void getRevenuesStatistic();

    /**
     * 查询订单统计
     * @param startDate 起始时间
     * @param endDate 结束时间
     */
    void doQueryOrderStatistic(String startDate, String endDate);

    /**
     * 查询采购单统计
     *
     * @param startDate 起始时间
     * @param endDate   结束时间
     */
    void doQueryPurchaseStatistic(String startDate, String endDate);


    /**
     * 查询营收统计
     *
     * @param startDate 起始时间
     * @param endDate   结束时间
     */
    void doQueryRevenuesStatistic(String startDate, String endDate);


}
