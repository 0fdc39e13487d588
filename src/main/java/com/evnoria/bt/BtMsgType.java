/*
 * Message type code for Bluetooth status-change notifications.
 */
package com.evnoria.bt;

public class BtMsgType {

    /**
     * 蓝牙状态改变
     */
    public static final int BLUETOOTH_STATUS_CHANGE = 1;
}
