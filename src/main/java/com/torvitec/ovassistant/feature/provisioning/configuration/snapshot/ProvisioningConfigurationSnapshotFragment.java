/*
 * Shows the connected device's configuration snapshot through data binding inside a
 * pull-to-refresh scroll view. The activity-scoped DeviceViewModel reports the connection state.
 * Connecting triggers a snapshot request on this fragment's own snapshot view model, and
 * disconnecting clears any shown snapshot with a toast. Pulling to refresh cancels the running USB
 * task and requests the snapshot again if a device is connected; detaching also cancels the
 * running task.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.snapshot;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;
import com.torvitec.ovassistant.layout.MultiSwipeRefreshLayout;
import com.felhr.serialportexample.R;
import com.felhr.serialportexample.UsbCommander;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationSnapshotFragmentBinding;

public class ProvisioningConfigurationSnapshotFragment extends Fragment {

    private ProvisioningConfigurationSnapshotFragmentBinding binding;
    private ProvisioningConfigurationSnapshotViewModel snapshotViewModel;
    /**
     * deviceViewModel is obtained from the activity, so every fragment that asks the same activity
     * gets this instance and its connection state. The snapshot view model is scoped to this
     * fragment alone.
     */
    private DeviceViewModel deviceViewModel;

    private MultiSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * callback is set in onAttach when the host implements ProvisioningConfigurationCallback, and
     * stays null otherwise.
     */
    ProvisioningConfigurationCallback callback;

    public static ProvisioningConfigurationSnapshotFragment newInstance() {
        return new ProvisioningConfigurationSnapshotFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.provisioning_configuration_snapshot_fragment, container, false);
        View view = binding.getRoot();
        mSwipeRefreshLayout = view.findViewById(R.id.snapshotSwipeRefresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_color_1, R.color.swipe_color_2,
                R.color.swipe_color_3, R.color.swipe_color_4);
        ((ScrollView) view.findViewById(R.id.snapshotScrollView)).setSmoothScrollingEnabled(true);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        deviceViewModel = ViewModelProviders.of(getActivity()).get(DeviceViewModel.class);
        snapshotViewModel = ViewModelProviders.of(this).get(ProvisioningConfigurationSnapshotViewModel.class);

        // The snapshot view model uses the activity callback to check the connection while data
        // streams in, and the context for toasts and strings.
        snapshotViewModel.setActivityCallback((ProvisioningConfigurationCallback) getContext());
        snapshotViewModel.setAppContext(getContext());

        // Observe device connection to get snapshot data when device is connected
        deviceViewModel.getConnected().observe(getViewLifecycleOwner(), isConnected -> {
            if(isConnected){
                snapshotViewModel.getDeviceConfigSnapshot();
            } else {
                // The toast and clear happen only when text is shown, so a disconnect with an
                // empty snapshot stays silent.
                if (snapshotViewModel.getSnapshot().getValue().length() > 0) {
                    Toast.makeText(getContext(), R.string.clear_current_data, Toast.LENGTH_SHORT).show();
                    snapshotViewModel.clearCurrentSnapshotData();
                }
            }
        });

        binding.setDeviceViewModel(deviceViewModel);
        binding.setSnapshotViewModel(snapshotViewModel);
        // Setting the lifecycle owner lets the layout's binding expressions follow LiveData
        // changes.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        mSwipeRefreshLayout.setSwipeableChildren(R.id.snapshotScrollView);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initiateRefresh();
            }
        });
    }

    @Override
    public void onDetach() {
        // Cancelling here stops any task UsbCommander is still running when the fragment leaves
        // its activity.
        UsbCommander.I.cancelTask();
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (ProvisioningConfigurationCallback) context;
        } catch (ClassCastException e) {
            Toast.makeText(getContext(), "must implement ProvisioningConfigurationCallback", Toast.LENGTH_SHORT).show();
        }
    }

    private void initiateRefresh() {
        // Any running task is cancelled first, so the new snapshot request is not issued on top of
        // one still in progress.
        UsbCommander.I.cancelTask();
        if(deviceViewModel.getConnected().getValue()){
            snapshotViewModel.getDeviceConfigSnapshot();
        } else {
            Toast.makeText(getContext(), R.string.no_device_connected, Toast.LENGTH_LONG).show();
        }
        // The spinner is stopped as soon as the request is issued, not when the data arrives.
        onRefreshComplete();
    }

    /**
     * When refresh is complete, this method must be called so that the progress indicator stops
     * spinning.
     */
    private void onRefreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
