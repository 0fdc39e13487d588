/*
 * Holds the parsed reply of the pending-goods request: a status block with a code and a message, a
 * paging block, and a list of goods entries, each carrying its own list of per-restaurant lines.
 * StockPresenterImpl builds it with BasePresenter.fromJson and checks for status code 200 before
 * handing it to a view. The nested beans are plain holders with no logic. toString is the only
 * method that does more than get or set: it turns the goods list into plain text stamped with the
 * current time.
 */
package com.misanix.supplysecretary.stock.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StockBean implements Serializable{

    /**
     * StockPresenterImpl reads this block to decide the outcome: code 200 passes the bean to the
     * success callback, and any other code passes message to the failure callback.
     */
    private StatusBean status;
    private TotalBean total;
    private PageinfoBean pageinfo;
    /**
     * One entry per good; toString walks it in list order.
     */
    private List<BackinfoBean> backinfo;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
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

    public static class StatusBean {

        private int code;
        private String name;
        private String message;
        /**
         * Kept as the raw string from the reply and never parsed here.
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
     * Declares no fields, so it holds no data from the reply.
     */
    public static class TotalBean {
    }

    /**
     * Paging figures for the reply; nothing in this class or in StockPresenterImpl reads them.
     */
    public static class PageinfoBean {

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
     * One good awaiting stock-up. Count and unit are strings, so toString prints them exactly as
     * received, while RestaurantCount is an int.
     */
    public static class BackinfoBean implements Serializable{

        private String PropertyCaption;
        private String GoodName;
        private String GoodCount;
        private String GoodUnitBuy;
        /**
         * Number of restaurants ordering this good, printed by toString; it is stored apart from
         * RestaurantInfoList, and nothing here keeps the two in step.
         */
        private int RestaurantCount;
        private List<RestaurantInfoListBean> RestaurantInfoList;

        public String getPropertyCaption() {
            return PropertyCaption;
        }

        public void setPropertyCaption(String PropertyCaption) {
            this.PropertyCaption = PropertyCaption;
        }

        public String getGoodName() {
            return GoodName;
        }

        public void setGoodName(String GoodName) {
            this.GoodName = GoodName;
        }

        public String getGoodCount() {
            return GoodCount;
        }

        public void setGoodCount(String GoodCount) {
            this.GoodCount = GoodCount;
        }

        public String getGoodUnitBuy() {
            return GoodUnitBuy;
        }

        public void setGoodUnitBuy(String GoodUnitBuy) {
            this.GoodUnitBuy = GoodUnitBuy;
        }

        public int getRestaurantCount() {
            return RestaurantCount;
        }

        public void setRestaurantCount(int RestaurantCount) {
            this.RestaurantCount = RestaurantCount;
        }

        public List<RestaurantInfoListBean> getRestaurantInfoList() {
            return RestaurantInfoList;
        }

        public void setRestaurantInfoList(List<RestaurantInfoListBean> RestaurantInfoList) {
            this.RestaurantInfoList = RestaurantInfoList;
        }

        /**
         * One restaurant's share of the order for the enclosing good; all four values are kept as
         * strings.
         */
        public static class RestaurantInfoListBean implements Serializable {

            private String RestaurantNama;
            private String RestaurantBuyCount;
            private String RestaurantUnitBuy;
            private String RestaurantMes;

            public String getRestaurantNama() {
                return RestaurantNama;
            }

            public void setRestaurantNama(String RestaurantNama) {
                this.RestaurantNama = RestaurantNama;
            }

            public String getRestaurantBuyCount() {
                return RestaurantBuyCount;
            }

            public void setRestaurantBuyCount(String RestaurantBuyCount) {
                this.RestaurantBuyCount = RestaurantBuyCount;
            }

            public String getRestaurantUnitBuy() {
                return RestaurantUnitBuy;
            }

            public void setRestaurantUnitBuy(String RestaurantUnitBuy) {
                this.RestaurantUnitBuy = RestaurantUnitBuy;
            }

            public String getRestaurantMes() {
                return RestaurantMes;
            }

            public void setRestaurantMes(String RestaurantMes) {
                this.RestaurantMes = RestaurantMes;
            }
        }
    }

    @Override
    public String toString() {
        // Produces a header line, a time line, then two lines per good. The nested restaurant
        // lists are not printed.
        StringBuffer sb = new StringBuffer();
        // The pattern holds literal date characters and runs of spaces, which appear in the output
        // as written. SimpleDateFormat uses the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss     ");
        // Stamps the moment toString is called, not the request_time from the reply.
        Date curDate = new Date(System.currentTimeMillis());
        String data = formatter.format(curDate);
        sb.append("备货商品清单:\n");
        sb.append("时间："+data+"\n");
        for (BackinfoBean entity : backinfo){
            sb.append(entity.getGoodName()+"　"+entity.getRestaurantCount()+"家餐馆\n"+"规格:"+entity.getPropertyCaption()+"　X"+entity.getGoodCount()+entity.getGoodUnitBuy()+"\n");
        }

        return sb.toString();
    }
}
