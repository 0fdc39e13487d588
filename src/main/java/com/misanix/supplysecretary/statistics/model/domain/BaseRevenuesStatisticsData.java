/*
 * Holds one time-period row of revenue statistics, pairing the period label with the total
 * outgoing amount for that period. RevenuesStatisticsDomain keeps three lists of these rows, and
 * each field can be read directly or through its getter.
 */
package com.misanix.supplysecretary.statistics.model.domain;

/**
 * @desc : 营收基础数据源
 */
public class BaseRevenuesStatisticsData {
    public String DateDuration;//	string	时间段
    public double TotalCostDuration;// 总出账额

    public double getTotalCostDuration() {
        return TotalCostDuration;
    }

    public void setTotalCostDuration(double totalCostDuration) {
        TotalCostDuration = totalCostDuration;
    }

    public String getDateDuration() {
        return DateDuration;
    }

    public void setDateDuration(String dateDuration) {
        DateDuration = dateDuration;
    }
}
