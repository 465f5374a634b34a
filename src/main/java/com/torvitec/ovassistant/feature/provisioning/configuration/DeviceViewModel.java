/*
 * Holds the state of a switch reached over a USB serial or Bluetooth classic link and drives the
 * command-line exchange with it. checkConnection logs in and then walks a chain of command steps,
 * each choosing the next from the previous output: session config sets the shared prompt, then
 * running directory, microcode, stack topology and chassis, and finally cloud-agent and
 * console-logging commands. The steps store their findings in fields, and the chain's completion
 * callback hands them to completeLogin, which publishes them through LiveData or reports the
 * failure and may offer a credentials retry dialog. A separate path asks the OV server whether the
 * connected serial number was provisioned, and RecheckAppliedConfigCallback fills
 * provisionedCommands from the reply. Most setters post values so callbacks off the main thread
 * can update observers.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvitec.ovassistant.data.local.SharedPreferencesProvider;
import com.torvitec.ovassistant.data.remote.HttpRequesterProvider;
import com.torvitec.ovassistant.feature.provisioning.utils.AlertDialogUtils;
import com.torvitec.ovassistant.feature.provisioning.utils.CliDataTableUtils;
import com.torvitec.ovassistant.feature.provisioning.utils.DateUtil;
import com.torvitec.ovassistant.feature.provisioning.utils.DeviceUtil;
import com.felhr.serialportexample.ChassisInfo;
import com.felhr.serialportexample.CmdActor;
import com.felhr.serialportexample.CmdExecutor;
import com.felhr.serialportexample.R;
import com.felhr.serialportexample.ResultCallBackAdapter;
import com.felhr.serialportexample.SoftwareVersion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Request;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * setActivityCallback and setAppContext must be called before any connection method, because
 * navigation, dialogs, strings and the Bluetooth service are all reached through activityCallback
 * and appContext.
 */
public class DeviceViewModel extends ViewModel {
    /**
     * Row keys of the show chassis table read by getChassisInfo; they must match the labels
     * printed by the switch exactly.
     */
    public static final String PART_NUMBER = "Part Number";
    public static final String MODEL_NAME = "Model Name";
    public static final String MAC_ADDRESS = "MAC Address";
    public static final String SERIAL_NUMBER = "Serial Number";
    /**
     * Matches a release token such as 8.9.221.R03 or 6.7.2.212.R04: three dot-separated numbers,
     * an optional fourth number with a dot, then R and digits.
     */
    public static final String MATCH_VERSION = "[\\d]+[.][\\d]+[.][\\d]+[.][\\d]*[.]?[R][\\d]+";

    /**
     * Accepts any non-empty reply, so a step goes on with whatever the switch prints first.
     */
    public static final String MATCH_ANY_CHAR_REG = ".+";

    /**
     * Inside the regex the parentheses group Y/N and the question mark makes that group optional,
     * so any output containing "Confirm exit " matches as well as login and logout text.
     */
    public static final String EXIT_PROMPT_REG = ".*(login:|login :|logout|Confirm exit (Y/N)?).*";
    /**
     * Leaving out the leading P matches both Password: and password:, with or without a space
     * before the colon.
     */
    public static final String PASSWORD_PROMPT_REG = ".*(assword:|assword :).*";
    /**
     * Awaited after answering Y to an exit confirmation; any login or logout text ends that step.
     */
    public static final String LOGGED_OUT_PROMPT_REG = ".*(login:|login :|logout).*";

    public static final String LOGIN_OR_LOGOUT_PROMPT = "login:|login :|logout";
    /**
     * The _6X variants carry a space before the colon; endsWithLoginPrompt and
     * endsWithPasswordPrompt accept either form.
     */
    public static final String LOGIN_PROMPT = "login:";
    public static final String LOGIN_PROMPT_6X = "login :";
    public static final String PASSWORD_PROMPT = "assword:";
    public static final String PASSWORD_PROMPT_6X = "assword :";
    public static final String LOGOUT_PROMT = "logout";
    public static final String WORKING = "WORKING";
    /**
     * Its output is parsed by getRunningDir and scanned for secondary-CMM markers during login.
     */
    public static final String SHOW_RUNNING_DIRECTORY_CMD = "show running-directory";
    public static final String RUNNING_WORKING = "Working";
    /**
     * Compared in upper case with the upper-cased running directory in completeLogin to decide
     * whether a reboot is flagged.
     */
    public static final String RUNNING_CERTIFIED = "Certified";
    /**
     * Row key of the show running-directory table that holds the directory name.
     */
    public static final String RUNNING_CONFIGURATION = "Running configuration";
    public static final String CLOUD_AGENT_ADMIN_STATE_DISABLE_FORCE_CMD = "cloud-agent admin-state disable force";
    public static final String SHOW_MICROCODE_CMD = "show microcode";
    public static final String SHOW_CHASSIS_CMD = "show chassis";

    /**
     * Row keys of the show session config table; the full-prompt row is preferred when the output
     * contains it.
     */
    public static final String DEFAULT_PROMPT = "Cli Default Prompt";
    public static final String DEFAULT_FULL_PROMPT = "Cli Default Full Prompt";

    public static final String SHOW_SESSION_CONFIG_CMD = "show session config";
    static final Logger LOGGER = LoggerFactory.getLogger(DeviceViewModel.class);
    /**
     * Confirmation awaited after the cloud-agent disable command, answered with Y_LITERAL.
     */
    public static final String CONFIRM_Y_N = "Confirm (Y/N) :";
    public static final String OR_CHAR = "|";
    /**
     * Values for connectionType; only BLUETOOTH_CLASSIC_DEVICE changes behaviour here, in
     * stopBluetoothClassicConnection.
     */
    public static final int UNKNOWN_DEVICE = 0;
    public static final int USB_SERIAL_DEVICE = 1;
    public static final int BLUETOOTH_CLASSIC_DEVICE = 2;
    public static final String EXIT_CMD = "exit";
    /**
     * Seen both after exit in disconnectDevice and at the start of a login, where it is confirmed
     * before sending the username.
     */
    public static final String CONFIRM_EXIT_Y_N = "Confirm exit (Y/N)?";
    public static final String Y_LITERAL = "Y";
    public static final String NO_SWLOG_OUTPUT_CONSOLE_CMD = "no swlog output console";
    public static final String ACTIVE_POE_SERVICE_CMD_8X = "lanpower slot 1/1 service start";
    public static final String ACTIVE_POE_SERVICE_CMD_6X = "lanpower start 1";
    /**
     * Searched for in the output after a password is sent; its presence decides between going on
     * and re-reading or giving up.
     */
    public static final String AUTHENTICATION_FAILED = "Authentication failure";

