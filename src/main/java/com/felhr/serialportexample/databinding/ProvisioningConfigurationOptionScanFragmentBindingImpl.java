/*
 * Binds a layout whose root is a linear layout holding two buttons, and wires both buttons to one
 * click listener that forwards to the scan view model's onClickOptScan. Setting the view model, or
 * invalidating everything, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes a snapshot of those bits and clears them under the instance lock. If a relevant bit was
 * set, it reinstalls the listener on both buttons; nothing observable is watched, so only setter
 * calls cause updates.
 */
package com.felhr.serialportexample.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvitec.ovassistant.feature.provisioning.configuration.scan.ProvisioningConfigurationScanViewModel;
import com.felhr.serialportexample.BR;

public class ProvisioningConfigurationOptionScanFragmentBindingImpl extends ProvisioningConfigurationOptionScanFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views located by id, mapBindings finds all three views
        // through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mScanViewModelOnClickOptScanAndroidViewViewOnClickListener;
    /**
     * Every read and write of this field happens inside synchronized(this), so a setter running
     * while executeBindings takes its snapshot cannot lose a bit.
     */
    private long mDirtyFlags = -1L;

    public ProvisioningConfigurationOptionScanFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are expected: index 0 is the root and indexes 1 and 2 are the buttons,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProvisioningConfigurationOptionScanFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no LiveData or observable field is watched;
        // bindings[2] becomes optBatchScanMode and bindings[1] becomes optScanMode.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optBatchScanMode.setTag(null);
        this.optScanMode.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, which loses nothing because 0x2
                // alone already passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Any other id returns false; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.scanViewModel == variableId) {
            setScanViewModel((ProvisioningConfigurationScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScanViewModel(@Nullable ProvisioningConfigurationScanViewModel ScanViewModel) {
        this.mScanViewModel = ScanViewModel;
        synchronized(this) {
            // OR keeps a pending full-rebind bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.scanViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the field is cleared inside the lock, changes made after this point set
            // fresh bits and get their own rebind.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ProvisioningConfigurationScanViewModel scanViewModel = mScanViewModel;
        // viewModel.onClickOptScan(view)
        View.OnClickListener scanViewModelOnClickOptScanAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // When the view model is null the local listener stays null, so the calls below
                // remove any earlier click listener from both buttons.
                if (scanViewModel != null) {

                    // One listener instance is kept and retargeted, so buttons that already hold
                    // it forward to the newest view model.
                    if (mScanViewModelOnClickOptScanAndroidViewViewOnClickListener == null) {
                        mScanViewModelOnClickOptScanAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    scanViewModelOnClickOptScanAndroidViewViewOnClickListener = mScanViewModelOnClickOptScanAndroidViewViewOnClickListener.setValue(scanViewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.optBatchScanMode.setOnClickListener(scanViewModelOnClickOptScanAndroidViewViewOnClickListener);
            // Both buttons share one handler, and the clicked view is passed through, so the model
            // receives which button was pressed.
            this.optScanMode.setOnClickListener(scanViewModelOnClickOptScanAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ProvisioningConfigurationScanViewModel value;
        public OnClickListenerImpl setValue(ProvisioningConfigurationScanViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickOptScan(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): scanViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
