/*
 * Runs the printing flow against a Bluetooth adapter set up through Robolectric shadows. Before
 * each test, pairPrinter enables the adapter, bonds one named device and gives its RFCOMM socket
 * an output stream that copies every write into printed. print opens SetBluetoothActivity, checks
 * that the device is the list's first row, clicks it and waits for the expected toast. text then
 * checks the leading and trailing command bytes and decodes what lies between as GBK.
 */
package com.evnoria;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.widget.ListView;

import com.evnoria.base.AppInfo;
import com.evnoria.print.PrintUtil;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.StandInTest;
import com.misanix.supplysecretary.order.fragment.ReturantOrderFragment;
import com.misanix.supplysecretary.start.HomeActivity;
import com.misanix.supplysecretary.util.LocalCacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job X1: the printer screen lists the paired printer of Robolectric's Bluetooth adapter; picking it sends the
 * stored text as ESC/POS commands over its RFCOMM socket, whose bytes the test keeps.
 */
public class PrintTest extends StandInTest {
    static final String MAC = "00:11:22:33:44:55";
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    BluetoothSocket socket;
    Application app;

    @Before
    public void pairPrinter() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice(MAC);
        shadowOf(printer).setName("58打印机");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        socket = printer.createRfcommSocketToServiceRecord(PrintUtil.SPP_UUID);
        // Bytes written through write(byte[], int, int) are copied into printed instead of going
        // down a pipe.
        shadowOf(socket).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(byte[] b, int off, int len) {
                printed.write(b, off, len);
            }
        });
    }

    /** Opens the printer screen as the print buttons do, picks the paired printer and waits for the toast. */
    SetBluetoothActivity print(Intent intent, String toast) throws Exception {
        SetBluetoothActivity screen = open(SetBluetoothActivity.class, intent);
        ListView list = screen.findViewById(R.id.lv_bt_device);
        // A row's text is the device name and its address on two lines.
        assertEquals("58打印机\n" + MAC, list.getAdapter().getItem(0));
        // Row 0 is clicked without passing a row view.
        list.performItemClick(null, 0, 0);
        awaitUntil(() -> toast.equals(toast()));
        return screen;
    }

    /** The printed text: ESC @, FS &, the text in GBK, ESC d 4. */
    String text() throws Exception {
        byte[] b = printed.toByteArray();
        assertArrayEquals(new byte[]{0x1B, 0x40, 0x1C, 0x26}, Arrays.copyOf(b, 4));
        // The text is what lies between the commands, so its length is the total minus 4 leading
        // and 3 trailing bytes.
        assertArrayEquals(new byte[]{0x1B, 0x64, 4}, Arrays.copyOfRange(b, b.length - 3, b.length));
        return new String(b, 4, b.length - 7, "GBK");
    }

    @Test
    public void x1_printCheckedOrdersOnThePairedPrinter() throws Exception {
        HomeActivity home = login().get();
        settle();
        ReturantOrderFragment orders = findFragment(home.getSupportFragmentManager(), ReturantOrderFragment.class);
        // Clicks all_cb_goods, then tv_print. The orders the app then requests from GetPrintOrders
        // are the ones the printout must show.
        orders.getView().findViewById(R.id.all_cb_goods).performClick();
        orders.getView().findViewById(R.id.tv_print).performClick();
        settle();
        SetBluetoothActivity screen = print(started(home, SetBluetoothActivity.class), "打印完成");
        String text = text();
        for (String id : server().last("Supplier/GetPrintOrders.ashx").get("OrderID").split(",")) {
            String restaurant = restaurantName(byId("orders", id));
            assertTrue(restaurant + " not printed", text.contains("餐　　馆:" + restaurant));
        }
        // After a successful print the screen closes and the device's address is kept in
        // AppInfo.btAddress.
        assertTrue(screen.isFinishing());
        assertEquals(MAC, AppInfo.btAddress);
    }

    @Test
    public void linesLongerThanThePrintWidthSetAreBroken() throws Exception {
        LocalCacheUtils.getInstance().setPrintMaxByte(40); // Settings: 20 characters
        // The first line breaks where the next character would pass 40 GBK bytes. Four double-byte
        // characters and the one-byte colon make 9 bytes; 15 more double-byte characters make 39
        // bytes (20 characters). 八 would make 41, so it starts the next line.
        PrintUtil.setDefaultBluetoothInfo(app, "地　　址:浙江省杭州市西湖区文三路一百零八号\n备注");
        print(new Intent(app, SetBluetoothActivity.class), "打印完成");
        assertEquals("地　　址:浙江省杭州市西湖区文三路一百零\n八号\n备注", text());
    }

    @Test
    public void nothingToPrint_printerOff() throws Exception {
        // With an empty text the screen only shows a toast, and nothing is written, as the final
        // size check also confirms.
        PrintUtil.setDefaultBluetoothInfo(app, "");
        print(new Intent(app, SetBluetoothActivity.class), "没有要打印的内容");
        PrintUtil.setDefaultBluetoothInfo(app, "备注");
        // From here connect() on the socket throws, so the second print fails to connect.
        shadowOf(socket).setConnectException(new IOException("printer off")); // thrown by connect() once closed
        socket.close();
        SetBluetoothActivity screen = print(new Intent(app, SetBluetoothActivity.class), "连接打印机失败，请确认打印机已开启");
        // Neither attempt wrote a byte, the screen stays open and no address is remembered.
        assertEquals(0, printed.size());
        assertFalse(screen.isFinishing());
        assertEquals("", AppInfo.btAddress);
    }
}