    /**
     * Prompt of the current device session, updated from the session config on each connection check
     */
    public static String sessionPrompt = "->";

    /**
     * Device details shown in the UI; published by completeLogin only for a supported switch and
     * blanked by clearLoggedInState.
     */
    private MutableLiveData<String> serialNumber = new MutableLiveData<>();
    private MutableLiveData<String> model = new MutableLiveData<>();
    private MutableLiveData<String> macAddress = new MutableLiveData<>();
    private MutableLiveData<String> releaseNumber = new MutableLiveData<>();
    private MutableLiveData<String> partNumber = new MutableLiveData<>();
    private MutableLiveData<String> runDir = new MutableLiveData<>();

    /**
     * Turns true only in completeLogin, for an 8.x switch with chassis info, and false in
     * clearLoggedInState.
     */
    private MutableLiveData<Boolean> connected = new MutableLiveData<>();
    /**
     * True while a user-triggered login or a disconnect runs; each ends by setting it false.
     */
    private MutableLiveData<Boolean> processingConnection = new MutableLiveData<>();
    /**
     * Set through setRebootInfo when the switch runs from the Certified directory, and cleared at
     * the start of each check.
     */
    private MutableLiveData<Boolean> needToReboot = new MutableLiveData<>();
    /**
     * if <code>true</code> the current device is connected as central switch, else it is <code>false</code>
     */
    private MutableLiveData<Boolean> isCentralSwitch = new MutableLiveData<>();
    private MutableLiveData<Boolean> is6860 = new MutableLiveData<>();
    private MutableLiveData<Boolean> isSecondary = new MutableLiveData<>();// when user login to secondary CMM we should just show warning and return
    /**
     * Set by updateAOSVersion from the microcode output during login; isAOS6x picks show stack
     * topology over show virtual-chassis topology.
     */
    private boolean isAOS8x = false;
    private boolean isAOS6x = false;
    private MutableLiveData<Boolean> allowToLockDevice = new MutableLiveData<>();

    /**
     * Raw CLI output of the last login, replaced at the start and end of each check; a disconnect
     * appends its output to the same builder.
     */
    private MutableLiveData<StringBuilder> debugText = new MutableLiveData<>();

    /**
     * Supplies navigation, the DeviceUtil, the Bluetooth service and the user view model.
     */
    private ProvisioningConfigurationCallback activityCallback;
    /**
     * Package-private so RecheckAppliedConfigCallback can read strings and reach the activity's UI
     * thread through it.
     */
    Context appContext;
    /**
     * Upper-cased running directory from show running-directory, kept until completeLogin
     * publishes it in lower case; empty when the row is missing.
     */
    private String runDirectTemp;
    /**
     * Model of a switch found running from Certified, read through getRebootDeviceModel; empty
     * after resetRebootInfo.
     */
    private String rebootDeviceModel = "";
    /**
     * Written by the show chassis step and read by completeLogin; null means that step did not run
     * or found no serial, model and MAC.
     */
    private ChassisInfo chassisInfo = null;

    /**
     * Set by the password steps when authentication keeps failing; completeLogin then offers the
     * credentials dialog instead of a plain error, and showRetryDialog clears it.
     */
    private boolean showRetryDialog = false;

    // count the number of times to re-check the response after sending the password
    private int MAX_WAITING_TIMES = 3;
    /**
     * Counts re-reads after a failed password; it is set to 1 before the first read, so with
     * MAX_WAITING_TIMES 3 the read runs at counts 1, 2 and 3, three times in all, before giving
     * up.
     */
    private int sendPasswordWaitingTimes = 0;


    /**
     * Written by the microcode step and never null once that step runs, since output with no
     * version becomes N/A.
     */
    private SoftwareVersion softwareVersion = null;

    private DeviceUtil deviceUtil;

    /**
     * Save current connection type(USB serial cable, Bluetooth, etc)
     */
    private int connectionType = UNKNOWN_DEVICE;

    /**
     * True once the server returned a non-empty command list for the connected switch.
     */
    private MutableLiveData<Boolean> provisionedViaTBP = new MutableLiveData<>();
    /**
     * True while a user-triggered provisioning check runs; the callback sets it false when the
     * request ends.
     */
    private MutableLiveData<Boolean> checkingProvisionedViaTBP = new MutableLiveData<>();
    /**
     * Package-private list filled by RecheckAppliedConfigCallback and handed to the view fragment;
     * cleared before each new request and on reset.
     */
    List<String> provisionedCommands = new ArrayList<>();
    /**
     * Latest provisioning request, kept so a new check or a reset can cancel it.
     */
    private Call checkAppliedConfigCall;
    private List<String> supportedModels;
    /**
     * Built once per activity by showRetryDialog together with the two fields below, and dropped
     * by setAppContext when the context changes.
     */
    private AlertDialog changeSwitchDefaultCredentialsDialog;
    private EditText usernameEditText;
    private EditText passwordEditText;
    /**
     * Credentials used when checkConnection runs with isTemporaryPassword; the dialog's Try again
     * button overwrites them without saving to preferences.
     */
    private String tempUserName = "admin";
    private String tempPassword = "switch";


    /**
     * Every LiveData gets a non-null start value because callers unbox or append to getValue()
     * directly, for example onBtnConnectClick, completeLogin and disconnectDevice; setValue also
     * means the view model must be created on the main thread.
     */
    public DeviceViewModel() {
        this.serialNumber.setValue("");
        this.model.setValue("");
        this.macAddress.setValue("");
        this.releaseNumber.setValue("");
        this.partNumber.setValue("");
        this.runDir.setValue("");

        this.connected.setValue(false);
        this.processingConnection.setValue(false);
        this.needToReboot.setValue(false);
        this.isCentralSwitch.setValue(false);
        this.is6860.setValue(false);
        this.allowToLockDevice.setValue(false);
        this.debugText.setValue(new StringBuilder());
        this.provisionedViaTBP.setValue(false);
        this.checkingProvisionedViaTBP.setValue(false);
        this.isSecondary.setValue(false);
        this.supportedModels = new ArrayList<>();
    }

