/*
 * Drives the log screen end to end in Robolectric against a stub server: a failed and then a
 * successful login fill the log, the drawer opens the log fragment, and one pass checks order,
 * refresh, clear and share. setUp resets the shared logback context and configures it again before
 * the server starts, and stopServer shuts the server down after each run. The steps depend on each
 * other: clear and share work on the log file the first steps wrote, and the last step breaks that
 * file's folder.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.felhr.serialportexample.R;
import com.google.android.material.navigation.NavigationView;
import com.torvitec.ovassistant.stubs.server.OvServer;
import com.torvitec.ovassistant.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.util.ContextInitializer;
import ch.qos.logback.core.android.AndroidContextUtil;

/**
 * Job 14: the log screen shows the lines the app logged through slf4j (assets/logback.xml),
 * newest first; refresh, clear and share.
 */
@RunWith(RobolectricTestRunner.class)
public class LogScreenTest {

    private OvServer server;
    private ProvisioningConfigurationActivity activity;

    @Before
    public void setUp() throws Exception {
        // A phone with its external storage mounted and the storage permission granted; logback
        // starts with the app process, so it is configured afresh for this test's application.
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The slf4j factory is logback's LoggerContext here; reset drops what an earlier
        // configuration set up, setupProperties adds logback's Android properties, and autoConfig
        // then loads the configuration again.
        LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
        loggerContext.reset();
        new AndroidContextUtil().setupProperties(loggerContext);
        new ContextInitializer(loggerContext).autoConfig();
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void logScreenShowsNewestFirstRefreshesClearsAndShares() throws Exception {
        activity = AppHost.launch(server);
        // The wrong password leaves a failed-login line in the log, which later steps look for.
        AppHost.login(activity, AppHost.USER, "wrong-password");
        // Waits for the form message so the failed attempt has finished before the real login
        // starts.
        AppHost.waitFor(() -> AppHost.isShown(activity, R.id.formMsgTextView));
        AppHost.login(activity, AppHost.USER, AppHost.PASSWORD);
        AppHost.waitFor(() -> activity.getNavController().getCurrentDestination().getId() == R.id.provisioningConfigurationHomeFragment);

        NavigationView drawer = activity.findViewById(R.id.navigationView);
        // Opens the log screen as a drawer tap would, by running that menu item's action.
        drawer.getMenu().performIdentifierAction(R.id.provisioningConfigurationLogFragment, 0);
        AppHost.idle();
        assertEquals(R.id.provisioningConfigurationLogFragment, activity.getNavController().getCurrentDestination().getId());
        TextView logText = activity.findViewById(R.id.logTextView);
        // Formatted with an empty final argument, these are the text the test expects the logged
        // lines to contain.
        String failedLogin = activity.getString(R.string.failed_to_login_log, "");
        String loginRequest = activity.getString(R.string.result_of_request_log, "https://127.0.0.1:" + server.getPort() + "/api/login", "");
        AppHost.waitFor(() -> logText.getText().toString().contains(failedLogin));
        String shown = logText.getText().toString();
        // Lines show with their level, not only the message text.
        assertTrue(shown.contains("[INFO] "));
        // The login view model logs its line after the user view model's: newest first.
        assertTrue(shown.indexOf(failedLogin) < shown.indexOf(loginRequest));

        // Written after the screen loaded; the refresh below is what brings it into view.
        activity.getLogUtil().writeLog("written after the screen opened");
        // The refresh listener is read from the layout's private mListener field and called
        // directly, in place of a pull gesture.
        SwipeRefreshLayout swipe = activity.findViewById(R.id.logSwipeRefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        AppHost.waitFor(() -> logText.getText().toString().contains("written after the screen opened"));
        shown = logText.getText().toString();
        // The new line sits above the older failed-login line, so newest first still holds after a
        // refresh.
        assertTrue(shown.indexOf("written after the screen opened") < shown.indexOf(failedLogin));

        // Kept before clearing, so the test can check the file itself, not only the view.
        File logFile = activity.getLogUtil().getLogFile();
        shadowOf(activity).clickMenuItem(R.id.action_clear);
        AppHost.idle();
        assertEquals("", logText.getText().toString());
        // File.length is 0 for an empty file and for one that no longer exists, so this checks the
        // log holds nothing.
        assertEquals(0, logFile.length());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        // With nothing logged, share is refused with a toast.
        assertEquals(activity.getString(R.string.cant_share_empty_log_file), ShadowToast.getTextOfLatestToast());

        activity.getLogUtil().writeLog("to share");
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // Share goes through a chooser wrapping an ACTION_SEND intent whose stream is a content
        // URI under the app's provider authority.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(uri);
        assertEquals("com.torvitec.ovassistant.provider", uri.getAuthority());
        // Reading through the content resolver checks that the URI serves the log's current
        // contents.
        try (InputStream shared = activity.getContentResolver().openInputStream(uri)) {
            assertTrue(new String(shared.readAllBytes(), StandardCharsets.UTF_8).contains("to share"));
        }

        // A log folder that cannot be made, as a file stands in its place: clearing still empties
        // the screen.
        File logDir = logFile.getParentFile();
        // All three steps must succeed for the broken-folder setup to hold, hence one assertTrue
        // over them.
        assertTrue(logFile.delete() && logDir.delete() && logDir.createNewFile());
        shadowOf(activity).clickMenuItem(R.id.action_clear);
        AppHost.idle();
        assertEquals("", logText.getText().toString());
    }
}
