/*
 * Runs the Bluetooth classic settings screen: an on/off switch, a scan action with a spinning
 * icon, and categories for paired and available devices. Its state lives in the activity-scoped
 * BluetoothClassicViewModel. The fragment observes that state's LiveData and toggles, retitles or
 * rebuilds preferences to match. The view model pushes discovered devices back through the
 * BluetoothClassicFragmentCallback methods implemented here. Device rows are keyed by trimmed
 * address, and the title falls back to that key when the name is empty. onCreatePreferences must
 * run before onActivityCreated, since the observers use the preferences it looks up.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.devices;

import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.torvitec.ovassistant.layout.settings.TwoTargetPreference;
import com.felhr.serialportexample.R;

import java.util.Set;

public class BluetoothClassicFragment extends PreferenceFragmentCompat implements BluetoothClassicFragmentCallback {

    private BluetoothClassicViewModel bluetoothClassicViewModel;

    private ObjectAnimator animator;
    private PreferenceCategory availableDevicesCategory;
    private PreferenceCategory pairedDevicesCategory;
    /**
     * New device preferences are built with the preference manager's context.
     */
    private Context preferenceManagerContext;
    private Preference scanBluetoothDevice;
    private SwitchPreference bluetoothSwitch;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // load settings
        setPreferencesFromResource(R.xml.bluetooth_classic_device_selection_preferences, rootKey);
        preferenceManagerContext = getPreferenceManager().getContext();

        bluetoothSwitch = findPreference("bluetooth_switch");
        scanBluetoothDevice = findPreference("bluetooth_scan_for_devices");
        pairedDevicesCategory = findPreference("bluetooth_paired_devices");
        availableDevicesCategory = findPreference("bluetooth_available_devices");

        // Create Rotate animator
        RotateDrawable refreshDrawable = (RotateDrawable) scanBluetoothDevice.getIcon();
        // The icon must be a RotateDrawable, or the cast above throws. Animating level 0 to 10000
        // sweeps its full rotation range once per 1000 ms, repeating until ended.
        this.animator = ObjectAnimator.ofInt(refreshDrawable, "level", 0, 10000);
        this.animator.setDuration(1000);
        this.animator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoping to the activity keeps scan and switch state across fragment recreation.
        bluetoothClassicViewModel = ViewModelProviders.of(getActivity()).get(BluetoothClassicViewModel.class);
        bluetoothClassicViewModel.setBluetoothClassicFragmentCallback(this);

        // observers
        bluetoothClassicViewModel.getIsBluetoothAvailable().observe(getViewLifecycleOwner(), isBluetoothAvailable -> bluetoothSwitch.setEnabled(isBluetoothAvailable && !bluetoothClassicViewModel.getIsBluetoothStateChanging().getValue()));
        bluetoothClassicViewModel.getIsBluetoothStateChanging().observe(getViewLifecycleOwner(), isBluetoothStateChanging -> bluetoothSwitch.setEnabled(bluetoothClassicViewModel.getIsBluetoothAvailable().getValue() && !isBluetoothStateChanging));

        bluetoothClassicViewModel.getIsBluetoothOn().observe(getViewLifecycleOwner(), isBluetoothOn -> {
            // Any on/off emission ends the pending toggle, which re-enables the switch through the
            // observer above.
            bluetoothClassicViewModel.setIsBluetoothStateChanging(false);

            bluetoothSwitch.setChecked(isBluetoothOn);
            scanBluetoothDevice.setVisible(isBluetoothOn);
            if (isBluetoothOn) {
                // Paired devices are reloaded only when Bluetooth turns on; the result arrives
                // through the getPairedDevices observer.
                bluetoothClassicViewModel.updatePairedDevices();
            }
            pairedDevicesCategory.setVisible(isBluetoothOn);
            availableDevicesCategory.setVisible(isBluetoothOn);
        });

        bluetoothClassicViewModel.getIsDiscovering().observe(getViewLifecycleOwner(), isDiscovering -> {
            // Any discovery emission clears the starting flag, which re-enables the scan
            // preference through the observer below.
            bluetoothClassicViewModel.setIsDiscoveringStarting(false);

            if (isDiscovering) {
                animator.start();
                scanBluetoothDevice.setTitle(R.string.bluetooth_stop_scan_for_devices);
            } else {
                // Reversing and then ending leaves the drawable at its start level instead of
                // mid-rotation.
                animator.reverse();
                animator.end();
                animator.cancel();
                scanBluetoothDevice.setTitle(R.string.bluetooth_scan_for_devices);
            }
        });
        bluetoothClassicViewModel.getIsDiscoveringStarting().observe(getViewLifecycleOwner(), isScanDeviceStarting -> scanBluetoothDevice.setEnabled(!isScanDeviceStarting));

        bluetoothClassicViewModel.getPairedDevices().observe(getViewLifecycleOwner(), pairedDevices -> {
            updatePairedDevicesCategory(pairedDevices);
        });

        this.bluetoothSwitch.setOnPreferenceChangeListener(bluetoothClassicViewModel.onBluetoothSwitchChangeListener());
        this.scanBluetoothDevice.setOnPreferenceClickListener(bluetoothClassicViewModel.onBluetoothScanClick());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Discovery is stopped whenever the screen leaves the foreground.
        bluetoothClassicViewModel.stopScanning();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The animator repeats infinitely, so it is stopped once the fragment is no longer
        // visible.
        this.animator.end();
        this.animator.cancel();
    }


    private void updatePairedDevicesCategory(Set<BluetoothDevice> pairedDevices) {
        // The category is rebuilt from scratch on every emission, so stale rows never survive.
        pairedDevicesCategory.removeAll();

        // Bluetooth must be on and the set non-empty. For example, on with two devices shows two
        // rows; off or an empty set hides the category. getIsBluetoothOn must hold a non-null
        // value.
        boolean visible = (bluetoothClassicViewModel.getIsBluetoothOn().getValue() && pairedDevices != null && pairedDevices.size() > 0);
        pairedDevicesCategory.setVisible(visible);

        if (visible) {
            for (BluetoothDevice device : pairedDevices) {
                TwoTargetPreference pairedDevice = getPairedDevicePreference(device);
                // Devices whose trimmed address is empty yield null and are skipped.
                if (pairedDevice != null) {
                    pairedDevicesCategory.addPreference(pairedDevice);
                }
            }
        }
    }


    /**
     * Returns "" for null, so callers can test the length without a null check.
     */
    public String getTrimmedString(String value) {
        return value != null ? value.trim() : "";
    }

    @Override
    public void clearAvailableDevicesCategory() {
        availableDevicesCategory.removeAll();
    }

    @Override
    public void removeFromAvailableDevicesCategory(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice != null) {
            // The key used here is the trimmed address, matching how device rows are keyed.
            availableDevicesCategory.removePreferenceRecursively(getTrimmedString(bluetoothDevice.getAddress()));
        }
    }

    @Override
    public void addToAvailableDevicesCategory(BluetoothDevice bluetoothDevice) {

        // findPreference searches the whole screen, so a device already listed anywhere is updated
        // in place instead of added twice.
        Preference devicePref = findPreference(bluetoothDevice.getAddress());
        if (devicePref != null) {

            String deviceName = bluetoothDevice.getName();
            if (deviceName == null || deviceName.isEmpty()) {
                // With no usable name, the title falls back to the existing key.
                deviceName = devicePref.getKey();
            }

            devicePref.setTitle(deviceName);
            devicePref.setIcon(getBluetoothDeviceIcon(getBluetoothDeviceMajorClass(bluetoothDevice)));
        } else {
            Preference preference = getDevicePreference(bluetoothDevice);
            if (preference != null) {
                availableDevicesCategory.addPreference(preference);
            }
        }
    }

    /**
     * Builds a clickable available-device row, or returns null for a null device or an empty
     * trimmed address. Because the title falls back to the key, the length test only rejects an
     * empty key.
     */
    public Preference getDevicePreference(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice != null) {

            String key = getTrimmedString(bluetoothDevice.getAddress());

            String title = bluetoothDevice.getName();
            if (title == null || title.isEmpty()) {
                title = key;
            }

            if (key.length() > 0 && title.length() > 0) {
                Preference preference = new Preference(preferenceManagerContext);
                preference.setKey(key);
                preference.setTitle(title);
                preference.setIcon(getBluetoothDeviceIcon(getBluetoothDeviceMajorClass(bluetoothDevice)));
                preference.setOnPreferenceClickListener(bluetoothClassicViewModel.onDeviceClick());

                return preference;
            }
        }
        return null;
    }

    /**
     * Builds a paired-device row like getDevicePreference. It adds a second tap target in
     * preference_widget_frame that runs the view model's unpair listener for this device. It
     * returns null under the same conditions.
     */
    public TwoTargetPreference getPairedDevicePreference(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice != null) {

            String key = getTrimmedString(bluetoothDevice.getAddress());

            String title = bluetoothDevice.getName();
            if (title == null || title.isEmpty()) {
                title = key;
            }

            if (key.length() > 0 && title.length() > 0) {

                TwoTargetPreference preference = new TwoTargetPreference(preferenceManagerContext);
                preference.setWidgetLayoutResource(R.layout.preference_widget_frame);
                preference.setSecondTargetOnClickListener(bluetoothClassicViewModel.unpairDeviceListener(bluetoothDevice));

                preference.setKey(key);
                preference.setTitle(title);
                preference.setIcon(getBluetoothDeviceIcon(getBluetoothDeviceMajorClass(bluetoothDevice)));
                preference.setOnPreferenceClickListener(bluetoothClassicViewModel.onDeviceClick());

                return preference;
            }
        }
        return null;
    }

    private int getBluetoothDeviceMajorClass(BluetoothDevice bluetoothDevice) {
        // The class lookup is delegated to the view model.
        return bluetoothClassicViewModel.getBluetoothDeviceMajorClass(bluetoothDevice);
    }

    private int getBluetoothDeviceIcon(int iconMajorClass) {
        // The mapping from major class to icon resource is done by the view model.
        return bluetoothClassicViewModel.getBluetoothDeviceIcon(iconMajorClass);
    }
}
