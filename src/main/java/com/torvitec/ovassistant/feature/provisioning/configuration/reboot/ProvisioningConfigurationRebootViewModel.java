/*
 * Handles the reboot screen's action: it navigates back to the home screen with arguments that ask
 * for a reload from working.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.reboot;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.felhr.serialportexample.R;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;

public class ProvisioningConfigurationRebootViewModel extends ViewModel {

    /**
     * Has to be set before rebootFromWorking runs, because that method navigates through it.
     */
    private ProvisioningConfigurationCallback activityCallback;

    public void setActivityCallback(ProvisioningConfigurationCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    /**
     * Returns to the home screen, whose onResume reads these arguments and reloads the switch from
     * working without clearing its configuration.
     */
    public void rebootFromWorking(View view) {
        Bundle args = new Bundle();
        // The home screen reads these keys by name, so they must stay spelled exactly as written
        // here.
        args.putBoolean("rebootFromWoking", true);
        args.putBoolean("clearExistingConfig", false);
        activityCallback.getNavController().navigate(R.id.action_provisioningConfigurationRebootFragment_to_provisioningConfigurationHomeFragment, args);
    }
}
