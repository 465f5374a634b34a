/*
 * Exposes the views of the provisioning_configuration_home_fragment_bk layout as public final
 * fields, together with a bindable ProvisioningConfigurationHomeViewModel and a bindable
 * DeviceViewModel. A concrete subclass finds the views and hands them to the protected
 * constructor, which stores each one once. Every inflate overload ends in DataBindingUtil.inflate
 * and every bind overload in the base class bind, both using this layout's resource id. The view
 * models are supplied afterwards through the abstract setters.
 */
package com.felhr.serialportexample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel;
import com.felhr.serialportexample.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ProvisioningConfigurationHomeFragmentBkBinding extends ViewDataBinding {
  @NonNull
  public final Button applyBtn;

  @NonNull
  public final TextView applyProgressTextView;

  /**
   * An ImageView, not a Button, so only ImageView and View methods are available on it without a
   * cast.
   */
  @NonNull
  public final ImageView connectBtn;

  @NonNull
  public final TextView deviceConfigLabel;

  /**
   * Holds the configuration choices. This class assigns it no adapter or selection.
   */
  @NonNull
  public final Spinner deviceConfigSpinner;

  /**
   * Plain View type, so only generic View operations such as visibility apply to it.
   */
  @NonNull
  public final View deviceInforDivider;

  @NonNull
  public final TextView deviceTypeLabel;

  @NonNull
  public final TextView dirLabel;

  @NonNull
  public final TextView dirTextView;

  /**
   * GifImageView from the pl.droidsonroids.gif library is an ImageView subclass, so it accepts
   * ordinary ImageView calls as well as animated drawables.
   */
  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final Switch lockSwitch;

  /**
   * Also a plain View, with no widget-specific methods.
   */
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

  /**
   * Both radio buttons are exposed next to their group, so a caller can check a button directly or
   * ask the group for its checked id.
   */
  @NonNull
  public final RadioButton radioAccess;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioViewingRoom;

  @NonNull
  public final TextView serialNumberLabel;

  @NonNull
  public final TextView serialNumberTextView;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final TextView versionTextView;

  /**
   * Null until setHomeViewModel assigns it; the getter returns it as stored.
   */
  @Bindable
  protected ProvisioningConfigurationHomeViewModel mHomeViewModel;

  /**
   * Null until setDeviceViewModel assigns it; the getter returns it as stored.
   */
  @Bindable
  protected DeviceViewModel mDeviceViewModel;

  /**
   * Several parameters share the TextView type, so the subclass must pass arguments in exactly
   * this order. A swap would compile and silently store the wrong view in a field.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ProvisioningConfigurationHomeFragmentBkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button applyBtn, TextView applyProgressTextView, ImageView connectBtn,
      TextView deviceConfigLabel, Spinner deviceConfigSpinner, View deviceInforDivider,
      TextView deviceTypeLabel, TextView dirLabel, TextView dirTextView, GifImageView loadingGif,
      Switch lockSwitch, View lockSwitchDivider, ImageView logoImg, TextView macLabel,
      TextView macTextView, TextView modelLabel, TextView modelTextView, RadioButton radioAccess,
      RadioGroup radioGroup, RadioButton radioViewingRoom, TextView serialNumberLabel,
      TextView serialNumberTextView, TextView versionLabel, TextView versionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyBtn = applyBtn;
    this.applyProgressTextView = applyProgressTextView;
    this.connectBtn = connectBtn;
    this.deviceConfigLabel = deviceConfigLabel;
    this.deviceConfigSpinner = deviceConfigSpinner;
    this.deviceInforDivider = deviceInforDivider;
    this.deviceTypeLabel = deviceTypeLabel;
    this.dirLabel = dirLabel;
    this.dirTextView = dirTextView;
    this.loadingGif = loadingGif;
    this.lockSwitch = lockSwitch;
    this.lockSwitchDivider = lockSwitchDivider;
    this.logoImg = logoImg;
    this.macLabel = macLabel;
    this.macTextView = macTextView;
    this.modelLabel = modelLabel;
    this.modelTextView = modelTextView;
    this.radioAccess = radioAccess;
    this.radioGroup = radioGroup;
    this.radioViewingRoom = radioViewingRoom;
    this.serialNumberLabel = serialNumberLabel;
    this.serialNumberTextView = serialNumberTextView;
    this.versionLabel = versionLabel;
    this.versionTextView = versionTextView;
  }

  /**
   * Implemented by the subclass, which decides whether storing the value requests a rebind; null
   * is accepted.
   */
  public abstract void setHomeViewModel(@Nullable ProvisioningConfigurationHomeViewModel homeViewModel);

  @Nullable
  public ProvisioningConfigurationHomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  /**
   * Same contract for the device view model, with null accepted.
   */
  public abstract void setDeviceViewModel(@Nullable DeviceViewModel deviceViewModel);

  @Nullable
  public DeviceViewModel getDeviceViewModel() {
    return mDeviceViewModel;
  }

  /**
   * No parent and DataBindingUtil's default component, which is null if none has been registered.
   */
  @NonNull
  public static ProvisioningConfigurationHomeFragmentBkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with attachToRoot false returns a detached view tree that the caller attaches
   * through getRoot().
   */
  @NonNull
  public static ProvisioningConfigurationHomeFragmentBkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * A non-null root with attachToRoot false lends only layout params; true also adds the inflated
   * view to root.
   */
  @NonNull
  public static ProvisioningConfigurationHomeFragmentBkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other three inflate overloads all arrive here. DataBindingUtil inflates the layout given
   * by this id, and the result is cast to this abstract type.
   */
  @NonNull
  public static ProvisioningConfigurationHomeFragmentBkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ProvisioningConfigurationHomeFragmentBkBinding) DataBindingUtil.inflate(inflater,
        R.layout.provisioning_configuration_home_fragment_bk, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static ProvisioningConfigurationHomeFragmentBkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the base class bind with this layout's id and casts the result.
   */
  public static ProvisioningConfigurationHomeFragmentBkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ProvisioningConfigurationHomeFragmentBkBinding) bind(bindingComponent, view,
        R.layout.provisioning_configuration_home_fragment_bk);
  }
}
