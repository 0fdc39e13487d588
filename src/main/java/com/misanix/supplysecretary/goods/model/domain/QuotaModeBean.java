/*
 * Bundles a goods ID, a property ID and a quote price, all as Strings. They are set either
 * together through the three-argument constructor or one at a time through the setters.
 */
package com.misanix.supplysecretary.goods.model.domain;

public class QuotaModeBean {
    private String TGoodsID;
    private String TGoodsPropertyID;
    private String QuotePrice;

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

    public String getQuotePrice() {
        return QuotePrice;
    }

    public void setQuotePrice(String QuotePrice) {
        this.QuotePrice = QuotePrice;
    }

    public QuotaModeBean(String TGoodsID, String TGoodsPropertyID, String QuotePrice) {
        this.TGoodsID = TGoodsID;
        this.TGoodsPropertyID = TGoodsPropertyID;
        this.QuotePrice = QuotePrice;
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public QuotaModeBean() {
    }
}
