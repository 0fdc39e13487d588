/*
 * Holds one row of five fields: two double amounts and three strings. Each field has a plain
 * getter and setter, and nothing is derived or checked.
 */
package com.misanix.supplysecretary.user.bean;

public class ShouZhiBean {
    /**
     * Balance and Money are doubles that read 0.0 until set; the strings read null.
     */
    private double Balance;
    private double Money;
    private String PayType;
    private String TradeDate;
    private String TradeType;

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getTradeDate() {
        return TradeDate;
    }

    public void setTradeDate(String tradeDate) {
        TradeDate = tradeDate;
    }

    public String getTradeType() {
        return TradeType;
    }

    public void setTradeType(String tradeType) {
        TradeType = tradeType;
    }
}
