/*
 * Keeps the login screen's views in step with a login view model that exposes seven observed
 * LiveData values. It also copies text typed into the user name and password fields back into that
 * model. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and updates just the views tied to them. Bit
 * 0x200 means a full rebind and is the only case that attaches the two text watchers. Bit 0x80
 * means the view model was replaced, which makes every LiveData be read and registered again.
 * Clicks on the login button and on the endpoint image and label reach the view model through two
 * reusable listener objects.
 */
package com.felhr.serialportexample.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.felhr.serialportexample.BR;
import com.felhr.serialportexample.R;

public class ProvisioningConfigurationLoginFragmentBindingImpl extends ProvisioningConfigurationLoginFragmentBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots here (11, 12 and 13 of the
        // 14-slot array), so mapBindings can find them by id instead of by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginLogoImage, 11);
        sViewsWithIds.put(R.id.loginTitleLabel, 12);
        sViewsWithIds.put(R.id.loginEndpointTitleLabel, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mLoginViewModelOnLoginBtnClickAndroidViewViewOnClickListener;
    /**
     * Cached listener for endpoint clicks. Like the login-button listener above it, it is created
     * on first need and afterwards only retargeted through setValue.
     */
    private OnClickListenerImpl1 mLoginViewModelOnOVEndpointClickAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener loginPasswordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the password field's text changes and writes the text into the view model's
        // password LiveData. Nothing happens if the view model or that LiveData is null. The
        // setValue call reaches the observer registered in slot 4, which sets bit 0x10 and
        // schedules a pass that sets the field's text again from the model.
        @Override
        public void onChange() {
            // Inverse of LiveData<String> loginViewModel.getPassword().getValue()
            String loginViewModelPasswordGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPasswordEditText);
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            com.torvitec.ovassistant.feature.provisioning.configuration.login.ProvisioningConfigurationLoginViewModel loginViewModel = mLoginViewModel;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {




                // loginViewModel.getPassword() != null
                boolean loginViewModelPassword2JavaLangObjectNull = false;
                // loginViewModel.getPassword()
                androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPassword2 = loginViewModel.getPassword();



                loginViewModelPassword2JavaLangObjectNull = (loginViewModelPassword2) != (null);
                if (loginViewModelPassword2JavaLangObjectNull) {




                    loginViewModelPassword2.setValue(((java.lang.String) (loginViewModelPasswordGetValue)));
                }
            }
        }
    };
    /**
     * Same inverse path for the user name field, writing into the username LiveData that is
     * observed in slot 1 (bit 0x2).
     */
    private InverseBindingListener loginUserNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of LiveData<String> loginViewModel.getUsername().getValue()
            String loginViewModelUsernameGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginUserNameEditText);
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            com.torvitec.ovassistant.feature.provisioning.configuration.login.ProvisioningConfigurationLoginViewModel loginViewModel = mLoginViewModel;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {




                // loginViewModel.getUsername() != null
                boolean loginViewModelUsername2JavaLangObjectNull = false;
                // loginViewModel.getUsername()
                androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelUsername2 = loginViewModel.getUsername();



                loginViewModelUsername2JavaLangObjectNull = (loginViewModelUsername2) != (null);
                if (loginViewModelUsername2JavaLangObjectNull) {




                    loginViewModelUsername2.setValue(((java.lang.String) (loginViewModelUsernameGetValue)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated view tree and fills a 14-slot array: the eleven bound views
     * whose tags are cleared below, plus the three id-only views from sViewsWithIds.
     */
    public ProvisioningConfigurationLoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProvisioningConfigurationLoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed LiveData slots, matching localFieldId 0 to 6 in
        // onFieldChange and updateLiveDataRegistration. Each cast must match the view type in the
        // layout, or it throws ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (pl.droidsonroids.gif.GifImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that let mapBindings locate each bound view, so every bound view's tag
        // is null once binding is set up.
        this.formMsgTextView.setTag(null);
        this.loginButton.setTag(null);
        this.loginEndpointImage.setTag(null);
        this.loginEndpointLabel.setTag(null);
        this.loginPasswordEditText.setTag(null);
        this.loginUserNameEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordMsgTextView.setTag(null);
        this.processingGif.setTag(null);
        this.processingTextView.setTag(null);
        this.userNameMsgTextView.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x200 so the first executeBindings pass fills every view and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x200 matches every mask tested in
                // executeBindings, so every block runs and any other pending bit is covered.
                mDirtyFlags = 0x200L;
        }
        // Schedules a later executeBindings pass rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. Any set bit, including 0x200 alone,
        // counts as a pending binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id and returns false for any other id, so a caller can tell the
        // variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException.
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.torvitec.ovassistant.feature.provisioning.configuration.login.ProvisioningConfigurationLoginViewModel) variable);
        }
        else if (BR.userViewModel == variableId) {
            setUserViewModel((com.torvitec.ovassistant.feature.provisioning.configuration.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.torvitec.ovassistant.feature.provisioning.configuration.login.ProvisioningConfigurationLoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // 0x80 is part of every data mask in executeBindings. A new view model, or null,
            // therefore forces all seven LiveData values to be read and registered again and
            // rebuilds the click listeners.
            mDirtyFlags |= 0x80L;
        }
        // Notifies anything observing this binding's own loginViewModel property.
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }
    @Override
    public void setUserViewModel(@Nullable com.torvitec.ovassistant.feature.provisioning.configuration.UserViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Slots 0 to 6 map,
        // in order, to bits 0x1 to 0x40: formMsg, username, isProcessing, usernameMsg, password,
        // passwordMsg, ovEndpoint. A true result schedules a rebind; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelFormMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelIsProcessing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLoginViewModelUsernameMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoginViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeLoginViewModelPasswordMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeLoginViewModelOvEndpoint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelFormMsg(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelFormMsg, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the slot dirty. Any other id returns
        // false and nothing is marked; each handler below keeps this rule for its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: the processing flag drives the enabled state of the inputs and the
     * visibility of the progress views.
     */
    private boolean onChangeLoginViewModelIsProcessing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelIsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelUsernameMsg(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelUsernameMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPasswordMsg(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPasswordMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelOvEndpoint(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelOvEndpoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A LiveData change that arrives during
        // this pass then sets a fresh bit and causes another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelFormMsgValue = null;
        java.lang.String loginViewModelUsernameValue = null;
        java.lang.Boolean loginViewModelIsProcessingValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValueViewVISIBLEViewGONE = 0;
        java.lang.String loginViewModelUsernameMsgValue = null;
        java.lang.String loginViewModelPasswordValue = null;
        java.lang.String loginViewModelPasswordMsgValue = null;
        android.view.View.OnClickListener loginViewModelOnLoginBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener loginViewModelOnOVEndpointClickAndroidViewViewOnClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValue1 = false;
        com.torvitec.ovassistant.feature.provisioning.configuration.login.ProvisioningConfigurationLoginViewModel loginViewModel = mLoginViewModel;
        java.lang.String loginViewModelOvEndpointValue = null;
        int loginViewModelFormMsgSizeIntJavaLangCharSequenceLengthAndroidViewViewVISIBLEViewGONE = 0;
        int loginViewModelUsernameMsgSizeIntJavaLangCharSequenceLengthAndroidViewViewVISIBLEViewGONE = 0;
        int loginViewModelPasswordMsgSizeIntJavaLangCharSequenceLengthAndroidViewViewVISIBLEViewGONE = 0;

        // 0x2ff covers the seven LiveData bits, the view-model bit 0x80 and the full-rebind bit
        // 0x200. Each block below tests its own bit together with 0x80 and 0x200. Example: if only
        // the password LiveData changed, dirtyFlags is 0x10, only the 0x290 block reads a value,
        // and only loginPasswordEditText gets new text.
        if ((dirtyFlags & 0x2ffL) != 0) {


            if ((dirtyFlags & 0x281L) != 0) {

                    // read loginViewModel.getFormMsg()
                    androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelFormMsg = null;
                    if (loginViewModel != null) {
                        loginViewModelFormMsg = loginViewModel.getFormMsg();
                    }
                    // Registers slot 0 on the current formMsg LiveData. When there is no view
                    // model this passes null, which drops any earlier registration, so a replaced
                    // view model is followed instead of the old one.
                    updateLiveDataRegistration(0, loginViewModelFormMsg);

                    if (loginViewModelFormMsg != null) {
                        // read loginViewModel.formMsg
                        loginViewModelFormMsgValue = loginViewModelFormMsg.getValue();
                    }
                    // read loginViewModel.formMsg.length > 0
                    boolean loginViewModelFormMsgSizeBoolean = ((loginViewModelFormMsgValue != null) ? loginViewModelFormMsgValue.length() : 0) > (0);

                if((dirtyFlags & 0x281L) != 0) {
                    if(loginViewModelFormMsgSizeBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read (loginViewModel.formMsg.length > 0) ? (View.VISIBLE) : (View.GONE)
                    loginViewModelFormMsgSizeIntJavaLangCharSequenceLengthAndroidViewViewVISIBLEViewGONE = ((loginViewModelFormMsgSizeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    // read loginViewModel.getUsername()
                    androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelUsername = null;
                    if (loginViewModel != null) {
                        loginViewModelUsername = loginViewModel.getUsername();
                    }
                    // Slot 1 is re-registered on every pass that reads it, for the same reason as
                    // slot 0.
                    updateLiveDataRegistration(1, loginViewModelUsername);

                    if (loginViewModelUsername != null) {
                        // read loginViewModel.username
                        loginViewModelUsernameValue = loginViewModelUsername.getValue();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    // read loginViewModel.getIsProcessing()
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginViewModelIsProcessing = null;
                    if (loginViewModel != null) {
                        loginViewModelIsProcessing = loginViewModel.getIsProcessing();
                    }
                    updateLiveDataRegistration(2, loginViewModelIsProcessing);

                    if (loginViewModelIsProcessing != null) {
                        // read loginViewModel.isProcessing
                        loginViewModelIsProcessingValue = loginViewModelIsProcessing.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.isProcessing)
                    androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValue = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelIsProcessingValue);

                if((dirtyFlags & 0x284L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.isProcessing) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.isProcessing))
                    androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValue1 = !androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValue;
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    // read loginViewModel.getUsernameMsg()
                    androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelUsernameMsg = null;
                    if (loginViewModel != null) {
                        loginViewModelUsernameMsg = loginViewModel.getUsernameMsg();
                    }
                    // Slot 3 observes the user name message, whose length decides the visibility
                    // of userNameMsgTextView in the same way as formMsg.
                    updateLiveDataRegistration(3, loginViewModelUsernameMsg);

                    if (loginViewModelUsernameMsg != null) {
                        // read loginViewModel.usernameMsg
                        loginViewModelUsernameMsgValue = loginViewModelUsernameMsg.getValue();
                    }
                    // read loginViewModel.usernameMsg.length > 0
                    boolean loginViewModelUsernameMsgSizeBoolean = ((loginViewModelUsernameMsgValue != null) ? loginViewModelUsernameMsgValue.length() : 0) > (0);

                if((dirtyFlags & 0x288L) != 0) {
                    if(loginViewModelUsernameMsgSizeBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (loginViewModel.usernameMsg.length > 0) ? (View.VISIBLE) : (View.GONE)
                    loginViewModelUsernameMsgSizeIntJavaLangCharSequenceLengthAndroidViewViewVISIBLEViewGONE = ((loginViewModelUsernameMsgSizeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    // read loginViewModel.getPassword()
                    androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPassword = null;
                    if (loginViewModel != null) {
                        loginViewModelPassword = loginViewModel.getPassword();
                    }
                    updateLiveDataRegistration(4, loginViewModelPassword);

                    if (loginViewModelPassword != null) {
                        // read loginViewModel.password
                        loginViewModelPasswordValue = loginViewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    // read loginViewModel.getPasswordMsg()
                    androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPasswordMsg = null;
                    if (loginViewModel != null) {
                        loginViewModelPasswordMsg = loginViewModel.getPasswordMsg();
                    }
                    // Slot 5 observes the password message. An empty or null message hides
                    // passwordMsgTextView.
                    updateLiveDataRegistration(5, loginViewModelPasswordMsg);

                    if (loginViewModelPasswordMsg != null) {
                        // read loginViewModel.passwordMsg
                        loginViewModelPasswordMsgValue = loginViewModelPasswordMsg.getValue();
                    }
                    // read loginViewModel.passwordMsg.length > 0
                    boolean loginViewModelPasswordMsgSizeBoolean = ((loginViewModelPasswordMsgValue != null) ? loginViewModelPasswordMsgValue.length() : 0) > (0);

                if((dirtyFlags & 0x2a0L) != 0) {
                    if(loginViewModelPasswordMsgSizeBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read (loginViewModel.passwordMsg.length > 0) ? (View.VISIBLE) : (View.GONE)
                    loginViewModelPasswordMsgSizeIntJavaLangCharSequenceLengthAndroidViewViewVISIBLEViewGONE = ((loginViewModelPasswordMsgSizeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x280 holds only the view-model and full-rebind bits, because the click targets
            // depend on the view model object alone, not on any LiveData value. When the view
            // model is null both locals stay null, and the views below get null listeners.
            if ((dirtyFlags & 0x280L) != 0) {

                if (loginViewModel != null) {
                    // read loginViewModel::onLoginBtnClick
                    loginViewModelOnLoginBtnClickAndroidViewViewOnClickListener = (((mLoginViewModelOnLoginBtnClickAndroidViewViewOnClickListener == null) ? (mLoginViewModelOnLoginBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginViewModelOnLoginBtnClickAndroidViewViewOnClickListener).setValue(loginViewModel));
                    // read loginViewModel::onOVEndpointClick
                    loginViewModelOnOVEndpointClickAndroidViewViewOnClickListener = (((mLoginViewModelOnOVEndpointClickAndroidViewViewOnClickListener == null) ? (mLoginViewModelOnOVEndpointClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginViewModelOnOVEndpointClickAndroidViewViewOnClickListener).setValue(loginViewModel));
                }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    // read loginViewModel.getOvEndpoint()
                    androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelOvEndpoint = null;
                    if (loginViewModel != null) {
                        loginViewModelOvEndpoint = loginViewModel.getOvEndpoint();
                    }
                    // Slot 6 observes the endpoint text shown in loginEndpointLabel.
                    updateLiveDataRegistration(6, loginViewModelOvEndpoint);

                    if (loginViewModelOvEndpoint != null) {
                        // read loginViewModel.ovEndpoint
                        loginViewModelOvEndpointValue = loginViewModelOvEndpoint.getValue();
                    }
            }
        }
        // Views are written only after every value has been computed. Each block uses the same
        // mask as its read above, so a view is touched only when its source or the view model
        // changed, or on a full rebind.
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formMsgTextView, loginViewModelFormMsgValue);
            this.formMsgTextView.setVisibility(loginViewModelFormMsgSizeIntJavaLangCharSequenceLengthAndroidViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // Each input gets the negated processing flag, so true for isProcessing means
            // setEnabled(false).
            this.loginButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValue1);
            this.loginEndpointImage.setEnabled(androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValue1);
            this.loginEndpointLabel.setEnabled(androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValue1);
            this.loginPasswordEditText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValue1);
            this.loginUserNameEditText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValue1);
            this.processingGif.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValueViewVISIBLEViewGONE);
            this.processingTextView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsProcessingValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // The endpoint image and its label share one listener, so a click on either one
            // reaches onOVEndpointClick.
            this.loginButton.setOnClickListener(loginViewModelOnLoginBtnClickAndroidViewViewOnClickListener);
            this.loginEndpointImage.setOnClickListener(loginViewModelOnOVEndpointClickAndroidViewViewOnClickListener);
            this.loginEndpointLabel.setOnClickListener(loginViewModelOnOVEndpointClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEndpointLabel, loginViewModelOvEndpointValue);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPasswordEditText, loginViewModelPasswordValue);
        }
        // Watchers are attached only on a full rebind, since the two listener fields are created
        // once and never replaced.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginUserNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginUserNameEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginUserNameEditText, loginViewModelUsernameValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordMsgTextView, loginViewModelPasswordMsgValue);
            this.passwordMsgTextView.setVisibility(loginViewModelPasswordMsgSizeIntJavaLangCharSequenceLengthAndroidViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameMsgTextView, loginViewModelUsernameMsgValue);
            this.userNameMsgTextView.setVisibility(loginViewModelUsernameMsgSizeIntJavaLangCharSequenceLengthAndroidViewViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torvitec.ovassistant.feature.provisioning.configuration.login.ProvisioningConfigurationLoginViewModel value;
        /**
         * Stores the target and returns this, or null when the target is null. The result can go
         * straight to setOnClickListener, which clears the handler in the null case.
         */
        public OnClickListenerImpl setValue(com.torvitec.ovassistant.feature.provisioning.configuration.login.ProvisioningConfigurationLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onLoginBtnClick. This instance is attached to a view
            // only after setValue was given a non-null view model.
            this.value.onLoginBtnClick(arg0); 
        }
    }
    /**
     * Same pattern as the login listener, forwarding clicks to onOVEndpointClick for both endpoint
     * views.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torvitec.ovassistant.feature.provisioning.configuration.login.ProvisioningConfigurationLoginViewModel value;
        public OnClickListenerImpl1 setValue(com.torvitec.ovassistant.feature.provisioning.configuration.login.ProvisioningConfigurationLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOVEndpointClick(arg0); 
        }
    }
}
