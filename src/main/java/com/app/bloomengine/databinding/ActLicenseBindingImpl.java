/*
 * Concrete binding for the license screen. One mapBindings pass finds the root LinearLayout, the
 * toolbar include and the WebView. Its dirty-flag cycle only forwards invalidation, pending
 * checks, the lifecycle owner and execution to the included toolbar. The PolicyACT variable is
 * stored, but no view reads it, so executeBindings has nothing of its own to apply.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActLicenseBindingImpl extends ActLicenseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the toolbar include nested in it at 1, and wv_policy, found
        // by id, at 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {1},
            new int[] {com.app.bloomengine.R.layout.toolbar_custom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bloomengine.R.id.wv_policy, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActLicenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActLicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, taken by the included toolbar, as the single case in
        // onFieldChange shows.
        super(bindingComponent, root, 1
            , (com.app.bloomengine.databinding.ToolbarCustomBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass with flag 2 (0x4), the full-invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own dirty bits, so it is invalidated on its own.
        toolbarIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity id is accepted; a value of another type fails the cast, and any other
        // id returns false.
        if (com.app.bloomengine.BR.activity == variableId) {
            setActivity((com.app.bloomengine.ui.setting.view.PolicyACT) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.app.bloomengine.ui.setting.view.PolicyACT Activity) {
        // Stores the activity with no dirty bit and no notification, so it triggers no rebind.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarIncluded((com.app.bloomengine.databinding.ToolbarCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarIncluded(com.app.bloomengine.databinding.ToolbarCustomBinding ToolbarIncluded, int fieldId) {
        // Flag 0 is set when the toolbar reports a change, though executeBindings reads no bit of
        // its snapshot.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared even though nothing here depends on them, so hasPendingBindings
            // turns false after a pass unless the toolbar is still pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarIncluded);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ToolbarIncluded
        flag 2 (0x4L): null
    flag mapping end*/
}
