/*
 * Turns user-area actions (profile fetch, message list and read marking, profile edit, avatar
 * upload, income and payment history, withdrawal request and withdrawal info) into POST requests
 * and sends the parsed replies back to the view. Each method first checks that the one view given
 * at construction implements the matching sub-interface, and does nothing otherwise, so one
 * presenter class can serve several screens. Every request carries the cached user id plus a
 * password derived from it by generatePortPassword. It is posted through the shared Model and the
 * reply is parsed with fromJson. Successful replies go to the view's success callback and others
 * to its failure callback, while network failures whose message equals one fixed string are
 * dropped without notifying the view.
 */
package com.misanix.supplysecretary.user.presenter;

import com.commonslibrary.commons.net.RequestCallBack;
import com.google.gson.Gson;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.base.EmptyEntity;
import com.misanix.supplysecretary.base.NetResultArrayBean;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.base.Url;
import com.misanix.supplysecretary.user.bean.IncomePayDeatil;
import com.misanix.supplysecretary.user.bean.WithdrawCashInfoBean;
import com.misanix.supplysecretary.user.model.Model;
import com.misanix.supplysecretary.user.view.IIncomePayDetaiView;
import com.misanix.supplysecretary.user.view.IMessageView;
import com.misanix.supplysecretary.user.view.IMyView;
import com.misanix.supplysecretary.user.view.IUserInfoChangeView;
import com.misanix.supplysecretary.user.view.IUserView;
import com.misanix.supplysecretary.user.view.IWithdrawView;
import com.misanix.supplysecretary.util.FileUtil;
import com.misanix.supplysecretary.util.LocalCacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class UserPresenterImpl extends BasePresenter implements IUserPresenter {
    /**
     * The screen passed to the constructor, kept as the broad type; each request method casts it
     * to the narrower interface it needs.
     */
    IUserView view;
    /**
     * Created once per presenter and shared by every request this class sends.
     */
    Model model;
    public UserPresenterImpl(IUserView view){
        this.view = view;
        model = new Model();
    }

    @Override
    public void getMyUserInfo() {
        // If the view is not an IMyView, no request is sent and no callback runs.
        if (view instanceof IMyView){
            final IMyView myView = (IMyView) view;
            // Unlike the other methods, this one starts from getNullParameters() instead of a new
            // HashMap, so whatever entries that base method supplies are sent along with the two
            // added here.
            Map<String, Object> map = getNullParameters();
            // The password and the id both come from the same cached user id, but the id key
            // differs by endpoint: TUserID here, user_id or UserID elsewhere.
            map.put("port_password", generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("TUserID", LocalCacheUtils.getInstance().getUserId());
           model.doPost(Url.My_Info, map, new RequestCallBack<String>() {
               @Override
               public void onSuccess(String result) {
                   // If parsing yields null, neither view callback runs.
                   NetResultObjBean obj = fromJson(result, NetResultObjBean.class);
                   if (obj!=null){
                       // Success requires a non-null status whose code is exactly 200; any other
                       // code passes the server's message to the failure callback.
                       if (obj.getStatus()!=null&&obj.getStatus().getCode()==200){
                           myView.onGetUserInfoSuccess(obj);
                       }else{
                           myView.onGetUserInfoFailed(obj.getStatus().getMessage());
                       }
                   }
               }

               @Override
               public void onFailure(String errorMessage, Exception exception) {
                   // A failure whose message equals this fixed string is swallowed with no view
                   // callback; every other message is forwarded to the view as is.
                   if (errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")){

                   }else{
                       myView.onGetUserInfoFailed(errorMessage);
                   }
               }
           });
        }
    }

    @Override
    public void doGetMessage(int page) {
        if (view instanceof IMessageView){
            final IMessageView messageView = (IMessageView) view;
            Map<String, Object> map = new HashMap<String, Object>();
            String userid =LocalCacheUtils.getInstance().getUserId();
            map.put("port_password",generatePortPassword(userid));
            map.put("user_id",userid);
            // The page number is sent as a string, for example page 2 becomes "2".
            map.put("page",""+page);
            model.doPost(Url.MassgeCenter, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResultArrayBean arr = fromJson(result,NetResultArrayBean.class);
                    if (arr!=null){
                        if (arr.getStatus()!=null&&arr.getStatus().getCode()==200){
                            messageView.onGetMessageSuccess(arr);
                        }else{
                            messageView.onGetMessageFail(arr.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    if (errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")){

                    }else{
                        messageView.onGetMessageFail(errorMessage);
                    }
                }
            });
        }
    }

    @Override
    public void doLookMessage(String message_id) {
        if (view instanceof IMessageView){
            // The single id is wrapped in a list so Gson serializes it as a JSON array, for
            // example "abc" is sent as ["abc"].
            List<String> list = new ArrayList<String>();
            list.add(message_id);
            final IMessageView messageView = (IMessageView) view;
            Map<String, Object> map = new HashMap<String, Object>();
            String userid =LocalCacheUtils.getInstance().getUserId();
            map.put("port_password",generatePortPassword(userid));
            map.put("user_id",userid);
            map.put("message_id_array",new Gson().toJson(list));
            model.doPost(Url.LookMessage, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResultObjBean obj = fromJson(result,NetResultObjBean.class);
                    // A reply without a status is ignored here, before isSuccess is consulted.
                    if (obj !=null&&obj.getStatus()!=null){
                        // Success here is judged by the bean's isSuccess() rather than by
                        // comparing the code with 200.
                        if (obj.isSuccess()){
                            messageView.onLookMessageSuccess();
                        }else{
                            messageView.onLookMessageFail(obj.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    if (errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")){

                    }else{
                        messageView.onLookMessageFail(errorMessage);
                    }
                }
            });
        }
    }

    @Override
    public void changeUserInfo(String phone, String name, String QQ, String WeiXin, int sex, String contactsName) {
        if (view instanceof IUserInfoChangeView){
            final IUserInfoChangeView userInfoChangeView = (IUserInfoChangeView) view;
            Map<String, Object> map = new HashMap<String, Object>();
            // The user id is read from LocalCacheUtils twice; both reads feed the same request.
            map.put("port_password",generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("TUserID",LocalCacheUtils.getInstance().getUserId());
            map.put("RealName",name);
            map.put("Mobile",phone);
            map.put("QQ",QQ);
            map.put("WX",WeiXin);
            // Sex is put as an Integer, while page and type values elsewhere are converted to
            // strings first.
            map.put("Sex",sex);
            map.put("ContactsName",contactsName);
            model.doPost(Url.Change_Person_Info, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResultObjBean obj = fromJson(result, NetResultObjBean.class);
                    if (obj!=null){
                        if (obj.isSuccess()){
                            // The view receives a fixed local success text rather than anything
                            // from the server reply.
                            userInfoChangeView.changeUserInfoSuccess("修改成功");
                        }else{
                            userInfoChangeView.changeUserInfoFailed(obj.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    if (errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")){

                    }else{
                        userInfoChangeView.changeUserInfoFailed(errorMessage);
                    }
                }
            });
        }
    }

    @Override
    public void updateHead(String path) {
        if (view instanceof IUserInfoChangeView){
            final IUserInfoChangeView userInfoChangeView = (IUserInfoChangeView) view;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("port_password",generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("user_id",LocalCacheUtils.getInstance().getUserId());
            // FileUtil reads the file at this path and Base64-encodes it, and the whole encoded
            // image is sent as one form field.
            map.put("head_image", FileUtil.encodeBase64File(path));
            model.doPost(Url.UploadImage, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResultObjBean obj = fromJson(result, NetResultObjBean.class);
                    if (obj !=null){
                        if (obj.isSuccess()){
                            userInfoChangeView.updateHeadSuccess("头像上传成功");
                        }else{
                            // On a non-success reply the view gets a fixed failure text instead of
                            // the server message, unlike the other methods.
                            userInfoChangeView.updateHeadFailed("头像上传失败");
                        }
                    }

                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    if (errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")){

                    }else{
                        userInfoChangeView.updateHeadFailed(errorMessage);
                    }
                }
            });
        }
    }

    @Override
    public void doIncomePayDetail(int type,int page) {
        if (view instanceof IIncomePayDetaiView){
            final IIncomePayDetaiView iIncomePayDetaiView = (IIncomePayDetaiView) view;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("port_password",generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("TUserID",LocalCacheUtils.getInstance().getUserId());
            // Both the trade type and the page go out as strings, so type 1 and page 3 become "1"
            // and "3".
            map.put("TradeType",""+type);
            map.put("page",""+page);
            model.doPost(Url.Shou_Zhi_Details, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    IncomePayDeatil incomePayDeatil = fromJson(result,IncomePayDeatil.class);
                    if (incomePayDeatil !=null){
                        if (incomePayDeatil.getStatus()!=null&&incomePayDeatil.getStatus().getCode()==200){
                            List<IncomePayDeatil.BackinfoBean> backinfoBeen =incomePayDeatil.getBackinfo();
                            // A 200 reply counts as success only when the detail list is present
                            // and non-empty; a missing or empty list is passed to onFail with the
                            // server's status message, just like an error code.
                            if (backinfoBeen!=null&&backinfoBeen.size()>0){
                                iIncomePayDetaiView.onGetIncomeDetaiSuccess(backinfoBeen);
                            }else{
                                iIncomePayDetaiView.onFail(incomePayDeatil.getStatus().getMessage());
                            }
                        }else{
                            iIncomePayDetaiView.onFail(incomePayDeatil.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    if (errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")){

                    }else{
                        iIncomePayDetaiView.onFail(errorMessage);
                    }
                }
            });
        }
    }

    public void doWithDraw() {
        if (view instanceof IWithdrawView) {
            final IWithdrawView withdrawView = (IWithdrawView) view;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("SecurityKey", generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("UserID", LocalCacheUtils.getInstance().getUserId());
            String url = generateCompatibleUrl("Supplier/ApplyCash.ashx");
            model.doPost(url, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // The reply is parsed into EmptyEntity, so only its status is examined and no
                    // payload reaches the view.
                    EmptyEntity entity = fromJson(result, EmptyEntity.class);
                    if (entity != null && entity.getStatus() != null) {
                        // Success is decided by isSuccess() on the status object itself; a null
                        // entity or status ends the callback silently.
                        if (entity.getStatus().isSuccess()) {
                            withdrawView.onWithDrawSuccess();
                        } else {
                            withdrawView.onWithDrawFailed(entity.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    if (errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")) {

                    } else {
                        withdrawView.onWithDrawFailed(errorMessage);
                    }
                }
            });
        }
    }

    /**
     * Sends the same request shape as doWithDraw to a different relative path, but on success
     * hands the whole parsed WithdrawCashInfoBean to the view.
     */
    public void doWithDrawCashInfo() {
        if (view instanceof IWithdrawView){
            final  IWithdrawView withdrawView = (IWithdrawView) view;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("SecurityKey", generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("UserID", LocalCacheUtils.getInstance().getUserId());
            String url = generateCompatibleUrl("Supplier/CashInfo.ashx");
            model.doPost(url, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                   WithdrawCashInfoBean cashInfoBean = fromJson(result, WithdrawCashInfoBean.class);
                  // Both the parsed bean and its status must be non-null before either view
                  // callback can run.
                  if (cashInfoBean!=null&&cashInfoBean.getStatus()!=null) {
                      if (cashInfoBean.getStatus().isSuccess()){
                          withdrawView.onWithDrawCashInfoSuccess(cashInfoBean);
                      }else{
                          withdrawView.onWithDrawCashInfoFailed(cashInfoBean.getStatus().getMessage());
                      }
                  }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    // The same fixed network message is swallowed here as in every other request
                    // of this class.
                    if (errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")) {

                    } else {
                        withdrawView.onWithDrawCashInfoFailed(errorMessage);
                    }
                }
            });
        }
    }
}
