/*
 * Wraps a StatusEntity together with a list of BackinfoBean rows, each row a mutable record of one
 * goods item's IDs, name, image, property, prices, quotation and collection values, category ID
 * and an edit flag. Both levels expose plain getters and setters with no validation. The list is
 * stored and returned as the same reference, so changes made through getBackinfo alter this bean.
 */
package com.misanix.supplysecretary.goods.model.domain;

import com.misanix.supplysecretary.base.StatusEntity;

import java.util.List;

public class QuotedGoodsBean {

    private StatusEntity status;
    private List<BackinfoBean> backinfo;

    public StatusEntity getStatus() {
        return status;
    }

    public void setStatus(StatusEntity status) {
        this.status = status;
    }

    public List<BackinfoBean> getBackinfo() {
        return backinfo;
    }

    public void setBackinfo(List<BackinfoBean> backinfo) {
        this.backinfo = backinfo;
    }

    /**
     * Built by concatenation, so a null status or a null list prints as "null", and the list part
     * comes from the list's own toString, which calls BackinfoBean.toString for each row; with a
     * null status and an empty list the result is QuotedGoodsBean{status=null, backinfo=[]}.
     */
    @Override
    public String toString() {
        return "QuotedGoodsBean{" +
                "status=" + status +
                ", backinfo=" + backinfo +
                '}';
    }

    /**
     * One row per goods item; every field keeps its default (null, 0 or 0.0) until its setter
     * runs.
     */
    public static class BackinfoBean {

        private String TGoodsID;
        private String GoodsName;
        private String GoodsImage;
        private String TGoodsPropertyID;
        private String PropertyCaption;
        private double LastPriceCost;
        private int TodayIsQuotation;
        private double TodayPriceCost;
        private String UnitSale;
        /**
         * TGoodsCollected and is_collect are separate int fields with separate accessors, so
         * setting one leaves the other unchanged.
         */
        private int TGoodsCollected;

        public double getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            GoodsPrice = goodsPrice;
        }

        /**
         * A double held apart from LastPriceCost and TodayPriceCost, and each of the three is read
         * and written on its own.
         */
        private double GoodsPrice;

        public int getIsDefect() {
            return IsDefect;
        }

        public void setIsDefect(int isDefect) {
            IsDefect = isDefect;
        }

        private int IsDefect;
        private int is_collect;

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getTGoodsCollected() {
            return TGoodsCollected;
        }

        public void setTGoodsCollected(int TGoodsCollected) {
            this.TGoodsCollected = TGoodsCollected;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public void setCategoryID(String categoryID) {
            CategoryID = categoryID;
        }

        private String CategoryID;


        public String getTGoodsID() {
            return TGoodsID;
        }

        public void setTGoodsID(String TGoodsID) {
            this.TGoodsID = TGoodsID;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String GoodsImage) {
            this.GoodsImage = GoodsImage;
        }

        public String getTGoodsPropertyID() {
            return TGoodsPropertyID;
        }

        public void setTGoodsPropertyID(String TGoodsPropertyID) {
            this.TGoodsPropertyID = TGoodsPropertyID;
        }

        public String getPropertyCaption() {
            return PropertyCaption;
        }

        public void setPropertyCaption(String PropertyCaption) {
            this.PropertyCaption = PropertyCaption;
        }

        public double getLastPriceCost() {
            return LastPriceCost;
        }

        public void setLastPriceCost(double LastPriceCost) {
            this.LastPriceCost = LastPriceCost;
        }

        public int getTodayIsQuotation() {
            return TodayIsQuotation;
        }

        public void setTodayIsQuotation(int TodayIsQuotation) {
            this.TodayIsQuotation = TodayIsQuotation;
        }

        public double getTodayPriceCost() {
            return TodayPriceCost;
        }

        public void setTodayPriceCost(double TodayPriceCost) {
            this.TodayPriceCost = TodayPriceCost;
        }

        public String getUnitSale() {
            return UnitSale;
        }

        public void setUnitSale(String UnitSale) {
            this.UnitSale = UnitSale;
        }

        /**
         * Prints only nine fields; GoodsPrice, IsDefect, is_collect, TGoodsCollected, CategoryID
         * and isEdit never appear, so a field shows up here only if it is added to this
         * concatenation.
         */
        @Override
        public String toString() {
            return "BackinfoBean{" +
                    "TGoodsID='" + TGoodsID + '\'' +
                    ", GoodsName='" + GoodsName + '\'' +
                    ", GoodsImage='" + GoodsImage + '\'' +
                    ", TGoodsPropertyID='" + TGoodsPropertyID + '\'' +
                    ", PropertyCaption='" + PropertyCaption + '\'' +
                    ", LastPriceCost=" + LastPriceCost +
                    ", TodayIsQuotation=" + TodayIsQuotation +
                    ", TodayPriceCost=" + TodayPriceCost +
                    ", UnitSale='" + UnitSale + '\'' +
                    '}';
        }

        /**
         * setIsEdit and setEdit below both write the same isEdit field, so calling either one has
         * the same effect.
         */
        public void setIsEdit(boolean isEdit) {
            this.isEdit = isEdit;
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        /**
         * False on every new row, and only the two setters above change it.
         */
        private boolean isEdit=false;
    }
}
