/*
 * Gson model of the standard response whose backinfo is a JSON array, along with its paging
 * fields. isSuccess hands the check to the status object and counts a missing status as failure.
 * backinfo stays a raw JsonArray that the caller maps to its own list.
 */
package com.misanix.supplysecretary.base;

import com.google.gson.JsonArray;

/**
 * 接口统一返回实体,backinfo 为数组: {"status":{..},"backinfo":[..],"pageinfo":{..}}
 * backinfo 保留为 Gson 的 JsonArray,toString() 即其 JSON 文本,调用方再解析成自己的列表。
 */
public class NetResultArrayBean {
    private StatusBean status;
    private JsonArray backinfo;
    private PageinfoBean pageinfo;

    public boolean isSuccess() {
        // A response without a status object counts as a failure instead of throwing.
        return status != null && status.isSuccess();
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public JsonArray getBackinfo() {
        return backinfo;
    }

    public void setBackinfo(JsonArray backinfo) {
        this.backinfo = backinfo;
    }

    public PageinfoBean getPageinfo() {
        return pageinfo;
    }

    public void setPageinfo(PageinfoBean pageinfo) {
        this.pageinfo = pageinfo;
    }

    /**
     * Has the same fields and success rule as StatusEntity and only gives the type a nested name.
     */
    public static class StatusBean extends StatusEntity {
    }

    /**
     * 分页信息: 总页数、当前页、每页条数、总条数
     */
    public static class PageinfoBean {
        /**
         * Gson maps these fields by name, so they must keep the JSON key spelling; a missing key
         * leaves the value at 0.
         */
        private int allpage;
        private int thispage;
        private int pagination;
        private int alldata;

        public int getAllpage() {
            return allpage;
        }

        public void setAllpage(int allpage) {
            this.allpage = allpage;
        }

        public int getThispage() {
            return thispage;
        }

        public void setThispage(int thispage) {
            this.thispage = thispage;
        }

        public int getPagination() {
            return pagination;
        }

        public void setPagination(int pagination) {
            this.pagination = pagination;
        }

        public int getAlldata() {
            return alldata;
        }

        public void setAlldata(int alldata) {
            this.alldata = alldata;
        }
    }
}
