/*
 * Keeps one text view in step with a view model's log buffer. Setting the log view model, or any
 * change to its log LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later reads and clears those bits, re-registers the LiveData observer in slot 0 and writes the
 * current text. Every read and write of mDirtyFlags happens under the object's own lock, so a flag
 * set while a pass runs is kept for the next pass.
 */
package com.felhr.serialportexample.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.felhr.serialportexample.BR;
import com.felhr.serialportexample.R;

public class ProvisioningConfigurationLogFragmentBindingImpl extends ProvisioningConfigurationLogFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored at indices 2
        // and 3 of the bindings array; indices 0 and 1 hold the swipe refresh layout and the log
        // text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logLayout, 2);
        sViewsWithIds.put(R.id.logScrollView, 3);
    }

    public ProvisioningConfigurationLogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots, one for each view that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProvisioningConfigurationLogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable sources, matching the single LiveData slot 0 used by
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (com.torvitec.ovassistant.layout.MultiSwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags used during mapping frees the views' tags for other code.
        this.logSwipeRefresh.setTag(null);
        this.logTextView.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the text view reflects the view model state, or is empty,
        // from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag tied to no specific variable; because executeBindings tests
                // against the mask 0x7, this flag alone is enough to rebind everything.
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
        // Returns false for any variable id this layout does not declare, so a caller setting
        // variables by id can tell whether the value was applied.
        if (BR.logViewModel == variableId) {
            setLogViewModel((com.torvitec.ovassistant.feature.provisioning.configuration.log.ProvisioningConfigurationLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogViewModel(@Nullable com.torvitec.ovassistant.feature.provisioning.configuration.log.ProvisioningConfigurationLogViewModel LogViewModel) {
        this.mLogViewModel = LogViewModel;
        synchronized(this) {
            // Example: with no flags pending, mDirtyFlags becomes 0x2, and 0x2 & 0x7 is nonzero,
            // so the next pass reads the log of the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.logViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogViewModelLog((androidx.lifecycle.MutableLiveData<java.lang.StringBuilder>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogViewModelLog(androidx.lifecycle.MutableLiveData<java.lang.StringBuilder> LogViewModelLog, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting the flags under the lock means a flag set during this pass is
            // not lost and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.StringBuilder logViewModelLogGetValue = null;
        com.torvitec.ovassistant.feature.provisioning.configuration.log.ProvisioningConfigurationLogViewModel logViewModel = mLogViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.StringBuilder> logViewModelLog = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (logViewModel != null) {
                    // read LogViewModel.log
                    logViewModelLog = logViewModel.getLog();
                }
                // Runs whether or not logViewModelLog is null: null drops the observer on any
                // previous LiveData, otherwise the binding listens to the new one, and its later
                // changes set flag 0x1.
                updateLiveDataRegistration(0, logViewModelLog);


                if (logViewModelLog != null) {
                    // read LogViewModel.log.getValue()
                    logViewModelLogGetValue = logViewModelLog.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the view model or its log is missing the value is null, which leaves the text
            // view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logTextView, logViewModelLogGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LogViewModel.log
        flag 1 (0x2L): logViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
