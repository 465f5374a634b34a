/*
 * Holds references to the views of the provisioning configuration login layout, plus two bindable
 * view models, one for the user and one for the login screen. A subclass passes the located views
 * to the constructor, which stores each one in a final field, and it implements the setters that
 * hold the view models. The getters only return what that subclass last stored. Static inflate and
 * bind overloads resolve this class from the login layout id through DataBindingUtil, filling in
 * the default binding component when none is given.
 */
package com.felhr.serialportexample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvitec.ovassistant.feature.provisioning.configuration.UserViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.login.ProvisioningConfigurationLoginViewModel;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract, so the code that writes view model values into these widgets sits in a subclass, while
 * callers rely only on these fields and factories.
 */
public abstract class ProvisioningConfigurationLoginFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView formMsgTextView;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ImageView loginEndpointImage;

    @NonNull
    public final TextView loginEndpointLabel;

    @NonNull
    public final TextView loginEndpointTitleLabel;

    @NonNull
    public final ImageView loginLogoImage;

    /**
     * Only a reference to each edit text is kept; this class reads no input from them.
     */
    @NonNull
    public final EditText loginPasswordEditText;

    @NonNull
    public final TextView loginTitleLabel;

    @NonNull
    public final EditText loginUserNameEditText;

    @NonNull
    public final TextView passwordMsgTextView;

    /**
     * GifImageView comes from the pl.droidsonroids.gif library; it is imported here, whereas the
     * home binding writes the type out in full.
     */
    @NonNull
    public final GifImageView processingGif;

    @NonNull
    public final TextView processingTextView;

    @NonNull
    public final TextView userNameMsgTextView;

    /**
     * Both view model slots stay null until the subclass setters store a value; they are protected
     * so that subclass can read them when binding.
     */
    @Bindable
    protected UserViewModel mUserViewModel;

    @Bindable
    protected ProvisioningConfigurationLoginViewModel mLoginViewModel;

    /**
     * Constructor parameters follow the field order; _localFieldCount goes to the base class as
     * the number of observable sources the subclass watches.
     */
    protected ProvisioningConfigurationLoginFragmentBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, TextView formMsgTextView, Button loginButton, ImageView loginEndpointImage,
            TextView loginEndpointLabel, TextView loginEndpointTitleLabel, ImageView loginLogoImage,
            EditText loginPasswordEditText, TextView loginTitleLabel, EditText loginUserNameEditText,
            TextView passwordMsgTextView, GifImageView processingGif, TextView processingTextView,
            TextView userNameMsgTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formMsgTextView = formMsgTextView;
        this.loginButton = loginButton;
        this.loginEndpointImage = loginEndpointImage;
        this.loginEndpointLabel = loginEndpointLabel;
        this.loginEndpointTitleLabel = loginEndpointTitleLabel;
        this.loginLogoImage = loginLogoImage;
        this.loginPasswordEditText = loginPasswordEditText;
        this.loginTitleLabel = loginTitleLabel;
        this.loginUserNameEditText = loginUserNameEditText;
        this.passwordMsgTextView = passwordMsgTextView;
        this.processingGif = processingGif;
        this.processingTextView = processingTextView;
        this.userNameMsgTextView = userNameMsgTextView;
    }

    /**
     * Abstract: storing the value, and any rebind that follows, are up to the subclass.
     */
    public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

    @Nullable
    public UserViewModel getUserViewModel() {
        return mUserViewModel;
    }

    public abstract void setLoginViewModel(@Nullable ProvisioningConfigurationLoginViewModel loginViewModel);

    /**
     * Returns the last stored login view model, or null if none has been set.
     */
    @Nullable
    public ProvisioningConfigurationLoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    /**
     * Uses DataBindingUtil's default component, which may be null if none was registered.
     */
    @NonNull
    public static ProvisioningConfigurationLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProvisioningConfigurationLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies the layout params and becomes the parent only if attachToRoot is true. The
        // result type depends on this layout id being bound to this class.
        return DataBindingUtil.<ProvisioningConfigurationLoginFragmentBinding>inflate(inflater, com.felhr.serialportexample.R.layout.provisioning_configuration_login_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent by routing through the overload that passes a null root and false.
     */
    @NonNull
    public static ProvisioningConfigurationLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProvisioningConfigurationLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With a null root, the layout attributes of the inflated root are ignored, so the view
        // gets its layout params only when it is later added to a parent.
        return DataBindingUtil.<ProvisioningConfigurationLoginFragmentBinding>inflate(inflater, com.felhr.serialportexample.R.layout.provisioning_configuration_login_fragment, null, false, bindingComponent);
    }

    /**
     * Wraps a view that has already been inflated rather than creating a new one.
     */
    public static ProvisioningConfigurationLoginFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProvisioningConfigurationLoginFragmentBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view being the root of provisioning_configuration_login_fragment,
        // since the base bind call picks the binding by that layout id.
        return (ProvisioningConfigurationLoginFragmentBinding)bind(bindingComponent, view, com.felhr.serialportexample.R.layout.provisioning_configuration_login_fragment);
    }
}
