/*
 * Keeps the log text as LiveData for the layout, reads it from disk on a worker thread and either
 * clears or shares the log file. LogUtil comes from setLogUtil or from the callback passed to
 * setActivityCallback, and appContext from setAppContext. Both must be set before loading,
 * clearing or sharing. Reads on the main thread use setValue, while results from the worker thread
 * arrive through postValue.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.log;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;
import com.torvitec.ovassistant.feature.provisioning.utils.LogUtil;
import com.felhr.serialportexample.R;

public class ProvisioningConfigurationLogViewModel extends ViewModel {

    /**
     * Starts as an empty builder so clearCurrentData can call length() on getValue() without a
     * null check.
     */
    private MutableLiveData<StringBuilder> log = new MutableLiveData<>();

    private ProvisioningConfigurationCallback activityCallback;
    private LogUtil logUtil;
    private Context appContext;

    public ProvisioningConfigurationLogViewModel() {
        log.setValue(new StringBuilder());
    }

    public void setActivityCallback(ProvisioningConfigurationCallback activityCallback) {
        this.activityCallback = activityCallback;
        this.setLogUtil(activityCallback.getLogUtil());
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public void setLogUtil(LogUtil logUtil) {
        this.logUtil = logUtil;
    }

    public MutableLiveData<StringBuilder> getLog() {
        return log;
    }

    public void setLog(StringBuilder log) {
        // postValue lets the worker thread hand over its result. Observers get it on the main
        // thread later, and if several posts arrive before that runs, only the last one is seen.
        this.log.postValue(log);
    }

    public void loadLogData() {
        // clearCurrentData uses setValue, so loadLogData must be called on the main thread.
        clearCurrentData();

        //To avoid performing heavy IO operation on the main thread
        Runnable runnable = new Runnable() {
            public void run() {
                StringBuilder logData = logUtil.readLogFile();
                setLog(logData);
            }
        };
        // Each call starts its own thread, so two quick refreshes both read the file and whichever
        // posts last wins.
        new Thread(runnable).start();
    }

    public void clearCurrentData() {

        // Only publish a new empty value when there is something to clear
        if(log.getValue().length() > 0) {
            log.setValue(new StringBuilder());
        }
    }

    void clearLogFile() {
        clearCurrentData();
        // The in-memory text is cleared before the file, so the screen empties even if clearing
        // the file fails.
        logUtil.clearLog();
    }

    void sendLogFile() {
        // File.length() is the size in bytes and is 0 both for an empty file and for a missing
        // one, so either case shows the toast instead of a share sheet.
        if (logUtil.getLogFile().length() != 0) {
            Uri fileUri = FileProvider.getUriForFile(appContext,
                    "com.torvitec.ovassistant.provider", logUtil.getLogFile());
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("*/*");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // The content URI is only readable by the chosen app because of this temporary read
            // grant.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent shareIntent = Intent.createChooser(sharingIntent, null);
            appContext.startActivity(shareIntent);
        } else {
            Toast.makeText(appContext, R.string.cant_share_empty_log_file, Toast.LENGTH_SHORT).show();
        }

    }

}
