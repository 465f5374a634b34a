/*
 * Declares the typed binding for the view-file-config layout: it holds the one RecyclerView in
 * that layout and offers static entry points that either inflate the layout or attach to a view
 * already inflated from it. Every inflate overload ends in the four-argument version, which asks
 * DataBindingUtil to inflate the layout resource and casts the result. The bind overloads go
 * through ViewDataBinding's bind with the same layout id. Overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.felhr.serialportexample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.felhr.serialportexample.R;

/**
 * Binding for the provisioning_configuration_viewfileconfig_fragment layout. It has no variables;
 * the fragment gives rvViewFileConfig its layout manager and adapter.
 */
public abstract class ProvisioningConfigurationViewfileconfigFragmentBinding extends ViewDataBinding {
  /**
   * Public and final, so callers reach the list directly without findViewById.
   */
  @NonNull
  public final RecyclerView rvViewFileConfig;

  protected ProvisioningConfigurationViewfileconfigFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvViewFileConfig) {
    // The implementation for this layout passes 0 for _localFieldCount because the layout observes
    // no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvViewFileConfig = rvViewFileConfig;
  }

  @NonNull
  public static ProvisioningConfigurationViewfileconfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProvisioningConfigurationViewfileconfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on this layout resource being a data binding layout whose binding type is
    // this class.
    return (ProvisioningConfigurationViewfileconfigFragmentBinding) DataBindingUtil.inflate(inflater,
        R.layout.provisioning_configuration_viewfileconfig_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProvisioningConfigurationViewfileconfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProvisioningConfigurationViewfileconfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and attachToRoot false, so the root is inflated without a parent's layout
    // params and is not added to any view; the caller must attach it.
    return inflate(inflater, null, false, bindingComponent);
  }

  public static ProvisioningConfigurationViewfileconfigFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProvisioningConfigurationViewfileconfigFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from this same layout, because the result is cast to this binding type.
    return (ProvisioningConfigurationViewfileconfigFragmentBinding) bind(bindingComponent, view,
        R.layout.provisioning_configuration_viewfileconfig_fragment);
  }
}