    /**
     * Also takes the DeviceUtil from the callback, so the callback must be able to supply it when
     * it is set.
     */
    public void setActivityCallback(ProvisioningConfigurationCallback activityCallback) {
        this.activityCallback = activityCallback;
        setDeviceUtil(this.activityCallback.getDeviceUtil());
    }

    public void setAppContext(Context context) {
        // A dialog built for an earlier activity cannot show in a new one.
        if (appContext != context) {
            changeSwitchDefaultCredentialsDialog = null;
        }
        appContext = context;
    }

    /**
     * Saved credentials, falling back to admin and switch when none are stored;
     * updateSwitchDefaultCredentialsSharedPref writes the same keys.
     */
    public String getDefaultUsername() {
        return SharedPreferencesProvider.getString("switch_username", "admin");
    }

    public String getDefaultPassword() {
        return SharedPreferencesProvider.getString("switch_password", "switch");
    }

    public void setDeviceUtil(DeviceUtil deviceUtil) {
        this.deviceUtil = deviceUtil;
    }

    public MutableLiveData<String> getSerialNumber() {
        return serialNumber;
    }

    /**
     * postValue lets the CLI callbacks update observers from any thread; the value reaches
     * getValue only once the main thread runs the post, and of several quick posts only the last
     * is delivered.
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber.postValue(serialNumber);
    }

    public MutableLiveData<String> getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model.postValue(model);
    }

    public MutableLiveData<String> getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress.postValue(macAddress);
    }

    public MutableLiveData<String> getReleaseNumber() {
        return releaseNumber;
    }

    public void setReleaseNumber(String releaseNumber) {
        this.releaseNumber.postValue(releaseNumber);
    }

    public MutableLiveData<String> getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber.postValue(partNumber);
    }

    public MutableLiveData<String> getRunDir() {
        return runDir;
    }

    public void setRunDir(String runDir) {
        this.runDir.postValue(runDir);
    }

    public MutableLiveData<Boolean> getConnected() {
        return connected;
    }

    /**
     * Private so only the login and logout flows decide the connection state.
     */
    private void setConnected(Boolean connected) {
        this.connected.postValue(connected);
    }

    public MutableLiveData<Boolean> getProcessingConnection() {
        return processingConnection;
    }

    public void setProcessingConnection(Boolean processingConnection) {
        this.processingConnection.postValue(processingConnection);
    }

    public MutableLiveData<Boolean> getNeedToReboot() {
        return needToReboot;
    }

    public void setNeedToReboot(Boolean needToReboot) {
        this.needToReboot.postValue(needToReboot);
    }

    /**
     * Toggles: while connected it logs out, otherwise it opens the device list so a switch can be
     * picked.
     */
    public void onBtnConnectClick(View view) {
        boolean isConnected = getConnected().getValue();
        connectDevice(!isConnected);
    }

    public void connectDevice(boolean connect) {
        if (connect) {
            activityCallback.getNavController().navigate(R.id.provisioningConfigurationDevicesFragment);
        } else {
            disconnectDevice();
        }
    }

    /**
     * Sends exit and accepts the reply once it shows a login prompt, logout or an exit
     * confirmation; the logged-in state is cleared whatever the outcome, timeouts included.
     */
    public void disconnectDevice() {
        setProcessingConnection(true);

        CmdExecutor.aCmd()
                .send(EXIT_CMD).response()
                .regex(EXIT_PROMPT_REG)
                .custom(new CmdActor() {
                    @Override
                    public CmdActor doNext(CmdActor cmdActor, String s) {
                        // Trimmed so a trailing space or newline does not hide the prompt at the
                        // end.
                        s = s.trim();
                        // Already at a login prompt, so nothing more is sent.
                        if (endsWithLoginPrompt(s)) {
                            return null;
                        }

                        // The switch asks for confirmation: answering Y with no follow-up ends the
                        // chain once a logged-out prompt appears.
                        if (s.endsWith(CONFIRM_EXIT_Y_N)) {
                            return getConfirmExitCmd(null);
                        }

                        return null;
                    }
                })
                .consume(new ResultCallBackAdapter() {
                    @Override
                    public void onComplete(String data, String error, boolean isTimeout) {
                        // Appends to the builder held by debugText, so the login transcript stays
                        // ahead of the logout output.
                        debugText.postValue(debugText.getValue().append(data));

                        // Runs even on error or timeout, so the UI always returns to the
                        // disconnected state and a Bluetooth link is stopped.
                        clearLoggedInState();
                        stopBluetoothClassicConnection();

                        setProcessingConnection(false);
                    }
                });
    }

    public void showDialog(int title, String message) {
        AlertDialogUtils.showDialog(appContext, title, message);
    }

    /**
     * Log in to the switch with the default credentials
     * @param showFailedDevices whether the login is triggered by the user and failures are shown
     */
    public void checkConnection(boolean showFailedDevices) {
        checkConnection(showFailedDevices, false);
    }

