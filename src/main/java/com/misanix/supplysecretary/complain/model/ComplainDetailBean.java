/*
 * Holds the parsed reply to the single-appeal detail request: the same status block as the list
 * reply plus one backinfo object, describing the appeal, its deal and the goods lines in
 * DetailList. ComplainPresenterImpl.doGetComplainDetail sends the request but hands the raw String
 * reply to the caller's callback, so the receiver does the parsing into this type and the status
 * check itself. All members are plain holders; keys missing from the reply leave fields at null, 0
 * or 0.0.
 */
package com.misanix.supplysecretary.complain.model;

import java.util.List;

public class ComplainDetailBean {

    private StatusBean status;
    /**
     * One appeal per reply, unlike the list in ComplainBean; it is null when the reply omits it,
     * so status should be checked before reading it.
     */
    private BackinfoBean backinfo;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public BackinfoBean getBackinfo() {
        return backinfo;
    }

    public void setBackinfo(BackinfoBean backinfo) {
        this.backinfo = backinfo;
    }

    /**
     * Same fields as ComplainBean.StatusBean, yet a separate type, so a status object from one
     * reply cannot be passed where the other is expected.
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
         * The same String-typed timestamp as in the list reply.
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
     * Full appeal record: the list row's fields plus supplier and restaurant IDs, the deal's own
     * status and times, money as Strings, a memo and the goods lines.
     */
    public static class BackinfoBean {
        /**
         * TDealAppealID : 16
         * TDealID : 27129
         * DealSN : 180222112558687319817716051
         * TSupplierID : 1001
         * TRestaurantID : 1001
         * DealCount : 1
         * OperateTime : 1519527568
         * SuccessTime : 1519527568
         * AppealType : 10
         * AppealStatus : 未到货
         * DealStatus : 待评价
         * DealOperateTime :
         * DealHDTime :
         * DealCancleTime :
         * DetailList : [{"GoodsName":"产品100g / 瓶","UnitPrice":4.68,"Property":"CKG","SellUnit":"BOX","BuyUnit":"BOX","DealCount":1,"ComPrice":470,"VIPPrice":0}]
         */

        private String TDealAppealID;
        private String TDealID;
        private String DealSN;
        private String RestUserName;
        private String RestMobile;
        /**
         * Named SupplierRealName here but SupplierName in the list row, so copying between the two
         * beans field by field needs that rename.
         */
        private String SupplierRealName;
        private String SupplierMobile;
        /**
         * The sample shows these as numbers, but they are held as Strings like the other IDs.
         */
        private String TSupplierID;
        private String TRestaurantID;
        /**
         * Whole-deal quantity as an int; each goods line carries its own DealCount as a double.
         */
        private int DealCount;
        private String OperateTime;
        private String SuccessTime;
        private String AppealType;
        private String AppealStatus;
        /**
         * Readable deal-state text from the reply rather than a numeric code.
         */
        private String DealStatus;
        /**
         * These three deal times are empty in the sample, so readers should expect empty Strings
         * as well as null.
         */
        private String DealOperateTime;
        private String DealHDTime;
        private String DealCancleTime;
        /**
         * Money arrives as Strings here, unlike the double DealMoney in ComplainBean, so any
         * arithmetic needs parsing first and must cope with an empty or missing value.
         */
        private String DealMoney;
        private String DealVIPMoney;
        /**
         * Free text attached to the appeal; not in the sample, so it may be null.
         */
        private String DealAppealMemo;
        /**
         * Goods lines of the deal; the sample has one entry, and the list may be null or empty.
         */
        private List<DetailListBean> DetailList;

        public String getDealMoney() {
            return DealMoney;
        }

        /**
         * The parameter differs from the field only in case, so the unqualified assignment writes
         * the field.
         */
        public void setDealMoney(String dealMoney) {
            DealMoney = dealMoney;
        }

        public String getDealVIPMoney() {
            return DealVIPMoney;
        }

