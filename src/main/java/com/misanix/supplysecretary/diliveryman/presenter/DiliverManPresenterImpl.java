/*
 * Runs the delivery-staff operations (list, add, update, delete, load send areas) by building a
 * parameter map, posting it through a DiliveryManModel, and reporting the outcome back through the
 * view. Each operation first checks that the view passed to the constructor also implements the
 * matching sub-interface, so that one view object decides which operations do anything. Every
 * request carries the cached user ID as TUserID and a port_password generated from a string that
 * starts with that ID. Callbacks parse the reply with fromJson, show a toast on success or on a
 * server error, and pass the result to the view.
 */
package com.misanix.supplysecretary.diliveryman.presenter;

import android.content.Context;

import com.commonslibrary.commons.net.RequestCallBack;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.base.NetResultArrayBean;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.base.Url;
import com.misanix.supplysecretary.diliveryman.model.DiliveryManModel;
import com.misanix.supplysecretary.diliveryman.model.domain.SendAddressBean;
import com.misanix.supplysecretary.diliveryman.model.domain.StaffInfoBean;
import com.misanix.supplysecretary.diliveryman.view.IAddPersonView;
import com.misanix.supplysecretary.diliveryman.view.IDeletePersonView;
import com.misanix.supplysecretary.diliveryman.view.IDiliveryManView;
import com.misanix.supplysecretary.diliveryman.view.IGetSendAreaView;
import com.misanix.supplysecretary.diliveryman.view.IPersonListView;
import com.misanix.supplysecretary.diliveryman.view.IUpdatePersonView;
import com.misanix.supplysecretary.util.JsonUtils;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * 配送员管理 presenter的实现类
 */
