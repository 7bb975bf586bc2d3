/*
 * Binds the act_seed_regist layout, which has no variables of its own. mapBindings fills a
 * five-slot array: the root, the toolbar include and three views found by id. The private
 * constructor hands those views to the superclass. Bit 0 of the dirty flags is set when the
 * include reports a whole change, and bit 1 by a full invalidation. executeBindings clears the
 * bits and only asks the toolbar include to bind itself.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds act_seed_regist. It has no variables; only the toolbar include is rebound.
 */
public class ActSeedRegistBindingImpl extends ActSeedRegistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one toolbar_custom include whose binding lands at index 1. The
        // size 5 must match the count given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {1},
            new int[] {com.app.bloomengine.R.layout.toolbar_custom});
        // Views found by id go to array indices 2 to 4, which the private constructor casts and
        // passes on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bloomengine.R.id.cover_input_serial, 2);
        sViewsWithIds.put(com.app.bloomengine.R.id.input_form_serial, 3);
        sViewsWithIds.put(com.app.bloomengine.R.id.input_seed, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActSeedRegistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActSeedRegistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, is used for the include. The superclass takes the views
        // from indices 2, 1, 3 and 4, in that order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.app.bloomengine.databinding.ToolbarCustomBinding) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a full invalidation replaces any pending
                // bits with bit 1. The include is invalidated too, so its own views rebind in the
                // same pass.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, any variableId returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.app.bloomengine.databinding.ToolbarCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.app.bloomengine.databinding.ToolbarCustomBinding Include, int fieldId) {
        // Only BR._all, a whole-object change, marks bit 0 and asks for a rebind. Other field ids
        // return false.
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
        // Bits are read and cleared under the lock, so a change arriving mid-pass sets fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
