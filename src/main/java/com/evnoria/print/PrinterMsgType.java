/*
 * Message codes for printer connection state updates and toast requests.
 */
package com.evnoria.print;

public class PrinterMsgType {
    /**
     * 蓝牙接头状态更新
     */
    public static final int MESSAGE_STATE_CHANGE=1;

    /**
     * 请求toast
     */
    public static final int  MESSAGE_TOAST =2;

}
