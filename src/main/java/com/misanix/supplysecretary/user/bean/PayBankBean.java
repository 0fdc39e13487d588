/*
 * Holds a response made of a Data payload of seventeen string parameters and a Status code with a
 * message. getStatus never returns null: when no status was set, it hands back a fresh StatusBean
 * whose isSuccess is false. getData has no such fallback. Only DataBean implements Serializable;
 * the outer class and StatusBean do not, even though Serializable is imported.
 */
package com.misanix.supplysecretary.user.bean;

import java.io.Serializable;

public class PayBankBean {

    /**
     * Data : {"BranchID":"","CoNo":"","BillNo":"","Amount":"","Date":"","ExpireTimeSpan":"","MerchantUrl":"","MerchantPara":"","MerchantCode":"","MerchantRetUrl":"","MerchantRetPara":"","ContractInfo_Key":"","ContractInfo_GoodType":"","ContractInfo_PayerID":"","ContractInfo_PayeeID":"","ContractInfo_ClientIP":"","ContractInfo_Reserved":""}
     * Status : {"Code":200,"Message":""}
     */

    private DataBean Data;
    /**
     * Stays null until setStatus is called; the getter below covers that case and never exposes
     * it.
     */
    private StatusBean Status;

    public StatusBean getStatus() {
        // When Status is null, each call builds a new StatusBean with Code 0 and Message "", so
        // isSuccess() is false and getMessage() is "". The fallback is not stored. As a result,
        // calling setCode on the returned object has no lasting effect, and two calls return
        // different instances.
        return Status == null ? new StatusBean() : Status;
    }

    public void setStatus(StatusBean Status) {
        this.Status = Status;
    }

    /**
     * Unlike getStatus, this returns null when no Data was set.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Every field here is a String, including Amount and Date. Values are stored and returned
     * exactly as given, with no parsing, trimming or empty-string fallback.
     */
    public static class DataBean implements Serializable {
        /**
         * BranchID :
         * CoNo :
         * BillNo :
         * Amount :
         * Date :
         * ExpireTimeSpan :
         * MerchantUrl :
         * MerchantPara :
         * MerchantCode :
         * MerchantRetUrl :
         * MerchantRetPara :
         * ContractInfo_Key :
         * ContractInfo_GoodType :
         * ContractInfo_PayerID :
         * ContractInfo_PayeeID :
         * ContractInfo_ClientIP :
         * ContractInfo_Reserved :
         */

        private String BranchID;
        private String CoNo;
        private String BillNo;
        /**
         * A string, not a number: a value such as "12.50" comes back as the same text, and no
         * numeric check is made.
         */
        private String Amount;
        private String Date;
        private String ExpireTimeSpan;
        private String MerchantUrl;
        private String MerchantPara;
        private String MerchantCode;
        private String MerchantRetUrl;
        private String MerchantRetPara;
        private String ContractInfo_Key;
        private String ContractInfo_GoodType;
        private String ContractInfo_PayerID;
        private String ContractInfo_PayeeID;
        private String ContractInfo_ClientIP;
        private String ContractInfo_Reserved;

        public String getBranchID() {
            return BranchID;
        }

        public void setBranchID(String BranchID) {
            this.BranchID = BranchID;
        }

        public String getCoNo() {
            return CoNo;
        }

        public void setCoNo(String CoNo) {
            this.CoNo = CoNo;
        }

        public String getBillNo() {
            return BillNo;
        }

        public void setBillNo(String BillNo) {
            this.BillNo = BillNo;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getExpireTimeSpan() {
            return ExpireTimeSpan;
        }

        public void setExpireTimeSpan(String ExpireTimeSpan) {
            this.ExpireTimeSpan = ExpireTimeSpan;
        }

        public String getMerchantUrl() {
            return MerchantUrl;
        }

        public void setMerchantUrl(String MerchantUrl) {
            this.MerchantUrl = MerchantUrl;
        }

        public String getMerchantPara() {
            return MerchantPara;
        }

        public void setMerchantPara(String MerchantPara) {
            this.MerchantPara = MerchantPara;
        }

        public String getMerchantCode() {
            return MerchantCode;
        }

        public void setMerchantCode(String MerchantCode) {
            this.MerchantCode = MerchantCode;
        }

        public String getMerchantRetUrl() {
            return MerchantRetUrl;
        }

        public void setMerchantRetUrl(String MerchantRetUrl) {
            this.MerchantRetUrl = MerchantRetUrl;
        }

        public String getMerchantRetPara() {
            return MerchantRetPara;
        }

        public void setMerchantRetPara(String MerchantRetPara) {
            this.MerchantRetPara = MerchantRetPara;
        }

        public String getContractInfo_Key() {
            return ContractInfo_Key;
        }

        public void setContractInfo_Key(String ContractInfo_Key) {
            this.ContractInfo_Key = ContractInfo_Key;
        }

        public String getContractInfo_GoodType() {
            return ContractInfo_GoodType;
        }

        public void setContractInfo_GoodType(String ContractInfo_GoodType) {
            this.ContractInfo_GoodType = ContractInfo_GoodType;
        }

        public String getContractInfo_PayerID() {
            return ContractInfo_PayerID;
        }

        public void setContractInfo_PayerID(String ContractInfo_PayerID) {
            this.ContractInfo_PayerID = ContractInfo_PayerID;
        }

        public String getContractInfo_PayeeID() {
            return ContractInfo_PayeeID;
        }

        public void setContractInfo_PayeeID(String ContractInfo_PayeeID) {
            this.ContractInfo_PayeeID = ContractInfo_PayeeID;
        }

        public String getContractInfo_ClientIP() {
            return ContractInfo_ClientIP;
        }

        public void setContractInfo_ClientIP(String ContractInfo_ClientIP) {
            this.ContractInfo_ClientIP = ContractInfo_ClientIP;
        }

        public String getContractInfo_Reserved() {
            return ContractInfo_Reserved;
        }

        public void setContractInfo_Reserved(String ContractInfo_Reserved) {
            this.ContractInfo_Reserved = ContractInfo_Reserved;
        }
    }

    /**
     * Not Serializable, unlike DataBean.
     */
    public static class StatusBean {
        /**
         * Code : 200
         * Message :
         */

        private int Code;
        /**
         * Starts as "", so getMessage returns "" rather than null unless setMessage(null) is
         * called explicitly.
         */
        private String Message = "";

        /**
         * True only for exactly 200. Any other code, such as 0 from an unset field or 201, counts
         * as failure.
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
