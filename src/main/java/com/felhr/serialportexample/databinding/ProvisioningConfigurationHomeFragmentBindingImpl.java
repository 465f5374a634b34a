/*
 * Keeps the views of a device-provisioning screen in step with two view models: one supplies
 * device details, connection state and debug text, the other supplies the configuration list, the
 * lock state and the switch type. Each view-model setter, and each change to an observed LiveData,
 * ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits, re-reads only the LiveData whose bits are set, derives enabled, visible and text states,
 * and writes only the views whose inputs changed. User input goes the other way through small
 * listener wrappers and two numbered click callbacks that call view-model methods. All shared
 * state sits in mDirtyFlags, which is only read or written while holding the lock on this.
 */
package com.felhr.serialportexample.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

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
import com.felhr.serialportexample.generated.callback.OnClickListener;

import java.util.List;

/**
 * Binding for the provisioning home layout. It also implements OnClickListener.Listener, so the
 * radio buttons' callbacks, built with source ids 1 and 2, come back into _internalCallbackOnClick
 * on this object.
 */
public class ProvisioningConfigurationHomeFragmentBindingImpl extends ProvisioningConfigurationHomeFragmentBinding implements OnClickListener.Listener {

    /**
     * Null tells mapBindings that no included binding layouts need mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed at fixed indices 18 to 26 of
        // the bindings array. Indices 0 to 17 hold the views that carry binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logoImg, 18);
        sViewsWithIds.put(R.id.serialNumberLabel, 19);
        sViewsWithIds.put(R.id.modelLabel, 20);
        sViewsWithIds.put(R.id.macLabel, 21);
        sViewsWithIds.put(R.id.versionLabel, 22);
        sViewsWithIds.put(R.id.dirLabel, 23);
        sViewsWithIds.put(R.id.deviceConfigLabel, 24);
        sViewsWithIds.put(R.id.deviceInforDivider, 25);
        sViewsWithIds.put(R.id.lockSwitchDivider, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mDeviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener;
    /**
     * The listener wrappers are created lazily, on the first pass that has a non-null view model,
     * and are then kept and reused. Each pass only calls setValue to point them at the current
     * view model.
     */
    private OnCheckedChangeListenerImpl mHomeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnClickListenerImpl1 mHomeViewModelApplyConfigAndroidViewViewOnClickListener;
    private OnItemSelectedImpl mHomeViewModelOnConfigItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected;
    /**
     * These are fixed click callbacks for the two radio buttons. Their ids, 2 for viewing room and
     * 1 for access, are the sourceId values that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bits 0x1 to 0x80000 mark the 20 observed LiveData slots, 0x100000 the device view model,
     * 0x200000 the home view model, and 0x400000 a full rebind. The initial -1 never survives,
     * because the constructor ends with invalidateAll, which overwrites it.
     */
    private long mDirtyFlags = -1L;

