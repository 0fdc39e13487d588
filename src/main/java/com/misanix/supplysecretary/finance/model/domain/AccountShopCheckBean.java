/*
 * Carries one confirmed deal line as six public String fields, which can be read either directly
 * or through the matching getters and setters. Because it is Serializable and holds only Strings,
 * instances serialize without custom code.
 */
package com.misanix.supplysecretary.finance.model.domain;

import java.io.Serializable;

/**
 * 对账单确认
 *
 */
public class AccountShopCheckBean implements Serializable{

    /**
     * A public field, so direct writes bypass setDeal_avegemoney, and any check placed in that
     * setter would not cover them.
     */
    public String deal_avegemoney;


    public String getDeal_avegemoney() {
        return deal_avegemoney;
    }

    public void setDeal_avegemoney(String deal_avegemoney) {
        this.deal_avegemoney = deal_avegemoney;
    }

    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public String getDeal_sn() {
        return deal_sn;
    }

    public void setDeal_sn(String deal_sn) {
        this.deal_sn = deal_sn;
    }

    public String getDeal_paidmoney() {
        return deal_paidmoney;
    }

    public void setDeal_paidmoney(String deal_paidmoney) {
        this.deal_paidmoney = deal_paidmoney;
    }

    public String getDeal_paidcount() {
        return deal_paidcount;
    }

    public void setDeal_paidcount(String deal_paidcount) {
        this.deal_paidcount = deal_paidcount;
    }

    public String getDeal_paidshop() {
        return deal_paidshop;
    }

    public void setDeal_paidshop(String deal_paidshop) {
        this.deal_paidshop = deal_paidshop;
    }

    /**
     * These five fields are declared after the accessors but work the same way as deal_avegemoney.
     * All are Strings, so money and counts need parsing before any arithmetic.
     */
    public String deal_time;
    public String deal_sn ;
    public String deal_paidmoney;
    public String deal_paidcount;
    public String deal_paidshop;

    public AccountShopCheckBean(){
    	
    }

}
