/*
 * Holds four values plus a string array, with a plain getter and setter for each and no validation
 * or defaults.
 */
package com.misanix.supplysecretary.user.bean;

public class UserInfoBean {
    /**
     * The setter keeps the caller's array reference and the getter returns that same array. A
     * change made through either reference shows up in this bean, and a null array stays null.
     */
    private String[] JPushTags;
    private String JPushAlias;
    private String SecurityKey;
    private String TUserID;
    /**
     * An int that reads 0 until set; no range is enforced.
     */
    private int IsReceiveMessage;

    public int getIsReceiveMessage() {
        return IsReceiveMessage;
    }

    public void setIsReceiveMessage(int isReceiveMessage) {
        IsReceiveMessage = isReceiveMessage;
    }

    public String getJPushAlias() {
        return JPushAlias;
    }

    public void setJPushAlias(String JPushAlias) {
        this.JPushAlias = JPushAlias;
    }

    public String[] getJPushTags() {
        return JPushTags;
    }

    public void setJPushTags(String[] JPushTags) {
        this.JPushTags = JPushTags;
    }

    public String getSecurityKey() {
        return SecurityKey;
    }

    public void setSecurityKey(String securityKey) {
        SecurityKey = securityKey;
    }

    public String getTUserID() {
        return TUserID;
    }

    public void setTUserID(String TUserID) {
        this.TUserID = TUserID;
    }
}
