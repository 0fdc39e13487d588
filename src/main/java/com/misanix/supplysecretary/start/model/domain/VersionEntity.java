package com.misanix.supplysecretary.start.model.domain;

/**
 * Answer of Common/APPUpdate.ashx: the newest version the server offers for this app.
 */
public class VersionEntity {

    private BackinfoBean backinfo;

    public BackinfoBean getBackinfo() {
        return backinfo;
    }

    public void setBackinfo(BackinfoBean backinfo) {
        this.backinfo = backinfo;
    }

    public static class BackinfoBean {
        /**
         * app_version_new : 1.0.1
         * app_is_update : 1
         * app_is_force : 0
         * md5 :
         * app_network_url :
         * app_update_description :
         */
        private String app_version_new;
        /**
         * 1 means an update is offered.
         */
        private int app_is_update;
        /**
         * 1 means the update must be installed before the app can be used.
         */
        private int app_is_force;
        /**
         * md5 and app_network_url can arrive empty, as in the sample above.
         */
        private String md5;
        private String app_network_url;
        private String app_update_description;

        public String getApp_version_new() {
            return app_version_new;
        }

        public void setApp_version_new(String app_version_new) {
            this.app_version_new = app_version_new;
        }

        /**
         * Returns the raw flag. Unlike isForce, callers must compare it to 1 themselves.
         */
        public int getApp_is_update() {
            return app_is_update;
        }

        /**
         * Only exactly 1 forces the update. 0 or any other value lets the user skip it.
         */
        public boolean isForce() {
            return app_is_force == 1;
        }

        public String getMd5() {
            return md5;
        }

        public String getApp_network_url() {
            return app_network_url;
        }

        public String getApp_update_description() {
            return app_update_description;
        }
    }
}