    /**
     * Log in to the switch and read its status
     *
     * @param showFailedDevices whether the login is triggered by the user and failures are shown
     * @param isTemporaryPassword whether the temporary credentials are used instead of the default ones
     */
    public void checkConnection(boolean showFailedDevices, boolean isTemporaryPassword) {
        String username;
        String password;
        if (isTemporaryPassword) {
            username = tempUserName;
            password = tempPassword;
        } else {
            username = getDefaultUsername();
            password = getDefaultPassword();
        }

        // resetRebootInfo uses setValue, so this method has to be called on the main thread.
        resetRebootInfo();
        // An earlier check's switch must not count for this one if its chain ends early.
        chassisInfo = null;
        softwareVersion = null;
        // Clears the transcript now; the completion callback later replaces it with the chain's
        // full output.
        debugText.postValue(new StringBuilder(""));
        // Only a user-triggered check shows progress; background checks stay silent.
        setProcessingConnection(showFailedDevices);
        // Sends an empty line and accepts any reply; its ending picks the path: a login prompt, a
        // password prompt after a failure, an exit confirmation, or an already logged-in session.
        CmdExecutor
                .aCmd()
                .send("").response()
                .regex(MATCH_ANY_CHAR_REG)
                .custom(new CmdActor() {
                    public CmdActor doNext(CmdActor cmdActor, String data) {
                        // Trimmed so the endsWith checks below see the prompt itself.
                        data = data.trim();

                        // Built before the password and username steps because their actors return
                        // it; it waits a second, sends two ctrlBreak calls, then reads the session
                        // table that sets the prompt for every later step.
                        CmdExecutor showSessionConfigCmd = CmdExecutor.aCmd();
                        showSessionConfigCmd
                                .wait(1000)
                                .ctrlBreak()
                                .ctrlBreak()
                                .send(SHOW_SESSION_CONFIG_CMD).wait(1000).response()
                                .regex(MATCH_ANY_CHAR_REG)
                                .custom(new CmdActor() {
                                    @Override
                                    public CmdActor doNext(CmdActor cmdActor, String s) {
                                        String prompt = "";

                                        // A missing row in either case leaves prompt null, and the
                                        // default -> is used.
                                        if (s.contains(DEFAULT_FULL_PROMPT)) {
                                            prompt = CliDataTableUtils.parseETable(s).get(DEFAULT_FULL_PROMPT);
                                        } else {
                                            prompt = CliDataTableUtils.parseETable(s).get(DEFAULT_PROMPT);
                                        }

                                        // Static, so this prompt is shared by all instances and
                                        // stays until the next check overwrites it.
                                        sessionPrompt = prompt != null ? prompt.trim() : "->";

                                        // Defined here but run only after show running-directory,
                                        // which returns it unless the CMM is secondary.
                                        CmdExecutor showMicrocode = CmdExecutor.aCmd();
                                        showMicrocode
                                                .send(SHOW_MICROCODE_CMD).response()
                                                .ew(sessionPrompt)
                                                .custom(new CmdActor() {
                                                    @Override
                                                    public CmdActor doNext(CmdActor cmdActor, String data) {
                                                        // Takes the first version-like token, such as
                                                        // 8.9.221.R03; with none, N/A still yields a version
                                                        // object and clears both AOS flags in
                                                        // updateAOSVersion.
                                                        Pattern pattern = Pattern.compile(MATCH_VERSION);
                                                        Matcher matcher = pattern.matcher(data);
                                                        if (matcher.find()) {
                                                            softwareVersion = getSoftwareVersion(matcher.group());
                                                        } else {
                                                            softwareVersion = getSoftwareVersion("N/A");
                                                        }

                                                        updateAOSVersion(softwareVersion.getReleaseNumber());

                                                        // The stack command applies only when the major
                                                        // version is 6 or 7; any other version, N/A
                                                        // included, uses the virtual-chassis form.
                                                        String command;
                                                        if (isAOS6x) {
                                                            command = "show stack topology";
                                                        } else {
                                                            command = "show virtual-chassis topology";
                                                        }
                                                        CmdExecutor showStack = CmdExecutor.aCmd();
                                                        showStack
                                                                .send(command)
                                                                .response()
                                                                .ew(sessionPrompt)
                                                                .custom(new CmdActor() {
                                                                    @Override
                                                                    public CmdActor doNext(CmdActor cmdActor, String data) {
                                                                        // The next step sends show chassis; its actor stores
                                                                        // the chassis details and returns the final
                                                                        // commands.
                                                                        CmdExecutor showChassis = CmdExecutor.aCmd();
                                                                        showChassis
                                                                                .send(SHOW_CHASSIS_CMD)
                                                                                .response()
                                                                                .ew(sessionPrompt)
                                                                                .custom(new CmdActor() {
                                                                                    @Override
                                                                                    public CmdActor doNext(CmdActor cmdActor, String data) {
                                                                                        // The running CMM and the stack rows are both parsed
                                                                                        // from this step's data, the show chassis output,
                                                                                        // with the topology command passed to the row
                                                                                        // parser.
                                                                                        String runningCMM = getRunningCMM(data);
                                                                                        List<List<String>> stacks = CliDataTableUtils.parseRowNoInfoKeyTable(data, sessionPrompt, command, true);

                                                                                        boolean isStandalone = false;
                                                                                        int myChassisId = 1;
                                                                                        // Scans rows in order and stops at the first hit: a
                                                                                        // first column containing the running CMM takes the
                                                                                        // id from the third column, a second column
                                                                                        // contained in the running CMM takes it from the
                                                                                        // fourth, and UNASSIGNED or STANDALONE in either of
                                                                                        // the first two columns means standalone with id 1.
                                                                                        // For example, a first row whose first column holds
                                                                                        // the running CMM and whose third column is 2 gives
                                                                                        // id 2; with no hit the id stays 1.
                                                                                        for (int i = 0; i < stacks.size(); i++) {
                                                                                            if (runningCMM != null && stacks.get(i).get(0).toUpperCase().contains(runningCMM.toUpperCase())) {
                                                                                                myChassisId = Integer.parseInt(stacks.get(i).get(2));
                                                                                                break;
                                                                                            }
                                                                                            if (runningCMM != null && runningCMM.toUpperCase().contains(stacks.get(i).get(1).toUpperCase())) {
                                                                                                myChassisId = Integer.parseInt(stacks.get(i).get(3));
                                                                                                break;
                                                                                            }

                                                                                            if (stacks.get(i).get(1).toUpperCase().contains("UNASSIGNED") ||
                                                                                                    stacks.get(i).get(1).toUpperCase().contains("STANDALONE") ||
                                                                                                    stacks.get(i).get(0).toUpperCase().contains("UNASSIGNED") ||
                                                                                                    stacks.get(i).get(0).toUpperCase().contains("STANDALONE")) {
                                                                                                isStandalone = true;
                                                                                                myChassisId = 1;
                                                                                                break;
                                                                                            }
                                                                                        }

                                                                                        String chassisInfoRaw;

                                                                                        // A standalone switch is parsed from the whole
                                                                                        // output, with no slicing.
                                                                                        if (isStandalone) {
                                                                                            chassisInfoRaw = data;
                                                                                        } else {
                                                                                            String chassisLabel;
                                                                                            if (data.contains("Chassis ID")) {
                                                                                                chassisLabel = "Chassis ID "; // Ex: Chassis ID 1
                                                                                            } else {
                                                                                                chassisLabel = "Chassis "; // Ex: Chassis 1
                                                                                            }

                                                                                            // Slices one chassis block. For example, with id 2
                                                                                            // and the label "Chassis ID ", the text runs from
                                                                                            // "Chassis ID 2" up to "Chassis ID 3", or to the end
                                                                                            // when there is no chassis 3. Without "Chassis ID 2"
                                                                                            // the whole output is parsed.
                                                                                            int start = data.indexOf(chassisLabel + myChassisId);
                                                                                            int end = data.indexOf(chassisLabel + (myChassisId + 1));
                                                                                            if (start == -1) {
                                                                                                chassisInfoRaw = data;
                                                                                            } else if (end == -1) {
                                                                                                chassisInfoRaw = data.substring(start);
                                                                                            } else {
                                                                                                chassisInfoRaw = data.substring(start, end);
                                                                                            }
                                                                                        }


                                                                                        // Disables the cloud agent, answering Y to its
                                                                                        // confirmation, then turns off console logging; this
                                                                                        // is the last step, so its end completes the chain
                                                                                        // and reaches onComplete.
                                                                                        CmdExecutor disableCloudAgent = CmdExecutor.aCmd();
                                                                                        // Null when the slice lacks serial number, model or
                                                                                        // MAC, which completeLogin reports as undetected
                                                                                        // chassis info.
                                                                                        chassisInfo = getChassisInfo(chassisInfoRaw);
                                                                                        disableCloudAgent
                                                                                                .send(CLOUD_AGENT_ADMIN_STATE_DISABLE_FORCE_CMD)
                                                                                                .response()
                                                                                                .ew(CONFIRM_Y_N)
                                                                                                .send(Y_LITERAL)
                                                                                                .response()
                                                                                                .ew(sessionPrompt)
                                                                                                .send(NO_SWLOG_OUTPUT_CONSOLE_CMD).response()
                                                                                                .ew(sessionPrompt);

                                                                                        return disableCloudAgent;
                                                                                    }
                                                                                });
                                                                        return showChassis;
                                                                    }
                                                                });

                                                        return showStack;
                                                    }
                                                });

                                        CmdExecutor showRunDirectoryCmd = CmdExecutor.aCmd();
                                        showRunDirectoryCmd
                                                .send(SHOW_RUNNING_DIRECTORY_CMD)
                                                .response()
                                                .ew(sessionPrompt)
                                                .custom(new CmdActor() {
                                                    @Override
                                                    public CmdActor doNext(CmdActor cmdActor, String data) {
                                                        // Upper-cased so completeLogin can compare it with
                                                        // RUNNING_CERTIFIED in upper case.
                                                        String runningDirectory = getRunningDir(data);
                                                        if (runningDirectory != null) {
                                                            runningDirectory = runningDirectory.toUpperCase();
                                                        }
                                                        runDirectTemp = runningDirectory != null ? runningDirectory : "";
                                                        // Either marker anywhere in the output flags this
                                                        // CMM as secondary; the chain then stops,
                                                        // chassisInfo stays null, and completeLogin shows
                                                        // the secondary warning.
                                                        boolean secondaryCMM = data.contains("SLAVE-PRIMARY") || data.contains("SECONDARY");
                                                        isSecondary.postValue(secondaryCMM);

                                                        // Returning null ends the chain here, so no
                                                        // microcode, chassis or cloud-agent commands go to a
                                                        // secondary CMM.
                                                        return !secondaryCMM ? showMicrocode : null;
                                                    }
                                                });
                                        // Returned so the run order is running directory,
                                        // microcode, topology, chassis, then the cloud-agent and
                                        // logging commands.
                                        return showRunDirectoryCmd;
                                    }
                                });

                        // Sends the password and accepts any reply; output without Authentication
                        // failure goes straight on to the session config.
                        CmdExecutor sendPassword = CmdExecutor.aCmd();
                        sendPassword
                                .send(password).response().regex(MATCH_ANY_CHAR_REG).custom(new CmdActor() {
                                    @Override
                                    public CmdActor doNext(CmdActor cmdActor, String data) {

                                        if (!data.trim().contains(AUTHENTICATION_FAILED)) {
                                            showRetryDialog = false;
                                            return showSessionConfigCmd;
                                        }

                                        // Re-reads after a failure with an empty send: output free
                                        // of the failure text continues the login, a login or
                                        // password prompt at the end gives up with the retry flag
                                        // set, and anything else repeats up to the counter limit.
                                        CmdExecutor tryToGetAllDataAfterSendPassword = CmdExecutor.aCmd();
                                        tryToGetAllDataAfterSendPassword
                                                .send("").wait(100)
                                                .response()
                                                .regex(MATCH_ANY_CHAR_REG)
                                                .custom(new CmdActor() {
                                                    @Override
                                                    public CmdActor doNext(CmdActor cmdActor, String data) {
                                                        data = data.trim();

                                                        if (!data.contains(AUTHENTICATION_FAILED)) {
                                                            showRetryDialog = false;
                                                            return showSessionConfigCmd;
                                                        }

                                                        // The switch is asking again, so these credentials
                                                        // were rejected; the chain ends and completeLogin
                                                        // offers the credentials dialog.
                                                        if (endsWithLoginPrompt(data) || endsWithPasswordPrompt(data)) {
                                                            showRetryDialog = true;
                                                            return null;
                                                        }

                                                        if (sendPasswordWaitingTimes < MAX_WAITING_TIMES) {//to process all responses
                                                            sendPasswordWaitingTimes++;
                                                            return tryToGetAllDataAfterSendPassword;
                                                        }

                                                        // Out of re-reads, so the credentials are treated as
                                                        // rejected.
                                                        showRetryDialog = true;
                                                        return null;
                                                    }
                                                });

                                        // Reset here so each failed password gets its full number
                                        // of re-reads.
                                        sendPasswordWaitingTimes = 1;
                                        return tryToGetAllDataAfterSendPassword;
                                    }
                                });

                        // Waits for a password prompt after the username, then hands on to the
                        // password step.
                        CmdExecutor sendUsername = CmdExecutor.aCmd();
                        sendUsername
                                .send(username).response().regex(PASSWORD_PROMPT_REG).custom(new CmdActor() {
                                    @Override
                                    public CmdActor doNext(CmdActor cmdActor, String data) {
                                        return sendPassword;
                                    }
                                });

                        if (endsWithLoginPrompt(data)) {// logged out state
                            // Drops details of any earlier session before logging in again.
                            clearLoggedInState();
                            return sendUsername;
                        }

                        // A failure left on screen from an earlier attempt: at a password prompt
                        // the password is sent again, at an exit confirmation the exit is
                        // confirmed and the username sent, and anything else ends the chain.
                        if (data.contains(AUTHENTICATION_FAILED)) {
                            if (endsWithPasswordPrompt(data)) {
                                clearLoggedInState();
                                return sendPassword;
                            } else if (data.endsWith(CONFIRM_EXIT_Y_N)) {
                                return getConfirmExitCmd(sendUsername);
                            }
                            return null;
                        }

                        // No login prompt and no failure text: the session is taken as already
                        // logged in, so it goes straight to the session config.
                        return showSessionConfigCmd;
                    }
                })
                .consume(new ResultCallBackAdapter() {
                    @Override
                    public void onComplete(String data, String error, boolean isTimeout) {
                        // Replaces the transcript with the full output of the chain.
                        debugText.postValue(new StringBuilder(data));

                        // A timeout replaces any error text; either way the login counts as failed
                        // and the link is closed.
                        if (isTimeout || error != null) {
                            if (isTimeout) {
                                error = "Execution timeout";
                            }

                            String resultMessage = new StringBuilder(error)
                                    .append("\n")
                                    .append(appContext.getString(R.string.cli_execution_result_message, data))
                                    .toString();

                            LOGGER.info(appContext.getString(R.string.failed_to_login_to_device_log, resultMessage));
                            // The log line is written in both cases, but only a user-triggered
                            // check shows a dialog.
                            if (showFailedDevices) {
                                showDialog(R.string.failed_to_login_to_device,
                                        appContext.getString(R.string.error_message, error));
                            }

                            clearLoggedInState();
                            stopBluetoothClassicConnection();
                        } else {
                            // Without an error, success still depends on what the steps stored;
                            // completeLogin decides.
                            completeLogin(chassisInfo, softwareVersion, isTemporaryPassword, data);
                        }

                        // Runs after either branch so the progress indicator always stops.
                        setProcessingConnection(false);
                    }
                });
    }

