/*
 * Holds one reconciliation's detail: header values for the whole account plus a list of
 * per-restaurant entries of type AccountDetailEntity. The header and the entries both carry
 * CostedBalance, UnCostBalance and PayType, but no code here sums or compares them. Header amounts
 * are therefore whatever was set, not totals of the list. Every accessor is a plain get or set
 * with no checks.
 */
package com.misanix.supplysecretary.finance.model.domain;

import java.util.List;

public class DuiZhangDetailsBean {

    private String AccountSN;
    private String AccountTerm;
    /**
     * An int here, while AccountDetail keeps its type as a String, so moving the value between the
     * two beans needs an explicit conversion.
     */
    private int AccountType;
    /**
     * Money fields are doubles that default to 0.0, so an unset amount reads as zero.
     */
    private double BalanceTotalMoney;
    private String LaunchAccountDate;
    private double ReceiveCash;
    private double ThisShouldBalance;
    private String TSupplierAccountID;
    private double UnCostBalance;
    /**
     * A String here, whereas the rows of AccountOrderListBean use an int code for the same name.
     */
    private String PayType;
    private double CostedBalance;

    /**
     * This field shares its name with the AccountDetail class in the same package. Java prefers a
     * variable over a type of the same name, so a bare AccountDetail in an expression inside this
     * class means this field, and the class must be written with its full package name here.
     */
    private List<AccountDetailEntity> AccountDetail;

    public double getCostedBalance() {
        return CostedBalance;
    }

    public void setCostedBalance(double costedBalance) {
        CostedBalance = costedBalance;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public double getUnCostBalance() {
        return UnCostBalance;
    }

    public void setUnCostBalance(double unCostBalance) {
        UnCostBalance = unCostBalance;
    }

    /**
     * Returns the stored list itself, which is null until set.
     */
    public List<AccountDetailEntity> getAccountDetail() {
        return AccountDetail;
    }

    public void setAccountDetail(List<AccountDetailEntity> AccountDetail) {
        this.AccountDetail = AccountDetail;
    }

    public String getAccountSN() {
        return AccountSN;
    }

    public void setAccountSN(String AccountSN) {
        this.AccountSN = AccountSN;
    }

    public String getAccountTerm() {
        return AccountTerm;
    }

    public void setAccountTerm(String AccountTerm) {
        this.AccountTerm = AccountTerm;
    }

    public int getAccountType() {
        return AccountType;
    }

    public void setAccountType(int AccountType) {
        this.AccountType = AccountType;
    }

    public double getBalanceTotalMoney() {
        return BalanceTotalMoney;
    }

    public void setBalanceTotalMoney(double BalanceTotalMoney) {
        this.BalanceTotalMoney = BalanceTotalMoney;
    }

    public String getLaunchAccountDate() {
        return LaunchAccountDate;
    }

    public void setLaunchAccountDate(String LaunchAccountDate) {
        this.LaunchAccountDate = LaunchAccountDate;
    }

    public double getReceiveCash() {
        return ReceiveCash;
    }

    public void setReceiveCash(double ReceiveCash) {
        this.ReceiveCash = ReceiveCash;
    }

    public double getThisShouldBalance() {
        return ThisShouldBalance;
    }

    public void setThisShouldBalance(double ThisShouldBalance) {
        this.ThisShouldBalance = ThisShouldBalance;
    }

    public String getTSupplierAccountID() {
        return TSupplierAccountID;
    }

    public void setTSupplierAccountID(String TSupplierAccountID) {
        this.TSupplierAccountID = TSupplierAccountID;
    }

    /**
     * One restaurant's line: cost and sale totals, the amount due, costed and uncosted balances,
     * and a payment type. PriceCostTotalMoney, PriceSaleTotalMoney and ShouldBalance are each
     * stored as set, and none is computed from the others.
     */
    public static class AccountDetailEntity {
        private String RestaurantName;
        private double PriceCostTotalMoney;
        private double PriceSaleTotalMoney;
        private String PayType;
        private double ShouldBalance;
        private String RestaurantID;
        private double CostedBalance;
        private double UnCostBalance;
        /**
         * Free text; the class does not restrict its values.
         */
        private String StatusCost;

        public String getStatusCost() {
            return StatusCost;
        }

        public void setStatusCost(String statusCost) {
            StatusCost = statusCost;
        }

        public String getRestaurantID() {
            return RestaurantID;
        }

        public void setRestaurantID(String RestaurantID) {
            this.RestaurantID = RestaurantID;
        }

        public double getCostedBalance() {
            return CostedBalance;
        }

        public void setCostedBalance(double costedBalance) {
            CostedBalance = costedBalance;
        }

        public double getUnCostBalance() {
            return UnCostBalance;
        }

        public void setUnCostBalance(double unCostBalance) {
            UnCostBalance = unCostBalance;
        }

        /**
         * These setters come ahead of their getters, but each get/set pair still reads and writes
         * exactly one field.
         */
        public void setRestaurantName(String RestaurantName) {
            this.RestaurantName = RestaurantName;
        }

        public void setPriceCostTotalMoney(double PriceCostTotalMoney) {
            this.PriceCostTotalMoney = PriceCostTotalMoney;
        }

        public void setPriceSaleTotalMoney(double PriceSaleTotalMoney) {
            this.PriceSaleTotalMoney = PriceSaleTotalMoney;
        }

        public void setPayType(String PayType) {
            this.PayType = PayType;
        }

        public void setShouldBalance(double ShouldBalance) {
            this.ShouldBalance = ShouldBalance;
        }

        public String getRestaurantName() {
            return RestaurantName;
        }

        public double getPriceCostTotalMoney() {
            return PriceCostTotalMoney;
        }

        public double getPriceSaleTotalMoney() {
            return PriceSaleTotalMoney;
        }

        public String getPayType() {
            return PayType;
        }

        public double getShouldBalance() {
            return ShouldBalance;
        }
    }
}
