/*
 * Fills the act_potregist fields from a six-slot view array and keeps the included toolbar binding
 * in step. The root LinearLayout in slot 0 becomes ltBack directly, so no separate root field is
 * kept. After construction, invalidateAll marks the binding dirty. executeBindings then only
 * clears the flags and runs the toolbar's pending work, and a whole-binding change in the toolbar
 * sets bit 0x1 to schedule the next pass.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds act_potregist. The root is ltBack. It has no variables; only the toolbar include is
 * rebound.
 */
public class ActPotregistBindingImpl extends ActPotregistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, toolbar 1, body 2, macAddr 3, serial input 4 and name input 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {1},
            new int[] {com.app.bloomengine.R.layout.toolbar_custom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bloomengine.R.id.body, 2);
        sViewsWithIds.put(com.app.bloomengine.R.id.macAddr, 3);
        sViewsWithIds.put(com.app.bloomengine.R.id.input_form_serial, 4);
        sViewsWithIds.put(com.app.bloomengine.R.id.input_form_name, 5);
    }
    // views

    public ActPotregistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must match the IncludedLayouts size above, so that every slot listed there
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActPotregistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views in its own argument order, so the name input comes from slot
        // 5 and the serial input from slot 4, the reverse of their slot order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.app.bloomengine.databinding.ToolbarCustomBinding) bindings[1]
            );
        // ltBack is the root, so clearing its tag and calling setRootTag tags the root with this
        // binding.
        this.ltBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the toolbar is invalidated next because it carries
                // its own flags.
                mDirtyFlags = 0x2L;
        }
        toolbarCustom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's unapplied changes also count as pending for this binding.
        if (toolbarCustom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner.
        toolbarCustom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCustom((com.app.bloomengine.databinding.ToolbarCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarCustom(com.app.bloomengine.databinding.ToolbarCustomBinding ToolbarCustom, int fieldId) {
        // Bit 0x1 records a toolbar-wide change, and returning true tells the base class the
        // change was handled.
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
            mDirtyFlags = 0;
        }
        // The toolbar's own bindings run after this binding's flags are cleared.
        executeBindingsOn(toolbarCustom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarCustom
        flag 1 (0x2L): null
    flag mapping end*/
}
