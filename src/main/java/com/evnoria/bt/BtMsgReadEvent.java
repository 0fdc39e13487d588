/*
 * Holds bytes read over Bluetooth, with the count and text decoded from those bytes in the default
 * charset.
 */
package com.evnoria.bt;

public class BtMsgReadEvent {
    public byte [] buffer;
    public int bytes;
    public String message;

    public BtMsgReadEvent(int bytes, byte[] buffer) {
        this.buffer = buffer;
        this.bytes = bytes;
        this.message = new String(buffer, 0, bytes);
    }
}
