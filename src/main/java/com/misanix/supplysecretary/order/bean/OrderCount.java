/*
 * Plain data holder for the order-count reply. Status carries a numeric code and a message, and
 * Data carries five separate counts, one for each order tab. The class has only getters and
 * setters and checks nothing, so fields that are never set stay at their Java defaults: the ints
 * stay 0 and Status and Data stay null.
 */
package com.misanix.supplysecretary.order.bean;

/**
 * Reply of GetOrderCount: the number of orders in each tab of the order screen.
 */
public class OrderCount {

    /**
     * Null until setStatus runs, so getStatus().getCode() throws on a bean whose Status was never
     * filled.
     */
    private StatusBean Status;
    private DataBean Data;

    public StatusBean getStatus() {
        return Status;
    }

    public void setStatus(StatusBean Status) {
        this.Status = Status;
    }

    /**
     * Returns null if no Data was set; callers must check it before reading any count.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Holds the same Code/Message pair as the other reply beans in this package, but each bean
     * declares its own copy, so they are not interchangeable types.
     */
    public static class StatusBean {
        private int Code;
        private String Message;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }

    /**
     * Each count is an independent int that is never summed or checked here, so a total across
     * tabs has to be computed by the caller.
     */
    public static class DataBean {
        private int CountUnCheck;     //新订单
        private int CountShipping;    //待收货
        private int CountUnpay;       //待付款
        private int CountCompleted;   //已完成
        private int CountCanceled;    //已取消

        public int getCountUnCheck() {
            return CountUnCheck;
        }

        public void setCountUnCheck(int CountUnCheck) {
            this.CountUnCheck = CountUnCheck;
        }

        public int getCountShipping() {
            return CountShipping;
        }

        public void setCountShipping(int CountShipping) {
            this.CountShipping = CountShipping;
        }

        public int getCountUnpay() {
            return CountUnpay;
        }

        public void setCountUnpay(int CountUnpay) {
            this.CountUnpay = CountUnpay;
        }

        public int getCountCompleted() {
            return CountCompleted;
        }

        public void setCountCompleted(int CountCompleted) {
            this.CountCompleted = CountCompleted;
        }

        public int getCountCanceled() {
            return CountCanceled;
        }

        public void setCountCanceled(int CountCanceled) {
            this.CountCanceled = CountCanceled;
        }
    }
}
