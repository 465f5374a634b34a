package com.torvitec.ovassistant.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import com.felhr.serialportexample.R;
import com.felhr.serialportexample.UsbCommander;
import com.torvitec.ovassistant.data.remote.HttpRequesterProvider;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationActivity;
import com.torvitec.ovassistant.service.SerialCommunicationService;
import com.torvitec.ovassistant.stubs.server.OvServer;
import com.torvitec.ovassistant.stubs.switchconsole.SwitchConsole;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * Plays Android's part for the tests: the app's server setting points at the server stand-in,
 * bindService reaches the real serial service, and the launcher activity is started.
 */
public final class AppHost {

    public static final String USER = "tech@example.com";
    public static final String PASSWORD = "Provision1";

    private static ActivityController<ProvisioningConfigurationActivity> lastController;

    private AppHost() {
    }

    public static OvServer startServer() {
        try {
            OvServer server = new OvServer();
            server.start(0);
            return server;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static ProvisioningConfigurationActivity launch(OvServer server) {
        return launch("https://127.0.0.1:" + server.getPort());
    }

    public static ProvisioningConfigurationActivity launch(String ovEndpoint) {
        freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ov_endpoint", ovEndpoint).commit();
        SerialCommunicationService service = Robolectric.setupService(SerialCommunicationService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, SerialCommunicationService.class),
                new ComponentName(app, SerialCommunicationService.class), service.onBind(null));
        lastController = Robolectric.buildActivity(ProvisioningConfigurationActivity.class).setup();
        idle();
        return lastController.get();
    }

    /**
     * A configuration change, such as a rotation: Android builds the last launched activity again,
     * and its view models stay.
     */
    public static ProvisioningConfigurationActivity recreate() {
        lastController.recreate();
        idle();
        return lastController.get();
    }

    /**
     * The activity that a dialog was built for, or null.
     */
    public static Activity activityOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Logs in through the login screen and waits for the home screen.
     */
    public static ProvisioningConfigurationActivity launchLoggedIn(OvServer server) {
        ProvisioningConfigurationActivity activity = launch(server);
        login(activity, USER, PASSWORD);
        waitFor(() -> activity.getNavController().getCurrentDestination().getId() == R.id.provisioningConfigurationHomeFragment);
        return activity;
    }

    /**
     * Plugs a switch in by USB cable: Android lists the device and tells it as attached.
     */
    public static SwitchConsole plugUsbSwitch(ProvisioningConfigurationActivity activity, SwitchConsole console) {
        String deviceName = "/dev/bus/usb/001/" + System.nanoTime();
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", deviceName);
        shadowOf((UsbManager) activity.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        console.plugUsb(deviceName);
        attachUsb(activity, device);
        return console;
    }

    /**
     * Plugs the listed cable in again, as Android tells it.
     */
    public static void replugUsb(ProvisioningConfigurationActivity activity) {
        attachUsb(activity, ((UsbManager) activity.getSystemService(Context.USB_SERVICE)).getDeviceList().values().iterator().next());
    }

    private static void attachUsb(ProvisioningConfigurationActivity activity, UsbDevice device) {
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    public static void login(ProvisioningConfigurationActivity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.loginUserNameEditText)).setText(user);
        ((EditText) activity.findViewById(R.id.loginPasswordEditText)).setText(password);
        activity.findViewById(R.id.loginButton).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds: replies from the server and the switch
     * arrive on other threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static boolean isShown(ProvisioningConfigurationActivity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * Each Robolectric test has a new application, as a new app process would, but the app's
     * statics and threads outlive it: SharedPreferencesProvider would keep the preferences of an
     * earlier test (its server endpoint among them), and the earlier session watch, switch chain
     * and server calls would still run. Called by launch: the tests of a run share one JVM.
     */
    private static void freshProcess() {
        if (lastController != null) {
            lastController.get().getUserViewModel().reset();
        }
        UsbCommander.I.cancelTask();
        HttpRequesterProvider.getHttpClient().dispatcher().cancelAll();
        ReflectionHelpers.setStaticField(com.torvitec.ovassistant.data.local.SharedPreferencesProvider.class, "sharedPreferences", null);
    }
}
