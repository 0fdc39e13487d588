/*
 * Holds one shop order as eight public string fields, each with a getter and setter over the same
 * field. Counts, money and times are all text, so no arithmetic, parsing or defaulting beyond null
 * happens here, and callers convert values themselves.
 */
package com.misanix.supplysecretary.finance.model.domain;

public class ShopOrderBean {
    public String deal_sn;
    public String deal_state;
    public String deal_hotelname;
    /**
     * Goods count is a String, so sorting or adding counts needs a numeric parse by the caller.
     */
    public String deal_goodcount;
    /**
     * deal_goodmoney and deal_totalcost are stored separately, and neither is computed from the
     * other or from the count.
     */
    public String deal_goodmoney;
    public String deal_totalcost;
    /**
     * deal_operatetime and deal_time are two independent time strings; writing one never changes
     * the other.
     */
    public String deal_operatetime;

    /**
     * These accessors come before the deal_time declaration; Java allows the forward use, so
     * member order does not matter.
     */
    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public String deal_time;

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

    public String getDeal_goodcount() {
        return deal_goodcount;
    }

    public void setDeal_goodcount(String deal_goodcount) {
        this.deal_goodcount = deal_goodcount;
    }

    public String getDeal_goodmoney() {
        return deal_goodmoney;
    }

    public void setDeal_goodmoney(String deal_goodmoney) {
        this.deal_goodmoney = deal_goodmoney;
    }

    public String getDeal_totalcost() {
        return deal_totalcost;
    }

    public void setDeal_totalcost(String deal_totalcost) {
        this.deal_totalcost = deal_totalcost;
    }

    public String getDeal_operatetime() {
        return deal_operatetime;
    }

    public void setDeal_operatetime(String deal_operatetime) {
        this.deal_operatetime = deal_operatetime;
    }
}
