/*
 * Checks the snapshot destination against a SwitchConsole on USB in four stages: the first load, a
 * refresh that reloads the same text, a switch that stops answering, and a cable that is removed.
 * The engine timeout on UsbCommander.I is shared by every test. So its value is captured when the
 * test instance is built, and it is put back after the timeout stage and again after the test.
 * refresh calls the SwipeRefreshLayout listener directly instead of simulating a gesture.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.felhr.serialportexample.R;
import com.felhr.serialportexample.UsbCommander;
import com.google.android.material.navigation.NavigationView;
import com.torvitec.ovassistant.stubs.server.OvServer;
import com.torvitec.ovassistant.stubs.switchconsole.SwitchConsole;
import com.torvitec.ovassistant.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SnapshotScreenTest {

    private OvServer server;
    /**
     * Read when the test instance is built, before the test shortens it, so the engine's value can
     * be restored afterwards.
     */
    private final int timeout = UsbCommander.I.getTimeout();

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        // Restored here as well, so a test that fails midway does not leave the short timeout on
        // the shared engine.
        UsbCommander.I.setTimeout(timeout);
        server.stop();
    }

    /**
     * Job 15: the connected switch's snapshot, refreshed; a switch that stops answering ends the
     * snapshot's wait for its prompt at the engine's timeout, with the error message; with the cable
     * pulled, a refresh says that no switch is connected.
     */
    @Test
    public void snapshotScreenShowsTheSwitchSnapshot() {
        ProvisioningConfigurationActivity activity = AppHost.launchLoggedIn(server);
        SwitchConsole console = AppHost.plugUsbSwitch(activity, new SwitchConsole());
        // The drawer is used only once the login has completed, since the snapshot is read from
        // the connected switch.
        AppHost.waitFor(() -> activity.getDeviceViewModel().getConnected().getValue());
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.provisioningConfigurationSnapshotFragment, 0);
        AppHost.idle();
        assertEquals(R.id.provisioningConfigurationSnapshotFragment, activity.getNavController().getCurrentDestination().getId());
        TextView snapshot = activity.findViewById(R.id.snapshotTextView);
        // The text must hold the command echo and end at the CLI prompt, so the whole answer up to
        // the prompt was kept.
        AppHost.waitFor(() -> snapshot.getText().toString().contains("! Configuration:"));
        String shown = snapshot.getText().toString();
        assertTrue(shown, shown.contains("show configuration snapshot") && shown.trim().endsWith("->"));

        refresh(activity);
        AppHost.idle();
        // A refresh empties the view straight away; the reloaded text must then equal the first
        // snapshot exactly.
        assertEquals("", snapshot.getText().toString());
        AppHost.waitFor(() -> shown.equals(snapshot.getText().toString()));

        console.unplug();
        // Nothing answers the unplugged console, so the prompt wait ends at this 300 ms timeout.
        // The toast carries the engine's message, and the view stays empty.
        UsbCommander.I.setTimeout(300);
        refresh(activity);
        String timedOut = activity.getString(R.string.error_when_getting_data, "Execution timeout");
        AppHost.waitFor(() -> timedOut.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", snapshot.getText().toString());
        UsbCommander.I.setTimeout(timeout);

        // The first device in the manager's list is taken as the cable.
        UsbManager usbManager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        UsbDevice cable = usbManager.getDeviceList().values().iterator().next();
        // Detaching takes two steps: the device is removed from the UsbManager shadow, and then
        // the detach broadcast is sent. Only after both does the view model report that it is
        // disconnected.
        shadowOf(usbManager).removeUsbDevice(cable);
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, cable));
        AppHost.waitFor(() -> !activity.getDeviceViewModel().getConnected().getValue());
        refresh(activity);
        // With no switch connected, the refusal toast is already there right after the call, with
        // no wait.
        assertEquals(activity.getString(R.string.no_device_connected), ShadowToast.getTextOfLatestToast());
    }

    /**
     * What the swipe gesture calls.
     */
    private static void refresh(ProvisioningConfigurationActivity activity) {
        SwipeRefreshLayout layout = activity.findViewById(R.id.snapshotSwipeRefresh);
        // The listener is read from SwipeRefreshLayout's private mListener field, so this depends
        // on that field name.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }
}
