// Stand-in for the USB-serial library class com.felhr.usbserial.UsbSerialDevice (felhr UsbSerial),
// which no package registry serves. It has only the members the project calls, and its "cable"
// leads to the switch stand-in plugged in under the USB device's name (see SwitchConsole.plugUsb).
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import com.torvitec.ovassistant.stubs.switchconsole.SwitchConsole;

import java.io.OutputStream;

/**
 * A serial port over USB. What the switch sends reaches the read callback on the switch's own
 * thread, as the library calls it on its reading thread.
 */
public class UsbSerialDevice {

    /**
     * Gets each chunk read from the port.
     */
    public interface UsbReadCallback {
        void onReceivedData(byte[] data);
    }

    private final UsbDeviceConnection connection;
    private final SwitchConsole console;
    private volatile UsbReadCallback callback;
    private OutputStream line;

    private UsbSerialDevice(UsbDeviceConnection connection, SwitchConsole console) {
        this.connection = connection;
        this.console = console;
    }

    /**
     * Null when no serial device (here: no switch) is behind the USB device.
     */
    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        SwitchConsole console = SwitchConsole.atUsb(device.getDeviceName());
        return console != null ? new UsbSerialDevice(connection, console) : null;
    }

    public boolean open() {
        line = new OutputStream() {
            @Override
            public void write(int b) {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                UsbReadCallback readCallback = callback;
                if (readCallback != null) {
                    byte[] data = new byte[len];
                    System.arraycopy(b, off, data, 0, len);
                    readCallback.onReceivedData(data);
                }
            }
        };
        console.attach(line);
        return true;
    }

    public void setBaudRate(int baudRate) {
        console.setLineBaudRate(baudRate);
    }

    public void read(UsbReadCallback callback) {
        this.callback = callback;
    }

    public void write(byte[] data) {
        console.input(data);
    }

    public void close() {
        callback = null;
        console.detach(line);
        if (connection != null) {
            connection.close();
        }
    }
}
