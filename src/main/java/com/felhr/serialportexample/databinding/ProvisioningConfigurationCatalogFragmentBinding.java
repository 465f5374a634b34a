/*
 * Wraps the views of the provisioning_configuration_catalog_fragment layout: a swipe-refresh
 * container, the catalog RecyclerView and a bindable catalog view model. Every inflate overload
 * ends in DataBindingUtil.inflate and every bind overload in the base class bind, both with this
 * layout's id. The concrete subclass supplies the view-model setter, so callers inflate or bind
 * first and then pass the view model to setCatalogViewModel.
 */
package com.felhr.serialportexample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvitec.ovassistant.feature.provisioning.configuration.catalog.ProvisioningConfigurationCatalogViewModel;
import com.torvitec.ovassistant.layout.MultiSwipeRefreshLayout;
import com.felhr.serialportexample.R;

public abstract class ProvisioningConfigurationCatalogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MultiSwipeRefreshLayout catalogSwipeRefresh;

  @NonNull
  public final RecyclerView rvCatalog;

  /**
   * Null until the subclass's setter assigns it; getCatalogViewModel reads it back unchanged.
   */
  @Bindable
  protected ProvisioningConfigurationCatalogViewModel mCatalogViewModel;

  /**
   * Called by the subclass with views it has already located, and stores them in the final fields.
   * _localFieldCount sizes the base class's table of observed fields, which has one entry per
   * observable the layout expressions watch.
   */
  protected ProvisioningConfigurationCatalogFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MultiSwipeRefreshLayout catalogSwipeRefresh, RecyclerView rvCatalog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogSwipeRefresh = catalogSwipeRefresh;
    this.rvCatalog = rvCatalog;
  }

  /**
   * Implemented by the subclass. Null is a permitted value and leaves the getter returning null.
   */
  public abstract void setCatalogViewModel(
      @Nullable ProvisioningConfigurationCatalogViewModel catalogViewModel);

  @Nullable
  public ProvisioningConfigurationCatalogViewModel getCatalogViewModel() {
    return mCatalogViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null when none has been registered.
   */
  @NonNull
  public static ProvisioningConfigurationCatalogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the inflated root has no parent and no layout
   * params from one; the caller must add binding.getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ProvisioningConfigurationCatalogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params for the inflated
   * view; with true the view is also added to root.
   */
  @NonNull
  public static ProvisioningConfigurationCatalogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other three inflate overloads all end here. DataBindingUtil inflates the layout chosen by
   * this resource id, and the result is cast to this abstract type.
   */
  @NonNull
  public static ProvisioningConfigurationCatalogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ProvisioningConfigurationCatalogFragmentBinding) DataBindingUtil.inflate(inflater,
        R.layout.provisioning_configuration_catalog_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view tree already inflated from this layout, using the default component.
   */
  public static ProvisioningConfigurationCatalogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component, the view and this layout's id to the base class bind and casts the
   * result.
   */
  public static ProvisioningConfigurationCatalogFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ProvisioningConfigurationCatalogFragmentBinding) bind(bindingComponent, view,
        R.layout.provisioning_configuration_catalog_fragment);
  }
}
