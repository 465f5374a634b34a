/*
 * Holds the reboot layout's button and text view in final fields set once at construction, and two
 * bindable view models. Their setters are abstract, so a subclass decides what setting each model
 * triggers. The getters return the stored fields, which stay null until set. Every static factory
 * replaces a missing component with DataBindingUtil's default and reaches DataBindingUtil.inflate
 * or the inherited bind with this layout id, then casts the result to this type.
 */
package com.felhr.serialportexample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.reboot.ProvisioningConfigurationRebootViewModel;
import com.felhr.serialportexample.R;

/**
 * Binding for the provisioning_configuration_reboot_fragment layout: the reboot button and the
 * text above it. The reboot and device view models are its bindable variables.
 */
public abstract class ProvisioningConfigurationRebootFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button rebootFromWorkingBtn;

  @NonNull
  public final TextView rebootTextView;

  @Bindable
  protected ProvisioningConfigurationRebootViewModel mRebootViewModel;

  @Bindable
  protected DeviceViewModel mDeviceViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the views are stored once
   * and never replaced.
   */
  protected ProvisioningConfigurationRebootFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button rebootFromWorkingBtn, TextView rebootTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rebootFromWorkingBtn = rebootFromWorkingBtn;
    this.rebootTextView = rebootTextView;
  }

  public abstract void setRebootViewModel(
      @Nullable ProvisioningConfigurationRebootViewModel rebootViewModel);

  @Nullable
  public ProvisioningConfigurationRebootViewModel getRebootViewModel() {
    // Returns the stored model, which is null before any setter call or after a null has been set.
    return mRebootViewModel;
  }

  public abstract void setDeviceViewModel(@Nullable DeviceViewModel deviceViewModel);

  @Nullable
  public DeviceViewModel getDeviceViewModel() {
    return mDeviceViewModel;
  }

  @NonNull
  public static ProvisioningConfigurationRebootFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProvisioningConfigurationRebootFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on DataBindingUtil pairing this layout id with a binding of this type
    // through the merged mapper.
    return (ProvisioningConfigurationRebootFragmentBinding) DataBindingUtil.inflate(inflater,
        R.layout.provisioning_configuration_reboot_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProvisioningConfigurationRebootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProvisioningConfigurationRebootFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes null root and false attachToRoot, so the views come back detached.
    return inflate(inflater, null, false, bindingComponent);
  }

  public static ProvisioningConfigurationRebootFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProvisioningConfigurationRebootFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to views already inflated from the reboot layout; a view from another layout makes
    // the cast fail.
    return (ProvisioningConfigurationRebootFragmentBinding) bind(bindingComponent, view,
        R.layout.provisioning_configuration_reboot_fragment);
  }
}
