/*
 * Keeps snapshotTextView in step with the view model through three dirty bits. invalidateAll sets
 * 0x4, setSnapshotViewModel sets 0x2, and a change of the snapshot LiveData sets 0x1 through
 * onFieldChange. executeBindings reads and clears the bits under the binding's lock. If any bit is
 * set, it registers the current LiveData on local slot 0 and writes its value into the text view.
 * The device view model takes no part in this.
 */
package com.felhr.serialportexample.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvitec.ovassistant.feature.provisioning.configuration.DeviceViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.snapshot.ProvisioningConfigurationSnapshotViewModel;
import com.felhr.serialportexample.BR;
import com.felhr.serialportexample.R;

/**
 * Shows the text of snapshotViewModel.snapshot in snapshotTextView and keeps the text updated as
 * that LiveData changes. The device view model is only stored.
 */
public class ProvisioningConfigurationSnapshotFragmentBindingImpl extends ProvisioningConfigurationSnapshotFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The scroll view has an id but no bound expression. Indexes 0 and 1 are the root and
        // snapshotTextView, which are found by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.snapshotScrollView, 2);
    }

    public ProvisioningConfigurationSnapshotFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 mapped views, indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProvisioningConfigurationSnapshotFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the snapshot LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[2]
            , (com.torvitec.ovassistant.layout.MultiSwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.snapshotSwipeRefresh.setTag(null);
        this.snapshotTextView.setTag(null);
        // Ties the root view to this binding, so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is needed: it falls inside executeBindings' 0x7 mask (0x4 & 0x7
                // = 4), so the next pass rebinds everything.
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
        // Returns true only for the two ids this layout declares; false tells the caller the id
        // belongs to no variable here.
        boolean variableSet = true;
        if (BR.deviceViewModel == variableId) {
            setDeviceViewModel((DeviceViewModel) variable);
        }
        else if (BR.snapshotViewModel == variableId) {
            setSnapshotViewModel((ProvisioningConfigurationSnapshotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceViewModel(@Nullable DeviceViewModel DeviceViewModel) {
        // No expression reads it: it is stored, with no dirty bit and no rebind.
        this.mDeviceViewModel = DeviceViewModel;
    }
    @Override
    public void setSnapshotViewModel(@Nullable ProvisioningConfigurationSnapshotViewModel SnapshotViewModel) {
        this.mSnapshotViewModel = SnapshotViewModel;
        synchronized(this) {
            // Set under the same lock executeBindings uses to read and clear the flags, so a bit
            // set during a pass is kept for the next one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.snapshotViewModel);
        // Schedules executeBindings; the new view model's LiveData is registered there, not here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSnapshotViewModelSnapshot((androidx.lifecycle.MutableLiveData<java.lang.StringBuilder>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSnapshotViewModelSnapshot(androidx.lifecycle.MutableLiveData<java.lang.StringBuilder> SnapshotViewModelSnapshot, int fieldId) {
        // LiveData changes arrive with field id 0, meaning the whole value changed; any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True makes the base class request a rebind, which picks up the 0x1 bit just set.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here means a change that arrives after this point sets fresh bits and gets
            // a pass of its own.
            mDirtyFlags = 0;
        }
        java.lang.StringBuilder snapshotViewModelSnapshotGetValue = null;
        ProvisioningConfigurationSnapshotViewModel snapshotViewModel = mSnapshotViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.StringBuilder> snapshotViewModelSnapshot = null;

        // Any of the three bits rebinds the text. For example, a LiveData update alone gives 0x1 &
        // 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the LiveData stays null. Registering null then drops the old
                // observation, and the text is set to null.
                if (snapshotViewModel != null) {
                    // read snapshotViewModel.snapshot
                    snapshotViewModelSnapshot = snapshotViewModel.getSnapshot();
                }
                // Runs on every pass, so after setSnapshotViewModel the new view model's LiveData
                // replaces the old one on slot 0.
                updateLiveDataRegistration(0, snapshotViewModelSnapshot);


                // The value stays null until the LiveData first holds one; the StringBuilder then
                // goes to setText as a CharSequence.
                if (snapshotViewModelSnapshot != null) {
                    // read snapshotViewModel.snapshot.getValue()
                    snapshotViewModelSnapshotGetValue = snapshotViewModelSnapshot.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snapshotTextView, snapshotViewModelSnapshotGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): snapshotViewModel.snapshot
        flag 1 (0x2L): snapshotViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
