/*
 * Holds direct references to the views of the home provisioning configuration layout, together
 * with two bindable view model slots, so a screen can reach each widget without looking it up by
 * id. A concrete subclass passes the views it has already located into the constructor, which
 * stores each one in a final field. That subclass also implements the two setters that store a
 * view model. Instances come from the static inflate and bind factories, which all end in
 * DataBindingUtil with this class's layout id. The overloads without a binding component fill in
 * the default one.
 */
package com.felhr.serialportexample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel;

/**
 * Abstract because the logic that writes view model values into the widgets lives in a subclass;
 * this type only fixes the set of fields and the factory entry points that callers use.
 */
public abstract class ProvisioningConfigurationHomeFragmentNewBinding extends ViewDataBinding {

    /**
     * Each view field is final and marked non-null, so it is assigned exactly once in the
     * constructor and keeps that reference for the life of the binding object.
     */
    @NonNull
    public final Button applyBtn;

    @NonNull
    public final TextView applyProgressTextView;

    @NonNull
    public final ImageView connectBtn;

    /**
     * The GIF views are typed from the pl.droidsonroids.gif library rather than the platform, so
     * this layout needs that library on the classpath.
     */
    @NonNull
    public final pl.droidsonroids.gif.GifImageView deviceConnectingGif;

    @NonNull
    public final TextView deviceConnectingTextView;

    @NonNull
    public final View deviceInforDivider;

    @NonNull
    public final TextView dirLabel;

    @NonNull
    public final TextView dirTextView;

    @NonNull
    public final TextView dismissAppliedConfigTextView;

    @NonNull
    public final Button downloadBtn;

    @NonNull
    public final pl.droidsonroids.gif.GifImageView downloadGif;

    @NonNull
    public final TextView downloadTextView;

    @NonNull
    public final pl.droidsonroids.gif.GifImageView loadingGif;

    @NonNull
    public final Switch lockSwitch;

    @NonNull
    public final View lockSwitchDivider;

    @NonNull
    public final ImageView logoImg;

    @NonNull
    public final TextView macLabel;

    @NonNull
    public final TextView macTextView;

    @NonNull
    public final TextView modelLabel;

    @NonNull
    public final TextView modelTextView;

    @NonNull
    public final ConstraintLayout ovDeviceProvStatusLayout;

    @NonNull
    public final TextView ovDeviceProvStatusTextView;

    @NonNull
    public final TextView recheckAppliedConfigTextView;

    @NonNull
    public final TextView serialNumberLabel;

    @NonNull
    public final TextView serialNumberTextView;

    @NonNull
    public final TextView step1Description;

    @NonNull
    public final View step1Divider;

    @NonNull
    public final TextView step1Label;

    @NonNull
    public final View step2Divider;

    @NonNull
    public final TextView step2Label;

    @NonNull
    public final View step4Divider;

    @NonNull
    public final TextView step4Label;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView versionLabel;

    @NonNull
    public final TextView versionTextView;

    @NonNull
    public final TextView viaTextView;

    @NonNull
    public final TextView viewAppliedConfigTextView;

    @NonNull
    public final TextView viewConfigTextView;

    /**
     * The bindable view model slots are null until a subclass setter stores a value; they are
     * protected so that subclass can read them while binding.
     */
    @Bindable
    protected DeviceViewModel mDeviceViewModel;

    @Bindable
    protected ProvisioningConfigurationHomeViewModel mHomeViewModel;

