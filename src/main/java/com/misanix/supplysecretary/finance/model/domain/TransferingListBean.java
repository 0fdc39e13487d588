/*
 * Holds one paged list response for transfers in progress, with the same shape as the transfer
 * list holder: a data section and a status. The data section holds paging figures, an overall
 * TotalCost and rows of cash bill ID, billed and success times, source name, Total and deal count.
 * isSuccess is the only logic, comparing Code with 200. All other methods store or return values
 * unchanged, so no totals or page counts are computed here.
 */
package com.misanix.supplysecretary.finance.model.domain;

import java.util.List;

public class TransferingListBean {

    /**
     * Null until setData; it is not filled in automatically when the status is successful.
     */
    private DataEntity Data;
    /**
     * Null until setStatus, so callers must have it set before calling isSuccess through
     * getStatus.
     */
    private StatusEntity Status;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public StatusEntity getStatus() {
        return Status;
    }

    public void setStatus(StatusEntity Status) {
        this.Status = Status;
    }

    /**
     * Paging, an overall TotalCost and rows; the overall value is never recomputed from the rows'
     * Total fields.
     */
    public static class DataEntity {

        private PageArgsEntity PageArgs;
        /**
         * A double defaulting to 0.0, so an unset total and a true zero look the same.
         */
        private double TotalCost;
        /**
         * Holds the caller's list reference as given, so changes to that list are visible here;
         * the value is null when unset.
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
         * Counters are stored as provided; e.g. 8 results at size 20 fit on 1 page, but that is
         * never computed or checked here.
         */
        public static class PageArgsEntity {
            /**
             * TotalResults : 8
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
             * Tag stays null when unset, while the four ints default to 0.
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
         * One in-progress transfer row; IDs and times are plain strings with no parsing or format
         * check.
         */
        public static class PageDataEntity {

            private String CashBillID;
            private String TimeBilled;
            private String SourceName;
            /**
             * Per-row amount as a double, defaulting to 0.0 and independent of the overall
             * TotalCost.
             */
            private double Total;
            /**
             * Defaults to 0 when unset, the same as a row with no deals.
             */
            private int CountDeal;
            private String TimeSuccess;

            public String getTimeSuccess() {
                return TimeSuccess;
            }

            public void setTimeSuccess(String timeSuccess) {
                TimeSuccess = timeSuccess;
            }

            public int getCountDeal() {
                return CountDeal;
            }

            public void setCountDeal(int countDeal) {
                CountDeal = countDeal;
            }

            public String getCashBillID() {
                return CashBillID;
            }

            public void setCashBillID(String cashBillID) {
                CashBillID = cashBillID;
            }

            public String getTimeBilled() {
                return TimeBilled;
            }

            public void setTimeBilled(String TimeBilled) {
                this.TimeBilled = TimeBilled;
            }

            public String getSourceName() {
                return SourceName;
            }

            public void setSourceName(String SourceName) {
                this.SourceName = SourceName;
            }

            public double getTotal() {
                return Total;
            }

            public void setTotal(double Total) {
                this.Total = Total;
            }

        }
    }

    /**
     * Code 200 alone marks success; any other code, including the default 0, makes isSuccess
     * false.
     */
    public static class StatusEntity {
        /**
         * Code : 200
         * Message : 成功
         */

        private int Code;
        /**
         * Stored alongside the code and not consulted by isSuccess.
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
            return Code==200;
        }
    }
}
