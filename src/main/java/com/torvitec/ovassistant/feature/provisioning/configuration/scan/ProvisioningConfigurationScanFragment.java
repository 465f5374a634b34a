/*
 * Hosts the camera preview that reads barcodes and QR codes, and hands decoding and device
 * registration to the activity-scoped scan ViewModel. onCreateView keeps the camera view from the
 * binding. onActivityCreated gives the ViewModel the activity as callback and context, then lets
 * it configure and start the camera. The preview and location updates stop on pause and restart on
 * resume, and the camera is released on destroy.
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
import com.torvitec.ovassistant.layout.scans.CustomScanView;
import com.felhr.serialportexample.R;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationScanFragmentBinding;

public class ProvisioningConfigurationScanFragment extends Fragment {
	private CustomScanView cameraView;
	private ProvisioningConfigurationScanViewModel scanBarCodeViewModel;
	private ProvisioningConfigurationScanFragmentBinding binding;
	
	@Nullable
	@Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.provisioning_configuration_scan_fragment, container, false);
		cameraView = binding.cameraView;
		return binding.getRoot();
	}
	
	@Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		scanBarCodeViewModel = ViewModelProviders.of(getActivity()).get(ProvisioningConfigurationScanViewModel.class);
		scanBarCodeViewModel.setActivityCallback((ProvisioningConfigurationCallback) getActivity());
		scanBarCodeViewModel.setContext(getActivity());
		// Must follow setActivityCallback and setContext, because the result handler installed
		// here uses both whenever a code is read.
		scanBarCodeViewModel.setupCameraSurface(cameraView);
		binding.setScanBarCodeViewModel(scanBarCodeViewModel);
		binding.setLifecycleOwner(getViewLifecycleOwner());
	}
	
	@Override public void onPause() {
		super.onPause();
		cameraView.stopCameraPreview();
		((ProvisioningConfigurationCallback) getActivity()).getGeoLocationUtils().stopLocationUpdate();
	}
	
	@Override public void onResume() {
		super.onResume();
		// Passes a newly built handler each time, but every handler reads the same ViewModel
		// fields, so batch mode and the list of already seen codes carry over a pause.
		cameraView.resumeCameraPreview(scanBarCodeViewModel.resultHandler());
		((ProvisioningConfigurationCallback) getActivity()).getGeoLocationUtils().requestSettingGPS();
	}
	
	@Override public void onDestroy() {
		super.onDestroy();
		cameraView.removeAllViews();
		cameraView.stopCamera();
	}
}
