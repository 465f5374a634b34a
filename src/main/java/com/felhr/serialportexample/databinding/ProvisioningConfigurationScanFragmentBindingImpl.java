/*
 * Renders the camera scan screen: a frame layout root with flash and camera-direction image views,
 * plus a camera view located by id. The scan view model supplies two click handlers and two
 * Boolean LiveData values. onFieldChange maps a change in isFlash to dirty bit 0x1 and a change in
 * isFrontCamera to 0x2; a new view model sets 0x4 and invalidateAll sets 0x8. executeBindings
 * takes and clears these bits under the lock, then recomputes only what each bit touches: the
 * listeners for 0xc, the flash icon for 0xd and the direction icon for 0xe, registering LiveData
 * observers again as it reads them.
 */
package com.felhr.serialportexample.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.torvitec.ovassistant.feature.provisioning.configuration.scan.ProvisioningConfigurationScanViewModel;
import com.torvitec.ovassistant.layout.scans.CustomScanView;
import com.felhr.serialportexample.BR;
import com.felhr.serialportexample.R;

public class ProvisioningConfigurationScanFragmentBindingImpl extends ProvisioningConfigurationScanFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The camera view has no bound expression, so mapBindings finds it by id and puts it at
        // index 3.
        sViewsWithIds.put(R.id.cameraView, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    private OnClickListenerImpl mScanBarCodeViewModelOnClickChangeDirectionCameraAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mScanBarCodeViewModelOnClickFlashAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, and every access happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ProvisioningConfigurationScanFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are expected: the root at 0, the flash view at 1, the direction view at 2 and
        // the camera view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProvisioningConfigurationScanFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slots 0 and 1 for the isFlash and
        // isFrontCamera LiveData.
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            , (CustomScanView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.cameraDirection.setTag(null);
        this.flashLight.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes the 0xc, 0xd and 0xe masks, so a full rebind refreshes both listeners
                // and both icons.
                mDirtyFlags = 0x8L;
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
        if (BR.scanBarCodeViewModel == variableId) {
            setScanBarCodeViewModel((ProvisioningConfigurationScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScanBarCodeViewModel(@Nullable ProvisioningConfigurationScanViewModel ScanBarCodeViewModel) {
        this.mScanBarCodeViewModel = ScanBarCodeViewModel;
        synchronized(this) {
            // A new view model may bring different LiveData objects; 0x4 lies in all three masks,
            // so both observers are registered again against the new ones.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.scanBarCodeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateLiveDataRegistration was given, 0 for isFlash and 1
        // for isFrontCamera; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeScanBarCodeViewModelIsFlash((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeScanBarCodeViewModelIsFrontCamera((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScanBarCodeViewModelIsFlash(MutableLiveData<Boolean> ScanBarCodeViewModelIsFlash, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x1 is set, so the next pass redraws the flash icon without touching
                    // the listeners or the direction icon.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanBarCodeViewModelIsFrontCamera(MutableLiveData<Boolean> ScanBarCodeViewModelIsFrontCamera, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x2 is set, so the next pass redraws the direction icon alone.
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ProvisioningConfigurationScanViewModel scanBarCodeViewModel = mScanBarCodeViewModel;
        View.OnClickListener scanBarCodeViewModelOnClickChangeDirectionCameraAndroidViewViewOnClickListener = null;
        View.OnClickListener scanBarCodeViewModelOnClickFlashAndroidViewViewOnClickListener = null;
        // getDrawableFromResource(cameraDirection, isFrontCamera ? R.drawable.ic_camera_rear_black_24dp : R.drawable.ic_camera_front_black_24dp)
        Drawable cameraDirectionIsFrontCameraIcCameraRearBlack24dpIcCameraFrontBlack24dp = null;
        // getDrawableFromResource(flashLight, isFlash ? R.drawable.ic_flash_on_black_24dp : R.drawable.ic_flash_off_black_24dp)
        Drawable flashLightIsFlashIcFlashOnBlack24dpIcFlashOffBlack24dp = null;

        // 0xf is true when any of the four input bits is set; if none is set, nothing is computed.
        if ((dirtyFlags & 0xfL) != 0) {
            // Both listeners depend only on the view model, so they are rebuilt for 0x4 or 0x8; a
            // null model leaves both locals null.
            if ((dirtyFlags & 0xcL) != 0 && scanBarCodeViewModel != null) {
                if (mScanBarCodeViewModelOnClickChangeDirectionCameraAndroidViewViewOnClickListener == null) {
                    mScanBarCodeViewModelOnClickChangeDirectionCameraAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Each listener object is created once and retargeted, so a view that already
                // holds it forwards to the newest model.
                scanBarCodeViewModelOnClickChangeDirectionCameraAndroidViewViewOnClickListener = mScanBarCodeViewModelOnClickChangeDirectionCameraAndroidViewViewOnClickListener.setValue(scanBarCodeViewModel);

                if (mScanBarCodeViewModelOnClickFlashAndroidViewViewOnClickListener == null) {
                    mScanBarCodeViewModelOnClickFlashAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                scanBarCodeViewModelOnClickFlashAndroidViewViewOnClickListener = mScanBarCodeViewModelOnClickFlashAndroidViewViewOnClickListener.setValue(scanBarCodeViewModel);
            }
            // Worked case: isFlash changes, so the snapshot is 0x1; 0x1 & 0xd is nonzero while 0x1
            // & 0xc and 0x1 & 0xe are zero, so only the flash icon is recomputed and set.
            if ((dirtyFlags & 0xdL) != 0) {
                MutableLiveData<Boolean> scanBarCodeViewModelIsFlash = null;
                if (scanBarCodeViewModel != null) {
                    // read scanBarCodeViewModel.isFlash
                    scanBarCodeViewModelIsFlash = scanBarCodeViewModel.getIsFlash();
                }
                // Observes the current isFlash LiveData in slot 0 and replaces any earlier
                // registration; given null, nothing is observed in that slot.
                updateLiveDataRegistration(0, scanBarCodeViewModelIsFlash);

                // read safeUnbox(scanBarCodeViewModel.isFlash.value)
                boolean scanBarCodeViewModelIsFlashValue = ViewDataBinding.safeUnbox(scanBarCodeViewModelIsFlash != null ? scanBarCodeViewModelIsFlash.getValue() : null);
                // The branch bits 0x40 and 0x80 are written only into the local snapshot, never
                // into mDirtyFlags.
                if((dirtyFlags & 0xdL) != 0) {
                    if(scanBarCodeViewModelIsFlashValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // getDrawableFromResource loads the chosen drawable through the flash view's
                // context.
                flashLightIsFlashIcFlashOnBlack24dpIcFlashOffBlack24dp = getDrawableFromResource(flashLight, scanBarCodeViewModelIsFlashValue ? R.drawable.ic_flash_on_black_24dp : R.drawable.ic_flash_off_black_24dp);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                MutableLiveData<Boolean> scanBarCodeViewModelIsFrontCamera = null;
                if (scanBarCodeViewModel != null) {
                    // read scanBarCodeViewModel.isFrontCamera
                    scanBarCodeViewModelIsFrontCamera = scanBarCodeViewModel.getIsFrontCamera();
                }
                // Same registration as isFlash, but in slot 1, which routes changes to
                // onChangeScanBarCodeViewModelIsFrontCamera.
                updateLiveDataRegistration(1, scanBarCodeViewModelIsFrontCamera);

                // read safeUnbox(scanBarCodeViewModel.isFrontCamera.value)
                boolean scanBarCodeViewModelIsFrontCameraValue = ViewDataBinding.safeUnbox(scanBarCodeViewModelIsFrontCamera != null ? scanBarCodeViewModelIsFrontCamera.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(scanBarCodeViewModelIsFrontCameraValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // True selects the rear-camera icon; false, including a null LiveData or value,
                // selects the front-camera icon.
                cameraDirectionIsFrontCameraIcCameraRearBlack24dpIcCameraFrontBlack24dp = getDrawableFromResource(cameraDirection, scanBarCodeViewModelIsFrontCameraValue ? R.drawable.ic_camera_rear_black_24dp : R.drawable.ic_camera_front_black_24dp);
            }
        }
        // This also runs with a null model, which clears both click handlers.
        if ((dirtyFlags & 0xcL) != 0) {
            this.cameraDirection.setOnClickListener(scanBarCodeViewModelOnClickChangeDirectionCameraAndroidViewViewOnClickListener);
            this.flashLight.setOnClickListener(scanBarCodeViewModelOnClickFlashAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Guarded by 0xe, so a change in isFlash alone never resets this image.
            ImageViewBindingAdapter.setImageDrawable(this.cameraDirection, cameraDirectionIsFrontCameraIcCameraRearBlack24dpIcCameraFrontBlack24dp);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.flashLight, flashLightIsFlashIcFlashOnBlack24dpIcFlashOffBlack24dp);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ProvisioningConfigurationScanViewModel value;
        public OnClickListenerImpl setValue(ProvisioningConfigurationScanViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is installed, because setValue returns null
            // for a null model and nothing is installed then.
            this.value.onClickChangeDirectionCamera(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private ProvisioningConfigurationScanViewModel value;
        public OnClickListenerImpl1 setValue(ProvisioningConfigurationScanViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Relies on the same non-null guarantee from setValue, here forwarding the clicked
            // view to onClickFlash.
            this.value.onClickFlash(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): scanBarCodeViewModel.isFlash
        flag 1 (0x2L): scanBarCodeViewModel.isFrontCamera
        flag 2 (0x4L): scanBarCodeViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(scanBarCodeViewModel.isFrontCamera.value) is false
        flag 5 (0x20L): safeUnbox(scanBarCodeViewModel.isFrontCamera.value) is true
        flag 6 (0x40L): safeUnbox(scanBarCodeViewModel.isFlash.value) is false
        flag 7 (0x80L): safeUnbox(scanBarCodeViewModel.isFlash.value) is true
    flag mapping end*/
}
