/*
 * Shows a list of set-up commands handed in through the fragment arguments. onCreateView inflates
 * the data-binding layout, builds the adapter from the serialized list stored under
 * VIEW_CONFIG_SET_UP_COMMANDS_PARAM, and attaches it to a vertical RecyclerView. onActivityCreated
 * then ties the binding to the view lifecycle, so it relies on onCreateView having set the binding
 * field first.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.viewfileconfig;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.felhr.serialportexample.R;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationViewfileconfigFragmentBinding;

import java.util.List;

public class ProvisioningConfigurationViewFileConfigFragment extends Fragment {

    private ProvisioningConfigurationViewfileconfigFragmentBinding binding;
    private ProvisioningConfigurationViewFileConfigAdapter adapter;

    public static ProvisioningConfigurationViewFileConfigFragment newInstance() {
        return new ProvisioningConfigurationViewFileConfigFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.provisioning_configuration_viewfileconfig_fragment, container, false);
        View view = binding.getRoot();
        Bundle b = getArguments();
        if (b != null){
            // The list must have been put into the arguments as a Serializable under this exact
            // key.
            adapter = new ProvisioningConfigurationViewFileConfigAdapter(((List)getArguments().getSerializable("VIEW_CONFIG_SET_UP_COMMANDS_PARAM")));
            b.remove("rebootFromWoking");
        }
        binding.rvViewFileConfig.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvViewFileConfig.setAdapter(adapter);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets LiveData bound in the layout stop delivering once the fragment's view is destroyed,
        // rather than living as long as the fragment.
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }
}
