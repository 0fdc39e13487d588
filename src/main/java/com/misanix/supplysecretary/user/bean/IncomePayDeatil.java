/*
 * Read-only holder for one page of income and expense records: a status plus a list of rows. Each
 * row has the trade date, the trade type, the pay type, the amount and the balance. Only getters
 * exist, so the list stays null when nothing fills it.
 */
package com.misanix.supplysecretary.user.bean;

import com.misanix.supplysecretary.base.StatusEntity;

import java.util.List;

/**
 * Answer of Common/IncomePayDetail.ashx: one page of income and expense records.
 */
public class IncomePayDeatil {

    private StatusEntity status;
    private List<BackinfoBean> backinfo;

    public StatusEntity getStatus() {
        return status;
    }

    /**
     * Returns null when the reply lacks backinfo; an empty page and a missing one are not told
     * apart here.
     */
    public List<BackinfoBean> getBackinfo() {
        return backinfo;
    }

    public static class BackinfoBean {
        /**
         * TradeDate : 2017-05-01
         * TradeType : 供应商结算
         * PayType : 余额
         * Money : 100.0
         * Balance : 300.0
         */
        private String TradeDate;
        private String TradeType;
        private String PayType;
        /**
         * Money and Balance are doubles, so string concatenation prints at least one decimal, for
         * example 100 as "100.0".
         */
        private double Money;
        private double Balance;

        public String getTradeDate() {
            return TradeDate;
        }

        public String getTradeType() {
            return TradeType;
        }

        public String getPayType() {
            return PayType;
        }

        public double getMoney() {
            return Money;
        }

        public double getBalance() {
            return Balance;
        }
    }
}
