/*
 * Handles the cable check-connection action: it confirms with the user before replacing an
 * existing connection, then records the USB serial connection type and broadcasts the USB-connect
 * action. The activity callback and context must be set before the listener runs, since it reads
 * the shared DeviceViewModel from the callback and builds its dialog from the context. The flow
 * mirrors the Bluetooth Classic one, but the broadcast takes the place of a direct service call.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.devices;

import android.app.AlertDialog;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.preference.Preference;

import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;
import com.torvitec.ovassistant.feature.provisioning.utils.BroadcastIntentUtils;
import com.torvitec.ovassistant.service.SerialCommunicationService;
import com.felhr.serialportexample.R;

public class USBCableViewModel extends ViewModel {
    ProvisioningConfigurationCallback activityCallback;
    Context appContext;

    public void setActivityCallback(ProvisioningConfigurationCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public Preference.OnPreferenceClickListener onCheckConnectionClick() {
        return new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
                // The connected flag must hold a value, since it is unboxed into a boolean.
                boolean isLoggedIn = deviceViewModel.getConnected().getValue();
                if (isLoggedIn) {
                    // When already connected, OK clears the logged-in state and then connects;
                    // Cancel or dismissing the dialog does nothing.
                    new AlertDialog.Builder(appContext)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.disconnect_to_other_device)
                            .setPositiveButton(R.string.ok, (dialog, which) -> {
                                deviceViewModel.clearLoggedInState();
                                connectViaUSBCable(deviceViewModel);
                            })
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            })
                            .setOnCancelListener(dialog -> {
                            })
                            .create()
                            .show();
                } else {
                    connectViaUSBCable(deviceViewModel);
                }
                // Returning true marks the click as handled.
                return true;
            }
        };
    }

    final void connectViaUSBCable(DeviceViewModel deviceViewModel) {
        // The connection type is set first, then the USB-connect action is broadcast for the
        // serial service to act on.
        deviceViewModel.setConnectionType(DeviceViewModel.USB_SERIAL_DEVICE);
        BroadcastIntentUtils.broadcastIntent(SerialCommunicationService.ACTION_USB_CONNECT);
    }
}
