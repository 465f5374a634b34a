/*
 * Binds a device-provisioning screen layout to two view models, one holding device details and
 * connection state and one holding the configuration list, lock state and apply progress. Each
 * LiveData the layout reads is observed under a local slot id; when one changes, onFieldChange
 * sets that slot's bit in mDirtyFlags and a rebind is requested. executeBindings snapshots and
 * clears those bits, reads only the values whose bits are set, derives enabled and visibility
 * states from them, and writes only the affected views. Four small listener classes forward view
 * events to view model methods, and _internalCallbackOnClick serves the two radio buttons.
 */
package com.felhr.serialportexample.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.torvitec.ovassistant.data.ProvisioningConfigurationSpinnerDataObject;
import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel;
import com.felhr.serialportexample.BR;
import com.felhr.serialportexample.R;

import java.util.List;

public class ProvisioningConfigurationHomeFragmentBkBindingImpl extends ProvisioningConfigurationHomeFragmentBkBinding implements com.felhr.serialportexample.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression are found by id and placed at bindings slots
     * 16 to 24; bound views occupy slots 1 to 15 and the root slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logoImg, 16);
        sViewsWithIds.put(R.id.serialNumberLabel, 17);
        sViewsWithIds.put(R.id.modelLabel, 18);
        sViewsWithIds.put(R.id.macLabel, 19);
        sViewsWithIds.put(R.id.versionLabel, 20);
        sViewsWithIds.put(R.id.dirLabel, 21);
        sViewsWithIds.put(R.id.deviceConfigLabel, 22);
        sViewsWithIds.put(R.id.deviceInforDivider, 23);
        sViewsWithIds.put(R.id.lockSwitchDivider, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click listeners for the two radio buttons; both route into _internalCallbackOnClick with
     * source id 1 or 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listener stubs cached across passes so a rebind only swaps the target view model through
     * setValue instead of allocating a new listener.
     */
    private com.felhr.serialportexample.databinding.ProvisioningConfigurationHomeFragmentBkBindingImpl.OnClickListenerImpl mDeviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener;
    private com.felhr.serialportexample.databinding.ProvisioningConfigurationHomeFragmentBkBindingImpl.OnItemSelectedImpl mHomeViewModelOnConfigItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected;
    private com.felhr.serialportexample.databinding.ProvisioningConfigurationHomeFragmentBkBindingImpl.OnCheckedChangeListenerImpl mHomeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private com.felhr.serialportexample.databinding.ProvisioningConfigurationHomeFragmentBkBindingImpl.OnClickListenerImpl1 mHomeViewModelApplyConfigAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated root and fills a 25-entry array (root, 15 bound views, 9
     * id-only views) that the private constructor unpacks.
     */
    public ProvisioningConfigurationHomeFragmentBkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ProvisioningConfigurationHomeFragmentBkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 19 is the number of LiveData observer slots, matching local field ids 0 to 18
        // handled in onFieldChange.
        super(bindingComponent, root, 19
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Spinner) bindings[7]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (pl.droidsonroids.gif.GifImageView) bindings[9]
            , (android.widget.Switch) bindings[11]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            );
        // Tags were only used to locate bound views during mapBindings; clearing them frees each
        // view's tag for other code.
        this.applyBtn.setTag(null);
        this.applyProgressTextView.setTag(null);
        this.connectBtn.setTag(null);
        this.deviceConfigSpinner.setTag(null);
        this.deviceTypeLabel.setTag(null);
        this.dirTextView.setTag(null);
        this.loadingGif.setTag(null);
        this.lockSwitch.setTag(null);
        this.macTextView.setTag(null);
        // The root layout has no field in the base binding class, so it is held here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modelTextView.setTag(null);
        this.radioAccess.setTag(null);
        this.radioGroup.setTag(null);
        this.radioViewingRoom.setTag(null);
        this.serialNumberTextView.setTag(null);
        this.versionTextView.setTag(null);
        // Links this binding to the root view so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.felhr.serialportexample.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.felhr.serialportexample.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, views show only their layout defaults.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 21 because every apply-phase guard in executeBindings includes
     * 0x200000, so this one bit forces each value to be read and each view written.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including a view model or LiveData change not yet bound, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an unknown variable id so the caller can tell it was not accepted; a value
     * of the wrong type throws a ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.deviceViewModel == variableId) {
            setDeviceViewModel((com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel) variable);
        }
        else if (BR.homeViewModel == variableId) {
            setHomeViewModel((com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 19 (0x80000) is part of every guard that reads a device value, so replacing the view
     * model rereads all of them and moves the LiveData observers to the new object's fields.
     */
    @Override
    public void setDeviceViewModel(@Nullable com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel DeviceViewModel) {
        this.mDeviceViewModel = DeviceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.deviceViewModel);
        super.requestRebind();
    }
    /**
     * Bit 20 (0x100000) plays the same role for every home-view-model guard, including the one
     * that rebuilds the three home listeners.
     */
    @Override
    public void setHomeViewModel(@Nullable com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot a LiveData was registered under in executeBindings; an unknown slot
     * returns false, so no rebind is recorded.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceViewModelMacAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDeviceViewModelIsCentralSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDeviceViewModelNeedToReboot((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDeviceViewModelAllowToLockDevice((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeHomeViewModelIsLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDeviceViewModelRunDir((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeHomeViewModelSwitchType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeHomeViewModelSelectionIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeHomeViewModelIsNoConfigSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeDeviceViewModelReleaseNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeHomeViewModelIsConfigApplying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeDeviceViewModelModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeHomeViewModelIsConfigApplied((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeDeviceViewModelConnected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeHomeViewModelIsConfigAppliedSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeDeviceViewModelIs6860((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeHomeViewModelConfigs((androidx.lifecycle.MutableLiveData<java.util.List<com.torvitec.ovassistant.data.ProvisioningConfigurationSpinnerDataObject>>) object, fieldId);
            case 17 :
                return onChangeDeviceViewModelSerialNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeHomeViewModelIsAutoDetectedConfig((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << localFieldId, so slot 0 sets 0x1 and slot 18 sets 0x40000; only
     * fieldId 0, a whole-value change, is accepted.
     */
    private boolean onChangeDeviceViewModelMacAddress(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceViewModelMacAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelIsCentralSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeviceViewModelIsCentralSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches the radio enable mask 0x380404, the apply button mask 0x386504 and the lock
     * switch mask 0x3c310c.
     */
    private boolean onChangeDeviceViewModelNeedToReboot(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeviceViewModelNeedToReboot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelAllowToLockDevice(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeviceViewModelAllowToLockDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelRunDir(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceViewModelRunDir, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelSwitchType(androidx.lifecycle.MutableLiveData<java.lang.String> HomeViewModelSwitchType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 only feeds the spinner selection mask 0x300080.
     */
    private boolean onChangeHomeViewModelSelectionIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> HomeViewModelSelectionIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsNoConfigSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsNoConfigSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelReleaseNumber(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceViewModelReleaseNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds the progress views, the connect button's clickable state, the radio buttons
     * and the apply button.
     */
    private boolean onChangeHomeViewModelIsConfigApplying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsConfigApplying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelModel(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceViewModelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsConfigApplied(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsConfigApplied, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 feeds the connect button icon and both the apply button and lock switch enable
     * rules.
     */
    private boolean onChangeDeviceViewModelConnected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeviceViewModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsConfigAppliedSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsConfigAppliedSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 only feeds the visibility of the device type label and radio group through mask
     * 0x288002.
     */
    private boolean onChangeDeviceViewModelIs6860(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeviceViewModelIs6860, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelConfigs(androidx.lifecycle.MutableLiveData<java.util.List<com.torvitec.ovassistant.data.ProvisioningConfigurationSpinnerDataObject>> HomeViewModelConfigs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelSerialNumber(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceViewModelSerialNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsAutoDetectedConfig(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsAutoDetectedConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the lock so a change that arrives while views are
        // being written sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass works on one reference to each view model even if a setter replaces the field
        // while it runs.
        DeviceViewModel deviceViewModel = mDeviceViewModel;
        ProvisioningConfigurationHomeViewModel homeViewModel = mHomeViewModel;
        java.lang.String deviceViewModelMacAddressGetValue = null;
        java.lang.String deviceViewModelRunDirGetValue = null;
        java.lang.String deviceViewModelReleaseNumberGetValue = null;
        java.lang.String deviceViewModelModelGetValue = null;
        java.lang.String deviceViewModelSerialNumberGetValue = null;
        boolean deviceViewModelConnectedGetValueBoolean = false;
        boolean deviceViewModelIs6860GetValueBoolean = false;
        Drawable connectBtnAndroidDrawableConnected_grn_tConnectBtnAndroidDrawableDisconnected_48 = null;
        OnClickListenerImpl deviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener = null;

        // Union of the device-side masks below, so a change that touches only home values skips
        // this whole section.
        if ((dirtyFlags & 0x3eff2fL) != 0) {

            if ((dirtyFlags & 0x280001L) != 0) {
                    MutableLiveData<java.lang.String> deviceViewModelMacAddress = null;
                    if (deviceViewModel != null) {
                        // read deviceViewModel.macAddress
                        deviceViewModelMacAddress = deviceViewModel.getMacAddress();
                    }
                    // Moves slot 0's observer to the current LiveData, or drops it when the view
                    // model or field is null, so later changes arrive through onFieldChange.
                    updateLiveDataRegistration(0, deviceViewModelMacAddress);

                    if (deviceViewModelMacAddress != null) {
                        // read deviceViewModel.macAddress.getValue()
                        deviceViewModelMacAddressGetValue = deviceViewModelMacAddress.getValue();
                    }
            }
            // With a null device view model the stub's setValue returns null, so the connect
            // button ends up with no listener.
            if (((dirtyFlags & 0x380400L) != 0) && (deviceViewModel != null)) {
                    // read deviceViewModel::onBtnConnectClick
                    deviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener = (((mDeviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener == null) ? (mDeviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener = new com.felhr.serialportexample.databinding.ProvisioningConfigurationHomeFragmentBkBindingImpl.OnClickListenerImpl()) : mDeviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener).setValue(deviceViewModel));
            }
            if ((dirtyFlags & 0x280020L) != 0) {
                    MutableLiveData<java.lang.String> deviceViewModelRunDir = null;
                    if (deviceViewModel != null) {
                        // read deviceViewModel.runDir
                        deviceViewModelRunDir = deviceViewModel.getRunDir();
                    }
                    updateLiveDataRegistration(5, deviceViewModelRunDir);

                    if (deviceViewModelRunDir != null) {
                        // read deviceViewModel.runDir.getValue()
                        deviceViewModelRunDirGetValue = deviceViewModelRunDir.getValue();
                    }
            }
            if ((dirtyFlags & 0x280200L) != 0) {
                    MutableLiveData<java.lang.String> deviceViewModelReleaseNumber = null;
                    if (deviceViewModel != null) {
                        // read deviceViewModel.releaseNumber
                        deviceViewModelReleaseNumber = deviceViewModel.getReleaseNumber();
                    }
                    updateLiveDataRegistration(9, deviceViewModelReleaseNumber);

                    if (deviceViewModelReleaseNumber != null) {
                        // read deviceViewModel.releaseNumber.getValue()
                        deviceViewModelReleaseNumberGetValue = deviceViewModelReleaseNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x280800L) != 0) {
                    MutableLiveData<java.lang.String> deviceViewModelModel = null;
                    if (deviceViewModel != null) {
                        // read deviceViewModel.model
                        deviceViewModelModel = deviceViewModel.getModel();
                    }
                    updateLiveDataRegistration(11, deviceViewModelModel);

                    if (deviceViewModelModel != null) {
                        // read deviceViewModel.model.getValue()
                        deviceViewModelModelGetValue = deviceViewModelModel.getValue();
                    }
            }
            // Connection state is read whenever any enable rule that depends on it may have
            // changed, not only when the icon changes.
            if ((dirtyFlags & 0x3c750cL) != 0) {
                    MutableLiveData<java.lang.Boolean> deviceViewModelConnected = null;
                    if (deviceViewModel != null) {
                        // read deviceViewModel.connected
                        deviceViewModelConnected = deviceViewModel.getConnected();
                    }
                    updateLiveDataRegistration(13, deviceViewModelConnected);

                    // read deviceViewModel.connected.getValue() ? true : false
                    deviceViewModelConnectedGetValueBoolean = ViewDataBinding.safeUnbox(deviceViewModelConnected != null ? deviceViewModelConnected.getValue() : null);
                if((dirtyFlags & 0x282000L) != 0) {
                    if(deviceViewModelConnectedGetValueBoolean) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Bits above 21 are branch markers kept only in the local copy: bit 43
                // (0x80000000000) means connected is true, which later makes the needToReboot read
                // at the next stage necessary.
                if((dirtyFlags & 0x3c750cL) != 0) {
                    if(deviceViewModelConnectedGetValueBoolean) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x282000L) != 0) {
                    // read deviceViewModel.connected.getValue() ? @drawable/connected_grn_t : @drawable/disconnected_48
                    connectBtnAndroidDrawableConnected_grn_tConnectBtnAndroidDrawableDisconnected_48 = deviceViewModelConnectedGetValueBoolean ? getDrawableFromResource(connectBtn, R.drawable.connected_grn_t) : getDrawableFromResource(connectBtn, R.drawable.disconnected_48);
                }
            }
            if ((dirtyFlags & 0x288002L) != 0) {
                    MutableLiveData<java.lang.Boolean> deviceViewModelIs6860 = null;
                    if (deviceViewModel != null) {
                        // read deviceViewModel.is6860
                        deviceViewModelIs6860 = deviceViewModel.getIs6860();
                    }
                    updateLiveDataRegistration(15, deviceViewModelIs6860);

                    // read deviceViewModel.is6860.getValue() ? true : false
                    deviceViewModelIs6860GetValueBoolean = ViewDataBinding.safeUnbox(deviceViewModelIs6860 != null ? deviceViewModelIs6860.getValue() : null);
                // Bit 45 (0x200000000000) marks is6860 as true, the only case where
                // isCentralSwitch must be read for the label and radio group visibility.
                if((dirtyFlags & 0x288002L) != 0) {
                    if(deviceViewModelIs6860GetValueBoolean) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2a0000L) != 0) {
                    MutableLiveData<java.lang.String> deviceViewModelSerialNumber = null;
                    if (deviceViewModel != null) {
                        // read deviceViewModel.serialNumber
                        deviceViewModelSerialNumber = deviceViewModel.getSerialNumber();
                    }
                    updateLiveDataRegistration(17, deviceViewModelSerialNumber);

                    if (deviceViewModelSerialNumber != null) {
                        // read deviceViewModel.serialNumber.getValue()
                        deviceViewModelSerialNumberGetValue = deviceViewModelSerialNumber.getValue();
                    }
            }
        }

        // Locals default to false, null or 0 so that views whose guard is skipped are never
        // written, and guarded ones get a defined value when a read is skipped.
        boolean notHomeViewModelIsConfigApplying = false;
        java.lang.Boolean homeViewModelIsConfigApplyingGetValue = null;
        MutableLiveData<java.lang.Boolean> homeViewModelIsConfigApplying = null;
        int homeViewModelSelectionIndexGetValueInt = 0;
        // 0 equals View.VISIBLE, so while a configuration is being applied the progress text and
        // animation keep this default and are shown.
        int homeViewModelIsConfigApplyingViewVISIBLEViewGONE = 0;
        boolean notHomeViewModelIsConfigApplyingBoolean = false;
        OnCheckedChangeListenerImpl homeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnItemSelectedImpl homeViewModelOnConfigItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = null;
        OnClickListenerImpl1 homeViewModelApplyConfigAndroidViewViewOnClickListener = null;
        java.lang.String lockSwitchAndroidStringSwitchLockedLockSwitchAndroidStringSwitchUnlocked = null;
        boolean homeViewModelSwitchTypeEqualsRadioViewingRoomAndroidStringSwitchViewingRoom = false;
        boolean homeViewModelSwitchTypeEqualsRadioAccessAndroidStringSwitchAccess = false;
        List homeViewModelConfigsGetValue = null;
        boolean homeViewModelIsLockedGetValueBoolean = false;
        // Union of the home-side masks in this section; bits 12, 14 and 18 are absent because
        // those values are read later only on specific branches.
        if ((dirtyFlags & 0x3904d4L) != 0) {

            if ((dirtyFlags & 0x300010L) != 0) {
                    MutableLiveData<java.lang.Boolean> homeViewModelIsLocked = null;
                    if (homeViewModel != null) {
                        // read homeViewModel.isLocked
                        homeViewModelIsLocked = homeViewModel.getIsLocked();
                    }
                    updateLiveDataRegistration(4, homeViewModelIsLocked);

                    // read homeViewModel.isLocked.getValue() ? true : false
                    homeViewModelIsLockedGetValueBoolean = ViewDataBinding.safeUnbox(homeViewModelIsLocked != null ? homeViewModelIsLocked.getValue() : null);
                // Bits 35 and 34 record which side of the isLocked choice was taken.
                if((dirtyFlags & 0x300010L) != 0) {
                    if(homeViewModelIsLockedGetValueBoolean) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                    // read homeViewModel.isLocked.getValue() ? @string/switch_locked : @string/switch_unlocked
                    lockSwitchAndroidStringSwitchLockedLockSwitchAndroidStringSwitchUnlocked = ((homeViewModelIsLockedGetValueBoolean) ? lockSwitch.getResources().getString(R.string.switch_locked) : lockSwitch.getResources().getString(R.string.switch_unlocked));
            }
            // The three home listeners depend only on the view model object, so they are rebuilt
            // only on bits 20 or 21, not on value changes.
            if (((dirtyFlags & 0x300000L) != 0) && (homeViewModel != null)) {
                    // read homeViewModel::onLockSwitchChanged
                    homeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mHomeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mHomeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new com.felhr.serialportexample.databinding.ProvisioningConfigurationHomeFragmentBkBindingImpl.OnCheckedChangeListenerImpl()) : mHomeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(homeViewModel));
                    // read homeViewModel::onConfigItemSelected
                    homeViewModelOnConfigItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = (((mHomeViewModelOnConfigItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected == null) ? (mHomeViewModelOnConfigItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = new com.felhr.serialportexample.databinding.ProvisioningConfigurationHomeFragmentBkBindingImpl.OnItemSelectedImpl()) : mHomeViewModelOnConfigItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected).setValue(homeViewModel));
                    // read homeViewModel::applyConfig
                    homeViewModelApplyConfigAndroidViewViewOnClickListener = (((mHomeViewModelApplyConfigAndroidViewViewOnClickListener == null) ? (mHomeViewModelApplyConfigAndroidViewViewOnClickListener = new com.felhr.serialportexample.databinding.ProvisioningConfigurationHomeFragmentBkBindingImpl.OnClickListenerImpl1()) : mHomeViewModelApplyConfigAndroidViewViewOnClickListener).setValue(homeViewModel));
            }
            if ((dirtyFlags & 0x300040L) != 0) {
                    MutableLiveData<java.lang.String> homeViewModelSwitchType = null;
                    java.lang.String homeViewModelSwitchTypeGetValue = null;
                    if (homeViewModel != null) {
                        // read homeViewModel.switchType
                        homeViewModelSwitchType = homeViewModel.getSwitchType();
                    }
                    updateLiveDataRegistration(6, homeViewModelSwitchType);

                    if (homeViewModelSwitchType != null) {
                        // read homeViewModel.switchType.getValue()
                        homeViewModelSwitchTypeGetValue = homeViewModelSwitchType.getValue();
                    }

                    // When switchType is null both comparisons stay false and neither radio button
                    // is checked; otherwise it is compared with the same strings the radio clicks
                    // send.
                    if (homeViewModelSwitchTypeGetValue != null) {
                        // read homeViewModel.switchType.getValue().equals(@string/switch_viewing_room)
                        homeViewModelSwitchTypeEqualsRadioViewingRoomAndroidStringSwitchViewingRoom = homeViewModelSwitchTypeGetValue.equals(radioViewingRoom.getResources().getString(R.string.switch_viewing_room));
                        // read homeViewModel.switchType.getValue().equals(@string/switch_access)
                        homeViewModelSwitchTypeEqualsRadioAccessAndroidStringSwitchAccess = homeViewModelSwitchTypeGetValue.equals(radioAccess.getResources().getString(R.string.switch_access));
                    }
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                    MutableLiveData<java.lang.Integer> homeViewModelSelectionIndex = null;
                    if (homeViewModel != null) {
                        // read homeViewModel.selectionIndex
                        homeViewModelSelectionIndex = homeViewModel.getSelectionIndex();
                    }
                    updateLiveDataRegistration(7, homeViewModelSelectionIndex);

                    // read homeViewModel.selectionIndex.getValue()
                    homeViewModelSelectionIndexGetValueInt = ViewDataBinding.safeUnbox(homeViewModelSelectionIndex != null ? homeViewModelSelectionIndex.getValue() : null);
            }
            if ((dirtyFlags & 0x380404L) != 0) {
                    if (homeViewModel != null) {
                        // read homeViewModel.isConfigApplying
                        homeViewModelIsConfigApplying = homeViewModel.getIsConfigApplying();
                    }
                    updateLiveDataRegistration(10, homeViewModelIsConfigApplying);

                    if (homeViewModelIsConfigApplying != null) {
                        // read homeViewModel.isConfigApplying.getValue()
                        homeViewModelIsConfigApplyingGetValue = homeViewModelIsConfigApplying.getValue();
                    }

                    // Null counts as not applying.
                    boolean homeViewModelIsConfigApplyingGetValueBoolean = ViewDataBinding.safeUnbox(homeViewModelIsConfigApplyingGetValue);
                if((dirtyFlags & 0x300400L) != 0) {
                    if(homeViewModelIsConfigApplyingGetValueBoolean) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                    // read !homeViewModel.isConfigApplying.getValue()
                    notHomeViewModelIsConfigApplying = !homeViewModelIsConfigApplyingGetValueBoolean;
                // Bit 27 (0x8000000) records that no apply is running; only then does the radio
                // enable rule need needToReboot, read near the end.
                if((dirtyFlags & 0x380404L) != 0) {
                    if(notHomeViewModelIsConfigApplying) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Kept separately because the connect button's clickable state uses mask 0x380400,
                // which leaves out needToReboot's bit.
                if ((dirtyFlags & 0x380400L) != 0) {
                    notHomeViewModelIsConfigApplyingBoolean = notHomeViewModelIsConfigApplying;
                }
                if (((dirtyFlags & 0x300400L) != 0) && !homeViewModelIsConfigApplyingGetValueBoolean) {
                    // progress views are hidden while no configuration is being applied
                    homeViewModelIsConfigApplyingViewVISIBLEViewGONE = View.GONE;
                }
            }
            // Configuration list is read on bit 16 or a home view model change; its contents go
            // straight to the spinner.
            if ((dirtyFlags & 0x310000L) != 0) {
                    MutableLiveData<List<ProvisioningConfigurationSpinnerDataObject>> homeViewModelConfigs = null;
                    if (homeViewModel != null) {
                        // read homeViewModel.configs
                        homeViewModelConfigs = homeViewModel.getConfigs();
                    }
                    updateLiveDataRegistration(16, homeViewModelConfigs);

                    if (homeViewModelConfigs != null) {
                        // read homeViewModel.configs.getValue()
                        homeViewModelConfigsGetValue = homeViewModelConfigs.getValue();
                    }
            }
        }

        boolean notDeviceViewModelIsCentralSwitch = false;
        // isCentralSwitch is read only when is6860 is true, since otherwise the visibility is GONE
        // whatever its value.
        if ((dirtyFlags & 0x200000000000L) != 0) {
            MutableLiveData<java.lang.Boolean> deviceViewModelIsCentralSwitch = null;
            if (deviceViewModel != null) {
                // read deviceViewModel.isCentralSwitch
                deviceViewModelIsCentralSwitch = deviceViewModel.getIsCentralSwitch();
            }
            updateLiveDataRegistration(1, deviceViewModelIsCentralSwitch);

            // read !deviceViewModel.isCentralSwitch.getValue()
            notDeviceViewModelIsCentralSwitch = !ViewDataBinding.safeUnbox(deviceViewModelIsCentralSwitch != null ? deviceViewModelIsCentralSwitch.getValue() : null);
        }

        boolean notDeviceViewModelNeedToReboot = false;
        java.lang.Boolean deviceViewModelNeedToRebootGetValue = null;
        MutableLiveData<java.lang.Boolean> deviceViewModelNeedToReboot = null;
        // needToReboot is read here only when connected is true; for a disconnected device the
        // apply and lock rules are false anyway.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            if (deviceViewModel != null) {
                // read deviceViewModel.needToReboot
                deviceViewModelNeedToReboot = deviceViewModel.getNeedToReboot();
            }
            updateLiveDataRegistration(2, deviceViewModelNeedToReboot);

            if (deviceViewModelNeedToReboot != null) {
                // read deviceViewModel.needToReboot.getValue()
                deviceViewModelNeedToRebootGetValue = deviceViewModelNeedToReboot.getValue();
            }

            // read !deviceViewModel.needToReboot.getValue()
            notDeviceViewModelNeedToReboot = !ViewDataBinding.safeUnbox(deviceViewModelNeedToRebootGetValue);
        }

        boolean deviceViewModelConnectedNotDeviceViewModelNeedToRebootBooleanFalse = false;
        // Combines connected and no pending reboot; for example connected true with needToReboot
        // null gives true, since null unboxes to false.
        if ((dirtyFlags & 0x3c750cL) != 0) {

            // read deviceViewModel.connected.getValue() ? !deviceViewModel.needToReboot.getValue() : false
            deviceViewModelConnectedNotDeviceViewModelNeedToRebootBooleanFalse = deviceViewModelConnectedGetValueBoolean ? notDeviceViewModelNeedToReboot : false;
            // Bit 41 marks this condition true for the apply button path, which then needs
            // isConfigAppliedSuccess.
            if((dirtyFlags & 0x386504L) != 0) {
                if(deviceViewModelConnectedNotDeviceViewModelNeedToRebootBooleanFalse) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            // Bit 49 marks the same condition true for the lock switch path, which then needs
            // isNoConfigSelected and the other lock inputs.
            if((dirtyFlags & 0x3c310cL) != 0) {
                if(deviceViewModelConnectedNotDeviceViewModelNeedToRebootBooleanFalse) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
        }

        int deviceViewModelIs6860ViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x288002L) != 0) {

            // read deviceViewModel.is6860.getValue() ? !deviceViewModel.isCentralSwitch.getValue() : false
            boolean deviceViewModelIs6860NotDeviceViewModelIsCentralSwitchBooleanFalse = deviceViewModelIs6860GetValueBoolean ? notDeviceViewModelIsCentralSwitch : false;
            if(deviceViewModelIs6860NotDeviceViewModelIsCentralSwitchBooleanFalse) {
                    dirtyFlags |= 0x800000000000L;
            }
            else {
                    dirtyFlags |= 0x400000000000L;
            }

            deviceViewModelIs6860ViewVISIBLEViewGONE = deviceViewModelIs6860NotDeviceViewModelIsCentralSwitchBooleanFalse ? View.VISIBLE : View.GONE;
        }

        boolean homeViewModelIsNoConfigSelectedGetValueBoolean = false;
        MutableLiveData<java.lang.Boolean> homeViewModelIsNoConfigSelected = null;
        java.lang.Boolean homeViewModelIsNoConfigSelectedGetValue = null;
        boolean notHomeViewModelIsConfigAppliedSuccess = false;
        // Runs only if at least one of the two paths found the device connected with no reboot
        // pending.
        if ((dirtyFlags & 0x2020000000000L) != 0) {

            if ((dirtyFlags & 0x2000000000000L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.isNoConfigSelected
                        homeViewModelIsNoConfigSelected = homeViewModel.getIsNoConfigSelected();
                    }
                    updateLiveDataRegistration(8, homeViewModelIsNoConfigSelected);

                    if (homeViewModelIsNoConfigSelected != null) {
                        // read homeViewModel.isNoConfigSelected.getValue()
                        homeViewModelIsNoConfigSelectedGetValue = homeViewModelIsNoConfigSelected.getValue();
                    }

                    // Null counts as a configuration being selected.
                    homeViewModelIsNoConfigSelectedGetValueBoolean = ViewDataBinding.safeUnbox(homeViewModelIsNoConfigSelectedGetValue);
                // Bit 22 (0x400000) marks that a configuration is selected, the only case where
                // isAutoDetectedConfig must be read.
                if((dirtyFlags & 0x2000000000000L) != 0) {
                    if(homeViewModelIsNoConfigSelectedGetValueBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20000000000L) != 0) {

                    MutableLiveData<java.lang.Boolean> homeViewModelIsConfigAppliedSuccess = null;
                    if (homeViewModel != null) {
                        // read homeViewModel.isConfigAppliedSuccess
                        homeViewModelIsConfigAppliedSuccess = homeViewModel.getIsConfigAppliedSuccess();
                    }
                    updateLiveDataRegistration(14, homeViewModelIsConfigAppliedSuccess);

                    // read !homeViewModel.isConfigAppliedSuccess.getValue()
                    notHomeViewModelIsConfigAppliedSuccess = !ViewDataBinding.safeUnbox(homeViewModelIsConfigAppliedSuccess != null ? homeViewModelIsConfigAppliedSuccess.getValue() : null);
                if((dirtyFlags & 0x20000000000L) != 0) {
                    // Bit 33 (0x200000000) means not succeeded, so isConfigApplying is needed
                    // next.
                    if(notHomeViewModelIsConfigAppliedSuccess) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
        }
        // isConfigApplying is read again here because the earlier read is skipped when only
        // isConfigAppliedSuccess or connected changed; it falls back to the earlier LiveData and
        // value when the view model is null.
        if ((dirtyFlags & 0x200000000L) != 0) {

            MutableLiveData<java.lang.Boolean> homeViewModelIsConfigApplying1 = homeViewModel != null ? homeViewModel.getIsConfigApplying() : homeViewModelIsConfigApplying;
            // Re-registering slot 10 keeps its observer on the LiveData used in this pass.
            updateLiveDataRegistration(10, homeViewModelIsConfigApplying1);

            boolean homeViewModelIsConfigApplyingGetValueBoolean1 = ViewDataBinding.safeUnbox(homeViewModelIsConfigApplying1 != null ? homeViewModelIsConfigApplying1.getValue() : homeViewModelIsConfigApplyingGetValue);
            if((dirtyFlags & 0x300400L) != 0) {
                if(homeViewModelIsConfigApplyingGetValueBoolean1) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

            notHomeViewModelIsConfigApplying = !homeViewModelIsConfigApplyingGetValueBoolean1;
            if((dirtyFlags & 0x380404L) != 0) {
                if(notHomeViewModelIsConfigApplying) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }

        boolean notHomeViewModelIsConfigAppliedSuccessNotHomeViewModelIsConfigApplyingBooleanFalse = false;
        // Holds not succeeded and not applying; for example success false and applying false give
        // true, while applying true gives false.
        if ((dirtyFlags & 0x20000000000L) != 0) {

            // read !homeViewModel.isConfigAppliedSuccess.getValue() ? !homeViewModel.isConfigApplying.getValue() : false
            notHomeViewModelIsConfigAppliedSuccessNotHomeViewModelIsConfigApplyingBooleanFalse = notHomeViewModelIsConfigAppliedSuccess ? notHomeViewModelIsConfigApplying : false;
            // Bit 37 marks that result true, the only case where the apply rule still needs
            // isNoConfigSelected.
            if((dirtyFlags & 0x20000000000L) != 0) {
                if(notHomeViewModelIsConfigAppliedSuccessNotHomeViewModelIsConfigApplyingBooleanFalse) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // needToReboot is read again when no apply is running, because the read above happens only
        // for a connected device while the radio rule also needs it when disconnected.
        if ((dirtyFlags & 0x8000000L) != 0) {

            if (deviceViewModel != null) {
                // read deviceViewModel.needToReboot
                deviceViewModelNeedToReboot = deviceViewModel.getNeedToReboot();
            }
            updateLiveDataRegistration(2, deviceViewModelNeedToReboot);

            notDeviceViewModelNeedToReboot = !ViewDataBinding.safeUnbox(deviceViewModelNeedToReboot != null ? deviceViewModelNeedToReboot.getValue() : deviceViewModelNeedToRebootGetValue);
        }

        boolean notHomeViewModelIsNoConfigSelected = false;
        // isNoConfigSelected may not have been read above if the lock path did not run, so the
        // apply path reads it here, falling back to the earlier object and value.
        if ((dirtyFlags & 0x2000000000L) != 0) {

            MutableLiveData<java.lang.Boolean> homeViewModelIsNoConfigSelected1 = homeViewModel != null ? homeViewModel.getIsNoConfigSelected() : homeViewModelIsNoConfigSelected;
            updateLiveDataRegistration(8, homeViewModelIsNoConfigSelected1);

            homeViewModelIsNoConfigSelectedGetValueBoolean = ViewDataBinding.safeUnbox(homeViewModelIsNoConfigSelected1 != null ? homeViewModelIsNoConfigSelected1.getValue() : homeViewModelIsNoConfigSelectedGetValue);
            if((dirtyFlags & 0x2000000000000L) != 0) {
                if(homeViewModelIsNoConfigSelectedGetValueBoolean) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

            notHomeViewModelIsNoConfigSelected = !homeViewModelIsNoConfigSelectedGetValueBoolean;
        }

        boolean radioEnabled = false;
        if ((dirtyFlags & 0x380404L) != 0) {

            // read !homeViewModel.isConfigApplying.getValue() ? !deviceViewModel.needToReboot.getValue() : false
            radioEnabled = notHomeViewModelIsConfigApplying ? notDeviceViewModelNeedToReboot : false;
        }

        boolean applyBtnEnabled = false;
        if ((dirtyFlags & 0x386504L) != 0) {

            // apply is allowed when connected, no reboot pending, not yet applied, not applying and a config is selected
            applyBtnEnabled = deviceViewModelConnectedNotDeviceViewModelNeedToRebootBooleanFalse ? ((((dirtyFlags & 0x20000000000L) != 0) && notHomeViewModelIsConfigAppliedSuccessNotHomeViewModelIsConfigApplyingBooleanFalse) ? notHomeViewModelIsNoConfigSelected : false) : false;
        }

        boolean homeViewModelIsAutoDetectedConfigGetValueBoolean = false;
        // Auto-detection only matters when a configuration is selected; with none selected the
        // lock candidate is already true.
        if ((dirtyFlags & 0x400000L) != 0) {

            MutableLiveData<java.lang.Boolean> homeViewModelIsAutoDetectedConfig = null;
            if (homeViewModel != null) {
                // read homeViewModel.isAutoDetectedConfig
                homeViewModelIsAutoDetectedConfig = homeViewModel.getIsAutoDetectedConfig();
            }
            updateLiveDataRegistration(18, homeViewModelIsAutoDetectedConfig);

            homeViewModelIsAutoDetectedConfigGetValueBoolean = ViewDataBinding.safeUnbox(homeViewModelIsAutoDetectedConfig != null ? homeViewModelIsAutoDetectedConfig.getValue() : null);
        }
        // Computes noConfigSelected ? true : isAutoDetectedConfig; without bit 49 the lock path is
        // inactive and the value is reset to false.
        if ((dirtyFlags & 0x2000000000000L) != 0) {

            // read homeViewModel.isNoConfigSelected.getValue() ? true : homeViewModel.isAutoDetectedConfig.getValue()
            if (homeViewModelIsNoConfigSelectedGetValueBoolean) {
                    homeViewModelIsAutoDetectedConfigGetValueBoolean = true;
            }
            if((dirtyFlags & 0x2000000000000L) != 0) {
                if(homeViewModelIsAutoDetectedConfigGetValueBoolean) {
                        // Bit 30 (0x40000000) marks the result false, the only case where
                        // isConfigApplied must be read.
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        else {
            homeViewModelIsAutoDetectedConfigGetValueBoolean = false;
        }

        boolean homeViewModelIsConfigAppliedGetValueBoolean = false;
        if ((dirtyFlags & 0x40000000L) != 0) {

            MutableLiveData<java.lang.Boolean> homeViewModelIsConfigApplied = null;
            if (homeViewModel != null) {
                // read homeViewModel.isConfigApplied
                homeViewModelIsConfigApplied = homeViewModel.getIsConfigApplied();
            }
            updateLiveDataRegistration(12, homeViewModelIsConfigApplied);

            homeViewModelIsConfigAppliedGetValueBoolean = ViewDataBinding.safeUnbox(homeViewModelIsConfigApplied != null ? homeViewModelIsConfigApplied.getValue() : null);
        }
        // Yields (noConfigSelected or autoDetected) ? true : isConfigApplied, reset to false when
        // the lock path is inactive.
        if ((dirtyFlags & 0x2000000000000L) != 0) {

            if (homeViewModelIsAutoDetectedConfigGetValueBoolean) {
                    homeViewModelIsConfigAppliedGetValueBoolean = true;
            }
        }
        else {
            homeViewModelIsConfigAppliedGetValueBoolean = false;
        }
        if ((dirtyFlags & 0x3c310cL) != 0) {

            // A disconnected device or a pending reboot always disables the lock switch,
            // overriding the result above.
            if (!deviceViewModelConnectedNotDeviceViewModelNeedToRebootBooleanFalse) {
                    homeViewModelIsConfigAppliedGetValueBoolean = false;
            }
            if((dirtyFlags & 0x3c310cL) != 0) {
                // Bit 39 (0x8000000000) marks the lock candidate as true, the only case where
                // allowToLockDevice is read.
                if(homeViewModelIsConfigAppliedGetValueBoolean) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }
        else {
            homeViewModelIsConfigAppliedGetValueBoolean = false;
        }

        java.lang.Boolean deviceViewModelAllowToLockDeviceGetValue = null;
        if ((dirtyFlags & 0x8000000000L) != 0) {

            MutableLiveData<java.lang.Boolean> deviceViewModelAllowToLockDevice = null;
            if (deviceViewModel != null) {
                // read deviceViewModel.allowToLockDevice
                deviceViewModelAllowToLockDevice = deviceViewModel.getAllowToLockDevice();
            }
            updateLiveDataRegistration(3, deviceViewModelAllowToLockDevice);

            if (deviceViewModelAllowToLockDevice != null) {
                // read deviceViewModel.allowToLockDevice.getValue()
                deviceViewModelAllowToLockDeviceGetValue = deviceViewModelAllowToLockDevice.getValue();
            }
        }

        boolean lockSwitchEnabled = false;
        if ((dirtyFlags & 0x3c310cL) != 0) {
            // Example: connected, no reboot, isConfigApplied true and allowToLockDevice true give
            // an enabled switch; allowToLockDevice null unboxes to false and disables it.
            lockSwitchEnabled = homeViewModelIsConfigAppliedGetValueBoolean ? ViewDataBinding.safeUnbox(deviceViewModelAllowToLockDeviceGetValue) : false;
        }

        // Apply phase: each view is written under the same mask that computed its value, so views
        // whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x386504L) != 0) {
            this.applyBtn.setEnabled(applyBtnEnabled);
        }
        if ((dirtyFlags & 0x300000L) != 0) {
            this.applyBtn.setOnClickListener(homeViewModelApplyConfigAndroidViewViewOnClickListener);
            // Only the selected-item handler is attached; no nothing-selected or two-way listener
            // is set, so the view model receives selections as events.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.deviceConfigSpinner, homeViewModelOnConfigItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected, (AdapterViewBindingAdapter.OnNothingSelected)null, (InverseBindingListener)null);
            // The lock switch reports changes to the view model without two-way binding; its
            // checked state is pushed separately from isLocked.
            CompoundButtonBindingAdapter.setListeners(this.lockSwitch, homeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            this.applyProgressTextView.setVisibility(homeViewModelIsConfigApplyingViewVISIBLEViewGONE);
            this.loadingGif.setVisibility(homeViewModelIsConfigApplyingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x282000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.connectBtn, connectBtnAndroidDrawableConnected_grn_tConnectBtnAndroidDrawableDisconnected_48);
        }
        if ((dirtyFlags & 0x380400L) != 0) {
            // The third argument sets the connect button's clickable state, so it stops taking
            // clicks while a configuration is being applied.
            ViewBindingAdapter.setOnClick(this.connectBtn, deviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener, notHomeViewModelIsConfigApplyingBoolean);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            // The spinner's entries are replaced with the current list each time bit 16 or the
            // view model changes.
            AbsSpinnerBindingAdapter.setEntries(this.deviceConfigSpinner, homeViewModelConfigsGetValue);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            AdapterViewBindingAdapter.setSelection(this.deviceConfigSpinner, homeViewModelSelectionIndexGetValueInt);
        }
        // The label and the radio group share one visibility value, so both appear or disappear
        // together.
        if ((dirtyFlags & 0x288002L) != 0) {
            this.deviceTypeLabel.setVisibility(deviceViewModelIs6860ViewVISIBLEViewGONE);
            this.radioGroup.setVisibility(deviceViewModelIs6860ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x280020L) != 0) {
            TextViewBindingAdapter.setText(this.dirTextView, deviceViewModelRunDirGetValue);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            // Checked state and label come from the same isLocked value, so they cannot disagree
            // after a pass.
            CompoundButtonBindingAdapter.setChecked(this.lockSwitch, homeViewModelIsLockedGetValueBoolean);
            TextViewBindingAdapter.setText(this.lockSwitch, lockSwitchAndroidStringSwitchLockedLockSwitchAndroidStringSwitchUnlocked);
        }
        if ((dirtyFlags & 0x3c310cL) != 0) {
            this.lockSwitch.setEnabled(lockSwitchEnabled);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            TextViewBindingAdapter.setText(this.macTextView, deviceViewModelMacAddressGetValue);
        }
        if ((dirtyFlags & 0x280800L) != 0) {
            TextViewBindingAdapter.setText(this.modelTextView, deviceViewModelModelGetValue);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioAccess, homeViewModelSwitchTypeEqualsRadioAccessAndroidStringSwitchAccess);
            CompoundButtonBindingAdapter.setChecked(this.radioViewingRoom, homeViewModelSwitchTypeEqualsRadioViewingRoomAndroidStringSwitchViewingRoom);
        }
        // Both radio buttons share one enable rule: no apply running and no reboot pending.
        if ((dirtyFlags & 0x380404L) != 0) {
            this.radioAccess.setEnabled(radioEnabled);
            this.radioViewingRoom.setEnabled(radioEnabled);
        }
        // These listeners never change, so they are attached only on a full rebind; the view model
        // is looked up at click time instead.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.radioAccess.setOnClickListener(mCallback1);
            this.radioViewingRoom.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2a0000L) != 0) {
            TextViewBindingAdapter.setText(this.serialNumberTextView, deviceViewModelSerialNumberGetValue);
        }
        if ((dirtyFlags & 0x280200L) != 0) {
            TextViewBindingAdapter.setText(this.versionTextView, deviceViewModelReleaseNumberGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel value;
        /**
         * Returns null for a null view model so the view gets no listener; otherwise returns
         * itself, so onClick is only reachable with a non-null target.
         */
        public OnClickListenerImpl setValue(com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBtnConnectClick(arg0); 
        }
    }
    /**
     * Forwards the lock switch's view and new checked state to the home view model; installed only
     * when its target is non-null.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onLockSwitchChanged(arg0, arg1); 
        }
    }
    /**
     * Forwards spinner selections, including position and id, to the home view model's selection
     * handler.
     */
    public static class OnItemSelectedImpl implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel value;
        public OnItemSelectedImpl setValue(com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView arg0, android.view.View arg1, int arg2, long arg3) {
            this.value.onConfigItemSelected(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Forwards apply button clicks to the home view model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel value;
        public OnClickListenerImpl1 setValue(com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.applyConfig(arg0); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to mCallback1 and mCallback2; each click sends the same
        // string resource that the switchType comparison uses, so the clicked button becomes the
        // checked one once the view model updates switchType. With no home view model the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel homeViewModel = mHomeViewModel;
                if (homeViewModel != null) {
                    homeViewModel.onSwitchTypeClick(radioAccess.getResources().getString(R.string.switch_access));
                }
                break;
            }
            case 2: {
                com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel homeViewModel = mHomeViewModel;
                if (homeViewModel != null) {
                    homeViewModel.onSwitchTypeClick(radioViewingRoom.getResources().getString(R.string.switch_viewing_room));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceViewModel.macAddress
        flag 1 (0x2L): deviceViewModel.isCentralSwitch
        flag 2 (0x4L): deviceViewModel.needToReboot
        flag 3 (0x8L): deviceViewModel.allowToLockDevice
        flag 4 (0x10L): homeViewModel.isLocked
        flag 5 (0x20L): deviceViewModel.runDir
        flag 6 (0x40L): homeViewModel.switchType
        flag 7 (0x80L): homeViewModel.selectionIndex
        flag 8 (0x100L): homeViewModel.isNoConfigSelected
        flag 9 (0x200L): deviceViewModel.releaseNumber
        flag 10 (0x400L): homeViewModel.isConfigApplying
        flag 11 (0x800L): deviceViewModel.model
        flag 12 (0x1000L): homeViewModel.isConfigApplied
        flag 13 (0x2000L): deviceViewModel.connected
        flag 14 (0x4000L): homeViewModel.isConfigAppliedSuccess
        flag 15 (0x8000L): deviceViewModel.is6860
        flag 16 (0x10000L): homeViewModel.configs
        flag 17 (0x20000L): deviceViewModel.serialNumber
        flag 18 (0x40000L): homeViewModel.isAutoDetectedConfig
        flag 19 (0x80000L): deviceViewModel
        flag 20 (0x100000L): homeViewModel
        flag 21 (0x200000L): null
    flag mapping end*/
}
