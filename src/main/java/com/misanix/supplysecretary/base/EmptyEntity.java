package com.misanix.supplysecretary.base;

/**
 * 兼容接口只关心状态的返回: {"Status":{"Code":200,"Message":""},"Data":..}
 */
public class EmptyEntity {
    private StatusBean Status;

    public StatusBean getStatus() {
        return Status;
    }

    public void setStatus(StatusBean status) {
        this.Status = status;
    }

    public static class StatusBean {
        private int Code;
        private String Message;

        public boolean isSuccess() {
            return Code == 200;
        }

        public int getCode() {
            return Code;
        }

        public void setCode(int code) {
            this.Code = code;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            this.Message = message;
        }
    }
}
