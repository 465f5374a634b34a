/*
 * Shows the screen where the user picks batch or single scanning, inflating its layout through
 * data binding and binding it to the scan ViewModel taken from the host activity. Because the
 * ViewModel comes from the activity, the mode picked here is still held when the scan screen reads
 * it.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;
import com.felhr.serialportexample.R;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationOptionScanFragmentBinding;

public class ProvisioningConfigurationOptionScanFragment extends Fragment {
	private ProvisioningConfigurationScanViewModel scanViewModel;
	
	private ProvisioningConfigurationOptionScanFragmentBinding binding;
	
	@Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.provisioning_configuration_option_scan_fragment, container, false);
		return binding.getRoot();
	}
	
	/**
	 * Runs after onCreateView, so binding is already set. The host activity must implement
	 * ProvisioningConfigurationCallback or the cast throws ClassCastException.
	 */
	@Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		scanViewModel = ViewModelProviders.of(getActivity()).get(ProvisioningConfigurationScanViewModel.class);
		scanViewModel.setActivityCallback((ProvisioningConfigurationCallback) getActivity());
		binding.setScanViewModel(scanViewModel);
		binding.setLifecycleOwner(getViewLifecycleOwner());
	}
}
