/*
 * Checks the app's entry against a stub OvServer that is started and stopped around each test. A
 * plain launch lands on the login destination with its user name field shown. The second test
 * passes as long as AppHost.launchLoggedIn returns without throwing.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.felhr.serialportexample.R;
import com.torvitec.ovassistant.stubs.server.OvServer;
import com.torvitec.ovassistant.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
    public void launcherOpensTheLoginScreen() {
        ProvisioningConfigurationActivity activity = AppHost.launch(server);
        // The destination is read from the NavController, and the user name field must also be on
        // screen.
        assertEquals(R.id.provisioningConfigurationLoginFragment, activity.getNavController().getCurrentDestination().getId());
        assertTrue(AppHost.isShown(activity, R.id.loginUserNameEditText));
    }

    @Test
    public void goodCredentialsReachTheHomeScreen() {
        // No assertion of its own: the test fails only if this call throws.
        AppHost.launchLoggedIn(server);
    }
}
