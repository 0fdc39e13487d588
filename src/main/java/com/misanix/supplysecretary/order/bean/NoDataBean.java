/*
 * Holds only the status of a reply, with Code and Message reached through getters and setters.
 */
package com.misanix.supplysecretary.order.bean;

/**
 * Reply of a compatible-API call that carries no data, only its status block.
 */
public class NoDataBean {

    /**
     * Stays null if the reply has no Status. An unset Code reads as 0.
     */
    private StatusBean Status;

    public StatusBean getStatus() {
        return Status;
    }

    public void setStatus(StatusBean Status) {
        this.Status = Status;
    }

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
}
