/*
 * Gives typed access to the help layout's web view and two ways to get a binding: inflate creates
 * the views from the layout, and bind attaches to views already inflated. Each overload without a
 * component fills in DataBindingUtil's default and forwards, so every inflate path ends in
 * DataBindingUtil.inflate with this layout id.
 */
package com.felhr.serialportexample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.felhr.serialportexample.R;

/**
 * Binding for the provisioning_configuration_help_fragment layout. It has no variables; the
 * fragment loads the page into helpWebView itself.
 */
public abstract class ProvisioningConfigurationHelpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView helpWebView;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the help Impl passes 0,
   * since the layout observes nothing.
   */
  protected ProvisioningConfigurationHelpFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WebView helpWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpWebView = helpWebView;
  }

  @NonNull
  public static ProvisioningConfigurationHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProvisioningConfigurationHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil returns the binding that the mapper pairs with this
    // layout id.
    return (ProvisioningConfigurationHelpFragmentBinding) DataBindingUtil.inflate(inflater,
        R.layout.provisioning_configuration_help_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProvisioningConfigurationHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProvisioningConfigurationHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With root null and attachToRoot false, the views come back with no parent.
    return inflate(inflater, null, false, bindingComponent);
  }

  public static ProvisioningConfigurationHelpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProvisioningConfigurationHelpFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Calls the inherited static bind with this layout id; the cast fails for a view from another
    // layout.
    return (ProvisioningConfigurationHelpFragmentBinding) bind(bindingComponent, view,
        R.layout.provisioning_configuration_help_fragment);
  }
}
