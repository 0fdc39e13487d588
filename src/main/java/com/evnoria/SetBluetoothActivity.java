/*
 * Lets the user pick a paired Bluetooth printer and prints the saved text on it. onCreate
 * registers for EventBus messages and for adapter-state and bond-state broadcasts. It then checks
 * that an adapter exists and, on Android 12 and later, that the connect permission is granted, and
 * calls start. start either lists the bonded devices or asks the user to turn Bluetooth on. A tap
 * on a row passes the matching device to PrintUtil.print, whose progress messages come back
 * through onEventMainThread. printingDevice marks a print that is still running.
 */
package com.evnoria;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnoria.base.AppInfo;
import com.evnoria.bt.BtInterface;
import com.evnoria.print.PrintUtil;
import com.evnoria.print.PrinterMsgType;
import com.misanix.supplysecretary.R;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 选择已配对的蓝牙打印机, 打印 PrintUtil 保存的文字.
 */
public class SetBluetoothActivity extends Activity implements BtInterface {

    /**
     * Request code for the BLUETOOTH_CONNECT runtime permission, matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 1;
    /**
     * Request code for the system prompt that turns Bluetooth on; the list is then filled by
     * btStatusChanged when the STATE_ON broadcast arrives.
     */
    private static final int REQUEST_ENABLE = 2;

    private TextView tv_bt_state;
    private ListView lv_bt_device;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Bonded devices in row order, kept parallel with adapter so the position from an item click
     * indexes this list.
     */
    private List<BluetoothDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Device of the print this page started. While non-null it blocks a second print and lets
     * onEventMainThread act on PrintUtil's messages; it is cleared when a MESSAGE_TOAST result
     * arrives.
     */
    private BluetoothDevice printingDevice;

    /**
     * Routes the two actions registered in onCreate to the matching BtInterface callbacks.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                btStatusChanged(intent);
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
                btBondStatusChange(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_bluetooth);
        // Loads the remembered printer address before showBondedDevices compares each device with
        // AppInfo.btAddress.
        AppInfo.init(getApplicationContext());

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_bar_title)).setText("选择打印机");
        tv_bt_state = (TextView) findViewById(R.id.tv_bt_state);
        lv_bt_device = (ListView) findViewById(R.id.lv_bt_device);
        // The empty view shows whenever adapter has no rows, for example with no bonded devices or
        // with Bluetooth off.
        lv_bt_device.setEmptyView(findViewById(R.id.tv_bt_empty));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lv_bt_device.setAdapter(adapter);
        lv_bt_device.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches devices because showBondedDevices fills both lists in the
                // same order.
                print(devices.get(position));
            }
        });

        // Registered before any print can start, so messages posted from PrintUtil's thread reach
        // onEventMainThread; both registrations are undone in onDestroy.
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(receiver, filter);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // No Bluetooth hardware: the page closes, and the registrations above are still undone in
        // onDestroy.
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "本机没有蓝牙", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Android 12 起连接蓝牙设备要运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            // The list is shown only after the grant, from onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_PERMISSION);
        } else {
            start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            // An empty grantResults counts as denied, which also closes the page.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                start();
            } else {
                Toast.makeText(this, "请在设置中允许连接蓝牙设备", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * 蓝牙已开则列出已配对设备, 否则请求打开 (打开后由广播刷新)
     */
    private void start() {
        if (bluetoothAdapter.isEnabled()) {
            showBondedDevices();
        } else {
            tv_bt_state.setText("蓝牙未打开");
            // While the prompt is open the status line reads as off; turning Bluetooth on raises
            // ACTION_STATE_CHANGED, and btStatusChanged then lists the devices.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE);
        }
    }

    /**
     * 列出已配对设备, 上次用的打印机排在最前
     */
    private void showBondedDevices() {
        // Both lists are rebuilt from scratch on every call (from start, STATE_ON or a bond
        // change), so they keep the same length and order.
        devices.clear();
        adapter.clear();
        if (bluetoothAdapter.getBondedDevices() != null) {
            for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                // The last-used printer goes to index 0 in both lists. For example, with bonded A,
                // B and C and B last used, the rows are B, A, C.
                if (device.getAddress().equals(AppInfo.btAddress)) {
                    devices.add(0, device);
                    adapter.insert(device.getName() + "（上次使用）\n" + device.getAddress(), 0);
                } else {
                    devices.add(device);
                    adapter.add(device.getName() + "\n" + device.getAddress());
                }
            }
        }
        // Set on every rebuild, replacing any earlier status text.
        tv_bt_state.setText("请选择已配对的打印机");
    }

    private void print(BluetoothDevice device) {
        // Ignores taps while a print from this page is still running.
        if (printingDevice != null) {
            return;
        }
        // Checks the saved text before connecting, so empty text never starts the background
        // thread.
        if (TextUtils.isEmpty(PrintUtil.getDefaultBluetoothInfo(this))) {
            Toast.makeText(this, "没有要打印的内容", Toast.LENGTH_SHORT).show();
            return;
        }
        printingDevice = device;
        // Returns at once; the work runs on a background thread and reports back through EventBus.
        PrintUtil.print(getApplicationContext(), device);
    }

    /**
     * 本页发起的打印的进度和结果
     */
    public void onEventMainThread(Message msg) {
        // Messages that arrive when this page has no print running are ignored.
        if (printingDevice == null) {
            return;
        }
        if (msg.what == PrinterMsgType.MESSAGE_STATE_CHANGE) {
            // Progress text, such as connecting or printing, replaces the status line.
            tv_bt_state.setText((String) msg.obj);
        } else if (msg.what == PrinterMsgType.MESSAGE_TOAST) {
            Toast.makeText(this, (String) msg.obj, Toast.LENGTH_SHORT).show();
            tv_bt_state.setText((String) msg.obj);
            // arg1 is 1 only in PrintUtil's success message. The device is then remembered as last
            // used and the page closes; after a failure the user can tap another row.
            if (msg.arg1 == 1) {
                AppInfo.setBtInfo(printingDevice.getName(), printingDevice.getAddress());
                finish();
            }
            // Any result ends the print, so a new tap is accepted again.
            printingDevice = null;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void btStatusChanged(Intent intent) {
        // ERROR is the default when the extra is missing and matches neither branch, so the list
        // is left as it is; the turning-on and turning-off states are ignored as well.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            showBondedDevices();
        } else if (state == BluetoothAdapter.STATE_OFF) {
            // Cleared together so devices and the rows stay aligned.
            devices.clear();
            adapter.clear();
            tv_bt_state.setText("蓝牙未打开");
        }
    }

    @Override
    public void btFoundDevice(Intent intent) {
    }

    @Override
    public void btStartDiscovery(Intent intent) {
    }

    @Override
    public void btFinishDiscovery(Intent intent) {
    }

    @Override
    public void btBondStatusChange(Intent intent) {
        // A bonding change while Bluetooth is on rebuilds the list, so newly paired or removed
        // devices show up.
        if (bluetoothAdapter.isEnabled()) {
            showBondedDevices();
        }
    }

    @Override
    public void btPairingRequest(Intent intent) {
    }
}
