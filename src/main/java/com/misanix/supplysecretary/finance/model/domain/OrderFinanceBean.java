/*
 * Holds one finance order row as seven strings, including the count and the money, so no numeric
 * parsing or validation happens here. Each field is public and also has a getter and setter, and
 * both paths read and write the same field, so a direct field write is seen by the getter.
 */
package com.misanix.supplysecretary.finance.model.domain;

public class OrderFinanceBean {

    /**订单状态：0代发货,3已发货,5待发货-单仓撮合,6已完成,7已完成-单仓撮合*/
   public String DealStatus;
    public String DealSN;
    public String RestaurantName;
    public String DealCount;
    /**
     * Money is kept as text; summing or formatting it is left to whoever reads it, and a null
     * stays null.
     */
    public String DealMoney;
    public String FinishTime;
    public String FinishDate;

    /**
     * Because the status is a String, tests against the codes listed above must compare text, e.g.
     * "3".equals(getDealStatus()), not ==.
     */
    public String getDealStatus() {
        return DealStatus;
    }

    /**
     * The parameter differs from the field only by its first letter's case, which is why the
     * assignment needs no this prefix.
     */
    public void setDealStatus(String dealStatus) {
        DealStatus = dealStatus;
    }

    public String getDealSN() {
        return DealSN;
    }

    public void setDealSN(String dealSN) {
        DealSN = dealSN;
    }

    public String getRestaurantName() {
        return RestaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        RestaurantName = restaurantName;
    }

    public String getDealCount() {
        return DealCount;
    }

    public void setDealCount(String dealCount) {
        DealCount = dealCount;
    }

    public String getDealMoney() {
        return DealMoney;
    }

    public void setDealMoney(String dealMoney) {
        DealMoney = dealMoney;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public void setFinishDate(String finishDate) {
        FinishDate = finishDate;
    }
}
