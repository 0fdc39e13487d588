/*
 * Holds the filters of an order search (restaurant name, order number, order-time range and
 * several integer status codes) as a plain serializable object with getter and setter pairs and no
 * logic of its own.
 */
package com.misanix.supplysecretary.order.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding, removing or renaming a field changes it.
 */
public class SearchOrderBean implements Serializable{
    private String RestaurantName;//餐馆名称
        private String DealSN;//订单号
        private String OperateTimeStart;//下单开始时间

    public String getRestaurantName() {
        return RestaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        RestaurantName = restaurantName;
    }

    public String getDealSN() {
        return DealSN;
    }

    public void setDealSN(String dealSN) {
        DealSN = dealSN;
    }

    public int getIsConfirmCount() {
        return IsConfirmCount;
    }

    public void setIsConfirmCount(int isConfirmCount) {
        IsConfirmCount = isConfirmCount;
    }

    public int getIsPay() {
        return IsPay;
    }

    public void setIsPay(int isPay) {
        IsPay = isPay;
    }

    public String getOperateTimeEnd() {
        return OperateTimeEnd;
    }

    public void setOperateTimeEnd(String operateTimeEnd) {
        OperateTimeEnd = operateTimeEnd;
    }

    public String getOperateTimeStart() {
        return OperateTimeStart;
    }

    public void setOperateTimeStart(String operateTimeStart) {
        OperateTimeStart = operateTimeStart;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public int getStatusSale() {
        return StatusSale;
    }

    public void setStatusSale(int statusSale) {
        StatusSale = statusSale;
    }

    /**
     * Left at the int default of 0, unlike the three status filters below, which start at -2.
     */
    private int IsConfirmCount;
        /**
         * Starts at -2, the same default that PayType and StatusSale use to mean every order.
         */
        private int IsPay=-2;
        private String OperateTimeEnd;//下单结束时间
        private int PayType=-2;//-2 whole
        private int StatusSale=-2;//-2：全部订单

}