    public ProvisioningConfigurationHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 27-element array. It uses binding tags
        // to place indices 0 to 17 and sViewsWithIds to place 18 to 26, and the private
        // constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ProvisioningConfigurationHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 is the number of LiveData observation slots, 0 to 19, that onFieldChange and
        // updateLiveDataRegistration use. The views that follow are handed to the superclass in
        // its parameter order, not in array-index order.
        super(bindingComponent, root, 20
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Spinner) bindings[7]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (pl.droidsonroids.gif.GifImageView) bindings[9]
            , (android.widget.Switch) bindings[11]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            );
        // mapBindings located these views through their binding tags. Clearing the tags afterwards
        // leaves the views' tag slots free for other uses.
        this.applyBtn.setTag(null);
        this.applyProgressTextView.setTag(null);
        this.connectBtn.setTag(null);
        this.deviceConfigSpinner.setTag(null);
        this.deviceTypeLabel.setTag(null);
        this.dirTextView.setTag(null);
        this.loadingGif.setTag(null);
        this.lockSwitch.setTag(null);
        this.macTextView.setTag(null);
        // The root ConstraintLayout at index 0 is kept here because the superclass has no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modelTextView.setTag(null);
        this.radioAccess.setTag(null);
        this.radioGroup.setTag(null);
        this.radioViewingRoom.setTag(null);
        this.serialNumberTextView.setTag(null);
        this.textView1.setTag(null);
        this.versionTextView.setTag(null);
        this.viaTextView.setTag(null);
        // Setting the root tag links this binding to the root view, so the library can later look
        // the binding up from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        // Both callbacks point back to this binding. The numeric id is the only thing that tells
        // the radio buttons apart when a click arrives.
        mCallback3 = new OnClickListener(this, 1);
        // The first pass must run with the full-rebind bit set, because that bit alone installs
        // the radio click listeners. It also makes every view receive its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed. 0x400000 is part of every mask that
                // guards a view write, so any bits that were pending are covered anyway.
                mDirtyFlags = 0x400000L;
        }
        // This asks the base class to schedule a pass of executeBindings rather than running one
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a LiveData change or invalidateAll, means a pass
            // has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set either view model by its BR id. Each branch casts to its type, so
        // passing an object of the wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (BR.deviceViewModel == variableId) {
            setDeviceViewModel((com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel) variable);
        }
        else if (BR.homeViewModel == variableId) {
            setHomeViewModel((com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel) variable);
        }
        else {
            // An unrecognised id leaves this binding untouched and returns false, so the caller
            // can tell that the variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeviceViewModel(@Nullable com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel DeviceViewModel) {
        // The view model is stored before the bit is set. The next pass reads the field and
        // re-registers every device LiveData against the new object; a null view model unregisters
        // them and blanks the device views.
        this.mDeviceViewModel = DeviceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // notifyPropertyChanged informs anyone observing this binding itself. requestRebind then
        // schedules the pass that updates the views.
        notifyPropertyChanged(BR.deviceViewModel);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(@Nullable com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel HomeViewModel) {
        // Mirrors setDeviceViewModel, but the bit is 0x200000, so only the blocks that depend on
        // the home view model run.
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration. Each case maps one slot to the handler that sets that slot's
        // dirty bit, which is 1 shifted left by the slot number. For example, slot 14, connected,
        // sets 0x4000.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceViewModelMacAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDeviceViewModelIsCentralSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDeviceViewModelDebugText((androidx.lifecycle.MutableLiveData<java.lang.StringBuilder>) object, fieldId);
            case 3 :
                return onChangeDeviceViewModelNeedToReboot((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDeviceViewModelAllowToLockDevice((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeHomeViewModelIsLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeDeviceViewModelRunDir((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeHomeViewModelSwitchType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeHomeViewModelSelectionIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeHomeViewModelIsNoConfigSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeDeviceViewModelReleaseNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeHomeViewModelIsConfigApplying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeDeviceViewModelModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeHomeViewModelIsConfigApplied((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeDeviceViewModelConnected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeHomeViewModelIsConfigAppliedSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeDeviceViewModelIs6860((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeHomeViewModelConfigs((androidx.lifecycle.MutableLiveData<java.util.List<com.torvitec.ovassistant.data.ProvisioningConfigurationSpinnerDataObject>>) object, fieldId);
            case 18 :
                return onChangeDeviceViewModelSerialNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeHomeViewModelIsAutoDetectedConfig((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // A slot outside 0 to 19 is not observed by this binding, so it reports no change and
        // triggers no rebind.
        return false;
    }
    private boolean onChangeDeviceViewModelMacAddress(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceViewModelMacAddress, int fieldId) {
        // fieldId 0 is the whole-object change that a LiveData observer reports. Only then is the
        // bit set and true returned, which lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 belongs to macAddress. The write mask 0x500001 pairs it with the
                    // device view model bit and the full-rebind bit.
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
    private boolean onChangeDeviceViewModelDebugText(androidx.lifecycle.MutableLiveData<java.lang.StringBuilder> DeviceViewModelDebugText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelNeedToReboot(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeviceViewModelNeedToReboot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelAllowToLockDevice(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeviceViewModelAllowToLockDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 drives the lock switch's checked state and its text, through the
                    // masks 0x600020.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelRunDir(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceViewModelRunDir, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelSwitchType(androidx.lifecycle.MutableLiveData<java.lang.String> HomeViewModelSwitchType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 drives both radio buttons' checked state through the mask 0x600080.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelSelectionIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> HomeViewModelSelectionIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsNoConfigSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsNoConfigSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelReleaseNumber(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceViewModelReleaseNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsConfigApplying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsConfigApplying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x800 belongs to isConfigApplying. It feeds the progress visibility, the
                    // connect button's clickability, the radio enablement and the apply button,
                    // which is why several masks include it.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelModel(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceViewModelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsConfigApplied(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsConfigApplied, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelConnected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeviceViewModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4000 belongs to connected. It feeds the connect icon, the connection
                    // text, the apply button and the lock switch.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsConfigAppliedSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsConfigAppliedSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelIs6860(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeviceViewModelIs6860, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelConfigs(androidx.lifecycle.MutableLiveData<java.util.List<com.torvitec.ovassistant.data.ProvisioningConfigurationSpinnerDataObject>> HomeViewModelConfigs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelSerialNumber(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceViewModelSerialNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsAutoDetectedConfig(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsAutoDetectedConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost. Bits above
        // 0x400000 are added only to this local copy, as records of which side a condition took.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so a setter running part-way through the pass
        // cannot mix two view models in one set of results.
        DeviceViewModel deviceViewModel = mDeviceViewModel;
        ProvisioningConfigurationHomeViewModel homeViewModel = mHomeViewModel;

        OnClickListenerImpl deviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener = null;
        boolean deviceViewModelConnectedGetValue = false;
        Drawable deviceViewModelConnectedConnectBtnDrawable = null;
        boolean deviceViewModelIs6860GetValue = false;
        String deviceViewModelMacAddressGetValue = null;
        StringBuilder deviceViewModelDebugTextGetValue = null;
        String deviceViewModelRunDirGetValue = null;
        String deviceViewModelReleaseNumberGetValue = null;
        String deviceViewModelModelGetValue = null;
        String deviceViewModelSerialNumberGetValue = null;

        // 0x7dfe5f is the union of every mask used for device-side reads in this block, so the
        // whole block is skipped when only home-view-model bits are dirty.
        if ((dirtyFlags & 0x7dfe5fL) != 0) {
            // For example, a change to macAddress sets 0x1, and 0x1 & 0x500001 is non-zero, so the
            // MAC text is re-read. A change to serialNumber only, 0x40000, skips this step.
            if ((dirtyFlags & 0x500001L) != 0) {
                MutableLiveData<String> deviceViewModelMacAddress = null;
                if (deviceViewModel != null) {
                    // read deviceViewModel.macAddress
                    deviceViewModelMacAddress = deviceViewModel.getMacAddress();
                }
                // Re-registering on each pass keeps slot 0 observing whichever LiveData the
                // current view model returns. Passing null, when there is no view model, drops the
                // observation.
                updateLiveDataRegistration(0, deviceViewModelMacAddress);
                if (deviceViewModelMacAddress != null) {
                    // read deviceViewModel.macAddress.getValue()
                    deviceViewModelMacAddressGetValue = deviceViewModelMacAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x500004L) != 0) {
                MutableLiveData<StringBuilder> deviceViewModelDebugText = null;
                if (deviceViewModel != null) {
                    // read deviceViewModel.debugText
                    deviceViewModelDebugText = deviceViewModel.getDebugText();
                }
                updateLiveDataRegistration(2, deviceViewModelDebugText);
                if (deviceViewModelDebugText != null) {
                    // read deviceViewModel.debugText.getValue()
                    deviceViewModelDebugTextGetValue = deviceViewModelDebugText.getValue();
                }
            }
            // The connect listener is built only when a view model exists. If there is none, the
            // local stays null and the button is given no listener.
            if ((dirtyFlags & 0x700800L) != 0 && deviceViewModel != null) {
                if (mDeviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener == null) {
                    mDeviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the wrapper itself when given a non-null view model, which this
                // branch guarantees.
                deviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener = mDeviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener.setValue(deviceViewModel);
            }
            if ((dirtyFlags & 0x500040L) != 0) {
                MutableLiveData<String> deviceViewModelRunDir = null;
                if (deviceViewModel != null) {
                    // read deviceViewModel.runDir
                    deviceViewModelRunDir = deviceViewModel.getRunDir();
                }
                updateLiveDataRegistration(6, deviceViewModelRunDir);
                if (deviceViewModelRunDir != null) {
                    // read deviceViewModel.runDir.getValue()
                    deviceViewModelRunDirGetValue = deviceViewModelRunDir.getValue();
                }
            }
            if ((dirtyFlags & 0x500400L) != 0) {
                MutableLiveData<String> deviceViewModelReleaseNumber = null;
                if (deviceViewModel != null) {
                    // read deviceViewModel.releaseNumber
                    deviceViewModelReleaseNumber = deviceViewModel.getReleaseNumber();
                }
                updateLiveDataRegistration(10, deviceViewModelReleaseNumber);
                if (deviceViewModelReleaseNumber != null) {
                    // read deviceViewModel.releaseNumber.getValue()
                    deviceViewModelReleaseNumberGetValue = deviceViewModelReleaseNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x501000L) != 0) {
                MutableLiveData<String> deviceViewModelModel = null;
                if (deviceViewModel != null) {
                    // read deviceViewModel.model
                    deviceViewModelModel = deviceViewModel.getModel();
                }
                updateLiveDataRegistration(12, deviceViewModelModel);
                if (deviceViewModelModel != null) {
                    // read deviceViewModel.model.getValue()
                    deviceViewModelModelGetValue = deviceViewModelModel.getValue();
                }
            }
            // 0x78ea18 gathers every input of the connection-dependent results: the connect icon
            // and text, the apply button and the lock switch. connected is read whenever any of
            // them may change, because all of them start from it.
            if ((dirtyFlags & 0x78ea18L) != 0) {
                MutableLiveData<Boolean> deviceViewModelConnected = null;
                if (deviceViewModel != null) {
                    // read deviceViewModel.connected
                    deviceViewModelConnected = deviceViewModel.getConnected();
                }
                updateLiveDataRegistration(14, deviceViewModelConnected);
                // read androidx.databinding.ViewDataBinding.safeUnbox(deviceViewModel.connected.getValue())
                deviceViewModelConnectedGetValue = ViewDataBinding.safeUnbox(deviceViewModelConnected != null ? deviceViewModelConnected.getValue() : null);
                if ((dirtyFlags & 0x504000L) != 0) {
                    if (deviceViewModelConnectedGetValue) {
                            dirtyFlags |= 0x400000000L;
                            // This bit, set only when connected, later gates the read of
                            // connectionType and the choice of cable text.
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x78ea18L) != 0) {
                    if (deviceViewModelConnectedGetValue) {
                            // This bit, set only when connected, gates the needToReboot read
                            // further down. While disconnected, the reboot flag cannot change the
                            // connection-dependent results.
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                if ((dirtyFlags & 0x504000L) != 0) {
                    // The icon is chosen by connected alone, from the drawables connected_grn_t
                    // and disconnected_48.
                    deviceViewModelConnectedConnectBtnDrawable = (deviceViewModelConnectedGetValue) ?
                            getDrawableFromResource(connectBtn, R.drawable.connected_grn_t)
                            :
                            getDrawableFromResource(connectBtn, R.drawable.disconnected_48);
                }
            }
            if ((dirtyFlags & 0x510002L) != 0) {
                MutableLiveData<Boolean> deviceViewModelIs6860 = null;
                if (deviceViewModel != null) {
                    // read deviceViewModel.is6860
                    deviceViewModelIs6860 = deviceViewModel.getIs6860();
                }
                updateLiveDataRegistration(16, deviceViewModelIs6860);
                // read androidx.databinding.ViewDataBinding.safeUnbox(deviceViewModel.is6860.getValue())
                deviceViewModelIs6860GetValue = ViewDataBinding.safeUnbox(deviceViewModelIs6860 != null ? deviceViewModelIs6860.getValue() : null);
                // 0x10000000000000 is set only when is6860 is true. It gates the isCentralSwitch
                // read, so that LiveData is observed only when it can affect the radio group.
                if ((dirtyFlags & 0x510002L) != 0) {
                    if (deviceViewModelIs6860GetValue) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x540000L) != 0) {
                MutableLiveData<String> deviceViewModelSerialNumber = null;
                if (deviceViewModel != null) {
                    // read deviceViewModel.serialNumber
                    deviceViewModelSerialNumber = deviceViewModel.getSerialNumber();
                }
                updateLiveDataRegistration(18, deviceViewModelSerialNumber);
                if (deviceViewModelSerialNumber != null) {
                    // read deviceViewModel.serialNumber.getValue()
                    deviceViewModelSerialNumberGetValue = deviceViewModelSerialNumber.getValue();
                }
            }
        }

        // These defaults are what the views receive when the home view model is null: no
        // listeners, unchecked radios, a null spinner list, selection 0, and the unlocked text is
        // not set until isLocked is read.
        boolean notConfigApplying = false;
        Boolean homeViewModelIsConfigApplyingGetValue = null;
        MutableLiveData<Boolean> homeViewModelIsConfigApplying = null;
        int configApplyingVisibility = 0;
        boolean connectBtnClickable = false;
        OnCheckedChangeListenerImpl homeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnItemSelectedImpl homeViewModelOnConfigItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = null;
        OnClickListenerImpl1 homeViewModelApplyConfigAndroidViewViewOnClickListener = null;
        String lockSwitchText = null;
        boolean switchTypeIsViewingRoom = false;
        boolean switchTypeIsAccess = false;
        List<ProvisioningConfigurationSpinnerDataObject> homeViewModelConfigsGetValue = null;
        boolean homeViewModelIsLockedGetValue = false;
        int homeViewModelSelectionIndexGetValue = 0;

        // 0x7209a8 is the union of the home-side read masks. A pass caused only by device LiveData
        // skips this block and leaves the locals at their defaults, and the writes further down
        // that use them are guarded by masks that were not dirty.
        if ((dirtyFlags & 0x7209a8L) != 0) {
            if ((dirtyFlags & 0x600020L) != 0) {
                MutableLiveData<Boolean> homeViewModelIsLocked = null;
                if (homeViewModel != null) {
                    // read homeViewModel.isLocked
                    homeViewModelIsLocked = homeViewModel.getIsLocked();
                }
                updateLiveDataRegistration(5, homeViewModelIsLocked);
                // read androidx.databinding.ViewDataBinding.safeUnbox(homeViewModel.isLocked.getValue())
                homeViewModelIsLockedGetValue = ViewDataBinding.safeUnbox(homeViewModelIsLocked != null ? homeViewModelIsLocked.getValue() : null);
                // A null isLocked unboxes to false, so the switch shows unchecked with the
                // switch_unlocked text.
                if ((dirtyFlags & 0x600020L) != 0) {
                    if (homeViewModelIsLockedGetValue) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                // read homeViewModelIsLockedGetValue ? @string/switch_locked : @string/switch_unlocked
                lockSwitchText = ((homeViewModelIsLockedGetValue) ? (lockSwitch.getResources().getString(R.string.switch_locked)) : (lockSwitch.getResources().getString(R.string.switch_unlocked)));
            }
            // The three home listeners are refreshed only when the home view model or the
            // full-rebind bit is dirty. A null view model leaves all three locals null, which
            // removes the listeners from the views.
            if ((dirtyFlags & 0x600000L) != 0 && homeViewModel != null) {
                if (mHomeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                    mHomeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                }
                homeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = mHomeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(homeViewModel);

                if (mHomeViewModelOnConfigItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected == null) {
                    mHomeViewModelOnConfigItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = new OnItemSelectedImpl();
                }
                homeViewModelOnConfigItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = mHomeViewModelOnConfigItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected.setValue(homeViewModel);

                if (mHomeViewModelApplyConfigAndroidViewViewOnClickListener == null) {
                    mHomeViewModelApplyConfigAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                homeViewModelApplyConfigAndroidViewViewOnClickListener = mHomeViewModelApplyConfigAndroidViewViewOnClickListener.setValue(homeViewModel);
            }
            if ((dirtyFlags & 0x600080L) != 0) {
                MutableLiveData<String> homeViewModelSwitchType = null;
                if (homeViewModel != null) {
                    // read homeViewModel.switchType
                    homeViewModelSwitchType = homeViewModel.getSwitchType();
                }
                updateLiveDataRegistration(7, homeViewModelSwitchType);
                String homeViewModelSwitchTypeGetValue = null;
                if (homeViewModelSwitchType != null) {
                    // read homeViewModel.switchType.getValue()
                    homeViewModelSwitchTypeGetValue = homeViewModelSwitchType.getValue();
                }
                // A null switchType leaves both radio flags false, so neither radio button is
                // checked. The comparison strings come from the same resources that the click
                // callbacks pass back.
                if (homeViewModelSwitchTypeGetValue != null) {
                    // read homeViewModel.switchType.getValue().equals(@string/switch_viewing_room)
                    switchTypeIsViewingRoom = homeViewModelSwitchTypeGetValue.equals(radioViewingRoom.getResources().getString(R.string.switch_viewing_room));
                    // read homeViewModel.switchType.getValue().equals(@string/switch_access)
                    switchTypeIsAccess = homeViewModelSwitchTypeGetValue.equals(radioAccess.getResources().getString(R.string.switch_access));
                }
            }
            if ((dirtyFlags & 0x600100L) != 0) {
                MutableLiveData<Integer> homeViewModelSelectionIndex = null;
                if (homeViewModel != null) {
                    // read homeViewModel.selectionIndex
                    homeViewModelSelectionIndex = homeViewModel.getSelectionIndex();
                }
                updateLiveDataRegistration(8, homeViewModelSelectionIndex);
                // A null selectionIndex unboxes to 0, so the spinner selects its first entry.
                homeViewModelSelectionIndexGetValue = ViewDataBinding.safeUnbox(homeViewModelSelectionIndex != null ? homeViewModelSelectionIndex.getValue() : null);
            }
            // 0x700808 covers the radio enablement, which also depends on needToReboot, bit 0x8.
            // That is why the device view model bit 0x100000 is in this home-side mask.
            if ((dirtyFlags & 0x700808L) != 0) {
                if (homeViewModel != null) {
                    // read homeViewModel.isConfigApplying
                    homeViewModelIsConfigApplying = homeViewModel.getIsConfigApplying();
                }
                updateLiveDataRegistration(11, homeViewModelIsConfigApplying);
                if (homeViewModelIsConfigApplying != null) {
                    // read homeViewModel.isConfigApplying.getValue()
                    homeViewModelIsConfigApplyingGetValue = homeViewModelIsConfigApplying.getValue();
                }
                boolean configApplying = ViewDataBinding.safeUnbox(homeViewModelIsConfigApplyingGetValue);
                if ((dirtyFlags & 0x600800L) != 0) {
                    if (configApplying) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // notConfigApplying is used twice: connectBtnClickable takes it directly, and
                // radioEnabled combines it with noNeedToReboot.
                notConfigApplying = !configApplying;
                if ((dirtyFlags & 0x700808L) != 0) {
                    if (notConfigApplying) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x700800L) != 0) {
                    // The connect button stops responding to clicks while a configuration is being
                    // applied.
                    connectBtnClickable = notConfigApplying;
                }
                if ((dirtyFlags & 0x600800L) != 0) {
                    // The progress text and the loading animation share one visibility: VISIBLE
                    // while applying, and GONE so that they take no space otherwise.
                    configApplyingVisibility = (configApplying) ? (View.VISIBLE) : (View.GONE);
                }
            }
            if ((dirtyFlags & 0x620000L) != 0) {
                MutableLiveData<List<ProvisioningConfigurationSpinnerDataObject>> homeViewModelConfigs = null;
                if (homeViewModel != null) {
                    // read homeViewModel.configs
                    homeViewModelConfigs = homeViewModel.getConfigs();
                }
                // The list is handed to the spinner as is, so a null list leaves the spinner with
                // no entries.
                updateLiveDataRegistration(17, homeViewModelConfigs);
                if (homeViewModelConfigs != null) {
                    // read homeViewModel.configs.getValue()
                    homeViewModelConfigsGetValue = homeViewModelConfigs.getValue();
                }
            }
        }

        boolean notCentralSwitch = false;
        MutableLiveData<Boolean> deviceViewModelNeedToReboot = null;
        boolean noNeedToReboot = false;
        Boolean deviceViewModelNeedToRebootGetValue = null;
        int connectionType = 0;
        boolean connectedViaCable = false;

        // The three gates come from earlier branch records: is6860 true (0x10000000000000),
        // connected true (0x4000000000000) and connected true (0x100000000000). Nothing in this
        // block runs for a disconnected, non-6860 device.
        if ((dirtyFlags & 0x14100000000000L) != 0) {
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                MutableLiveData<Boolean> deviceViewModelIsCentralSwitch = null;
                if (deviceViewModel != null) {
                    // read deviceViewModel.isCentralSwitch
                    deviceViewModelIsCentralSwitch = deviceViewModel.getIsCentralSwitch();
                }
                updateLiveDataRegistration(1, deviceViewModelIsCentralSwitch);
                // A null isCentralSwitch counts as false, so notCentralSwitch becomes true and the
                // radio group is shown.
                notCentralSwitch = !ViewDataBinding.safeUnbox(deviceViewModelIsCentralSwitch != null ? deviceViewModelIsCentralSwitch.getValue() : null);
            }
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                if (deviceViewModel != null) {
                    // read deviceViewModel.needToReboot
                    deviceViewModelNeedToReboot = deviceViewModel.getNeedToReboot();
                }
                updateLiveDataRegistration(3, deviceViewModelNeedToReboot);
                if (deviceViewModelNeedToReboot != null) {
                    // read deviceViewModel.needToReboot.getValue()
                    deviceViewModelNeedToRebootGetValue = deviceViewModelNeedToReboot.getValue();
                }
                // While connected, a null needToReboot counts as no reboot needed.
                noNeedToReboot = !ViewDataBinding.safeUnbox(deviceViewModelNeedToRebootGetValue);
            }
            // connectionType is a plain int read and is not observed. A change to it alone does
            // not rebind; it is picked up on the next pass in which connected or the device view
            // model is dirty.
            if ((dirtyFlags & 0x100000000000L) != 0) {
                if (deviceViewModel != null) {
                    // read deviceViewModel.connectionType
                    connectionType = deviceViewModel.getConnectionType();
                }
                // Type 1 selects the cable text. Any other value records 0x8000000, which leads to
                // the Bluetooth Classic check.
                connectedViaCable = connectionType == 1;
                if ((dirtyFlags & 0x100000000000L) != 0) {
                    if (connectedViaCable) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
        }

        boolean connectedAndNoNeedToReboot = false;
        if ((dirtyFlags & 0x78ea18L) != 0) {
            // This is a short-circuit: when disconnected the result is false without consulting
            // noNeedToReboot, whose read was skipped.
            connectedAndNoNeedToReboot = (deviceViewModelConnectedGetValue) ? (noNeedToReboot) : (false);
            if ((dirtyFlags & 0x70ca08L) != 0) {
                if (connectedAndNoNeedToReboot) {
                        // Set only when connected with no reboot pending. This bit gates the
                        // isConfigAppliedSuccess read and is tested again in the apply-button
                        // expression.
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
            if ((dirtyFlags & 0x786218L) != 0) {
                if (connectedAndNoNeedToReboot) {
                        // Set only when connected with no reboot pending. This bit gates the
                        // isNoConfigSelected read that the lock switch needs.
                        dirtyFlags |= 0x100000000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000000L;
                }
            }
        }

        // the switch type choice is only shown for a 6860 that is not a central switch
        int radioGroupVisibility = 0;
        if ((dirtyFlags & 0x510002L) != 0) {
            if (!deviceViewModelIs6860GetValue) {
                // isCentralSwitch is not read when is6860 is false, so the flag is cleared here to
                // keep the group hidden.
                notCentralSwitch = false;
            }
            if (notCentralSwitch) {
                    dirtyFlags |= 0x40000000000000L;
            }
            else {
                    dirtyFlags |= 0x20000000000000L;
            }
            // The same value is written to deviceTypeLabel and radioGroup, so the label hides
            // together with the radios. For example, is6860 true and isCentralSwitch false gives
            // VISIBLE.
            radioGroupVisibility = (notCentralSwitch) ? (View.VISIBLE) : (View.GONE);
        }

        boolean homeViewModelIsNoConfigSelectedGetValue = false;
        MutableLiveData<Boolean> homeViewModelIsNoConfigSelected = null;
        Boolean homeViewModelIsNoConfigSelectedValue = null;
        boolean notConfigAppliedSuccess = false;
        if ((dirtyFlags & 0x101000000000000L) != 0) {
            if ((dirtyFlags & 0x100000000000000L) != 0) {
                if (homeViewModel != null) {
                    // read homeViewModel.isNoConfigSelected
                    homeViewModelIsNoConfigSelected = homeViewModel.getIsNoConfigSelected();
                }
                updateLiveDataRegistration(9, homeViewModelIsNoConfigSelected);
                if (homeViewModelIsNoConfigSelected != null) {
                    // read homeViewModel.isNoConfigSelected.getValue()
                    homeViewModelIsNoConfigSelectedValue = homeViewModelIsNoConfigSelected.getValue();
                }
                homeViewModelIsNoConfigSelectedGetValue = ViewDataBinding.safeUnbox(homeViewModelIsNoConfigSelectedValue);
                if (homeViewModelIsNoConfigSelectedGetValue) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        // Recording "a configuration is selected" (0x800000) gates the
                        // isAutoDetectedConfig read further down. When none is selected, the OR is
                        // already true.
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x1000000000000L) != 0) {
                MutableLiveData<Boolean> homeViewModelIsConfigAppliedSuccess = null;
                if (homeViewModel != null) {
                    // read homeViewModel.isConfigAppliedSuccess
                    homeViewModelIsConfigAppliedSuccess = homeViewModel.getIsConfigAppliedSuccess();
                }
                updateLiveDataRegistration(15, homeViewModelIsConfigAppliedSuccess);
                // A null isConfigAppliedSuccess counts as not yet succeeded, which keeps the path
                // to enabling the apply button open.
                notConfigAppliedSuccess = !ViewDataBinding.safeUnbox(homeViewModelIsConfigAppliedSuccess != null ? homeViewModelIsConfigAppliedSuccess.getValue() : null);
                if (notConfigAppliedSuccess) {
                        // 0x4000000000 means "not yet succeeded". It triggers a read of
                        // isConfigApplying further down, because only then can that value change
                        // the apply button.
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }

        // connected ? (cable ? cable : bluetooth classic ? bluetooth classic : unknown) : unknown
        String viaText = null;
        if ((dirtyFlags & 0x8000000L) != 0) {
            // Type 2 selects the Bluetooth Classic text, and any other non-cable type selects the
            // unknown text.
            boolean connectedViaBluetoothClassic = connectionType == 2;
            if (connectedViaBluetoothClassic) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
            viaText = ((connectedViaBluetoothClassic) ? (viaTextView.getResources().getString(R.string.connect_via_bluetooth_classic)) : (viaTextView.getResources().getString(R.string.connect_via_unknown)));
        }
        if ((dirtyFlags & 0x100000000000L) != 0) {
            if (connectedViaCable) {
                viaText = viaTextView.getResources().getString(R.string.connect_via_cable);
            }
        }
        else {
            viaText = null;
        }
        if ((dirtyFlags & 0x504000L) != 0) {
            if (!deviceViewModelConnectedGetValue) {
                // When disconnected, the text is always the unknown string, whatever
                // connectionType held on an earlier pass.
                viaText = viaTextView.getResources().getString(R.string.connect_via_unknown);
            }
        }
        else {
            viaText = null;
        }

        // This covers passes in which the isConfigApplying block above did not run. For example,
        // when only connected changes (0x4000), the 0x700808 block is skipped, yet the apply
        // button still needs notConfigApplying, so it is read here.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            MutableLiveData<Boolean> isConfigApplying = homeViewModel != null ? homeViewModel.getIsConfigApplying() : homeViewModelIsConfigApplying;
            updateLiveDataRegistration(11, isConfigApplying);
            boolean configApplying = ViewDataBinding.safeUnbox(isConfigApplying != null ? isConfigApplying.getValue() : homeViewModelIsConfigApplyingGetValue);
            if ((dirtyFlags & 0x600800L) != 0) {
                if (configApplying) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            notConfigApplying = !configApplying;
            if ((dirtyFlags & 0x700808L) != 0) {
                if (notConfigApplying) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }

        boolean notConfigAppliedSuccessAndNotApplying = false;
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            // Another short-circuit: once the configuration has been applied successfully, the
            // applying state is not consulted.
            notConfigAppliedSuccessAndNotApplying = (notConfigAppliedSuccess) ? (notConfigApplying) : (false);
            if (notConfigAppliedSuccessAndNotApplying) {
                    // 0x40000000000 gates the isNoConfigSelected check, the last input to the
                    // apply button.
                    dirtyFlags |= 0x40000000000L;
            }
            else {
                    dirtyFlags |= 0x20000000000L;
            }
        }

        // 0x100000000 means "not applying". needToReboot is read here so that radioEnabled is
        // right even while disconnected, when the connection path above never read it.
        if ((dirtyFlags & 0x100000000L) != 0) {
            MutableLiveData<Boolean> needToReboot = deviceViewModel != null ? deviceViewModel.getNeedToReboot() : deviceViewModelNeedToReboot;
            updateLiveDataRegistration(3, needToReboot);
            noNeedToReboot = !ViewDataBinding.safeUnbox(needToReboot != null ? needToReboot.getValue() : deviceViewModelNeedToRebootGetValue);
        }

        boolean configSelected = false;
        if ((dirtyFlags & 0x40000000000L) != 0) {
            MutableLiveData<Boolean> isNoConfigSelected = homeViewModel != null ? homeViewModel.getIsNoConfigSelected() : homeViewModelIsNoConfigSelected;
            updateLiveDataRegistration(9, isNoConfigSelected);
            homeViewModelIsNoConfigSelectedGetValue = ViewDataBinding.safeUnbox(isNoConfigSelected != null ? isNoConfigSelected.getValue() : homeViewModelIsNoConfigSelectedValue);
            if ((dirtyFlags & 0x100000000000000L) != 0) {
                if (homeViewModelIsNoConfigSelectedGetValue) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // configSelected is the negation of isNoConfigSelected. A null value therefore counts
            // as a configuration being selected.
            configSelected = !homeViewModelIsNoConfigSelectedGetValue;
        }

        boolean radioEnabled = false;
        if ((dirtyFlags & 0x700808L) != 0) {
            // The radio buttons are enabled only when nothing is being applied and no reboot is
            // pending. For example, applying false and needToReboot true gives false.
            radioEnabled = (notConfigApplying) ? (noNeedToReboot) : (false);
        }

        boolean applyBtnEnabled = false;
        if ((dirtyFlags & 0x70ca08L) != 0) {
            // For example, connected true, needToReboot false, isConfigAppliedSuccess false,
            // isConfigApplying false and isNoConfigSelected false make every part true, so the
            // button is enabled. Any one of them flipping gives false.
            applyBtnEnabled = connectedAndNoNeedToReboot && (dirtyFlags & 0x1000000000000L) != 0 && notConfigAppliedSuccessAndNotApplying && configSelected;
        }

        boolean homeViewModelIsAutoDetectedConfigGetValue = false;
        // isAutoDetectedConfig is read only when a configuration is selected. If none is selected,
        // the lock condition is already met without it.
        if ((dirtyFlags & 0x800000L) != 0) {
            MutableLiveData<Boolean> homeViewModelIsAutoDetectedConfig = null;
            if (homeViewModel != null) {
                // read homeViewModel.isAutoDetectedConfig
                homeViewModelIsAutoDetectedConfig = homeViewModel.getIsAutoDetectedConfig();
            }
            updateLiveDataRegistration(19, homeViewModelIsAutoDetectedConfig);
            homeViewModelIsAutoDetectedConfigGetValue = ViewDataBinding.safeUnbox(homeViewModelIsAutoDetectedConfig != null ? homeViewModelIsAutoDetectedConfig.getValue() : null);
        }

        boolean noConfigSelectedOrAutoDetected = false;
        if ((dirtyFlags & 0x100000000000000L) != 0) {
            // The lock switch may be enabled either when no configuration is selected or when the
            // selection was auto-detected.
            noConfigSelectedOrAutoDetected = homeViewModelIsNoConfigSelectedGetValue || homeViewModelIsAutoDetectedConfigGetValue;
            if (noConfigSelectedOrAutoDetected) {
                    dirtyFlags |= 0x1000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000L;
            }
        }

        boolean homeViewModelIsConfigAppliedGetValue = false;
        // 0x800000000 means neither of the above held, so isConfigApplied decides whether locking
        // is possible.
        if ((dirtyFlags & 0x800000000L) != 0) {
            MutableLiveData<Boolean> homeViewModelIsConfigApplied = null;
            if (homeViewModel != null) {
                // read homeViewModel.isConfigApplied
                homeViewModelIsConfigApplied = homeViewModel.getIsConfigApplied();
            }
            updateLiveDataRegistration(13, homeViewModelIsConfigApplied);
            homeViewModelIsConfigAppliedGetValue = ViewDataBinding.safeUnbox(homeViewModelIsConfigApplied != null ? homeViewModelIsConfigApplied.getValue() : null);
        }

        boolean noConfigAutoDetectedOrApplied = false;
        if ((dirtyFlags & 0x100000000000000L) != 0) {
            noConfigAutoDetectedOrApplied = noConfigSelectedOrAutoDetected || homeViewModelIsConfigAppliedGetValue;
        }

        boolean lockSwitchCanBeEnabled = false;
        if ((dirtyFlags & 0x786218L) != 0) {
            // For example, connected with no reboot pending, a configuration selected, not
            // auto-detected, but isConfigApplied true gives true. The last check,
            // allowToLockDevice, follows.
            lockSwitchCanBeEnabled = connectedAndNoNeedToReboot && noConfigAutoDetectedOrApplied;
            if (lockSwitchCanBeEnabled) {
                    dirtyFlags |= 0x400000000000L;
            }
            else {
                    dirtyFlags |= 0x200000000000L;
            }
        }

        Boolean deviceViewModelAllowToLockDeviceGetValue = null;
        // allowToLockDevice is observed only while the other conditions allow locking. Otherwise
        // its value cannot change the switch.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            MutableLiveData<Boolean> deviceViewModelAllowToLockDevice = null;
            if (deviceViewModel != null) {
                // read deviceViewModel.allowToLockDevice
                deviceViewModelAllowToLockDevice = deviceViewModel.getAllowToLockDevice();
            }
            updateLiveDataRegistration(4, deviceViewModelAllowToLockDevice);
            if (deviceViewModelAllowToLockDevice != null) {
                // read deviceViewModel.allowToLockDevice.getValue()
                deviceViewModelAllowToLockDeviceGetValue = deviceViewModelAllowToLockDevice.getValue();
            }
        }

        boolean lockSwitchEnabled = false;
        if ((dirtyFlags & 0x786218L) != 0) {
            // A null allowToLockDevice unboxes to false, so the switch stays disabled until the
            // device view model reports a value.
            lockSwitchEnabled = (lockSwitchCanBeEnabled) ? (ViewDataBinding.safeUnbox(deviceViewModelAllowToLockDeviceGetValue)) : (false);
        }

        if ((dirtyFlags & 0x70ca08L) != 0) {
            // This write uses 0x70ca08, the apply button's own inputs, so changes to lock-only
            // inputs such as allowToLockDevice do not touch it.
            this.applyBtn.setEnabled(applyBtnEnabled);
        }
        if ((dirtyFlags & 0x600000L) != 0) {
            // The click listener, the item-selected listener and the checked-change listener all
            // go through the home view model and are replaced together whenever it changes.
            this.applyBtn.setOnClickListener(homeViewModelApplyConfigAndroidViewViewOnClickListener);
            // Only the selected callback is bound. The nothing-selected callback and the inverse
            // listener are null, so the spinner's selection is not written back through an inverse
            // binding.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.deviceConfigSpinner, homeViewModelOnConfigItemSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected, (AdapterViewBindingAdapter.OnNothingSelected) null, (InverseBindingListener) null);
            // Only the user-change callback is set; the inverse listener is null, so the switch's
            // checked state is not written back to isLocked by the binding.
            CompoundButtonBindingAdapter.setListeners(this.lockSwitch, homeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x600800L) != 0) {
            this.applyProgressTextView.setVisibility(configApplyingVisibility);
            this.loadingGif.setVisibility(configApplyingVisibility);
        }
        if ((dirtyFlags & 0x504000L) != 0) {
            // The icon and the connection text share the mask 0x504000, so they always update
            // together when connected or the device view model changes.
            ImageViewBindingAdapter.setImageDrawable(this.connectBtn, deviceViewModelConnectedConnectBtnDrawable);
            TextViewBindingAdapter.setText(this.viaTextView, viaText);
        }
        if ((dirtyFlags & 0x700800L) != 0) {
            // setOnClick sets both the listener and the clickable flag. For example, while
            // applying is true the button keeps its listener but does not respond.
            ViewBindingAdapter.setOnClick(this.connectBtn, deviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener, connectBtnClickable);
        }
        if ((dirtyFlags & 0x620000L) != 0) {
            // The entries are written before the selection below, so that setSelection indexes
            // into the new list rather than the old one.
            AbsSpinnerBindingAdapter.setEntries(this.deviceConfigSpinner, homeViewModelConfigsGetValue);
        }
        if ((dirtyFlags & 0x600100L) != 0) {
            // This runs whenever selectionIndex changes, even if the list itself did not.
            AdapterViewBindingAdapter.setSelection(this.deviceConfigSpinner, homeViewModelSelectionIndexGetValue);
        }
        if ((dirtyFlags & 0x510002L) != 0) {
            this.deviceTypeLabel.setVisibility(radioGroupVisibility);
            this.radioGroup.setVisibility(radioGroupVisibility);
        }
        if ((dirtyFlags & 0x500040L) != 0) {
            TextViewBindingAdapter.setText(this.dirTextView, deviceViewModelRunDirGetValue);
        }
        if ((dirtyFlags & 0x600020L) != 0) {
            // Setting checked here can make the switch invoke its checked-change listener, if one
            // is set, which leads to onLockSwitchChanged on the view model.
            CompoundButtonBindingAdapter.setChecked(this.lockSwitch, homeViewModelIsLockedGetValue);
            TextViewBindingAdapter.setText(this.lockSwitch, lockSwitchText);
        }
        if ((dirtyFlags & 0x786218L) != 0) {
            // This uses 0x786218, the full set of lock-switch inputs, which is separate from the
            // mask for its checked state and text.
            this.lockSwitch.setEnabled(lockSwitchEnabled);
        }
        if ((dirtyFlags & 0x500001L) != 0) {
            TextViewBindingAdapter.setText(this.macTextView, deviceViewModelMacAddressGetValue);
        }
        if ((dirtyFlags & 0x501000L) != 0) {
            TextViewBindingAdapter.setText(this.modelTextView, deviceViewModelModelGetValue);
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioAccess, switchTypeIsAccess);
            // Both radio buttons are written on every switchType change, so the one that no longer
            // matches is unchecked.
            CompoundButtonBindingAdapter.setChecked(this.radioViewingRoom, switchTypeIsViewingRoom);
        }
        if ((dirtyFlags & 0x700808L) != 0) {
            this.radioAccess.setEnabled(radioEnabled);
            this.radioViewingRoom.setEnabled(radioEnabled);
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            // This runs only on a full rebind. The callbacks read mHomeViewModel at click time, so
            // they never need re-attaching when the view model changes.
            this.radioAccess.setOnClickListener(mCallback3);
            this.radioViewingRoom.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x540000L) != 0) {
            TextViewBindingAdapter.setText(this.serialNumberTextView, deviceViewModelSerialNumberGetValue);
        }
        if ((dirtyFlags & 0x500004L) != 0) {
            TextViewBindingAdapter.setText(this.textView1, deviceViewModelDebugTextGetValue);
        }
        if ((dirtyFlags & 0x500400L) != 0) {
            TextViewBindingAdapter.setText(this.versionTextView, deviceViewModelReleaseNumberGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id that mCallback3 or mCallback4 was built with. Any other id is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ProvisioningConfigurationHomeViewModel homeViewModel = mHomeViewModel;
                // A click with no home view model set does nothing.
                if (homeViewModel != null) {
                    // homeViewModel.onSwitchTypeClick(@string/switch_access)
                    homeViewModel.onSwitchTypeClick(radioAccess.getResources().getString(R.string.switch_access));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ProvisioningConfigurationHomeViewModel homeViewModel = mHomeViewModel;
                if (homeViewModel != null) {
                    // homeViewModel.onSwitchTypeClick(@string/switch_viewing_room)
                    homeViewModel.onSwitchTypeClick(radioViewingRoom.getResources().getString(R.string.switch_viewing_room));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Adapts a View click to the home view model's applyConfig. This one instance is kept in
     * mHomeViewModelApplyConfigAndroidViewViewOnClickListener and re-pointed by setValue.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ProvisioningConfigurationHomeViewModel value;

        public OnClickListenerImpl1 setValue(ProvisioningConfigurationHomeViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the caller attach no listener, which is
            // why onClick can use value without checking it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view unchanged to applyConfig.
            this.value.applyConfig(view);
        }
    }

    /**
     * Adapts the spinner's item selection to onConfigItemSelected on the home view model.
     */
    public static class OnItemSelectedImpl implements AdapterViewBindingAdapter.OnItemSelected {
        private ProvisioningConfigurationHomeViewModel value;

        public OnItemSelectedImpl setValue(ProvisioningConfigurationHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onItemSelected(AdapterView parent, View view, int position, long id) {
            // Passes all four arguments from the library's callback through unchanged.
            this.value.onConfigItemSelected(parent, view, position, id);
        }
    }

    /**
     * Adapts the lock switch's checked change to onLockSwitchChanged on the home view model.
     */
    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener {
        private ProvisioningConfigurationHomeViewModel value;

        public OnCheckedChangeListenerImpl setValue(ProvisioningConfigurationHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Receives both user toggles and the setChecked calls made by executeBindings, and
            // forwards each with the new state.
            this.value.onLockSwitchChanged(buttonView, isChecked);
        }
    }

    /**
     * Adapts the connect button's click to onBtnConnectClick on the device view model. It has the
     * same null-returning setValue as the other wrappers.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private DeviceViewModel value;

        public OnClickListenerImpl setValue(DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view unchanged. Whether this listener reacts at all is
            // controlled by the clickable flag set through setOnClick.
            this.value.onBtnConnectClick(view);
        }
    }
}