    /**
     * Reads the Running CMM row of a key-value table; returns null for null or empty output, a
     * missing row or an empty value.
     */
    public String getRunningCMM(String cliOutput) {
        if (cliOutput == null || cliOutput.isEmpty()) {
            return null;
        }

        String runningCMM = CliDataTableUtils.parseVTable(cliOutput).get("Running CMM");
        return runningCMM == null || runningCMM.isEmpty() ? null : runningCMM;
    }

    /**
     * Callers pass trimmed text, since a trailing space or newline would hide the prompt.
     */
    public boolean endsWithLoginPrompt(String data) {
        return data != null && (data.endsWith(LOGIN_PROMPT) || data.endsWith(LOGIN_PROMPT_6X));
    }

    public boolean endsWithPasswordPrompt(String data) {
        return data != null && (data.endsWith(PASSWORD_PROMPT) || data.endsWith(PASSWORD_PROMPT_6X));
    }

    /**
     * Answers Y and, once a logged-out prompt appears, hands the chain to nextCmd; with null the
     * chain ends there.
     */
    public CmdExecutor getConfirmExitCmd(CmdExecutor nextCmd) {
        CmdExecutor confirmExitCmd = CmdExecutor.aCmd();
        confirmExitCmd
                .send(Y_LITERAL).response()
                .regex(LOGGED_OUT_PROMPT_REG)
                .custom(new CmdActor() {
                    @Override
                    public CmdActor doNext(CmdActor cmdActor, String data) {
                        return nextCmd;
                    }
                });
        return confirmExitCmd;
    }

