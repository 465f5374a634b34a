/*
 * Gives the provisioning screens access to a plain-text log file in the app's external files area.
 * readLogFile returns the entries newest first, clearLog empties the file, and writeLog passes a
 * message to the SLF4J logger. Reading first asks for write storage permission through the held
 * Activity and returns an empty builder until it is granted. getLogFile then locates the logs
 * folder, creating it and an empty file when absent. Errors and the no-file case come back as text
 * appended to the returned builder, not as exceptions. appContext and activity must be set before
 * reading.
 */
package com.torvitec.ovassistant.feature.provisioning.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torvitec.ovassistant.feature.provisioning.configuration.log.ProvisioningConfigurationLogViewModel;
import com.felhr.serialportexample.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtil {

    private static final String fileName = "log.txt";
    public static final String APP_DIR = "OmniVista_Assistant_TBP";
    public static final String LOGS_DIR = "logs";
    /**
     * Level tags: when the file is read back, a line starting with one of these begins a new
     * entry, and any other line continues the current one.
     */
    public static final String INFO = "[INFO]";
    public static final String DEBUG = "[DEBUG]";
    public static final String TRACE = "[TRACE]";
    public static final String WARN = "[WARN]";
    public static final String ERROR = "[ERROR]";
    private static final Logger LOGGER = LoggerFactory.getLogger(LogUtil.class);

    private Context appContext;
    private Activity activity;
    private ProvisioningConfigurationLogViewModel logViewModel;

    public LogUtil(){

    }

    public LogUtil(Context appContext, Activity activity, ProvisioningConfigurationLogViewModel logViewModel){
        this.appContext = appContext;
        this.activity = activity;
        this.logViewModel = logViewModel;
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

    public ProvisioningConfigurationLogViewModel getLogViewModel() {
        return logViewModel;
    }

    public void setLogViewModel(ProvisioningConfigurationLogViewModel logViewModel) {
        this.logViewModel = logViewModel;
    }

    private boolean isReadExtStoragePerGranted(){
        return isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private boolean isWriteExtStoragePerGranted(){
        return isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private boolean isPermissionGranted(String permission){
        return ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED;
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

    public File getLogDir(){
        // Resolves to OmniVista_Assistant_TBP/logs inside the app-specific external files
        // directory.
        File externalLogFileDir = new File(appContext.getExternalFilesDir(APP_DIR), "/" +LOGS_DIR);
        if (!externalLogFileDir.exists() && !externalLogFileDir.mkdirs()){
            return null;
        }
        return externalLogFileDir;
    }

    public File getLogFile(){
        File logFile = null;
        File logDir = getLogDir();
        if(logDir != null){
            logFile = new File(logDir, fileName);
            try {
                // Does nothing when the file exists; a newly created file reads back as an empty
                // builder.
                logFile.createNewFile();
            } catch (IOException e) {
                return null;
            }
        }
        return logFile;
    }

    public boolean checkReadExtStoragePermission(){
        if (!isReadExtStoragePerGranted()) {
            // Reuses DeviceUtil's request codes, so the Activity sees the same codes whichever
            // helper asked.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, DeviceUtil.READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    public boolean checkWriteExtStoragePermission(){
        if (!isWriteExtStoragePerGranted()) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, DeviceUtil.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    public String getCurrentDateTime() {
        return DateUtil.getCurrentDateTime();
    }

    public StringBuilder readLogFile() {
        // This read is gated on write permission, not read. On a denial it returns empty at once,
        // and the grant result arrives later in the Activity.
        if(!checkWriteExtStoragePermission()) {
            return new StringBuilder();
        }

        File file = getLogFile();
        StringBuilder data = new StringBuilder();
        if (file != null && isExternalStorageReadable()) {
            BufferedReader input = null;
            try {
                input = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                String line = "";
                // part collects the lines of the entry in progress, while data holds finished
                // entries, each inserted at the front.
                StringBuilder part = new StringBuilder();
                while ((line = input.readLine()) != null) {
                    // a new log entry starts: prepend the collected one so the newest comes first
                    if ((line.startsWith(LogUtil.INFO) ||
                            line.startsWith(LogUtil.TRACE) ||
                            line.startsWith(LogUtil.DEBUG) ||
                            line.startsWith(LogUtil.WARN) ||
                            line.startsWith(LogUtil.ERROR)) && (part.length() != 0)){
                        // Example: the lines "[INFO] a", "b", "[WARN] c" build part as "[INFO]
                        // a\nb\n" until "[WARN] c" arrives, which pushes "[INFO] a\nb\n\n" into
                        // data. At the end "[WARN] c\n\n" goes in ahead of it, so the newest entry
                        // comes first and entries are separated by blank lines. Untagged lines
                        // before the first tag join the first entry.
                        data.insert(0, part.append("\n"));
                        part = new StringBuilder(line);
                        part.append("\n");
                        continue;
                    }
                    part.append(line);
                    part.append("\n");
                }
                // Flushes the last entry, which has no following tag line to push it; an empty
                // file leaves data empty.
                if(part.length()>0){
                    data.insert(0, part.append("\n"));
                }
            } catch (Exception ex) {
                // On a read failure, entries gathered so far stay in data and the error text is
                // appended after them.
                data.append(appContext.getString(R.string.exception_while_reading_log_data_log, ex.getMessage()));
                data.append("\n");
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception ex) {
                        data.append(appContext.getString(R.string.exception_while_closing_log_input_stream_log, ex.getMessage())).append("\n");
                    }
                }
            }
        } else {
            data.append(appContext.getString(R.string.no_log_file_to_read_log));
            data.append("\n");
        }
        return data;
    }

    public void writeLog(String msg) {
        // Goes only to the SLF4J logger; this class reads and truncates log.txt but never appends
        // to it.
        LOGGER.info(msg);
    }

    /**
     * Opening a PrintWriter on the file truncates it to zero length; getLogFile creates the file
     * first if it is absent. Nothing is cleared when the folder or the file cannot be created.
     */
    public void clearLog(){
        File logFile = getLogFile();
        if (logFile == null) {
            return;
        }
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(logFile);
            writer.print("");
            writer.close();
        } catch (FileNotFoundException e) {
            // If the file cannot be opened, the trace is only printed and the method returns
            // without clearing anything.
            e.printStackTrace();
        }
    }
}
