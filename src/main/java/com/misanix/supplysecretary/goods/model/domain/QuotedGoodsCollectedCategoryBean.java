/*
 * Models a status plus a list of first-level categories, each carrying an ID, a caption, an order
 * value, a goods count and a list of second-level children with their own ID, caption and order
 * value. The getters and setters repeat the snake_case field names exactly. Every class is a plain
 * mutable holder with no validation or derived values.
 */
package com.misanix.supplysecretary.goods.model.domain;

import com.misanix.supplysecretary.base.StatusEntity;

import java.io.Serializable;
import java.util.List;

public class QuotedGoodsCollectedCategoryBean {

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

    /**
     * Shapes the same two-level tree as QuotedGoodsCategoryBean.BackinfoBean, but with different
     * field names and an extra goods count, and there is no conversion between the two types.
     */
    public static class BackinfoBean {

        private String first_category_id;
        private String first_category_caption;
        private int first_category_orders;
        /**
         * Held at the first level only; the children carry no count of their own, and nothing here
         * checks this value against the size of the children list.
         */
        private int first_category_goods_count;
        /**
         * Null until set, and the getter returns the stored list itself rather than a copy.
         */
        private List<FirstCategoryChildrensBean> first_category_childrens;

        public String getFirst_category_id() {
            return first_category_id;
        }

        public void setFirst_category_id(String first_category_id) {
            this.first_category_id = first_category_id;
        }

        public String getFirst_category_caption() {
            return first_category_caption;
        }

        public void setFirst_category_caption(String first_category_caption) {
            this.first_category_caption = first_category_caption;
        }

        public int getFirst_category_orders() {
            return first_category_orders;
        }

        public void setFirst_category_orders(int first_category_orders) {
            this.first_category_orders = first_category_orders;
        }

        public int getFirst_category_goods_count() {
            return first_category_goods_count;
        }

        public void setFirst_category_goods_count(int first_category_goods_count) {
            this.first_category_goods_count = first_category_goods_count;
        }

        public List<FirstCategoryChildrensBean> getFirst_category_childrens() {
            return first_category_childrens;
        }

        public void setFirst_category_childrens(List<FirstCategoryChildrensBean> first_category_childrens) {
            this.first_category_childrens = first_category_childrens;
        }

        /**
         * Implements Serializable while its enclosing BackinfoBean and the outer wrapper do not,
         * so only child entries can go through Java serialization on their own.
         */
        public static class FirstCategoryChildrensBean implements Serializable {

            private String second_category_id;
            private String second_category_caption;
            private int second_category_orders;

            public String getSecond_category_id() {
                return second_category_id;
            }

            public void setSecond_category_id(String second_category_id) {
                this.second_category_id = second_category_id;
            }

            public String getSecond_category_caption() {
                return second_category_caption;
            }

            public void setSecond_category_caption(String second_category_caption) {
                this.second_category_caption = second_category_caption;
            }

            public int getSecond_category_orders() {
                return second_category_orders;
            }

            public void setSecond_category_orders(int second_category_orders) {
                this.second_category_orders = second_category_orders;
            }
        }
    }
}
