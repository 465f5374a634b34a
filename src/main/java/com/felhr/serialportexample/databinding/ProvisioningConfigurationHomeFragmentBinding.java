/*
 * Exposes the views of the provisioning_configuration_home_fragment layout as public final fields,
 * along with two bindable view models: a ProvisioningConfigurationHomeViewModel and a
 * DeviceViewModel. The protected constructor fills the fields once, from views the concrete
 * subclass has already located, and they cannot be reassigned afterwards. Every static inflate
 * overload ends in DataBindingUtil.inflate and every bind overload in the base class bind, both
 * with this layout's id. After either step, callers pass the view models through the abstract
 * setters, which the subclass implements.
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

public abstract class ProvisioningConfigurationHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button applyBtn;

  @NonNull
  public final TextView applyProgressTextView;

  /**
   * Typed as ImageView rather than Button, so code that uses it sees only ImageView and View
   * methods without a cast.
   */
  @NonNull
  public final ImageView connectBtn;

  @NonNull
  public final TextView deviceConfigLabel;

  /**
   * Holds the configuration choices. This class sets no adapter or selection on it.
   */
  @NonNull
  public final Spinner deviceConfigSpinner;

  /**
   * Held as a plain View, so only generic View calls such as visibility changes apply to it
   * without a cast.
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
   * GifImageView comes from the pl.droidsonroids.gif library and extends ImageView, so ImageView
   * calls work on it as well as the library's animated drawables.
   */
  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final Switch lockSwitch;

  /**
   * Also held as a plain View, with no widget-specific API.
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
   * The two radio buttons are kept alongside their group, so callers can test a button directly or
   * read the group's checked id.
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
  public final TextView textView1;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final TextView viaTextView;

  /**
   * Null until setHomeViewModel is called; getHomeViewModel returns it as stored.
   */
  @Bindable
  protected ProvisioningConfigurationHomeViewModel mHomeViewModel;

  /**
   * Null until setDeviceViewModel is called; getDeviceViewModel returns it as stored.
   */
  @Bindable
  protected DeviceViewModel mDeviceViewModel;

  /**
   * Many parameters share a type, TextView above all, so the subclass's arguments must follow this
   * exact order. Swapping two of them would still compile but would wire the wrong view to a
   * field. _localFieldCount sizes the base class's table of observed fields.
   */
  protected ProvisioningConfigurationHomeFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button applyBtn, TextView applyProgressTextView, ImageView connectBtn,
      TextView deviceConfigLabel, Spinner deviceConfigSpinner, View deviceInforDivider,
      TextView deviceTypeLabel, TextView dirLabel, TextView dirTextView, GifImageView loadingGif,
      Switch lockSwitch, View lockSwitchDivider, ImageView logoImg, TextView macLabel,
      TextView macTextView, TextView modelLabel, TextView modelTextView, RadioButton radioAccess,
      RadioGroup radioGroup, RadioButton radioViewingRoom, TextView serialNumberLabel,
      TextView serialNumberTextView, TextView textView1, TextView versionLabel,
      TextView versionTextView, TextView viaTextView) {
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
    this.textView1 = textView1;
    this.versionLabel = versionLabel;
    this.versionTextView = versionTextView;
    this.viaTextView = viaTextView;
  }

  /**
   * The subclass decides how the home view model is stored and whether storing it requests a
   * rebind; null is allowed.
   */
  public abstract void setHomeViewModel(@Nullable ProvisioningConfigurationHomeViewModel homeViewModel);

  @Nullable
  public ProvisioningConfigurationHomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  /**
   * Same contract for the device view model: implemented by the subclass, and null is accepted.
   */
  public abstract void setDeviceViewModel(@Nullable DeviceViewModel deviceViewModel);

  @Nullable
  public DeviceViewModel getDeviceViewModel() {
    return mDeviceViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null if none was registered, and no parent.
   */
  @NonNull
  public static ProvisioningConfigurationHomeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToRoot false leaves the root detached; the caller must add getRoot()
   * to a hierarchy.
   */
  @NonNull
  public static ProvisioningConfigurationHomeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * A non-null root with attachToRoot false only supplies layout params; with true the inflated
   * view is also added to root.
   */
  @NonNull
  public static ProvisioningConfigurationHomeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other three inflate overloads all end here. DataBindingUtil inflates the layout named by
   * this id, and the result is cast to this abstract type.
   */
  @NonNull
  public static ProvisioningConfigurationHomeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ProvisioningConfigurationHomeFragmentBinding) DataBindingUtil.inflate(inflater,
        R.layout.provisioning_configuration_home_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view tree already inflated from this layout, using the default component.
   */
  public static ProvisioningConfigurationHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component, the view and this layout's id to the base class bind and casts what
   * comes back.
   */
  public static ProvisioningConfigurationHomeFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ProvisioningConfigurationHomeFragmentBinding) bind(bindingComponent, view,
        R.layout.provisioning_configuration_home_fragment);
  }
}
