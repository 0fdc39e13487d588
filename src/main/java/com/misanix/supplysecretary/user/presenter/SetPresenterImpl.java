/*
 * Sends account-setting changes to the server and routes each reply to the matching view
 * interface. One ISetView is stored. Each method first checks that this view implements the
 * sub-interface holding its callbacks (ISettingView, IAlterPassView or IRsetPayPassWordView); if
 * it does not, the call does nothing. Each request carries a signature and the cached user id, and
 * passwords go out as md5 hashes. The JSON reply is parsed into NetResultObjBean: success goes to
 * the success callback, otherwise the status message goes to the failure callback. Unparsable
 * replies and one fixed failure text reach no callback.
 */
package com.misanix.supplysecretary.user.presenter;

import com.commonslibrary.commons.net.RequestCallBack;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.base.Url;
import com.misanix.supplysecretary.user.model.Model;
import com.misanix.supplysecretary.user.view.IAlterPassView;
import com.misanix.supplysecretary.user.view.IRsetPayPassWordView;
import com.misanix.supplysecretary.user.view.ISetView;
import com.misanix.supplysecretary.user.view.ISettingView;
import com.misanix.supplysecretary.util.LocalCacheUtils;

import java.util.HashMap;
import java.util.Map;

public class SetPresenterImpl extends BasePresenter implements ISetPresenter {
    /**
     * Created per presenter; every request below is posted through it.
     */
    private Model model;
    /**
     * Each method casts this to a narrower view type, so one presenter can serve several screens
     * that each use only some of its methods.
     */
    private ISetView setView;

    public SetPresenterImpl(ISetView setView) {
        model = new Model();
        this.setView = setView;
    }


    @Override
    public void doSetReceiveMessage(int type) {
        // A view that is not an ISettingView makes this a no-op, and no error is reported.
        if (setView instanceof ISettingView) {
            ISettingView view = (ISettingView) setView;
            Map<String, Object> map = new HashMap<>();
            String id = LocalCacheUtils.getInstance().getUserId();
            // The signature comes from the user id alone; the same pair of fields opens every
            // request in this class.
            map.put("port_password", generatePortPassword(id));
            map.put("TUserID", id);
            // The int flag is sent as text, e.g. 1 becomes "1"; any int value is passed on without
            // a range check.
            map.put("ReceiveMessage", "" + type);
            model.doPost(Url.SetReceiveMessage, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // A reply that does not parse leaves the view with no callback at all, so a
                    // waiting screen gets no signal.
                    NetResultObjBean obj = fromJson(result, NetResultObjBean.class);
                    if (obj != null) {
                        if (obj.isSuccess()) {
                            view.onSetReceiveMessageSuccess(obj);
                        } else {
                            view.onSetReceiveMessageFailed(obj.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    // Failures carrying this fixed message are dropped; every other message is
                    // passed to the failure callback.
                    if (!s.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")) {
                        view.onSetReceiveMessageFailed(s);
                    }
                }
            });
        }

    }


    @Override
    public void doSetCheckPayPassWord(int type) {
        if (setView instanceof ISettingView) {
            ISettingView view = (ISettingView) setView;
            Map<String, Object> map = new HashMap<>();
            String id = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(id));
            map.put("TUserID", id);
            // The flag goes under the same ReceiveMessage key as in doSetReceiveMessage; only the
            // endpoint differs between the two requests.
            map.put("ReceiveMessage", "" + type);
            model.doPost(Url.SetCheckPayPass, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResultObjBean obj = fromJson(result, NetResultObjBean.class);
                    if (obj != null) {
                        if (obj.isSuccess()) {
                            view.onSetCheckPayPassWordSuccess(obj);
                        } else {
                            view.onSetCheckPayPassWordFailed(obj.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    if (!s.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")) {
                        view.onSetCheckPayPassWordFailed(s);
                    }
                }
            });
        }

    }

    @Override
    public void doChangeLoginPass(String oldPass, String changePazz) {
        // Requires an IAlterPassView; any other view gets no request.
        if (setView instanceof IAlterPassView) {
            IAlterPassView view = (IAlterPassView) setView;
            Map<String, Object> map = new HashMap<>();
            String id = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(id));
            map.put("TUserID", id);
            // Both passwords are hashed with md5 on the device, so neither plain password is put
            // in the request.
            map.put("OldPassWord", md5(oldPass));
            map.put("NewPassWord", md5(changePazz));
            model.doPost(Url.Change_Pass, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResultObjBean obj = fromJson(result, NetResultObjBean.class);
                    if (obj != null) {
                        if (obj.isSuccess()) {
                            view.onChangeLoginPassSucess(obj);
                        } else {
                            view.onChangeLoginPassFailed(obj.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    if (!s.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")) {
                        view.onChangeLoginPassFailed(s);
                    }
                }
            });
        }
    }

    @Override
    public void doSetPayPassWord(String payPassWord) {
        // Both payment-password methods need an IRsetPayPassWordView, so a single screen handles
        // setting and changing the pay password.
        if (setView instanceof IRsetPayPassWordView) {
            IRsetPayPassWordView view = (IRsetPayPassWordView) setView;
            Map<String, Object> map = new HashMap<>();
            String id = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(id));
            map.put("TUserID", id);
            // Only the new hash is sent; setting the pay password takes no old one.
            map.put("new_pay_password", md5(payPassWord));
            model.doPost(Url.ResetPayPass, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    NetResultObjBean objBean = fromJson(s, NetResultObjBean.class);
                    if (objBean != null) {
                        if (objBean.isSuccess()) {
                            view.onSetPayPassSuccess(objBean);
                        } else {
                            view.onSetPayPassFailed(objBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    if (!s.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")) {
                        view.onSetPayPassFailed(s);
                    }
                }
            });
        }
    }

    @Override
    public void doAlterPassWord(String old, String newP) {
        // Same view check as doSetPayPassWord, so results go to the same view type.
        if (setView instanceof IRsetPayPassWordView) {
            IRsetPayPassWordView view = (IRsetPayPassWordView) setView;
            Map<String, Object> map = new HashMap<>();
            String id = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(id));
            map.put("TUserID", id);
            // Uses the same OldPassWord and NewPassWord keys as the login-password change; the
            // UpdatePayPass endpoint is what makes this a pay-password change.
            map.put("OldPassWord", md5(old));
            map.put("NewPassWord", md5(newP));
            model.doPost(Url.UpdatePayPass, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResultObjBean obj = fromJson(result, NetResultObjBean.class);
                    if (obj != null) {
                        if (obj.isSuccess()) {
                            view.onAlterPayPassWordSuccess(obj);
                        } else {
                            view.onAlterPayPassWordFail(obj.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    if (!s.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")) {
                        view.onAlterPayPassWordFail(s);
                    }
                }
            });
        }
    }
}
