/*
 * Wraps one int count in an object so it can be posted as a message. The value can still be
 * changed after construction.
 */
package com.misanix.supplysecretary.order.bean;

/**
 * Describe:用于消息传递的实体类
 */
public class DotsEvent {

    private int DotsNum;

    public DotsEvent(int DotsNum) {
        this.DotsNum = DotsNum;
    }

    public int getDotsNum() {
        return DotsNum;
    }

    public void setDotsNum(int dotsNum) {
        DotsNum = dotsNum;
    }
}
