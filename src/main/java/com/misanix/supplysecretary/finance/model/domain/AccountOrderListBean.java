/*
 * Wraps a response that pairs a status with a list of order rows. Each row is a flat holder of
 * deal ids, a restaurant name, amounts, times and a payment type. Unlike AccountListBean it has no
 * paging block, and neither class here is Serializable. No row value is derived from another:
 * totals, costs and counts are all stored as set.
 */
package com.misanix.supplysecretary.finance.model.domain;

import com.misanix.supplysecretary.base.StatusEntity;

import java.util.List;

public class AccountOrderListBean {
    private StatusEntity status;//标准返回值
    /**
     * Null until set, because nothing here creates an empty list.
     */
    private List<BackinfoBean> backinfo;

    public StatusEntity getStatus() {
        return status;
    }

    public void setStatus(StatusEntity status) {
        this.status = status;
    }

    public List<BackinfoBean> getBackinfo() {
        return backinfo;
    }

    public void setBackinfo(List<BackinfoBean> backinfo) {
        this.backinfo = backinfo;
    }

    public static class BackinfoBean {
        private double TotalCost;
        /**
         * An int kept exactly as given. The class attaches no meaning to its values, does not
         * limit them, and leaves it at 0 when it is never set.
         */
        private int IsCanReceiveCash;
        private String DealStateName;
        /**
         * Money values are doubles that default to 0.0. DealCount is a double too, so it can hold
         * a fractional quantity such as 2.5.
         */
        private double MoneyTotal;
        private String DealID;
        private String DealSN;
        private String RestaurantName;
        private double DealMoney;
        private double DealCount;
        /**
         * The three times are raw strings, never parsed, and null until set.
         */
        private String OperateTime;
        private String SendTime;
        private String PayFinishTime;
        /**
         * The payment type is an int code that sits beside PayTypeName. The two are set
         * independently, so nothing keeps the name matching the code.
         */
        private int PayType;
        private String PayTypeName;

        public double getTotalCost() {
            return TotalCost;
        }

        public void setTotalCost(double TotalCost) {
            this.TotalCost = TotalCost;
        }

        public int getIsCanReceiveCash() {
            return IsCanReceiveCash;
        }

        public void setIsCanReceiveCash(int IsCanReceiveCash) {
            this.IsCanReceiveCash = IsCanReceiveCash;
        }

        public String getDealStateName() {
            return DealStateName;
        }

        public void setDealStateName(String DealStateName) {
            this.DealStateName = DealStateName;
        }

        public double getMoneyTotal() {
            return MoneyTotal;
        }

        public void setMoneyTotal(double MoneyTotal) {
            this.MoneyTotal = MoneyTotal;
        }

        public String getDealID() {
            return DealID;
        }

        public void setDealID(String DealID) {
            this.DealID = DealID;
        }

        public String getDealSN() {
            return DealSN;
        }

        public void setDealSN(String DealSN) {
            this.DealSN = DealSN;
        }

        public String getRestaurantName() {
            return RestaurantName;
        }

        public void setRestaurantName(String RestaurantName) {
            this.RestaurantName = RestaurantName;
        }

        public double getDealMoney() {
            return DealMoney;
        }

        public void setDealMoney(double DealMoney) {
            this.DealMoney = DealMoney;
        }

        public double getDealCount() {
            return DealCount;
        }

        public void setDealCount(double DealCount) {
            this.DealCount = DealCount;
        }

        public String getOperateTime() {
            return OperateTime;
        }

        public void setOperateTime(String OperateTime) {
            this.OperateTime = OperateTime;
        }

        public String getSendTime() {
            return SendTime;
        }

        public void setSendTime(String SendTime) {
            this.SendTime = SendTime;
        }

        public String getPayFinishTime() {
            return PayFinishTime;
        }

        public void setPayFinishTime(String PayFinishTime) {
            this.PayFinishTime = PayFinishTime;
        }

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public String getPayTypeName() {
            return PayTypeName;
        }

        public void setPayTypeName(String PayTypeName) {
            this.PayTypeName = PayTypeName;
        }
    }
}
