/*
 * Builds the request parameters for the complaint list and detail calls and sends them through
 * ComplainModel. For the list, it parses the reply itself and reports either the appeal rows or an
 * error message to IComplainView. For the detail, it passes the caller's callback straight
 * through, so the raw reply comes back unparsed. Both calls read the user ID from LocalCacheUtils
 * at call time.
 */
package com.misanix.supplysecretary.complain.presenter;

import com.commonslibrary.commons.net.RequestCallBack;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.base.Url;
import com.misanix.supplysecretary.complain.model.ComplainBean;
import com.misanix.supplysecretary.complain.model.ComplainModel;
import com.misanix.supplysecretary.complain.view.IComplainView;
import com.misanix.supplysecretary.util.LocalCacheUtils;

import java.util.HashMap;
import java.util.Map;

public class ComplainPresenterImpl extends BasePresenter implements IComplainPresenter {


    private ComplainModel model;
    private IComplainView view;

    public ComplainPresenterImpl(IComplainView view) {
        this.view = view;
        model = new ComplainModel();
    }


    @Override
    public void doGetComplainList(String appeal_Type, int page) {
        Map<String, Object> map = new HashMap<>();
        // The password is derived from the same user ID that is sent as TUserID.
        map.put("port_password", generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
        map.put("TUserID", LocalCacheUtils.getInstance().getUserId());
        map.put("appeal_Type", appeal_Type);
        // Page size is fixed at 10 per request; page is sent as given.
        map.put("pagination", 10);
        map.put("page", page);
        model.doPost(Url.ComplainList, map, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                ComplainBean complainBean = fromJson(result, ComplainBean.class);
                // If parsing yields null, the view gets neither callback and the request ends
                // silently.
                if (complainBean != null) {
                    if (complainBean != null && complainBean.getStatus().getCode() == 200) {
                        view.onGetComplainListSuccess(complainBean.getBackinfo());
                    } else {
                        view.onnGetComplainListFailed(complainBean.getStatus().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg, Exception e) {
                // A failure whose message equals this exact text is dropped without notifying the
                // view; any other message is passed on.
                if (msg.equals("网络请求失败,请稍后重试!")) {
                } else {
                    view.onnGetComplainListFailed(msg);
                }
            }
        });
    }

    @Override
    public void doGetComplainDetail(String appealId, RequestCallBack<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("port_password", generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
        map.put("TUserID", LocalCacheUtils.getInstance().getUserId());
        // Unlike the list call, nothing is parsed here: the callback receives the reply as a
        // String and must parse ComplainDetailBean and check its status itself.
        map.put("appealId", appealId);
        model.doPost(Url.ComplainDetail, map, callBack);
    }
}
