/*
 * Shows the cable device-selection preferences and wires their check-connection entry to the
 * activity-scoped USBCableViewModel. The preference is looked up in onCreatePreferences, which
 * runs before onActivityCreated, so it already exists when the listener is attached.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.devices;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.felhr.serialportexample.R;

public class USBCableFragment extends PreferenceFragmentCompat {
    private USBCableViewModel usbCableViewModel;
    private Preference checkConnection;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.usb_cable_device_selection_preferences, rootKey);
        // Must match the key used in the preference XML; if it does not, the lookup returns null
        // and the listener wiring below fails.
        checkConnection = findPreference("check_connection");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this fragment gets the same instance as anything else that
        // asks the activity for it, including whatever set its callback and context.
        usbCableViewModel = ViewModelProviders.of(getActivity()).get(USBCableViewModel.class);
        checkConnection.setOnPreferenceClickListener(usbCableViewModel.onCheckConnectionClick());
    }
}
