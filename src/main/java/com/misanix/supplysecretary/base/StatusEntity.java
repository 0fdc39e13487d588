/*
 * Holds the status block of an API reply as plain fields with getters and setters. isSuccess
 * reduces the block to a single check of the code against 200, and the other fields are only
 * stored and returned.
 */
package com.misanix.supplysecretary.base;

/**
 * 接口返回的状态部分: {"code":200,"name":"SUCCESS","message":"","request_time":..}
 */
public class StatusEntity {
    private int code;
    private String name;
    private String message;
    private String request_time;

    /**
     * 200 表示请求成功,其他值的原因见 message
     */
    public boolean isSuccess() {
        // Only an exact 200 counts as success. A code that was never set stays at the int default
        // 0 and so reads as failure.
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequest_time() {
        return request_time;
    }

    public void setRequest_time(String request_time) {
        this.request_time = request_time;
    }
}
