/*
 * Holds the state and logic behind both scan screens: it configures the scanner view, turns each
 * decoded code into a serial number and optional MAC address, and registers that device with the
 * inventory server. The fragments take it from the activity's provider, so they share one
 * instance, and the batch flag set on the option screen is read during scanning.
 * setActivityCallback, setContext and setupCameraSurface must run before a result arrives, since
 * the handler uses the callback, context, camera view and listScan. getScannedSerialNumber fills
 * deviceSerialNumber and deviceMacAddress, which addDeviceToCatalog then sends.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.scan;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvitec.ovassistant.data.remote.HttpRequesterProvider;
import com.torvitec.ovassistant.data.remote.HttpResponseCallback;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationActivity;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;
import com.torvitec.ovassistant.feature.provisioning.configuration.UserViewModel;
import com.torvitec.ovassistant.feature.provisioning.utils.DateUtil;
import com.torvitec.ovassistant.layout.scans.CustomScanView;
import com.felhr.serialportexample.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"deprecation", "FieldCanBeLocal"})
public class ProvisioningConfigurationScanViewModel extends ViewModel {
    static final Logger LOGGER = LoggerFactory.getLogger(ProvisioningConfigurationScanViewModel.class);
    Context context;
    ProvisioningConfigurationCallback activityCallback;
    // Normalized texts already handled since the last setupCameraSurface. A repeat of the same
    // text is ignored in both batch and single mode.
    List<String> listScan;
    //value
    private MutableLiveData<Boolean> isFlash = new MutableLiveData<>();
    private MutableLiveData<Boolean> isFrontCamera = new MutableLiveData<>();
    // True keeps the preview running after each result so several devices can be added in a row.
    // False leaves the scan screen after the first result.
    MutableLiveData<Boolean> isBatchScanMode = new MutableLiveData<>();
    //data
    String deviceSerialNumber;
    private String deviceMacAddress;
    CustomScanView cameraView;
    private int CAMERA_REAR_CODE = 0;
    private int CAMERA_FRONT_CODE = 1;
    
    // Starting every flag at false lets the later getValue calls unbox without a null.
    public ProvisioningConfigurationScanViewModel() {
        isFlash.setValue(false);
        isFrontCamera.setValue(false);
        isBatchScanMode.setValue(false);
    }
    
    public MutableLiveData<Boolean> getIsFlash() {
        return isFlash;
    }
    
    public MutableLiveData<Boolean> getIsFrontCamera() {
        return isFrontCamera;
    }
    
    public void setContext(Context context) {
        this.context = context;
    }
    
    public void setActivityCallback(ProvisioningConfigurationCallback activityCallback) {
        this.activityCallback = activityCallback;
    }
    
    public String currentDateTime() {
        return DateUtil.getCurrentDateTime();
    }
    
    // Resets listScan, so codes seen before this call can be added again. The camera starts on the
    // side held in isFrontCamera.
    void setupCameraSurface(CustomScanView cameraView) {
        listScan = new ArrayList<>();
        this.cameraView = cameraView;
        List<BarcodeFormat> formats = ZXingScannerView.ALL_FORMATS;
        // delete UPC_E,EAN_8, EAN_13
        formats.remove(BarcodeFormat.UPC_E);
        formats.remove(BarcodeFormat.EAN_8);
        formats.remove(BarcodeFormat.EAN_13);
        cameraView.setResultHandler(resultHandler());
        cameraView.setAutoFocus(true);
        cameraView.setFormats(formats);
        cameraView.setAspectTolerance(0.5f);
        cameraView.startCamera(isFrontCamera.getValue() ? CAMERA_FRONT_CODE : CAMERA_REAR_CODE);
    }
    
    // Each result is handled in order: the preview is rearmed or stopped, then the text is
    // normalized, checked against listScan and parsed. When parsing succeeds the device is sent to
    // the server; when it fails only a toast is shown.
    ZXingScannerView.ResultHandler resultHandler() {
        return new ZXingScannerView.ResultHandler() {
            @Override public void handleResult(Result rawResult) {
                // In batch mode the same handler is rearmed at once. Otherwise the preview stops
                // and the scan screen is popped on the UI thread, while parsing and the request
                // below still run.
                if (Boolean.TRUE.equals(isBatchScanMode.getValue())) {
                    cameraView.resumeCameraPreview(this);
                } else {
                    cameraView.stopCameraPreview();
                    cameraView.setLaserEnabled(false);
                    ((ProvisioningConfigurationActivity) context).runOnUiThread(() -> activityCallback.getNavController().popBackStack(R.id.provisioningConfigurationScanFragment, true));
                }
                // Runs of characters outside 0x30-0x7E (spaces, tabs, commas, dashes, line breaks)
                // become one space, so the multi-field patterns in getScannedSerialNumber only
                // need to expect spaces.
                String scanResult = rawResult.getText()
                        .replaceAll("[^\\x30-\\x7E]+", " ")
                        .replace(",", " ")
                        .replace("-", " ")
                        .replace("\r", " ")
                        .replace("\n", " ");
                // The text is recorded before parsing, so a code that failed to parse is not
                // retried either until the list is reset.
                if (!listScan.contains(scanResult)) {
                    listScan.add(scanResult);
                    Log.e("Scan text", scanResult);
                    Log.e("Scan type", rawResult.getBarcodeFormat().toString());
                    Log.e("list scans", listScan.toString());
                    // Must run before addDeviceToCatalog, because on success it sets the fields
                    // that the request sends.
                    if (getScannedSerialNumber(scanResult)) {
                        addDeviceToCatalog(scanResult);
                    } else {
                        showToast(context.getString(R.string.add_device_fail, scanResult, context.getString(R.string.scan_switch_sn_barcode_or_AP_QR_code)));
                    }
                }
            }
        };
    }
    
    // Sets the torch opposite to the current flag, then posts the toggled flag for the bound
    // layout.
    public void onClickFlash(View view) {
        cameraView.setFlash(!isFlash.getValue());
        isFlash.postValue(!isFlash.getValue());
    }
    
    // Restarts the camera on the other side and posts the flipped flag, which setupCameraSurface
    // reads on its next start.
    public void onClickChangeDirectionCamera(View view) {
        cameraView.stopCamera();
        if (isFrontCamera.getValue()) {
            cameraView.startCamera(CAMERA_REAR_CODE);
        } else {
            cameraView.startCamera(CAMERA_FRONT_CODE);
        }
        isFrontCamera.postValue(!isFrontCamera.getValue());
    }
    
    // Tries the patterns in order and stops at the first match. Part numbers and bare MAC
    // addresses are rejected before the plain serial pattern, which a 12-character MAC without
    // colons would also match. For example "123456 90 ABCDEFGHIJKLMNO AABBCCDDEEFF ABC123456789"
    // matches the first multi-field pattern, giving serial ABC123456789 and MAC AA:BB:CC:DD:EE:FF.
    final Boolean getScannedSerialNumber(String str) {
        String snPattern = "^[a-zA-Z0-9]{6,64}$";
        String softBarcodeAPPattern = "^[0-9]{6}[- ]90$";
        String macWithoutColonPattern = "^[0-9A-F]{12}$";
        String macPattern = "^([0-9A-F]{2}:){5}[0-9A-F]{2}$";
        // The capture groups keep only the MAC (12 hex digits) and the serial (three letters then
        // nine digits). The leading six digits, the 90 and the 15- or 12-character code are
        // matched but not kept.
        String barcodeAndQRcodeAP_1201_1231pattern = "^[0-9]{6} 90 {0,1}[A-Z0-9]{15} {0,1}([A-F0-9]{12}) {0,1}([A-Z]{3}[0-9]{9}) {0,1}$";
        String barcodeAndQRcodeAP_reversed_1201_1231_pattern = "^[0-9]{6} 90 {0,1}[A-Z0-9]{15} {0,1}([A-Z]{3}[0-9]{9}) {0,1}([A-F0-9]{12}) {0,1}$";
        // Like the reversed pattern, but with a second 12-hex group after the first. Only the
        // first MAC is used.
        String barcodeAndQRcodeAP_hard_barcode__pattern = "^[0-9]{6} 90 {0,1}[A-Z0-9]{15} {0,1}([A-Z]{3}[0-9]{9}) {0,1}([A-F0-9]{12}) {0,1}([A-F0-9]{12}) {0,1}$";
        
        String barcodeAndQRcodeAP_2201_2212pattern = "^[0-9]{6} 90 {0,1}[A-Z0-9]{12} {0,1}([A-F0-9]{12}) {0,1}([A-Z]{3}[0-9]{9}) {0,1}$";
        String barcodeAndQRcodeAP_reversed_2201_2212pattern = "^[0-9]{6} 90 {0,1}[A-Z0-9]{12} {0,1}([A-Z]{3}[0-9]{9}) {0,1}([A-F0-9]{12}) {0,1}$";
        String[] xsnList;
        // Returning false makes the handler show the failure toast and leaves the serial and MAC
        // fields as they were.
        if (str.matches(softBarcodeAPPattern)) {
            Log.d("Scan Part Number", "You scanned a part number.");
            return false;
        } else if (str.matches(macWithoutColonPattern) || str.matches(macPattern)) {
            Log.d("Scan Mac", "You scanned a MAC address.");
            return false;
        } else if (str.matches(barcodeAndQRcodeAP_1201_1231pattern)) {
            Pattern p = Pattern.compile(barcodeAndQRcodeAP_1201_1231pattern);
            xsnList = generateXSNList(p.matcher(str));
            Log.d("AP * QR Code, mac+sn", "sn : " + xsnList[2] + " mac : " + getMacAddressFromString(xsnList[1]));
            deviceSerialNumber = xsnList[2];
            deviceMacAddress = getMacAddressFromString(xsnList[1]);
            return true;
        } else if (str.matches(barcodeAndQRcodeAP_reversed_1201_1231_pattern)) {
            Pattern p = Pattern.compile(barcodeAndQRcodeAP_reversed_1201_1231_pattern);
            xsnList = generateXSNList(p.matcher(str));
            Log.d("AP * QR Code, sn+mac", "sn : " + xsnList[1] + " mac : " + getMacAddressFromString(xsnList[2]));
            deviceSerialNumber = xsnList[1];
            deviceMacAddress = getMacAddressFromString(xsnList[2]);
            return true;
        } else if (str.matches(barcodeAndQRcodeAP_hard_barcode__pattern)) {
            Pattern p = Pattern.compile(barcodeAndQRcodeAP_hard_barcode__pattern);
            xsnList = generateXSNList(p.matcher(str));
            Log.d("AP1201/AP1231", "sn : " + xsnList[1] + " mac : " + getMacAddressFromString(xsnList[2]));
            deviceSerialNumber = xsnList[1];
            deviceMacAddress = getMacAddressFromString(xsnList[2]);
            return true;
        } else if (str.matches(barcodeAndQRcodeAP_2201_2212pattern)) {
            Pattern p = Pattern.compile(barcodeAndQRcodeAP_2201_2212pattern);
            xsnList = generateXSNList(p.matcher(str));
            Log.d("AP 1101 QR Code, mac+sn", "sn : " + xsnList[2] + " mac : " + getMacAddressFromString(xsnList[1]));
            deviceSerialNumber = xsnList[2];
            deviceMacAddress = getMacAddressFromString(xsnList[1]);
            return true;
        } else if (str.matches(barcodeAndQRcodeAP_reversed_2201_2212pattern)) {
            Pattern p = Pattern.compile(barcodeAndQRcodeAP_reversed_2201_2212pattern);
            xsnList = generateXSNList(p.matcher(str));
            Log.d("AP 1101 QR Code, sn+mac", "sn : " + xsnList[1] + " mac : " + getMacAddressFromString(xsnList[2]));
            deviceSerialNumber = xsnList[1];
            deviceMacAddress = getMacAddressFromString(xsnList[2]);
            return true;
        } else if (str.matches(snPattern)) {
            Log.d("Serial Number", str);
            deviceSerialNumber = str;
            deviceMacAddress = null;
            return true;
        }
        Log.e("failed", "Patterns not match.");
        return false;
    }
    
    // Element 0 gets the whole match and element n gets group n. The patterns are anchored, so
    // find succeeds at most once; if it fails, every element stays null.
    private String[] generateXSNList(Matcher matcher) {
        String[] xsnList = new String[matcher.groupCount() + 1];
        int index = 0;
        while (matcher.find()) {
            for (; index <= matcher.groupCount(); index++) {
                xsnList[index] = matcher.group(index);
            }
        }
        return xsnList;
    }
    
    @SuppressWarnings("SameParameterValue")
    private String getMacAddressFromString(String serialNumber) {
        if (serialNumber != null) {
            if (serialNumber.matches("^([0-9a-fA-F]{12})$")) {
                String[] macParts = new String[11];
                // Even slots take the next two-character slice and odd slots a colon: i=0 takes
                // 0..2, i=2 takes 2..4, up to i=10 taking 10..12, giving six pairs and five
                // colons.
                for (int i = 0, stringIndex = 2; i < 11; i++) {
                    if (i % 2 == 0) {
                        macParts[i] = serialNumber.substring(i, stringIndex);
                        stringIndex += 2;
                    } else macParts[i] = ":";
                }
                return TextUtils.join("", macParts);
            }
        } else return "";
        return serialNumber;
    }
    
    // OK navigates to the home screen. Cancel and dismissing the dialog do nothing.
    public void showDownloadConfigConfirmDialog() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.add_device_to_catalog_successfully)
                .setMessage(R.string.checking_device_added_to_device_catalog)
                .setPositiveButton(R.string.ok, (dialog, which) -> activityCallback.getNavController().navigate(R.id.provisioningConfigurationHomeFragment))
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .setOnCancelListener(dialog -> {
                }).create().show();
    }
    
    // Posts the serial and MAC, wrapped in AddingDeviceRequestObject, to the inventory endpoint
    // with the user's bearer token. The serial is copied first so the toasts and the dialog check
    // name the device this request was for.
    final void addDeviceToCatalog(String barcode) {
        UserViewModel userViewModel = activityCallback.getUserViewModel();
        // The next scan in batch mode may replace the field before this request's answer.
        final String scannedSerialNumber = deviceSerialNumber;
        String API_ENDPOINT = "/api/inventory/devices/";
        String url = userViewModel.getFullAPIURL(API_ENDPOINT);
        JSONObject reqBodyJSON = new JSONObject();
        try {
            JSONObject addingDeviceRequestObject = new JSONObject();
            addingDeviceRequestObject.put("serialNumber", deviceSerialNumber);
            // Android's JSONObject drops a key whose value is null, so a plain serial scan or a
            // missing user location sends no deviceMacAddress or geoLocation field.
            addingDeviceRequestObject.put("deviceMacAddress", deviceMacAddress);
            addingDeviceRequestObject.put("softwareVersion", "Latest Version");
            addingDeviceRequestObject.put("modelName", "");
            addingDeviceRequestObject.put("geoLocation", userViewModel.getUserLocation().getValue());
            addingDeviceRequestObject.put("partNumber", "unknown");
            reqBodyJSON.put("AddingDeviceRequestObject", addingDeviceRequestObject);
        } catch (JSONException e) {
            LOGGER.info(context.getString(R.string.exception_when_create_request_object_log, "addDeviceToCatalog", API_ENDPOINT, e.getMessage()));
        }
        
        RequestBody body = RequestBody.create(reqBodyJSON.toString(), MediaType.parse("application/json"));
        Log.e("body", reqBodyJSON.toString());
        Request request = new Request.Builder().url(url).header("Authorization", userViewModel.getBearerToken()).post(body).build();
        
        HttpRequesterProvider.enqueue(context, request, new HttpResponseCallback() {
            @Override
            public void onSuccess(String responseString) {
                Log.e("response", responseString);
                try {
                    JSONObject responseJSON = new JSONObject(responseString);
                    JSONObject result = responseJSON.getJSONObject("response");
                    // Only a status of FAIL, in any letter case, counts as rejection; any other
                    // status is treated as success.
                    if (result.getString("status").equalsIgnoreCase("FAIL")) {
                        String failReason = result.getJSONObject("translated").getString("messageObjectTranslated");
                        showToast(context.getString(R.string.add_device_fail, scannedSerialNumber, failReason));
                        processFailedRequest(failReason);
                        
                    } else {
                        showToast(context.getString(R.string.add_device_success, scannedSerialNumber));
                        String currentSerialNumberValue = activityCallback.getDeviceViewModel().getSerialNumber().getValue();
                        // The confirm dialog appears only when the added device is the one held by
                        // the device ViewModel, compared ignoring case.
                        if (currentSerialNumberValue.equalsIgnoreCase(scannedSerialNumber)) {
                            ((ProvisioningConfigurationActivity) context).runOnUiThread(ProvisioningConfigurationScanViewModel.this::showDownloadConfigConfirmDialog);
                        }
                    }
                } catch (JSONException jsonException) {
                    // A response missing the response, status or translated fields is only logged,
                    // with no toast.
                    processFailedRequest(jsonException.getMessage());
                }
            }
            
            @Override
            public void onFailed(String errorMessage) {
                showToast(context.getString(R.string.add_device_fail, scannedSerialNumber, errorMessage));
                processFailedRequest(errorMessage);
            }
            
            // Logs the URL with the reason for the rejected, unparsable and failed-transport cases
            // alike.
            private void processFailedRequest(String failReason) {
                LOGGER.info(context.getString(R.string.result_of_request_log, url, failReason));
            }
        });
    }
    
    // Goes through runOnUiThread so both the scan handler and the HTTP callback can call it. The
    // context must be a ProvisioningConfigurationActivity.
    final void showToast(String str) {
        ((ProvisioningConfigurationActivity) context).runOnUiThread(() -> Toast.makeText(context, str, Toast.LENGTH_SHORT).show());
    }
    
    // Records the chosen mode. When camera permission is granted, it also calls
    // checkLocationPermission and opens the scan screen; otherwise it stays here with the mode
    // already posted.
    public void onClickOptScan(View view) {
        
        // postValue applies the flag later on the main thread. Any other view id leaves the mode
        // unchanged.
        switch (view.getId()) {
            case R.id.optBatchScanMode:
                // batch scan mode
                isBatchScanMode.postValue(true);
                break;
            case R.id.optScanMode:
                // scan mode
                isBatchScanMode.postValue(false);
                break;
        }
        if (activityCallback.checkCameraPermission()) {
            activityCallback.checkLocationPermission();
            activityCallback.getNavController().navigate(R.id.action_provisioningConfigurationOptionScanFragment_to_provisioningConfigurationScanFragment);
        }
    }
    
    
}
