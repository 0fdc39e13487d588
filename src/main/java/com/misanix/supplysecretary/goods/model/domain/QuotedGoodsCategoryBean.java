/*
 * Models a two-level category tree: a StatusEntity plus a list of top-level BackinfoBean
 * categories. Each category holds an ID, a caption, an Orders value and a SelectList of
 * SelectListBean children, which carry their own ID, caption and Order value. All classes are
 * plain mutable holders whose getters return the stored references directly.
 */
package com.misanix.supplysecretary.goods.model.domain;

import com.misanix.supplysecretary.base.StatusEntity;

import java.io.Serializable;
import java.util.List;

public class QuotedGoodsCategoryBean {

    private StatusEntity status;
    private List<BackinfoBean> backinfo;

    public StatusEntity getStatus() {
        return status;
    }

    public void setStatus(StatusEntity status) {
        this.status = status;
    }

    public List<BackinfoBean> getBackinfo() {
        return backinfo;
    }

    public void setBackinfo(List<BackinfoBean> backinfo) {
        this.backinfo = backinfo;
    }

    public static class BackinfoBean {

        private String TGoodsCategoryID;
        private String CategoryCaption;
        private int Orders;
        /**
         * Null until setSelectList runs, and getSelectList returns that same list, so changes made
         * through it alter this bean.
         */
        private List<SelectListBean> SelectList;

        public String getTGoodsCategoryID() {
            return TGoodsCategoryID;
        }

        public void setTGoodsCategoryID(String TGoodsCategoryID) {
            this.TGoodsCategoryID = TGoodsCategoryID;
        }

        public String getCategoryCaption() {
            return CategoryCaption;
        }

        public void setCategoryCaption(String CategoryCaption) {
            this.CategoryCaption = CategoryCaption;
        }

        public int getOrders() {
            return Orders;
        }

        public void setOrders(int Orders) {
            this.Orders = Orders;
        }

        public List<SelectListBean> getSelectList() {
            return SelectList;
        }

        public void setSelectList(List<SelectListBean> SelectList) {
            this.SelectList = SelectList;
        }

        /**
         * Only this innermost class implements Serializable, so a child entry can go through Java
         * serialization on its own while its parent and the outer wrapper cannot.
         */
        public static class SelectListBean implements Serializable {

            private String TGoodsCategoryID;
            private String CategoryCaption;
            /**
             * Named Order here but Orders on the parent, so the accessors differ too: getOrder
             * versus getOrders.
             */
            private int Order;

            public String getTGoodsCategoryID() {
                return TGoodsCategoryID;
            }

            public void setTGoodsCategoryID(String TGoodsCategoryID) {
                this.TGoodsCategoryID = TGoodsCategoryID;
            }

            public String getCategoryCaption() {
                return CategoryCaption;
            }

            public void setCategoryCaption(String CategoryCaption) {
                this.CategoryCaption = CategoryCaption;
            }

            public int getOrder() {
                return Order;
            }

            public void setOrder(int Order) {
                this.Order = Order;
            }
        }
    }
}
