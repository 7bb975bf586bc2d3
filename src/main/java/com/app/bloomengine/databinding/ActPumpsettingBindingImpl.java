/*
 * Implements the pump-setting binding. The constructor maps five slots, clears the root's tag and
 * marks everything dirty. Two observer slots are reserved: slot 0 for the toolbar include and slot
 * 1 for isAutoMode. onFieldChange sets bit 0x1 or 0x2 when either one reports a whole-object
 * change. executeBindings clears the flags and runs only the toolbar's bindings, so none of this
 * layout's own views receives a value here. setIsAutoMode stores the reference without touching
 * the flags.
 */
package com.app.bloomengine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActPumpsettingBindingImpl extends ActPumpsettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root layout, 1 the toolbar include, and 2 to 4 the image and two
        // texts located by resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {1},
            new int[] {com.app.bloomengine.R.layout.toolbar_custom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.bloomengine.R.id.img_water_level, 2);
        sViewsWithIds.put(com.app.bloomengine.R.id.title_water_level, 3);
        sViewsWithIds.put(com.app.bloomengine.R.id.txt_water_level, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActPumpsettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActPumpsettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (com.app.bloomengine.databinding.ToolbarCustomBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and rebinds the toolbar through
        // invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards any pending 0x1 or 0x2 bits. The included toolbar is
                // invalidated separately on the next line.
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
        // Returns false for any id other than isAutoMode.
        if (com.app.bloomengine.BR.isAutoMode == variableId) {
            setIsAutoMode((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAutoMode(@Nullable androidx.databinding.ObservableBoolean IsAutoMode) {
        // Only the field changes here. No dirty bit is set and no rebind is requested, so
        // hasPendingBindings is not affected by this call.
        this.mIsAutoMode = IsAutoMode;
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
            // Slot 1 holds the isAutoMode observable, and its changes are reported here with the
            // observable itself as the object.
            case 1 :
                return onChangeIsAutoMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude10(com.app.bloomengine.databinding.ToolbarCustomBinding Include10, int fieldId) {
        if (fieldId == com.app.bloomengine.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsAutoMode(androidx.databinding.ObservableBoolean isAutoMode, int fieldId) {
        // Only BR._all, a whole-value change, sets bit 0x2; any other field id returns false.
        if (fieldId == com.app.bloomengine.BR._all) {
            synchronized(this) {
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
            // The flags are reset even though no bit selects a view update in this class; the only
            // work in the pass is the toolbar's bindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(include10);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include10
        flag 1 (0x2L): isAutoMode
        flag 2 (0x4L): null
    flag mapping end*/
}
