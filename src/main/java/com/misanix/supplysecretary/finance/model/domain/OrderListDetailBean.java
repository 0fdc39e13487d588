/*
 * Holds one paged order-detail response as a status and a data section of paging figures plus a
 * list of rows. Each row carries deal, bill and supplier IDs, a deal SN, a restaurant name, a
 * cost, a finish time and a payment type name. The status check isSuccess compares Code with 200,
 * and all other methods store or return values unchanged. Unlike the other list holders here with
 * a TotalCost in the data section, this one has no overall total, so any total must be summed from
 * the rows' TotalCost by the caller.
 */
package com.misanix.supplysecretary.finance.model.domain;

import java.util.List;

public class OrderListDetailBean {

    /**
     * Null until setStatus; reading getStatus().isSuccess() before it is set fails on the null
     * reference.
     */
    private StatusEntity Status;
    /**
     * Null until setData; a successful status does not by itself make this non-null.
     */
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
     * isSuccess is the only logic here: Code 200 gives true, any other value, including the
     * default 0 of an unset Code, gives false.
     */
    public static class StatusEntity {
        /**
         * Code : 200
         * Message : 成功
         */

        private int Code;
        /**
         * Message has no effect on isSuccess; it is only stored and returned.
         */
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
        public boolean isSuccess(){
            return Code == 200;
        }
    }

    /**
     * Paging plus rows only, with no overall cost field, so a page total comes from adding each
     * row's TotalCost.
     */
    public static class DataEntity {

        private PageArgsEntity PageArgs;
        /**
         * The setter keeps the caller's list reference rather than a copy, and the list stays null
         * when unset, so callers should guard before iterating.
         */
        private List<PageDataEntity> PageData;

        public PageArgsEntity getPageArgs() {
            return PageArgs;
        }

        public void setPageArgs(PageArgsEntity PageArgs) {
            this.PageArgs = PageArgs;
        }

        public List<PageDataEntity> getPageData() {
            return PageData;
        }

        public void setPageData(List<PageDataEntity> PageData) {
            this.PageData = PageData;
        }

        /**
         * Stores the four paging counters and a Tag as given; e.g. 25 results at page size 20
         * should span 2 pages, but that relation is never computed or checked here.
         */
        public static class PageArgsEntity {
            /**
             * TotalResults : 1
             * PageSize : 20
             * TotalPages : 1
             * PageIndex : 0
             * Tag :
             */

            private int TotalResults;
            private int PageSize;
            private int TotalPages;
            private int PageIndex;
            /**
             * Tag is the only paging field without a default value, staying null until set.
             */
            private String Tag;

            public int getPageIndex() {
                return PageIndex;
            }

            public void setPageIndex(int PageIndex) {
                this.PageIndex = PageIndex;
            }

            public int getPageSize() {
                return PageSize;
            }

            public void setPageSize(int PageSize) {
                this.PageSize = PageSize;
            }

            public int getTotalResults() {
                return TotalResults;
            }

            public void setTotalResults(int TotalResults) {
                this.TotalResults = TotalResults;
            }

            public int getTotalPages() {
                return TotalPages;
            }

            public void setTotalPages(int TotalPages) {
                this.TotalPages = TotalPages;
            }

            public String getTag() {
                return Tag;
            }

            public void setTag(String Tag) {
                this.Tag = Tag;
            }
        }

        /**
         * One order row; IDs, the SN and the finish time are strings with no format check, and
         * TotalCost is a double that defaults to 0.0.
         */
        public static class PageDataEntity {

            private String TDealID;
            private String DealSN;
            private String RestaurantName;
            /**
             * Per-row cost; as a double, adding many rows can pick up small rounding error, so
             * displayed totals may need rounding.
             */
            private double TotalCost;
            private String TimeFinish;
            private String BillID;
            private String TSupplierID;

            /**
             * These accessors appear before the PayTypeName declaration below; Java lets methods
             * use a field declared later, so the member order has no effect on behaviour.
             */
            public String getPayTypeName() {
                return PayTypeName;
            }

            public void setPayTypeName(String payTypeName) {
                PayTypeName = payTypeName;
            }

            /**
             * Null until set, like the other string fields of the row.
             */
            private String PayTypeName;
            public String getTDealID() {
                return TDealID;
            }

            public void setTDealID(String TDealID) {
                this.TDealID = TDealID;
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

            public double getTotalCost() {
                return TotalCost;
            }

            public void setTotalCost(double TotalCost) {
                this.TotalCost = TotalCost;
            }

            public String getTimeFinish() {
                return TimeFinish;
            }

            public void setTimeFinish(String TimeFinish) {
                this.TimeFinish = TimeFinish;
            }

            public String getBillID() {
                return BillID;
            }

            public void setBillID(String BillID) {
                this.BillID = BillID;
            }

            public String getTSupplierID() {
                return TSupplierID;
            }

            public void setTSupplierID(String TSupplierID) {
                this.TSupplierID = TSupplierID;
            }
        }
    }
}
