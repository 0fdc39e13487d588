/*
 * Callbacks for the alter-pay-password and set-pay-password requests; successes get the result
 * object, failures a message.
 */
package com.misanix.supplysecretary.user.view;

import com.misanix.supplysecretary.base.NetResultObjBean;

public interface IRsetPayPassWordView extends ISetView {
    void onAlterPayPassWordSuccess(NetResultObjBean netResultObjBean);

    void onAlterPayPassWordFail(String message);

    void onSetPayPassSuccess(NetResultObjBean netResultObjBean);

    void onSetPayPassFailed(String message);
}
