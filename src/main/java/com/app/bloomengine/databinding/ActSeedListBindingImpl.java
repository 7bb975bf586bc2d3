/*
 * Fills the act_seed_list fields from a four-slot view array and shows the bindable size as text
 * in the view above the list. setSize stores the value, sets bit 0x2, notifies observers and
 * requests a rebind. executeBindings takes and clears the flags, rewrites the text when bit 0x2 or
 * the full-rebind bit 0x4 is set, and then runs the included toolbar's pending bindings.
 * Toolbar-wide changes set bit 0x1, which schedules a pass without touching the text.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds act_seed_list. size is shown as text above the list; null counts as 0.
 */
public class ActSeedListBindingImpl extends ActSeedListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, size text 1, toolbar 2 and recycler 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {2},
            new int[] {com.app.bloomengine.R.layout.toolbar_custom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bloomengine.R.id.recycler, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActSeedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must get the same count, 4, as the IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActSeedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the toolbar include, observed as field id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.app.bloomengine.databinding.ToolbarCustomBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The bound views lose their layout tags, and setRootTag then ties this binding to the
        // root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and is part of the 0x6 mask, so the text is written
                // on the first pass.
                mDirtyFlags = 0x4L;
        }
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
        // A pending toolbar update counts as pending here too.
        if (toolbarIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.app.bloomengine.BR.size == variableId) {
            // The value must be an Integer or null; anything else throws at the cast.
            setSize((java.lang.Integer) variable);
        }
        else {
            // Any other id returns false, since size is the only variable handled here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSize(@Nullable java.lang.Integer Size) {
        this.mSize = Size;
        synchronized(this) {
            // Bit 0x2 marks the size text for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.size);
        super.requestRebind();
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
        // Only BR._all from the toolbar sets bit 0x1. Since 0x1 lies outside the 0x6 mask, the
        // text stays as it is.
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
            // Flags are read and cleared under the lock, so a size set during the pass triggers a
            // later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer size = mSize;
        int androidxDatabindingViewDataBindingSafeUnboxSize = 0;
        java.lang.String stringValueOfSize = null;

        // Mask 0x6 is size (0x2) or full rebind (0x4). For example, setSize(12) leaves the flags
        // at 0x2 and gives the text "12"; a null size unboxes to 0 and shows "0".
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(size)
                androidxDatabindingViewDataBindingSafeUnboxSize = androidx.databinding.ViewDataBinding.safeUnbox(size);
                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(size))
                stringValueOfSize = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxSize);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfSize);
        }
        // The toolbar runs last, after the size text is set.
        executeBindingsOn(toolbarIncluded);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarIncluded
        flag 1 (0x2L): size
        flag 2 (0x4L): null
    flag mapping end*/
}
