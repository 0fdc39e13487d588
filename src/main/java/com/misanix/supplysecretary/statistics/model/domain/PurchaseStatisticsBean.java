/*
 * Holds a purchase statistics summary: new and total purchase counts, the new share as text, and
 * the per-period rows held in a list of the StatisticsData class. Each field is private and has a
 * getter and setter.
 */
package com.misanix.supplysecretary.statistics.model.domain;

import java.io.Serializable;
import java.util.List;

/**
 * @desc : 采购统计
 */
public class PurchaseStatisticsBean implements Serializable {
    private String NewPercent;
    private int NewPurchaseCount;
    private int TotalPurchaseCount;
    /**
     * The field has the same name as its element class. Inside the generic argument the name still
     * resolves to the type, because a type argument is always read as a type.
     */
    private List<StatisticsData> StatisticsData;

    public String getNewPercent() {
        return NewPercent;
    }

    public void setNewPercent(String newPercent) {
        NewPercent = newPercent;
    }

    public int getNewPurchaseCount() {
        return NewPurchaseCount;
    }

    public void setNewPurchaseCount(int newPurchaseCount) {
        NewPurchaseCount = newPurchaseCount;
    }

    public int getTotalPurchaseCount() {
        return TotalPurchaseCount;
    }

    public void setTotalPurchaseCount(int totalPurchaseCount) {
        TotalPurchaseCount = totalPurchaseCount;
    }

    public List<StatisticsData> getStatisticsData() {
        return StatisticsData;
    }

    public void setStatisticsData(List<StatisticsData> statisticsData) {
        StatisticsData = statisticsData;
    }
}
