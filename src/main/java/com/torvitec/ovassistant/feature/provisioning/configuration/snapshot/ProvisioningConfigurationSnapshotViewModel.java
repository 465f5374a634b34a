/*
 * Requests the device's configuration snapshot through the serial command chain and collects the
 * streamed output into a LiveData StringBuilder that the layout binds to. Each request first
 * empties the text, then appends each data chunk while the device is connected. A disconnect,
 * timeout or error clears the text.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.snapshot;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;
import com.felhr.serialportexample.CmdExecutor;
import com.felhr.serialportexample.R;
import com.felhr.serialportexample.ResultCallBackAdapter;

public class ProvisioningConfigurationSnapshotViewModel extends ViewModel {

    public static final String SHOW_CONFIGURATION_SNAPSHOT_CMD = "show configuration snapshot";

    private ProvisioningConfigurationCallback activityCallback;
    private Context appContext;

    /**
     * The same StringBuilder is extended by appends and set again to notify observers, while
     * clearing replaces it with a new one.
     */
    private MutableLiveData<StringBuilder> snapshot;

    public ProvisioningConfigurationSnapshotViewModel() {
        this.snapshot = new MutableLiveData<>();
        snapshot.setValue(new StringBuilder());
    }

    public void setActivityCallback(ProvisioningConfigurationCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public MutableLiveData<StringBuilder> getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(StringBuilder snapshot) {
        this.snapshot.postValue(snapshot);
    }


    public void getDeviceConfigSnapshot(){
        snapshot.setValue(new StringBuilder());
        Toast.makeText(appContext, R.string.getting_config_snapshot, Toast.LENGTH_SHORT).show();

        // The response is consumed as it arrives: onDataUpdate receives each chunk, and onComplete
        // reports the outcome.
        CmdExecutor.aCmd().enter().response().ew(DeviceViewModel.sessionPrompt).send(SHOW_CONFIGURATION_SNAPSHOT_CMD).enter().enter().response()
                .ew(DeviceViewModel.sessionPrompt).consume(new ResultCallBackAdapter() {
            @Override
            public void onDataUpdate(String newData) {
                if(activityCallback.getDeviceViewModel().getConnected().getValue()){
                    // Appending alone would not notify observers, so the same builder is set again
                    // after each append; chunks "a" then "b" leave "ab".
                    snapshot.setValue(snapshot.getValue().append(newData));
                } else {
                    clearCurrentSnapshotData();
                }
            }

            @Override
            public void onComplete(String output, String exception, boolean timeout) {
                if (timeout || exception != null) {
                    // When a timeout is reported, its message is shown instead of any exception
                    // text.
                    String message = timeout ? "Execution timeout" : exception;
                    Toast.makeText(appContext, appContext.getString(R.string.error_when_getting_data, message), Toast.LENGTH_LONG).show();
                    // Clear the current snapshot data due to exception
                    clearCurrentSnapshotData();
                }
            }
        });
    }

    public void clearCurrentSnapshotData(){
        // A new empty builder is posted only if the value is null or has text, which avoids a
        // needless observer update when it is already empty.
        if(getSnapshot().getValue() == null || getSnapshot().getValue().length() > 0){
            snapshot.postValue(new StringBuilder());
        }
    }
}
