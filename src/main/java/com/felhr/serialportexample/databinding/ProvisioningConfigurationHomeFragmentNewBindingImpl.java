/*
 * Binds one screen's views to two view models. One describes a connected device; the other drives
 * a configuration download, apply and lock flow. The binding watches their LiveData fields and
 * pushes values into text, visibility, enabled state, drawables and click handlers. Each observed
 * field, each of the two view-model variables and a full refresh own one input bit in mDirtyFlags,
 * and the change hooks only set those bits and request a rebind. executeBindings then snapshots
 * and clears the bits and reads only the values the set bits call for. It records which side of
 * each conditional it took as extra bits in local copies of the masks, and finally writes only to
 * views whose inputs changed. The nested listener classes forward view events to whichever
 * view-model instance is currently bound.
 */
package com.felhr.serialportexample.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel;
import com.felhr.serialportexample.BR;
import com.felhr.serialportexample.R;

/**
 * Concrete binding for this layout. It keeps the pending-change masks, the cached listener
 * adapters and the root view, and implements the hooks the ViewDataBinding base class drives:
 * setVariable, the two setters, onFieldChange and executeBindings.
 */
public class ProvisioningConfigurationHomeFragmentNewBindingImpl extends ProvisioningConfigurationHomeFragmentNewBinding {

