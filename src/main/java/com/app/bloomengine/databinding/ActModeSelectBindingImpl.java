/*
 * Turns the act_mode_select view tree into typed fields and keeps the included toolbar binding in
 * step with this one. The public constructor has mapBindings walk the tree into a ten-slot array,
 * and the private constructor hands those slots to the parent constructor. It then calls
 * invalidateAll, which marks the binding dirty and requests a rebind. Because the layout declares
 * no variables, each rebind only clears the dirty flags and runs the toolbar's pending bindings. A
 * whole-binding change reported by the toolbar sets bit 0x1 so that another pass is scheduled.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds act_mode_select. It has no variables; only the toolbar include is rebound.
 */
public class ActModeSelectBindingImpl extends ActModeSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 for the root, 1 for the toolbar include, and 2 to 9 for the views with ids
        // below. This count must match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits under the view in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {1},
            new int[] {com.app.bloomengine.R.layout.toolbar_custom});
        // Each layout id maps to the slot its view takes in the bindings array, so the casts in
        // the constructor depend on these numbers. For example, iv_ble goes to slot 5 and becomes
        // the first ImageView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bloomengine.R.id.scan_txt, 2);
        sViewsWithIds.put(com.app.bloomengine.R.id.lt_button, 3);
        sViewsWithIds.put(com.app.bloomengine.R.id.lt_ble, 4);
        sViewsWithIds.put(com.app.bloomengine.R.id.iv_ble, 5);
        sViewsWithIds.put(com.app.bloomengine.R.id.tv_ble, 6);
        sViewsWithIds.put(com.app.bloomengine.R.id.lt_wifi, 7);
        sViewsWithIds.put(com.app.bloomengine.R.id.iv_wifi, 8);
        sViewsWithIds.put(com.app.bloomengine.R.id.tv_wifi, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActModeSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActModeSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the toolbar include, watched as field id 0
        // in onFieldChange. The arguments follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.app.bloomengine.databinding.ToolbarCustomBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit rather than OR-ing it in, so the all-ones start
                // value is gone after construction.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, since it keeps its own dirty flags.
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
        // A clean parent still reports pending work while the toolbar has changes it has not
        // applied.
        if (toolbarIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar observes with the same owner.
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
        // Only a whole-binding change (BR._all) of the toolbar marks this binding dirty; other
        // field ids return false.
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
        // The flags are taken and cleared under the lock, so a change flagged during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run after this binding's flags have been cleared.
        executeBindingsOn(toolbarIncluded);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarIncluded
        flag 1 (0x2L): null
    flag mapping end*/
}
