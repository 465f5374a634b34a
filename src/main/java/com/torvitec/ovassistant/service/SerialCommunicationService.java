package com.torvitec.ovassistant.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.preference.PreferenceManager;

import com.felhr.serialportexample.R;
import com.felhr.serialportexample.UsbCommander;
import com.felhr.usbserial.UsbSerialDevice;
import com.torvitec.ovassistant.feature.provisioning.utils.BroadcastIntentUtils;
import com.torvitec.ovassistant.service.bluetooth.BluetoothClassicService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Owns the serial port the CLI session runs on: the USB serial device, or the Bluetooth connection
 * of its BluetoothClassicService. Input read from either goes to UsbCommander's data handler. A
 * port that opens is told with ACTION_SERIAL_PORT_CONNECTED, one that is closed or lost with
 * ACTION_SERIAL_PORT_DISCONNECTED. The USB port is looked for when the activity calls
 * findSerialPortDevice, on the USB connect broadcast and when a USB device is attached; not on its
 * own at creation.
 */
public class SerialCommunicationService extends Service {
    public static final String ACTION_SERIAL_PORT_CONNECTED = "com.torvitec.ovassistant.service.SERIAL_PORT_CONNECTED";
    public static final String ACTION_SERIAL_PORT_DISCONNECTED = "com.torvitec.ovassistant.service.SERIAL_PORT_DISCONNECTED";
    /**
     * Sent by USBCableViewModel to look for the cable again.
     */
    public static final String ACTION_USB_CONNECT = "com.felhr.connectivityservices.USB_CONNECT";
    private static final String ACTION_USB_PERMISSION = "com.torvitec.ovassistant.service.USB_PERMISSION";
    private static final Logger LOGGER = LoggerFactory.getLogger(SerialCommunicationService.class);

    private final IBinder binder = new SerialBinder();
    private UsbManager usbManager;
    private volatile UsbDevice usbDevice;
    private volatile UsbSerialDevice usbSerialPort;
    private BluetoothClassicService bluetoothClassicService;

    public class SerialBinder extends Binder {
        public SerialCommunicationService getService() {
            return SerialCommunicationService.this;
        }
    }

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_CONNECT.equals(action) || UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                findSerialPortDevice();
            } else if (ACTION_USB_PERMISSION.equals(action)) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    findSerialPortDevice();
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                UsbDevice current = usbDevice;
                if (device != null && current != null && device.getDeviceName().equals(current.getDeviceName())) {
                    closeUsbPort();
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        bluetoothClassicService = new BluetoothClassicService();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_USB_CONNECT);
        filter.addAction(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(usbReceiver, filter);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(usbReceiver);
        closeUsbPort();
        bluetoothClassicService.stop();
        super.onDestroy();
    }

    /**
     * The open port: the Bluetooth connection while it is up, else the USB serial device, else
     * null.
     */
    public Object getSerialPort() {
        if (bluetoothClassicService != null && bluetoothClassicService.isConnected()) {
            return bluetoothClassicService;
        }
        return usbSerialPort;
    }

    public boolean isSerialPortConnected() {
        return getSerialPort() != null;
    }

    public BluetoothClassicService getBluetoothClassicService() {
        return bluetoothClassicService;
    }

    /**
     * (Re)opens the USB serial port: a port already open is closed first, then the first device
     * that opens is used, at the baud rate from the settings. A device without permission gets a
     * permission request, and is looked for again once granted.
     */
    public void findSerialPortDevice() {
        closeUsbPort();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (!usbManager.hasPermission(device)) {
                Intent permission = new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName());
                int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
                usbManager.requestPermission(device, PendingIntent.getBroadcast(this, 0, permission, flags));
                return;
            }
            if (openUsbPort(device)) {
                return;
            }
        }
        LOGGER.info("No USB serial device found");
    }

    private boolean openUsbPort(UsbDevice device) {
        UsbDeviceConnection connection = usbManager.openDevice(device);
        UsbSerialDevice port = connection != null ? UsbSerialDevice.createUsbSerialDevice(device, connection) : null;
        if (port == null || !port.open()) {
            if (connection != null) {
                connection.close();
            }
            return false;
        }
        port.setBaudRate(getBaudRate());
        port.read(data -> {
            Handler handler = UsbCommander.I.getDataHandler();
            if (handler != null) {
                // 0: text received from the serial port
                handler.obtainMessage(0, new String(data)).sendToTarget();
            }
        });
        // One port at a time: the cable replaces a Bluetooth connection.
        bluetoothClassicService.stop();
        usbDevice = device;
        usbSerialPort = port;
        BroadcastIntentUtils.broadcastIntent(ACTION_SERIAL_PORT_CONNECTED);
        return true;
    }

    private void closeUsbPort() {
        UsbSerialDevice port = usbSerialPort;
        if (port != null) {
            usbSerialPort = null;
            usbDevice = null;
            port.close();
            BroadcastIntentUtils.broadcastIntent(ACTION_SERIAL_PORT_DISCONNECTED);
        }
    }

    private int getBaudRate() {
        String defaultValue = getString(R.string.shared_pref_switch_usb_baud_rate_default_value);
        String value = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getString(R.string.shared_pref_switch_usb_baud_rate_key), defaultValue);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return Integer.parseInt(defaultValue);
        }
    }
}
