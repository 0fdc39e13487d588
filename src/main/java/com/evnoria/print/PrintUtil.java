/*
 * Stores the text to print, wraps it to the configured print width, frames it with ESC/POS
 * commands as GBK bytes, and sends it over a Bluetooth RFCOMM socket on a new thread. The text is
 * kept in SharedPreferences through setDefaultBluetoothInfo and getDefaultBluetoothInfo. print
 * builds its bytes with getPrintData, which calls formatText. Progress goes out through post:
 * state messages first, then one MESSAGE_TOAST with arg1 set to 1 on success or 0 on failure.
 */
package com.evnoria.print;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Message;

import com.misanix.supplysecretary.util.LocalCacheUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

import de.greenrobot.event.EventBus;

/**
 * 蓝牙打印: 保存要打印的文字, 按设置里的打印宽度排版, 以 ESC/POS 指令发给打印机.
 * 结果以 EventBus 的 Message 通知 (what 为 PrinterMsgType).
 */
public class PrintUtil {

    /**
     * 串口服务 (SPP) 的 UUID
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static final String SP_NAME = "evnoria_print";
    private static final String KEY_TEXT = "print_text";
    /**
     * GBK both measures character widths in formatText and encodes the text that is sent, so the
     * wrap widths match the bytes the printer receives.
     */
    private static final String CHARSET = "GBK";

    /**
     * ESC @ 初始化打印机
     */
    private static final byte[] INIT = {0x1B, 0x40};
    /**
     * FS & 进入汉字模式
     */
    private static final byte[] CHINESE = {0x1C, 0x26};
    /**
     * ESC d 4 走纸4行
     */
    private static final byte[] FEED = {0x1B, 0x64, 4};

    /**
     * 保存要打印的文字
     */
    public static void setDefaultBluetoothInfo(Context context, String text) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_TEXT, text).apply();
    }

    public static String getDefaultBluetoothInfo(Context context) {
        // Returns an empty string when nothing has been saved.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_TEXT, "");
    }

    /**
     * 按打印宽度 (字节, 汉字占2个) 把超宽的行折开, 其余不变.
     */
    public static String formatText(String text, int maxByte) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        // A limit of -1 keeps trailing empty strings, so blank lines and a final newline survive.
        String[] lines = text.split("\n", -1);
        for (int n = 0; n < lines.length; n++) {
            String line = lines[n];
            if (n > 0) {
                sb.append("\n");
            }
            int width = 0;
            for (int i = 0; i < line.length(); i++) {
                // Takes one char at a time; its GBK byte length is its print width, 1 for ASCII
                // and 2 for a Chinese character.
                String c = line.substring(i, i + 1);
                int w = c.getBytes(CHARSET).length;
                // Worked example with maxByte 4 and the line "ab中文": a brings the width to 1, b to
                // 2, 中 to 4 (not over 4), and 文 would make 6, so a newline goes first. The result
                // is "ab中\n文".
                if (width + w > maxByte) {
                    sb.append("\n");
                    width = 0;
                }
                sb.append(c);
                width += w;
            }
        }
        return sb.toString();
    }

    /**
     * 保存的文字按设置的打印宽度排版后的打印指令
     */
    public static byte[] getPrintData(Context context) throws IOException {
        // The width comes from the LocalCacheUtils settings, and the lines are wrapped before they
        // are encoded.
        String text = formatText(getDefaultBluetoothInfo(context), LocalCacheUtils.getInstance().getPrintMaxByte());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The order is fixed: reset, then Chinese mode, then the text, then the feed, so the text
        // is printed in the mode set just before it.
        out.write(INIT);
        out.write(CHINESE);
        out.write(text.getBytes(CHARSET));
        out.write(FEED);
        return out.toByteArray();
    }

    /**
     * 在后台线程连接打印机并打印保存的文字
     */
    public static void print(final Context context, final BluetoothDevice device) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket socket = null;
                try {
                    // The data is built before connecting, so a read or encoding failure ends in
                    // the same failure message without opening a socket.
                    byte[] data = getPrintData(context);
                    post(PrinterMsgType.MESSAGE_STATE_CHANGE, 0, "正在连接打印机...");
                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    // Blocking connect on this worker thread; an IOException here leads to the
                    // failure message with arg1 0.
                    socket.connect();
                    post(PrinterMsgType.MESSAGE_STATE_CHANGE, 0, "正在打印...");
                    OutputStream out = socket.getOutputStream();
                    out.write(data);
                    out.flush();
                    // This is the only message with arg1 set to 1; SetBluetoothActivity treats it
                    // as success.
                    post(PrinterMsgType.MESSAGE_TOAST, 1, "打印完成");
                } catch (IOException e) {
                    post(PrinterMsgType.MESSAGE_TOAST, 0, "连接打印机失败，请确认打印机已开启");
                } finally {
                    // The socket is closed on both the success and the failure path, and errors on
                    // close are ignored.
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * arg1 为1表示打印成功
     */
    private static void post(int what, int arg1, String text) {
        // Posted through EventBus rather than a Handler, so every registered subscriber for
        // Message receives it.
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = text;
        EventBus.getDefault().post(msg);
    }
}
