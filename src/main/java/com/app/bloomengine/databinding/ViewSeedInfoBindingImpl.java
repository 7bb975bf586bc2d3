/*
 * Concrete binding for view_seed_info. It copies name, info image URL, color name and serial from
 * the current SeedInfoModel into four views and drives the included toolbar binding alongside.
 * Three dirty bits are used: 0x1 when the toolbar reports a change, 0x2 after setData and 0x4
 * after invalidateAll. executeBindings clears them under the lock and refreshes the four views
 * only when 0x2 or 0x4 is set. It then always runs the toolbar's bindings, so a toolbar-only
 * change reaches the toolbar without rewriting the seed views.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewSeedInfoBindingImpl extends ViewSeedInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 9 to match the bindings array. The entry for slot 0, the root, says toolbar_custom
        // is included there with its binding placed at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {5},
            new int[] {com.app.bloomengine.R.layout.toolbar_custom});
        sViewsWithIds = new android.util.SparseIntArray();
        // title, tv_title2 and btn_ect have ids but no expressions, so they get fixed slots 6, 7
        // and 8.
        sViewsWithIds.put(com.app.bloomengine.R.id.title, 6);
        sViewsWithIds.put(com.app.bloomengine.R.id.tv_title2, 7);
        sViewsWithIds.put(com.app.bloomengine.R.id.btn_ect, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewSeedInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewSeedInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: [8] btnEct, [2] content, [5] include6, [1] ivNotice, [6] title, [4] tvColor,
        // [3] tvSeed, [7] tvTitle2, [0] the root ConstraintLayout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.app.bloomengine.databinding.ToolbarCustomBinding) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.content.setTag(null);
        this.ivNotice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvColor.setTag(null);
        this.tvSeed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Besides setting the invalidate bit 0x4, this also invalidates the toolbar
                // binding so both refresh on the next pass.
                mDirtyFlags = 0x4L;
        }
        include6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts as pending for this binding.
        if (include6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.app.bloomengine.BR.data == variableId) {
            setData((com.app.bloomengine.model.view.SeedInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.app.bloomengine.model.view.SeedInfoModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks a data change; OR keeps other pending bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner down ties the toolbar's observation to this binding's owner.
        include6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is include6; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude6((com.app.bloomengine.databinding.ToolbarCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude6(com.app.bloomengine.databinding.ToolbarCustomBinding Include6, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and returns true, so a rebind is
            // requested. Any other property id returns false.
            case com.app.bloomengine.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        java.lang.String dataSEENAME = null;
        java.lang.String dataSEEINFOURL = null;
        java.lang.String dataSEECLRNM = null;
        com.app.bloomengine.model.view.SeedInfoModel data = mData;
        java.lang.String dataSEESERIAL = null;

        // Mask 0x6 is the data bit plus the invalidate bit. A toolbar-only change leaves
        // dirtyFlags at 0x1, and 0x1 & 0x6 = 0, so the four views are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.SEE_NAME
                    dataSEENAME = data.getSEE_NAME();
                    // read data.SEE_INFO_URL
                    dataSEEINFOURL = data.getSEE_INFO_URL();
                    // read data.SEE_CLR_NM
                    dataSEECLRNM = data.getSEE_CLR_NM();
                    // read data.SEE_SERIAL
                    dataSEESERIAL = data.getSEE_SERIAL();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, dataSEENAME);
            com.app.bloomengine.util.ImageBinder.loadImage(this.ivNotice, dataSEEINFOURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvColor, dataSEECLRNM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeed, dataSEESERIAL);
        }
        // Runs on every pass whatever the flags, because the toolbar binding tracks its own dirty
        // state.
        executeBindingsOn(include6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include6
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
