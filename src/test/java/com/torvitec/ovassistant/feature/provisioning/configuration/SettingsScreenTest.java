/*
 * Drives the settings and help destinations through the navigation drawer of a logged-in activity,
 * against a stub OvServer that is started before each test and stopped after it. The settings test
 * checks several things. The switch default credentials are stored in the default
 * SharedPreferences but summarised masked. A blank field falls back to the defaults. A chosen baud
 * rate is saved and applied to the switch already on the USB line. After AppHost.recreate, the
 * settings destination and its dialog belong to the new activity. The help test reads what the
 * WebView shadow recorded as loaded. Both tests reach their screen through openFromDrawer.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.felhr.serialportexample.R;
import com.google.android.material.navigation.NavigationView;
import com.torvitec.ovassistant.stubs.server.OvServer;
import com.torvitec.ovassistant.stubs.switchconsole.SwitchConsole;
import com.torvitec.ovassistant.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs 18 and 19: the settings screen (switch default credentials, USB baud rate) and the help
 * screen, both opened from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * A fresh stub server for each test; every test launches its own activity against it.
     */
    private OvServer server;
    private ProvisioningConfigurationActivity activity;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void settingsMaskTheCredentialsABaudRateChangeReopensTheCableAndARotationKeepsThem() {
        activity = AppHost.launchLoggedIn(server);
        // A switch on the cable that the app has not looked for yet.
        String deviceName = "/dev/bus/usb/002/" + System.nanoTime();
        // UsbDevice has no public constructor, so Robolectric builds one and its name is set by
        // reflection. That same name is passed to console.plugUsb below, so both sides refer to
        // one device.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", deviceName);
        // The second argument true registers the device as already permitted, so the app can open
        // it without a permission request.
        shadowOf((UsbManager) activity.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        SwitchConsole console = new SwitchConsole();
        console.plugUsb(deviceName);

        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) openFromDrawer(activity, R.id.provisioningConfigurationSettingFragment);
        Preference credentials = settings.findPreference("switch_default_credentials");
        // Each value is masked as its first character followed by one star for every remaining
        // character: admin (5 characters) gives a****, and switch (6) gives s*****.
        assertEquals("a****/s*****", credentials.getSummary().toString());

        // Two filled fields are stored as typed and the summary is masked again: tech (4) gives
        // t***, and secret1 (7) gives s******.
        AlertDialog dialog = openCredentialsDialog(credentials);
        ((EditText) dialog.findViewById(R.id.usernameEditText)).setText("tech");
        ((EditText) dialog.findViewById(R.id.passwordEditText)).setText("secret1");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work so the preference write and the summary update have
        // happened before they are read.
        AppHost.idle();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("tech", preferences.getString("switch_username", null));
        assertEquals("secret1", preferences.getString("switch_password", null));
        assertEquals("t***/s******", credentials.getSummary().toString());

        dialog = openCredentialsDialog(credentials);
        // The dialog reopens with an empty user name rather than prefilled with the stored value.
        assertEquals("", ((EditText) dialog.findViewById(R.id.usernameEditText)).getText().toString());
        ((EditText) dialog.findViewById(R.id.usernameEditText)).setText("tech");
        // With the password left blank, no partial pair is kept: both values return to admin and
        // switch, the summary shows the default mask, and a toast tells of the automatic reset.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("admin", preferences.getString("switch_username", null));
        assertEquals("switch", preferences.getString("switch_password", null));
        assertEquals("a****/s*****", credentials.getSummary().toString());
        assertEquals(activity.getString(R.string.change_switch_default_credentials_auto_reset_message), ShadowToast.getTextOfLatestToast());

        // The same string resource is both the preference key and the SharedPreferences key read
        // below.
        Preference baudRate = settings.findPreference(activity.getString(R.string.shared_pref_switch_usb_baud_rate_key));
        assertEquals("9600", baudRate.getSummary().toString());
        // Ensures the later wait proves a change; if the line already ran at 115200, that wait
        // would pass at once.
        assertNotEquals(115200, console.getLineBaudRate());
        baudRate.performClick();
        AppHost.idle();
        // The preference opens a list dialog; position 4 is its fifth entry, which the next
        // assertions pin as 115200.
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        list.getListView().performItemClick(null, 4, 4);
        AppHost.idle();
        assertEquals("115200", preferences.getString(activity.getString(R.string.shared_pref_switch_usb_baud_rate_key), null));
        assertEquals("115200", baudRate.getSummary().toString());
        // The open line is reconfigured asynchronously, so the console is polled instead of
        // checked once.
        AppHost.waitFor(() -> console.getLineBaudRate() == 115200);

        // After a rotation the settings screen stays, and its dialog opens in the new activity.
        ProvisioningConfigurationActivity rotated = AppHost.recreate();
        assertEquals(R.id.provisioningConfigurationSettingFragment, rotated.getNavController().getCurrentDestination().getId());
        // The settings fragment is looked up again in the rotated activity, because the earlier
        // reference belongs to the destroyed one.
        NavHostFragment host = (NavHostFragment) rotated.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        settings = (PreferenceFragmentCompat) host.getChildFragmentManager().getPrimaryNavigationFragment();
        dialog = openCredentialsDialog(settings.findPreference("switch_default_credentials"));
        // The dialog must be hosted by the rotated activity, not by the original.
        assertSame(rotated, AppHost.activityOf(dialog));
    }

    @Test
    public void helpScreenLoadsItsPage() {
        activity = AppHost.launchLoggedIn(server);
        openFromDrawer(activity, R.id.provisioningConfigurationHelpFragment);
        WebView webView = activity.findViewById(R.id.helpWebView);
        // ShadowWebView keeps the arguments of the last loadDataWithBaseURL call: HTML given as a
        // string, with the asset folder as its base URL, so relative references resolve into the
        // app's assets.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", page.baseUrl);
        assertEquals("text/html", page.mimeType);
        // Only one heading phrase is checked, not the whole page.
        assertTrue(page.data.contains("OmniVista Assistant App Help"));
    }

    /**
     * Runs the drawer menu item whose id equals the destination id, as a tap would. It then idles
     * so navigation completes and asserts that the NavController reached that destination. It
     * returns the NavHostFragment's primary navigation fragment, which is the fragment now on
     * screen.
     */
    private static androidx.fragment.app.Fragment openFromDrawer(ProvisioningConfigurationActivity activity, int destinationId) {
        NavigationView drawer = activity.findViewById(R.id.navigationView);
        drawer.getMenu().performIdentifierAction(destinationId, 0);
        AppHost.idle();
        assertEquals(destinationId, activity.getNavController().getCurrentDestination().getId());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Clicks the preference, idles, and returns the newest dialog Robolectric recorded, asserting
     * that it is showing.
     */
    private static AlertDialog openCredentialsDialog(Preference credentials) {
        credentials.performClick();
        AppHost.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
