/*
 * Serializable record of one delivery staff member with the fields the server sends, plus a local
 * isCheck selection flag. TAreaID is reachable under two getter names and isCheck has two setters,
 * so each pair reads or writes one shared field.
 */
package com.misanix.supplysecretary.diliveryman.model.domain;

import java.io.Serializable;

public class StaffInfoBean implements Serializable {

	/**
	 * "TSUserID"
	 */
	private String TSUserID;
	/**
	 * "SUserName"
	 */
	private String SUserName;
	/**
	 * "PassWord"
	 */
	private String PassWord;
	/**
	 * "SUserSN"
	 */
	private String SUserSN;
	/**
	 * "SUserPhone"
	 */
	private String SUserPhone;
	/**
	 * "SendArea"
	 */
	private String SendArea;

	/**
	 * Real name; the presenter writes it back here after a successful update, with the other
	 * edited fields.
	 */
	private String SRealName;

	public String getSRealName() {
		return SRealName;
	}

	public void setSRealName(String SRealName) {
		this.SRealName = SRealName;
	}

	/**
	 * "Memo"
	 */
	private String Memo;
	/**
	 * "Longitude"
	 */
	private String Longitude;
	/**
	 * "Dimension"
	 */
	private String Dimension;
	/**
	 * "IsDisable"
	 */
	private int IsDisable;
	/**
	 * "TAreaID",地区编号
	 */
	private String TAreaID;

	/**
	 * 操作时间
	 */
	private String OperateTime;

	/**
	 * Kept as a plain string; no date parsing or formatting happens in this class.
	 */
	private String LastOperateTime;

	public String getOperateTime() {
		return OperateTime;
	}

	public void setOperateTime(String operateTime) {
		OperateTime = operateTime;
	}

	public String getLastOperateTime() {
		return LastOperateTime;
	}

	public void setLastOperateTime(String lastOperateTime) {
		LastOperateTime = lastOperateTime;
	}

	public String getTAreaID() {
		return TAreaID;
	}

	public void setTAreaID(String tAreaID) {
		TAreaID = tAreaID;
	}

	/**
	 * Local-only flag that starts false; toString() does not include it.
	 */
	private boolean isCheck = false;

	public boolean isCheck() {
		return isCheck;
	}

	/**
	 * Does the same as setCheck below; both write isCheck.
	 */
	public void setIsCheck(boolean check) {
		isCheck = check;
	}

	public String getPassWord() {
		return PassWord;
	}

	public void setPassWord(String passWord) {
		PassWord = passWord;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}

	/**
	 * Alias for TAreaID, since there is no separate send-area ID field; this and getTAreaID always
	 * return the same value.
	 */
	public String getSendAreaID() {
		return TAreaID;
	}

	/**
	 * Overwrites TAreaID, exactly like setTAreaID.
	 */
	public void setSendAreaID(String sendAreaID) {
		this.TAreaID = sendAreaID;
	}

	public String getMemo() {
		return Memo;
	}

	public void setMemo(String memo) {
		Memo = memo;
	}

	public String getLongitude() {
		return Longitude;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public String getDimension() {
		return Dimension;
	}

	public void setDimension(String dimension) {
		Dimension = dimension;
	}

	/**
	 * Held as an int; the presenter sends it to the server as a decimal string, e.g. 1 becomes
	 * "1".
	 */
	public int getIsDisable() {
		return IsDisable;
	}

	public void setIsDisable(int isDisable) {
		IsDisable = isDisable;
	}

	public String getTSUserID() {
		return TSUserID;
	}

	public void setTSUserID(String tSUserID) {
		TSUserID = tSUserID;
	}

	public String getSUserName() {
		return SUserName;
	}

	public void setSUserName(String sUserName) {
		SUserName = sUserName;
	}

	public String getSUserSN() {
		return SUserSN;
	}

	public void setSUserSN(String sUserSN) {
		SUserSN = sUserSN;
	}

	public String getSUserPhone() {
		return SUserPhone;
	}

	public void setSUserPhone(String sUserPhone) {
		SUserPhone = sUserPhone;
	}

	public String getSendArea() {
		return SendArea;
	}

	public void setSendArea(String sendArea) {
		SendArea = sendArea;
	}

	@Override
	public String toString() {
		// Leaves out PassWord, SRealName, TAreaID, both time fields and isCheck.
		return "StaffInfoBean [TSUserID=" + TSUserID + ", SUserName="
				+ SUserName + ", SUserSN=" + SUserSN + ", SUserPhone="
				+ SUserPhone + ", SendArea=" + SendArea + ", Memo=" + Memo
				+ ", Longitude=" + Longitude + ", Dimension=" + Dimension
				+ ", IsDisable=" + IsDisable + "]";
	}

}
