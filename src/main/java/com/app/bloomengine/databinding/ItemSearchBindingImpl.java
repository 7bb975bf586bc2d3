/*
 * Shows a PotSearchModel's name in a text view and passes its available value, as the status code,
 * to the included view_search binding, which this binding holds as a child. setData sets bit 0x2
 * and requests a rebind. executeBindings writes the name and status code when data or
 * invalidate-all is marked, then runs the child's own pending work on every pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the child as well, so the parent and
 * the child stay in step.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a PotSearchModel into item_search: name as text, available as the status code of the
 * included view_search.
 */
public class ItemSearchBindingImpl extends ItemSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares a single include in root slot 0: view_search, whose binding goes into slot 2 of
        // the 3-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_search"},
            new int[] {2},
            new int[] {com.app.bloomengine.R.layout.view_search});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final com.app.bloomengine.databinding.ViewSearchBinding mboundView2;

    public ItemSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, through which changes in the included binding are delivered to
        // onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.app.bloomengine.databinding.ViewSearchBinding) bindings[2];
        // Makes this binding the container of the child, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so the next pass redraws both layouts in full.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one has dirty flags.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.app.bloomengine.BR.data == variableId) {
            setData((com.app.bloomengine.model.view.PotSearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.app.bloomengine.model.view.PotSearchModel Data) {
        this.mData = Data;
        synchronized(this) {
            // The data bit is 0x2 because bit 0x1 belongs to the included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any lifecycle-aware observation inside it follows this
        // row.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView2((com.app.bloomengine.databinding.ViewSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView2(com.app.bloomengine.databinding.ViewSearchBinding MboundView2, int fieldId) {
        // Only an all-properties change from the child sets bit 0x1; any other field id returns
        // false and sets nothing. executeBindings never tests 0x1 directly, but the bit marks work
        // as pending, and the resulting pass runs executeBindingsOn for the child.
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
        com.app.bloomengine.model.view.PotSearchModel data = mData;
        java.lang.String dataName = null;
        java.lang.String dataAvailable = null;

        // 0x6 is data or invalidate-all; when data is null, the name and status code both stay
        // null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.available
                    dataAvailable = data.getAvailable();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
            // The status code is handed to the child before executeBindingsOn below, so the
            // child's pass in this same call sees the new value.
            this.mboundView2.setStatusCode(dataAvailable);
        }
        // Runs every time, even when neither data bit is set, so work flagged only in the child is
        // still applied.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView2
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
