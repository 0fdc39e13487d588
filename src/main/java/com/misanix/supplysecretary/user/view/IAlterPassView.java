/*
 * Callbacks for a login-password change: success receives the result object, failure a message.
 */
package com.misanix.supplysecretary.user.view;

import com.misanix.supplysecretary.base.NetResultObjBean;

public interface IAlterPassView extends ISetView {
    void onChangeLoginPassSucess(NetResultObjBean resultObjBean);

    void onChangeLoginPassFailed(String message);
}
