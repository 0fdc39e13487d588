/*
 * Holds seven int order counts, one per order state named in the field comments, each with a
 * setter and a getter. Every count is 0 until its setter is called. All_Deal_Count is stored as
 * given and is never compared with the sum of the others.
 */
package com.misanix.supplysecretary.order.bean;

/**
 * Describe:订单条目数量
 */
public class OrdersCountBean {
    //    全部
    private int All_Deal_Count;
    //  待验货
    private int ShouldCheck_Deal_Count;
    //   待配送
    private int ShouldDelivery_Deal_Count;
    //  待付款
    private int ShouldPay_Deal_Count;
    //    已完成
    private int Success_Deal_Count;
//    已取消
    private int Cancel_Deal_Count;
//     配送中
    private int Deliverying_Deal_Count;

    /**
     * Setters store each count as is, with no range check, so negative or inconsistent values pass
     * through unchanged.
     */
    public void setAll_Deal_Count(int all_Deal_Count) {
        All_Deal_Count = all_Deal_Count;
    }

    public void setShouldCheck_Deal_Count(int shouldCheck_Deal_Count) {
        ShouldCheck_Deal_Count = shouldCheck_Deal_Count;
    }

    public void setShouldDelivery_Deal_Count(int shouldDelivery_Deal_Count) {
        ShouldDelivery_Deal_Count = shouldDelivery_Deal_Count;
    }

    public void setDeliverying_Deal_Count(int deliverying_Deal_Count) {
        Deliverying_Deal_Count = deliverying_Deal_Count;
    }

    public void setShouldPay_Deal_Count(int shouldPay_Deal_Count) {
        ShouldPay_Deal_Count = shouldPay_Deal_Count;
    }

    public void setSuccess_Deal_Count(int success_Deal_Count) {
        Success_Deal_Count = success_Deal_Count;
    }

    public void setCancel_Deal_Count(int cancel_Deal_Count) {
        Cancel_Deal_Count = cancel_Deal_Count;
    }

    /**
     * Getters return the stored counts as they are; no value is computed or totalled here.
     */
    public int getAll_Deal_Count() {
        return All_Deal_Count;
    }

    public int getShouldCheck_Deal_Count() {
        return ShouldCheck_Deal_Count;
    }

    public int getShouldDelivery_Deal_Count() {
        return ShouldDelivery_Deal_Count;
    }

    public int getDeliverying_Deal_Count() {
        return Deliverying_Deal_Count;
    }

    public int getShouldPay_Deal_Count() {
        return ShouldPay_Deal_Count;
    }

    public int getSuccess_Deal_Count() {
        return Success_Deal_Count;
    }

    public int getCancel_Deal_Count() {
        return Cancel_Deal_Count;
    }
}
