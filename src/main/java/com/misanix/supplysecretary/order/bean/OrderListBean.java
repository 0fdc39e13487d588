/*
 * Holds one row of the order list: ids, state names, customer contact, money amounts and several
 * timestamps, each with a plain getter and setter and no checks. Money amounts, the detail-row
 * count and all times are kept as Strings exactly as received. PayType, IsCanReceiveCash and
 * QuantityBuy are ints. Most field names match the keys in the sample record, so renames should
 * stay in step with that data. The class is Serializable, so a row can be stored or handed on as
 * one serialized object.
 */
package com.misanix.supplysecretary.order.bean;

import java.io.Serializable;

/**
 * Describe:全部订单 实体
 */
public class OrderListBean implements Serializable{

    /**
     * DealStateName : 待验货
     * SendTimeName : 4小时内
     * TotalMoney : 178
     * TDealID : 22f0adcbc9c94a58a90d532950cbde6e
     * DealSN : 99151402111346060011
     * OperateTime : 2014/11/2 14:31:34
     * PayTypeTxt : 微信支付
     * QuantityBuy : 商品种类数量
     * MemoSale : 加辣
     * Freight : 9
     * TotalSale:88
     */

    /*    CompleteTime	完成时间

    PayFinishTime	支付完成时间
    ReceiveTime	收货时间

    AuditTime	审核时间
    SendTime	开始配送时间，配送员点击出发的时间

    OperateTime	订单生成时间
	 */
    private String CompleteTime;
    /**
     * Each time field holds text as received; nothing here parses it or checks that the events
     * follow one another.
     */
    private String PayFinishTime;


    private String SendTime;
    private String ReceiveTime;
    private String StatusTitle;
    /**
     * A count kept as a String, so any arithmetic on it needs parsing first.
     */
    private String DealDetailCount;
    /**
     * Int flag; the class attaches no meaning to its values, and it is read and written only
     * through the accessors below.
     */
    private int IsCanReceiveCash;
    private String AuditTime;
    private String CancelTime;
    private String AreaName;
    private String DealStateName;
    private String RestaurantAddress;
    private String RestaurantPhone;
    private String SendTimeName;
    /**
     * TotalMoney, Freight and TotalSale are Strings; nothing here derives one from another or
     * checks that they add up.
     */
    private String TotalMoney;
    private String RealName;
    private String TDealID;
    private String DealSN;
    private String OperateTime;
    private String PayTypeTxt;
    private String MemoSale;
    private String Freight;
    private String TotalSale;
    /**
     * Numeric pay code, stored alongside the PayTypeTxt display text; the two are not kept in sync
     * here.
     */
    private int PayType;
    /**
     * An int count of goods kinds, unlike DealDetailCount, which is kept as text.
     */
    private int QuantityBuy;

    public String getCompleteTime() {
        return CompleteTime;
    }

    public void setCompleteTime(String completeTime) {
        CompleteTime = completeTime;
    }

    public String getPayFinishTime() {
        return PayFinishTime;
    }

    public void setPayFinishTime(String payFinishTime) {
        PayFinishTime = payFinishTime;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public void setAuditTime(String auditTime) {
        AuditTime = auditTime;
    }

    public String getReceiveTime() {
        return ReceiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        ReceiveTime = receiveTime;
    }

    public String getStatusTitle() {
        return StatusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        StatusTitle = statusTitle;
    }

    public String getDealDetailCount() {
        return DealDetailCount;
    }

    public void setDealDetailCount(String dealDetailCount) {
        DealDetailCount = dealDetailCount;
    }

    public int getIsCanReceiveCash() {
        return IsCanReceiveCash;
    }

    /**
     * The parameter name differs from the field, but the value is stored directly.
     */
    public void setIsCanReceiveCash(int isCanRevStatus) {
        IsCanReceiveCash = isCanRevStatus;
    }

    public String getCancelTime() {
        return CancelTime;
    }

    public void setCancelTime(String cancelTime) {
        CancelTime = cancelTime;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getDealStateName() {
        return DealStateName;
    }

    public void setDealStateName(String DealStateName) {
        this.DealStateName = DealStateName;
    }

    public String getRestaurantAddress() {
        return RestaurantAddress;
    }

    public void setRestaurantAddress(String RestaurantAddress) {
        this.RestaurantAddress = RestaurantAddress;
    }

    public String getRestaurantPhone() {
        return RestaurantPhone;
    }

    public void setRestaurantPhone(String RestaurantPhone) {
        this.RestaurantPhone = RestaurantPhone;
    }

    public String getSendTimeName() {
        return SendTimeName;
    }

    public void setSendTimeName(String SendTimeName) {
        this.SendTimeName = SendTimeName;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    /**
     * Reads the type field declared further down, which does not appear among the sample keys.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared after its accessors; field position does not affect behaviour in Java.
     */
    private String type ;

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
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

    public void setDealSN(String DealSN) {
        this.DealSN = DealSN;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String OperateTime) {
        this.OperateTime = OperateTime;
    }

    public String getPayTypeTxt() {
        return PayTypeTxt;
    }

    public void setPayTypeTxt(String PayTypeTxt) {
        this.PayTypeTxt = PayTypeTxt;
    }

    public String getMemoSale() {
        return MemoSale;
    }

    public void setMemoSale(String MemoSale) {
        this.MemoSale = MemoSale;
    }

    public String getFreight() {
        return Freight;
    }

    public void setFreight(String Freight) {
        this.Freight = Freight;
    }

    public int getQuantityBuy() {
        return QuantityBuy;
    }

    public void setQuantityBuy(int QuantityBuy) {
        this.QuantityBuy = QuantityBuy;
    }

    /**
     * Sale total as text, like TotalMoney and Freight.
     */
    public String getTotalSale() {
        return TotalSale;
    }

    public void setTotalSale(String TotalSale) {
        this.TotalSale = TotalSale;
    }
}
