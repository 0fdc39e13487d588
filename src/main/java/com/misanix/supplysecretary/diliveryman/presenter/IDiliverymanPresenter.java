package com.misanix.supplysecretary.diliveryman.presenter;

import com.misanix.supplysecretary.diliveryman.model.domain.StaffInfoBean;

/**
 * 配送员管理 presenter的接口类
 */
public interface IDiliverymanPresenter {
	/*
	 * 获取配送地址列表
	 */
	public void getSendArea();

	/**
	 * 获取配送员列表
	 * @param index
	 * @param type
	 * @param pageSize
	 */
	public void getPersonList(int index, String type, int pageSize);

	/**
	 * 添加配送员
	 * @param TSUserName
	 * @param TSUserPhone
	 * @param TSUserSN
	 * @param PasswOrd
	 * @param TSUserSendArea
	 * @param Memo
	 * @param IsDisable
	 * @param TAreaID
	 */
	public void addPerson(String TSUserName, String TSUserPhone,
			String TSUserSN, String PasswOrd, String TSUserSendArea,
			String Memo, int IsDisable, String TAreaID);

	/**
	 * 删除配送员
	 * @param bean
	 */
	public void deletePerSon(StaffInfoBean bean);

	/**
	 * 更新配送员
	 * @param userName
	 * @param userPhone
	 * @param userSN
	 * @param userPassWord
	 * @param userSendArea
	 * @param memo
	 * @param isDisable
	 * @param tAreaID
	 * @param bean
	 */
	public void updataPerson(String userName, String userPhone, String userSN,
			String userPassWord, String userSendArea, String memo,
			int isDisable, String tAreaID, StaffInfoBean bean);
}
