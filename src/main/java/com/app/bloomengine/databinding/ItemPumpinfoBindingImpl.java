/*
 * Shows a PumpTimeModel's time and water level in two text views under a LinearLayout root.
 * setData stores the model, ORs in bit 0x1 and requests a rebind. executeBindings takes and clears
 * the flags under the lock, reads both getters and writes both views together. Because there is
 * only one variable, the invalidate-all bit is 0x2 here, and the constructor sets it through
 * invalidateAll so that the first pass fills both views.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a PumpTimeModel into item_pumpinfo: time and waterLevel.
 */
public class ItemPumpinfoBindingImpl extends ItemPumpinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemPumpinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 the root, 1 and 2 the time and water level text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPumpinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one variable, invalidate-all is bit 0x2, and the mask 0x3 covers both bits.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.data returns false and leaves the binding unchanged.
        if (com.app.bloomengine.BR.data == variableId) {
            setData((com.app.bloomengine.model.view.PumpTimeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.app.bloomengine.model.view.PumpTimeModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Worked example: after setData the flags are 0x1; 0x1 & 0x3 is non-zero, so both
            // getters are read and both views are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so no observed change reaches this point.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the read keeps a setData call made during the pass
            // from being lost.
            mDirtyFlags = 0;
        }
        com.app.bloomengine.model.view.PumpTimeModel data = mData;
        java.lang.String dataTime = null;
        java.lang.String dataWaterLevel = null;

        // When data is null, both strings stay null and both views are given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.time
                    dataTime = data.getTime();
                    // read data.waterLevel
                    dataWaterLevel = data.getWaterLevel();
                }
        }
        // Same mask as the read above, so the time and water level are always written together,
        // never one without the other.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataWaterLevel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
