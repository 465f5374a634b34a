/*
 * Runs whole connection flows. In each, a logged-in activity talks to a SwitchConsole stub over
 * USB through AppHost, or over a Robolectric Bluetooth socket. Results are read from
 * DeviceViewModel and the home screen's text views. The flows cover a USB login and disconnect,
 * the refusal of an AOS 6 release, Bluetooth pairing and connecting from the devices screen, the
 * retry dialog after refused credentials, and the reload of a switch running from certified.
 * UsbCommander.I is one engine shared by all tests. For that reason stopServer cancels its task
 * before the server stops, and most checks poll with AppHost.waitFor because results arrive
 * asynchronously.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.felhr.serialportexample.R;
import com.felhr.serialportexample.UsbCommander;
import com.torvitec.ovassistant.feature.provisioning.configuration.devices.BluetoothClassicFragment;
import com.torvitec.ovassistant.service.bluetooth.BluetoothClassicService;
import com.torvitec.ovassistant.stubs.server.OvServer;
import com.torvitec.ovassistant.stubs.switchconsole.SwitchConsole;
import com.torvitec.ovassistant.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SwitchConnectionTest {

    private OvServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        // A chain still running (the reload's 30 s pause) must not reach the next test's screens.
        UsbCommander.I.cancelTask();
        server.stop();
    }

    /**
     * Jobs 4 and 7: the cable is opened at the baud rate from the settings, the app logs in and the
     * home screen shows the switch; the connect button then closes the CLI session and clears it.
     */
    @Test
    public void usbCableConnectionLogsInAndShowsTheSwitchAndRefusesAnAos6Switch() {
        ProvisioningConfigurationActivity activity = AppHost.launchLoggedIn(server);
        // Committed synchronously before the cable is plugged, so the line opened on plug runs at
        // 115200; the console assertion below confirms it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getString(R.string.shared_pref_switch_usb_baud_rate_key), "115200").commit();
        SwitchConsole console = AppHost.plugUsbSwitch(activity, new SwitchConsole());
        DeviceViewModel device = activity.getDeviceViewModel();
        AppHost.waitFor(() -> device.getConnected().getValue());
        assertEquals(115200, console.getLineBaudRate());
        // The console is left at its settings from construction, so these are the identity values
        // it answers with.
        assertEquals("SW6360A001", device.getSerialNumber().getValue());
        assertEquals("OS6360-P10", device.getModel().getValue());
        assertEquals("8.7.277.R03", device.getReleaseNumber().getValue());
        assertEquals("working", device.getRunDir().getValue());

        // The screen follows the view model, so its first field is polled and the others are then
        // read once; the MAC is checked only on screen.
        AppHost.waitFor(() -> "SW6360A001".equals(text(activity, R.id.serialNumberTextView)));
        assertEquals("OS6360-P10", text(activity, R.id.modelTextView));
        assertEquals("94:24:e1:6a:10:01", text(activity, R.id.macTextView));
        assertEquals("8.7.277.R03", text(activity, R.id.versionTextView));
        assertEquals("working", text(activity, R.id.dirTextView));
        assertEquals(activity.getString(R.string.connect_via_cable), text(activity, R.id.viaTextView));
        ImageView connectButton = activity.findViewById(R.id.connectBtn);
        // getCreatedFromResId tells which drawable resource the button shows: the green connected
        // icon while the session is up.
        assertEquals(R.drawable.connected_grn_t, shadowOf(connectButton.getDrawable()).getCreatedFromResId());

        // While connected, the button disconnects: the console leaves its CLI session, and the
        // fields and icon return to the disconnected state.
        connectButton.performClick();
        AppHost.waitFor(() -> !device.getConnected().getValue());
        assertFalse(console.isLoggedIn());
        AppHost.waitFor(() -> text(activity, R.id.serialNumberTextView).isEmpty());
        assertEquals("", text(activity, R.id.modelTextView));
        assertEquals("", text(activity, R.id.dirTextView));
        assertEquals(R.drawable.disconnected_48, shadowOf(connectButton.getDrawable()).getCreatedFromResId());

        // An AOS 6 switch is refused; the AOS 8 switch after it is asked with its own commands.
        console.setRelease("6.7.2.89.R06");
        // Replugging makes the app open the cable and log in again, this time reading the older
        // release.
        AppHost.replugUsb(activity);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText())
                .contains(activity.getString(R.string.not_supported_device)));
        // The refusal dialog is closed before the next plug.
        ShadowDialog.getLatestDialog().dismiss();
        console.setRelease("8.7.277.R03");
        AppHost.replugUsb(activity);
        AppHost.waitFor(() -> device.getConnected().getValue());
        // The debug text holds the command sent during the second login.
        assertTrue(device.getDebugText().getValue().toString().contains("show virtual-chassis topology"));
    }

    /**
     * Job 5: from the devices screen, Bluetooth is switched on, a scan lists what Android finds, a
     * phone is paired and the switch's serial dongle is connected; the app logs in as over USB.
     */
    @Test
    public void bluetoothDevicesScreenPairsAPhoneAndConnectsToTheSwitch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Bluetooth and location permissions are granted up front, so switching, scanning and
        // connecting run without prompts.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        ProvisioningConfigurationActivity activity = AppHost.launchLoggedIn(server);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        // With no switch connected, the connect button navigates to the devices screen rather than
        // disconnecting.
        activity.findViewById(R.id.connectBtn).performClick();
        AppHost.idle();
        assertEquals(R.id.provisioningConfigurationDevicesFragment, activity.getNavController().getCurrentDestination().getId());
        BluetoothClassicFragment page = bluetoothClassicPage(activity);

        SwitchPreference onOff = page.findPreference("bluetooth_switch");
        Preference scan = page.findPreference("bluetooth_scan_for_devices");
        // Starts with Bluetooth off: the switch is unchecked and the scan entry is hidden.
        assertFalse(onOff.isChecked() || scan.isVisible());
        // The click enables the adapter at once, but the switch and the scan entry follow only the
        // STATE_ON broadcast that the test sends.
        onOff.performClick();
        assertTrue(adapter.isEnabled());
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        AppHost.idle();
        assertTrue(onOff.isChecked() && scan.isVisible());
        // Turning off needs no broadcast: after idling, the adapter, the switch and the scan entry
        // are all off. It is then turned on again for the rest of the test.
        onOff.performClick();
        AppHost.idle();
        assertFalse(adapter.isEnabled() || onOff.isChecked() || scan.isVisible());
        onOff.performClick();
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        AppHost.idle();
        assertTrue(adapter.isEnabled() && scan.isVisible());

        // The click sets the adapter discovering; the title becomes the stop text only on the
        // DISCOVERY_STARTED broadcast.
        scan.performClick();
        assertTrue(adapter.isDiscovering());
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        AppHost.idle();
        assertEquals(activity.getString(R.string.bluetooth_stop_scan_for_devices), scan.getTitle());
        BluetoothDevice phone = remoteDevice(adapter, "00:11:22:33:44:01", "Technician phone", BluetoothClass.Device.Major.PHONE);
        // Makes the phone's bond request succeed, so clicking it later leaves it bonded.
        shadowOf(phone).setCreatedBond(true);
        BluetoothDevice dongle = remoteDevice(adapter, "00:11:22:33:44:02", "Switch console", BluetoothClass.Device.Major.UNCATEGORIZED);
        // Each device arrives as an ACTION_FOUND broadcast. DISCOVERY_FINISHED puts the scan title
        // back, and both devices are listed as available, keyed by address.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, phone));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, dongle));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        AppHost.idle();
        PreferenceCategory available = page.findPreference("bluetooth_available_devices");
        PreferenceCategory paired = page.findPreference("bluetooth_paired_devices");
        assertEquals(2, available.getPreferenceCount());
        assertEquals("Technician phone", available.findPreference(phone.getAddress()).getTitle());
        assertEquals(activity.getString(R.string.bluetooth_scan_for_devices), scan.getTitle());

        available.findPreference(phone.getAddress()).performClick();
        assertEquals(BluetoothDevice.BOND_BONDED, phone.getBondState());
        // The shadow adapter's bonded set and the bond-state broadcast are both updated; after
        // that, the phone moves from the available list to the paired list.
        shadowOf(adapter).setBondedDevices(Collections.singleton(phone));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, phone)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        AppHost.idle();
        assertNull(available.findPreference(phone.getAddress()));
        assertNotNull(paired.findPreference(phone.getAddress()));

        BluetoothSocket socket = dongle.createRfcommSocketToServiceRecord(BluetoothClassicService.SERIAL_PORT_PROFILE_UUID);
        SwitchConsole console = new SwitchConsole();
        // The console is wired to the socket's output sink and input feeder, so it reads what is
        // written to the socket and its replies are what is read back.
        console.plugIn(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        // Clicking the unpaired dongle starts the serial connection and the login.
        available.findPreference(dongle.getAddress()).performClick();
        DeviceViewModel device = activity.getDeviceViewModel();
        AppHost.waitFor(() -> device.getConnected().getValue());
        assertTrue(console.isLoggedIn());
        assertEquals("SW6360A001", device.getSerialNumber().getValue());
        assertEquals("8.7.277.R03", device.getReleaseNumber().getValue());

        // Back returns to home, which shows the switch under the Bluetooth label.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHost.waitFor(() -> "SW6360A001".equals(text(activity, R.id.serialNumberTextView)));
        assertEquals(activity.getString(R.string.connect_via_bluetooth_classic), text(activity, R.id.viaTextView));
    }

    /**
     * Job 6: the switch refuses the default credentials; "try once" logs in with the dialog's
     * credentials without keeping them, so the next connection is refused again; "save and try"
     * stores them as the defaults and logs in.
     */
    @Test
    public void refusedLoginOffersTryOnceAndSaveAndTry() {
        ProvisioningConfigurationActivity activity = AppHost.launchLoggedIn(server);
        SwitchConsole console = new SwitchConsole();
        // The console accepts only these credentials, so the defaults are refused and the retry
        // dialog appears.
        console.setCredentials("tech", "Sw1tch!");
        AppHost.plugUsbSwitch(activity, console);
        DeviceViewModel device = activity.getDeviceViewModel();

        AlertDialog retry = awaitRetryDialog(activity, R.string.default_switch_credentials);
        enterCredentials(retry, "tech", "Sw1tch!");
        // The negative button is try once: the login succeeds, and the defaults stay admin and
        // switch.
        retry.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.waitFor(() -> device.getConnected().getValue());
        assertTrue(console.isLoggedIn());
        assertEquals("admin", device.getDefaultUsername());
        assertEquals("switch", device.getDefaultPassword());

        // Disconnects so the next plug starts a new login with the unchanged defaults.
        activity.findViewById(R.id.connectBtn).performClick();
        AppHost.waitFor(() -> !console.isLoggedIn() && !device.getConnected().getValue());
        // After a rotation the dialog shows in the new activity.
        ProvisioningConfigurationActivity rotated = AppHost.recreate();
        // Replugging in the rotated activity starts a login that is refused again.
        AppHost.replugUsb(rotated);
        retry = awaitRetryDialog(rotated, R.string.default_switch_credentials);
        assertSame(rotated, AppHost.activityOf(retry));
        enterCredentials(retry, "tech", "Sw1tch!");
        // The positive button is save and try: after the login, the defaults are the dialog's
        // values.
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> device.getConnected().getValue());
        assertTrue(console.isLoggedIn());
        assertEquals("tech", device.getDefaultUsername());
        assertEquals("Sw1tch!", device.getDefaultPassword());
    }

    /**
     * Job 8: a switch running from certified leads to the reboot screen; its button goes home, whose
     * view model sends the reload (sends with no response between them, then a 30 s pause). The
     * switch comes back running from working at its login prompt, which clears the session.
     * Reconnecting the cable starts a login chain that must cancel the paused reload chain: the
     * engine runs one task at a time, so the login could not finish before the pause ends otherwise.
     */
    @Test
    public void switchRunningFromCertifiedIsReloadedFromWorking() {
        ProvisioningConfigurationActivity activity = AppHost.launchLoggedIn(server);
        SwitchConsole console = new SwitchConsole();
        // With CERTIFIED as the running directory, the login leads to the reboot screen instead of
        // home; the reboot delay is set to 200 ms.
        console.setRunningDirectory("CERTIFIED");
        console.setRebootMillis(200);
        AppHost.plugUsbSwitch(activity, console);
        DeviceViewModel device = activity.getDeviceViewModel();
        AppHost.waitFor(() -> activity.getNavController().getCurrentDestination().getId() == R.id.provisioningConfigurationRebootFragment);
        // The reboot text names the switch's model.
        assertTrue(text(activity, R.id.rebootTextView).contains("OS6360-P10"));

        // The button navigates home at once; the reload is sent from there.
        activity.findViewById(R.id.rebootFromWorkingBtn).performClick();
        AppHost.idle();
        assertEquals(R.id.provisioningConfigurationHomeFragment, activity.getNavController().getCurrentDestination().getId());
        // The console reports WORKING after the reload and ends its session, so the view model
        // goes disconnected.
        AppHost.waitFor(() -> "WORKING".equals(console.getRunningDirectory()) && !device.getConnected().getValue());
        assertFalse(console.isLoggedIn());

        AppHost.replugUsb(activity);
        AppHost.waitFor(() -> device.getConnected().getValue());
        // The running directory now reads working, so home stays the destination instead of the
        // reboot screen.
        assertEquals("working", device.getRunDir().getValue());
        assertEquals(R.id.provisioningConfigurationHomeFragment, activity.getNavController().getCurrentDestination().getId());
    }

    /**
     * Waits until the latest dialog is a showing AlertDialog, then checks that its message is the
     * retry text with the given credentials label formatted in.
     */
    private static AlertDialog awaitRetryDialog(ProvisioningConfigurationActivity activity, int credentials) {
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.failed_to_login_to_device_retry_dialog_message, activity.getString(credentials)),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return (AlertDialog) dialog;
    }

    /**
     * Fills the same two field ids that the settings credentials dialog uses.
     */
    private static void enterCredentials(AlertDialog dialog, String username, String password) {
        ((EditText) dialog.findViewById(R.id.usernameEditText)).setText(username);
        ((EditText) dialog.findViewById(R.id.passwordEditText)).setText(password);
    }

    /**
     * The devices destination hosts its pages as child fragments; this searches them for the
     * Bluetooth Classic page and fails the test if it is not attached.
     */
    private static BluetoothClassicFragment bluetoothClassicPage(ProvisioningConfigurationActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        Fragment devices = host.getChildFragmentManager().getPrimaryNavigationFragment();
        for (Fragment page : devices.getChildFragmentManager().getFragments()) {
            if (page instanceof BluetoothClassicFragment) {
                return (BluetoothClassicFragment) page;
            }
        }
        throw new AssertionError("no Bluetooth Classic page");
    }

    /**
     * A device as the adapter knows it by address, so the app's getRemoteDevice finds the same one.
     */
    private static BluetoothDevice remoteDevice(BluetoothAdapter adapter, String address, String name, int majorClass) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        // BluetoothClass is built by reflection from the major class value, since the test cannot
        // call its constructor directly.
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, majorClass)));
        return device;
    }

    private static String text(ProvisioningConfigurationActivity activity, int id) {
        TextView view = activity.findViewById(id);
        // A missing view fails here as an assertion instead of as a NullPointerException in the
        // caller.
        assertNotNull(view);
        return view.getText().toString();
    }
}
