/*
 * Maps the reply listing reconciled bills onto a status block and a data block whose PageData list
 * holds one entry per bill. Every property is a private field with a getter and setter. The status
 * block adds only the 200 check. The per-bill class is the one part that can be serialized, so a
 * single bill can be handed to another screen without its envelope.
 */
package com.misanix.supplysecretary.finance.model.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 已对账账单列表 (Supplier/Bills.ashx). Field names are the payload keys.
 */
public class VeriferListBean {

    /**
     * Both stay null until set. Neither is Serializable, so only single PageDataEntity objects can
     * go into an Intent.
     */
    private StatusEntity Status;
    private DataEntity Data;

    public StatusEntity getStatus() {
        return Status;
    }

    public void setStatus(StatusEntity Status) {
        this.Status = Status;
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * Holds just Code and Message. It is not base.StatusEntity, which uses lower-case keys.
     */
    public static class StatusEntity {
        private int Code;
        private String Message;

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

        public boolean isSuccess() {
            // An unset Code stays 0 and so counts as failure.
            return Code == 200;
        }
    }

    public static class DataEntity {
        /**
         * Stays null unless set.
         */
        private List<PageDataEntity> PageData;

        public List<PageDataEntity> getPageData() {
            return PageData;
        }

        public void setPageData(List<PageDataEntity> PageData) {
            this.PageData = PageData;
        }

        /**
         * One bill; Serializable because it travels to OrderListDetailsActivity as the "bean" extra.
         */
        public static class PageDataEntity implements Serializable {
            /**
             * With no serialVersionUID declared, the id is computed from the class shape, so
             * adding or changing fields here changes it.
             */
            private String BillID;
            private String TimeBilled;
            /**
             * Unset numbers read as 0 for CountDeal and 0.0 for Total.
             */
            private int CountDeal;
            private double Total;

            public String getBillID() {
                return BillID;
            }

            public void setBillID(String BillID) {
                this.BillID = BillID;
            }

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
}
