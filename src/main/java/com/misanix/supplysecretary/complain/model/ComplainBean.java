/*
 * Holds the parsed reply to the complaint-list request: a status block saying whether the call
 * succeeded, a paging block and a list of appeal rows. ComplainPresenterImpl parses the raw reply
 * into this type, checks status.code against 200, and on success hands only the backinfo list to
 * the view; pageinfo is carried but not read there. All nested classes are plain holders with no
 * checks, so any field the reply leaves out stays at its Java default (null, 0 or 0.0).
 */
package com.misanix.supplysecretary.complain.model;

import java.util.List;

public class ComplainBean {

    /**
     * Read first by the presenter, where getStatus().getCode() decides between the success and
     * failure callbacks.
     */
    private StatusBean status;
    /**
     * Paging totals for the request; with the sample values, 3 rows at 10 per page fit in 1 page.
     */
    private PageinfoBean pageinfo;
    /**
     * One entry per appeal on the requested page, passed unchanged to the view on success; null if
     * the reply omits it.
     */
    private List<BackinfoBean> backinfo;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public PageinfoBean getPageinfo() {
        return pageinfo;
    }

    public void setPageinfo(PageinfoBean pageinfo) {
        this.pageinfo = pageinfo;
    }

    public List<BackinfoBean> getBackinfo() {
        return backinfo;
    }

    public void setBackinfo(List<BackinfoBean> backinfo) {
        this.backinfo = backinfo;
    }

    /**
     * Request outcome; code 200 is the only value the presenter treats as success, and message is
     * what it reports for any other code.
     */
    public static class StatusBean {
        /**
         * code : 200
         * name : SUCCESS
         * message :
         * request_time : 1521082770
         */

        private int code;
        private String name;
        private String message;
        /**
         * Kept as a String although the sample shows a plain number, so nothing here parses it.
         */
        private String request_time;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getRequest_time() {
            return request_time;
        }

        public void setRequest_time(String request_time) {
            this.request_time = request_time;
        }
    }

    /**
     * Page metadata; pagination matches the page size the presenter always asks for (10).
     */
    public static class PageinfoBean {
        /**
         * allpage : 1
         * thispage : 1
         * pagination : 10
         * alldata : 3
         */

        private int allpage;
        private int thispage;
        private int pagination;
        private int alldata;

        public int getAllpage() {
            return allpage;
        }

        public void setAllpage(int allpage) {
            this.allpage = allpage;
        }

        public int getThispage() {
            return thispage;
        }

        public void setThispage(int thispage) {
            this.thispage = thispage;
        }

        public int getPagination() {
            return pagination;
        }

        public void setPagination(int pagination) {
            this.pagination = pagination;
        }

        public int getAlldata() {
            return alldata;
        }

        public void setAlldata(int alldata) {
            this.alldata = alldata;
        }
    }

    /**
     * Summary row for one appeal, lighter than ComplainDetailBean.BackinfoBean: it has no goods
     * list, and it keeps DealMoney as a double rather than a String.
     */
    public static class BackinfoBean {
        /**
         * TDealAppealID : 26
         * TDealID : 41004
         * DealSN : 180312112404474856631161692
         * DealCount : 1
         * DealMoney : 2.0
         * OperateTime : 1520864644
         * SuccessTime : 1520864645
         * AppealType : 10
         * AppealStatus : 实物不符
         */

        private String TDealAppealID;
        private String TDealID;
        private String DealSN;
        /**
         * Contact fields for both sides of the deal; they are absent from the sample above and
         * stay null when the reply leaves them out.
         */
        private String RestUserName;
        private String RestMobile;
        private String SupplierName;
        private String SupplierMobile;
        /**
         * Whole-deal quantity as an int, whereas DealCount on each goods line in the detail bean
         * is a double.
         */
        private int DealCount;
        /**
         * A double here but a String in the detail bean, so code comparing list and detail values
         * must convert one of them.
         */
        private double DealMoney;
        /**
         * Times are held as Strings, and nothing in this class converts them to dates.
         */
        private String OperateTime;
        private String SuccessTime;
        /**
         * AppealType holds a code such as the sample 10, matching the String appeal_Type the
         * presenter sends; AppealStatus holds readable text rather than a code.
         */
        private String AppealType;
        private String AppealStatus;

        public String getTDealAppealID() {
            return TDealAppealID;
        }

        public void setTDealAppealID(String TDealAppealID) {
            this.TDealAppealID = TDealAppealID;
        }

        public String getTDealID() {
            return TDealID;
        }

        public void setTDealID(String TDealID) {
            this.TDealID = TDealID;
        }

        public String getDealSN() {
            return DealSN;
        }

        /**
         * The parameter differs from the capitalized field only in case, so the unqualified
         * assignment writes the field; giving both the same name would need this. in front.
         */
        public void setDealSN(String dealSN) {
            DealSN = dealSN;
        }

        public String getRestUserName() {
            return RestUserName;
        }

        public void setRestUserName(String restUserName) {
            RestUserName = restUserName;
        }

        public String getRestMobile() {
            return RestMobile;
        }

        public void setRestMobile(String restMobile) {
            RestMobile = restMobile;
        }

        public String getSupplierName() {
            return SupplierName;
        }

        public void setSupplierName(String supplierName) {
            SupplierName = supplierName;
        }

        public String getSupplierMobile() {
            return SupplierMobile;
        }

        public void setSupplierMobile(String supplierMobile) {
            SupplierMobile = supplierMobile;
        }

        public int getDealCount() {
            return DealCount;
        }

        public void setDealCount(int dealCount) {
            DealCount = dealCount;
        }

        public double getDealMoney() {
            return DealMoney;
        }

        public void setDealMoney(double dealMoney) {
            DealMoney = dealMoney;
        }

        public String getOperateTime() {
            return OperateTime;
        }

        public void setOperateTime(String operateTime) {
            OperateTime = operateTime;
        }

        public String getSuccessTime() {
            return SuccessTime;
        }

        public void setSuccessTime(String successTime) {
            SuccessTime = successTime;
        }

        public String getAppealType() {
            return AppealType;
        }

        public void setAppealType(String appealType) {
            AppealType = appealType;
        }

        public String getAppealStatus() {
            return AppealStatus;
        }

        public void setAppealStatus(String appealStatus) {
            AppealStatus = appealStatus;
        }
    }
}
