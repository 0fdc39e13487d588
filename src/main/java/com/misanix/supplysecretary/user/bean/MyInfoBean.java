/*
 * Holds one account profile as a flat Serializable bag of fields. The fields are strings for
 * identities, contact and image values, doubles for money amounts, and ints for flags and a count.
 * Each field has a matching getter and setter. Nothing is validated or derived: every getter
 * returns exactly what was last set. Unset strings read as null, and unset numbers read as 0 or
 * 0.0.
 */
package com.misanix.supplysecretary.user.bean;

import java.io.Serializable;

public class MyInfoBean implements Serializable {
    private String TAgentID;
    private String TUserID;
    private String UserName;
    private String Mobile;
    private String QQ;
    private String WX;
    private String RealName;
    private String HeadImg;
    private String HeadImgThum;
    /**
     * Money and the other amount fields are doubles, so sums of them can carry binary rounding,
     * such as 0.1 + 0.2 giving 0.30000000000000004.
     */
    private double Money;
    private String TAgentName;
    private String contactsName;
    private String sex;
    private double accountMoney;
    private double sureAccountMoney;
    /**
     * Plain int count with no lower bound enforced; it reads 0 until set.
     */
    private int NewMessageCount;
    /**
     * These three flags are ints, and nothing here limits them to 0 or 1; any int that is set is
     * returned unchanged.
     */
    private int IsNoCheckPayPassWord;
    private int IsReceiveMessage;
    private int IsSetedPayPassWord;
    /**
     * Kept as a raw string; no date parsing or format check happens here.
     */
    private String TimeSettled;
    private double MoneyUseable;
    private double MoneyFrozen;

    public double getMoneyUseable() {
        return MoneyUseable;
    }

    /**
     * The assignment without "this." works only because the parameter begins lowercase and the
     * field begins uppercase. If the parameter were renamed to MoneyUseable, the line would assign
     * the parameter to itself and the field would stay unchanged. The same holds for the other
     * setters written this way.
     */
    public void setMoneyUseable(double moneyUseable) {
        MoneyUseable = moneyUseable;
    }

    public double getMoneyFrozen() {
        return MoneyFrozen;
    }

    public void setMoneyFrozen(double moneyFrozen) {
        MoneyFrozen = moneyFrozen;
    }

    public String getTimeSettled() {
        return TimeSettled;
    }

    public void setTimeSettled(String timeSettled) {
        TimeSettled = timeSettled;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getTAgentName() {
        return TAgentName;
    }

    public void setTAgentName(String TAgentName) {
        this.TAgentName = TAgentName;
    }

    public double getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(double accountMoney) {
        this.accountMoney = accountMoney;
    }

    public double getSureAccountMoney() {
        return sureAccountMoney;
    }

    public void setSureAccountMoney(double sureAccountMoney) {
        this.sureAccountMoney = sureAccountMoney;
    }

    public int getNewMessageCount() {
        return NewMessageCount;
    }

    public void setNewMessageCount(int newMessageCount) {
        NewMessageCount = newMessageCount;
    }

    public int getIsNoCheckPayPassWord() {
        return IsNoCheckPayPassWord;
    }

    public void setIsNoCheckPayPassWord(int isNoCheckPayPassWord) {
        IsNoCheckPayPassWord = isNoCheckPayPassWord;
    }

    public int getIsReceiveMessage() {
        return IsReceiveMessage;
    }

    public void setIsReceiveMessage(int isReceiveMessage) {
        IsReceiveMessage = isReceiveMessage;
    }

    public int getIsSetedPayPassWord() {
        return IsSetedPayPassWord;
    }

    public void setIsSetedPayPassWord(int isSetedPayPassWord) {
        IsSetedPayPassWord = isSetedPayPassWord;
    }

    /**
     * Here the parameter has the same name as the field, so "this." is what makes the assignment
     * reach the field.
     */
    public void setTAgentID(String TAgentID) {
        this.TAgentID = TAgentID;
    }

    public void setTUserID(String TUserID) {
        this.TUserID = TUserID;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public void setWX(String WX) {
        this.WX = WX;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public void setHeadImgThum(String HeadImgThum) {
        this.HeadImgThum = HeadImgThum;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    public String getTAgentID() {
        return TAgentID;
    }

    public String getTUserID() {
        return TUserID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getQQ() {
        return QQ;
    }

    public String getWX() {
        return WX;
    }

    public String getRealName() {
        return RealName;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getHeadImgThum() {
        return HeadImgThum;
    }

    public double getMoney() {
        return Money;
    }
}
