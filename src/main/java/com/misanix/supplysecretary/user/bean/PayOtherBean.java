/*
 * Holds four string fields, each with a plain getter and setter and no checks; an unset field
 * reads as null.
 */
package com.misanix.supplysecretary.user.bean;

public class PayOtherBean {

    /**
     * MobileTarget :
     * RealNameTarget :
     * TUserIDTarget :
     * UserNameTarget :
     */

    private String MobileTarget;
    private String RealNameTarget;
    private String TUserIDTarget;
    private String UserNameTarget;

    public String getMobileTarget() {
        return MobileTarget;
    }

    /**
     * No "this." is needed because the lowercase parameter differs from the uppercase field;
     * renaming the parameter to match the field would turn this line into a self-assignment.
     */
    public void setMobileTarget(String mobileTarget) {
        MobileTarget = mobileTarget;
    }

    public String getRealNameTarget() {
        return RealNameTarget;
    }

    public void setRealNameTarget(String realNameTarget) {
        RealNameTarget = realNameTarget;
    }

    public String getTUserIDTarget() {
        return TUserIDTarget;
    }

    public void setTUserIDTarget(String TUserIDTarget) {
        this.TUserIDTarget = TUserIDTarget;
    }

    public String getUserNameTarget() {
        return UserNameTarget;
    }

    public void setUserNameTarget(String userNameTarget) {
        UserNameTarget = userNameTarget;
    }
}
