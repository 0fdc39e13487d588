/*
 * Callbacks for the get-message and look-message requests, each with a success and a failure; only
 * the get success carries the array result.
 */
package com.misanix.supplysecretary.user.view;

import com.misanix.supplysecretary.base.NetResultArrayBean;

public interface IMessageView extends IUserView {
    void onGetMessageSuccess(NetResultArrayBean netResultObjBean);

    void onGetMessageFail(String message);

    void onLookMessageSuccess();
    void onLookMessageFail(String message);
}
