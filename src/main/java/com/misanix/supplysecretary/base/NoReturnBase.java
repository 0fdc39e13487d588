/*
 * Gson model of a compatible-endpoint reply that carries only a status code and message, with
 * success meaning code 200.
 */
package com.misanix.supplysecretary.base;

/**
 * 兼容接口无数据返回时的实体: {"Status":{"Code":200,"Message":""}}
 */
public class NoReturnBase {
    /**
     * The capitalised field name matches the JSON key Status, which Gson maps by field name;
     * renaming it leaves the field null.
     */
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
            // Only 200 counts as success; a reply without Code parses as 0 and so counts as a
            // failure.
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