public class DiliverManPresenterImpl extends BasePresenter implements
		IDiliverymanPresenter {

	/**
	 * Used only for showing toasts from the callbacks.
	 */
	Context context;
	/**
	 * Cast to one sub-interface per operation; if it implements none of them, every method returns
	 * without posting.
	 */
	IDiliveryManView view;
	/**
	 * Created once in the constructor and shared by all requests.
	 */
	DiliveryManModel model;

	public DiliverManPresenterImpl(Context context, IDiliveryManView view) {
		this.context = context;
		this.view = view;
		model = new DiliveryManModel();
	}

	@Override
	public void updataPerson(String sRealName, String SUserPhone,
			String SUserName, String passWord, String sendArea, String memo,
			int isDisable, String tAreaID, final StaffInfoBean bean) {
		// When the view is not an IUpdatePersonView, nothing is sent and no callback runs.
		if (view instanceof IUpdatePersonView) {
			final IUpdatePersonView updatePersonView = (IUpdatePersonView) view;
			Map<String, Object> map = getNullParameters();
			// The string passed in is user ID + staff ID + new login name, e.g. "12" + "34" + "li"
			// gives "1234li", built from the same staff ID and login name sent below.
			map.put("port_password", generatePortPassword(LocalCacheUtils
					.getInstance().getUserId()
					+ bean.getTSUserID() + SUserName));
			map.put("TUserID", LocalCacheUtils.getInstance().getUserId());
			map.put("TSUserID", bean.getTSUserID());
			map.put("SUserName", SUserName);
			map.put("SRealName", sRealName);
			map.put("PassWord", passWord);
			map.put("SUserPhone", SUserPhone);
			map.put("SendArea", sendArea);
			map.put("TAreaID", tAreaID);
			map.put("Memo", memo);
			// Sent as a string, e.g. 0 becomes "0".
			map.put("IsDisable", "" + isDisable);
			model.doPost(Url.Update_Person, map, new RequestCallBack<String>() {
				@SuppressWarnings("static-access")
				@Override
				public void onSuccess(String result) {
					NetResultObjBean base = fromJson(result,
							NetResultObjBean.class);
					if (base != null) {
						if (base.isSuccess()) {
							ToastUtil.show(context, "更新成功");
							// The caller's bean is changed in place only after the server reports
							// success; the password and area ID are sent but are not copied back
							// into it.
							bean.setSUserName(SUserName);
							bean.setSRealName(sRealName);
							bean.setSUserPhone(SUserPhone);
							bean.setSendArea(sendArea);
							bean.setMemo(memo);
							bean.setIsDisable(isDisable);
							updatePersonView.updatePersonSuccess(bean);
						} else {
							// The server's own message goes to the toast, while the view gets a
							// fixed retry text instead.
							ToastUtil.show(context, base.getStatus()
									.getMessage());
							updatePersonView.updatePersonFailed("请求失败，请重试");
						}
					}
				}

				@Override
				public void onFailure(String error, Exception e) {
					// An error equal to this exact text is not passed to the view, and any other
					// text reaches updatePersonFailed; every request below uses the same filter.
					if (!error.equals("网络请求失败,请稍后重试!")) {
						updatePersonView.updatePersonFailed(error);
					}
				}
			});
		}
	}

	@Override
	public void deletePerSon(final StaffInfoBean bean) {
		if (view instanceof IDeletePersonView) {
			final IDeletePersonView deletePersonView = (IDeletePersonView) view;
			Map<String, Object> map = getNullParameters();
			// The string passed in is user ID + staff ID, with no name part.
			map.put("port_password", generatePortPassword(LocalCacheUtils
					.getInstance().getUserId()
					+ bean.getTSUserID()));
			map.put("TUserID", LocalCacheUtils.getInstance().getUserId());
			map.put("TSUserID", bean.getTSUserID());
			model.doPost(Url.Del_Person, map, new RequestCallBack<String>() {
				@SuppressWarnings("static-access")
				@Override
				public void onSuccess(String result) {
					NetResultObjBean base = fromJson(result,
							NetResultObjBean.class);
					if (base != null) {
						if (base.isSuccess()) {
							ToastUtil.show(context, "删除成功");
							// The same bean that was passed in is handed back, so the view can
							// find the matching row.
							deletePersonView.deletePersonSuccess(bean);
						} else {
							ToastUtil.show(context, base.getStatus()
									.getMessage());
							deletePersonView.deletePersonFailed(base.getStatus()
									.getMessage());
						}
					}
				}

				@Override
				public void onFailure(String error, Exception e) {
					if (!error.equals("网络请求失败,请稍后重试!")) {
						deletePersonView.deletePersonFailed(error);
					}
				}
			});
		}
	}

	@Override
	public void getSendArea() {

		if (view instanceof IGetSendAreaView) {
			final IGetSendAreaView sendAreaView = (IGetSendAreaView) view;
			Map<String, Object> map = getNullParameters();
			// Generated from the user ID alone, because this request names no staff member.
			map.put("port_password", generatePortPassword(LocalCacheUtils
					.getInstance().getUserId()));
			map.put("TUserID", LocalCacheUtils.getInstance().getUserId());
			model.doPost(Url.Send_Address, map, new RequestCallBack<String>() {
				@Override
				public void onSuccess(String result) {
					NetResultArrayBean base = fromJson(result,
							NetResultArrayBean.class);
					if (base != null) {
						// The text that JsonUtils parses into areas is backinfo's toString().
						List<SendAddressBean> list = JsonUtils
								.parseSendAddress(base.getBackinfo().toString());
						// A null or empty list causes no callback, so the view hears neither
						// success nor failure.
						if (list != null && list.size() > 0) {
							sendAreaView.getSendAreaSuccess(list);
						}
					}
				}

				@Override
				public void onFailure(String error, Exception e) {
					if (!error.equals("网络请求失败,请稍后重试!")) {
						sendAreaView.getSendAreaFailed(error);
					}
				}
			});
		}
	}

	@Override
	public void addPerson(String TSUserName, String TSUserPhone,
			String TSUserSN, String PasswOrd, String TSUserSendArea,
			String Memo, int IsDisable, String TAreaID) {
		if (view instanceof IAddPersonView) {
			final IAddPersonView addPersonView = (IAddPersonView) view;
			Map<String, Object> map = getNullParameters();
			// The string passed in is user ID + TSUserSN, which is also the value sent as
			// SUserName.
			map.put("port_password", generatePortPassword(LocalCacheUtils
					.getInstance().getUserId()
					+ TSUserSN));
			map.put("TUserID", LocalCacheUtils.getInstance().getUserId());
			// Parameters are remapped here: TSUserSN goes out as the login name SUserName, and
			// TSUserName goes out as SRealName.
			map.put("SUserName", TSUserSN);
			map.put("PassWOrd", PasswOrd);
			map.put("SUserPhone", TSUserPhone);
			map.put("SRealName", TSUserName);
			map.put("SendArea", TSUserSendArea);
			map.put("TAreaID", TAreaID);
			map.put("Memo", Memo);
			map.put("IsDisable", "" + IsDisable);
			model.doPost(Url.Staff_Add, map, new RequestCallBack<String>() {
				@SuppressWarnings("static-access")
				@Override
				public void onSuccess(String result) {
					NetResultObjBean bean = fromJson(result,
							NetResultObjBean.class);
					if (bean != null) {
						if (bean.isSuccess()) {
							ToastUtil.show(context, "添加成功");
							// The view receives no data about the new record, only the success
							// signal.
							addPersonView.addPersonSuccess();
						} else {
							ToastUtil.show(context, bean.getStatus()
									.getMessage());
							addPersonView.addPersonFailed(bean.getStatus()
									.getMessage());
						}
					}
				}

				@Override
				public void onFailure(String error, Exception e) {
					if (!error.equals("网络请求失败,请稍后重试!")) {
						addPersonView.addPersonFailed(error);
					}
				}
			});
		}
	}

	/**
	 * One page (pageIndex from 1, pageSize rows) of the list for the given IsDisable filter.
	 */
	@Override
	public void getPersonList(final int pageIndex, String type,
			int pageSize) {

		if (view instanceof IPersonListView) {
			final IPersonListView personListView = (IPersonListView) view;
			Map<String, Object> params = getNullParameters();
			params.put("TUserID", LocalCacheUtils.getInstance().getUserId());
			// type is passed through unchanged as the IsDisable filter, unlike the other calls,
			// which build that value from an int.
			params.put("IsDisable", type);
			// page and pagination go into the map as Integer values, not strings.
			params.put("page", pageIndex);
			params.put("pagination", pageSize);
			params.put("port_password", generatePortPassword(LocalCacheUtils
					.getInstance().getUserId()));
			model.doPost(Url.Staff_List, params, new RequestCallBack<String>() {
				@Override
				public void onSuccess(String result) {
					NetResultArrayBean netBean = fromJson(result,
							NetResultArrayBean.class);
					// A reply whose isSuccess() is false is dropped without notifying the view.
					if (netBean != null && netBean.isSuccess()) {
						List<StaffInfoBean> lists = JsonUtils
								.parseStaffList(netBean.getBackinfo()
										.toString());
						personListView.getPersonListSuccess(lists);
					}
				}

				@Override
				public void onFailure(String error, Exception e) {
					if (!error.equals("网络请求失败,请稍后重试!")) {
						personListView.getPersonListFailed(error);
					}
				}
			});
		}
	}
}
