/*
 * Holds a response made of a Data payload and a Status. The payload carries a fee, an available
 * amount, four bank-account strings and a list of billing rows. Three of the account-string
 * getters replace null or empty values with "", so display code gets a non-null string. The
 * account-number getter, the list getter, getData and getStatus all return exactly what was set,
 * which may be null.
 */
package com.misanix.supplysecretary.user.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a withdrawal response. The outer class and its nested Data and Status types are
 * Serializable.
 */
public class WithdrawCashInfoBean implements Serializable {

    /**
     * Data : {"CashFee":0,"BankName":"","BankBranch":"","AccountName":"","AccountNum":"","SupplierBills":[{"TimeBilled":"","CountDeal":0,"Total":0}]}
     * Status : {"Code":200,"Message":""}
     */

    private DataBean Data;
    /**
     * Unlike a status getter that substitutes a default, getStatus below returns this field as is,
     * so it is null when no status was set and getStatus().isSuccess() would then throw a
     * NullPointerException.
     */
    private StatusBean Status;

    public StatusBean getStatus() {
        return Status;
    }

    public void setStatus(StatusBean Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        /**
         * CashFee : 0
         * BankName :
         * BankBranch :
         * AccountName :
         * AccountNum :
         * SupplierBills : [{"TimeBilled":"","CountDeal":0,"Total":0}]
         */

        private double CashFee;
        /**
         * Double amounts that read 0.0 until set.
         */
        private double MoneyUseable;
        private String BankName;
        private String BankBranch;
        private String AccountName;
        private String AccountNum;
        private List<SupplierBillsBean> SupplierBills;

        public double getCashFee() {
            return CashFee;
        }

        public void setCashFee(double CashFee) {
            this.CashFee = CashFee;
        }

        public double getMoneyUseable() {
            return MoneyUseable;
        }

        public void setMoneyUseable(double moneyUseable) {
            MoneyUseable = moneyUseable;
        }

        public String getBankName() {
            // TextUtils.isEmpty is true for both null and "", so an unset name and an empty name
            // both come back as "". The next two getters follow the same rule.
            return TextUtils.isEmpty(BankName) ? "" : BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getBankBranch() {
            return TextUtils.isEmpty(BankBranch) ? "" : BankBranch;
        }

        public void setBankBranch(String BankBranch) {
            this.BankBranch = BankBranch;
        }

        public String getAccountName() {
            return TextUtils.isEmpty(AccountName) ? "" : AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public String getAccountNum() {
            // Returned raw, without the "" fallback the three getters above use, so this can be
            // null.
            return AccountNum;
        }

        public void setAccountNum(String AccountNum) {
            this.AccountNum = AccountNum;
        }

        public List<SupplierBillsBean> getSupplierBills() {
            // Returns the stored list reference itself, which may be null. Changes made to the
            // returned list change this bean's data.
            return SupplierBills;
        }

        public void setSupplierBills(List<SupplierBillsBean> SupplierBills) {
            this.SupplierBills = SupplierBills;
        }

        /**
         * One billing row: a string time, an int count and a double total, each returned as
         * stored.
         */
        public static class SupplierBillsBean implements Serializable {
            /**
             * TimeBilled :
             * CountDeal : 0
             * Total : 0
             */

            private String TimeBilled;
            private int CountDeal;
            private double Total;

            public String getTimeBilled() {
                return TimeBilled;
            }

            public void setTimeBilled(String TimeBilled) {
                this.TimeBilled = TimeBilled;
            }

            public int getCountDeal() {
                return CountDeal;
            }

            public void setCountDeal(int CountDeal) {
                this.CountDeal = CountDeal;
            }

            public double getTotal() {
                return Total;
            }

            public void setTotal(double Total) {
                this.Total = Total;
            }
        }
    }

    public static class StatusBean implements Serializable {
        /**
         * Code : 200
         * Message :
         */

        private int Code;
        /**
         * Has no initial value, so getMessage returns null until setMessage is called.
         */
        private String Message;

        /**
         * True only for exactly 200; an unset Code of 0 counts as failure.
         */
        public boolean isSuccess() {
            return Code == 200;
        }

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
