/*
 * Declares the binding for the scan-option layout: it holds its two buttons and a scan view model,
 * and its static methods inflate that layout or bind a view already built from it. Each overload
 * without a DataBindingComponent passes on the default component. Every path goes through
 * DataBindingUtil with the same layout resource, which supplies the concrete subclass that
 * implements setScanViewModel.
 */
package com.felhr.serialportexample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvitec.ovassistant.feature.provisioning.configuration.scan.ProvisioningConfigurationScanViewModel;
import com.felhr.serialportexample.R;

public abstract class ProvisioningConfigurationOptionScanFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button optBatchScanMode;
    @NonNull
    public final Button optScanMode;

    /**
     * Current view model, written by the subclass in setScanViewModel and returned as is by
     * getScanViewModel, possibly null.
     */
    @Bindable
    protected ProvisioningConfigurationScanViewModel mScanViewModel;

    /**
     * _localFieldCount is the number of observed value slots the subclass uses. The two buttons
     * come from the subclass's view lookup.
     */
    protected ProvisioningConfigurationOptionScanFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button optBatchScanMode, Button optScanMode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optBatchScanMode = optBatchScanMode;
        this.optScanMode = optScanMode;
    }
    public abstract void setScanViewModel(@Nullable ProvisioningConfigurationScanViewModel scanViewModel);

    @Nullable
    public ProvisioningConfigurationScanViewModel getScanViewModel() {
        return mScanViewModel;
    }

    @NonNull
    public static ProvisioningConfigurationOptionScanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot follows LayoutInflater: when true the inflated view is added to root.
     */
    @NonNull
    public static ProvisioningConfigurationOptionScanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ProvisioningConfigurationOptionScanFragmentBinding>inflate(inflater, R.layout.provisioning_configuration_option_scan_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProvisioningConfigurationOptionScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static ProvisioningConfigurationOptionScanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ProvisioningConfigurationOptionScanFragmentBinding>inflate(inflater, R.layout.provisioning_configuration_option_scan_fragment, null, false, bindingComponent);
    }
    public static ProvisioningConfigurationOptionScanFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the binding for an already inflated view; the view must come from this layout, or the
     * cast fails.
     */
    public static ProvisioningConfigurationOptionScanFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ProvisioningConfigurationOptionScanFragmentBinding)bind(bindingComponent, view, R.layout.provisioning_configuration_option_scan_fragment);
    }
}
