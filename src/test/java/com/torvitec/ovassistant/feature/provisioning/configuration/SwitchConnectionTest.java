package com.torvitec.ovassistant.feature.provisioning.configuration;

import static org.junit.Assert.assertEquals;

import com.torvitec.ovassistant.stubs.server.OvServer;
import com.torvitec.ovassistant.stubs.switchconsole.SwitchConsole;
import com.torvitec.ovassistant.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchConnectionTest {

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
    public void usbCableConnectionLogsInAndShowsTheSwitch() {
        ProvisioningConfigurationActivity activity = AppHost.launchLoggedIn(server);
        AppHost.plugUsbSwitch(activity, new SwitchConsole());
        DeviceViewModel device = activity.getDeviceViewModel();
        AppHost.waitFor(() -> device.getConnected().getValue());
        assertEquals("SW6360A001", device.getSerialNumber().getValue());
        assertEquals("OS6360-P10", device.getModel().getValue());
        assertEquals("8.7.277.R03", device.getReleaseNumber().getValue());
        assertEquals("working", device.getRunDir().getValue());
    }
}
