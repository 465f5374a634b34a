/*
 * Holds the Bluetooth Classic screen's state as LiveData and builds the preference and click
 * listeners that act on the system BluetoothAdapter. The adapter, service, fragment callback,
 * activity callback and context are all injected through setters and must be set before the
 * listeners fire. Switch changes turn the adapter on or off, the scan preference starts or stops
 * discovery, and device clicks pair phones or connect to anything else. Discovered devices reach
 * the view either through the paired-devices LiveData, rebuilt from the adapter's bonded set, or
 * through the fragment callback's available-devices category.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.devices;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.preference.Preference;

import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;
import com.torvitec.ovassistant.service.bluetooth.BluetoothClassicService;
import com.felhr.serialportexample.R;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

public class BluetoothClassicViewModel extends ViewModel {
    /**
     * Observable flags for the fragment; they are written through postValue, so they can be
     * updated from any thread.
     */
    private MutableLiveData<Boolean> isBluetoothAvailable = new MutableLiveData<>();
    private MutableLiveData<Boolean> isBluetoothStateChanging = new MutableLiveData<>();
    private MutableLiveData<Boolean> isBluetoothOn = new MutableLiveData<>();
    private MutableLiveData<Boolean> isDiscovering = new MutableLiveData<>();
    private MutableLiveData<Boolean> isDiscoveringStarting = new MutableLiveData<>();
    private MutableLiveData<Set<BluetoothDevice>> pairedDevices = new MutableLiveData<>();
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothClassicService bluetoothClassicService;
    private BluetoothClassicFragmentCallback bluetoothClassicFragmentCallback;
    private ProvisioningConfigurationCallback activityCallback;
    private Context appContext;

    /**
     * Uses setValue rather than postValue so that every LiveData already holds a value (false or
     * an empty ordered set) before any observer attaches.
     */
    public BluetoothClassicViewModel() {
        isBluetoothAvailable.setValue(false);
        isBluetoothStateChanging.setValue(false);
        isBluetoothOn.setValue(false);
        isDiscovering.setValue(false);
        isDiscoveringStarting.setValue(false);
        pairedDevices.setValue(new LinkedHashSet<>());
    }

    public void setActivityCallback(ProvisioningConfigurationCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public void setBluetoothClassicFragmentCallback(BluetoothClassicFragmentCallback bluetoothClassicFragmentCallback) {
        this.bluetoothClassicFragmentCallback = bluetoothClassicFragmentCallback;
    }

    /**
     * Setting the adapter immediately republishes availability and on/off state, so a null adapter
     * reports Bluetooth as unavailable and off.
     */
    public void setBluetoothAdapter(BluetoothAdapter bluetoothAdapter) {
        this.bluetoothAdapter = bluetoothAdapter;
        updateBluetoothState();
    }

    public void setBluetoothClassicService(BluetoothClassicService bluetoothClassicService) {
        this.bluetoothClassicService = bluetoothClassicService;
    }

    public void updateBluetoothState() {
        boolean isAvailable = bluetoothAdapter != null;
        // Short-circuits on a null adapter, so isEnabled is only called on a real adapter.
        boolean isOn = isAvailable && bluetoothAdapter.isEnabled();
        setIsBluetoothAvailable(isAvailable);
        setIsBluetoothOn(isOn);
    }

    public MutableLiveData<Boolean> getIsBluetoothAvailable() {
        return isBluetoothAvailable;
    }

    public void setIsBluetoothAvailable(Boolean isBluetoothAvailable) {
        // postValue delivers on the main thread later; if several posts happen before delivery,
        // observers see only the last one.
        this.isBluetoothAvailable.postValue(isBluetoothAvailable);
    }

    public MutableLiveData<Boolean> getIsBluetoothStateChanging() {
        return isBluetoothStateChanging;
    }

    public void setIsBluetoothStateChanging(Boolean isBluetoothStateChanging) {
        this.isBluetoothStateChanging.postValue(isBluetoothStateChanging);
    }

    public MutableLiveData<Boolean> getIsBluetoothOn() {
        return isBluetoothOn;
    }

    public void setIsBluetoothOn(Boolean isBluetoothOn) {
        this.isBluetoothOn.postValue(isBluetoothOn);
    }

    public MutableLiveData<Set<BluetoothDevice>> getPairedDevices() {
        return pairedDevices;
    }

    public MutableLiveData<Boolean> getIsDiscovering() {
        return isDiscovering;
    }

    public void setIsDiscovering(Boolean isDiscovering) {
        this.isDiscovering.postValue(isDiscovering);
    }

    public MutableLiveData<Boolean> getIsDiscoveringStarting() {
        return isDiscoveringStarting;
    }

    public void setIsDiscoveringStarting(Boolean isDiscoveringStarting) {
        this.isDiscoveringStarting.postValue(isDiscoveringStarting);
    }

    public void updatePairedDevices() {
        // Replaces the whole paired list with the adapter's current bonded devices; it assumes the
        // adapter has been set.
        setPairedDevices(bluetoothAdapter.getBondedDevices());
    }

    public void setPairedDevices(Set<BluetoothDevice> pairedDevices) {
        this.pairedDevices.postValue(pairedDevices);
    }

    public Preference.OnPreferenceChangeListener onBluetoothSwitchChangeListener() {
        return new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The preference's proposed value; true means the user asked for Bluetooth on.
                Boolean newBluetoothState = (Boolean) newValue;
                if (bluetoothAdapter != null) {
                    // Acts only when the request differs from the adapter's real state, so
                    // repeating the current state does nothing.
                    if (newBluetoothState != bluetoothAdapter.isEnabled()) {
                        if (newBluetoothState) {
                            // Enabling does not set isBluetoothOn here; it only flags a pending
                            // change, while disabling below marks Bluetooth off straight away.
                            setIsBluetoothStateChanging(true);
                            bluetoothAdapter.enable();
                        } else {
                            setIsBluetoothOn(false);
                            bluetoothAdapter.disable();
                        }
                    }
                } else {
                    Toast.makeText(appContext, R.string.bluetooth_not_available, Toast.LENGTH_LONG).show();
                }
                // Returning true lets the preference keep the new value even when the adapter is
                // missing and nothing was changed.
                return true;
            }
        };
    }

    public Preference.OnPreferenceClickListener onBluetoothScanClick() {
        return new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (bluetoothAdapter != null) {
                    updatePairedDevices();
                    // The activity is asked to check location permission before discovery is
                    // touched.
                    activityCallback.checkLocationPermission();
                    // The preference title decides the action: if it currently reads as the
                    // stop-scan text, discovery is stopped, otherwise a fresh scan starts.
                    if (appContext.getString(R.string.bluetooth_stop_scan_for_devices).equals(preference.getTitle())) {
                        stopScanning();
                    } else {
                        // A running discovery is cancelled first so that startDiscovery below
                        // begins a new scan.
                        if (bluetoothAdapter.isDiscovering()) {
                            bluetoothAdapter.cancelDiscovery();
                        }
                        setIsDiscoveringStarting(true);
                        if (bluetoothClassicFragmentCallback != null) {
                            // Clears earlier results so that the new scan's devices are the only
                            // ones listed as available.
                            bluetoothClassicFragmentCallback.clearAvailableDevicesCategory();
                        }
                        bluetoothAdapter.startDiscovery();
                    }
                } else {
                    Toast.makeText(appContext, R.string.bluetooth_not_available, Toast.LENGTH_LONG).show();
                }
                return true;
            }
        };
    }

    public void stopScanning() {
        // The discovering flag is cleared even when there is no adapter to cancel.
        this.setIsDiscovering(false);
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    public Preference.OnPreferenceClickListener onDeviceClick() {
        return new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Each device preference is keyed by its Bluetooth address and titled with its
                // name, so the address can be turned back into a device here.
                String address = preference.getKey();
                CharSequence name = preference.getTitle();
                BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
                int deviceClass = getBluetoothDeviceMajorClass(device);
                // Phones are paired; every other class, including -1 for an unreadable class, goes
                // to a connection attempt.
                if (isPhoneDevice(deviceClass)) {
                    pairBluetoothDevice(device, name);
                } else {
                    connectBluetoothDevice(device, name);
                }
                return true;
            }
        };
    }

    public void connectBluetoothDevice(BluetoothDevice device, CharSequence name) {
        DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
        // The connected flag must hold a value, since it is unboxed into a boolean here.
        boolean isLoggedIn = deviceViewModel.getConnected().getValue();
        if (isLoggedIn) {
            // When already connected, the user must confirm; OK clears the logged-in state and
            // then connects, while Cancel or dismissing the dialog leaves everything unchanged.
            new AlertDialog.Builder(appContext)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.disconnect_to_other_device)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        deviceViewModel.clearLoggedInState();
                        connectViaBluetoothClassic(deviceViewModel, device, name);
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    })
                    .setOnCancelListener(dialog -> {
                    })
                    .create()
                    .show();
        } else {
            connectViaBluetoothClassic(deviceViewModel, device, name);
        }
    }

    private void connectViaBluetoothClassic(DeviceViewModel deviceViewModel, BluetoothDevice device, CharSequence name) {
        // Without the service or a device, only a toast is shown and the connection type is left
        // as it was.
        if (bluetoothClassicService != null && device != null) {
            Toast.makeText(appContext, appContext.getString(R.string.connecting_to, name), Toast.LENGTH_LONG).show();
            // The connection type is recorded before the service is asked to connect.
            deviceViewModel.setConnectionType(DeviceViewModel.BLUETOOTH_CLASSIC_DEVICE);
            bluetoothClassicService.connect(device, true);
            // The paired list is refreshed because connecting may bond the device.
            updatePairedDevices();
        } else {
            Toast.makeText(appContext, R.string.bluetooth_service_not_available, Toast.LENGTH_LONG).show();
        }
    }

    public void addToDeviceCategory(BluetoothDevice device) {
        // Bonded devices appear through the refreshed paired list; unbonded ones go to the
        // available category, and are dropped if no fragment callback is set.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            updatePairedDevices();
        } else if (bluetoothClassicFragmentCallback != null) {
            bluetoothClassicFragmentCallback.addToAvailableDevicesCategory(device);
        }
    }

    public void removeFromAvailableDeviceCategory(BluetoothDevice device) {
        if (bluetoothClassicFragmentCallback != null) {
            bluetoothClassicFragmentCallback.removeFromAvailableDevicesCategory(device);
        }
    }

    private boolean isWantedDevice(BluetoothDevice bluetoothDevice) {
        int deviceClass = getBluetoothDeviceMajorClass(bluetoothDevice);
        return isComputerDevice(deviceClass) || isPhoneDevice(deviceClass);
    }

    /**
     * Returns the major class of the device, or -1 for a null device or when the reflective call
     * fails for any reason; -1 matches neither COMPUTER nor PHONE.
     */
    public int getBluetoothDeviceMajorClass(BluetoothDevice device) {
        if (device == null) {
            return -1;
        } else {
            try {
                Method deviceGetBluetoothClass = device.getClass().getMethod("getBluetoothClass");
                BluetoothClass bluetoothClass = (BluetoothClass) deviceGetBluetoothClass.invoke(device);
                return bluetoothClass.getMajorDeviceClass();
            } catch (Exception exception) {
                return -1;
            }
        }
    }

    public void pairBluetoothDevice(BluetoothDevice device, CharSequence name) {
        try {
            // An already bonded device is left alone with no toast; otherwise the bond is started
            // by calling createBond reflectively.
            if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                Toast.makeText(appContext, appContext.getString(R.string.pairing_with, name), Toast.LENGTH_LONG).show();
                Method deviceCreateBond = device.getClass().getMethod("createBond");
                deviceCreateBond.invoke(device);
            }
        } catch (Exception exception) {
            // Any failure of the reflective lookup or call is reported with a toast rather than
            // thrown.
            Toast.makeText(appContext, R.string.bluetooth_pair_device_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The returned listener keeps the given device and removes its bond reflectively on each
     * click, showing a toast if that fails.
     */
    public View.OnClickListener unpairDeviceListener(BluetoothDevice device) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Method deviceRemoveBond = device.getClass().getMethod("removeBond");
                    deviceRemoveBond.invoke(device);
                } catch (Exception exception) {
                    Toast.makeText(appContext, R.string.bluetooth_unpair_device_failed, Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * Maps a major class to an icon: COMPUTER and PHONE get their own icons, and anything else,
     * including -1, gets the generic Bluetooth icon.
     */
    public int getBluetoothDeviceIcon(int majorClass) {
        switch (majorClass) {
            case BluetoothClass.Device.Major.COMPUTER:
                return R.drawable.ic_computer_black_24dp;
            case BluetoothClass.Device.Major.PHONE:
                return R.drawable.ic_smartphone_black_24dp;
            default:
                return R.drawable.ic_bluetooth_black_24dp;
        }
    }

    public boolean isComputerDevice(int majorClass) {
        return majorClass == BluetoothClass.Device.Major.COMPUTER;
    }

    public boolean isPhoneDevice(int majorClass) {
        return majorClass == BluetoothClass.Device.Major.PHONE;
    }
}
