/*
 * Holds one paged list response in two parts: a status, whose isSuccess compares Code with 200,
 * and a data section. The data section carries paging figures, an overall TotalCost and a list of
 * rows. Each row has supplier and deal IDs, sale and cost amounts, a user real name, two time
 * strings and a payment type name. Nothing here is computed or checked, and every getter returns
 * what its setter stored, so references stay null and numbers stay 0 until set. A success check
 * through getStatus().isSuccess() therefore needs setStatus to have run first.
 */
package com.misanix.supplysecretary.finance.model.domain;

import java.util.List;

public class NoVeriferListBean {

    /**
     * Null until setStatus is called; isSuccess lives on this nested object, so any success check
     * goes through it.
     */
    private StatusEntity Status;
    /**
     * Null until setData is called; it groups the paging figures, the overall TotalCost and the
     * row list.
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
     * Result code and text; the only interpretation of the code is the check against 200 in
     * isSuccess, and other codes get no meaning here.
     */
    public static class StatusEntity {
        /**
         * Code : 200
         * Message : 成功
         */

        private int Code;
        /**
         * Stored unchanged and ignored by isSuccess, so a Code of 200 counts as success whatever
         * this text says.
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

        /**
         * True only for an exact 200, e.g. 200 gives true and 500 gives false; a Code that was
         * never set stays 0 and gives false, so an unfilled status reads as failure.
         */
        public boolean isSuccess(){
            return Code == 200;
        }
    }

    /**
     * TotalCost here is a separate field from each row's TotalCost and is never recomputed from
     * PageData, so the two hold whatever was set and can differ.
     */
    public static class DataEntity {

        private PageArgsEntity PageArgs;
        /**
         * Defaults to 0.0; as a double it cannot hold every decimal amount exactly (0.1 + 0.2 is
         * not 0.3), so exact-cent comparisons need rounding by the caller.
         */
        private double TotalCost;
        /**
         * Null until setPageData; the setter keeps the given list reference, so later changes to
         * that list show through getPageData.
         */
        private List<PageDataEntity> PageData;

        public double getTotalCost() {
            return TotalCost;
        }

        public void setTotalCost(double TotalCost) {
            this.TotalCost = TotalCost;
        }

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
         * Paging figures are stored exactly as given; nothing ties TotalPages to TotalResults and
         * PageSize, so 41 results at size 20 giving 3 pages is never derived or enforced here.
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
             * The only reference field in the paging block, so it stays null when unset while the
             * four int fields default to 0.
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
         * One row of the list; IDs and times are plain strings with no parsing or format check,
         * and the two money figures are doubles that default to 0.0.
         */
        public static class PageDataEntity {

            private String TSupplierID;
            private String TDealID;
            /**
             * TotalSale and TotalCost are independent values; no margin or difference between them
             * is derived in this class.
             */
            private double TotalSale;
            private double TotalCost;
            private String RealNameTUser;
            /**
             * Both times are kept as text, so ordering or comparing rows by time depends on the
             * string format and not on parsed instants.
             */
            private String OperateTime;
            private String PayFinishTime;
            private String PayTypeName;

            public String getPayTypeName() {
                return PayTypeName;
            }

            public void setPayTypeName(String PayTypeName) {
                this.PayTypeName = PayTypeName;
            }

            public String getTSupplierID() {
                return TSupplierID;
            }

            public void setTSupplierID(String TSupplierID) {
                this.TSupplierID = TSupplierID;
            }

            public String getTDealID() {
                return TDealID;
            }

            public void setTDealID(String TDealID) {
                this.TDealID = TDealID;
            }

            public String getRealNameTUser() {
                return RealNameTUser;
            }

            public void setRealNameTUser(String RealNameTUser) {
                this.RealNameTUser = RealNameTUser;
            }

            public String getOperateTime() {
                return OperateTime;
            }

            public void setOperateTime(String OperateTime) {
                this.OperateTime = OperateTime;
            }

            public String getPayFinishTime() {
                return PayFinishTime;
            }

            public void setPayFinishTime(String PayFinishTime) {
                this.PayFinishTime = PayFinishTime;
            }

            public double getTotalCost() {
                return TotalCost;
            }

            public void setTotalCost(double TotalCost) {
                this.TotalCost = TotalCost;
            }

            public double getTotalSale() {
                return TotalSale;
            }

            public void setTotalSale(double TotalSale) {
                this.TotalSale = TotalSale;
            }
        }
    }
}
