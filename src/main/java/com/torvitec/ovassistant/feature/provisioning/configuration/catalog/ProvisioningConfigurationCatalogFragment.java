/*
 * Shows the inventory device catalog as a pull-to-refresh list backed by the catalog view model.
 * onCreateView inflates the data-binding layout and colours the refresh spinner. onActivityCreated
 * then wires the host activity into the view model, clears the list and starts a fetch, and
 * attaches an adapter over the view model's list. It also redraws the list whenever the LiveData
 * emits. The host context must implement ProvisioningConfigurationCallback, because it is cast to
 * that type.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;
import com.torvitec.ovassistant.layout.MultiSwipeRefreshLayout;
import com.felhr.serialportexample.R;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationCatalogFragmentBinding;

public class ProvisioningConfigurationCatalogFragment extends Fragment {
    private ProvisioningConfigurationCatalogViewModel catalogViewModel;
    private ProvisioningConfigurationCatalogFragmentBinding binding;
    private MultiSwipeRefreshLayout mSwipeRefreshLayout;
    private ProvisioningConfigurationCatalogAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.provisioning_configuration_catalog_fragment, container, false);
        View view = binding.getRoot();

        mSwipeRefreshLayout = binding.catalogSwipeRefresh;

        mSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_color_1,
                R.color.swipe_color_2, R.color.swipe_color_3,
                R.color.swipe_color_4);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        catalogViewModel = ViewModelProviders.of(this).get(ProvisioningConfigurationCatalogViewModel.class);
        // The cast throws ClassCastException if the host does not implement
        // ProvisioningConfigurationCallback. Both setters must run before fetchInventoryDevices,
        // which reads the callback and the context.
        catalogViewModel.setActivityCallback((ProvisioningConfigurationCallback) getContext());
        catalogViewModel.setAppContext(getActivity());

        // The view model outlives this view, and the fetch appends: the list is cleared first.
        catalogViewModel.clearCatalogDevices();
        catalogViewModel.fetchInventoryDevices();

        // The adapter gets the view model's current list object, which clearCatalogDevices and the
        // fetch change in place rather than replace.
        adapter = new ProvisioningConfigurationCatalogAdapter(catalogViewModel.getCatalogDevices().getValue());
        binding.rvCatalog.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvCatalog.setAdapter(adapter);

        mSwipeRefreshLayout.setSwipeableChildren(binding.rvCatalog.getId());
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            catalogViewModel.clearCatalogDevices();
            catalogViewModel.fetchInventoryDevices();
            // The spinner is hidden at once because the fetch is asynchronous; it does not wait
            // for the response.
            mSwipeRefreshLayout.setRefreshing(false);
        });

        // The emitted list is ignored; the observer only signals a redraw, and it is removed with
        // the view's lifecycle.
        catalogViewModel.getCatalogDevices().observe(getViewLifecycleOwner(), devicesCatalogs -> adapter.notifyDataSetChanged());

        binding.setCatalogViewModel(catalogViewModel);
        // A lifecycle owner lets binding expressions follow LiveData values in the layout.
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }
}
