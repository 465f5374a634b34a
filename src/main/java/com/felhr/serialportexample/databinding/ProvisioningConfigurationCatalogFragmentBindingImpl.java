/*
 * Concrete binding for the catalog fragment layout. The constructor finds the two views through
 * mapBindings, moves the root tag over to this binding and marks everything dirty so that a first
 * rebind is requested. Dirty state is a single long guarded by the instance lock: invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings takes and clears it. setVariable
 * accepts only the catalog view model, and no observable fields are tracked.
 */
package com.felhr.serialportexample.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.felhr.serialportexample.BR;
import com.felhr.serialportexample.R;

public class ProvisioningConfigurationCatalogFragmentBindingImpl extends ProvisioningConfigurationCatalogFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. rvCatalog goes to index 1, which leaves index
     * 0 for the root swipe-refresh layout that the private constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvCatalog, 1);
    }

    public ProvisioningConfigurationCatalogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 2 slots, one for each view that is cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProvisioningConfigurationCatalogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.torvitec.ovassistant.layout.MultiSwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the layout tag on the root once the views are found, then records this binding on
        // the root view.
        this.catalogSwipeRefresh.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value is replaced by 0x2
        // before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and hasPendingBindings reports true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        // Requested after the flag is written, so the scheduled executeBindings sees the new bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, for example 0x2 after invalidateAll. The value
            // is 0 once executeBindings has run, which gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.catalogViewModel; any other id changes nothing and returns
        // false. A non-null value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.catalogViewModel == variableId) {
            setCatalogViewModel((com.torvitec.ovassistant.feature.provisioning.configuration.catalog.ProvisioningConfigurationCatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCatalogViewModel(@Nullable com.torvitec.ovassistant.feature.provisioning.configuration.catalog.ProvisioningConfigurationCatalogViewModel CatalogViewModel) {
        // Stores the reference only: no dirty bit is set here and no rebind is requested.
        this.mCatalogViewModel = CatalogViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under one lock, so a bit that another thread sets cannot slip
        // in between the read and the clear and be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
