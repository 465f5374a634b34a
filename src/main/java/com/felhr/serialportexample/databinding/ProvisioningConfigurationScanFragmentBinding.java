/*
 * Declares the typed handle for the scan layout: three public view references, the bindable scan
 * view model field and static factories. Each inflate overload ends in DataBindingUtil.inflate
 * with the same layout resource, and uses the default binding component when none is passed. bind
 * wraps a view that is already inflated from that layout. A subclass supplies
 * setScanBarCodeViewModel and the rendering.
 */
package com.felhr.serialportexample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvitec.ovassistant.feature.provisioning.configuration.scan.ProvisioningConfigurationScanViewModel;
import com.torvitec.ovassistant.layout.scans.CustomScanView;
import com.felhr.serialportexample.R;

public abstract class ProvisioningConfigurationScanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraDirection;

  @NonNull
  public final CustomScanView cameraView;

  @NonNull
  public final ImageView flashLight;

  /**
   * Kept here so that getScanBarCodeViewModel can return it; of the code shown, only the subclass
   * setter assigns it.
   */
  @Bindable
  protected ProvisioningConfigurationScanViewModel mScanBarCodeViewModel;

  protected ProvisioningConfigurationScanFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView cameraDirection, CustomScanView cameraView, ImageView flashLight) {
    // _localFieldCount tells the base class how many observable fields the subclass watches, which
    // sets how many observer slots it reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraDirection = cameraDirection;
    this.cameraView = cameraView;
    this.flashLight = flashLight;
  }

  public abstract void setScanBarCodeViewModel(@Nullable ProvisioningConfigurationScanViewModel scanBarCodeViewModel);

  @Nullable
  public ProvisioningConfigurationScanViewModel getScanBarCodeViewModel() {
    return mScanBarCodeViewModel;
  }

  @NonNull
  public static ProvisioningConfigurationScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was registered with DataBindingUtil; this may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProvisioningConfigurationScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot is passed through unchanged, so when it is true the inflated root is added to
    // the given parent.
    return (ProvisioningConfigurationScanFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.provisioning_configuration_scan_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProvisioningConfigurationScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProvisioningConfigurationScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed and attachToRoot is false, so the view comes back detached and the
    // caller must add it to a container.
    return (ProvisioningConfigurationScanFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.provisioning_configuration_scan_fragment, null, false, component);
  }

  public static ProvisioningConfigurationScanFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProvisioningConfigurationScanFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from this same layout.
    return (ProvisioningConfigurationScanFragmentBinding)bind(component, view, R.layout.provisioning_configuration_scan_fragment);
  }
}
