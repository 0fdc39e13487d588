/*
 * Holds one time-period row of purchase statistics: the period label, the number of new purchases
 * in it, and that number's share as ready-made text. PurchaseStatisticsDomain keeps three lists of
 * these rows.
 */
package com.misanix.supplysecretary.statistics.model.domain;

/**
 * @desc :  采购量基础数据源
 */
public class BasePurchaseStaticsData {
    public String DateDuration;//	string	时间段
    /**
     * Because the share is text rather than a number, callers must parse it before doing any
     * arithmetic.
     */
    public String DurationNewPurchasePercent;//	string	时间段新采购量占比(带单位%)
    public int NewPurchaseCount;//	int	时间段新采购量

    public String getDateDuration() {
        return DateDuration;
    }

    public void setDateDuration(String dateDuration) {
        DateDuration = dateDuration;
    }

    public String getDurationNewPurchasePercent() {
        return DurationNewPurchasePercent;
    }

    public void setDurationNewPurchasePercent(String durationNewPurchasePercent) {
        DurationNewPurchasePercent = durationNewPurchasePercent;
    }

    public int getNewPurchaseCount() {
        return NewPurchaseCount;
    }

    public void setNewPurchaseCount(int newPurchaseCount) {
        NewPurchaseCount = newPurchaseCount;
    }
}
