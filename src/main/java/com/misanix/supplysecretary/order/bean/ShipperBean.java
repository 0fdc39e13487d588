/*
 * Data holder for the shipper list reply. Status gives a code and a message, and Data is a list of
 * shippers, each with an ID, a real name and a mobile number. Nothing here builds or checks the
 * list, so it stays null until setData is called.
 */
package com.misanix.supplysecretary.order.bean;

import java.util.List;

/**
 * Reply of the accept-order call: the shippers the orders can be handed to.
 */
public class ShipperBean {

    private StatusBean Status;
    private List<DataBean> Data;

    public StatusBean getStatus() {
        return Status;
    }

    public void setStatus(StatusBean Status) {
        this.Status = Status;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Declares its own Code/Message pair, separate from the StatusBean types of the other beans in
     * this package.
     */
    public static class StatusBean {
        private int Code;
        private String Message;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }

    /**
     * One shipper; ID is sent back as ShipperID when the user picks him.
     */
    public static class DataBean {
        /**
         * Kept as a String and never parsed, so no numeric form of the ID is assumed anywhere in
         * this class.
         */
        private String ID;
        private String RealName;
        private String Mobile;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }
    }
}
