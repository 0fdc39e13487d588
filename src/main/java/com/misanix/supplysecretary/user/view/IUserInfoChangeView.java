/*
 * Callbacks for updating the head image and changing user info; successes receive a String,
 * failures a message.
 */
package com.misanix.supplysecretary.user.view;

public interface IUserInfoChangeView extends IUserView {
    void updateHeadSuccess(String data);

    void updateHeadFailed(String message);

    void changeUserInfoSuccess(String data);

    void changeUserInfoFailed(String message);
}
