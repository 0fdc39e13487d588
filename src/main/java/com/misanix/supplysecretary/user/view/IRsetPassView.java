/*
 * Marker view for the reset-password screen; it adds nothing to ISetView.
 */
package com.misanix.supplysecretary.user.view;

public interface IRsetPassView extends ISetView {

}
