/*
 * Binds a PumpViewModel to the pump layout. The constructor maps thirteen slots, clears the tags
 * of the bound views and marks everything dirty. setViewModel then sets a dirty bit and requests a
 * rebind. executeBindings reads two Integer values from the model and hands them to
 * ImageBinder.loadImage for the water-level and setting images, then runs the included toolbar's
 * bindings. Dirty bits are read and reset under the instance lock, so concurrent changes are
 * carried into the next pass.
 */
package com.app.bloomengine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActPumpBindingImpl extends ActPumpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root layout, 1 the water-level image, 2 the setting image, 3
        // the toolbar include, and 4 to 12 the views located by resource id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {3},
            new int[] {com.app.bloomengine.R.layout.toolbar_custom});
        // Maps each resource id to its slot, so mapBindings can place views that are found by id
        // rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.bloomengine.R.id.title_water_level, 4);
        sViewsWithIds.put(com.app.bloomengine.R.id.txt_water_level, 5);
        sViewsWithIds.put(com.app.bloomengine.R.id.cover, 6);
        sViewsWithIds.put(com.app.bloomengine.R.id.time, 7);
        sViewsWithIds.put(com.app.bloomengine.R.id.divider, 8);
        sViewsWithIds.put(com.app.bloomengine.R.id.time_after, 9);
        sViewsWithIds.put(com.app.bloomengine.R.id.times, 10);
        sViewsWithIds.put(com.app.bloomengine.R.id.pager, 11);
        sViewsWithIds.put(com.app.bloomengine.R.id.tabPump, 12);
    }
    /**
     * The root ConstraintLayout from slot 0, kept here to clear its tag. The public cover field is
     * a different layout, taken from slot 6.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActPumpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActPumpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, cover
        // comes from slot 6 and imgWaterLevel from slot 1.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.app.bloomengine.databinding.ToolbarCustomBinding) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.imgWaterLevel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setting.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial flags with 0x4, so the first pass binds both images and
        // the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards pending 0x1 or 0x2 bits, since 0x4 alone already satisfies
                // the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        include10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than viewModel, leaving this binding unchanged.
        if (com.app.bloomengine.BR.viewModel == variableId) {
            setViewModel((com.app.bloomengine.ui.flowerpot.viewmodel.PumpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.bloomengine.ui.flowerpot.viewmodel.PumpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model. Setting the same model again still sets the bit and
            // reloads both images on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude10((com.app.bloomengine.databinding.ToolbarCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude10(com.app.bloomengine.databinding.ToolbarCustomBinding Include10, int fieldId) {
        // Only a whole-object change (BR._all) of the include sets bit 0x1; any other field id is
        // ignored and returns false.
        if (fieldId == com.app.bloomengine.BR._all) {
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
        // Snapshot and reset happen together under the lock, so bits set by another thread during
        // the pass remain for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.bloomengine.ui.flowerpot.viewmodel.PumpViewModel viewModel = mViewModel;
        java.lang.Integer viewModelWaterLevelUrl = null;
        java.lang.Integer viewModelSettingBtnUrl = null;

        // Example: flags of 0x1 give 0x1 & 0x6 = 0, so neither image is reloaded and only the
        // toolbar is rebound. Flags of 0x2 or 0x4 pass the test.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model both Integers stay null, and null is what loadImage receives for
            // each image.
            if (viewModel != null) {
                // read viewModel.waterLevelUrl
                viewModelWaterLevelUrl = viewModel.getWaterLevelUrl();
                // read viewModel.settingBtnUrl
                viewModelSettingBtnUrl = viewModel.getSettingBtnUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both images are reloaded together whenever the model is set or a full invalidate is
            // flagged, even if only one value differs.
            com.app.bloomengine.util.ImageBinder.loadImage(this.imgWaterLevel, viewModelWaterLevelUrl);
            com.app.bloomengine.util.ImageBinder.loadImage(this.setting, viewModelSettingBtnUrl);
        }
        // Rebinds the included toolbar after this layout's images in the same pass.
        executeBindingsOn(include10);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include10
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
