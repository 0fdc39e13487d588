/*
 * Callbacks for fetching user info: success gets the result object, failure a message.
 */
package com.misanix.supplysecretary.user.view;

import com.misanix.supplysecretary.base.NetResultObjBean;

public interface IMyView extends IUserView {
    void onGetUserInfoSuccess(NetResultObjBean resultArrayBean);

    void onGetUserInfoFailed(String message);

}
