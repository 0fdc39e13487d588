/*
 * Holds one combined set of totals across purchases, deals and money: new and total purchase
 * counts, the total deal count, total cost money and total sale deal money. Each field is private
 * and reached only through its getter and setter. No getter computes anything, so each value stays
 * exactly as last set.
 */
package com.misanix.supplysecretary.statistics.model.domain;

import java.io.Serializable;

public class SearchStatisticsBean implements Serializable {
    /**
     * The counts are ints and the money amounts are doubles, so sums of money may show
     * floating-point rounding, such as 0.1 + 0.2 giving 0.30000000000000004.
     */
    private int NewPurchaseCount;
    private double TotalCostMoney;
    private int TotalDealCount;
    private int TotalPurchaseCount;
    private double TotalSaleDealMoney;
    public int getNewPurchaseCount() {
        return NewPurchaseCount;
    }
    public void setNewPurchaseCount(int newPurchaseCount) {
        NewPurchaseCount = newPurchaseCount;
    }
    public double getTotalCostMoney() {
        return TotalCostMoney;
    }
    public void setTotalCostMoney(double totalCostMoney) {
        TotalCostMoney = totalCostMoney;
    }
    public int getTotalDealCount() {
        return TotalDealCount;
    }
    public void setTotalDealCount(int totalDealCount) {
        TotalDealCount = totalDealCount;
    }
    public int getTotalPurchaseCount() {
        return TotalPurchaseCount;
    }
    public void setTotalPurchaseCount(int totalPurchaseCount) {
        TotalPurchaseCount = totalPurchaseCount;
    }
    public double getTotalSaleDealMoney() {
        return TotalSaleDealMoney;
    }
    public void setTotalSaleDealMoney(double totalSaleDealMoney) {
        TotalSaleDealMoney = totalSaleDealMoney;
    }
}
