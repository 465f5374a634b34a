/*
 * Exposes the log layout's four views as final fields and keeps the log view model in a bindable
 * field, read by the getter and assigned by a setter left to a subclass. Each static inflate and
 * bind overload fills in the default component, and the shorter ones also pass null root and false
 * attachToRoot. All of them end in DataBindingUtil.inflate or ViewDataBinding.bind with this
 * layout id and cast the result to this type.
 */
package com.felhr.serialportexample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvitec.ovassistant.feature.provisioning.configuration.log.ProvisioningConfigurationLogViewModel;
import com.torvitec.ovassistant.layout.MultiSwipeRefreshLayout;
import com.felhr.serialportexample.R;

/**
 * Binding for the provisioning_configuration_log_fragment layout. Each public final view field
 * is fixed at construction. The log view model is the only bindable variable.
 */
public abstract class ProvisioningConfigurationLogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout logLayout;

  @NonNull
  public final ScrollView logScrollView;

  @NonNull
  public final MultiSwipeRefreshLayout logSwipeRefresh;

  @NonNull
  public final TextView logTextView;

  @Bindable
  protected ProvisioningConfigurationLogViewModel mLogViewModel;

  /**
   * The view arguments come in alphabetical order of their fields, as the Impl passes them.
   */
  protected ProvisioningConfigurationLogFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout logLayout, ScrollView logScrollView,
      MultiSwipeRefreshLayout logSwipeRefresh, TextView logTextView) {
    // _localFieldCount tells the base class how many observable slots, such as LiveData registered
    // while binding, it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.logLayout = logLayout;
    this.logScrollView = logScrollView;
    this.logSwipeRefresh = logSwipeRefresh;
    this.logTextView = logTextView;
  }

  /**
   * Abstract, so the implementing binding decides whether setting the model marks bindings dirty
   * and requests a rebind.
   */
  public abstract void setLogViewModel(@Nullable ProvisioningConfigurationLogViewModel logViewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public ProvisioningConfigurationLogViewModel getLogViewModel() {
    return mLogViewModel;
  }

  @NonNull
  public static ProvisioningConfigurationLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProvisioningConfigurationLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root view and
    // does not receive it as a child.
    return (ProvisioningConfigurationLogFragmentBinding) DataBindingUtil.inflate(inflater,
        R.layout.provisioning_configuration_log_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProvisioningConfigurationLogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProvisioningConfigurationLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null root and false attachToRoot: the views come back with no parent and no layout
    // parameters taken from one.
    return inflate(inflater, null, false, bindingComponent);
  }

  public static ProvisioningConfigurationLogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the log layout, or the cast on the result fails.
   */
  public static ProvisioningConfigurationLogFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ProvisioningConfigurationLogFragmentBinding) bind(bindingComponent, view,
        R.layout.provisioning_configuration_log_fragment);
  }
}
