/*
 * Holds the switch's default credentials and USB baud rate as LiveData, loads and saves them
 * through SharedPreferencesProvider, and supplies the preference listeners and the credentials
 * dialog for the settings screen. Loading writes built-in or resource defaults when nothing is
 * stored yet. Every update goes through setters that post a value only when it differs from the
 * current one. The dialog's save button stores the entered credentials, falling back to the
 * defaults when a field is blank. appContext must be set before loading or opening the dialog,
 * since both read resources or build views with it.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.preference.Preference;

import com.torvitec.ovassistant.data.local.SharedPreferencesProvider;
import com.felhr.serialportexample.R;

import java.util.HashMap;
import java.util.Map;

public class ProvisioningConfigurationSettingViewModel extends ViewModel {

    /**
     * appContext is used for resource strings, inflation, the dialog and toasts, and the cached
     * dialog is tied to it.
     */
    Context appContext;
    AlertDialog changeSwitchDefaultCredentialsDialog;

    /**
     * These edit texts belong to the cached dialog and are reused along with it.
     */
    EditText usernameEditText, passwordEditText;

    /**
     * All three start as empty strings, so the setters' getValue().equals calls have a non-null
     * receiver on first use.
     */
    private MutableLiveData<String> switchDefaultUsername = new MutableLiveData<>("");
    private MutableLiveData<String> switchDefaultPassword = new MutableLiveData<>("");
    private MutableLiveData<String> switchUsbBaudRate = new MutableLiveData<>("");

    public ProvisioningConfigurationSettingViewModel() {
    }

    public void setAppContext(Context appContext) {
        // A dialog built for an earlier activity cannot show in a new one.
        if (this.appContext != appContext) {
            changeSwitchDefaultCredentialsDialog = null;
        }
        this.appContext = appContext;
    }

    public void loadSharedPreferencesData(){
        loadSwitchDefaultCredentials();
        loadSwitchUsbBaudRate();
    }

    private void loadSwitchDefaultCredentials() {
        String defaultUsername = SharedPreferencesProvider.getString("switch_username", null);
        String defaultPassword = SharedPreferencesProvider.getString("switch_password", null);
        // If either credential is missing, both are rewritten with the admin/switch defaults
        // rather than keeping the one that exists.
        if (defaultUsername == null || defaultPassword == null) {
            updateSwitchDefaultCredentialsSharedPref("admin", "switch");
        } else {
            setSwitchDefaultUsername(defaultUsername);
            setSwitchDefaultPassword(defaultPassword);
        }
    }

    private void loadSwitchUsbBaudRate() {
        // Unlike the credentials, the baud rate key and default come from string resources, which
        // is why appContext must already be set.
        String usbBaudRate = SharedPreferencesProvider.getString(appContext.getString(R.string.shared_pref_switch_usb_baud_rate_key), null);
        if (usbBaudRate == null) {
            updateSwitchUsbBaudRateSharedPref(appContext.getString(R.string.shared_pref_switch_usb_baud_rate_default_value));
        } else {
            setSwitchUsbBaudRate(usbBaudRate);
        }
    }

    public void updateSwitchDefaultCredentialsSharedPref(String switchDefaultUsername, String switchDefaultPassword){
        // Both keys go to SharedPreferencesProvider in a single put call. The LiveData is updated
        // afterwards, so observers see the values that were stored.
        Map<String, String> keyValue = new HashMap<>();
        keyValue.put("switch_username", switchDefaultUsername);
        keyValue.put("switch_password", switchDefaultPassword);

        SharedPreferencesProvider.put(keyValue);

        setSwitchDefaultUsername(switchDefaultUsername);
        setSwitchDefaultPassword(switchDefaultPassword);
    }

    public void updateSwitchUsbBaudRateSharedPref(String switchUsbBaudRate) {
        SharedPreferencesProvider.put(appContext.getString(R.string.shared_pref_switch_usb_baud_rate_key), switchUsbBaudRate);
        setSwitchUsbBaudRate(switchUsbBaudRate);
    }

    public MutableLiveData<String> getSwitchDefaultUsername() {
        return switchDefaultUsername;
    }

    public void setSwitchDefaultUsername(String switchDefaultUsername) {
        // postValue applies the value later on the main thread, so getValue keeps returning the
        // old value until then. As a result, two quick calls with the same new value both post it.
        if(!this.switchDefaultUsername.getValue().equals(switchDefaultUsername)) {
            this.switchDefaultUsername.postValue(switchDefaultUsername);
        }
    }

    public MutableLiveData<String> getSwitchDefaultPassword() {
        return switchDefaultPassword;
    }

    public void setSwitchDefaultPassword(String switchDefaultPassword) {
        if(!this.switchDefaultPassword.getValue().equals(switchDefaultPassword)) {
            this.switchDefaultPassword.postValue(switchDefaultPassword);
        }
    }

    public MutableLiveData<String> getSwitchUsbBaudRate() {
        return switchUsbBaudRate;
    }

    public void setSwitchUsbBaudRate(String switchUsbBaudRate) {
        if(!this.switchUsbBaudRate.getValue().equals(switchUsbBaudRate)) {
            this.switchUsbBaudRate.postValue(switchUsbBaudRate);
        }
    }

    public Preference.OnPreferenceClickListener onSwitchDefaultCredentialsClick(){
        return new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The dialog is built once for each activity and reused. The fields are cleared on
                // every open so earlier input is not shown.
                if(changeSwitchDefaultCredentialsDialog == null){
                    // The layout is inflated without a parent because the AlertDialog hosts it
                    // through setView below.
                    View view = LayoutInflater.from(appContext).inflate(R.layout.dialog_switch_default_credentials, null);
                    usernameEditText = view.findViewById(R.id.usernameEditText);
                    passwordEditText = view.findViewById(R.id.passwordEditText);

                    usernameEditText.setText("");
                    passwordEditText.setText("");

                    // The negative button and cancel listener do nothing, so dismissing the dialog
                    // leaves the stored credentials untouched.
                    changeSwitchDefaultCredentialsDialog = new AlertDialog.Builder(appContext)
                            .setTitle(R.string.settings_switch_authentication_default_credentials)
                            .setPositiveButton(R.string.save, (dialogInterface, i) -> {
                                String userName = usernameEditText.getText().toString().trim();
                                String password = passwordEditText.getText().toString().trim();

                                // If user did not input user credentials then take default
                                boolean hasUserProvidedCredentials = true;
                                // A blank field after trimming resets both values. For example, "
                                // bob " with an empty password saves admin/switch and shows the
                                // auto-reset toast.
                                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                                    userName = "admin";
                                    password = "switch";
                                    hasUserProvidedCredentials = false;
                                }
                                // Update shared preferences
                                updateSwitchDefaultCredentialsSharedPref(userName, password);

                                if(!hasUserProvidedCredentials){
                                    Toast.makeText(appContext, R.string.change_switch_default_credentials_auto_reset_message, Toast.LENGTH_SHORT).show();
                                }
                            })
                            .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                            })
                            .setOnCancelListener(dialogInterface -> {
                            }).create();

                    // The side padding is 19 dp converted to pixels; at density 2.0 that is
                    // (int)(2.0 × 19) = 38 px, and the cast drops any fraction.
                    final float scale = appContext.getResources().getDisplayMetrics().density;
                    int pixels = (int)(scale * 19.0F);
                    changeSwitchDefaultCredentialsDialog.setView(view, pixels, 0, pixels, 0);
                } else {
                    // On later opens only the fields are cleared; the dialog and its button
                    // listeners are kept.
                    usernameEditText.setText("");
                    passwordEditText.setText("");
                }

                usernameEditText.requestFocus();
                changeSwitchDefaultCredentialsDialog.show();
                return true;
            }
        };
    }

    public Preference.OnPreferenceChangeListener onSwitchUsbBaudRateChangeListener(){
        return new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Only the LiveData is updated here, and returning true lets the ListPreference
                // accept the new value.
                setSwitchUsbBaudRate(String.valueOf(newValue));
                return true;
            }
        };
    }

    String hideInformation(String input) {
        // Masks every character but the first and keeps the length, so "switch" becomes "s*****".
        // Null or empty input yields an empty string, and a single character is returned
        // unchanged.
        if (!TextUtils.isEmpty(input) && input.length() > 1) {
            StringBuilder sb = new StringBuilder(input.substring(0, 1));
            for (int i = 1; i < input.length(); i++) {
                sb.append("*");
            }
            return sb.toString();
        } else if(TextUtils.isEmpty(input)){
            return "";
        } else {
            return input;
        }
    }
}
