package com.misanix.supplysecretary.order.bean;

/**
 * Reply of EditOrderGoodsQuantity: the status and the changed order line.
 */
public class EditGoodsOrderBean {

    private StatusBean Status;
    private DataBean Data;

    public StatusBean getStatus() {
        return Status;
    }

    public void setStatus(StatusBean Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class StatusBean {
        /**
         * Code is 0 until filled. There is no isSuccess here, so callers compare Code themselves.
         */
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
     * The changed line; the screen recomputes its totals itself and reads nothing from it.
     */
    public static class DataBean {
    }
}
