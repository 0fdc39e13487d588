/*
 * Holds one per-period row of the purchase summary in PurchaseStatisticsBean: the period label,
 * the new purchase count for that period and that count's share as text. Each field is private and
 * reached only through its getter and setter.
 */
package com.misanix.supplysecretary.statistics.model.domain;

import java.io.Serializable;

/**
 * @desc : 采购量数据源
 */
public class StatisticsData implements Serializable {
    private String DateDuration;
    private int NewPurchaseCountDuration;
    /**
     * The share is a String and is not derived from the count here, so the two values can disagree
     * if they are set separately.
     */
    private String NewPurchaseCountPercentDuration;

    public String getDateDuration() {
        return DateDuration;
    }

    public void setDateDuration(String dateDuration) {
        DateDuration = dateDuration;
    }

    public int getNewPurchaseCountDuration() {
        return NewPurchaseCountDuration;
    }

    public void setNewPurchaseCountDuration(int newPurchaseCountDuration) {
        NewPurchaseCountDuration = newPurchaseCountDuration;
    }

    public String getNewPurchaseCountPercentDuration() {
        return NewPurchaseCountPercentDuration;
    }

    public void setNewPurchaseCountPercentDuration(String newPurchaseCountPercentDuration) {
        NewPurchaseCountPercentDuration = newPurchaseCountPercentDuration;
    }
}