    /**
     * Null means this layout has no included sub-layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array for views that get fields but no bound
     * expressions (logo, labels, dividers and step texts). Their slots run from 23 to 38.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 22 are not listed here because those views carry bound expressions and are
        // located during mapBindings without this table. Adding a view with an id here needs a
        // free slot below the 39 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logoImg, 23);
        sViewsWithIds.put(R.id.lockSwitchDivider, 24);
        sViewsWithIds.put(R.id.serialNumberLabel, 25);
        sViewsWithIds.put(R.id.modelLabel, 26);
        sViewsWithIds.put(R.id.macLabel, 27);
        sViewsWithIds.put(R.id.versionLabel, 28);
        sViewsWithIds.put(R.id.dirLabel, 29);
        sViewsWithIds.put(R.id.deviceInforDivider, 30);
        sViewsWithIds.put(R.id.ovDeviceProvStatusTextView, 31);
        sViewsWithIds.put(R.id.step1Label, 32);
        sViewsWithIds.put(R.id.step1Divider, 33);
        sViewsWithIds.put(R.id.step1Description, 34);
        sViewsWithIds.put(R.id.step2Label, 35);
        sViewsWithIds.put(R.id.step4Label, 36);
        sViewsWithIds.put(R.id.step4Divider, 37);
        sViewsWithIds.put(R.id.step2Divider, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Cached listener adapters. Each is created the first time its view model is non-null and is
     * then re-pointed with setValue on later passes, so a rebind reuses the same listener object
     * instead of allocating a new one.
     */
    private OnClickListenerImpl1 mDeviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHomeViewModelOnDownloadBtnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHomeViewModelOnViewFileContenBtnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mDeviceViewModelOnRecheckAppliedConfigTextViewClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mDeviceViewModelOnDismissAppliedConfigTextViewClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mHomeViewModelApplyConfigAndroidViewViewOnClickListener;
    private OnClickListenerImpl mDeviceViewModelOnViewAppliedConfigTextViewClickAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl mHomeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Input bit layout: bits 0 to 18 (0x1 to 0x40000) are the LiveData slots by local field id,
     * for example 0x1 macAddress, 0x40 isLocked and 0x10000 connected. 0x80000 is the device view
     * model, 0x100000 the home view model and 0x200000 a full refresh. The initial -1 is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second mask word. The hooks shown never set bits in it, and invalidateAll and
     * executeBindings only reset it to zero. executeBindings keeps its own local copy for branch
     * bits that do not fit in the first word.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * Inflation entry point. mapBindings walks the root's view tree into a 39-slot array, with the
     * root at slot 0, bound views in slots 1 to 22 and the views listed in sViewsWithIds in 23 to
     * 38. It then hands the array to the private constructor.
     */
    public ProvisioningConfigurationHomeFragmentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array. The casts below must match both the view types in the
     * layout and the parameter order of the superclass constructor, or the cast fails or a field
     * ends up holding the wrong view.
     */
    private ProvisioningConfigurationHomeFragmentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 tells the base class how many LiveData observation slots to reserve. It matches
        // local field ids 0 to 18 used by updateLiveDataRegistration and onFieldChange, so adding
        // an observed field means raising this count as well.
        super(bindingComponent, root, 19
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (pl.droidsonroids.gif.GifImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[16]
            , (pl.droidsonroids.gif.GifImageView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (pl.droidsonroids.gif.GifImageView) bindings[22]
            , (android.widget.Switch) bindings[1]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags on every view that carries a bound expression. The binding no longer
        // needs them once the views are stored in fields, which leaves each tag free for other
        // code.
        this.applyBtn.setTag(null);
        this.applyProgressTextView.setTag(null);
        this.connectBtn.setTag(null);
        this.deviceConnectingGif.setTag(null);
        this.deviceConnectingTextView.setTag(null);
        this.dirTextView.setTag(null);
        this.dismissAppliedConfigTextView.setTag(null);
        this.downloadBtn.setTag(null);
        this.downloadGif.setTag(null);
        this.downloadTextView.setTag(null);
        this.loadingGif.setTag(null);
        this.lockSwitch.setTag(null);
        this.macTextView.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is kept in this class instead of the
        // superclass. It still needs its tag cleared like the other bound views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modelTextView.setTag(null);
        this.ovDeviceProvStatusLayout.setTag(null);
        this.recheckAppliedConfigTextView.setTag(null);
        this.serialNumberTextView.setTag(null);
        this.textView1.setTag(null);
        this.versionTextView.setTag(null);
        this.viaTextView.setTag(null);
        this.viewAppliedConfigTextView.setTag(null);
        this.viewConfigTextView.setTag(null);
        // Associates the root view with this binding so that later lookups from the view find this
        // instance.
        setRootTag(root);
        // Called last so that every field above is assigned before the first pass. The
        // full-refresh bit it sets makes that pass give every bound view its initial value.
        invalidateAll();
    }

    /**
     * Marks everything stale. A rebind after this recomputes every derived value and rewrites
     * every bound view, whatever changed before.
     */
    @Override
    public void invalidateAll() {
        // Mask writes happen under the instance lock, the same lock executeBindings holds while
        // copying and zeroing the masks. A bit set concurrently therefore lands either in the
        // current snapshot or in the next pass, never lost in between.
        synchronized(this) {
                // 0x200000 is the full-refresh bit. Every input mask tested in executeBindings
                // includes it, from 0x280001 for the MAC text up to 0x3d4830 for the lock switch,
                // so setting it alone reaches all views.
                mDirtyFlags = 0x200000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed. It is true while any bit in either mask word is set,
     * and false right after executeBindings has taken its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic variable setter used when the caller only has a variable id. It returns false for
     * ids this layout does not declare, so callers can tell that the object was ignored.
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
     * Stores the device view model and sets 0x80000. Every device-derived mask (0x28xxxx and
     * wider) contains that bit, so the next pass re-reads all device LiveData. Its
     * updateLiveDataRegistration calls then move the observers from the old instance's LiveData to
     * the new one's; passing null clears them and leaves the device views with empty or disabled
     * values.
     */
    @Override
    public void setDeviceViewModel(@Nullable com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel DeviceViewModel) {
        this.mDeviceViewModel = DeviceViewModel;
        // The field write above happens outside the lock while the bit is set inside it. A pass
        // already running may still have read the old instance into its local, but the newly set
        // bit guarantees another pass.
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Notifies anyone observing this binding as an Observable that the variable itself
        // changed, separately from rebinding the views.
        notifyPropertyChanged(BR.deviceViewModel);
        super.requestRebind();
    }
    /**
     * Home counterpart of setDeviceViewModel. It sets 0x100000, which all masks in the 0x30xxxx
     * and wider range include, so the download, apply, lock and listener bindings are all
     * recomputed against the new instance.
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
     * Dispatches a LiveData change notification. localFieldId is the slot given to
     * updateLiveDataRegistration, so each case casts to the LiveData type registered in that slot.
     * A true return means a bit was set and the base class should request a rebind; unknown slots
     * return false and are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceViewModelMacAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHomeViewModelIsDownloading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDeviceViewModelDebugText((androidx.lifecycle.MutableLiveData<java.lang.StringBuilder>) object, fieldId);
            case 3 :
                return onChangeDeviceViewModelProvisionedViaTBP((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDeviceViewModelNeedToReboot((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDeviceViewModelAllowToLockDevice((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeHomeViewModelIsLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeDeviceViewModelCheckingProvisionedViaTBP((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeDeviceViewModelRunDir((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeHomeViewModelIsDownloaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeDeviceViewModelProcessingConnection((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeHomeViewModelIsNoConfigSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeDeviceViewModelReleaseNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeHomeViewModelIsConfigApplying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeHomeViewModelIsConfigApplied((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeDeviceViewModelModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeDeviceViewModelConnected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeDeviceViewModelSerialNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeHomeViewModelIsAutoDetectedConfig((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0. Any other id is not a value change and is reported
     * as unhandled. The handler sets the bit equal to 1 shifted left by the slot number: slot 0,
     * macAddress, gives 0x1.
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
    private boolean onChangeHomeViewModelIsDownloading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsDownloading, int fieldId) {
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
    /**
     * provisionedViaTBP is slot 3, so its bit is 0x8. That bit appears in 0x280088 (applied-config
     * views enabled) and 0x290008 (status layout visibility).
     */
    private boolean onChangeDeviceViewModelProvisionedViaTBP(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeviceViewModelProvisionedViaTBP, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * needToReboot is slot 4, so its bit is 0x10. Because it feeds the combined "connected and not
     * rebooting" value, it appears in the apply, download, view-config and lock masks (0x396210,
     * 0x392012, 0x392210, 0x3d4830).
     */
    private boolean onChangeDeviceViewModelNeedToReboot(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeviceViewModelNeedToReboot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelAllowToLockDevice(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeviceViewModelAllowToLockDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * checkingProvisionedViaTBP is slot 7, so its bit is 0x80. It drives both the connecting
     * indicator (0x280480) and the connecting text (0x290080).
     */
    private boolean onChangeDeviceViewModelCheckingProvisionedViaTBP(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeviceViewModelCheckingProvisionedViaTBP, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelRunDir(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceViewModelRunDir, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsDownloaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsDownloaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelProcessingConnection(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeviceViewModelProcessingConnection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsNoConfigSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsNoConfigSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelReleaseNumber(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceViewModelReleaseNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsConfigApplying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsConfigApplying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsConfigApplied(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsConfigApplied, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelModel(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceViewModelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * connected is slot 16, so its bit is 0x10000. Nearly every derived value is gated on it,
     * which is why it appears in most masks used in executeBindings.
     */
    private boolean onChangeDeviceViewModelConnected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeviceViewModelConnected, int fieldId) {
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
    /**
     * isAutoDetectedConfig is slot 18, so its bit is 0x40000, the highest LiveData bit. Bit 19 and
     * up are reserved for the variables and the full refresh.
     */
    private boolean onChangeHomeViewModelIsAutoDetectedConfig(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelIsAutoDetectedConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes and applies view state for the pending bits. The order is: read inputs, derive
     * combined values while adding branch bits to the local masks, read further inputs only when a
     * branch needs them, then write to the views. Each view write is guarded by the same mask that
     * guarded its value, so untouched inputs leave their views alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copying and zeroing both mask words in one locked step means a change that arrives while
        // views are being updated sets fresh bits and triggers another pass, instead of being
        // wiped by a late reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The view models are read once into locals, so a setter running during this pass cannot
        // swap the instance halfway through the derivations.
        DeviceViewModel DeviceViewModel = mDeviceViewModel;
        ProvisioningConfigurationHomeViewModel HomeViewModel = mHomeViewModel;
        // Every derived value starts as null, false or 0. With a null view model these defaults
        // are what the views receive: empty text, GONE, disabled and no listeners.
        java.lang.String DeviceViewModelMacAddressGetValue = null;
        MutableLiveData<java.lang.String> DeviceViewModelMacAddress = null;
        java.lang.StringBuilder DeviceViewModelDebugTextGetValue = null;
        MutableLiveData<java.lang.StringBuilder> DeviceViewModelDebugText = null;
        View.OnClickListener DeviceViewModelOnViewAppliedConfigTextViewClickAndroidViewViewOnClickListener = null;
        View.OnClickListener DeviceViewModelOnRecheckAppliedConfigTextViewClickAndroidViewViewOnClickListener = null;
        View.OnClickListener DeviceViewModelOnDismissAppliedConfigTextViewClickAndroidViewViewOnClickListener = null;
        View.OnClickListener DeviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener = null;
        MutableLiveData<java.lang.Boolean> DeviceViewModelProvisionedViaTBP = null;
        java.lang.Boolean DeviceViewModelProvisionedViaTBPGetValue = null;
        boolean DeviceViewModelProvisionedViaTBPGetValueBoolean = false;
        MutableLiveData<java.lang.Boolean> DeviceViewModelCheckingProvisionedViaTBP = null;
        java.lang.Boolean DeviceViewModelCheckingProvisionedViaTBPGetValue = null;
        boolean DeviceViewModelCheckingProvisionedViaTBPGetValueBoolean = false;
        MutableLiveData<java.lang.String> DeviceViewModelRunDir = null;
        java.lang.String DeviceViewModelRunDirGetValue = null;
        MutableLiveData<java.lang.Boolean> DeviceViewModelProcessingConnection = null;
        java.lang.Boolean DeviceViewModelProcessingConnectionGetValue = null;
        boolean DeviceViewModelProcessingConnectionGetValueBoolean = false;
        MutableLiveData<java.lang.String> DeviceViewModelReleaseNumber = null;
        java.lang.String DeviceViewModelReleaseNumberGetValue = null;
        MutableLiveData<java.lang.String> DeviceViewModelModel = null;
        java.lang.String DeviceViewModelModelGetValue = null;
        MutableLiveData<java.lang.Boolean> DeviceViewModelConnected = null;
        java.lang.Boolean DeviceViewModelConnectedGetValue = null;
        boolean DeviceViewModelConnectedGetValueBoolean = false;
        Drawable DeviceViewModelConnectedConnectBtnDrawable = null;
        MutableLiveData<java.lang.String> DeviceViewModelSerialNumber = null;
        java.lang.String DeviceViewModelSerialNumberGetValue = null;
        MutableLiveData<java.lang.Boolean> DeviceViewModelNeedToReboot = null;
        java.lang.Boolean DeviceViewModelNeedToRebootGetValue = null;
        MutableLiveData<java.lang.Boolean> DeviceViewModelAllowToLockDevice = null;
        java.lang.Boolean DeviceViewModelAllowToLockDeviceGetValue = null;
        int deviceViewModelConnectionType = 0;
        boolean deviceViewModelConnectionTypeCable = false;
        MutableLiveData<java.lang.Boolean> HomeViewModelIsDownloading = null;
        java.lang.Boolean HomeViewModelIsDownloadingGetValue = null;
        boolean HomeViewModelIsDownloadingGetValueBoolean = false;
        int HomeViewModelIsDownloadingViewVISIBLEViewGONE = 0;
        MutableLiveData<java.lang.Boolean> HomeViewModelIsLocked = null;
        java.lang.Boolean HomeViewModelIsLockedGetValue = null;
        boolean HomeViewModelIsLockedGetValueBoolean = false;
        java.lang.String lockSwitchText = null;
        CompoundButton.OnCheckedChangeListener HomeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        View.OnClickListener HomeViewModelOnDownloadBtnClickAndroidViewViewOnClickListener = null;
        View.OnClickListener HomeViewModelOnViewFileContenBtnClickAndroidViewViewOnClickListener = null;
        View.OnClickListener HomeViewModelApplyConfigAndroidViewViewOnClickListener = null;
        MutableLiveData<java.lang.Boolean> HomeViewModelIsDownloaded = null;
        java.lang.Boolean HomeViewModelIsDownloadedGetValue = null;
        boolean HomeViewModelIsDownloadedGetValueBoolean = false;
        int HomeViewModelIsDownloadedViewVISIBLEViewGONE = 0;
        MutableLiveData<java.lang.Boolean> HomeViewModelIsConfigApplying = null;
        java.lang.Boolean HomeViewModelIsConfigApplyingGetValue = null;
        boolean HomeViewModelIsConfigApplyingGetValueBoolean = false;
        boolean HomeViewModelIsConfigApplyingNotGetValueBoolean = false;
        boolean HomeViewModelIsConfigApplyingNotGetValueBooleanSafeUnbox = false;
        int HomeViewModelIsConfigApplyingViewVISIBLEViewGONE = 0;
        MutableLiveData<java.lang.Boolean> HomeViewModelIsNoConfigSelected = null;
        java.lang.Boolean HomeViewModelIsNoConfigSelectedGetValue = null;
        boolean HomeViewModelIsNoConfigSelectedGetValueBoolean = false;
        MutableLiveData<java.lang.Boolean> HomeViewModelIsConfigApplied = null;
        java.lang.Boolean HomeViewModelIsConfigAppliedGetValue = null;
        boolean HomeViewModelIsConfigAppliedGetValueBoolean = false;
        boolean HomeViewModelIsNotConfigApplied = false;
        MutableLiveData<java.lang.Boolean> HomeViewModelIsAutoDetectedConfig = null;
        java.lang.Boolean HomeViewModelIsAutoDetectedConfigGetValue = null;
        boolean HomeViewModelIsAutoDetectedConfigGetValueBoolean = false;

        // 0x3fffbf is every input bit except 0x40, isLocked. No device-side value depends on the
        // lock state; everything else can reach at least one device-gated result.
        if ((dirtyFlags & 0x3fffbfL) != 0) {


                // Each device field uses the same mask shape: full refresh, device view model and
                // its own bit. Here that is 0x200000 | 0x80000 | 0x1 = 0x280001. The LiveData is
                // re-fetched from the current instance and re-registered in its slot, so later
                // changes notify this binding for the right object.
                if (((dirtyFlags & 0x280001L) != 0)) {
                        if (DeviceViewModel != null) {
                            // read DeviceViewModel.macAddress
                            DeviceViewModelMacAddress = DeviceViewModel.getMacAddress();
                        }
                        // Re-registration matters when the view model has been replaced.
                        // Registering the new LiveData, or null, detaches the observer from the
                        // previous instance's field in slot 0.
                        updateLiveDataRegistration(0, DeviceViewModelMacAddress);


                        if (DeviceViewModelMacAddress != null) {
                            // read DeviceViewModel.macAddress.getValue()
                            DeviceViewModelMacAddressGetValue = DeviceViewModelMacAddress.getValue();
                        }
                }
                // debugText holds a StringBuilder rather than a String. textView1 later receives
                // it as a CharSequence, so only a new value posted to the LiveData triggers a
                // refresh, not edits made to the builder.
                if (((dirtyFlags & 0x280004L) != 0)) {
                        if (DeviceViewModel != null) {
                            // read DeviceViewModel.debugText
                            DeviceViewModelDebugText = DeviceViewModel.getDebugText();
                        }
                        updateLiveDataRegistration(2, DeviceViewModelDebugText);


                        if (DeviceViewModelDebugText != null) {
                            // read DeviceViewModel.debugText.getValue()
                            DeviceViewModelDebugTextGetValue = DeviceViewModelDebugText.getValue();
                        }
                }
                // 0x280000 only covers the device view model and full refresh because these
                // handlers depend on which instance is bound, not on any field value. A null view
                // model leaves the three locals null, which clears the click handlers on the
                // applied-config text views.
                if ((dirtyFlags & 0x280000L) != 0) {

                        if (DeviceViewModel != null) {
                            // read DeviceViewModel::onViewAppliedConfigTextViewClick
                            DeviceViewModelOnViewAppliedConfigTextViewClickAndroidViewViewOnClickListener = (((mDeviceViewModelOnViewAppliedConfigTextViewClickAndroidViewViewOnClickListener == null) ? (mDeviceViewModelOnViewAppliedConfigTextViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDeviceViewModelOnViewAppliedConfigTextViewClickAndroidViewViewOnClickListener).setValue(DeviceViewModel));
                            // read DeviceViewModel::onRecheckAppliedConfigTextViewClick
                            DeviceViewModelOnRecheckAppliedConfigTextViewClickAndroidViewViewOnClickListener = (((mDeviceViewModelOnRecheckAppliedConfigTextViewClickAndroidViewViewOnClickListener == null) ? (mDeviceViewModelOnRecheckAppliedConfigTextViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mDeviceViewModelOnRecheckAppliedConfigTextViewClickAndroidViewViewOnClickListener).setValue(DeviceViewModel));
                            // read DeviceViewModel::onDismissAppliedConfigTextViewClick
                            DeviceViewModelOnDismissAppliedConfigTextViewClickAndroidViewViewOnClickListener = (((mDeviceViewModelOnDismissAppliedConfigTextViewClickAndroidViewViewOnClickListener == null) ? (mDeviceViewModelOnDismissAppliedConfigTextViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mDeviceViewModelOnDismissAppliedConfigTextViewClickAndroidViewViewOnClickListener).setValue(DeviceViewModel));
                        }
                }
                // 0x280088 also fires for checkingProvisionedViaTBP (0x80) because the
                // applied-config enabled state combines both values. provisionedViaTBP is
                // therefore re-read whenever either one changes.
                if (((dirtyFlags & 0x280088L) != 0)) {
                        if (DeviceViewModel != null) {
                            // read DeviceViewModel.provisionedViaTBP
                            DeviceViewModelProvisionedViaTBP = DeviceViewModel.getProvisionedViaTBP();
                        }
                        updateLiveDataRegistration(3, DeviceViewModelProvisionedViaTBP);


                        if (DeviceViewModelProvisionedViaTBP != null) {
                            // read DeviceViewModel.provisionedViaTBP.getValue()
                            DeviceViewModelProvisionedViaTBPGetValue = DeviceViewModelProvisionedViaTBP.getValue();
                        }


                        // read safeUnbox(DeviceViewModel.provisionedViaTBP.getValue())
                        DeviceViewModelProvisionedViaTBPGetValueBoolean = ViewDataBinding.safeUnbox(DeviceViewModelProvisionedViaTBPGetValue);
                    // Records the branch taken. True sets 0x8000000000000, which requests the "not
                    // checking" value read later. False sets 0x4000000000000, which nothing
                    // downstream needs, so the enabled state falls to false.
                    if((dirtyFlags & 0x280088L) != 0) {
                        if(DeviceViewModelProvisionedViaTBPGetValueBoolean) {
                                dirtyFlags |= 0x8000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000L;
                        }
                    }
                }
                // The connect listener is rebuilt under 0x382000, the same mask as the connect
                // button's clickable state. That state comes from isConfigApplying (0x2000) and
                // the home view model (0x100000), and the listener and flag are applied in a
                // single call.
                if (((dirtyFlags & 0x382000L) != 0)) {

                        if (DeviceViewModel != null) {
                            // read DeviceViewModel::onBtnConnectClick
                            DeviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener = (((mDeviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener == null) ? (mDeviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDeviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener).setValue(DeviceViewModel));
                        }
                }
                // Mask 0x290080 adds connected (0x10000) to checking's own bit because the
                // connecting text chooses between strings using both values.
                if (((dirtyFlags & 0x290080L) != 0)) {
                        if (DeviceViewModel != null) {
                            // read DeviceViewModel.checkingProvisionedViaTBP
                            DeviceViewModelCheckingProvisionedViaTBP = DeviceViewModel.getCheckingProvisionedViaTBP();
                        }
                        updateLiveDataRegistration(7, DeviceViewModelCheckingProvisionedViaTBP);


                        if (DeviceViewModelCheckingProvisionedViaTBP != null) {
                            // read DeviceViewModel.checkingProvisionedViaTBP.getValue()
                            DeviceViewModelCheckingProvisionedViaTBPGetValue = DeviceViewModelCheckingProvisionedViaTBP.getValue();
                        }


                        // read safeUnbox(DeviceViewModel.checkingProvisionedViaTBP.getValue())
                        DeviceViewModelCheckingProvisionedViaTBPGetValueBoolean = ViewDataBinding.safeUnbox(DeviceViewModelCheckingProvisionedViaTBPGetValue);
                    if((dirtyFlags & 0x290080L) != 0) {
                        if(DeviceViewModelCheckingProvisionedViaTBPGetValueBoolean) {
                                dirtyFlags |= 0x800000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000000L;
                        }
                    }
                }
                if (((dirtyFlags & 0x280100L) != 0)) {
                        if (DeviceViewModel != null) {
                            // read DeviceViewModel.runDir
                            DeviceViewModelRunDir = DeviceViewModel.getRunDir();
                        }
                        updateLiveDataRegistration(8, DeviceViewModelRunDir);


                        if (DeviceViewModelRunDir != null) {
                            // read DeviceViewModel.runDir.getValue()
                            DeviceViewModelRunDirGetValue = DeviceViewModelRunDir.getValue();
                        }
                }
                // Mask 0x280480 covers processingConnection (0x400) and checking (0x80), since the
                // connecting indicator shows while either one is true.
                if ((dirtyFlags & 0x280480L) != 0) {
                        if (DeviceViewModel != null) {
                            // read DeviceViewModel.processingConnection
                            DeviceViewModelProcessingConnection = DeviceViewModel.getProcessingConnection();
                        }
                        updateLiveDataRegistration(10, DeviceViewModelProcessingConnection);


                        // read DeviceViewModel.processingConnection.getValue()
                        DeviceViewModelProcessingConnectionGetValue = DeviceViewModelProcessingConnection != null ? DeviceViewModelProcessingConnection.getValue() : null;


                        // read safeUnbox(DeviceViewModel.processingConnection.getValue())
                        DeviceViewModelProcessingConnectionGetValueBoolean = ViewDataBinding.safeUnbox(DeviceViewModelProcessingConnectionGetValue);
                    // True sets 0x800000: the indicator is visible whatever checking holds. False
                    // sets 0x400000, which makes the block guarded by 0x8000000400000 read
                    // checkingProvisionedViaTBP for the final answer.
                    if((dirtyFlags & 0x280480L) != 0) {
                        if(DeviceViewModelProcessingConnectionGetValueBoolean) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                }
                if (((dirtyFlags & 0x281000L) != 0)) {
                        if (DeviceViewModel != null) {
                            // read DeviceViewModel.releaseNumber
                            DeviceViewModelReleaseNumber = DeviceViewModel.getReleaseNumber();
                        }
                        updateLiveDataRegistration(12, DeviceViewModelReleaseNumber);


                        if (DeviceViewModelReleaseNumber != null) {
                            // read DeviceViewModel.releaseNumber.getValue()
                            DeviceViewModelReleaseNumberGetValue = DeviceViewModelReleaseNumber.getValue();
                        }
                }
                if (((dirtyFlags & 0x288000L) != 0)) {
                        if (DeviceViewModel != null) {
                            // read DeviceViewModel.model
                            DeviceViewModelModel = DeviceViewModel.getModel();
                        }
                        updateLiveDataRegistration(15, DeviceViewModelModel);


                        if (DeviceViewModelModel != null) {
                            // read DeviceViewModel.model.getValue()
                            DeviceViewModelModelGetValue = DeviceViewModelModel.getValue();
                        }
                }
                // connected is read under the wide 0x3d6a3a mask. It covers the connect drawable,
                // via text and status layout, the "connected and not rebooting" chain, and through
                // that chain the download, apply and lock values that depend on the home fields.
                if (((dirtyFlags & 0x3d6a3aL) != 0)) {
                        if (DeviceViewModel != null) {
                            // read DeviceViewModel.connected
                            DeviceViewModelConnected = DeviceViewModel.getConnected();
                        }
                        updateLiveDataRegistration(16, DeviceViewModelConnected);


                        if (DeviceViewModelConnected != null) {
                            // read DeviceViewModel.connected.getValue()
                            DeviceViewModelConnectedGetValue = DeviceViewModelConnected.getValue();
                        }


                        // read safeUnbox(DeviceViewModel.connected.getValue())
                        DeviceViewModelConnectedGetValueBoolean = ViewDataBinding.safeUnbox(DeviceViewModelConnectedGetValue);
                    // Within the connect-drawable and via-text scope (0x290000), a true value sets
                    // 0x200000000000000 so that connectionType is read later. 0x80000000000 and
                    // its false twin only mark the branch.
                    if((dirtyFlags & 0x290000L) != 0) {
                        if(DeviceViewModelConnectedGetValueBoolean) {
                                dirtyFlags |= 0x80000000000L;
                                dirtyFlags |= 0x200000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                                dirtyFlags |= 0x100000000000000L;
                        }
                    }
                    // For the readiness chain (0x3d6a32), a true value sets 0x2 in the second
                    // word, which requests needToReboot. A false value sets 0x1, and readiness
                    // then stays false without reading needToReboot.
                    if((dirtyFlags & 0x3d6a32L) != 0) {
                        if(DeviceViewModelConnectedGetValueBoolean) {
                                dirtyFlags_1 |= 0x2L;
                        }
                        else {
                                dirtyFlags_1 |= 0x1L;
                        }
                    }
                    if((dirtyFlags & 0x400000000000L) != 0) {
                        if(DeviceViewModelConnectedGetValueBoolean) {
                                dirtyFlags_1 |= 0x8L;
                        }
                        else {
                                dirtyFlags_1 |= 0x4L;
                        }
                    }
                    // For the status layout (0x290008), a true value sets 0x200 in the second
                    // word, which requests provisionedViaTBP. When disconnected, the layout is
                    // GONE without that read.
                    if((dirtyFlags & 0x290008L) != 0) {
                        if(DeviceViewModelConnectedGetValueBoolean) {
                                dirtyFlags_1 |= 0x200L;
                        }
                        else {
                                dirtyFlags_1 |= 0x100L;
                        }
                    }
                    // Example: connected true loads connected_grn_t, while false or null loads
                    // disconnected_48. The drawable is resolved against connectBtn's context.
                    if((dirtyFlags & 0x290000L) != 0) {
                        // read DeviceViewModel.connected.getValue() ? @drawable/connected_grn_t : @drawable/disconnected_48
                        DeviceViewModelConnectedConnectBtnDrawable = ((DeviceViewModelConnectedGetValueBoolean) ? (getDrawableFromResource(this.connectBtn, R.drawable.connected_grn_t)) : (getDrawableFromResource(this.connectBtn, R.drawable.disconnected_48)));
                    }
                }
                // The serial number's mask 0x2a0000 is full refresh, device view model and slot 17
                // (0x20000).
                if (((dirtyFlags & 0x2a0000L) != 0)) {
                        if (DeviceViewModel != null) {
                            // read DeviceViewModel.serialNumber
                            DeviceViewModelSerialNumber = DeviceViewModel.getSerialNumber();
                        }
                        updateLiveDataRegistration(17, DeviceViewModelSerialNumber);


                        if (DeviceViewModelSerialNumber != null) {
                            // read DeviceViewModel.serialNumber.getValue()
                            DeviceViewModelSerialNumberGetValue = DeviceViewModelSerialNumber.getValue();
                        }
                }
        }
        // Home block. 0x382242 is full refresh, both view models and the isConfigApplying,
        // isDownloaded, isLocked and isDownloading bits. The device view model is included only
        // because the connect button's clickable state sits in 0x382000.
        if ((dirtyFlags & 0x382242L) != 0) {


                // isDownloading alone drives the download progress views. Example: true gives
                // VISIBLE for downloadGif and downloadTextView, while false or null gives GONE.
                if (((dirtyFlags & 0x300002L) != 0)) {
                        if (HomeViewModel != null) {
                            // read HomeViewModel.isDownloading
                            HomeViewModelIsDownloading = HomeViewModel.getIsDownloading();
                        }
                        updateLiveDataRegistration(1, HomeViewModelIsDownloading);


                        if (HomeViewModelIsDownloading != null) {
                            // read HomeViewModel.isDownloading.getValue()
                            HomeViewModelIsDownloadingGetValue = HomeViewModelIsDownloading.getValue();
                        }


                        // read safeUnbox(HomeViewModel.isDownloading.getValue())
                        HomeViewModelIsDownloadingGetValueBoolean = ViewDataBinding.safeUnbox(HomeViewModelIsDownloadingGetValue);
                    // Branch bits 0x80 and 0x40 in the second word record the downloading state
                    // for this scope. Download-button enablement instead reads isDownloading again
                    // under its own readiness bit.
                    if((dirtyFlags & 0x300002L) != 0) {
                        if(HomeViewModelIsDownloadingGetValueBoolean) {
                                dirtyFlags_1 |= 0x80L;
                        }
                        else {
                                dirtyFlags_1 |= 0x40L;
                        }
                    }
                        // read safeUnbox(HomeViewModel.isDownloading.getValue()) ? View.VISIBLE : View.GONE
                        HomeViewModelIsDownloadingViewVISIBLEViewGONE = ((HomeViewModelIsDownloadingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // isLocked sets both the switch's checked state and its label. Because the device
                // view model is not part of 0x300040, replacing only the device view model leaves
                // the switch state untouched.
                if (((dirtyFlags & 0x300040L) != 0)) {
                        if (HomeViewModel != null) {
                            // read HomeViewModel.isLocked
                            HomeViewModelIsLocked = HomeViewModel.getIsLocked();
                        }
                        updateLiveDataRegistration(6, HomeViewModelIsLocked);


                        if (HomeViewModelIsLocked != null) {
                            // read HomeViewModel.isLocked.getValue()
                            HomeViewModelIsLockedGetValue = HomeViewModelIsLocked.getValue();
                        }


                        // read safeUnbox(HomeViewModel.isLocked.getValue())
                        HomeViewModelIsLockedGetValueBoolean = ViewDataBinding.safeUnbox(HomeViewModelIsLockedGetValue);
                    // Branch bits 0x20000000000000 and 0x10000000000000 record the lock state. The
                    // label below is chosen directly from the same boolean.
                    if((dirtyFlags & 0x300040L) != 0) {
                        if(HomeViewModelIsLockedGetValueBoolean) {
                                dirtyFlags |= 0x20000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000000L;
                        }
                    }
                        // read HomeViewModel.isLocked.getValue() ? @string/switch_locked : @string/switch_unlocked
                        lockSwitchText = ((HomeViewModelIsLockedGetValueBoolean) ? (lockSwitch.getResources().getString(R.string.switch_locked)) : (lockSwitch.getResources().getString(R.string.switch_unlocked)));
                }
                // The home listeners depend only on which home instance is bound. A null instance
                // leaves all four locals null, which clears the apply, download and view-config
                // click handlers and the switch listener.
                if ((dirtyFlags & 0x300000L) != 0) {

                        if (HomeViewModel != null) {
                            // read HomeViewModel::onLockSwitchChanged
                            HomeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mHomeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mHomeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mHomeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(HomeViewModel));
                            // read HomeViewModel::onDownloadBtnClick
                            HomeViewModelOnDownloadBtnClickAndroidViewViewOnClickListener = (((mHomeViewModelOnDownloadBtnClickAndroidViewViewOnClickListener == null) ? (mHomeViewModelOnDownloadBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHomeViewModelOnDownloadBtnClickAndroidViewViewOnClickListener).setValue(HomeViewModel));
                            // read HomeViewModel::onViewFileContenBtnClick
                            HomeViewModelOnViewFileContenBtnClickAndroidViewViewOnClickListener = (((mHomeViewModelOnViewFileContenBtnClickAndroidViewViewOnClickListener == null) ? (mHomeViewModelOnViewFileContenBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHomeViewModelOnViewFileContenBtnClickAndroidViewViewOnClickListener).setValue(HomeViewModel));
                            // read HomeViewModel::applyConfig
                            HomeViewModelApplyConfigAndroidViewViewOnClickListener = (((mHomeViewModelApplyConfigAndroidViewViewOnClickListener == null) ? (mHomeViewModelApplyConfigAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mHomeViewModelApplyConfigAndroidViewViewOnClickListener).setValue(HomeViewModel));
                        }
                }
                // isDownloaded on its own sets the view-config text visibility. Whether that view
                // is enabled additionally needs readiness and the applying state, which are
                // derived further down.
                if (((dirtyFlags & 0x300200L) != 0)) {
                        if (HomeViewModel != null) {
                            // read HomeViewModel.isDownloaded
                            HomeViewModelIsDownloaded = HomeViewModel.getIsDownloaded();
                        }
                        updateLiveDataRegistration(9, HomeViewModelIsDownloaded);


                        if (HomeViewModelIsDownloaded != null) {
                            // read HomeViewModel.isDownloaded.getValue()
                            HomeViewModelIsDownloadedGetValue = HomeViewModelIsDownloaded.getValue();
                        }


                        // read safeUnbox(HomeViewModel.isDownloaded.getValue())
                        HomeViewModelIsDownloadedGetValueBoolean = ViewDataBinding.safeUnbox(HomeViewModelIsDownloadedGetValue);
                    if((dirtyFlags & 0x300200L) != 0) {
                        if(HomeViewModelIsDownloadedGetValueBoolean) {
                                dirtyFlags_1 |= 0x20L;
                        }
                        else {
                                dirtyFlags_1 |= 0x10L;
                        }
                    }
                        // read safeUnbox(HomeViewModel.isDownloaded.getValue()) ? View.VISIBLE : View.GONE
                        HomeViewModelIsDownloadedViewVISIBLEViewGONE = ((HomeViewModelIsDownloadedGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // isConfigApplying feeds three results: progress visibility, the connect button's
                // clickable flag and the "not applying" value used by the download, view-config
                // and apply buttons.
                if (((dirtyFlags & 0x382000L) != 0)) {
                        if (HomeViewModel != null) {
                            // read HomeViewModel.isConfigApplying
                            HomeViewModelIsConfigApplying = HomeViewModel.getIsConfigApplying();
                        }
                        updateLiveDataRegistration(13, HomeViewModelIsConfigApplying);


                        if (HomeViewModelIsConfigApplying != null) {
                            // read HomeViewModel.isConfigApplying.getValue()
                            HomeViewModelIsConfigApplyingGetValue = HomeViewModelIsConfigApplying.getValue();
                        }


                        // read safeUnbox(HomeViewModel.isConfigApplying.getValue())
                        HomeViewModelIsConfigApplyingGetValueBoolean = ViewDataBinding.safeUnbox(HomeViewModelIsConfigApplyingGetValue);
                    // Branch bits 0x8000000000 and 0x4000000000 record the applying state for this
                    // scope.
                    if((dirtyFlags & 0x302000L) != 0) {
                        if(HomeViewModelIsConfigApplyingGetValueBoolean) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                        // read !safeUnbox(HomeViewModel.isConfigApplying.getValue())
                        HomeViewModelIsConfigApplyingNotGetValueBoolean = !HomeViewModelIsConfigApplyingGetValueBoolean;


                        // read safeUnbox(!HomeViewModel.isConfigApplying.getValue())
                        HomeViewModelIsConfigApplyingNotGetValueBooleanSafeUnbox = ViewDataBinding.safeUnbox(HomeViewModelIsConfigApplyingNotGetValueBoolean);
                    // Progress visibility is recomputed only for 0x302000. A pass triggered just
                    // by the device view model (0x80000) enters the outer block for the connect
                    // button but leaves this visibility unchanged.
                    if((dirtyFlags & 0x302000L) != 0) {
                        // read safeUnbox(HomeViewModel.isConfigApplying.getValue()) ? View.VISIBLE : View.GONE
                        HomeViewModelIsConfigApplyingViewVISIBLEViewGONE = ((HomeViewModelIsConfigApplyingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
        }

        // !checkingProvisionedViaTBP, only needed when provisionedViaTBP is true
        boolean DeviceViewModelCheckingProvisionedViaTBPNotGetValueBoolean = false;
        // 0x8000000400000 is "provisioned true" or "processing false". These are the two branches
        // where checkingProvisionedViaTBP decides the result, so it is read and re-registered in
        // slot 7 only then.
        if ((dirtyFlags & 0x8000000400000L) != 0) {
                if (DeviceViewModel != null) {
                    // read DeviceViewModel.checkingProvisionedViaTBP
                    DeviceViewModelCheckingProvisionedViaTBP = DeviceViewModel.getCheckingProvisionedViaTBP();
                }
                updateLiveDataRegistration(7, DeviceViewModelCheckingProvisionedViaTBP);


                if (DeviceViewModelCheckingProvisionedViaTBP != null) {
                    // read DeviceViewModel.checkingProvisionedViaTBP.getValue()
                    DeviceViewModelCheckingProvisionedViaTBPGetValue = DeviceViewModelCheckingProvisionedViaTBP.getValue();
                }
                DeviceViewModelCheckingProvisionedViaTBPGetValueBoolean = ViewDataBinding.safeUnbox(DeviceViewModelCheckingProvisionedViaTBPGetValue);
            if((dirtyFlags & 0x290080L) != 0) {
                if(DeviceViewModelCheckingProvisionedViaTBPGetValueBoolean) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            // The inverse is taken only when provisioned is true. Example: provisioned true and
            // checking false give true; provisioned true and checking true give false.
            if((dirtyFlags & 0x8000000000000L) != 0) {
                DeviceViewModelCheckingProvisionedViaTBPNotGetValueBoolean = !DeviceViewModelCheckingProvisionedViaTBPGetValueBoolean;
            }
        }

        // read processingConnection || checkingProvisionedViaTBP ? View.VISIBLE : View.GONE
        int DeviceViewModelConnectingViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x280480L) != 0) {
                // processing ? true : checking is a short-circuit OR. Example: processing false
                // with checking true gives VISIBLE, and both false give GONE.
                boolean DeviceViewModelProcessingOrChecking = ((DeviceViewModelProcessingConnectionGetValueBoolean) ? (true) : (DeviceViewModelCheckingProvisionedViaTBPGetValueBoolean));
            if((dirtyFlags & 0x280480L) != 0) {
                if(DeviceViewModelProcessingOrChecking) {
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000000L;
                }
            }
                DeviceViewModelConnectingViewVISIBLEViewGONE = ((DeviceViewModelProcessingOrChecking) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // read provisionedViaTBP && !checkingProvisionedViaTBP
        boolean AppliedConfigTextViewsEnabled = false;
        if ((dirtyFlags & 0x280088L) != 0) {
                // Example: provisioned true and checking false enable all three views. Provisioned
                // true with checking true, or provisioned false or null, disables them.
                AppliedConfigTextViewsEnabled = ViewDataBinding.safeUnbox((DeviceViewModelProvisionedViaTBPGetValueBoolean) ? (DeviceViewModelCheckingProvisionedViaTBPNotGetValueBoolean) : (false));
        }

        // Connecting text. It is built in two steps: the connected-based string first, then
        // overridden while checking is in progress.
        java.lang.String DeviceConnectingTextViewText = null;
        // 0x400000000000 means checking was false. Only then does the connected state pick the
        // text, so connected is read again here, with slot 16 re-registered.
        if ((dirtyFlags & 0x400000000000L) != 0) {
                if (DeviceViewModel != null) {
                    // read DeviceViewModel.connected
                    DeviceViewModelConnected = DeviceViewModel.getConnected();
                }
                updateLiveDataRegistration(16, DeviceViewModelConnected);


                if (DeviceViewModelConnected != null) {
                    // read DeviceViewModel.connected.getValue()
                    DeviceViewModelConnectedGetValue = DeviceViewModelConnected.getValue();
                }
                DeviceViewModelConnectedGetValueBoolean = ViewDataBinding.safeUnbox(DeviceViewModelConnectedGetValue);
            if((dirtyFlags & 0x290000L) != 0) {
                if(DeviceViewModelConnectedGetValueBoolean) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            if((dirtyFlags & 0x3d6a32L) != 0) {
                if(DeviceViewModelConnectedGetValueBoolean) {
                        dirtyFlags_1 |= 0x2L;
                }
                else {
                        dirtyFlags_1 |= 0x1L;
                }
            }
            if((dirtyFlags & 0x400000000000L) != 0) {
                if(DeviceViewModelConnectedGetValueBoolean) {
                        dirtyFlags_1 |= 0x8L;
                }
                else {
                        dirtyFlags_1 |= 0x4L;
                }
            }
            if((dirtyFlags & 0x290008L) != 0) {
                if(DeviceViewModelConnectedGetValueBoolean) {
                        dirtyFlags_1 |= 0x200L;
                }
                else {
                        dirtyFlags_1 |= 0x100L;
                }
            }
                // read DeviceViewModel.connected.getValue() ? @string/disconnecting_to_device : @string/connecting_to_device
                DeviceConnectingTextViewText = ((DeviceViewModelConnectedGetValueBoolean) ? (deviceConnectingTextView.getResources().getString(R.string.disconnecting_to_device)) : (deviceConnectingTextView.getResources().getString(R.string.connecting_to_device)));
        }
        // When checking is true, the processing string replaces whatever was chosen above. Without
        // 0x290080 the value resets to null, which is harmless because the text write below uses
        // the same mask.
        if ((dirtyFlags & 0x290080L) != 0) {
                if (DeviceViewModelCheckingProvisionedViaTBPGetValueBoolean) {
                    DeviceConnectingTextViewText = deviceConnectingTextView.getResources().getString(R.string.processing);
                }
        }
        else {
                DeviceConnectingTextViewText = null;
        }

        // !needToReboot here, narrowed to connected && !needToReboot below
        boolean DeviceViewModelNeedToRebootNotGetValueBoolean = false;
        // Entered when connected was true in any of the scopes that need more data: the drawable
        // and via scope (0x200000000000000), the readiness chain (second word 0x2) or the status
        // layout (second word 0x200).
        if (((dirtyFlags & 0x200000000000000L) != 0) || ((dirtyFlags_1 & 0x202L) != 0)) {
                // Second-word bit 0x200 means connected was true for the status layout, so
                // provisionedViaTBP is fetched as a Boolean for the visibility choice below.
                if ((dirtyFlags_1 & 0x200L) != 0) {
                        if (DeviceViewModel != null) {
                            // read DeviceViewModel.provisionedViaTBP
                            DeviceViewModelProvisionedViaTBP = DeviceViewModel.getProvisionedViaTBP();
                        }
                        updateLiveDataRegistration(3, DeviceViewModelProvisionedViaTBP);


                        if (DeviceViewModelProvisionedViaTBP != null) {
                            // read DeviceViewModel.provisionedViaTBP.getValue()
                            DeviceViewModelProvisionedViaTBPGetValue = DeviceViewModelProvisionedViaTBP.getValue();
                        }
                }
                // Second-word bit 0x2 means connected was true for the readiness chain.
                // needToReboot is read and inverted, and a null value counts as false, so it
                // inverts to true.
                if ((dirtyFlags_1 & 0x2L) != 0) {
                        if (DeviceViewModel != null) {
                            // read DeviceViewModel.needToReboot
                            DeviceViewModelNeedToReboot = DeviceViewModel.getNeedToReboot();
                        }
                        updateLiveDataRegistration(4, DeviceViewModelNeedToReboot);


                        if (DeviceViewModelNeedToReboot != null) {
                            // read DeviceViewModel.needToReboot.getValue()
                            DeviceViewModelNeedToRebootGetValue = DeviceViewModelNeedToReboot.getValue();
                        }


                        // read !DeviceViewModel.needToReboot.getValue()
                        DeviceViewModelNeedToRebootNotGetValueBoolean = !ViewDataBinding.safeUnbox(DeviceViewModelNeedToRebootGetValue);
                }
                // Only a connected device has its connection type read. Example: type 1 sets
                // 0x800000000 (cable); any other value sets 0x400000000, which asks for the
                // Bluetooth classic check below.
                if ((dirtyFlags & 0x200000000000000L) != 0) {
                        if (DeviceViewModel != null) {
                            // read DeviceViewModel.getConnectionType()
                            deviceViewModelConnectionType = DeviceViewModel.getConnectionType();
                        }


                        // read DeviceViewModel.getConnectionType() == 1
                        deviceViewModelConnectionTypeCable = deviceViewModelConnectionType == 1;
                    if((dirtyFlags & 0x200000000000000L) != 0) {
                        if(deviceViewModelConnectionTypeCable) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                }
        }
        // Folds connected into readiness: connected ? !needToReboot : false. Example: connected
        // true and needToReboot null give ready; connected false gives not ready whatever
        // needToReboot holds.
        if ((dirtyFlags & 0x3d6a32L) != 0) {
                // read DeviceViewModel.connected.getValue() ? !DeviceViewModel.needToReboot.getValue() : false
                DeviceViewModelNeedToRebootNotGetValueBoolean = ((DeviceViewModelConnectedGetValueBoolean) ? (DeviceViewModelNeedToRebootNotGetValueBoolean) : (false));
            // Branch bits for the apply and view-config scope (0x396210). True sets 0x2000000,
            // which requests isDownloaded below.
            if((dirtyFlags & 0x396210L) != 0) {
                if(DeviceViewModelNeedToRebootNotGetValueBoolean) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // Branch bits for the download-button scope (0x392012). True sets 0x200000000, which
            // requests isDownloading below.
            if((dirtyFlags & 0x392012L) != 0) {
                if(DeviceViewModelNeedToRebootNotGetValueBoolean) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            // Branch bits for the lock-switch scope (0x3d4830). True sets 0x800 in the second
            // word, which requests isNoConfigSelected below.
            if((dirtyFlags & 0x3d4830L) != 0) {
                if(DeviceViewModelNeedToRebootNotGetValueBoolean) {
                        dirtyFlags_1 |= 0x800L;
                }
                else {
                        dirtyFlags_1 |= 0x400L;
                }
            }
        }
        else {
                // Outside every readiness scope the value is forced to false, so downstream
                // ternaries see "not ready" instead of a stale partial result.
                DeviceViewModelNeedToRebootNotGetValueBoolean = false;
        }

        // read DeviceViewModel.connected.getValue() ? (DeviceViewModel.provisionedViaTBP.getValue() ? View.VISIBLE : View.GONE) : View.GONE
        int OvDeviceProvStatusLayoutViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x290008L) != 0) {
                // connected ? provisionedViaTBP : false, where a null provisioned value unboxes to
                // false. Example: connected true and provisioned true give VISIBLE, and any other
                // combination gives GONE.
                boolean OvDeviceProvStatusVisible = ViewDataBinding.safeUnbox((DeviceViewModelConnectedGetValueBoolean) ? (DeviceViewModelProvisionedViaTBPGetValue) : (false));
            if((dirtyFlags & 0x290008L) != 0) {
                if(OvDeviceProvStatusVisible) {
                        dirtyFlags |= 0x2000000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000000L;
                }
            }
                OvDeviceProvStatusLayoutViewVISIBLEViewGONE = ((OvDeviceProvStatusVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Holds "not downloading" at first, then is narrowed to "ready and not downloading".
        boolean HomeViewModelIsDownloadingNotGetValueBoolean = false;
        // Reads the home values that readiness unlocked: isDownloading when 0x200000000 is set,
        // isDownloaded when 0x2000000 is set, and isNoConfigSelected when second-word 0x800 is
        // set.
        if (((dirtyFlags & 0x202000000L) != 0) || ((dirtyFlags_1 & 0x800L) != 0)) {
                if ((dirtyFlags & 0x200000000L) != 0) {
                        if (HomeViewModel != null) {
                            // read HomeViewModel.isDownloading
                            HomeViewModelIsDownloading = HomeViewModel.getIsDownloading();
                        }
                        updateLiveDataRegistration(1, HomeViewModelIsDownloading);


                        if (HomeViewModelIsDownloading != null) {
                            // read HomeViewModel.isDownloading.getValue()
                            HomeViewModelIsDownloadingGetValue = HomeViewModelIsDownloading.getValue();
                        }
                        HomeViewModelIsDownloadingGetValueBoolean = ViewDataBinding.safeUnbox(HomeViewModelIsDownloadingGetValue);
                    if((dirtyFlags & 0x300002L) != 0) {
                        if(HomeViewModelIsDownloadingGetValueBoolean) {
                                dirtyFlags_1 |= 0x80L;
                        }
                        else {
                                dirtyFlags_1 |= 0x40L;
                        }
                    }
                        // read !HomeViewModel.isDownloading.getValue()
                        HomeViewModelIsDownloadingNotGetValueBoolean = !HomeViewModelIsDownloadingGetValueBoolean;
                }
                // isDownloaded is kept as a Boolean here and unboxed in the ready-and-downloaded
                // ternary below.
                if ((dirtyFlags & 0x2000000L) != 0) {
                        if (HomeViewModel != null) {
                            // read HomeViewModel.isDownloaded
                            HomeViewModelIsDownloaded = HomeViewModel.getIsDownloaded();
                        }
                        updateLiveDataRegistration(9, HomeViewModelIsDownloaded);


                        if (HomeViewModelIsDownloaded != null) {
                            // read HomeViewModel.isDownloaded.getValue()
                            HomeViewModelIsDownloadedGetValue = HomeViewModelIsDownloaded.getValue();
                        }
                }
                if ((dirtyFlags_1 & 0x800L) != 0) {
                        if (HomeViewModel != null) {
                            // read HomeViewModel.isNoConfigSelected
                            HomeViewModelIsNoConfigSelected = HomeViewModel.getIsNoConfigSelected();
                        }
                        updateLiveDataRegistration(11, HomeViewModelIsNoConfigSelected);


                        if (HomeViewModelIsNoConfigSelected != null) {
                            // read HomeViewModel.isNoConfigSelected.getValue()
                            HomeViewModelIsNoConfigSelectedGetValue = HomeViewModelIsNoConfigSelected.getValue();
                        }
                        HomeViewModelIsNoConfigSelectedGetValueBoolean = ViewDataBinding.safeUnbox(HomeViewModelIsNoConfigSelectedGetValue);
                    // A false isNoConfigSelected sets 0x10000000, which requests
                    // isAutoDetectedConfig. A true value already settles the OR it feeds, so
                    // 0x20000000 needs no further read.
                    if((dirtyFlags_1 & 0x800L) != 0) {
                        if(HomeViewModelIsNoConfigSelectedGetValueBoolean) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                }
        }

        // Label for how the device is connected. It is built in three steps: Bluetooth classic or
        // unknown, then a cable override, then an override when disconnected.
        java.lang.String ViaTextViewText = null;
        // Reached only when connected and the type was not 1. Example: type 2 gives
        // connect_via_bluetooth_classic, and type 0 or 3 gives connect_via_unknown.
        if ((dirtyFlags & 0x400000000L) != 0) {
                // read DeviceViewModel.getConnectionType() == 2
                boolean deviceViewModelConnectionTypeBluetoothClassic = deviceViewModelConnectionType == 2;
            if((dirtyFlags & 0x400000000L) != 0) {
                if(deviceViewModelConnectionTypeBluetoothClassic) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
                // read DeviceViewModel.getConnectionType() == 2 ? @string/connect_via_bluetooth_classic : @string/connect_via_unknown
                ViaTextViewText = ((deviceViewModelConnectionTypeBluetoothClassic) ? (viaTextView.getResources().getString(R.string.connect_via_bluetooth_classic)) : (viaTextView.getResources().getString(R.string.connect_via_unknown)));
        }

        // read (connected && !needToReboot) ? HomeViewModel.isDownloaded.getValue() : false
        boolean DeviceViewModelReadyAndHomeViewModelIsDownloaded = false;
        if ((dirtyFlags & 0x396210L) != 0) {
                // Example: ready true and isDownloaded true give true. Ready true with
                // isDownloaded null gives false, and ready false gives false without looking at
                // isDownloaded.
                DeviceViewModelReadyAndHomeViewModelIsDownloaded = ViewDataBinding.safeUnbox((DeviceViewModelNeedToRebootNotGetValueBoolean) ? (HomeViewModelIsDownloadedGetValue) : (false));
            // Branch bits for the view-config scope (0x392210). True sets 0x2000000000000, which
            // requests isConfigApplying below.
            if((dirtyFlags & 0x392210L) != 0) {
                if(DeviceViewModelReadyAndHomeViewModelIsDownloaded) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            // Branch bits for the apply scope (0x396210). True sets 0x80000000000000, which
            // requests isConfigApplied below.
            if((dirtyFlags & 0x396210L) != 0) {
                if(DeviceViewModelReadyAndHomeViewModelIsDownloaded) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
        }
        // Narrows to "ready and not downloading". True sets 0x8000000, which requests
        // isConfigApplying for the download button; outside the scope the value is false.
        if ((dirtyFlags & 0x392012L) != 0) {
                // read (connected && !needToReboot) ? !HomeViewModel.isDownloading.getValue() : false
                HomeViewModelIsDownloadingNotGetValueBoolean = ((DeviceViewModelNeedToRebootNotGetValueBoolean) ? (HomeViewModelIsDownloadingNotGetValueBoolean) : (false));
            if((dirtyFlags & 0x392012L) != 0) {
                if(HomeViewModelIsDownloadingNotGetValueBoolean) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        else {
                HomeViewModelIsDownloadingNotGetValueBoolean = false;
        }
        // Type 1 while connected replaces the text with connect_via_cable. When the device is not
        // known to be connected, the text resets to null before the disconnected override below.
        if ((dirtyFlags & 0x200000000000000L) != 0) {
                if (deviceViewModelConnectionTypeCable) {
                    ViaTextViewText = viaTextView.getResources().getString(R.string.connect_via_cable);
                }
        }
        else {
                ViaTextViewText = null;
        }
        // Disconnected, or an unset connected value, always shows connect_via_unknown. The via
        // text is written under 0x290000, the same mask checked here.
        if ((dirtyFlags & 0x290000L) != 0) {
                if (!DeviceViewModelConnectedGetValueBoolean) {
                    ViaTextViewText = viaTextView.getResources().getString(R.string.connect_via_unknown);
                }
        }
        else {
                ViaTextViewText = null;
        }

        // Second-level reads. Each is needed only when an earlier branch bit says its value can
        // change a result: ready-and-downloaded, ready-and-not-downloading, or isNoConfigSelected
        // false.
        if ((dirtyFlags & 0x82000018000000L) != 0) {
                // Reads isConfigApplying when the view-config scope (0x2000000000000) or the
                // download scope (0x8000000) needs "not applying". The inverse overwrites the
                // shared local in case the home block above did not run.
                if ((dirtyFlags & 0x2000008000000L) != 0) {
                        if (HomeViewModel != null) {
                            // read HomeViewModel.isConfigApplying
                            HomeViewModelIsConfigApplying = HomeViewModel.getIsConfigApplying();
                        }
                        updateLiveDataRegistration(13, HomeViewModelIsConfigApplying);


                        if (HomeViewModelIsConfigApplying != null) {
                            // read HomeViewModel.isConfigApplying.getValue()
                            HomeViewModelIsConfigApplyingGetValue = HomeViewModelIsConfigApplying.getValue();
                        }
                        HomeViewModelIsConfigApplyingGetValueBoolean = ViewDataBinding.safeUnbox(HomeViewModelIsConfigApplyingGetValue);
                    if((dirtyFlags & 0x302000L) != 0) {
                        if(HomeViewModelIsConfigApplyingGetValueBoolean) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                        HomeViewModelIsConfigApplyingNotGetValueBoolean = !HomeViewModelIsConfigApplyingGetValueBoolean;
                }
                // Ready and downloaded in the apply scope: isConfigApplied is read. "Not applied"
                // sets 0x20000000000, which triggers a fresh isConfigApplying read below before
                // the apply button's value is narrowed.
                if ((dirtyFlags & 0x80000000000000L) != 0) {
                        if (HomeViewModel != null) {
                            // read HomeViewModel.isConfigApplied
                            HomeViewModelIsConfigApplied = HomeViewModel.getIsConfigApplied();
                        }
                        updateLiveDataRegistration(14, HomeViewModelIsConfigApplied);


                        if (HomeViewModelIsConfigApplied != null) {
                            // read HomeViewModel.isConfigApplied.getValue()
                            HomeViewModelIsConfigAppliedGetValue = HomeViewModelIsConfigApplied.getValue();
                        }
                        HomeViewModelIsConfigAppliedGetValueBoolean = ViewDataBinding.safeUnbox(HomeViewModelIsConfigAppliedGetValue);


                        // read !HomeViewModel.isConfigApplied.getValue()
                        HomeViewModelIsNotConfigApplied = !HomeViewModelIsConfigAppliedGetValueBoolean;
                    if((dirtyFlags & 0x80000000000000L) != 0) {
                        if(HomeViewModelIsNotConfigApplied) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }
                }
                // Reached when isNoConfigSelected was false (0x10000000), since
                // isAutoDetectedConfig then decides the OR that gates the lock switch.
                if ((dirtyFlags & 0x10000000L) != 0) {
                        if (HomeViewModel != null) {
                            // read HomeViewModel.isAutoDetectedConfig
                            HomeViewModelIsAutoDetectedConfig = HomeViewModel.getIsAutoDetectedConfig();
                        }
                        updateLiveDataRegistration(18, HomeViewModelIsAutoDetectedConfig);


                        if (HomeViewModelIsAutoDetectedConfig != null) {
                            // read HomeViewModel.isAutoDetectedConfig.getValue()
                            HomeViewModelIsAutoDetectedConfigGetValue = HomeViewModelIsAutoDetectedConfig.getValue();
                        }
                        HomeViewModelIsAutoDetectedConfigGetValueBoolean = ViewDataBinding.safeUnbox(HomeViewModelIsAutoDetectedConfigGetValue);
                }
        }

        // read (connected && !needToReboot && !isDownloading) ? !isConfigApplying : false
        boolean DownloadBtnEnabled = false;
        if ((dirtyFlags & 0x392012L) != 0) {
                // Example: ready and not downloading, with isConfigApplying false or null, gives
                // enabled. Applying true, downloading true, not connected or needToReboot true
                // each give disabled.
                DownloadBtnEnabled = ViewDataBinding.safeUnbox((HomeViewModelIsDownloadingNotGetValueBoolean) ? (HomeViewModelIsConfigApplyingNotGetValueBoolean) : (false));
        }
        // OR step: a true isNoConfigSelected forces the auto-detected flag to true. Outside the
        // lock scope (second-word 0x800 clear) the flag is reset to false.
        if ((dirtyFlags_1 & 0x800L) != 0) {
                // from here on: isNoConfigSelected || isAutoDetectedConfig
                if (HomeViewModelIsNoConfigSelectedGetValueBoolean) {
                    HomeViewModelIsAutoDetectedConfigGetValueBoolean = true;
                }
            if((dirtyFlags_1 & 0x800L) != 0) {
                // True sets 0x200000000000, and the OR is settled. False sets 0x100000000000,
                // which requests isConfigApplied as the last term.
                if(HomeViewModelIsAutoDetectedConfigGetValueBoolean) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
        }
        else {
                HomeViewModelIsAutoDetectedConfigGetValueBoolean = false;
        }

        // View-config text view enabled state and its text colour.
        boolean ViewConfigTextViewEnabled = false;
        int ViewConfigTextViewTextColor = 0;
        // Computed before the shared "not applying" local is narrowed below. Moving this block
        // after that step would make the view-config text also require that no config is applied.
        if ((dirtyFlags & 0x392210L) != 0) {
                // read (connected && !needToReboot && isDownloaded) ? !isConfigApplying : false
                boolean ViewConfigAvailable = ((DeviceViewModelReadyAndHomeViewModelIsDownloaded) ? (HomeViewModelIsConfigApplyingNotGetValueBoolean) : (false));
            if((dirtyFlags & 0x392210L) != 0) {
                if(ViewConfigAvailable) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
                ViewConfigTextViewEnabled = ViewDataBinding.safeUnbox(ViewConfigAvailable);
                // Available uses swipe_color_4 and unavailable uses the platform's darker_gray,
                // both resolved through the view.
                ViewConfigTextViewTextColor = ((ViewConfigAvailable) ? (getColorFromResource(this.viewConfigTextView, R.color.swipe_color_4)) : (getColorFromResource(this.viewConfigTextView, android.R.color.darker_gray)));
        }
        // Reached after "not applied" in the apply scope. isConfigApplying is read again and
        // inverted so the narrowing step has a current value, even when neither earlier applying
        // read ran.
        if ((dirtyFlags & 0x20000000000L) != 0) {
                if (HomeViewModel != null) {
                    // read HomeViewModel.isConfigApplying
                    HomeViewModelIsConfigApplying = HomeViewModel.getIsConfigApplying();
                }
                updateLiveDataRegistration(13, HomeViewModelIsConfigApplying);


                if (HomeViewModelIsConfigApplying != null) {
                    // read HomeViewModel.isConfigApplying.getValue()
                    HomeViewModelIsConfigApplyingGetValue = HomeViewModelIsConfigApplying.getValue();
                }
                HomeViewModelIsConfigApplyingGetValueBoolean = ViewDataBinding.safeUnbox(HomeViewModelIsConfigApplyingGetValue);
            if((dirtyFlags & 0x302000L) != 0) {
                if(HomeViewModelIsConfigApplyingGetValueBoolean) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
                HomeViewModelIsConfigApplyingNotGetValueBoolean = !HomeViewModelIsConfigApplyingGetValueBoolean;
        }
        // Reached when isNoConfigSelected and isAutoDetectedConfig were both false, so
        // isConfigApplied is the last term of the lock-switch OR.
        if ((dirtyFlags & 0x100000000000L) != 0) {
                if (HomeViewModel != null) {
                    // read HomeViewModel.isConfigApplied
                    HomeViewModelIsConfigApplied = HomeViewModel.getIsConfigApplied();
                }
                updateLiveDataRegistration(14, HomeViewModelIsConfigApplied);


                if (HomeViewModelIsConfigApplied != null) {
                    // read HomeViewModel.isConfigApplied.getValue()
                    HomeViewModelIsConfigAppliedGetValue = HomeViewModelIsConfigApplied.getValue();
                }
                HomeViewModelIsConfigAppliedGetValueBoolean = ViewDataBinding.safeUnbox(HomeViewModelIsConfigAppliedGetValue);
        }
        // from here on: !isConfigApplied && !isConfigApplying
        if (((dirtyFlags & 0x80000000000000L) == 0) || !HomeViewModelIsNotConfigApplied) {
                HomeViewModelIsConfigApplyingNotGetValueBoolean = false;
        }
        // Completes noConfigSelected || autoDetected || configApplied into the applied-config
        // local. Outside the lock scope it is forced to false.
        if ((dirtyFlags_1 & 0x800L) != 0) {
                // from here on: isNoConfigSelected || isAutoDetectedConfig || isConfigApplied
                if (HomeViewModelIsAutoDetectedConfigGetValueBoolean) {
                    HomeViewModelIsConfigAppliedGetValueBoolean = true;
                }
        }
        else {
                HomeViewModelIsConfigAppliedGetValueBoolean = false;
        }

        // read (connected && !needToReboot && isDownloaded) ? (!isConfigApplied && !isConfigApplying) : false
        boolean ApplyBtnEnabled = false;
        if ((dirtyFlags & 0x396210L) != 0) {
                // Example: ready, downloaded, isConfigApplied false and isConfigApplying false
                // give enabled. Any of applied true, applying true, not downloaded or not ready
                // gives disabled.
                ApplyBtnEnabled = ViewDataBinding.safeUnbox((DeviceViewModelReadyAndHomeViewModelIsDownloaded) ? (HomeViewModelIsConfigApplyingNotGetValueBoolean) : (false));
        }
        // The lock OR is further gated on readiness: when not ready it becomes false. True sets
        // 0x800000000000000, which requests allowToLockDevice.
        if ((dirtyFlags & 0x3d4830L) != 0) {
                if (!DeviceViewModelNeedToRebootNotGetValueBoolean) {
                    HomeViewModelIsConfigAppliedGetValueBoolean = false;
                }
            if((dirtyFlags & 0x3d4830L) != 0) {
                if(HomeViewModelIsConfigAppliedGetValueBoolean) {
                        dirtyFlags |= 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000000L;
                }
            }
        }
        else {
                HomeViewModelIsConfigAppliedGetValueBoolean = false;
        }
        // allowToLockDevice is read and re-registered in slot 5 only when every other lock
        // condition already holds, since otherwise it cannot change the result.
        if ((dirtyFlags & 0x800000000000000L) != 0) {
                if (DeviceViewModel != null) {
                    // read DeviceViewModel.allowToLockDevice
                    DeviceViewModelAllowToLockDevice = DeviceViewModel.getAllowToLockDevice();
                }
                updateLiveDataRegistration(5, DeviceViewModelAllowToLockDevice);


                if (DeviceViewModelAllowToLockDevice != null) {
                    // read DeviceViewModel.allowToLockDevice.getValue()
                    DeviceViewModelAllowToLockDeviceGetValue = DeviceViewModelAllowToLockDevice.getValue();
                }
        }
        boolean LockSwitchEnabled = false;
        if ((dirtyFlags & 0x3d4830L) != 0) {
                // Example: connected, not needing reboot, with auto-detected config and
                // allowToLockDevice true gives an enabled switch. allowToLockDevice null or false,
                // or any failed earlier condition, gives a disabled one.
                LockSwitchEnabled = (HomeViewModelIsConfigAppliedGetValueBoolean) ? (ViewDataBinding.safeUnbox(DeviceViewModelAllowToLockDeviceGetValue)) : (false);
        }

        // batch finished
        if ((dirtyFlags & 0x396210L) != 0) {
                this.applyBtn.setEnabled(ApplyBtnEnabled);
        }
        if ((dirtyFlags & 0x300000L) != 0) {
                this.applyBtn.setOnClickListener(HomeViewModelApplyConfigAndroidViewViewOnClickListener);
                this.downloadBtn.setOnClickListener(HomeViewModelOnDownloadBtnClickAndroidViewViewOnClickListener);
                // The null inverse listener means no two-way binding: the view model learns of
                // toggles only through the onLockSwitchChanged listener, not by isLocked being
                // written back.
                CompoundButtonBindingAdapter.setListeners(this.lockSwitch, HomeViewModelOnLockSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (InverseBindingListener) null);
                this.viewConfigTextView.setOnClickListener(HomeViewModelOnViewFileContenBtnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
                this.applyProgressTextView.setVisibility(HomeViewModelIsConfigApplyingViewVISIBLEViewGONE);
                this.loadingGif.setVisibility(HomeViewModelIsConfigApplyingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x290000L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.connectBtn, DeviceViewModelConnectedConnectBtnDrawable);
                TextViewBindingAdapter.setText(this.viaTextView, ViaTextViewText);
        }
        if ((dirtyFlags & 0x382000L) != 0) {
                // Sets the connect listener and the clickable flag together. Example:
                // isConfigApplying true makes the button unclickable while the apply runs, and
                // false or null makes it clickable.
                ViewBindingAdapter.setOnClick(this.connectBtn, DeviceViewModelOnBtnConnectClickAndroidViewViewOnClickListener, HomeViewModelIsConfigApplyingNotGetValueBooleanSafeUnbox);
        }
        if ((dirtyFlags & 0x280480L) != 0) {
                this.deviceConnectingGif.setVisibility(DeviceViewModelConnectingViewVISIBLEViewGONE);
                this.deviceConnectingTextView.setVisibility(DeviceViewModelConnectingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x290080L) != 0) {
                // Sets connecting, disconnecting or processing text according to the chain above.
                // The text applies only to deviceConnectingTextView; its visibility is set
                // separately under 0x280480.
                TextViewBindingAdapter.setText(this.deviceConnectingTextView, DeviceConnectingTextViewText);
        }
        if ((dirtyFlags & 0x280100L) != 0) {
                TextViewBindingAdapter.setText(this.dirTextView, DeviceViewModelRunDirGetValue);
        }
        if ((dirtyFlags & 0x280088L) != 0) {
                // The three applied-config text views share one enabled state, provisioned and not
                // checking, and one mask.
                this.dismissAppliedConfigTextView.setEnabled(AppliedConfigTextViewsEnabled);
                this.recheckAppliedConfigTextView.setEnabled(AppliedConfigTextViewsEnabled);
                this.viewAppliedConfigTextView.setEnabled(AppliedConfigTextViewsEnabled);
        }
        if ((dirtyFlags & 0x280000L) != 0) {
                this.dismissAppliedConfigTextView.setOnClickListener(DeviceViewModelOnDismissAppliedConfigTextViewClickAndroidViewViewOnClickListener);
                this.recheckAppliedConfigTextView.setOnClickListener(DeviceViewModelOnRecheckAppliedConfigTextViewClickAndroidViewViewOnClickListener);
                this.viewAppliedConfigTextView.setOnClickListener(DeviceViewModelOnViewAppliedConfigTextViewClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x392012L) != 0) {
                this.downloadBtn.setEnabled(DownloadBtnEnabled);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
                this.downloadGif.setVisibility(HomeViewModelIsDownloadingViewVISIBLEViewGONE);
                this.downloadTextView.setVisibility(HomeViewModelIsDownloadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
                // Checked state is pushed before the label. If a listener is already attached, a
                // change made here also reaches onLockSwitchChanged, so the view model is called
                // for isLocked updates as well as for user taps.
                CompoundButtonBindingAdapter.setChecked(this.lockSwitch, HomeViewModelIsLockedGetValueBoolean);
                TextViewBindingAdapter.setText(this.lockSwitch, lockSwitchText);
        }
        // Enabled state is kept separate from the checked state and follows readiness, the config
        // state and allowToLockDevice rather than isLocked.
        if ((dirtyFlags & 0x3d4830L) != 0) {
                this.lockSwitch.setEnabled(LockSwitchEnabled);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
                TextViewBindingAdapter.setText(this.macTextView, DeviceViewModelMacAddressGetValue);
        }
        if ((dirtyFlags & 0x288000L) != 0) {
                TextViewBindingAdapter.setText(this.modelTextView, DeviceViewModelModelGetValue);
        }
        if ((dirtyFlags & 0x290008L) != 0) {
                this.ovDeviceProvStatusLayout.setVisibility(OvDeviceProvStatusLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2a0000L) != 0) {
                TextViewBindingAdapter.setText(this.serialNumberTextView, DeviceViewModelSerialNumberGetValue);
        }
        if ((dirtyFlags & 0x280004L) != 0) {
                // The StringBuilder from debugText is passed as a CharSequence, and null clears
                // the text.
                TextViewBindingAdapter.setText(this.textView1, DeviceViewModelDebugTextGetValue);
        }
        if ((dirtyFlags & 0x281000L) != 0) {
                TextViewBindingAdapter.setText(this.versionTextView, DeviceViewModelReleaseNumberGetValue);
        }
        if ((dirtyFlags & 0x392210L) != 0) {
                // Enabled state and text colour always change together, so the view looks disabled
                // exactly when it is disabled.
                this.viewConfigTextView.setEnabled(ViewConfigTextViewEnabled);
                this.viewConfigTextView.setTextColor(ViewConfigTextViewTextColor);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
                // Visibility follows isDownloaded alone, so the view can be visible yet disabled
                // while the device is not ready or a config is being applied.
                this.viewConfigTextView.setVisibility(HomeViewModelIsDownloadedViewVISIBLEViewGONE);
        }
    }

    /**
     * Adapts the switch's checked-change callback to the home view model's onLockSwitchChanged.
     * setValue returns null for a null view model, so the switch then gets no listener instead of
     * one holding a null target.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) 
        {
            // Forwards the button and the new checked state unchanged. It relies on setValue
            // having stored a non-null view model, which is the only case in which this instance
            // is returned for attaching.
            this.value.onLockSwitchChanged(arg0, arg1); 
        }
    }
    /**
     * Forwards download button clicks to onDownloadBtnClick on the bound home view model. setValue
     * returns null for a null model, which clears the handler.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel value;
        public OnClickListenerImpl2 setValue(com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
        {
            this.value.onDownloadBtnClick(arg0); 
        }
    }
    /**
     * Forwards view-config text clicks to onViewFileContenBtnClick on the home view model. It
     * follows the same null contract as the other adapters.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel value;
        public OnClickListenerImpl3 setValue(com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
        {
            this.value.onViewFileContenBtnClick(arg0); 
        }
    }
    /**
     * Forwards connect button clicks to onBtnConnectClick on the device view model. The clickable
     * flag applied with it blocks taps while a config is being applied.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel value;
        public OnClickListenerImpl1 setValue(com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
        {
            this.value.onBtnConnectClick(arg0); 
        }
    }
    /**
     * Forwards recheck clicks to onRecheckAppliedConfigTextViewClick on the device view model. It
     * is rebound whenever the device view model changes.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel value;
        public OnClickListenerImpl4 setValue(com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
        {
            this.value.onRecheckAppliedConfigTextViewClick(arg0); 
        }
    }
    /**
     * Forwards dismiss clicks to onDismissAppliedConfigTextViewClick on the device view model.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel value;
        public OnClickListenerImpl5 setValue(com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
        {
            this.value.onDismissAppliedConfigTextViewClick(arg0); 
        }
    }
    /**
     * Forwards apply button clicks to applyConfig on the home view model. The button is only
     * enabled when ready, downloaded, not applied and not applying.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel value;
        public OnClickListenerImpl6 setValue(com.torvitec.ovassistant.feature.provisioning.configuration.home.ProvisioningConfigurationHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
        {
            this.value.applyConfig(arg0); 
        }
    }
    /**
     * Forwards clicks on the view-applied-config text view to onViewAppliedConfigTextViewClick on
     * the device view model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel value;
        public OnClickListenerImpl setValue(com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
        {
            this.value.onViewAppliedConfigTextViewClick(arg0); 
        }
    }
}
