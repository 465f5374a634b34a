/*
 * Hosts the provisioning configuration home screen: it inflates a data-bound layout and binds it
 * to a device and a user view model shared with the activity and a home view model owned by this
 * fragment. onActivityCreated gives the home model its callbacks and context, then observes the
 * device connection, resetting the home model on disconnect and passing it the device's run
 * directory on connect. onResume consumes one-shot reboot arguments so a clear-and-reboot runs
 * only once, and requests GPS settings, while onPause stops location updates. loadConfigSpinner
 * maps a switch model prefix to a resource array of configuration names for the spinner.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.torvitec.ovassistant.data.ProvisioningConfigurationSpinnerDataObject;
import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;
import com.torvitec.ovassistant.feature.provisioning.configuration.UserViewModel;
import com.felhr.serialportexample.R;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationHomeFragmentNewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProvisioningConfigurationHomeFragment extends Fragment implements ProvisioningConfigurationHomeCallback {

    /**
     * Value and label of the placeholder spinner entry that means no configuration is chosen.
     */
    public static final String NULL = "NULL";
    public static final String NO_CONFIG_SELECTED = "Select...";

    private ProvisioningConfigurationHomeFragmentNewBinding binding;
    private DeviceViewModel deviceViewModel;
    private UserViewModel userViewModel;
    private ProvisioningConfigurationHomeViewModel homeViewModel;

    public static ProvisioningConfigurationHomeFragment newInstance() {
        return new ProvisioningConfigurationHomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.provisioning_configuration_home_fragment_new, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Activity scope shares these instances with the hosting activity; the home model below is
        // scoped to this fragment.
        deviceViewModel = ViewModelProviders.of(getActivity()).get(DeviceViewModel.class);
        userViewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
        homeViewModel = ViewModelProviders.of(this).get(ProvisioningConfigurationHomeViewModel.class);

        // The context must be the hosting activity and implement ProvisioningConfigurationCallback
        // or this cast throws; the response callbacks also cast appContext to
        // ProvisioningConfigurationActivity.
        homeViewModel.setActivityCallback((ProvisioningConfigurationCallback) getContext());
        homeViewModel.setHomeCallback(this);
        homeViewModel.setAppContext(getContext());

        // Bound to the view lifecycle, so updates stop when the fragment's view is destroyed.
        deviceViewModel.getConnected().observe(getViewLifecycleOwner(), isConnected -> {
            if (!isConnected) {
                homeViewModel.reset();
            } else {
                // The run directory is read once, at the moment the connection is reported.
                homeViewModel.setCommandRunDirectory(deviceViewModel.getRunDir().getValue());
            }
        });

        binding.setDeviceViewModel(deviceViewModel);
        binding.setHomeViewModel(homeViewModel);
        // Lets LiveData used in the layout bindings refresh the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }

    private void loadConfigSpinner(String model) {
        boolean isAccessSwitch = homeViewModel.isAccessSwitch();

        // Load corresponding configs according to model.
        int confArrayId = -1;

        // Prefix order matters: "OS6860E-U28" is tested before "OS6860", since such a model also
        // starts with "OS6860" and would otherwise get a 6860 list.
        if (model.startsWith("OS6350")) {
            confArrayId = R.array.names_6350;
        } else if (model.startsWith("OS6450")) {
            confArrayId = R.array.names_6450;
        } else if (model.startsWith("OS6860E-U28")) {
            confArrayId = R.array.names_6860E_U28;
        } else if (model.startsWith("OS6860")) {
            // For other OS6860 models the home model's access-switch flag picks between the access
            // and viewing-room lists.
            if (isAccessSwitch) {
                confArrayId = R.array.names_6860_access;
            } else {
                confArrayId = R.array.names_6860_viewing_room;
            }
        } else if (model.startsWith("OS6900-X20")) {
            confArrayId = R.array.names_6900_X20;
        } else if (model.startsWith("OS6900-X72")) {
            confArrayId = R.array.names_6900_X72;
        } else {
            // Unknown model: the list is emptied and the placeholder set here, and confArrayId
            // stays -1 so the block below is skipped.
            homeViewModel.getConfigs().setValue(Collections.emptyList());
            homeViewModel.setNewValue(new ProvisioningConfigurationSpinnerDataObject(NULL, NO_CONFIG_SELECTED));
        }

        if (confArrayId != -1) {
            CharSequence[] confArray = getContext().getResources().getTextArray(confArrayId);
            List<ProvisioningConfigurationSpinnerDataObject> configs = new ArrayList<>();

            for (CharSequence conf : confArray) {
                String confStr = String.valueOf(conf);
                configs.add(new ProvisioningConfigurationSpinnerDataObject(confStr, confStr));
            }

            if (configs.size() > 0) {
                // The placeholder goes first, so index 0 below starts the spinner on "Select...";
                // e.g. three names give four entries.
                configs.add(0, new ProvisioningConfigurationSpinnerDataObject(NULL, NO_CONFIG_SELECTED));
            }

            homeViewModel.setConfigs(configs);
            homeViewModel.setSelectionIndex(0);
            homeViewModel.setNewValue(configs.get(0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Boolean needReboot = false;
        boolean clearExistingConfig = false;

        Bundle args = getArguments();

        if (args != null) {
            needReboot = args.getBoolean("rebootFromWoking", false);
        }

        // needReboot can only be true when args exists.
        if (needReboot) {
            // Keys are removed before acting so a later onResume with the same arguments does not
            // reboot again.
            args.remove("rebootFromWoking");

            // Read only alongside the reboot flag; defaults to false when absent.
            clearExistingConfig = args.getBoolean("clearExistingConfig", false);
            args.remove("clearExistingConfig");

            homeViewModel.clearAndRebootFromWorking(clearExistingConfig);
        }

        ((ProvisioningConfigurationCallback) getActivity()).getGeoLocationUtils().requestSettingGPS();
    }

    @Override
    public void onPause() {
        // Stops location updates while paused, pairing with the GPS request made in onResume.
        super.onPause();

        ((ProvisioningConfigurationCallback) getActivity()).getGeoLocationUtils().stopLocationUpdate();
    }
}
