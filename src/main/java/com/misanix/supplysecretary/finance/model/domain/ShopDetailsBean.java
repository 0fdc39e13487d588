/*
 * Holds one shop order's details as public fields with getters and setters. The state is kept
 * twice, as the text deal_state and the int deal_stateInt, and the money, count and time are
 * strings. Nothing is derived or checked, so each getter returns exactly what was last written to
 * its field.
 */
package com.misanix.supplysecretary.finance.model.domain;

public class ShopDetailsBean {
    /**
     * Deal_stateInt 0 待发货，状态3：已发货，11：单仓待发货，12：单仓待退货，13：待退款
     */
    public  String  deal_sn;
    /**
     * deal_state and deal_stateInt are independent; setting one leaves the other as it was, so the
     * caller must keep them in step.
     */
    public  String  deal_state;
    /**
     * An unset int reads as 0, which is also one of the codes listed above, so "never set" and
     * that state look the same to a reader of this field.
     */
    public int deal_stateInt;
    public  String  deal_hotelname;
    public  String  deal_hotelId;
    /**
     * Paid amount as text, with no parsing; a null or malformed value is passed through unchanged.
     */
    public  String  deal_paidmoney;
    public  String  deal_ordercount;

    /**
     * deal_time's accessors come before its declaration; Java allows this, and the getter returns
     * the same public field written directly or through the setter.
     */
    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public  String  deal_time;

    public int getDeal_stateInt() {
        return deal_stateInt;
    }

    public void setDeal_stateInt(int deal_stateInt) {
        this.deal_stateInt = deal_stateInt;
    }

    public String getDeal_sn() {
        return deal_sn;
    }

    public void setDeal_sn(String deal_sn) {
        this.deal_sn = deal_sn;
    }

    public String getDeal_state() {
        return deal_state;
    }

    public void setDeal_state(String deal_state) {
        this.deal_state = deal_state;
    }

    public String getDeal_hotelname() {
        return deal_hotelname;
    }

    public void setDeal_hotelname(String deal_hotelname) {
        this.deal_hotelname = deal_hotelname;
    }

    public String getDeal_hotelId() {
        return deal_hotelId;
    }

    public void setDeal_hotelId(String deal_hotelId) {
        this.deal_hotelId = deal_hotelId;
    }

    public String getDeal_paidmoney() {
        return deal_paidmoney;
    }

    public void setDeal_paidmoney(String deal_paidmoney) {
        this.deal_paidmoney = deal_paidmoney;
    }

    public String getDeal_ordercount() {
        return deal_ordercount;
    }

    public void setDeal_ordercount(String deal_ordercount) {
        this.deal_ordercount = deal_ordercount;
    }
}
