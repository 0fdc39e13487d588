/*
 * Holds one time-period row of order statistics: the period label plus the deal cost and the deal
 * count for that period. Each value is a public field and also has a getter and setter. The class
 * is Serializable, and OrderStatisticsDomain keeps three lists of these rows.
 */
package com.misanix.supplysecretary.statistics.model.domain;

import java.io.Serializable;

/**
 * @desc :  下单量基础数据源
 */
public class BaseOrderStaticsData implements Serializable {
    public double TotalDealCostDuration;
    public String DateDuration;
    /**
     * The count is a double, not an int, so a fractional value from the source passes through
     * unchanged.
     */
    public double TotalDealCountDuration;

    public String getDateDuration() {
        return DateDuration;
    }

    public void setDateDuration(String dateDuration) {
        DateDuration = dateDuration;
    }

    public double getTotalDealCostDuration() {
        return TotalDealCostDuration;
    }

    public void setTotalDealCostDuration(double totalDealCostDuration) {
        TotalDealCostDuration = totalDealCostDuration;
    }

    public double getTotalDealCountDuration() {
        return TotalDealCountDuration;
    }

    public void setTotalDealCountDuration(double totalDealCountDuration) {
        TotalDealCountDuration = totalDealCountDuration;
    }
}
