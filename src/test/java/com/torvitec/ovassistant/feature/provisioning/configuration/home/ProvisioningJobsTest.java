/*
 * Runs the home screen's provisioning jobs against a stub server and a stub switch console
 * attached as a USB switch. The jobs are download, listing the commands, apply, lock and unlock,
 * and recheck. Each test starts with connect, or with launchLoggedIn followed by plug, which fill
 * the shared fields server, activity, device and home. The remaining helpers read those fields.
 * Actions are driven by clicking the bound home views, and results are observed through the home
 * view model, the device view model, shown alert dialogs and the console's running configuration
 * and files. The home binding must be fetched again with bindHome whenever the home screen is
 * shown anew, as after returning from the command list.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.felhr.serialportexample.R;
import com.felhr.serialportexample.UsbCommander;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationHomeFragmentNewBinding;
import com.torvitec.ovassistant.data.remote.HttpRequesterProvider;
import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationActivity;
import com.torvitec.ovassistant.stubs.server.OvServer;
import com.torvitec.ovassistant.stubs.switchconsole.SwitchConsole;
import com.torvitec.ovassistant.testsupport.AppHost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Jobs 9 to 13 on a switch plugged in by USB cable, driven through the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvisioningJobsTest {

    /**
     * The commands a download is expected to give for the default console, in order. Tests also
     * use the third entry and the fourth entry, which holds the interface address 192.168.10.20.
     */
    private static final List<String> RULE_COMMANDS = Arrays.asList(
            "system name branch-switch",
            "vlan 10 admin-state enable",
            "vlan 10 name users",
            "ip interface int-vlan10 address 192.168.10.20/24 vlan 10");

    private OvServer server;
    private ProvisioningConfigurationActivity activity;
    private DeviceViewModel device;
    private ProvisioningConfigurationHomeFragmentNewBinding home;

    @After
    public void stopServer() {
        // A chain still running must not reach the next test's screens.
        UsbCommander.I.cancelTask();
        // A test that fails before connect leaves server null.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Job 9: a switch missing from the catalog is added and its rule downloaded; a provisioned
     * switch with force provisioning off is downloaded again with force; a switch not managed is
     * downloaded as not managed; a blocked switch gets the server's message.
     */
    @Test
    public void downloadFollowsTheServersStatus() {
        SwitchConsole console = new SwitchConsole();
        console.setChassis("OS6360-P10", "904099-90", "SW6360Z999", "94:24:e1:6a:10:99");
        // This serial is not in the server's catalog, so the download first asks whether to add
        // it.
        connect(AppHost.startServer(), console);

        home.downloadBtn.performClick();
        pressOk(dialogSaying(activity.getString(R.string.checking_device_not_exist_in_device_catalog)));
        waitForDownloaded();
        assertEquals(RULE_COMMANDS, home.getHomeViewModel().getDownloadedCommands());
        // The matched rule follows the chassis model, here OS6360-P10.
        assertEquals("rule-os6360", home.getHomeViewModel().getMatchedRuleId());

        // The same serial is stored again with the provisioned status from the javadoc; a download
        // from the same screen must now take the force path.
        server.addDevice("SW6360Z999", "OS6360-P10", "PROVISIONED", true, false, Instant.now());
        home.downloadBtn.performClick();
        pressOk(dialogSaying(activity.getString(R.string.checking_device_force_pro_no)));
        waitForDownloaded();

        server.addDevice("SW6360Z999", "OS6360-P10", "REGISTERED", false, false, Instant.now());
        home.downloadBtn.performClick();
        pressOk(dialogSaying("not managed by"));
        waitForDownloaded();

        // A blocked entry must stop the download even though the previous download succeeded.
        server.addDevice("SW6360Z999", "OS6360-P10", "BLOCKED", true, false, Instant.now());
        home.downloadBtn.performClick();
        AlertDialog blocked = dialogSaying("is Blocked: it cannot be provisioned.");
        assertEquals(activity.getString(R.string.failed_to_download), shadowOf(blocked).getTitle());
        // The flag and the command list are both cleared, so the earlier download's commands do
        // not survive a refused one.
        assertFalse(home.getHomeViewModel().getIsDownloaded().getValue());
        assertTrue(home.getHomeViewModel().getDownloadedCommands().isEmpty());
    }

    /**
     * Job 9: with no rule for the switch's model the server's status gives its own message.
     */
    @Test
    public void downloadWithoutAMatchingRuleSaysSo() {
        SwitchConsole console = new SwitchConsole();
        console.setChassis("OS6465-P6", "903954-90", "SW6465C001", "94:24:e1:6a:30:01");
        connect(AppHost.startServer(), console);

        home.downloadBtn.performClick();
        // No OK is pressed; the message alone is enough, and the download flag must stay false.
        dialogSaying(activity.getString(R.string.checking_device_no_matched_template));
        assertFalse(home.getHomeViewModel().getIsDownloaded().getValue());
    }

    /**
     * Job 10: the downloaded commands are listed on their own screen.
     */
    @Test
    public void downloadedCommandsAreListed() {
        connect(AppHost.startServer(), new SwitchConsole());
        download();

        // The view-configuration link is checked as visible only after a download has completed.
        assertEquals(View.VISIBLE, home.viewConfigTextView.getVisibility());
        home.viewConfigTextView.performClick();
        assertEquals(RULE_COMMANDS, listedCommands());
    }

    /**
     * Job 11: the commands are written to a flag file and applied, the switch's status read,
     * memory written, the IP address found and the result reported to the server.
     */
    @Test
    public void applyWritesAppliesSavesAndReportsTheResult() {
        SwitchConsole console = new SwitchConsole();
        // With the server's static IP removed, the IP asserted below can only come from what the
        // app finds on the switch. It equals the address in the rule's last command.
        connect(serverWithoutStaticIp(), console);
        download();

        home.applyBtn.performClick();
        dialogSaying(activity.getString(R.string.applied_configuration_successfully));
        assertTrue(console.getRunningConfig().containsAll(RULE_COMMANDS));
        // The saved configuration file holding the last command shows that memory was written
        // after applying.
        assertTrue(console.getFile("/flash/certified/vcboot.cfg").contains(RULE_COMMANDS.get(3)));
        assertEquals("192.168.10.20", home.getHomeViewModel().getDetectedIPAddress());
        // A second dialog reports that the result was sent to the server for the default console's
        // serial.
        dialogSaying("Provisioning result of SW6360A001 recorded: success");
        // Applying ends only when the success flag is set and the applying flag is cleared; both
        // are awaited before the test ends.
        AppHost.waitFor(() -> home.getHomeViewModel().getIsConfigAppliedSuccess().getValue()
                && !home.getHomeViewModel().getIsConfigApplying().getValue());
    }

    /**
     * Job 11: a command the switch refuses is reported with the switch's error file; an earlier
     * flag file on the switch offers to reapply or to clear the configuration and reload.
     */
    @Test
    public void applyReportsRefusedCommandsAndOffersReapplyOrClearOverAFlagFile() {
        SwitchConsole console = new SwitchConsole();
        // Only the command naming VLAN 10 is refused, so the error file must name that one line,
        // as the asserted message shows.
        console.setRejectedCommands("vlan 10 name");
        // Set before connecting, since this test ends with the switch being cleared and reloaded.
        console.setRebootMillis(50);
        connect(AppHost.startServer(), console);
        download();

        home.applyBtn.performClick();
        // The failure dialog and the server report are separate dialogs and are both awaited
        // before either is dismissed.
        AlertDialog failed = dialogSaying(activity.getString(R.string.check_log_message));
        assertEquals(activity.getString(R.string.failed_to_apply_configuration), shadowOf(failed).getTitle());
        AlertDialog reported = dialogSaying("recorded: failure: ");
        assertTrue(String.valueOf(shadowOf(reported).getMessage()).contains("ERROR: Invalid entry: \"vlan 10 name users\""));
        // Waiting for applying to end keeps the next apply from starting while this one is still
        // running.
        AppHost.waitFor(() -> !home.getHomeViewModel().getIsConfigApplying().getValue());
        pressOk(failed);

        console.setRejectedCommands(null);
        String oldFlagFile = "/flash/working/20240101000000mobileapply.txt";
        // The planted file sits in /flash/working with a name ending in mobileapply.txt, which
        // makes the next apply offer a choice first.
        console.putFile(oldFlagFile, "system name old\n");
        home.applyBtn.performClick();
        AlertDialog choice = dialogSaying(activity.getString(R.string.existing_config_message));
        assertEquals("Clear the configuration and reload from working", String.valueOf(shadowOf(choice).getItems()[1]));
        // OK without picking an item takes the reapply path, as the success dialog and the removed
        // old file show.
        pressOk(choice);
        dialogSaying(activity.getString(R.string.applied_configuration_successfully));
        assertNull(console.getFile(oldFlagFile));
        assertTrue(console.getRunningConfig().contains(RULE_COMMANDS.get(2)));
        AppHost.waitFor(() -> !home.getHomeViewModel().getIsConfigApplying().getValue());

        // No file is planted this time, yet the choice appears again, so the previous successful
        // apply left its own flag file on the console.
        home.applyBtn.performClick();
        choice = dialogSaying(activity.getString(R.string.existing_config_message));
        shadowOf(choice).clickOnItem(1);
        pressOk(choice);
        dialogSaying("The configuration is being cleared and the switch reloads.");
        // Clearing and reloading drops the USB connection, and afterwards the running
        // configuration is empty and the working vcboot.cfg is an empty string.
        AppHost.waitFor(() -> !device.getConnected().getValue());
        AppHost.waitFor(() -> console.getRunningConfig().isEmpty());
        assertEquals("", console.getFile("/flash/working/vcboot.cfg"));
    }

    /**
     * Job 11: ten commands refused by the switch are a failure too; a rule holding only the
     * cloud-agent line leaves nothing to write to the switch.
     */
    @Test
    public void tenRefusedCommandsFailAndACloudAgentLineAloneHasNothingToApply() throws Exception {
        JSONObject seed = new JSONObject(seed());
        JSONArray tenVlans = new JSONArray();
        for (int vlan = 101; vlan <= 110; vlan++) {
            tenVlans.put("vlan " + vlan + " admin-state enable");
        }
        // The first rule gets ten VLAN commands. Each of them is refused by the console, so the
        // first download here yields this rule.
        seed.getJSONArray("rules").getJSONObject(0).put("commands", tenVlans);
        // The second rule holds only the cloud-agent line; the OS6860E-24 switch connected later
        // downloads this rule.
        seed.getJSONArray("rules").getJSONObject(1).put("commands", new JSONArray().put("cloud-agent admin-state enable"));
        OvServer ovServer = new OvServer(seed.toString());
        // Started on port 0; recordResult and the app reach the server through the port it
        // reports.
        ovServer.start(0);
        SwitchConsole console = new SwitchConsole();
        console.setRejectedCommands("^vlan");
        connect(ovServer, console);
        home.downloadBtn.performClick();
        waitForDownloaded();

        home.applyBtn.performClick();
        AlertDialog failed = dialogSaying(activity.getString(R.string.check_log_message));
        assertEquals(activity.getString(R.string.failed_to_apply_configuration), shadowOf(failed).getTitle());
        AppHost.waitFor(() -> !home.getHomeViewModel().getIsConfigApplying().getValue());
        pressOk(failed);

        console.setChassis("OS6860E-24", "903711-90", "SW6860B001", "2c:fa:a2:0c:b8:0f");
        // Pressing connect disconnects the current switch. The replug then makes the app read the
        // chassis that was just changed.
        activity.findViewById(R.id.connectBtn).performClick();
        AppHost.waitFor(() -> !device.getConnected().getValue());
        AppHost.replugUsb(activity);
        AppHost.waitFor(() -> "SW6860B001".equals(device.getSerialNumber().getValue()));
        home.downloadBtn.performClick();
        waitForDownloaded();
        home.applyBtn.performClick();
        // The flag file left by the failed apply is still on the same console, so the choice
        // dialog comes first. OK takes the reapply path.
        pressOk(dialogSaying(activity.getString(R.string.existing_config_message)));
        dialogSaying(activity.getString(R.string.no_commands_to_apply));
        // Nothing reaches the switch when the rule holds only the cloud-agent line.
        assertTrue(console.getRunningConfig().isEmpty());
    }

    /**
     * Job 12: locking runs port security on the switch's ports and saves; a command the switch
     * refuses is shown and keeps the ports locked; unlocking removes port security.
     */
    @Test
    public void lockAndUnlockRunPortSecurityOnTheSwitch() {
        SwitchConsole console = new SwitchConsole();
        connect(AppHost.startServer(), console);
        List<String> lockCommands = Arrays.asList(
                "port-security port 1/1/1-8 admin-state enable",
                "port-security port 1/1/1-8 admin-state locked");

        // The one test that waits for the 30 s the lock chain pauses between its commands.
        home.lockSwitch.setChecked(true);
        // Uses the local waitFor with a 60 s limit, because the 30 s pause would outlast
        // AppHost.waitFor's limit.
        waitFor(() -> find(activity.getString(R.string.locked_device_successfully)) != null, 60000);
        assertTrue(console.getRunningConfig().containsAll(lockCommands));
        assertTrue(console.getFile("/flash/certified/vcboot.cfg").contains(lockCommands.get(1)));
        // Both the view model's flag and the on-screen switch must show locked.
        AppHost.waitFor(() -> home.getHomeViewModel().getIsLocked().getValue() && home.lockSwitch.isChecked());

        // Refusing the unlock command must keep the lock fully in place: the flag, the switch
        // widget and the lock commands in the running configuration.
        console.setRejectedCommands("^no port-security");
        home.lockSwitch.setChecked(false);
        AlertDialog refused = dialogSaying("ERROR: Invalid entry: \"no port-security port 1/1/1-8\"");
        assertEquals(activity.getString(R.string.failed_to_unlock_device), shadowOf(refused).getTitle());
        AppHost.waitFor(() -> home.getHomeViewModel().getIsLocked().getValue() && home.lockSwitch.isChecked());
        assertTrue(console.getRunningConfig().containsAll(lockCommands));

        console.setRejectedCommands(null);
        // The toggle is set to false again because the failed unlock turned it back on.
        home.lockSwitch.setChecked(false);
        dialogSaying(activity.getString(R.string.unlocked_device_successfully));
        assertFalse(home.getHomeViewModel().getIsLocked().getValue());
        assertFalse(console.getRunningConfig().contains(lockCommands.get(0)));
    }

    /**
     * Job 13: on connect the server's provisioning result shows; its commands are listed; dismiss
     * hides it; recheck asks the server again.
     */
    @Test
    public void recheckShowsWhatTheServerProvisioned() {
        server = AppHost.startServer();
        activity = AppHost.launchLoggedIn(server);
        List<String> applied = Arrays.asList("system name provisioned", "vlan 20 admin-state enable");
        // The result is recorded before the switch is plugged in, so the check made on connect
        // finds it. The serial matches the default console, as the apply test's report shows.
        recordResult(true, applied);
        plug(new SwitchConsole());

        AppHost.waitFor(() -> device.getProvisionedViaTBP().getValue());
        assertEquals(View.VISIBLE, home.ovDeviceProvStatusLayout.getVisibility());
        home.viewAppliedConfigTextView.performClick();
        assertEquals(applied, listedCommands());
        // After going back, bindHome fetches the binding of the home view then shown.
        activity.onBackPressed();
        AppHost.idle();
        bindHome();

        home.dismissAppliedConfigTextView.performClick();
        AppHost.idle();
        assertEquals(View.GONE, home.ovDeviceProvStatusLayout.getVisibility());

        // The server now holds a failed result, so a recheck must report the switch as not
        // provisioned and clear the provisioned flag.
        recordResult(false, applied);
        home.recheckAppliedConfigTextView.performClick();
        dialogSaying(activity.getString(R.string.checking_device_is_not_provisioned_via_ov_tbp));
        AppHost.waitFor(() -> !device.getCheckingProvisionedViaTBP().getValue());
        assertFalse(device.getProvisionedViaTBP().getValue());
    }

    // ---- helpers ----

    private static OvServer serverWithoutStaticIp() {
        try {
            String seed = seed();
            String staticIp = "\"staticIp\": \"192.168.10.20\"";
            // Asserting the exact text first makes a changed seed fail here rather than start a
            // server that still has a static IP.
            assertTrue(seed.contains(staticIp));
            OvServer ovServer = new OvServer(seed.replace(staticIp, "\"staticIp\": null"));
            ovServer.start(0);
            return ovServer;
        } catch (IOException e) {
            // IOException is turned into a test failure so that callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    private static String seed() throws IOException {
        // If the resource is missing, getResourceAsStream returns null and readAllBytes throws a
        // NullPointerException.
        try (InputStream in = OvServer.class.getResourceAsStream("/ovserver-data.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void connect(OvServer ovServer, SwitchConsole console) {
        server = ovServer;
        activity = AppHost.launchLoggedIn(server);
        plug(console);
    }

    private void plug(SwitchConsole console) {
        AppHost.plugUsbSwitch(activity, console);
        device = activity.getDeviceViewModel();
        // Fields are set in order: the device view model must be known before the wait, and the
        // home binding is read only once the switch is connected.
        AppHost.waitFor(() -> device.getConnected().getValue());
        bindHome();
    }

    private void bindHome() {
        Fragment navHost = activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The primary navigation fragment of the nav host is the screen currently shown, so this
        // only yields the home binding while home is current.
        View root = navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        home = DataBindingUtil.getBinding(root);
    }

    /**
     * What the server is told after an apply, sent as the app sends it.
     */
    private void recordResult(boolean success, List<String> commands) {
        try {
            JSONObject result = new JSONObject()
                    .put("serialNumber", "SW6360A001")
                    .put("success", success)
                    .put("commands", new JSONArray(commands));
            Request request = new Request.Builder()
                    .url("https://127.0.0.1:" + server.getPort() + "/api/provisioning/template/trigger")
                    .header("Authorization", activity.getUserViewModel().getBearerToken())
                    .post(RequestBody.create(result.toString(), MediaType.parse("application/json")))
                    .build();
            try (Response response = HttpRequesterProvider.getHttpClient().newCall(request).execute()) {
                // Only the status code is checked; what the server made of the result is seen
                // later through the app.
                assertEquals(200, response.code());
            }
        } catch (IOException | JSONException e) {
            throw new AssertionError(e);
        }
    }

    private void download() {
        home.downloadBtn.performClick();
        waitForDownloaded();
        // Every download through this helper is expected to yield the default rule's commands.
        assertEquals(RULE_COMMANDS, home.getHomeViewModel().getDownloadedCommands());
    }

    /**
     * The rows shown by the list screen.
     */
    private List<String> listedCommands() {
        AppHost.idle();
        assertEquals(R.id.provisioningConfigurationViewFileConfigFragment, activity.getNavController().getCurrentDestination().getId());
        RecyclerView list = activity.findViewById(R.id.rvViewFileConfig);
        List<String> rows = new ArrayList<>();
        // Reads only the child views the RecyclerView has laid out. It assumes each row is a
        // TextView and that all rows fit on screen, which holds for the short lists used here.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    private void waitForDownloaded() {
        // The download is treated as done only once the downloaded flag is set and the downloading
        // flag is cleared.
        AppHost.waitFor(() -> home.getHomeViewModel().getIsDownloaded().getValue()
                && !home.getHomeViewModel().getIsDownloading().getValue());
    }

    /**
     * Waits for a shown dialog whose title or message holds the text.
     */
    private static AlertDialog dialogSaying(String text) {
        AppHost.waitFor(() -> find(text) != null);
        // Searches again after the wait. This returns the matching dialog as long as it is still
        // showing.
        return find(text);
    }

    private static AlertDialog find(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a missing message or title into "null" instead of throwing; the
            // first showing match is returned.
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && (String.valueOf(shadowOf((AlertDialog) dialog).getMessage()).contains(text)
                    || String.valueOf(shadowOf((AlertDialog) dialog).getTitle()).contains(text))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * AppHost.waitFor with a longer limit, for the lock chain's 30 s pause.
     */
    private static void waitFor(BooleanSupplier condition, long millis) {
        // The limit is wall-clock time. With 50 ms sleeps a 60000 ms limit allows about 1200
        // rounds, fewer if idling takes time.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Idling before each sleep lets main-thread work queued by background tasks run, so
            // the condition can change between checks.
            AppHost.idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void pressOk(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click lets the dialog's handler and anything it posts run before the
        // caller goes on.
        AppHost.idle();
    }
}
