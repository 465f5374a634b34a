/*
 * Lets the view model drive the fragment's available-devices category: clear it, remove one
 * device, or add or update one device.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.devices;

import android.bluetooth.BluetoothDevice;

public interface BluetoothClassicFragmentCallback {
    void clearAvailableDevicesCategory();
    void removeFromAvailableDevicesCategory(BluetoothDevice bluetoothDevice);
    void addToAvailableDevicesCategory(BluetoothDevice bluetoothDevice);
}
