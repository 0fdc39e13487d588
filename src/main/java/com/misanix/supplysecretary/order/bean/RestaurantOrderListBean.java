/*
 * Data holders for a paged order list: a status block plus a DataBean carrying paging arguments
 * and one page of order summaries. Nothing here computes or validates anything; counts, money and
 * page numbers are kept exactly as set. Each summary row also carries three booleans, isExpand,
 * isHeader and cb_isCheck, which start false and change only through their setters or, for the two
 * public ones, by direct field writes.
 */
package com.misanix.supplysecretary.order.bean;

import java.util.List;

/**
 * getStatus and getData return null until set; there is no lazy creation as in PrintOrdersBean.
 */
public class RestaurantOrderListBean {

    private StatusBean Status;
    private DataBean Data;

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

    /**
     * Same Code and Message pair as in the other order beans, declared separately.
     */
    public static class StatusBean {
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
    }

    public static class DataBean {
        /**
         * Paging arguments are held alongside the list of rows.
         */
        private PageArgsBean PageArgs;
        private List<PageDataBean> PageData;
        /**
         * TotalPages is stored, not derived, so this class does not keep it in step with
         * TotalResults and PageSize; setting TotalResults 45 with PageSize 20 leaves TotalPages at
         * whatever was set.
         */
        public static class PageArgsBean {
            private int PageIndex;
            private int PageSize;
            private int TotalResults;
            private int TotalPages;
            /**
             * Free-form string, only stored and returned.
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
        public PageArgsBean getPageArgs() {
            return PageArgs;
        }

        public void setPageArgs(PageArgsBean PageArgs) {
            this.PageArgs = PageArgs;
        }

        public List<PageDataBean> getPageData() {
            return PageData;
        }

        public void setPageData(List<PageDataBean> PageData) {
            this.PageData = PageData;
        }

        /**
         * One order summary row in the page.
         */
        public static class PageDataBean {

            /**
             * The isExpand field is also public, so this getter and direct field reads see the
             * same value.
             */
            public boolean isExpand() {
                return isExpand;
            }

            public void setExpand(boolean expand) {
                isExpand = expand;
            }

            /**
             * DealCount, DealMoney and TotalSale are kept as set; nothing here relates DealMoney
             * to TotalSale.
             */
            private int DealCount;
            private double DealMoney;
            private int PayType;
            private double TotalSale;
            private String Date;
            private String TDealID;
            /**
             * The four time fields are unparsed Strings and stay null when never set.
             */
            private String TimeFinished;   //完成时间
            private String TimeCanceled;   //取消时间
            private String TimeReceivedGoods;    //收货时间
            private String TimeShipped;     //发货时间
            private String RealNameRestaurant;
            /**
             * Defaults to false; setExpand and direct assignment both change it.
             */
            public boolean isExpand =false;

            /**
             * Defaults to false and is reachable only through isCb_isCheck and setCb_isCheck.
             */
            private boolean cb_isCheck;
            /**
             * Public like isExpand and false by default, with isHeader and setHeader as wrappers
             * over the same field.
             */
            public boolean isHeader =false;

            public boolean isHeader() {
                return isHeader;
            }

            public void setHeader(boolean header) {
                isHeader = header;
            }

            public boolean isCb_isCheck() {
                return cb_isCheck;
            }

            public void setCb_isCheck(boolean cb_isCheck) {
                this.cb_isCheck = cb_isCheck;
            }

            public String getRealNameRestaurant() {
                return RealNameRestaurant;
            }

            public void setRealNameRestaurant(String RealNameRestaurant) {
                this.RealNameRestaurant = RealNameRestaurant;
            }

            public String getTDealID() {
                return TDealID;
            }

            public void setTDealID(String TDealID) {
                this.TDealID = TDealID;
            }

            public int getDealCount() {
                return DealCount;
            }

            public void setDealCount(int DealCount) {
                this.DealCount = DealCount;
            }

            public double getDealMoney() {
                return DealMoney;
            }

            public void setDealMoney(double DealMoney) {
                this.DealMoney = DealMoney;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }

            public String getTimeFinished() {
                return TimeFinished;
            }

            public void setTimeFinished(String timeFinished) {
                TimeFinished = timeFinished;
            }

            public String getTimeCanceled() {
                return TimeCanceled;
            }

            public void setTimeCanceled(String timeCanceled) {
                TimeCanceled = timeCanceled;
            }

            public String getTimeReceivedGoods() {
                return TimeReceivedGoods;
            }

            public void setTimeReceivedGoods(String timeReceivedGoods) {
                TimeReceivedGoods = timeReceivedGoods;
            }

            public String getTimeShipped() {
                return TimeShipped;
            }

            public void setTimeShipped(String timeShipped) {
                TimeShipped = timeShipped;
            }

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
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
