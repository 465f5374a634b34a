/*
 * Exposes the snapshot layout's scroll view, swipe-refresh layout and text view as final fields,
 * and keeps the device and snapshot view models in bindable fields. The Impl fills the view fields
 * in its constructor, sets snapshotTextView from the snapshot LiveData on each rebind, and only
 * stores the device model. The static inflate and bind overloads supply the default component
 * where none is given and return the binding cast to this type.
 */
package com.felhr.serialportexample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.snapshot.ProvisioningConfigurationSnapshotViewModel;
import com.torvitec.ovassistant.layout.MultiSwipeRefreshLayout;
import com.felhr.serialportexample.R;

/**
 * Binding for the provisioning_configuration_snapshot_fragment layout. snapshotTextView shows
 * snapshotViewModel.snapshot; the device view model is a variable that no expression reads.
 */
public abstract class ProvisioningConfigurationSnapshotFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView snapshotScrollView;

  @NonNull
  public final MultiSwipeRefreshLayout snapshotSwipeRefresh;

  @NonNull
  public final TextView snapshotTextView;

  /**
   * The Impl's setter stores it without a dirty bit or rebind, so changing it updates no view.
   */
  @Bindable
  protected DeviceViewModel mDeviceViewModel;

  /**
   * The Impl's setter stores it, sets dirty bit 0x2 and requests a rebind, which reads snapshot
   * again and registers that LiveData in slot 0.
   */
  @Bindable
  protected ProvisioningConfigurationSnapshotViewModel mSnapshotViewModel;

  /**
   * The view arguments come in alphabetical order of their fields, as the Impl passes them.
   */
  protected ProvisioningConfigurationSnapshotFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ScrollView snapshotScrollView,
      MultiSwipeRefreshLayout snapshotSwipeRefresh, TextView snapshotTextView) {
    // The Impl passes 1 here: slot 0 watches the snapshot LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    // The Impl passes these in mapped order: the scroll view is index 2, the swipe-refresh layout
    // (the root) index 0, and the text view index 1.
    this.snapshotScrollView = snapshotScrollView;
    this.snapshotSwipeRefresh = snapshotSwipeRefresh;
    this.snapshotTextView = snapshotTextView;
  }

  public abstract void setDeviceViewModel(@Nullable DeviceViewModel deviceViewModel);

  @Nullable
  public DeviceViewModel getDeviceViewModel() {
    return mDeviceViewModel;
  }

  /**
   * Setting null makes the next executeBindings unregister the LiveData and give snapshotTextView
   * null text.
   */
  public abstract void setSnapshotViewModel(
      @Nullable ProvisioningConfigurationSnapshotViewModel snapshotViewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public ProvisioningConfigurationSnapshotViewModel getSnapshotViewModel() {
    return mSnapshotViewModel;
  }

  @NonNull
  public static ProvisioningConfigurationSnapshotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProvisioningConfigurationSnapshotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters; the cast relies on the mapper
    // pairing this layout id with the Impl.
    return (ProvisioningConfigurationSnapshotFragmentBinding) DataBindingUtil.inflate(inflater,
        R.layout.provisioning_configuration_snapshot_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProvisioningConfigurationSnapshotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProvisioningConfigurationSnapshotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null root and false attachToRoot leave the inflated views with no parent.
    return inflate(inflater, null, false, bindingComponent);
  }

  public static ProvisioningConfigurationSnapshotFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the snapshot layout, or the cast on the result fails.
   */
  public static ProvisioningConfigurationSnapshotFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ProvisioningConfigurationSnapshotFragmentBinding) bind(bindingComponent, view,
        R.layout.provisioning_configuration_snapshot_fragment);
  }
}
