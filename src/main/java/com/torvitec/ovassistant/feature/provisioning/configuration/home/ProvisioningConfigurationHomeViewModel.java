/*
 * Downloads provisioning commands from an OV-style server for the connected switch, writes them
 * into a timestamped flag file on the switch's flash over a command session, runs them with
 * "configuration apply", and reports the outcome back to the server. The apply path runs
 * applyConfig, then checkAppliedConfig, then either applyCmds or the reset dialog; applyCmds ends
 * in writeMemoryAndDetectIP or disableCloudAgentAndDetectConfigError, and both call
 * returnResultToOV. Port-security lock and unlock, port-security status and reset or reboot share
 * the same session and the same busy flag. setAppContext, setActivityCallback and
 * setCommandRunDirectory must be called before any flow, because the flows read appContext,
 * activityCallback and the static flash paths without null checks. LiveData fields carry the
 * screen state, and plain fields hold the downloaded commands, rule id, static IP and write-memory
 * command between download and apply.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.home;

import static com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel.sessionPrompt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvitec.ovassistant.data.DeviceConstants;
import com.torvitec.ovassistant.data.ProvisioningConfigurationSpinnerDataObject;
import com.torvitec.ovassistant.data.remote.HttpRequesterProvider;
import com.torvitec.ovassistant.data.remote.HttpResponseCallback;
import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;
import com.torvitec.ovassistant.feature.provisioning.configuration.UserViewModel;
import com.torvitec.ovassistant.feature.provisioning.utils.AlertDialogUtils;
import com.torvitec.ovassistant.feature.provisioning.utils.DateUtil;
import com.felhr.serialportexample.CmdActor;
import com.felhr.serialportexample.CmdConsumer;
import com.felhr.serialportexample.CmdExecutor;
import com.felhr.serialportexample.R;
import com.felhr.serialportexample.ResultCallBackAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProvisioningConfigurationHomeViewModel extends ViewModel {
    /**
     * Both names are matched with startsWith in startApplyingConfig. A selection key that starts
     * with either one counts as a central switch config, so it does not need a number as its last
     * word.
     */
    public final static String ALTERNATIVE_CORE_SWITCH_CONFIG_NAME = "Switch 1 (DHCP)";
    public final static String CORE_SWITCH_CONFIG_NAME = "Core Switch";
    /**
     * Central-switch asset names, picked by device model prefix in startApplyingConfig. ".txt" is
     * appended and the result is opened from the app's assets by readConfigFile.
     */
    public final static String OS6450_CENTRAL_SWITCH_CONFIG_FILE_NAME = "vcboot-core1-6450";
    public final static String OS6900_X20_CENTRAL_SWITCH_CONFIG_FILE_NAME = "vcboot-core1-x20";
    public final static String OS6900_X72_CENTRAL_SWITCH_CONFIG_FILE_NAME = "vcboot-core1-x72";
    public final static String OS6860E_U28_CENTRAL_SWITCH_CONFIG_FILE_NAME = "vcboot-core1-u28";
    /**
     * Both OS6350 names get the device port number appended: port "3" gives "CentralSwitch3" or
     * "switch3".
     */
    public final static String OS6350_CENTRAL_SWITCH_CONFIG_NAME = "CentralSwitch";
    public final static String OS6350_ACCESS_SWITCH_CONFIG_NAME = "switch";
    /**
     * An OS6860 access template path is built as port + "/" + this prefix + range + "-" + port.
     * Port "3" with config 7 gives "3/vcboot-template-1-9-3".
     */
    public final static String OS6860_ACCESS_SWITCH_CONFIG_NAME = "vcboot-template-";
    /**
     * The range part comes from the config number: 1 to 9 picks "1-9", 10 to 99 picks "10-99", and
     * any other number leaves it empty.
     */
    public final static String OS6860_ACCESS_CONFIG_TEMPLATE_RANGE_1_9 = "1-9";
    public final static String OS6860_ACCESS_CONFIG_TEMPLATE_RANGE_10_99 = "10-99";
    /**
     * The viewing room file name gets the zero-padded config number appended, so config "5" gives
     * "vcboot-33_33_33_33_33_05".
     */
    public final static String OS6860_VIEWING_ROOM_SWITCH_CONFIG_NAME = "vcboot-33_33_33_33_33_";
    /**
     * When replaceConfigNumber is set, applyCmds replaces this token in each command line with the
     * unpadded config number. With config "7", "vlan {N}" becomes "vlan 7".
     */
    public final static String CONFIG_NUMBER_PARAM = "{N}";
    /**
     * Pieces of the two file-writing protocols. writeFile6x opens vi and sends A_LITERAL before
     * the lines, then ":x" after them. writeFile8x wraps the lines in a CAT_START_EOF_TO heredoc
     * closed by EOF_STRING. Both return to /flash at the end.
     */
    public final static String CD_TO_FLASH_DIR_CMD = "cd /flash";
    public final static String A_LITERAL = "a";
    public final static String VI_X_CMD = ":x";
    public final static String EOF_STRING = "EOF";
    public final static String CAT_START_EOF_TO = "cat <<EOF >";
    /**
     * VIEW_ reads the apply error file on AOS 6x and CAT_ reads it on 8x, in
     * disableCloudAgentAndDetectConfigError.
     */
    public final static String VIEW_ = "view ";
    public final static String CAT_ = "cat ";
    /**
     * Asset folder for the DHCP files, which are written only for a central config applied on a
     * central switch.
     */
    public final static String DHCP_FILE_PATH = "DHCP/";
    public final static String DHCP_SERVER_ENABLE = "dhcp-server enable";
    public final static String DHCP_SERVER_RESTART = "dhcp-server restart";
    /**
     * Each of these three prefixes is followed by the phone's short time zone name, date or time
     * just after the configuration apply command.
     */
    public final static String SYSTEM_TIMEZONE_ = "system timezone ";
    public final static String SYSTEM_DATE_ = "system date ";
    public final static String SYSTEM_TIME_ = "system time ";
    public final static String PORT_SECURITY_CHASSIS_CONVERT_TO_STATIC = "port-security chassis convert-to-static";
    /**
     * Port-security prefixes get the port number and then an admin suffix appended. "port-security
     * port 1/1/1-" + "8" + " admin-state enable" gives "port-security port 1/1/1-8 admin-state
     * enable". The 8X forms are used when the device is not AOS 6x.
     */
    public final static String PORT_SECURITY_PORT_1_1_1_8X = "port-security port 1/1/1-";
    public final static String NO_PORT_SECURITY_PORT_1_1_1_8X = "no port-security port 1/1/1-";
    public final static String PORT_SECURITY_1_1_6X = "port-security 1/1-";
    public final static String NO_PORT_SECURITY_1_1_6X = "no port-security 1/1-";
    /**
     * Sent last in both the lock and the unlock chains, after the port-security changes.
     */
    public final static String WRITE_MEMORY_FLASH_SYNCHRO = "write memory flash-synchro";
    public final static String WRITE_MEMORY = "write memory";
    public final static String YES = "Yes";
    public final static String SLAVE = "Slave";
    /**
     * Its output is parsed for an interface address when no static IP was received, and its echo
     * marks where parsing starts.
     */
    public final static String SHOW_IP_INTERFACE_CMD = "show ip interface";
    /**
     * Its output is checked by checkCoreReady for SLAVE and for exactly two YES matches.
     */
    public final static String DEBUG_SHOW_VIRTUAL_CHASSIS_TOPOLOGY_CMD = "debug show virtual-chassis topology";
    public final static String SHOW_CONFIGURATION_STATUS_CMD = "show configuration status";
    public final static String SHOW_RUNNING_DIRECTORY_CMD = "show running-directory";
    /**
     * Followed by the full flag file path, e.g. "configuration apply " + flashCustomDir +
     * timestamp + "mobileapply.txt".
     */
    public final static String CONFIGURATION_APPLY = "configuration apply ";
    /**
     * Sent right after the reload command in resetToFactory.
     */
    private final static String YES_STR = "Y";
    public final static String SHOW_PORT_SECURITY_CMD_6X = "show port-security 1/1";
    public final static String SHOW_PORT_SECURITY_CMD_8X = "show port-security port 1/1/1";
    /**
     * checkPortSecurity treats output as locked when it contains ENABLED or LOCKED and does not
     * contain NO_PORT_SECURITY.
     */
    public final static String LOCKED = "LOCKED";
    public final static String ENABLED = "ENABLED";
    public final static String NO_PORT_SECURITY = "No Port Security";
    /**
     * Written under /flash/switch; any existing copies are removed before the new ones are
     * written.
     */
    private final static String DHCPD_CONF_FILE_NAME = "dhcpd.conf";
    private final static String DHCPD_PCY_FILE_NAME = "dhcpd.pcy";
    /**
     * RM_F_ is used on AOS 8x and on models other than OS6350 and OS6450 in resetToFactory. RM_ is
     * used on AOS 6x and on OS6350 or OS6450.
     */
    public final static String RM_F_ = "rm -f ";
    public final static String RM_ = "rm ";
    /**
     * Marker searched in the status output. Only the text after its last occurrence is checked for
     * NO_ERRORS or " " + ZERO_ERRORS.
     */
    public final static String CONFIGURATION_STATUS = "mobileapply.txt>: completed with";
    public final static String ZERO_ERRORS = "0 errors";
    public final static String NO_ERRORS = "no errors";
    public final static String COPY_WORKING_CERTIFIED = "copy working certified";
    public final static String COPY_FLASH_SYNCHRO = "copy flash-synchro";
    public final static String VI_CMD = "vi";
    public final static String CD_TO_SWITCH_DIR_CMD = "cd /flash/switch";
    /**
     * Removed from the command list and sent on its own after the apply status has been read.
     */
    private final static String CLOUD_AGENT_ADMIN_STATE_ENABLE_CMD = "cloud-agent admin-state enable";
    /**
     * Each suffix starts with a space because it is appended right after the port number.
     */
    public final static String ADMIN_STATE_ENABLE_8X = " admin-state enable";
    public final static String ADMIN_STATE_LOCKED_8X = " admin-state locked";
    public final static String ADMIN_STATUS_ENABLE_6X = " admin-status enable";
    public final static String ADMIN_STATUS_LOCKED_6X = " admin-status locked";
    public final static String ZERO_LITERAL = "0";
    public final static String CD_TO_PARENT_DIR_CMD = "cd ..";
    /**
     * If show running-directory prints this, checkCoreSlave refuses to apply.
     */
    public final static String SLAVE_PRIMARY = "SLAVE-PRIMARY";
    public final static int WAIT_TIME_PER_PART = 250;
    public final static int NO_OF_EXECUTED_CMDS_PER_PART = 5;
    /**
     * Used as the error text whenever a command chain reports timedOut.
     */
    public final static String EXE_TIMEOUT_MSG = "Execution timeout";
    /**
     * Upper bound for getConfigStatusWaitingTimes in the status poll inside applyCmds.
     */
    public final static int MAX_WAITING_TIMES = 3;

    static final Logger LOGGER = LoggerFactory.getLogger(ProvisioningConfigurationHomeViewModel.class);
    /**
     * Used for string resources, asset reads and AlertDialog.Builder, so it must be set through
     * setAppContext before any flow runs.
     */
    Context appContext;
    /**
     * Supplies the device and user ViewModels, port number, model and nav controller. Nearly every
     * method dereferences it without a null check.
     */
    private ProvisioningConfigurationCallback activityCallback;
    private ProvisioningConfigurationHomeCallback homeCallback;
    /**
     * Instance counter shared by every poll in applyCmds. It is set to 1 each time a poll starts
     * and raised on each retry until MAX_WAITING_TIMES.
     */
    private int getConfigStatusWaitingTimes = 0;

    private MutableLiveData<List<ProvisioningConfigurationSpinnerDataObject>> configs = new MutableLiveData<>();
    /**
     * The selected spinner entry. startApplyingConfig reads its key for the file path and its name
     * for logging.
     */
    private MutableLiveData<ProvisioningConfigurationSpinnerDataObject> newValue = new MutableLiveData<>();
    private MutableLiveData<Integer> selectionIndex = new MutableLiveData<>();
    private MutableLiveData<String> switchType = new MutableLiveData<>();
    /**
     * isConfigApplying is the busy flag checked by applyConfig, clearAndRebootFromWorking and
     * downloadConfig. isConfigApplied and isConfigAppliedSuccess record how the last run ended.
     */
    private MutableLiveData<Boolean> isConfigApplying = new MutableLiveData<>();
    private MutableLiveData<Boolean> isConfigApplied = new MutableLiveData<>();
    private MutableLiveData<Boolean> isConfigAppliedSuccess = new MutableLiveData<>();
    private MutableLiveData<Boolean> isAutoDetectedConfig = new MutableLiveData<>();
    private MutableLiveData<Boolean> isNoConfigSelected = new MutableLiveData<>();
    /**
     * Mirrors the device's port security state. The lock and unlock callbacks and
     * checkPortSecurity set it.
     */
    private MutableLiveData<Boolean> isLocked = new MutableLiveData<>();
    MutableLiveData<Boolean> isDownloading = new MutableLiveData<>();
    private MutableLiveData<Boolean> isDownloaded = new MutableLiveData<>();


    /**
     * Becomes "/flash/<runDir>/" in setCommandRunDirectory. Until then it is null, and string
     * concatenation puts the text "null" into the ls command and the flag path.
     */
    public String flashCustomDir;

    /**
     * Static, so every instance shares them and the last setCommandRunDirectory call on any
     * instance decides their value.
     */
    public static String ALL_FLAG_FILES;
    public static String CD_TO_CUSTOM_DIR_CMD;

    public void setCommandRunDirectory(String runDir) {
        flashCustomDir = "/flash/" + runDir + "/";
        ALL_FLAG_FILES = flashCustomDir + "*mobileapply.txt";
        CD_TO_CUSTOM_DIR_CMD = "cd " + flashCustomDir;
    }

    /**
     * Uses setValue rather than postValue, so each getter returns a non-null value at once.
     * applyConfig, downloadConfig and onLockSwitchChanged unbox these Booleans and depend on that.
     */
    public ProvisioningConfigurationHomeViewModel() {
        selectionIndex.setValue(0);
        switchType.setValue("Access");
        isConfigApplying.setValue(false);
        isConfigApplied.setValue(false);
        isConfigAppliedSuccess.setValue(false);
        isAutoDetectedConfig.setValue(false);
        isNoConfigSelected.setValue(false);
        isLocked.setValue(false);
        isDownloading.setValue(false);
        isDownloaded.setValue(false);
    }

    public void setActivityCallback(ProvisioningConfigurationCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void setHomeCallback(ProvisioningConfigurationHomeCallback callback) {
        this.homeCallback = callback;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public MutableLiveData<List<ProvisioningConfigurationSpinnerDataObject>> getConfigs() {
        return configs;
    }

    /**
     * postValue hands the list to observers on the main thread later, so it may be called from a
     * background thread such as an HTTP callback.
     */
    public void setConfigs(List<ProvisioningConfigurationSpinnerDataObject> configs) {
        this.configs.postValue(configs);
    }

    /**
     * Reads the selected item from the AdapterView rather than using position. The cast requires
     * the adapter to hold ProvisioningConfigurationSpinnerDataObject items.
     */
    public void onConfigItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ProvisioningConfigurationSpinnerDataObject selectedConfig = (ProvisioningConfigurationSpinnerDataObject) parent.getSelectedItem();
        setNewValue(selectedConfig);
    }

    public MutableLiveData<ProvisioningConfigurationSpinnerDataObject> getNewValue() {
        return newValue;
    }

    /**
     * The selection is posted, but the three apply flags are cleared at once with setValue. The
     * call must therefore come from the main thread, and the flags are reset before observers see
     * the new selection.
     */
    public void setNewValue(ProvisioningConfigurationSpinnerDataObject value) {
        this.newValue.postValue(value);
        isConfigApplying.setValue(false);
        isConfigApplied.setValue(false);
        isConfigAppliedSuccess.setValue(false);
    }

    public MutableLiveData<Integer> getSelectionIndex() {
        return selectionIndex;
    }

    public void setSelectionIndex(Integer value) {
        this.selectionIndex.postValue(value);
    }

    public MutableLiveData<String> getSwitchType() {
        return switchType;
    }

    public void setSwitchType(String value) {
        this.switchType.postValue(value);
    }

    public void onSwitchTypeClick(String value) {
        this.switchType.postValue(value);
    }

    /**
     * Compares with "Access", the default set in the constructor. A value posted by setSwitchType
     * or onSwitchTypeClick is not returned by getValue until the main thread has dispatched it.
     */
    public boolean isAccessSwitch() {
        return switchType.getValue().equals("Access");
    }

    public MutableLiveData<Boolean> getIsConfigApplying() {
        return isConfigApplying;
    }

    public void setIsConfigApplying(Boolean value) {
        this.isConfigApplying.postValue(value);
    }

    public MutableLiveData<Boolean> getIsConfigApplied() {
        return isConfigApplied;
    }

    public void setIsConfigApplied(Boolean value) {
        this.isConfigApplied.postValue(value);
    }

    public MutableLiveData<Boolean> getIsConfigAppliedSuccess() {
        return isConfigAppliedSuccess;
    }

    public void setIsConfigAppliedSuccess(Boolean value) {
        this.isConfigAppliedSuccess.postValue(value);
    }

    public MutableLiveData<Boolean> getIsAutoDetectedConfig() {
        return isAutoDetectedConfig;
    }

    public void setIsAutoDetectedConfig(Boolean value) {
        this.isAutoDetectedConfig.postValue(value);
    }

    public MutableLiveData<Boolean> getIsNoConfigSelected() {
        return isNoConfigSelected;
    }

    public void setIsNoConfigSelected(Boolean value) {
        this.isNoConfigSelected.postValue(value);
    }

    public String currentDateTime() {
        return DateUtil.getCurrentDateTime();
    }

    public void showDialog(int title, String message) {
        AlertDialogUtils.showDialog(appContext, title, message);
    }

    /**
     * Accepts only a non-empty run of digits: "07" and "12" pass, while null, "" and "-1" fail.
     */
    private boolean isNumeric(String str) {
        return str != null && str.matches("\\d+");
    }

    public void startApplying() {
        setIsConfigApplying(true);
    }

    /**
     * Marks the run as ended and drops the busy flag. The failure branches in the flows below call
     * this, so the next apply is not blocked.
     */
    public void configApplied() {
        setIsConfigApplied(true);
        finishApplying();
    }

    public void configAppliedSuccess() {
        setIsConfigAppliedSuccess(true);
    }

    public void finishApplying() {
        setIsConfigApplying(false);
    }

    /**
     * Refuses with an app-busy dialog while a run is in progress. Otherwise it marks the run busy
     * and starts with checkAppliedConfig, which looks for an existing flag file before applying
     * the downloaded commands.
     */
    public void applyConfig(View v) {
        boolean isApplying = getIsConfigApplying().getValue();
        if (isApplying) {
            showDialog(R.string.failed_to_process,
                    appContext.getString(R.string.error_message, appContext.getString(R.string.app_busy)));
            return;
        }
        startApplying();
        checkAppliedConfig();
    }

    /**
     * Builds an asset path from the selection and the device, then applies it. Tracing key "Access
     * 7" on model "OS6860-P24", port "3", switch type Access: configNameParam is "7", the range is
     * "1-9", and the path is "OS6860/Access/3/vcboot-template-1-9-3.txt". The lines are then
     * applied with every {N} replaced by "7".
     */
    private void startApplyingConfig(boolean isOS6350) {
        String configName = newValue.getValue().getKey();
        String configDisplayName = newValue.getValue().getName();
        String configFilePath = null;
        String configNameParam = null;

        boolean isAlternativeCoreConfig = false;
        boolean isCoreConfig = false;

        // The last space-separated word is the config number. String.split never returns null, and
        // "Core Switch" yields "Switch", which is why the core checks bypass the numeric test
        // below.
        String confignameArrays[] = configName.split(" ");
        if (confignameArrays != null && confignameArrays.length > 0) {
            configNameParam = confignameArrays[confignameArrays.length - 1];
        }
        if (configName.startsWith(CORE_SWITCH_CONFIG_NAME)) {
            isCoreConfig = true;
        }
        if (configName.startsWith(ALTERNATIVE_CORE_SWITCH_CONFIG_NAME)) {
            isAlternativeCoreConfig = true;
        }

        // A selection whose last word is not numeric is rejected unless it is one of the two core
        // configs. The run ends with configApplied and an error dialog.
        if (!isNumeric(configNameParam) && !isCoreConfig && !isAlternativeCoreConfig) {
            configApplied();
            showDialog(R.string.failed_to_apply_configuration,
                    appContext.getString(R.string.error_message, appContext.getString(R.string.invalid_configuration_number)));
            return;
        }
        String devicePortNumber = activityCallback.getDevicePortNumber();
        if (!isNumeric(devicePortNumber)) {
            configApplied();
            showDialog(R.string.failed_to_apply_configuration,
                    appContext.getString(R.string.error_message, appContext.getString(R.string.invalid_port_number)));
            return;
        }

        // A single digit is zero-padded for the viewing room name: "5" gives "05", while "12"
        // stays "12". The unpadded value is still used for {N}.
        String paddedConfigNameParam = configNameParam.length() == 1 ? ZERO_LITERAL + configNameParam : configNameParam;
        String deviceModel = activityCallback.getDeviceModel();

        DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
        boolean isCentralSwitch = deviceViewModel.isCentralSwitch();
        boolean isAccessSwitch = isAccessSwitch();
        boolean isAOS6x = deviceViewModel.isAOS6x();

        // Defaults to OS6860 and is overridden by the isOS6350 flag first, then by an OS6450 or
        // OS6900 model prefix.
        String deviceVersionDir = "OS6860/";
        if (isOS6350) {
            deviceVersionDir = "OS6350/";
        } else if (deviceModel.startsWith("OS6450")) {
            deviceVersionDir = "OS6450/";
        } else if (deviceModel.startsWith("OS6900")) {
            deviceVersionDir = "OS6900/";
        }

        boolean isValidCentralSwitchConfig = isCoreConfig || isAlternativeCoreConfig;
        // the {N} placeholder is only replaced in access switch templates
        boolean replaceConfigNumber = false;
        // The central path needs both a central device and a central config. A central config on
        // another device falls to the last branch, and a plain numbered config always takes the
        // middle branch.
        if (isCentralSwitch && isValidCentralSwitchConfig) {
            String centralSwitchConfigName;
            String centralSwitchDirName = "Central Switch";
            if (isOS6350) {
                centralSwitchConfigName = OS6350_CENTRAL_SWITCH_CONFIG_NAME + devicePortNumber;
            } else if (deviceModel.startsWith("OS6450")) {
                centralSwitchConfigName = OS6450_CENTRAL_SWITCH_CONFIG_FILE_NAME;
            } else if (deviceModel.startsWith("OS6900-X20")) {
                centralSwitchConfigName = OS6900_X20_CENTRAL_SWITCH_CONFIG_FILE_NAME;
            } else if (deviceModel.startsWith("OS6900-X72")) {
                centralSwitchConfigName = OS6900_X72_CENTRAL_SWITCH_CONFIG_FILE_NAME;
            } else {
                centralSwitchConfigName = OS6860E_U28_CENTRAL_SWITCH_CONFIG_FILE_NAME;
            }
            // OS6350 and OS6860 central files sit in a "Central Switch" folder, and other models
            // use the version folder directly. OS6900-X20 gives "OS6900/vcboot-core1-x20.txt". An
            // OS6860 device gives "OS6860/Central Switch/vcboot-core1-u28.txt".
            if (!isOS6350 && !deviceModel.startsWith("OS6860")) {
                configFilePath = deviceVersionDir + centralSwitchConfigName + ".txt";
            } else {
                configFilePath = deviceVersionDir + centralSwitchDirName + "/" + centralSwitchConfigName + ".txt";
            }
        } else if (!isValidCentralSwitchConfig) {
            // Starts from the viewing room layout: port "3", config "5" gives "OS6860/Viewing
            // Room/3/vcboot-33_33_33_33_33_05.txt". The access branch below overwrites both the
            // folder and the name.
            String accessSwitchDirName = "Viewing Room";
            String accessSwitchConfigName = devicePortNumber + "/" + OS6860_VIEWING_ROOM_SWITCH_CONFIG_NAME + paddedConfigNameParam;
            if (isAccessSwitch) {
                accessSwitchDirName = "Access";
                if (isOS6350) {
                    accessSwitchConfigName = OS6350_ACCESS_SWITCH_CONFIG_NAME + devicePortNumber;
                } else {
                    String configTemplateRange = "";
                    // parseInt is reached only after isNumeric has passed, because this branch
                    // excludes the core configs. A number outside 1 to 99 gives an empty range, as
                    // in "3/vcboot-template--3".
                    int configNumberParam = Integer.parseInt(configNameParam);
                    if (configNumberParam >= 1 && configNumberParam <= 9) {
                        configTemplateRange = OS6860_ACCESS_CONFIG_TEMPLATE_RANGE_1_9;
                    } else if (configNumberParam >= 10 && configNumberParam <= 99) {
                        configTemplateRange = OS6860_ACCESS_CONFIG_TEMPLATE_RANGE_10_99;
                    }
                    accessSwitchConfigName = devicePortNumber + "/" + OS6860_ACCESS_SWITCH_CONFIG_NAME + configTemplateRange + "-" + devicePortNumber;
                }
                replaceConfigNumber = true;
            }
            configFilePath = deviceVersionDir + accessSwitchDirName + "/" + accessSwitchConfigName + ".txt";
        } else {
            // Only logs. configFilePath stays null, so readConfigFile returns an empty list and
            // applyCmds ends with the no-commands dialog.
            LOGGER.info(appContext.getString(R.string.select_central_config_but_not_central_switch_log, configDisplayName, deviceViewModel.getSerialNumber().getValue(), deviceModel));
        }

        List<String> configContent = readConfigFile(configFilePath);
        // DHCP files are written only when a central config is applied to a central switch.
        applyCmds(isAOS6x, configContent, isCentralSwitch && isValidCentralSwitchConfig, configNameParam, replaceConfigNumber);

    }

    /**
     * Runs show running-directory and stops with a dialog when the output contains SLAVE-PRIMARY.
     * Otherwise it goes on to checkCoreReady. A timeout, an error text or a null result ends the
     * run through configApplied.
     */
    private void checkCoreSlave() {
        CmdExecutor.aCmd().
                send(SHOW_RUNNING_DIRECTORY_CMD).response().ew(sessionPrompt).
                consume(new ResultCallBackAdapter() {
                    @Override
                    public void onComplete(String result, String errorResult, boolean timedOut) {
                        if (timedOut || errorResult != null || result == null) {
                            String msg = timedOut ? EXE_TIMEOUT_MSG : errorResult;
                            configApplied();
                            showDialog(R.string.failed_to_check_core_status,
                                    appContext.getString(R.string.error_message, msg));

                        } else {
                            if (result.contains(SLAVE_PRIMARY)) {
                                showDialog(R.string.failed_to_apply_configuration,
                                        appContext.getString(R.string.error_message, appContext.getString(R.string.cant_apply_to_secondary)));
                                configApplied();
                            } else {
                                checkCoreReady();
                            }
                        }
                    }

                });
    }

    /**
     * Counts occurrences of "Yes" in the topology output by restarting indexOf one character past
     * each hit. The chassis counts as ready only if the output contains "Slave" and the count is
     * exactly 2, so three matches fail as well as one. When ready, checkAppliedConfig runs next.
     */
    private void checkCoreReady() {
        CmdExecutor.aCmd().
                send(DEBUG_SHOW_VIRTUAL_CHASSIS_TOPOLOGY_CMD).response().ew(sessionPrompt).
                consume(new ResultCallBackAdapter() {
                    @Override
                    public void onComplete(String result, String errorResult, boolean timedOut) {
                        if (timedOut || errorResult != null || result == null) {
                            String msg = timedOut ? EXE_TIMEOUT_MSG : errorResult;
                            configApplied();
                            showDialog(R.string.failed_to_check_core_status,
                                    appContext.getString(R.string.error_message, msg));

                        } else {
                            int idx = 0;
                            boolean coreReady = false;
                            int count = 0;
                            do {
                                idx = result.indexOf(YES, idx);
                                if (idx == -1) {
                                    break;
                                }
                                count++;
                                idx++;

                            } while (true);
                            coreReady = result.contains(SLAVE) && count == 2;
                            if (coreReady) {
                                checkAppliedConfig();
                            } else {
                                showDialog(R.string.failed_to_apply_configuration,
                                        appContext.getString(R.string.error_message, appContext.getString(R.string.virtual_chassis_not_ready)));
                                configApplied();
                            }
                        }
                    }
                });
    }

    /**
     * Lists the run directory: plain ls on AOS 6x, ls -la piped to grep on 8x. Output containing
     * "mobileapply.txt" means an earlier flag file is there, and the user is asked what to do. A
     * null result without error counts as no flag file, and the downloaded commands are applied
     * directly.
     */
    private void checkAppliedConfig() {
        DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
        boolean isAOS6x = deviceViewModel.isAOS6x();
        String lsCmd = isAOS6x ? "ls " + flashCustomDir : "ls -la " + flashCustomDir + " | grep mobileapply";
        CmdExecutor.aCmd().
                send(lsCmd).response().ew(sessionPrompt)
                .consume(new ResultCallBackAdapter() {
                    @Override
                    public void onComplete(String result, String errorResult, boolean timedOut) {
                        if (timedOut || errorResult != null) {
                            String msg = timedOut ? EXE_TIMEOUT_MSG : errorResult;
                            LOGGER.info(appContext.getString(R.string.failed_to_check_applied_configuration_log,
                                    deviceViewModel.getSerialNumber().getValue(), deviceViewModel.getModel().getValue(), msg));
                            configApplied();
                            showDialog(R.string.failed_to_check_applied_configuration,
                                    appContext.getString(R.string.error_message, msg));
                            return;
                        }
                        boolean existedConfig = result != null && result.contains("mobileapply.txt");
                        if (!existedConfig) {
                            List<String> configContent = getDownloadedCommands();
                            // Downloaded commands are applied without DHCP files and without {N}
                            // replacement. The write-memory command and static IP come from the
                            // downloaded values.
                            applyCmds(isAOS6x, configContent, false, "", false, getReceivedWriteMemoryCmd(), getReceivedStaticIp());
                        } else {
                            showResetToFactoryDialog(isAOS6x);
                        }
                    }
                });
    }

    /**
     * Shows nothing and ends the run if the user is not logged in. The second option's label gets
     * a space and the device's run directory appended, and only the first two entries of the
     * resource array are offered.
     */
    public void showResetToFactoryDialog(boolean isAOS6x) {
        boolean isLoggedIn = activityCallback.getUserViewModel().getLoggedIn().getValue();
        if (!isLoggedIn) {
            finishApplying();
            return;
        }

        // The anonymous listener cannot reassign a local variable, so the chosen index is kept in
        // this holder. Its initial 0 matches the item checked when the dialog opens.
        final SelectedOption selectedOption = new SelectedOption();
        List<String> applyConfigOptions = new ArrayList<>();
        applyConfigOptions.addAll(Arrays.asList(appContext.getResources().getStringArray(R.array.apply_config_options)));
        String resetToWorking = applyConfigOptions.get(1);
        resetToWorking += " " + activityCallback.getDeviceViewModel().getRunDir().getValue();
        applyConfigOptions.set(1, resetToWorking);
        final CharSequence[] options = new CharSequence[]{applyConfigOptions.get(0), applyConfigOptions.get(1)};

        new AlertDialog.Builder(appContext).
                setTitle(R.string.existing_config_message).
                setSingleChoiceItems(options, selectedOption.selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int index) {
                        selectedOption.selectedIndex = index;
                    }
                }).
                setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Option 1 clears the configuration and reboots without waiting, with a
                    // message chosen by connection type. Any other choice applies the downloaded
                    // commands anyway, and applyCmds deletes the old flag files first.
                    if (selectedOption.selectedIndex == 1) {
                        int resourceId = DeviceViewModel.USB_SERIAL_DEVICE == activityCallback.getDeviceViewModel().getConnectionType()
                                ? R.string.clear_existing_config_success_message
                                : R.string.clear_existing_config_success_message_bluetooth;
                        resetToFactory(true, appContext.getString(resourceId), 0);
                    } else {
                        List<String> configContent = getDownloadedCommands();
                        applyCmds(isAOS6x, configContent, false, "", false, getReceivedWriteMemoryCmd(), getReceivedStaticIp());
                    }
                }).
                setNegativeButton(R.string.cancel, (dialog, which) -> {
                    // User cancelled the dialog
                    finishApplying();
                }).
                setOnCancelListener(dialog -> {
                    // User cancelled the dialog
                    finishApplying();
                }).
                create().show();
    }

    /**
     * Mutable holder for the dialog's current choice. Index 0 is the default.
     */
    class SelectedOption {
        int selectedIndex = 0;
    }

    /**
     * Chooses reset commands, a flag-file delete and a reload command by model prefix. OS6350 and
     * OS6450 use "rm" and "reload working ...", and all other models use "rm -f" and "reload from
     * working ...". With reboot false, only the reload and "Y" are sent. finishApplying runs in
     * both callback branches.
     */
    public void resetToFactory(boolean reboot, String rebootSuccessMsg, int waitBeforeSend) {
        String[] resetConfigCmds = null;
        String rmCmd = null;
        String rebootCmd = null;
        String deviceModel = activityCallback.getDeviceModel();
        DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
        if (deviceModel.startsWith("OS6350")) {
            resetConfigCmds = DeviceConstants.OS6350_RESET_CMDS;
            rmCmd = RM_ + ALL_FLAG_FILES;
            rebootCmd = "reload working no rollback-timeout";
        } else if (deviceModel.startsWith("OS6450")) {
            resetConfigCmds = DeviceConstants.OS6450_RESET_CMDS;
            rmCmd = RM_ + ALL_FLAG_FILES;
            rebootCmd = "reload working no rollback-timeout";
        } else {
            if (deviceModel.startsWith("OS6860")) {
                resetConfigCmds = DeviceConstants.OS6860_RESET_CMDS;
            } else if (deviceModel.startsWith("OS6900")) {
                resetConfigCmds = DeviceConstants.OS6900_RESET_CMDS;
            } else if (deviceViewModel.isAOS8x()) {
                resetConfigCmds = DeviceConstants.OS6860_RESET_CMDS;
            } else {
                resetConfigCmds = new String[0];
            }
            rmCmd = RM_F_ + ALL_FLAG_FILES;
            rebootCmd = "reload from working no rollback-timeout";
        }

        // Two control breaks are sent before anything else.
        CmdConsumer cmdConsumer = CmdExecutor.aCmd().
                ctrlBreak().
                ctrlBreak();
        if (reboot) {
            for (String cmd : resetConfigCmds) {
                cmdConsumer = cmdConsumer.send(cmd).response().ew(sessionPrompt);
            }
            cmdConsumer = cmdConsumer.send(rmCmd).response().ew(sessionPrompt);
        }
        // waitBeforeSend is 0 from the reset dialog and 30 000 ms from clearAndRebootFromWorking.
        cmdConsumer.send(rebootCmd).send(YES_STR).wait(waitBeforeSend).consume(new ResultCallBackAdapter() {
            @Override
            public void onComplete(String result, String errorResult, boolean timedOut) {
                DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
                if (timedOut || errorResult != null) {
                    String msg = timedOut ? EXE_TIMEOUT_MSG : errorResult;
                    msg = appContext.getString(R.string.failed_to_trigger_reboot_log,
                            reboot ? appContext.getString(R.string.failed_to_clear_existing_configuration_log) : "",
                            deviceViewModel.getSerialNumber().getValue(), deviceViewModel.getModel().getValue(), msg);

                    LOGGER.info(msg);
                    showDialog(0, msg);
                } else {
                    // After a successful reload the stored login state is cleared, so the user has
                    // to log in again before showResetToFactoryDialog or the download dialogs act.
                    deviceViewModel.clearLoggedInState();
                    LOGGER.info(appContext.getString(R.string.triggered_reboot_successfully_log,
                            reboot ? appContext.getString(R.string.cleared_existing_configuration_log) : "",
                            deviceViewModel.getSerialNumber().getValue(), deviceViewModel.getModel().getValue()));
                    showDialog(0, rebootSuccessMsg);
                }
                finishApplying();
            }
        });

    }

    /**
     * Used by startApplyingConfig. No write-memory command and no static IP are passed on.
     */
    public void applyCmds(boolean isAOS6x, List<String> configContent, boolean needDhcpFiles, String configNameParam, boolean replaceConfigNumber) {
        applyCmds(isAOS6x, configContent, needDhcpFiles, configNameParam, replaceConfigNumber, null, null);
    }

    /**
     * Applies a command list in several stages: it filters the lines, writes them to a new
     * timestamped flag file in the run directory, runs "configuration apply" on that file, sets
     * the switch clock, then reads the apply status and enables the cloud agent. A status without
     * errors leads to writeMemoryAndDetectIP, a bad status to the error-file check, and a timeout
     * or error text to an immediate failure report.
     */
    public void applyCmds(boolean isAOS6x, List<String> configContent, boolean needDhcpFiles, String configNameParam, boolean replaceConfigNumber, String writeMemoryCmd, String receivedStaticIp) {
        // An empty or null list is treated as a success with nothing to do: both flags are set and
        // a dialog says there were no commands.
        if (configContent == null || configContent.size() <= 0) {
            configAppliedSuccess();
            configApplied();
            showDialog(0, appContext.getString(R.string.no_commands_to_apply));
            return;
        }
        // The chain starts with an empty send, so later steps can be appended the same way
        // whatever branch is taken.
        CmdConsumer cmdConsumer = CmdExecutor.aCmd().send("");
        List<String> configCmds = new ArrayList<>();
        for (String cmd : configContent) {
            String newCmd = cmd;
            if (replaceConfigNumber) {
                newCmd = newCmd.replace(CONFIG_NUMBER_PARAM, configNameParam);
            }
            // cloud-agent admin-state enable is sent separately once the configuration has been applied
            if (!cmd.contains(CLOUD_AGENT_ADMIN_STATE_ENABLE_CMD)) {
                configCmds.add(newCmd);
            }
        }
        // With only the cloud-agent line there is no flag file to write: as for an empty list.
        if (configCmds.isEmpty()) {
            applyCmds(isAOS6x, configCmds, needDhcpFiles, configNameParam, replaceConfigNumber, writeMemoryCmd, receivedStaticIp);
            return;
        }
        // This run's status decides, not an earlier run's.
        setDownloadedConfigAppliedSuccess(false);

        // get time zone
        TimeZone timeZone = TimeZone.getTimeZone(TimeZone.getDefault().getID());
        // Short name of the standard-time zone, with daylight saving ignored because the first
        // argument is false. Los Angeles gives "PST" even in summer.
        String timezoneStr = timeZone.getDisplayName(false, TimeZone.SHORT);

        String currentDate = DateUtil.getCurrentDate();

        String currentTime = DateUtil.getCurrentTime();

        // The flag file is the 14-digit yyyyMMddHHmmss timestamp followed by "mobileapply.txt".
        // Its full path is flashCustomDir plus that name, which is what checkAppliedConfig later
        // finds with ls.
        String currentDateTime = DateUtil.getCurrentDateTime("yyyyMMddHHmmss");
        String flagFileDate = currentDateTime + "mobileapply.txt";
        String flagFilePath = flashCustomDir + flagFileDate;

        // All old flag files are removed before the new one is written, so a later check finds at
        // most this run's file. AOS 6x writes through vi, 8x through a heredoc.
        if (isAOS6x) {
            cmdConsumer = cmdConsumer.send(RM_ + ALL_FLAG_FILES);
            cmdConsumer = writeFile6x(cmdConsumer, configCmds, flagFileDate, CD_TO_CUSTOM_DIR_CMD);
            // dhcpd.pcy is written before dhcpd.conf, and both old copies are deleted first. On 8x
            // the conf content comes from the OS6860E asset folder instead.
            if (needDhcpFiles) {
                // Dhcp config
                cmdConsumer = writeFile6x(
                        cmdConsumer.
                                send(RM_ + "/flash/switch/" + DHCPD_CONF_FILE_NAME).
                                send(RM_ + "/flash/switch/" + DHCPD_PCY_FILE_NAME),
                        readConfigFile(DHCP_FILE_PATH + DHCPD_PCY_FILE_NAME), DHCPD_PCY_FILE_NAME, CD_TO_SWITCH_DIR_CMD);
                cmdConsumer = writeFile6x(cmdConsumer, readConfigFile(DHCP_FILE_PATH + DHCPD_CONF_FILE_NAME), DHCPD_CONF_FILE_NAME, CD_TO_SWITCH_DIR_CMD);
            }
        } else {
            cmdConsumer = cmdConsumer.send(RM_F_ + ALL_FLAG_FILES);
            cmdConsumer = writeFile8x(cmdConsumer, configCmds, flagFileDate, CD_TO_CUSTOM_DIR_CMD);
            if (needDhcpFiles) {
                cmdConsumer = writeFile8x(
                        cmdConsumer.
                                send(RM_F_ + "/flash/switch/" + DHCPD_CONF_FILE_NAME).
                                send(RM_F_ + "/flash/switch/" + DHCPD_PCY_FILE_NAME),
                        readConfigFile(DHCP_FILE_PATH + DHCPD_PCY_FILE_NAME), DHCPD_PCY_FILE_NAME, CD_TO_SWITCH_DIR_CMD);
                cmdConsumer = writeFile8x(cmdConsumer, readConfigFile(DHCP_FILE_PATH + "OS6860E/" + DHCPD_CONF_FILE_NAME), DHCPD_CONF_FILE_NAME, CD_TO_SWITCH_DIR_CMD);
            }
        }

        // These steps run after the files are written: apply the flag file, set time zone, date
        // and time from the phone, then request the configuration status. The custom actor below
        // handles that reply.
        cmdConsumer.
                send(CONFIGURATION_APPLY + flagFilePath).
                send(SYSTEM_TIMEZONE_ + timezoneStr).
                send(SYSTEM_DATE_ + currentDate).
                send(SYSTEM_TIME_ + currentTime).
                send(SHOW_CONFIGURATION_STATUS_CMD).response().con(CONFIGURATION_STATUS)
                .custom(new CmdActor() {
                    @Override
                    public CmdActor doNext(CmdActor lastCmdActor, String result) {
                        // If the trimmed output already ends with the session prompt, the status
                        // is parsed now and a new executor that enables the cloud agent is
                        // returned as the next actor.
                        result = result.trim();
                        if (result.endsWith(sessionPrompt)) {
                            checkConfigStatus(result);
                            CmdExecutor tryToSendConfig = CmdExecutor.aCmd();
                            tryToSendConfig.send(CLOUD_AGENT_ADMIN_STATE_ENABLE_CMD).
                                    response().
                                    ew(sessionPrompt);
                            return tryToSendConfig;
                        } else {
                            CmdExecutor tryToGetAllData = CmdExecutor.aCmd();
                            // Sends an empty line, waits 100 ms and reads again. This actor checks
                            // for the prompt the same way, and returns itself to retry or null
                            // once the counter reaches MAX_WAITING_TIMES.
                            tryToGetAllData.send("").wait(100).response().regex(".+").custom(new CmdActor() {
                                @Override
                                public CmdActor doNext(CmdActor lastCmdActor, String result) {
                                    result = result.trim();
                                    if (result.endsWith(sessionPrompt)) {
                                        checkConfigStatus(result);
                                        return CmdExecutor.aCmd().send(CLOUD_AGENT_ADMIN_STATE_ENABLE_CMD).response().ew(sessionPrompt);
                                    } else {
                                        if (getConfigStatusWaitingTimes < MAX_WAITING_TIMES) {
                                            getConfigStatusWaitingTimes++;
                                            return tryToGetAllData;
                                        }
                                    }
                                    return null;
                                }
                            });
                            // The counter starts at 1, so the poll runs at most three times: 1→2,
                            // 2→3, then it stops. If the prompt never shows up, the status stays
                            // false, as set before this run, and the error path is taken.
                            getConfigStatusWaitingTimes = 1;
                            return tryToGetAllData;
                        }
                    }

                    // Parses the text after the last "mobileapply.txt>: completed with".
                    // "completed with 0 errors" matches " 0 errors", but "completed with 10
                    // errors" does not, thanks to the leading space. If the marker is missing, the
                    // flag keeps the false set at the start of the run.
                    public void checkConfigStatus(String result) {
                        int lastIdx = result.lastIndexOf(CONFIGURATION_STATUS);
                        if (lastIdx >= 0) {
                            String interestedResult = result.substring(lastIdx);
                            setDownloadedConfigAppliedSuccess(interestedResult.contains(NO_ERRORS) || interestedResult.contains(" " + ZERO_ERRORS));

                        }
                    }
                }).
                consume(new ResultCallBackAdapter() {
                    @Override
                    public void onComplete(String result, String errorResult, boolean timedOut) {
                        // Delays the result handling by zero ms through a Handler bound to the
                        // looper of the thread that runs onComplete.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
                                // A timeout or error text ends the run as failed: the error and
                                // the captured output are logged, a failure report is sent with
                                // the matched rule id, and a dialog is shown.
                                if (timedOut || errorResult != null) {
                                    String msg = timedOut ? EXE_TIMEOUT_MSG : errorResult;
                                    String detailedMsg = msg + "\n"
                                            + appContext.getString(R.string.cli_execution_result_message, result);
                                    LOGGER.info(appContext.getString(R.string.failed_to_apply_configuration_log,
                                            deviceViewModel.getSerialNumber().getValue(), deviceViewModel.getModel().getValue(), detailedMsg));
                                    returnResultToOV(false, getMatchedRuleId(), getReceivedStaticIp(), "", msg);

                                    showDialog(R.string.failed_to_apply_configuration,
                                            appContext.getString(R.string.error_message, msg));
                                    configApplied();

                                } else {
                                    // Only the status parsed during this run decides whether write
                                    // memory runs or the apply error file is read.
                                    if (isDownloadedConfigAppliedSuccess()) {
                                        writeMemoryAndDetectIP();
                                    } else {
                                        disableCloudAgentAndDetectConfigError(isAOS6x, flagFileDate);
                                    }
                                }
                            }
                        }, 0);
                    }
                });
    }

    /**
     * Reads the apply error file "/flash/" + flagFileDate + ".1.err", with view on AOS 6x and cat
     * on 8x. It reports failure to the server either way, and configApplied runs in both branches.
     */
    public void disableCloudAgentAndDetectConfigError(boolean isAOS6x, String flagFileDate) {
        String getErrorCmd = (isAOS6x ? VIEW_ : CAT_) + "/flash/" + flagFileDate + ".1.err";
        CmdExecutor.aCmd().
                send(getErrorCmd).response().ew(sessionPrompt)
                .consume(new ResultCallBackAdapter() {
                    @Override
                    public void onComplete(String result, String errorResult, boolean timedOut) {
                        DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
                        if (timedOut || errorResult != null) {
                            String msg = timedOut ? EXE_TIMEOUT_MSG : errorResult;
                            String detailedMsg = msg + "\n"
                                    + appContext.getString(R.string.cli_execution_result_message, result);
                            LOGGER.info(appContext.getString(R.string.failed_to_detect_configuration_applying_error_log,
                                    deviceViewModel.getSerialNumber().getValue(), deviceViewModel.getModel().getValue(), detailedMsg));
                            returnResultToOV(false, getMatchedRuleId(), getReceivedStaticIp(), "", msg);

                            showDialog(R.string.failed_to_detect_configuration_applying_error,
                                    appContext.getString(R.string.error_message, msg));
                        } else {
                            // Check errors
                            int lastIdx = result.lastIndexOf(getErrorCmd);
                            // The error text is whatever lies between the end of the last echo of
                            // the read command and the next prompt. Output of the form "<cmd>\nbad
                            // line\n<prompt>" yields "\nbad line\n". If nothing lies between them,
                            // applyError stays empty.
                            int firstPromptIdx = -1;
                            if (lastIdx >= 0) {
                                firstPromptIdx = result.indexOf(sessionPrompt, lastIdx);
                            }
                            String applyError = "";
                            if (firstPromptIdx > lastIdx + getErrorCmd.length()) {
                                applyError = result.substring(lastIdx + getErrorCmd.length(), firstPromptIdx);
                            }
                            LOGGER.info(appContext.getString(R.string.failed_to_apply_configuration_log,
                                    deviceViewModel.getSerialNumber().getValue(), deviceViewModel.getModel().getValue(), applyError));
                            returnResultToOV(false, getMatchedRuleId(), getReceivedStaticIp(), "", applyError);
                            showDialog(R.string.failed_to_apply_configuration, appContext.getString(R.string.check_log_message));
                        }
                        configApplied();
                    }
                });
    }

    /**
     * Runs the downloaded write-memory command if one was received. When no static IP was received
     * it also runs show ip interface and parses an address from it. Success needs no timeout, no
     * error text and, when detection was needed, a non-empty detected address; configApplied runs
     * whatever the outcome.
     */
    public void writeMemoryAndDetectIP() {

        CmdConsumer consumer = CmdExecutor.aCmd().send("");
        String writeMemoryCmd = getReceivedWriteMemoryCmd();
        if (!TextUtils.isEmpty(writeMemoryCmd)) {
            consumer = consumer.send(writeMemoryCmd).response().ew(sessionPrompt);
        }
        // if staticIP is not provided, need to detect IP address
        boolean needToDetectIPAddress = TextUtils.isEmpty(receivedStaticIp);
        if (needToDetectIPAddress) {
            // Cleared first, so a stale address cannot pass the empty check below.
            setDetectedIPAddress("");
            consumer = consumer.
                    send(SHOW_IP_INTERFACE_CMD).response().ew(sessionPrompt)
                    .custom(new CmdActor() {
                        @Override
                        public CmdActor doNext(CmdActor lastCmdActor, String result) {
                            if (result != null && result.length() > 0) {
                                // Parsing starts at the last echo of the command. Each line is
                                // split on whitespace; column 0 is taken as the name, column 1 as
                                // the address and column 3 as the status, and lines with fewer
                                // than four columns are skipped. An indented line splits with an
                                // empty first column, so its columns shift by one.
                                int lastIdx = result.lastIndexOf(SHOW_IP_INTERFACE_CMD);
                                if (lastIdx >= 0) {
                                    String content = result.substring(lastIdx);
                                    String[] contents = content.split("\n");
                                    if (contents != null && contents.length > 0) {
                                        String ipAddress = null;
                                        boolean upInterfaceDetected = false;
                                        for (String interfaceStr : contents) {
                                            String[] interfaceStrArr = interfaceStr.split("\\s+");
                                            if (interfaceStrArr.length >= 4) {
                                                String interfaceName = interfaceStrArr[0];
                                                String status = interfaceStrArr[3];
                                                if (interfaceName.contains("dhcp") || interfaceName.contains("DHCP")) {
                                                    ipAddress = interfaceStrArr[1];
                                                    setDetectedIPAddress(ipAddress);
                                                    return null;
                                                } else if (!upInterfaceDetected && "UP".equalsIgnoreCase(status)
                                                        && !"Loopback".equalsIgnoreCase(interfaceName)
                                                        && !"cloudManaged".equalsIgnoreCase(interfaceName)) {
                                                    ipAddress = interfaceStrArr[1];
                                                    setDetectedIPAddress(ipAddress);
                                                    upInterfaceDetected = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            return null;
                        }
                    });

        }

        consumer
                .consume(new ResultCallBackAdapter() {
                    @Override
                    public void onComplete(String result, String errorResult, boolean timedOut) {
                        DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
                        if (timedOut || errorResult != null) {
                            String msg = timedOut ? EXE_TIMEOUT_MSG : errorResult;
                            String detailedMsg = msg + "\n"
                                    + appContext.getString(R.string.cli_execution_result_message, result);
                            LOGGER.info(appContext.getString(R.string.failed_to_write_memory_detect_ip_log,
                                    deviceViewModel.getSerialNumber().getValue(), deviceViewModel.getModel().getValue(), detailedMsg));
                            returnResultToOV(false, getMatchedRuleId(), getReceivedStaticIp(), "", msg);
                            showDialog(R.string.failed_to_write_memory_detect_ip,
                                    appContext.getString(R.string.error_message, msg));
                        } else {
                            // When detection was needed and no address was found, the run is
                            // reported as failed and the full command output is logged.
                            if (needToDetectIPAddress && TextUtils.isEmpty(getDetectedIPAddress())) {
                                String msg = appContext.getString(R.string.failed_to_detect_ip) + "\n" + appContext.getString(R.string.cli_execution_result_message, result);
                                LOGGER.info(appContext.getString(R.string.failed_to_detect_ip_log,
                                        deviceViewModel.getSerialNumber().getValue(), deviceViewModel.getModel().getValue(), msg));
                                returnResultToOV(false, getMatchedRuleId(), getReceivedStaticIp(), "", msg);
                                showDialog(R.string.failed_to_detect_ip, appContext.getString(R.string.check_log_message));
                            } else {
                                LOGGER.info(appContext.getString(R.string.applied_configuration_successfully_log,
                                        deviceViewModel.getSerialNumber().getValue(), deviceViewModel.getModel().getValue()));
                                // The success report carries the static IP and the detected
                                // address, which stays empty when a static IP was given.
                                returnResultToOV(true, getMatchedRuleId(), getReceivedStaticIp(), getDetectedIPAddress(), "");
                                showDialog(0, appContext.getString(R.string.applied_configuration_successfully));
                                configAppliedSuccess();
                            }
                        }
                        configApplied();
                    }
                });
    }

    /**
     * Reads an asset line by line and appends "\n" to each line, since readLine drops line ends. A
     * null or empty path returns an empty list. On a read error it logs and returns the lines read
     * so far. The reader is closed in finally.
     */
    public List<String> readConfigFile(String configFilePath) {
        final List<String> configContent = new ArrayList<>();
        // Read file
        if (configFilePath != null && configFilePath.length() > 0) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(appContext.getAssets().open(configFilePath)));

                String mLine;
                while ((mLine = reader.readLine()) != null) {
                    configContent.add(mLine + "\n");
                }
            } catch (Exception e) {
                LOGGER.info(appContext.getString(R.string.exception_while_reading_config_file_log,
                        configFilePath, e.getMessage()));
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        LOGGER.info(appContext.getString(R.string.exception_while_closing_config_file_input_stream_log,
                                configFilePath, e.getMessage()));
                    }
                }
            }
        }
        return configContent;
    }

    /**
     * Writes lines into a file through vi: it changes directory and waits for the prompt, opens
     * the file, sends "a", sends the lines in timed parts, then the closing bytes, ":x" and "cd
     * /flash". It returns null when the consumer, file name or lines are missing, or when building
     * the chain throws.
     */
    private CmdConsumer writeFile6x(CmdConsumer cmdConsumer, List<String> lines, String fileName, String cdCmd) {
        if (cmdConsumer == null) {
            return null;
        }
        if (cdCmd == null) {
            cdCmd = "";
        }
        DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
        if (fileName != null && fileName.length() > 0) {
            if (lines != null && lines.size() > 0) {
                try {
                    cmdConsumer = cmdConsumer.
                            send(cdCmd).response().ew(sessionPrompt).
                            send(VI_CMD + " " + fileName).
                            send(A_LITERAL);
                    int totalLinesNo = lines.size();
                    int linesNo = 0;
                    int i = 0;
                    for (String line : lines) {
                        cmdConsumer = cmdConsumer.send(line);
                        linesNo++;
                        i++;

                        // send the lines in parts, waiting after each part
                        if (i == NO_OF_EXECUTED_CMDS_PER_PART || linesNo == totalLinesNo) {
                            cmdConsumer = cmdConsumer.wait(WAIT_TIME_PER_PART);
                            i = 0;
                        }

                    }
                    // The closing sequence goes out before ":x", and the session then returns to
                    // /flash so the next step starts from there.
                    return cmdConsumer.send(new byte[]{27, 27}).send("\033").send(VI_X_CMD).send(CD_TO_FLASH_DIR_CMD);
                } catch (Exception e) {
                    LOGGER.info(appContext.getString(R.string.exception_when_repair_to_write_file_log, fileName,
                            deviceViewModel.getSerialNumber().getValue(), deviceViewModel.getModel().getValue(), e.getMessage()));
                }
            } else {
                LOGGER.info(appContext.getString(R.string.no_lines_to_write_file_log, fileName));
            }
        } else {
            LOGGER.info(appContext.getString(R.string.no_file_name_to_write_file_log));
        }
        return null;
    }

    /**
     * Writes lines into a file on AOS 8x as "cat <<EOF >fileName", then the lines in timed parts,
     * then "EOF" and "cd /flash". The null returns match writeFile6x.
     */
    private CmdConsumer writeFile8x(CmdConsumer cmdConsumer, List<String> lines, String fileName, String cdCmd) {
        if (cmdConsumer == null) {
            return null;
        }
        if (cdCmd == null) {
            cdCmd = "";
        }
        DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
        if (fileName != null && fileName.length() > 0) {
            if (lines != null && lines.size() > 0) {
                try {
                    cmdConsumer = cmdConsumer.
                            send(cdCmd).response().ew(sessionPrompt).
                            send(CAT_START_EOF_TO + fileName);
                    int totalLinesNo = lines.size();
                    int linesNo = 0;
                    int i = 0;
                    for (String line : lines) {
                        cmdConsumer = cmdConsumer.send(line);
                        linesNo++;
                        i++;

                        // send the lines in parts, waiting after each part
                        if (i == NO_OF_EXECUTED_CMDS_PER_PART || linesNo == totalLinesNo) {
                            cmdConsumer = cmdConsumer.wait(WAIT_TIME_PER_PART);
                            i = 0;
                        }

                    }
                    return cmdConsumer.send(EOF_STRING).send(CD_TO_FLASH_DIR_CMD);
                } catch (Exception e) {
                    LOGGER.info(appContext.getString(R.string.exception_when_repair_to_write_file_log, fileName,
                            deviceViewModel.getSerialNumber().getValue(), deviceViewModel.getModel().getValue(), e.getMessage()));
                }
            } else {
                LOGGER.info(appContext.getString(R.string.no_lines_to_write_file_log, fileName));
            }
        } else {
            LOGGER.info(appContext.getString(R.string.no_file_name_to_write_file_log));
        }
        return null;
    }

    public MutableLiveData<Boolean> getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(Boolean value) {
        this.isLocked.postValue(value);
    }

    /**
     * Does nothing when the switch already shows the requested state. Otherwise it disables the
     * toggle and marks the run busy. Both are undone in the command callback, and on failure
     * isLocked is set back to the state before the change.
     */
    public void onLockSwitchChanged(CompoundButton buttonView, boolean locked) {
        if (isLocked.getValue() == locked) {
            return;
        }
        buttonView.setEnabled(false);
        startApplying();
        String port = activityCallback.getDevicePortNumber();
        // Port number "10" is sent as "8"; any other value is used as given.
        if (port.equals("10")) {
            port = "8";
        }
        DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
        String deviceModel = activityCallback.getDeviceModel();
        if (locked) {
            String cmd;
            String security;
            if (deviceViewModel.isAOS6x()) {
                // Lock sends two commands. AOS 6x with port "3" gives "port-security 1/1-3
                // admin-status enable" and later "port-security 1/1-3 admin-status locked".
                cmd = PORT_SECURITY_1_1_6X + port + ADMIN_STATUS_ENABLE_6X;
                security = PORT_SECURITY_1_1_6X + port + ADMIN_STATUS_LOCKED_6X;
            } else {
                cmd = PORT_SECURITY_PORT_1_1_1_8X + port + ADMIN_STATE_ENABLE_8X;
                security = PORT_SECURITY_PORT_1_1_1_8X + port + ADMIN_STATE_LOCKED_8X;
            }
            CmdExecutor.aCmd().
                    send(cmd).response().ew(sessionPrompt).
                    custom(new CmdActor() {
                        @Override
                        public CmdActor doNext(CmdActor lastCmdActor, String result) {
                            // sleep 30 second
                            try {
                                // This sleep blocks the thread running doNext for 30 s before
                                // convert-to-static is sent.
                                Thread.sleep(30 * 1000L);
                            } catch (InterruptedException e) {
                                LOGGER.info(appContext.getString(R.string.exception_on_sleep_30s_for_device_log, deviceModel, e.getMessage()));
                            }
                            return null;
                        }
                    }).
                    send(PORT_SECURITY_CHASSIS_CONVERT_TO_STATIC).response().ew(sessionPrompt).
                    send(security).response().ew(sessionPrompt).
                    send(WRITE_MEMORY_FLASH_SYNCHRO).response().ew(sessionPrompt).
                    consume(new ResultCallBackAdapter() {
                        @Override
                        public void onComplete(String result, String errorResult, boolean timedOut) {
                            DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
                            // Lines starting with ERROR in the output also count as failure, even
                            // without a timeout or error text, and they become the message shown.
                            StringBuilder errors = getErrors(result);
                            if (timedOut || errorResult != null || errors.length() > 0) {
                                String msg = errors.length() > 0
                                        ? errors.toString()
                                        : (timedOut ? EXE_TIMEOUT_MSG : errorResult);
                                isLocked.setValue(false);
                                LOGGER.info(appContext.getString(R.string.failed_to_lock_device_log,
                                        deviceViewModel.getSerialNumber().getValue(), deviceViewModel.getModel().getValue(), msg));
                                showDialog(R.string.failed_to_lock_device,
                                        appContext.getString(R.string.error_message, msg));
                            } else {
                                isLocked.setValue(true);
                                LOGGER.info(appContext.getString(R.string.locked_device_successfully_log,
                                        deviceViewModel.getSerialNumber().getValue(), deviceViewModel.getModel().getValue()));
                                showDialog(0, appContext.getString(R.string.locked_device_successfully));
                            }
                            finishApplying();
                            buttonView.setEnabled(true);
                        }
                    });

        } else {
            // Unlock is one command plus write memory. AOS 8x with port "10" gives "no
            // port-security port 1/1/1-8".
            String cmd = deviceViewModel.isAOS6x()
                    ? NO_PORT_SECURITY_1_1_6X + port
                    : NO_PORT_SECURITY_PORT_1_1_1_8X + port;
            CmdExecutor.aCmd().
                    send(cmd).response().ew(sessionPrompt).
                    send(WRITE_MEMORY_FLASH_SYNCHRO).response().ew(sessionPrompt).
                    consume(new ResultCallBackAdapter() {
                        @Override
                        public void onComplete(String result, String errorResult, boolean timedOut) {

                            DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
                            StringBuilder errors = getErrors(result);
                            if (timedOut || errorResult != null || errors.length() > 0) {
                                String msg = errors.length() > 0
                                        ? errors.toString()
                                        : (timedOut ? EXE_TIMEOUT_MSG : errorResult);
                                isLocked.setValue(true);
                                LOGGER.info(appContext.getString(R.string.failed_to_unlock_device_log,
                                        deviceViewModel.getSerialNumber().getValue(), deviceViewModel.getModel().getValue(), msg));
                                showDialog(R.string.failed_to_unlock_device,
                                        appContext.getString(R.string.error_message, msg));
                            } else {
                                isLocked.setValue(false);
                                LOGGER.info(appContext.getString(R.string.unlocked_device_successfully_log,
                                        deviceViewModel.getSerialNumber().getValue(), deviceViewModel.getModel().getValue()));
                                showDialog(0, appContext.getString(R.string.unlocked_device_successfully));
                            }
                            finishApplying();
                            buttonView.setEnabled(true);
                        }
                    });
        }
    }

    /**
     * Sets isLocked from the show output: locked when ENABLED or LOCKED appears and "No Port
     * Security" does not. It posts the value, so it may be called off the main thread. Failures
     * show a dialog and leave isLocked unchanged.
     */
    public void checkPortSecurity() {
        String cmd = activityCallback.getDeviceViewModel().isAOS6x()
                ? SHOW_PORT_SECURITY_CMD_6X
                : SHOW_PORT_SECURITY_CMD_8X;
        CmdExecutor.aCmd().
                send(cmd).response().ew(sessionPrompt).
                consume(new ResultCallBackAdapter() {
                    @Override
                    public void onComplete(String result, String errorResult, boolean timedOut) {
                        if (timedOut || errorResult != null) {
                            String msg = timedOut ? EXE_TIMEOUT_MSG : errorResult;
                            showDialog(R.string.failed_to_check_port_security,
                                    appContext.getString(R.string.error_message, msg));
                        } else {
                            // Check port security
                            boolean locked = (result.contains(ENABLED) || result.contains(LOCKED))
                                    && !result.contains(NO_PORT_SECURITY);
                            isLocked.postValue(locked);
                        }
                    }
                });
    }

    /**
     * Collects each trimmed line starting with ERROR, plus the lines after it until a line
     * containing the prompt, and ends each one with ";". Lines of one character or less are
     * skipped. Output "ERROR: bad\n  port 3\n<prompt>" gives "ERROR: bad;port 3;". A null or empty
     * result gives an empty builder.
     */
    public StringBuilder getErrors(String result) {
        StringBuilder builder = new StringBuilder();
        if (result != null && result.length() > 0) {
            String lines[] = result.split("\n");
            if (lines != null && lines.length > 0) {
                boolean isErrorBuffer = false;
                for (String line : lines) {
                    line = line.trim();
                    if (line.length() > 1) {
                        if (line.startsWith("ERROR")) {
                            builder.append(line);
                            builder.append(";");
                            isErrorBuffer = true;
                        } else {
                            boolean promptLine = line.contains(sessionPrompt);
                            if (isErrorBuffer && !promptLine) {
                                builder.append(line);
                                builder.append(";");
                            } else if (promptLine) {
                                isErrorBuffer = false;
                            }
                        }
                    }
                }
            }
        }
        return builder;
    }

    /**
     * Guarded by the same busy flag as applyConfig. With isClearConfig false it only reloads, and
     * the reload is followed by a 30 s wait.
     */
    public void clearAndRebootFromWorking(boolean isClearConfig) {
        boolean isApplying = getIsConfigApplying().getValue();
        if (isApplying) {
            showDialog(R.string.failed_to_process,
                    appContext.getString(R.string.error_message, appContext.getString(R.string.app_busy)));
            return;
        }
        startApplying();
        int resourceId = DeviceViewModel.USB_SERIAL_DEVICE == activityCallback.getDeviceViewModel().getConnectionType()
                ? R.string.reboot_result_message
                : R.string.reboot_result_message_bluetooth;
        resetToFactory(isClearConfig, appContext.getResources().getString(resourceId), 30 * 1000);
    }

    public String getOVEndpoint() {
        return activityCallback.getUserViewModel().getOVEndpoint();
    }

    /**
     * Plain concatenation, with no separator added between endpoint and path.
     */
    public String getFullAPIURL(String apiUrl) {
        return getOVEndpoint() + apiUrl;
    }

    /********************************* BEGIN: GET Configuration ************************************/

    // Encapsulation for downloading config
    public MutableLiveData<Boolean> getIsDownloading() {
        return isDownloading;
    }

    public void setIsDownloading(Boolean value) {
        this.isDownloading.postValue(value);
    }

    public MutableLiveData<Boolean> getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(Boolean value) {
        this.isDownloaded.postValue(value);
    }

    public void onDownloadBtnClick(View v) {
        downloadConfig(false, false);
    }

    /**
     * Cancels any download still in flight, even if the busy check then refuses. It clears the
     * stored commands and apply flags before posting the request, so stale commands cannot be
     * applied. The response is handled by DownloadCommandsResponseCallback.
     */
    public void downloadConfig(boolean enableForceProvAndDownload, boolean notManagedDownload) {
        cancelDownloadConfigCall();

        boolean isApplying = getIsConfigApplying().getValue();
        if (isApplying) {
            showDialog(R.string.failed_to_process,
                    appContext.getString(R.string.error_message, appContext.getString(R.string.app_busy)));
            return;
        }

        setIsDownloading(true);
        clearDownloadedConfig();
        resetApplying();
        JSONObject requestContentObject = buildDownloadConfigRequestObject(enableForceProvAndDownload, notManagedDownload);
        Request request = buildDownloadConfigRequest(requestContentObject);
        HttpResponseCallback downloadConfigResponseCallback = buildDownloadConfigResponseCallback();
        downloadConfigCall = HttpRequesterProvider.enqueue(appContext, request, downloadConfigResponseCallback);
    }

    /**
     * Kept so a new download or resetDownloading can cancel the previous request.
     */
    private Call downloadConfigCall;

    private void cancelDownloadConfigCall() {
        if (downloadConfigCall != null && !downloadConfigCall.isCanceled()) {
            downloadConfigCall.cancel();
        }
    }

    /**
     * Dispatches on the status string from the server, and only while logged in.
     * NOT_EXIST_IN_DEVICE_CATALOG asks to add the device. In forced mode, NO_MATCHED_TEMPLATE and
     * NO_PROVISIONING_SET_UP show dialogs, FORCE_PROV_NO asks to retry, and anything else shows
     * errorMessage. Otherwise, NO_MATCHED_TEMPLATE shows an error and anything else asks to retry.
     */
    final void showDownloadConfigStatusDialog(String status, String errorMessage, boolean enableForceProvAndDownload) {
        boolean isLoggedIn = activityCallback.getUserViewModel().getLoggedIn().getValue();
        if (!isLoggedIn) {
            return;
        }
        if ("NOT_EXIST_IN_DEVICE_CATALOG".equals(status)) {
            showDownloadConfigConfirmDialog(status, appContext.getString(R.string.checking_device_not_exist_in_device_catalog), enableForceProvAndDownload);
        } else if (enableForceProvAndDownload) {
            if ("NO_MATCHED_TEMPLATE".equals(status)) {
                showDialog(R.string.failed_to_download, appContext.getString(R.string.error_message, appContext.getString(R.string.checking_device_no_matched_template)));
            } else if ("NO_PROVISIONING_SET_UP".equals(status)) {
                showDialog(R.string.failed_to_download, appContext.getString(R.string.info_message, appContext.getString(R.string.checking_device_no_provisioning_set_up)));
            } else if ("FORCE_PROV_NO".equals(status)) {
                showDownloadConfigConfirmDialog(status, appContext.getString(R.string.checking_device_force_pro_no), enableForceProvAndDownload);
            } else {
                showDialog(R.string.failed_to_download, appContext.getString(R.string.error_message, errorMessage));
            }
        } else {
            if ("NO_MATCHED_TEMPLATE".equals(status)) {
                showDialog(R.string.failed_to_download, appContext.getString(R.string.error_message, appContext.getString(R.string.checking_device_no_matched_template)));
            } else {
                showDownloadConfigConfirmDialog(status, appContext.getString(R.string.checking_device_in_device_catalog, errorMessage), enableForceProvAndDownload);
            }
        }

    }

    /**
     * OK adds the device to the catalog for NOT_EXIST_IN_DEVICE_CATALOG. It retries with
     * enableForceProvAndDownload for FORCE_PROV_NO in forced mode, and otherwise retries with
     * notManagedDownload. In forced mode with any other status OK does nothing. Cancel does
     * nothing either, and isDownloading is not changed here.
     */
    public void showDownloadConfigConfirmDialog(final String status, final String message, final boolean enableForceProvAndDownload) {
        new AlertDialog.Builder(appContext).
                setMessage(message).
                setPositiveButton(R.string.ok, (dialog, which) -> {
                    if ("NOT_EXIST_IN_DEVICE_CATALOG".equals(status)) {
                        addToDeviceCatalogAndDownloadConfig();
                    } else if (enableForceProvAndDownload) {
                        if ("FORCE_PROV_NO".equals(status)) {
                            downloadConfig(true, false);
                        }
                    } else {
                        downloadConfig(false, true);
                    }
                }).
                setNegativeButton(R.string.cancel, (dialog, which) -> {
                    // User cancelled the dialog
                }).
                setOnCancelListener(dialog -> {
                    // User cancelled the dialog
                }).
                create().show();
    }

    /**
     * POSTs the JSON body to the template command endpoint. The Authorization header carries
     * getBearerToken() exactly as returned.
     */
    public Request buildDownloadConfigRequest(JSONObject requestContentObject) {
        String url = getFullAPIURL("/api/provisioning/template/command");
        RequestBody requestBody = RequestBody.create(requestContentObject.toString(), MediaType.parse("application/json"));
        UserViewModel userViewModel = activityCallback.getUserViewModel();
        return new Request.Builder().
                url(url).
                header("Authorization", userViewModel.getBearerToken()).
                post(requestBody).
                build();
    }

    /**
     * If a put throws JSONException, the object is returned with the fields set so far, and the
     * request is still sent.
     */
    public JSONObject buildDownloadConfigRequestObject(boolean enableForceProvAndDownload, boolean notManagedDownload) {
        DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("serialNumber", deviceViewModel.getSerialNumber().getValue());
            requestObject.put("macAddress", deviceViewModel.getMacAddress().getValue());
            requestObject.put("softwareVersion", deviceViewModel.getReleaseNumber().getValue());
            requestObject.put("modelName", deviceViewModel.getModel().getValue());
            requestObject.put("runningDirectory", deviceViewModel.getRunDir().getValue());
            requestObject.put("enableForceProvAndDownload", enableForceProvAndDownload);
            requestObject.put("notManagedDownload", notManagedDownload);
        } catch (JSONException e) {
            LOGGER.info(appContext.getString(R.string.exception_when_create_request_object_log,
                    "buildDownloadConfigRequestObject", "/api/provisioning/template/command", e.getMessage()));
        }

        return requestObject;
    }

    public HttpResponseCallback buildDownloadConfigResponseCallback() {
        return new DownloadCommandsResponseCallback(this);
    }

    private Call addToDeviceCatalogCall;

    /**
     * Sends fixed placeholder values for software version, model and part number together with the
     * device's serial, MAC and the user's location, wrapped under AddingDeviceRequestObject. The
     * next step is left to AddDeviceResponseCallback, which receives this ViewModel and the URL.
     */
    public void addToDeviceCatalogAndDownloadConfig() {
        cancelAddToDeviceCatalogCall();
        setIsDownloading(true);
        String url = getFullAPIURL("/api/inventory/devices/");
        DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
        UserViewModel userViewModel = activityCallback.getUserViewModel();
        JSONObject requestObject = new JSONObject();
        try {
            JSONObject deviceObject = new JSONObject();
            deviceObject.put("serialNumber", deviceViewModel.getSerialNumber().getValue());
            deviceObject.put("deviceMacAddress", deviceViewModel.getMacAddress().getValue());
            deviceObject.put("softwareVersion", "Latest Version");
            deviceObject.put("modelName", "");
            deviceObject.put("geoLocation", userViewModel.getUserLocation().getValue());
            deviceObject.put("partNumber", "unknown");
            requestObject.put("AddingDeviceRequestObject", deviceObject);
        } catch (JSONException e) {
            LOGGER.info(appContext.getString(R.string.exception_when_create_request_object_log,
                    "addToDeviceCatalogAndDownloadConfig", "/api/inventory/devices/", e.getMessage()));
        }

        RequestBody requestBody = RequestBody.create(requestObject.toString(), MediaType.parse("application/json"));
        Request request = new Request.Builder().
                url(url).
                header("Authorization", userViewModel.getBearerToken()).
                post(requestBody).
                build();
        addToDeviceCatalogCall = HttpRequesterProvider.enqueue(appContext, request, new AddDeviceResponseCallback(this, url));

    }

    private void cancelAddToDeviceCatalogCall() {
        if (addToDeviceCatalogCall != null && !addToDeviceCatalogCall.isCanceled()) {
            addToDeviceCatalogCall.cancel();
        }
    }

    /**
     * Package-private state from the last download. In this class it is only read by the apply and
     * report paths and reset by clearDownloadedConfig.
     */
    List<String> downloadedCommands = new ArrayList<>();
    String matchedRuleId = "";
    String receivedStaticIp = "";
    String receivedWriteMemoryCmd = "";
    private String detectedIPAddress = "";

    /**
     * The cast requires downloadedCommands to be a Serializable list, which holds for the
     * ArrayList it is created as.
     */
    public void onViewFileContenBtnClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIEW_CONFIG_SET_UP_COMMANDS_PARAM", (Serializable) downloadedCommands);
        activityCallback.getNavController().navigate(R.id.action_provisioningConfigurationHomeFragment_to_provisioningConfigurationViewFileConfigFragment, bundle);
    }

    /**
     * Posts the outcome of an apply to OV, including the full downloaded command list. The
     * server's answer is shown in a dialog, and nothing waits for it.
     */
    public void returnResultToOV(boolean success, String matchedRuleId, String receivedStaticIp, String detectedIPAddress, String errorMsg) {
        // The parameters shadow the fields of the same names, so the values passed by the caller
        // are what gets sent, while commands always comes from the downloadedCommands field.
        String url = getFullAPIURL("/api/provisioning/template/trigger");
        DeviceViewModel deviceViewModel = activityCallback.getDeviceViewModel();
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("success", success);
            requestObject.put("ruleId", matchedRuleId);
            requestObject.put("ipAddress", detectedIPAddress);
            requestObject.put("serialNumber", deviceViewModel.getSerialNumber().getValue());
            requestObject.put("macAddress", deviceViewModel.getMacAddress().getValue());
            requestObject.put("softwareVersion", deviceViewModel.getReleaseNumber().getValue());
            requestObject.put("modelName", deviceViewModel.getModel().getValue());
            requestObject.put("runningDirectory", deviceViewModel.getRunDir().getValue());
            requestObject.put("partNumber", deviceViewModel.getPartNumber().getValue());
            requestObject.put("staticIp", receivedStaticIp);
            requestObject.put("commands", new JSONArray(downloadedCommands));
            requestObject.put("errors", errorMsg);
        } catch (JSONException e) {
            LOGGER.info(appContext.getString(R.string.exception_when_create_request_object_log,
                    "returnResultToOV", "/api/provisioning/template/trigger", e.getMessage()));
        }

        RequestBody requestBody = RequestBody.create(requestObject.toString(), MediaType.parse("application/json"));
        UserViewModel userViewModel = activityCallback.getUserViewModel();
        Request request = new Request.Builder().
                url(url).
                header("Authorization", userViewModel.getBearerToken()).
                post(requestBody).
                build();
        HttpRequesterProvider.enqueue(appContext, request, new ReturnResultResponseCallback(this, url));

    }

    /**
     * Also clears the private applied-success flag, so a new download starts with no status from
     * an earlier run.
     */
    public void clearDownloadedConfig() {
        setIsDownloaded(false);
        downloadedCommands.clear();
        matchedRuleId = "";
        receivedStaticIp = "";
        receivedWriteMemoryCmd = "";
        detectedIPAddress = "";
        isDownloadedConfigAppliedSuccess = false;
    }

    /**
     * Cancels both the download and the add-to-catalog request before clearing, so a late response
     * from either is dropped by OkHttp's cancel.
     */
    public void resetDownloading() {
        cancelDownloadConfigCall();
        cancelAddToDeviceCatalogCall();
        setIsDownloading(false);
        clearDownloadedConfig();
    }

    public void resetApplying() {
        setIsConfigApplying(false);
        setIsConfigApplied(false);
        setIsConfigAppliedSuccess(false);
    }

    /**
     * Clears the download state and the apply flags. The static flash paths and the selected
     * config are kept.
     */
    public void reset() {
        resetDownloading();
        resetApplying();
    }

    public List<String> getDownloadedCommands() {
        return downloadedCommands;
    }

    public String getMatchedRuleId() {
        return matchedRuleId;
    }

    public String getReceivedStaticIp() {
        return receivedStaticIp;
    }

    public String getReceivedWriteMemoryCmd() {
        return receivedWriteMemoryCmd;
    }

    public String getDetectedIPAddress() {
        return detectedIPAddress;
    }

    public void setDetectedIPAddress(String detectedIPAddress) {
        this.detectedIPAddress = detectedIPAddress;
    }

    /**
     * Set by the "completed with" status check during applyCmds, and cleared by
     * clearDownloadedConfig and at the start of each applyCmds run.
     */
    private boolean isDownloadedConfigAppliedSuccess = false;

    public boolean isDownloadedConfigAppliedSuccess() {
        return isDownloadedConfigAppliedSuccess;
    }

    public void setDownloadedConfigAppliedSuccess(boolean downloadedConfigAppliedSuccess) {
        isDownloadedConfigAppliedSuccess = downloadedConfigAppliedSuccess;
    }

/*********************************** END: GET Configuration ************************************/
}
