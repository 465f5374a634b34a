/*
 * Drives the scan screen, feeding barcode results to the scan view model's result handler as the
 * camera library would. The single-scan test covers the camera permission request, adding a
 * scanned serial to the server and the offer to go home when that serial is the connected switch.
 * The batch test covers refusing part numbers and MAC addresses, staying on the camera screen,
 * skipping a repeated code without a second request, and keeping each scan's fields apart when two
 * requests overlap. Helpers inspect the stub server's private device map by reflection while
 * holding the server's lock.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.lifecycle.ViewModelProviders;

import com.felhr.serialportexample.R;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.torvitec.ovassistant.data.remote.HttpRequesterProvider;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationActivity;
import com.torvitec.ovassistant.stubs.server.OvServer;
import com.torvitec.ovassistant.stubs.switchconsole.SwitchConsole;
import com.torvitec.ovassistant.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import okhttp3.Dispatcher;

@RunWith(RobolectricTestRunner.class)
public class ScanScreenTest {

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
    public void singleScanAddsTheSerialLeavesTheCameraAndOffersHomeForTheConnectedSwitch() throws Exception {
        ProvisioningConfigurationActivity activity = AppHost.launchLoggedIn(server);
        SwitchConsole console = new SwitchConsole();
        console.setChassis("OS6360-P10", "903954-90", "SW7777X001", "00:E0:B1:77:77:01");
        AppHost.plugUsbSwitch(activity, console);
        // The connected switch's serial must be known before scanning, since the offer to go home
        // depends on it matching the scanned serial.
        AppHost.waitFor(() -> "SW7777X001".equals(activity.getDeviceViewModel().getSerialNumber().getValue()));
        openFromMenu(activity, R.id.provisioningConfigurationOptionScanFragment);

        // Without the camera permission the first tap only requests it, and the screen stays on
        // the options page.
        activity.findViewById(R.id.optScanMode).performClick();
        AppHost.idle();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(R.id.provisioningConfigurationOptionScanFragment, currentScreen(activity));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.optScanMode).performClick();
        AppHost.idle();
        assertEquals(R.id.provisioningConfigurationScanFragment, currentScreen(activity));
        assertTrue(AppHost.isShown(activity, R.id.cameraView));

        // The handler is called directly, which stands in for the camera decoding a code.
        resultHandler(activity).handleResult(scan(BarcodeFormat.CODE_128, "SW7777X001"));
        AppHost.idle();
        // Single-scan mode leaves the camera screen after one result.
        assertEquals(R.id.provisioningConfigurationOptionScanFragment, currentScreen(activity));
        AppHost.waitFor(() -> activity.getString(R.string.add_device_success, "SW7777X001").equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(serverHolds("SW7777X001"));

        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.checking_device_added_to_device_catalog), shadowOf(offer).getMessage().toString());
        // Accepting the offer moves to the home screen for the connected switch.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(R.id.provisioningConfigurationHomeFragment, currentScreen(activity));
    }

    @Test
    public void batchScanRefusesPartNumbersAndMacsStaysSendsARepeatOnceAndKeepsEachScansFields() throws Exception {
        ProvisioningConfigurationActivity activity = AppHost.launchLoggedIn(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openFromMenu(activity, R.id.provisioningConfigurationOptionScanFragment);
        activity.findViewById(R.id.optBatchScanMode).performClick();
        AppHost.idle();
        ZXingScannerView.ResultHandler handler = resultHandler(activity);
        String hint = activity.getString(R.string.scan_switch_sn_barcode_or_AP_QR_code);

        handler.handleResult(scan(BarcodeFormat.CODE_128, "903954-90"));
        AppHost.idle();
        // The refused text appears in the toast with a space where the hyphen was, as the
        // assertion expects.
        assertEquals(activity.getString(R.string.add_device_fail, "903954 90", hint), ShadowToast.getTextOfLatestToast());
        handler.handleResult(scan(BarcodeFormat.CODE_128, "00E0B1A2B3C4"));
        AppHost.idle();
        assertEquals(activity.getString(R.string.add_device_fail, "00E0B1A2B3C4", hint), ShadowToast.getTextOfLatestToast());

        // An access point's QR code: part number, 15-character code, MAC and serial number.
        Result apCode = scan(BarcodeFormat.QR_CODE, "903954-90 ABCDE12345FGHIJ 00E0B1A2B3C4 ABC123456789");
        handler.handleResult(apCode);
        // The serial added from the access point's code is the code's last field.
        AppHost.waitFor(() -> activity.getString(R.string.add_device_success, "ABC123456789").equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(serverHolds("ABC123456789"));
        // Batch mode stays on the camera screen after a success.
        assertEquals(R.id.provisioningConfigurationScanFragment, currentScreen(activity));

        int toasts = ShadowToast.shownToastCount();
        handler.handleResult(apCode);
        Dispatcher requests = HttpRequesterProvider.getHttpClient().dispatcher();
        // Waiting until the shared HTTP client has no running or queued calls means that any
        // request the repeat had started would have finished before the toast count is compared.
        AppHost.waitFor(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        AppHost.idle();
        // An unchanged toast count shows that the repeated code caused no add and no message.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(R.id.provisioningConfigurationScanFragment, currentScreen(activity));

        // Two serials scanned before the first answer: each has its own toast, and the one after
        // the access point's code is sent without that code's MAC address.
        Result first = scan(BarcodeFormat.CODE_128, "SW8888B001");
        Result second = scan(BarcodeFormat.CODE_128, "SW8888B002");
        handler.handleResult(first);
        handler.handleResult(second);
        AppHost.waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.add_device_success, "SW8888B001"))
                && ShadowToast.showedToast(activity.getString(R.string.add_device_success, "SW8888B002")));
        // The access point's MAC is stored with colons added, while the serial scanned after it
        // has none. This shows that fields from one scan do not carry over to the next.
        assertEquals("00:E0:B1:A2:B3:C4", macAddressOf("ABC123456789"));
        assertNull(macAddressOf("SW8888B001"));
    }

    private String macAddressOf(String serialNumber) {
        Map<String, ?> devices = ReflectionHelpers.getField(server, "devices");
        // Reading under the server's lock sees any changes the server made while holding that
        // lock.
        synchronized (server) {
            return ReflectionHelpers.getField(devices.get(serialNumber), "macAddress");
        }
    }

    private static void openFromMenu(ProvisioningConfigurationActivity activity, int id) {
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(id, 0);
        AppHost.idle();
    }

    private static int currentScreen(ProvisioningConfigurationActivity activity) {
        return activity.getNavController().getCurrentDestination().getId();
    }

    private static ZXingScannerView.ResultHandler resultHandler(ProvisioningConfigurationActivity activity) {
        // Taken from the activity-scoped scan view model rather than from a view, so the test
        // needs no camera preview.
        return ViewModelProviders.of(activity).get(ProvisioningConfigurationScanViewModel.class).resultHandler();
    }

    private boolean serverHolds(String serialNumber) {
        // Reads the same private map as macAddressOf, under the same lock.
        Map<String, ?> devices = ReflectionHelpers.getField(server, "devices");
        synchronized (server) {
            return devices.containsKey(serialNumber);
        }
    }

    /**
     * What the scanner library hands over: the code drawn and read back by zxing.
     */
    private static Result scan(BarcodeFormat format, String text) throws Exception {
        // The requested size is 300 by 300, but the loops use the matrix's own width and height,
        // so a different size from the writer still works.
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, 300, 300);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Pixels are stored row by row, so with a width of 300, point x=2, y=1 lands at
                // index 302. Set modules become opaque black and the others opaque white.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // Decoding the drawn image gives a Result with the format and text exactly as zxing's
        // reader reports them.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels))));
    }
}
