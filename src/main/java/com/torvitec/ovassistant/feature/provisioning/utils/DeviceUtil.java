/*
 * Reads a list of supported device names from a text file in a config folder on shared external
 * storage. readDeviceSupportedFile first calls checkPermissions, which requests read and then
 * write storage permission from the held Activity and returns false until both are granted. Only
 * after that does getConfigFile locate the folder, creating it and an empty file when they are
 * absent. The file's comma-separated entries are then trimmed into the result. Both constructor
 * fields must be set before checkPermissions or the read is used.
 */
package com.torvitec.ovassistant.feature.provisioning.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceUtil {

    private static final String fileName = "device_supported.txt";
    public static final String OMNIVISTA_ASSISTANT_DIR = "OmniVista_Assistant";
    public static final String CONFIG_DIR = "config";
    /**
     * These request codes are passed to requestPermissions so the Activity's permission-result
     * callback can tell the two requests apart; LogUtil reuses them.
     */
    public static final int READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1001;
    public static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1002;
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceUtil.class);

    private Context appContext;
    private Activity activity;

    public DeviceUtil(){

    }

    public DeviceUtil(Context appContext, Activity activity){
        this.appContext = appContext;
        this.activity = activity;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private boolean isReadExtStoragePerGranted(){
        return ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isWriteExtStoragePerGranted(){
        return ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /* Checks if external storage is available for read and write */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /* Checks if external storage is available to at least read */
    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    public File getConfigDir(){
        // Resolves to the OmniVista_Assistant/config folder under the external storage root.
        File externalDeviceSupportedFileDir = new File(Environment.getExternalStorageDirectory(),  OMNIVISTA_ASSISTANT_DIR + File.separator + CONFIG_DIR);
        // Returns null only when the folder is missing and mkdirs cannot create it; an existing
        // folder is returned as is.
        if (!externalDeviceSupportedFileDir.exists() && !externalDeviceSupportedFileDir.mkdirs()){
            return null;
        }
        return externalDeviceSupportedFileDir;
    }

    public File getConfigFile(){
        File supportedFile = null;
        File configDir = getConfigDir();
        if(configDir != null){
            supportedFile = new File(configDir, fileName);
            try {
                // createNewFile does nothing when the file already exists, so a first run leaves
                // an empty file and the read yields an empty list.
                supportedFile.createNewFile();
            } catch (IOException e) {
                return null;
            }
        }
        return supportedFile;
    }

    public boolean checkPermissions(){
        // Only one permission is requested per call. A missing read grant returns false before
        // write is checked, so true comes only once both are granted, which can take more than one
        // call.
        if (!isReadExtStoragePerGranted()) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
            return false;
        }
        if (!isWriteExtStoragePerGranted()) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    public List<String> readDeviceSupportedFile() {
        if(!checkPermissions()) {
            return new ArrayList<>();
        }
        List<String> deviceSupportedList = new ArrayList<>();

        File file = getConfigFile();

        if (file != null) {
            BufferedReader input = null;
            try {
                input = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                String line = "";
                while ((line = input.readLine()) != null) {
                    // Entries may share a line or span several lines: the line " OS6860 , ,OS6900"
                    // adds "OS6860" and "OS6900" and skips the blank piece between them.
                    String[] devices = line.split(",");
                    for (String device : devices) {
                        if (!device.trim().isEmpty()) {
                            deviceSupportedList.add(device.trim());
                        }
                    }
                }
            } catch (Exception ex) {
                // Read errors are only logged; entries collected before the error are still
                // returned.
                LOGGER.info("Exception when read Device Supported data: " + ex.getMessage());
            } finally {
                // input stays null if opening the stream failed, so only a reader that was
                // actually opened gets closed.
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception ex) {
                        LOGGER.info("Exception when close file config input stream: " + ex.getMessage());
                    }
                }
            }
        } else {
            LOGGER.info("There is no config file to read");
        }

        return deviceSupportedList;
    }
}
