/*
 * Holds the combined purchase figures for a searched range: the new and total counts, the new
 * share as text and an average count. Each field is public and has a getter and setter.
 */
package com.misanix.supplysecretary.statistics.model.domain;

import java.io.Serializable;

/**
 * @desc : 采购统计右上角综合数据源
 */
public class SearchPurchaseStatisticsBean implements Serializable {
    public int NewCount;
    public int TotalCount;
    /**
     * Text rather than a number, so it cannot be checked against NewCount and TotalCount without
     * parsing.
     */
    public String NewPercent;
    public double AvgCount;

    public int getNewCount() {
        return NewCount;
    }

    public void setNewCount(int newCount) {
        NewCount = newCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public String getNewPercent() {
        return NewPercent;
    }

    public void setNewPercent(String newPercent) {
        NewPercent = newPercent;
    }

    public double getAvgCount() {
        return AvgCount;
    }

    public void setAvgCount(double avgCount) {
        AvgCount = avgCount;
    }
}
