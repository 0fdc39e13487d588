/*
 * Read-only holder for the customer ranking reply: status plus backinfo.items, with one row per
 * ranked customer. Only getters exist, and fields stay null unless the reply reader fills them.
 */
package com.misanix.supplysecretary.ranking.model;

import com.misanix.supplysecretary.base.StatusEntity;

import java.util.List;

/**
 * Customer (restaurant) ranking, type restaurant (SaleRank.ashx); field names are the server's keys.
 */
public class RankProductBean {

    private StatusEntity status;
    private BackinfoBean backinfo;

    public StatusEntity getStatus() {
        return status;
    }

    public BackinfoBean getBackinfo() {
        return backinfo;
    }

    public static class BackinfoBean {
        private List<ItemsBean> items;

        /**
         * Returns null if the reply has no items list, so callers must check before iterating.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One ranked row; Orders is the rank shown as text.
         */
        public static class ItemsBean {
            /**
             * Field for field this matches RankGoodsBean.ItemsBean, but the classes are separate,
             * so a change to one reply's shape has to be made in its own bean.
             */
            private String Orders;
            private String Name;
            private String HeadImg;
            private String Money;
            private String Quantity;

            public String getOrders() {
                return Orders;
            }

            public String getName() {
                return Name;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public String getMoney() {
                return Money;
            }

            public String getQuantity() {
                return Quantity;
            }
        }
    }
}