    /**
     * Parameters arrive in the same order as the fields, so adding or removing a view means
     * changing this signature and the subclass call together; _localFieldCount tells the base
     * class how many observable sources the subclass tracks.
     */
    protected ProvisioningConfigurationHomeFragmentNewBinding(DataBindingComponent _bindingComponent, View _root,
                                                              int _localFieldCount, Button applyBtn, TextView applyProgressTextView, ImageView connectBtn,
                                                              pl.droidsonroids.gif.GifImageView deviceConnectingGif, TextView deviceConnectingTextView,
                                                              View deviceInforDivider, TextView dirLabel, TextView dirTextView,
                                                              TextView dismissAppliedConfigTextView, Button downloadBtn,
                                                              pl.droidsonroids.gif.GifImageView downloadGif, TextView downloadTextView,
                                                              pl.droidsonroids.gif.GifImageView loadingGif, Switch lockSwitch,
                                                              View lockSwitchDivider, ImageView logoImg, TextView macLabel,
                                                              TextView macTextView, TextView modelLabel, TextView modelTextView,
                                                              ConstraintLayout ovDeviceProvStatusLayout, TextView ovDeviceProvStatusTextView,
                                                              TextView recheckAppliedConfigTextView, TextView serialNumberLabel,
                                                              TextView serialNumberTextView, TextView step1Description, View step1Divider,
                                                              TextView step1Label, View step2Divider, TextView step2Label,
                                                              View step4Divider, TextView step4Label, TextView textView1,
                                                              TextView versionLabel, TextView versionTextView, TextView viaTextView,
                                                              TextView viewAppliedConfigTextView, TextView viewConfigTextView) {
        // The base constructor must run before the fields are assigned, because it records the
        // root view and the number of observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.applyBtn = applyBtn;
        this.applyProgressTextView = applyProgressTextView;
        this.connectBtn = connectBtn;
        this.deviceConnectingGif = deviceConnectingGif;
        this.deviceConnectingTextView = deviceConnectingTextView;
        this.deviceInforDivider = deviceInforDivider;
        this.dirLabel = dirLabel;
        this.dirTextView = dirTextView;
        this.dismissAppliedConfigTextView = dismissAppliedConfigTextView;
        this.downloadBtn = downloadBtn;
        this.downloadGif = downloadGif;
        this.downloadTextView = downloadTextView;
        this.loadingGif = loadingGif;
        this.lockSwitch = lockSwitch;
        this.lockSwitchDivider = lockSwitchDivider;
        this.logoImg = logoImg;
        this.macLabel = macLabel;
        this.macTextView = macTextView;
        this.modelLabel = modelLabel;
        this.modelTextView = modelTextView;
        this.ovDeviceProvStatusLayout = ovDeviceProvStatusLayout;
        this.ovDeviceProvStatusTextView = ovDeviceProvStatusTextView;
        this.recheckAppliedConfigTextView = recheckAppliedConfigTextView;
        this.serialNumberLabel = serialNumberLabel;
        this.serialNumberTextView = serialNumberTextView;
        this.step1Description = step1Description;
        this.step1Divider = step1Divider;
        this.step1Label = step1Label;
        this.step2Divider = step2Divider;
        this.step2Label = step2Label;
        this.step4Divider = step4Divider;
        this.step4Label = step4Label;
        this.textView1 = textView1;
        this.versionLabel = versionLabel;
        this.versionTextView = versionTextView;
        this.viaTextView = viaTextView;
        this.viewAppliedConfigTextView = viewAppliedConfigTextView;
        this.viewConfigTextView = viewConfigTextView;
    }

    /**
     * Implemented by the subclass; the getter below only returns whatever that implementation
     * stored in mDeviceViewModel.
     */
    public abstract void setDeviceViewModel(@Nullable DeviceViewModel deviceViewModel);

    /**
     * Returns the field as last stored, which is null before any device view model is set, so
     * callers have to check it.
     */
    @Nullable
    public DeviceViewModel getDeviceViewModel() {
        return mDeviceViewModel;
    }

    public abstract void setHomeViewModel(@Nullable ProvisioningConfigurationHomeViewModel homeViewModel);

    @Nullable
    public ProvisioningConfigurationHomeViewModel getHomeViewModel() {
        return mHomeViewModel;
    }

    /**
     * Convenience overload that takes the process-wide default binding component from
     * DataBindingUtil; that component may be null if none was registered.
     */
    @NonNull
    public static ProvisioningConfigurationHomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate path ends either here or in the two-argument variant below; the layout id is
     * fixed, so callers cannot choose a different layout.
     */
    @NonNull
    public static ProvisioningConfigurationHomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Following LayoutInflater, root gives the layout params and is used as a parent only when
        // attachToRoot is true. The result type depends on this layout id being bound to this class.
        return DataBindingUtil.<ProvisioningConfigurationHomeFragmentNewBinding>inflate(inflater, com.felhr.serialportexample.R.layout.provisioning_configuration_home_fragment_new, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent by routing through the overload that passes a null root and false.
     */
    @NonNull
    public static ProvisioningConfigurationHomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProvisioningConfigurationHomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null root, LayoutInflater ignores the layout attributes of the inflated root, so
        // the returned view gets its layout params only when it is added to a parent.
        return DataBindingUtil.<ProvisioningConfigurationHomeFragmentNewBinding>inflate(inflater, com.felhr.serialportexample.R.layout.provisioning_configuration_home_fragment_new, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated instead of creating a new one, using the default
     * component.
     */
    public static ProvisioningConfigurationHomeFragmentNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ProvisioningConfigurationHomeFragmentNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view being the root of
        // provisioning_configuration_home_fragment_new, because the base bind call chooses the
        // binding by that layout id.
        return (ProvisioningConfigurationHomeFragmentNewBinding)bind(bindingComponent, view, com.felhr.serialportexample.R.layout.provisioning_configuration_home_fragment_new);
    }
}
