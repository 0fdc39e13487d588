/*
 * Response holder that carries only a status object and no payload.
 */
package com.misanix.supplysecretary.base;

/**
 * 接口统一返回实体
 */

public class  NoReturnEntity {
    public void setStatus(StatusEntity status) {
        this.status = status;
    }

    public StatusEntity getStatus() {
        return status;
    }

    private StatusEntity status;
}
