/*
 * Holds one goods entry's identifiers, name, image, property caption, sale unit, prices and
 * quotation value in mutable private fields. Each field is read and written only through its own
 * getter and setter, with no checks or conversion. The field declarations are scattered between
 * the accessor pairs, but nothing reaches a field except through these methods, so reordering them
 * changes no behavior.
 */
package com.misanix.supplysecretary.goods.model.domain;

public class QuotaGoodsBean {
    private String TGoodsID;
    /**
     * Kept as a String, unlike the double price fields below, so any numeric use needs parsing
     * first.
     */
    private String baojia;

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    private String GoodsName;

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Starts false on every new instance, and only setIsEdit changes it; the getter is named
     * isEdit but the setter is named setIsEdit.
     */
    private boolean isEdit=false;

    public void setIsEdit(boolean edit) {
        isEdit = edit;
    }

    public String getBaojia() {
        return baojia;
    }

    public void setBaojia(String baojia) {
        this.baojia = baojia;
    }

    public String getTGoodsID() {
        return TGoodsID;
    }

    public void setTGoodsID(String TGoodsID) {
        this.TGoodsID = TGoodsID;
    }

    public String getTGoodsPropertyID() {
        return TGoodsPropertyID;
    }

    public void setTGoodsPropertyID(String TGoodsPropertyID) {
        this.TGoodsPropertyID = TGoodsPropertyID;
    }

    private String TGoodsPropertyID;

    public String getPropertyCaption() {
        return PropertyCaption;
    }

    public void setPropertyCaption(String propertyCaption) {
        PropertyCaption = propertyCaption;
    }

    private String PropertyCaption;

    public double getLastPriceCost() {
        return LastPriceCost;
    }

    public void setLastPriceCost(double lastPriceCost) {
        LastPriceCost = lastPriceCost;
    }

    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        GoodsImage = goodsImage;
    }

    public int getTodayIsQuotation() {
        return TodayIsQuotation;
    }

    public void setTodayIsQuotation(int todayIsQuotation) {
        TodayIsQuotation = todayIsQuotation;
    }

    public double getTodayPriceCost() {
        return TodayPriceCost;
    }

    public void setTodayPriceCost(double todayPriceCost) {
        TodayPriceCost = todayPriceCost;
    }


    private double LastPriceCost;
    private String GoodsImage;
    /**
     * An int rather than a boolean, so any int value can be stored here and it defaults to 0.
     */
    private int TodayIsQuotation;
    private double TodayPriceCost;

    public String getUnitSale() {
        return UnitSale;
    }

    public void setUnitSale(String unitSale) {
        UnitSale = unitSale;
    }

    private String UnitSale;
}
