/*
 * Holds one chart point of a statistics series: the period label, the amount for that period and
 * the order count for it. OrderStatisticsBean and RevenuesStatisticsBean both keep lists of this
 * type, so a change here reaches both summaries.
 */
package com.misanix.supplysecretary.statistics.model.domain;

import java.io.Serializable;

public class ChartDataBean implements Serializable {
    private String DateDuration;//	string	时间段
    private double TotalCostDuration;// 时间段出账额
    /**
     * The count is an int while the amount is a double, so code that draws both on one axis must
     * convert the count.
     */
    private int TotalCountDuration;//	int	时间段下单量

    public String getDateDuration() {
        return DateDuration;
    }

    public void setDateDuration(String dateDuration) {
        DateDuration = dateDuration;
    }

    public double getTotalCostDuration() {
        return TotalCostDuration;
    }

    public void setTotalCostDuration(double totalCostDuration) {
        TotalCostDuration = totalCostDuration;
    }

    public int getTotalCountDuration() {
        return TotalCountDuration;
    }

    public void setTotalCountDuration(int totalCountDuration) {
        TotalCountDuration = totalCountDuration;
    }
}