    /**
     * Clear all data and notify that the current device is disconnected
     */
    public void clearLoggedInState() {
        // The details are posted, so observers see the blanks after the main thread runs the
        // posts, while chassisInfo and softwareVersion are dropped at once.
        setSerialNumber("");
        setModel("");
        setMacAddress("");
        setReleaseNumber("");
        setPartNumber("");
        setRunDir("");
        isSecondary.postValue(false);

        setConnected(false);
        chassisInfo = null;
        softwareVersion = null;
    }

    /**
     * Only a Bluetooth classic link is stopped; a USB serial link is left open.
     */
    public void stopBluetoothClassicConnection() {
        if (BLUETOOTH_CLASSIC_DEVICE == getConnectionType()) {
            activityCallback.stopBluetoothClassicService();
        }
    }

    /**
     * Success needs chassis info and a release of 8.x or higher: 8.9.221.R03 with chassis info
     * publishes the details and sets connected, 6.7.2.212.R04 gives the not-supported error, and
     * no chassis info gives the undetected-chassis error. A secondary CMM takes precedence over
     * both errors and clears the state.
     */
    private void completeLogin(ChassisInfo chassisInfo, SoftwareVersion softwareVersion, boolean isTemporaryPassword, String cliExecutionResultMessage) {
        boolean canConnectToSwitch = true;
        String errorMessage = "";
        if (chassisInfo != null) {
            // softwareVersion is non-null here, because the chassis step that sets chassisInfo
            // runs only after the microcode step stored a version.
            String releaseNumber = softwareVersion.getReleaseNumber();
            if (isAOS8x(releaseNumber)) {
                setSerialNumber(chassisInfo.getSerialNumber());
                setModel(chassisInfo.getModelName());
                setMacAddress(chassisInfo.getMacAddress());
                setReleaseNumber(releaseNumber);
                setPartNumber(chassisInfo.getPartNumber());
                setConnected(true);

                // Published in lower case, for example CERTIFIED becomes certified.
                runDir.setValue(runDirectTemp.toLowerCase().trim());
                // Records the model and raises needToReboot for a switch running from the
                // Certified directory.
                if (runDirectTemp.contains(RUNNING_CERTIFIED.toUpperCase())) {
                    setRebootInfo(chassisInfo);
                }
            } else {
                canConnectToSwitch = false;
                errorMessage = appContext.getString(R.string.not_supported_device);
            }
        } else {
            canConnectToSwitch = false;
            errorMessage = appContext.getString(R.string.cant_detect_device_chassis_info);
        }

        // Reads the value posted by the running-directory step; the constructor's false keeps it
        // non-null when that step never ran.
        if (isSecondary.getValue()) {
            LOGGER.info(appContext.getString(R.string.cant_apply_to_secondary));
            showDialog(0, appContext.getString(R.string.cant_apply_to_secondary));
            clearLoggedInState();
        } else if (!canConnectToSwitch) {
            String resultMessage = new StringBuilder(errorMessage)
                    .append("\n")
                    .append(appContext.getString(R.string.cli_execution_result_message, cliExecutionResultMessage))
                    .toString();

            LOGGER.info(appContext.getString(R.string.failed_to_login_to_device_log, resultMessage));

            // The retry dialog replaces the plain error when the password steps flagged rejected
            // credentials.
            if (showRetryDialog) {
                showRetryDialog(isTemporaryPassword);
            } else {
                showDialog(R.string.failed_to_login_to_device,
                        appContext.getString(R.string.error_message, errorMessage));
            }
            clearLoggedInState();
        }
    }

