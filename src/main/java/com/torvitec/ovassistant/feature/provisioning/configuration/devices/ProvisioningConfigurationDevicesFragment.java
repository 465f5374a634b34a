/*
 * Inflates the devices screen and joins its ViewPager to its TabLayout, so each page of
 * ConnectionTypePagerAdapter gets its own tab.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.felhr.serialportexample.R;
import com.google.android.material.tabs.TabLayout;

/**
 * "Select devices to connect": the connection types of ConnectionTypePagerAdapter in tabs.
 */
public class ProvisioningConfigurationDevicesFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.provisioning_configuration_devices_fragment, container, false);
        ViewPager viewPager = view.findViewById(R.id.connectionTypeViewPager);
        // Using the child fragment manager makes the page fragments belong to this fragment, so
        // they are removed together with it.
        viewPager.setAdapter(new ConnectionTypePagerAdapter(getContext(), getChildFragmentManager()));
        TabLayout tabs = view.findViewById(R.id.connectionTypeTabs);
        // Creates one tab per page from the titles the adapter supplies, and keeps tab and page
        // selection in step in both directions.
        tabs.setupWithViewPager(viewPager);
        return view;
    }
}
