/*
 * Checks logout and the session watch in Robolectric against a stub server that each test starts
 * and stops. With the server stopped, running the watch's task raises the timeout dialog; rather
 * than wait for the real timer, the tests build and run that TimerTask through reflection, then
 * find the dialog among the shown dialogs by activity and message. The first test reaches the
 * login screen from both the drawer and the dialog's logout button; the second checks that
 * dismissing cancels the timer until a recreated activity starts a new watch.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.felhr.serialportexample.R;
import com.google.android.material.navigation.NavigationView;
import com.torvitec.ovassistant.data.remote.HttpRequesterProvider;
import com.torvitec.ovassistant.stubs.server.OvServer;
import com.torvitec.ovassistant.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Constructor;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Jobs 20 and 21: logging out from the drawer, and the server session watch with its timeout
 * dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private OvServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void drawerLogoutAndTheTimeoutDialogsLogoutReturnToLogin() {
        ProvisioningConfigurationActivity activity = AppHost.launchLoggedIn(server);
        NavigationView drawer = activity.findViewById(R.id.navigationView);
        // The logout item is run as its menu action; it returns to login and clears the logged-in
        // flag.
        drawer.getMenu().performIdentifierAction(R.id.action_logout, 0);
        AppHost.idle();
        assertEquals(R.id.provisioningConfigurationLoginFragment, activity.getNavController().getCurrentDestination().getId());
        assertFalse(activity.getUserViewModel().getLoggedIn().getValue());

        // Logs in again so a new watch is scheduled before the server goes away.
        AppHost.login(activity, AppHost.USER, AppHost.PASSWORD);
        AppHost.waitFor(() -> activity.getNavController().getCurrentDestination().getId() == R.id.provisioningConfigurationHomeFragment);
        // With the server down, the watch's next check fails and raises the timeout dialog.
        server.stop();
        AlertDialog dialog = runSessionWatchUntilTheDialogShows(activity);
        // The positive button logs out, with the same result as the drawer.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(R.id.provisioningConfigurationLoginFragment, activity.getNavController().getCurrentDestination().getId());
        assertFalse(activity.getUserViewModel().getLoggedIn().getValue());
    }

    @Test
    public void dismissingTheTimeoutDialogStopsTheWatchUntilTheActivityIsBuiltAgain() {
        ProvisioningConfigurationActivity activity = AppHost.launchLoggedIn(server);
        server.stop();
        AlertDialog dialog = runSessionWatchUntilTheDialogShows(activity);
        // The negative button dismisses the dialog and stops the watch.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertFalse(dialog.isShowing());
        // A cancelled java.util.Timer throws IllegalStateException on schedule, so this shows
        // dismissing cancelled the timer.
        Timer timer = ReflectionHelpers.getField(activity.getUserViewModel(), "timer");
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60000));

        // Running the task by hand after the dismiss must show no dialog; the waits let its
        // request finish and its result reach the main thread first.
        runSessionWatchTask(activity);
        AppHost.waitFor(() -> HttpRequesterProvider.getHttpClient().dispatcher().runningCallsCount() == 0);
        AppHost.idle();
        // No dialog and still on home, so the stopped watch's task changes nothing on screen.
        assertNull(timeoutDialog(activity));
        assertEquals(R.id.provisioningConfigurationHomeFragment, activity.getNavController().getCurrentDestination().getId());

        // An activity built again for the session, as after a rotation, watches again; its
        // timeout dialog shows in that activity.
        ProvisioningConfigurationActivity rotated = AppHost.recreate();
        assertTrue(runSessionWatchUntilTheDialogShows(rotated).isShowing());
    }

    private static AlertDialog runSessionWatchUntilTheDialogShows(ProvisioningConfigurationActivity activity) {
        // The watch is scheduled on a java.util.Timer once the login completes.
        assertNotNull(ReflectionHelpers.getField(activity.getUserViewModel(), "timer"));
        // Runs one check at once, then waits until the dialog shows on this activity.
        runSessionWatchTask(activity);
        AppHost.waitFor(() -> timeoutDialog(activity) != null);
        return timeoutDialog(activity);
    }

    /**
     * This activity's session-timeout dialog if it shows (Play services' own dialog may show
     * beside it, and an earlier test's watch may still fire).
     */
    private static AlertDialog timeoutDialog(ProvisioningConfigurationActivity activity) {
        String message = activity.getString(R.string.ov_session_timeout_message);
        // Other dialogs may be on screen, so a match must be showing, belong to this activity and
        // carry the timeout message.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && AppHost.activityOf(dialog) == activity && text != null && message.contentEquals(text.getText())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Runs the body of the watch's TimerTask (UserViewModel's one anonymous TimerTask) instead of
     * waiting the real 60 s that java.util.Timer counts outside Robolectric's clock.
     */
    private static void runSessionWatchTask(ProvisioningConfigurationActivity activity) {
        try {
            // Looks up UserViewModel$1, $2 and so on in turn until one is a TimerTask; if none is,
            // Class.forName throws ClassNotFoundException, reported as an AssertionError.
            for (int i = 1; ; i++) {
                Class<?> type = Class.forName(UserViewModel.class.getName() + "$" + i, true, UserViewModel.class.getClassLoader());
                if (TimerTask.class.isAssignableFrom(type)) {
                    // The anonymous class's constructor takes its enclosing UserViewModel, so the
                    // task runs against this activity's view model.
                    Constructor<?> constructor = type.getDeclaredConstructor(UserViewModel.class);
                    constructor.setAccessible(true);
                    ((TimerTask) constructor.newInstance(activity.getUserViewModel())).run();
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
