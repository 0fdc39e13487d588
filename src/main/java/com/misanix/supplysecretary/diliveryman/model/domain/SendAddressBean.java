/*
 * Holds one delivery area as two strings, its display caption and its TAreaID; the presenter
 * receives a list of these when it loads send areas.
 */
package com.misanix.supplysecretary.diliveryman.model.domain;

public class SendAddressBean {

	/**
	 * "AreaCaption"
	 */
	private String AreaCaption;
	/**
	 * "TAreaID"
	 */
	private String TAreaID;

	public String getAreaCaption() {
		return AreaCaption;
	}

	public void setAreaCaption(String areaCaption) {
		AreaCaption = areaCaption;
	}

	public String getTAreaID() {
		return TAreaID;
	}

	public void setTAreaID(String tAreaID) {
		TAreaID = tAreaID;
	}

}
