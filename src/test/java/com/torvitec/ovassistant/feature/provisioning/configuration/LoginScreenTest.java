/*
 * Checks the login screen in Robolectric against a stub server started before and stopped after
 * each test. The first test covers the per-field messages for empty input, the form message for a
 * refused login, and a refusal when the same server is reached under another host name. The second
 * drives the endpoint dialog through its reset, invalid, save, cancel and blank paths, then saves
 * once more from a recreated activity; storedEndpoint reads the saved value from default shared
 * preferences to confirm what each button kept.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.felhr.serialportexample.R;
import com.torvitec.ovassistant.stubs.server.OvServer;
import com.torvitec.ovassistant.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 2 and 3: the login form's refusals and the endpoint dialog on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    /**
     * The value the neutral button and a blank save put back.
     */
    private static final String DEFAULT_ENDPOINT = "https://registration.cirrus.example";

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
    public void emptyFieldsAWrongPasswordAndAnotherHostNameShowTheirMessages() {
        ProvisioningConfigurationActivity activity = AppHost.launch(server);

        AppHost.login(activity, "", "");
        // Empty fields are refused with one message under each field, before any request is made.
        assertEquals(activity.getString(R.string.empty_username), text(activity, R.id.userNameMsgTextView));
        assertEquals(activity.getString(R.string.empty_password), text(activity, R.id.passwordMsgTextView));
        assertTrue(AppHost.isShown(activity, R.id.userNameMsgTextView));
        assertTrue(AppHost.isShown(activity, R.id.passwordMsgTextView));

        AppHost.login(activity, AppHost.USER, "wrong-password");
        AppHost.waitFor(() -> AppHost.isShown(activity, R.id.formMsgTextView));
        // A refused login shows the form message, hides the field messages and stays on the login
        // destination.
        assertEquals(activity.getString(R.string.failed_to_login), text(activity, R.id.formMsgTextView));
        assertFalse(AppHost.isShown(activity, R.id.userNameMsgTextView));
        assertFalse(AppHost.isShown(activity, R.id.passwordMsgTextView));
        assertEquals(R.id.provisioningConfigurationLoginFragment, activity.getNavController().getCurrentDestination().getId());

        // The server's certificate names 127.0.0.1 alone: under another host name it is refused.
        ProvisioningConfigurationActivity otherHost = AppHost.launch("https://localhost:" + server.getPort());
        // The correct credentials are used, so a failure here comes from the connection, not the
        // login.
        AppHost.login(otherHost, AppHost.USER, AppHost.PASSWORD);
        AppHost.waitFor(() -> AppHost.isShown(otherHost, R.id.formMsgTextView));
        assertEquals(otherHost.getString(R.string.failed_to_login), text(otherHost, R.id.formMsgTextView));
        assertEquals(R.id.provisioningConfigurationLoginFragment, otherHost.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void endpointDialogSavesCancelsDefaultsAndRefusesBeforeAndAfterARotation() {
        ProvisioningConfigurationActivity activity = AppHost.launch(server);
        // The dialog opens showing the endpoint the app was launched with.
        String serverEndpoint = "https://127.0.0.1:" + server.getPort();

        AlertDialog dialog = openEndpointDialog(activity);
        EditText field = dialog.findViewById(R.id.endpointEditText);
        assertEquals(serverEndpoint, field.getText().toString());
        // The neutral button only fills the field with the default; the stored value is still the
        // server's, as checked below.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals(DEFAULT_ENDPOINT, field.getText().toString());

        field.setText("not a url");
        // An invalid URL keeps the dialog open with a message and leaves the saved endpoint
        // unchanged.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.endpointMsgTextView);
        assertTrue(message.isShown());
        assertEquals(activity.getString(R.string.invalid_url), message.getText().toString());
        assertEquals(serverEndpoint, storedEndpoint(activity));

        // An http entry is saved with its scheme turned to https and a trailing slash added, and
        // the login label shows the saved value.
        field.setText("http://ov.example.com:8443");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(dialog.isShowing());
        assertEquals("https://ov.example.com:8443/", storedEndpoint(activity));
        assertEquals("https://ov.example.com:8443/", text(activity, R.id.loginEndpointLabel));

        dialog = openEndpointDialog(activity);
        field.setText("https://other.example.com");
        // Cancel closes the dialog and keeps the endpoint from the last save.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertFalse(dialog.isShowing());
        assertEquals("https://ov.example.com:8443/", storedEndpoint(activity));

        dialog = openEndpointDialog(activity);
        // Reopening clears the earlier invalid-URL message.
        assertFalse(dialog.findViewById(R.id.endpointMsgTextView).isShown());
        // Blank input is not refused: it saves the default and says so with a toast.
        field.setText("  ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(dialog.isShowing());
        assertEquals(DEFAULT_ENDPOINT, storedEndpoint(activity));
        assertEquals(activity.getString(R.string.change_ov_endpoint_auto_reset_message), ShadowToast.getTextOfLatestToast());

        // After a rotation the dialog opens in the new activity, and still saves.
        ProvisioningConfigurationActivity rotated = AppHost.recreate();
        dialog = openEndpointDialog(rotated);
        assertSame(rotated, AppHost.activityOf(dialog));
        ((EditText) dialog.findViewById(R.id.endpointEditText)).setText(serverEndpoint);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(dialog.isShowing());
        // The saved form gains a trailing slash, as in the earlier save.
        assertEquals(serverEndpoint + "/", storedEndpoint(rotated));
    }

    /**
     * Opens the dialog by tapping the endpoint image and returns the latest dialog, failing if it
     * is not showing.
     */
    private static AlertDialog openEndpointDialog(ProvisioningConfigurationActivity activity) {
        activity.findViewById(R.id.loginEndpointImage).performClick();
        AppHost.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String storedEndpoint(ProvisioningConfigurationActivity activity) {
        // Reads the key the dialog saves to; null when nothing has been saved.
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("ov_endpoint", null);
    }

    private static String text(ProvisioningConfigurationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
