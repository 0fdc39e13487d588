/*
 * Callbacks that take Bluetooth broadcast Intents, one for each event: state change, device found,
 * discovery start and finish, bond change, and pairing request.
 */
package com.evnoria.bt;

import android.content.Intent;

public interface BtInterface {
    public void btStatusChanged(Intent intent);//蓝牙状态改变

    public void btFoundDevice(Intent intent);//找到设备

    public void btStartDiscovery(Intent intent);//开始搜索设备

    public void btFinishDiscovery(Intent intent);//完成搜索

    public void btBondStatusChange(Intent intent);//处理蓝牙设备的绑定状态

    public void btPairingRequest(Intent intent);//确认配对请求
}