        public void setDealVIPMoney(String dealVIPMoney) {
            DealVIPMoney = dealVIPMoney;
        }

        public String getDealAppealMemo() {
            return DealAppealMemo;
        }

        public void setDealAppealMemo(String dealAppealMemo) {
            DealAppealMemo = dealAppealMemo;
        }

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

        public String getSupplierRealName() {
            return SupplierRealName;
        }

        public void setSupplierRealName(String supplierRealName) {
            SupplierRealName = supplierRealName;
        }

        public String getSupplierMobile() {
            return SupplierMobile;
        }

        public void setSupplierMobile(String supplierMobile) {
            SupplierMobile = supplierMobile;
        }

        public String getTSupplierID() {
            return TSupplierID;
        }

        public void setTSupplierID(String TSupplierID) {
            this.TSupplierID = TSupplierID;
        }

        public String getTRestaurantID() {
            return TRestaurantID;
        }

        public void setTRestaurantID(String TRestaurantID) {
            this.TRestaurantID = TRestaurantID;
        }

        public int getDealCount() {
            return DealCount;
        }

        public void setDealCount(int dealCount) {
            DealCount = dealCount;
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

        public String getDealStatus() {
            return DealStatus;
        }

        public void setDealStatus(String dealStatus) {
            DealStatus = dealStatus;
        }

        public String getDealOperateTime() {
            return DealOperateTime;
        }

        public void setDealOperateTime(String dealOperateTime) {
            DealOperateTime = dealOperateTime;
        }

        public String getDealHDTime() {
            return DealHDTime;
        }

        public void setDealHDTime(String dealHDTime) {
            DealHDTime = dealHDTime;
        }

        public String getDealCancleTime() {
            return DealCancleTime;
        }

        public void setDealCancleTime(String dealCancleTime) {
            DealCancleTime = dealCancleTime;
        }

        public List<DetailListBean> getDetailList() {
            return DetailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            DetailList = detailList;
        }

        /**
         * One goods line of the deal; prices and counts are doubles, so the type allows a
         * fractional quantity such as 0.5.
         */
        public static class DetailListBean {
            /**
             * GoodsName : 产品100g / 瓶
             * UnitPrice : 4.68
             * Property : CKG
             * SellUnit : BOX
             * BuyUnit : BOX
             * DealCount : 1
             * ComPrice : 470
             * VIPPrice : 0
             */

            private String GoodsName;
            private double UnitPrice;
            private String Property;
            private String SellUnit;
            private String BuyUnit;
            /**
             * A double, unlike the int DealCount on the enclosing record.
             */
            private double DealCount;
            /**
             * ComPrice and VIPPrice sit beside UnitPrice (sample 4.68, 470 and 0), and nothing in
             * this class derives one from another or computes a line total.
             */
            private double ComPrice;
            private double VIPPrice;

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String goodsName) {
                GoodsName = goodsName;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                UnitPrice = unitPrice;
            }

            public String getProperty() {
                return Property;
            }

            public void setProperty(String property) {
                Property = property;
            }

            public String getSellUnit() {
                return SellUnit;
            }

            public void setSellUnit(String sellUnit) {
                SellUnit = sellUnit;
            }

            public String getBuyUnit() {
                return BuyUnit;
            }

            public void setBuyUnit(String buyUnit) {
                BuyUnit = buyUnit;
            }

            public double getDealCount() {
                return DealCount;
            }

            public void setDealCount(double dealCount) {
                DealCount = dealCount;
            }

            public double getComPrice() {
                return ComPrice;
            }

            public void setComPrice(double comPrice) {
                ComPrice = comPrice;
            }

            public double getVIPPrice() {
                return VIPPrice;
            }

            /**
             * The parameter has exactly the field's name, so this. is required; without it the
             * assignment would only overwrite the parameter.
             */
            public void setVIPPrice(double VIPPrice) {
                this.VIPPrice = VIPPrice;
            }
        }
    }
}
