/*
 * Gson model of the standard response whose backinfo is a single JSON object, kept as a raw
 * JsonObject for the caller to parse; a missing status counts as failure.
 */
package com.misanix.supplysecretary.base;

import com.google.gson.JsonObject;

/**
 * 接口统一返回实体,backinfo 为对象: {"status":{..},"backinfo":{..}}
 * backinfo 保留为 Gson 的 JsonObject,toString() 即其 JSON 文本,调用方再解析成自己的实体。
 */
public class NetResultObjBean {
    private StatusEntity status;
    private JsonObject backinfo;

    public boolean isSuccess() {
        // Checks for null first, so a reply without status gives false instead of throwing.
        return status != null && status.isSuccess();
    }

    public StatusEntity getStatus() {
        return status;
    }

    public void setStatus(StatusEntity status) {
        this.status = status;
    }

    public JsonObject getBackinfo() {
        return backinfo;
    }

    public void setBackinfo(JsonObject backinfo) {
        this.backinfo = backinfo;
    }
}