    /**
     * An empty username or password resets the saved pair to admin and switch and says so in a
     * toast; otherwise the trimmed pair is saved.
     */
    private void updateSwitchDefaultCredentials() {
        String username = usernameEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
        boolean isCredentialsEnable = true;
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            username = "admin";
            password = "switch";
            isCredentialsEnable = false;
        }
        updateSwitchDefaultCredentialsSharedPref(username, password);
        if (!isCredentialsEnable) {
            Toast.makeText(appContext, R.string.change_switch_default_credentials_auto_reset_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same empty-field rule as the saved variant, but only the in-memory temporary pair changes.
     */
    private void updateTempSwitchDefaultCredentials() {
        String username = usernameEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
        boolean isCredentialsEnable = true;
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            username = "admin";
            password = "switch";
            isCredentialsEnable = false;
        }
        tempUserName = username;
        tempPassword = password;

        if (!isCredentialsEnable) {
            Toast.makeText(appContext, R.string.use_temp_switch_default_credentials_to_login, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes both keys in one call, the same keys read by getDefaultUsername and
     * getDefaultPassword.
     */
    public void updateSwitchDefaultCredentialsSharedPref(String username, String password) {
        Map<String, String> data = new HashMap<>();
        data.put("switch_username", username);
        data.put("switch_password", password);
        SharedPreferencesProvider.put(data);
    }

    /**
     * showFailedDevices is true, so a repeated failure shows a dialog again.
     */
    private void tryToConnect(boolean showFailedDevices, boolean isTemporaryPassword) {
        Toast.makeText(appContext, R.string.retry_to_login_to_device, Toast.LENGTH_LONG).show();
        checkConnection(showFailedDevices, isTemporaryPassword);
    }

    /**
     * Nothing is shown unless the app user is logged in. The dialog is inflated once for each
     * activity and reused; its fields are cleared and its message replaced on each showing.
     */
    private void showRetryDialog(boolean isTemporaryPassword) {
        boolean loggedIn = activityCallback.getUserViewModel().getLoggedIn().getValue();
        if (!loggedIn) {
            // Cleared so a later check does not inherit the flag.
            showRetryDialog = false;
            return;
        }

        String message = "";
        // The message names which pair failed, temporary or default.
        if (isTemporaryPassword) {
            message = appContext.getString(R.string.failed_to_login_to_device_retry_dialog_message, appContext.getString(R.string.temp_switch_credentials));
        } else {
            message = appContext.getString(R.string.failed_to_login_to_device_retry_dialog_message, appContext.getString(R.string.default_switch_credentials));
        }

        // Inflated with appContext; setAppContext nulls the dialog when the context changes,
        // forcing a rebuild here.
        if (changeSwitchDefaultCredentialsDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(appContext);
            View dialogView = inflater.inflate(R.layout.dialog_switch_default_credentials, null);
            usernameEditText = dialogView.findViewById(R.id.usernameEditText);
            passwordEditText = dialogView.findViewById(R.id.passwordEditText);
            usernameEditText.setText("");
            passwordEditText.setText("");

            changeSwitchDefaultCredentialsDialog = new AlertDialog.Builder(appContext)
                    .setTitle(R.string.retry_to_login_to_device)
                    .setMessage(message)
                    .setView(dialogView)
                    .setPositiveButton(R.string.save_and_try, (dialog, which) -> {
                        // Saves the typed pair, then retries with the saved pair.
                        updateSwitchDefaultCredentials();
                        tryToConnect(true, false);
                    })
                    .setNegativeButton(R.string.try_again, (dialog, id) -> {
                        // Keeps the typed pair in memory only and retries with it.
                        updateTempSwitchDefaultCredentials();
                        tryToConnect(true, true);
                    })
                    .setNeutralButton(R.string.dismiss, (dialog, which) -> {
                    })
                    .setOnCancelListener(dialog -> {
                    })
                    .create();
        } else {
            // On reuse, clears text typed last time and updates the message, which can differ
            // between temporary and default credentials.
            usernameEditText.setText("");
            passwordEditText.setText("");
            changeSwitchDefaultCredentialsDialog.setMessage(message);
        }

        usernameEditText.requestFocus();
        changeSwitchDefaultCredentialsDialog.show();
        // Reset after showing so the next failed login decides afresh.
        showRetryDialog = false;
    }

    /**
     * A null chassis leaves the model as it was but still raises needToReboot.
     */
    private void setRebootInfo(ChassisInfo chassisInfo) {
        if (chassisInfo != null) {
            rebootDeviceModel = chassisInfo.getModelName();
        }
        setNeedToReboot(true);
    }

    /**
     * Uses setValue, so needToReboot is false at once, before the new check starts.
     */
    private void resetRebootInfo() {
        rebootDeviceModel = "";
        needToReboot.setValue(false);
    }

    public String getRebootDeviceModel() {
        return rebootDeviceModel;
    }

    /**
     * Reads the Running configuration row; returns null for null or empty output, a missing row or
     * an empty value.
     */
    public String getRunningDir(String cliOutput) {
        if (cliOutput == null || cliOutput.isEmpty()) {
            return null;
        }

        String runningDir = CliDataTableUtils.parseVTable(cliOutput).get(RUNNING_CONFIGURATION);
        return runningDir == null || runningDir.isEmpty() ? null : runningDir;
    }

    /**
     * Returns null unless serial number, model name and MAC address are all present and non-empty;
     * the part number may be missing.
     */
    public ChassisInfo getChassisInfo(String cliOutput) {
        if (cliOutput == null || cliOutput.isEmpty()) {
            return null;
        }

        Map<String, String> chassisInfo = CliDataTableUtils.parseVTable(cliOutput);
        String serialNumber = chassisInfo.get(SERIAL_NUMBER);
        String macAddress = chassisInfo.get(MAC_ADDRESS);
        String modelName = chassisInfo.get(MODEL_NAME);
        String partNumber = chassisInfo.get(PART_NUMBER);

        if (serialNumber == null || serialNumber.isEmpty() || modelName == null || modelName.isEmpty() || macAddress == null || macAddress.isEmpty()) {
            return null;
        }

        return new ChassisInfo(serialNumber, macAddress, modelName, partNumber);
    }

    /**
     * Null or empty text gives null; any other text, N/A included, gives a version object.
     */
    public SoftwareVersion getSoftwareVersion(String softwareVersion) {
        if (softwareVersion == null || softwareVersion.isEmpty()) {
            return null;
        }

        return new SoftwareVersion(softwareVersion);
    }

    /**
     * Unboxes the value, which the constructor starts at false.
     */
    public boolean isCentralSwitch() {
        return getIsCentralSwitch().getValue();
    }

    public MutableLiveData<Boolean> getIsCentralSwitch() {
        return isCentralSwitch;
    }

    public void setIsCentralSwitch(Boolean isCentralSwitch) {
        this.isCentralSwitch.postValue(isCentralSwitch);
    }

    public MutableLiveData<Boolean> getIs6860() {
        return is6860;
    }

    public void setIs6860(Boolean is6860) {
        this.is6860.postValue(is6860);
    }

    public MutableLiveData<Boolean> getAllowToLockDevice() {
        return allowToLockDevice;
    }

    public void setAllowToLockDevice(Boolean allowToLockDevice) {
        this.allowToLockDevice.postValue(allowToLockDevice);
    }

    public int getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public MutableLiveData<StringBuilder> getDebugText() {
        return debugText;
    }

    public void setDebugText(StringBuilder debugText) {
        this.debugText.postValue(debugText);
    }

    public MutableLiveData<Boolean> getProvisionedViaTBP() {
        return provisionedViaTBP;
    }

    public void setProvisionedViaTBP(Boolean provisionedViaTBP) {
        this.provisionedViaTBP.postValue(provisionedViaTBP);
    }

    public MutableLiveData<Boolean> getCheckingProvisionedViaTBP() {
        return checkingProvisionedViaTBP;
    }

    public void setCheckingProvisionedViaTBP(Boolean checkingProvisionedViaTBP) {
        this.checkingProvisionedViaTBP.postValue(checkingProvisionedViaTBP);
    }

    public String currentDateTime() {
        return DateUtil.getCurrentDateTime();
    }

    public String getOVEndpoint() {
        UserViewModel userViewModel = activityCallback.getUserViewModel();
        return userViewModel.getOVEndpoint();
    }

    /**
     * Joins endpoint and path as they are, with no separator added.
     */
    public String getFullAPIURL(String api) {
        return getOVEndpoint() + api;
    }

    /**
     * The cast holds because provisionedCommands is created as an ArrayList, which is
     * Serializable.
     */
    public void onViewAppliedConfigTextViewClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIEW_CONFIG_SET_UP_COMMANDS_PARAM", (Serializable) provisionedCommands);

        activityCallback.getNavController().navigate(R.id.action_provisioningConfigurationHomeFragment_to_provisioningConfigurationViewFileConfigFragment, bundle);
    }

    /**
     * Only this user path raises the checking flag; the callback lowers it when the request ends.
     */
    public void onRecheckAppliedConfigTextViewClick(View view) {
        setCheckingProvisionedViaTBP(true);
        recheckAppliedConfig(true);
    }

    /**
     * The earlier request is cancelled and the shared list cleared before asking again, since the
     * callback appends to that list.
     */
    public void recheckAppliedConfig(boolean userTrigger) {
        cancelCheckAppliedConfigCall();

        provisionedCommands.clear();

        UserViewModel userViewModel = activityCallback.getUserViewModel();

        // Appends the connected switch's serial number to the path; before a login it is the empty
        // start value.
        String url = getFullAPIURL("/api/provisioning/result/") + getSerialNumber().getValue();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", userViewModel.getBearerToken())
                .build();

        // Check whether the device is provisioned via TBP
        checkAppliedConfigCall = HttpRequesterProvider.enqueue(appContext, request, new RecheckAppliedConfigCallback(this, url, userTrigger));
    }

    /**
     * Unlike onDismissAppliedConfigTextViewClick, this also stops a running request and drops the
     * commands.
     */
    public void resetProvisionedViaTBPState() {
        cancelCheckAppliedConfigCall();
        setProvisionedViaTBP(false);
        setCheckingProvisionedViaTBP(false);
        provisionedCommands.clear();
    }

    private void cancelCheckAppliedConfigCall() {
        if (checkAppliedConfigCall != null && !checkAppliedConfigCall.isCanceled()) {
            checkAppliedConfigCall.cancel();
        }
    }

    /**
     * Hides the result only; the commands stay available for viewing.
     */
    public void onDismissAppliedConfigTextViewClick(View view) {
        setProvisionedViaTBP(false);
    }

    /**
     * Update the AOS version to understand which type of commands should be used
     */
    public void updateAOSVersion(String aosReleaseNumber) {
        // Both flags are cleared first. A major version of 8 or higher sets the 8.x flag; 6 or 7
        // sets the 6.x flag; anything lower, null, or unparsable leaves both clear. For example,
        // "8.9.221.R03" gives 8, and "N/A" throws NumberFormatException and clears them.
        try {
            resetAOSFlags();
            String[] versionArr = aosReleaseNumber.split("\\.");
            if (versionArr.length >= 1) {
                if (Integer.parseInt(versionArr[0]) >= 8) {
                    isAOS8x = true;
                } else if (Integer.parseInt(versionArr[0]) >= 6) {
                    isAOS6x = true;
                } else {
                    resetAOSFlags();
                }
            } else {
                resetAOSFlags();
            }
        } catch (Exception e) {
            resetAOSFlags();
        }
    }

    private void resetAOSFlags() {
        isAOS6x = false;
        isAOS8x = false;
    }

    public boolean isAOS8x() {
        return isAOS8x;
    }

    public boolean isAOS6x() {
        return isAOS6x;
    }

    /**
     * Same major-version rule as updateAOSVersion but without touching the flags: 8.9.221.R03
     * gives true, 6.7.2.212.R04 gives false, and null or unparsable text gives false through the
     * catch.
     */
    public boolean isAOS8x(String aosReleaseNumber) {
        try {
            String[] versionArr = aosReleaseNumber.split("\\.");
            if (versionArr.length >= 1) {
                return Integer.parseInt(versionArr[0]) >= 8;
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs a background provisioning check with userTrigger false, so failures are logged but not
     * shown.
     */
    public void startTasks() {
        recheckAppliedConfig(false);
    }

    public void resetTasks() {
        resetProvisionedViaTBPState();
    }

    public void resetProcessingConnection() {
        setProcessingConnection(false);
    }
}
