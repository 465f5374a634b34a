/*
 * Binds a layout whose root is a constraint layout holding a reboot button and a text view, and
 * routes the button's clicks to the reboot view model's rebootFromWorking. Two variables are
 * accepted, but only the reboot view model affects any view. Its setter sets dirty bit 0x1 and
 * requests a rebind, while the device view model setter only stores the reference. executeBindings
 * takes and clears the dirty bits under the lock, then reinstalls the button listener when 0x1 or
 * the full-rebind bit 0x4 is set.
 */
package com.felhr.serialportexample.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.reboot.ProvisioningConfigurationRebootViewModel;
import com.felhr.serialportexample.BR;
import com.felhr.serialportexample.R;

public class ProvisioningConfigurationRebootFragmentBindingImpl extends ProvisioningConfigurationRebootFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view has no bound expression, so mapBindings locates it by id and puts it at
        // index 2.
        sViewsWithIds.put(R.id.rebootTextView, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mRebootViewModelRebootFromWorkingAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public ProvisioningConfigurationRebootFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are expected: the root at 0, the button at 1 and the text view located by id
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProvisioningConfigurationRebootFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views found through binding tags have their tags cleared here; the text view
        // located by id is left as it is.
        this.rebootFromWorkingBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x5 mask checked in executeBindings, so a full rebind
                // reinstalls the listener even with no view model set.
                mDirtyFlags = 0x4L;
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
        // Any id other than the two handled here returns false; a value of the wrong type makes
        // the cast throw ClassCastException.
        if (BR.rebootViewModel == variableId) {
            setRebootViewModel((ProvisioningConfigurationRebootViewModel) variable);
        }
        else if (BR.deviceViewModel == variableId) {
            setDeviceViewModel((DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRebootViewModel(@Nullable ProvisioningConfigurationRebootViewModel RebootViewModel) {
        this.mRebootViewModel = RebootViewModel;
        synchronized(this) {
            // OR keeps a pending full-rebind bit; 0x1 lies inside the 0x5 mask, so the next pass
            // rebuilds the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rebootViewModel);
        super.requestRebind();
    }
    @Override
    public void setDeviceViewModel(@Nullable DeviceViewModel DeviceViewModel) {
        this.mDeviceViewModel = DeviceViewModel;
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
            // Because the field is cleared inside the lock, a setter call after this point sets
            // fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ProvisioningConfigurationRebootViewModel rebootViewModel = mRebootViewModel;
        // rebootViewModel.rebootFromWorking(view)
        View.OnClickListener rebootViewModelRebootFromWorkingAndroidViewViewOnClickListener = null;

        // 0x5 covers a new reboot view model (0x1) and a full rebind (0x4); when the model is
        // null, the local listener stays null.
        if ((dirtyFlags & 0x5L) != 0 && rebootViewModel != null) {
            // The same listener object is reused and retargeted, so a button that already holds it
            // calls the newest view model.
            if (mRebootViewModelRebootFromWorkingAndroidViewViewOnClickListener == null) {
                mRebootViewModelRebootFromWorkingAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            rebootViewModelRebootFromWorkingAndroidViewViewOnClickListener = mRebootViewModelRebootFromWorkingAndroidViewViewOnClickListener.setValue(rebootViewModel);
        }
        // This runs even when the model is null, which removes any earlier listener from the
        // button.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rebootFromWorkingBtn.setOnClickListener(rebootViewModelRebootFromWorkingAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ProvisioningConfigurationRebootViewModel value;
        public OnClickListenerImpl setValue(ProvisioningConfigurationRebootViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller clear the button's listener instead
            // of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.rebootFromWorking(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): rebootViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
