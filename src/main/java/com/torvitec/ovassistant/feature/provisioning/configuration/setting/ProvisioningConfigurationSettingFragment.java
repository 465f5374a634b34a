/*
 * Shows a preference screen with the switch's default credentials, masked, and its USB baud rate,
 * all backed by the screen's view model. onCreatePreferences connects three LiveData observers to
 * the preference summaries and attaches the view model's click and change listeners. onResume asks
 * the view model to reload the stored values, which feeds those observers. When the observed baud
 * rate differs from the last known one, the fragment asks the hosting activity to look for the
 * serial port device again, so that the new rate takes effect.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.setting;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.torvitec.ovassistant.data.local.SharedPreferencesProvider;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;
import com.felhr.serialportexample.R;

public class ProvisioningConfigurationSettingFragment extends PreferenceFragmentCompat {

    private Preference switchDefaultCredentials;
    private ListPreference switchUsbBaudRate;

    private ProvisioningConfigurationSettingViewModel settingViewModel;
    private ProvisioningConfigurationCallback activityCallback;

    /**
     * sharedPrefSwitchDefaultBaudRate holds the last baud rate the connection is known to use. It
     * starts from the stored value or the resource default and is compared against each observed
     * rate.
     */
    private String userName, passWord, sharedPrefSwitchDefaultBaudRate;


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.provisioning_configuration_setting_fragment, rootKey);
        activityCallback = (ProvisioningConfigurationCallback) getActivity();

        sharedPrefSwitchDefaultBaudRate = SharedPreferencesProvider.getString(getString(R.string.shared_pref_switch_usb_baud_rate_key),
                getString(R.string.shared_pref_switch_usb_baud_rate_default_value));

        settingViewModel = ViewModelProviders.of(this).get(ProvisioningConfigurationSettingViewModel.class);
        // The context must be set before onResume calls loadSharedPreferencesData, because the
        // view model reads resource strings through it.
        settingViewModel.setAppContext(getContext());

        // Observe username to show hide it
        settingViewModel.getSwitchDefaultUsername().observe(this, username -> {
            userName = settingViewModel.hideInformation(username);
            passWord = settingViewModel.hideInformation(settingViewModel.getSwitchDefaultPassword().getValue());
            switchDefaultCredentials.setSummary(userName + "/" + passWord);
        });

        // Observe password to show hide it
        settingViewModel.getSwitchDefaultPassword().observe(this, password -> {
            userName = settingViewModel.hideInformation(settingViewModel.getSwitchDefaultUsername().getValue());
            passWord = settingViewModel.hideInformation(password);
            switchDefaultCredentials.setSummary(userName + "/" + passWord);
        });

        // Observe usb baud rate to show changes
        settingViewModel.getSwitchUsbBaudRate().observe(this, usbBaudRate -> {
            switchUsbBaudRate.setSummary(usbBaudRate);

            // Compare with previous value, if it different then take new as default
            if(!TextUtils.isEmpty(usbBaudRate) && !sharedPrefSwitchDefaultBaudRate.equals(usbBaudRate)){
                sharedPrefSwitchDefaultBaudRate = usbBaudRate;
                // Reconnect to serial port whenever user changes default baud rate
                activityCallback.findSerialPortDevice();
            }
        });

        // Initialize preferences var
        switchDefaultCredentials = findPreference("switch_default_credentials");
        // Both preference lookups come after the observers are registered. This works because
        // LiveData only delivers values once the fragment is started, which happens after
        // onCreatePreferences.
        switchUsbBaudRate = findPreference(getString(R.string.shared_pref_switch_usb_baud_rate_key));

        // Register Preference Click Listener
        switchDefaultCredentials.setOnPreferenceClickListener(settingViewModel.onSwitchDefaultCredentialsClick());
        // Register OnPreferenceChangeListener
        switchUsbBaudRate.setOnPreferenceChangeListener(settingViewModel.onSwitchUsbBaudRateChangeListener());
    }

    @Override
    public void onResume() {
        // Reloading on every resume picks up stored values changed elsewhere. The view model's
        // setters only post values that differ from the current ones, so unchanged data does not
        // re-run the observers.
        super.onResume();

        // On resume we are loading shared pref data if we have some updates
        settingViewModel.loadSharedPreferencesData();
    }
}
