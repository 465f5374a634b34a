/*
 * Inflates the reboot layout with data binding. Once the activity exists, it wires in the
 * activity's shared DeviceViewModel and the fragment's own reboot view model. The message names
 * the model that the device view model reports for rebooting, and the layout's bindings reach both
 * view models while the view is alive.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.reboot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.felhr.serialportexample.R;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationRebootFragmentBinding;
import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;

/**
 * Shown when the connected switch runs from its certified directory: names the switch and offers
 * to reload it from working.
 */
public class ProvisioningConfigurationRebootFragment extends Fragment {

    private ProvisioningConfigurationRebootFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.provisioning_configuration_reboot_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity scope returns the DeviceViewModel instance the activity created, so the model
        // to name is already known.
        DeviceViewModel deviceViewModel = ViewModelProviders.of(getActivity()).get(DeviceViewModel.class);
        ProvisioningConfigurationRebootViewModel rebootViewModel = ViewModelProviders.of(this).get(ProvisioningConfigurationRebootViewModel.class);
        // Gives the reboot view model the callback it uses to get the NavController in
        // rebootFromWorking.
        rebootViewModel.setActivityCallback((ProvisioningConfigurationCallback) getActivity());

        // The text is filled once from getRebootDeviceModel when the view model is wired in, not
        // through a binding expression.
        binding.rebootTextView.setText(getString(R.string.layout_reboot_text, deviceViewModel.getRebootDeviceModel()));
        binding.setDeviceViewModel(deviceViewModel);
        binding.setRebootViewModel(rebootViewModel);
        // Uses the view's lifecycle rather than the fragment's, so LiveData bindings stop when the
        // view is destroyed even if the fragment object stays.
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }
}
