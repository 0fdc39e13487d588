/*
 * Holds the combined revenue figures for a searched range: total income, total outgo, total
 * benefit and the average daily benefit, each a double. Each field is public and has a getter and
 * setter, and nothing here computes the benefit from income and outgo.
 */
package com.misanix.supplysecretary.statistics.model.domain;

import java.io.Serializable;

/**
 * @desc : 营收量统计
 */
public class SearchRevenuesStatisticsBean implements Serializable {
    public double TotalIncome;//	总入账额
    public double TotalBenefit;//	总纯收益
    public double AvgBenefit;//	日均纯收益
    /**
     * Unlike the day-level outgo in RevenuesStatisticsDomain, this total is a plain double with no
     * unit attached.
     */
    public double TotalOutgo;

    public double getTotalOutgo() {
        return TotalOutgo;
    }

    public void setTotalOutgo(double totalOutgo) {
        TotalOutgo = totalOutgo;
    }

    public double getTotalIncome() {
        return TotalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        TotalIncome = totalIncome;
    }

    public double getTotalBenefit() {
        return TotalBenefit;
    }

    public void setTotalBenefit(double totalBenefit) {
        TotalBenefit = totalBenefit;
    }

    public double getAvgBenefit() {
        return AvgBenefit;
    }

    public void setAvgBenefit(double avgBenefit) {
        AvgBenefit = avgBenefit;
    }
}
