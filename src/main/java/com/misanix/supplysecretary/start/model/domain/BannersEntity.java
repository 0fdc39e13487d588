/*
 * Read-only holder for the home banner reply: status plus a list of banners, each carrying only a
 * picture address. Nothing here sets the fields, so they stay null unless the reply reader fills
 * them.
 */
package com.misanix.supplysecretary.start.model.domain;

import com.misanix.supplysecretary.base.StatusEntity;

import java.util.List;

/**
 * Answer of Supplier/Index/Banner.ashx: the banner pictures of the home page.
 */
public class BannersEntity {

    private StatusEntity status;
    private BackinfoBean backinfo;

    public StatusEntity getStatus() {
        return status;
    }

    public BackinfoBean getBackinfo() {
        return backinfo;
    }

    public static class BackinfoBean {

        /**
         * Null when the reply has no banners key; no empty list is made here.
         */
        private List<BannersBean> banners;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public static class BannersBean {
            /**
             * picture_url : address of the picture
             */
            private String picture_url;

            public String getPicture_url() {
                return picture_url;
            }
        }
    }
}
