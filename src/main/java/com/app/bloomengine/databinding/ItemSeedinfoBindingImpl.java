/*
 * Fills nameSeed and serialSeed from the SEE_NAME and SEE_SERIAL getters of the bound
 * SeedInfoModel. The constructor resolves the layout's views into a six-slot array, passes the
 * exposed ones to the parent, keeps the root privately as mboundView0, and calls invalidateAll so
 * the first pass writes both texts. setData and invalidateAll set bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings swaps the flags to zero under the same lock
 * and rewrites the two texts when bit 0x1 or 0x2 is set.
 */
package com.app.bloomengine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.BR;
import com.app.bloomengine.R;
import com.app.bloomengine.model.view.SeedInfoModel;

public class ItemSeedinfoBindingImpl extends ItemSeedinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold views with IDs but no expressions; per the constructor's casts, slot 0
        // is the root, slot 1 is serialSeed and slot 2 is nameSeed.
        sViewsWithIds.put(R.id.lt_seed, 3);
        sViewsWithIds.put(R.id.more, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    /**
     * The root container is held only here, because the parent class exposes ltSeed from slot 3
     * but not the root itself.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSeedinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSeedinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and both bound text views so they drop the layout's binding
        // markers, then setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        this.nameSeed.setTag(null);
        this.serialSeed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; that bit alone passes the 0x3 test, so both texts are
                // written on the next pass whether or not a model was set.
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
        // Only BR.data is accepted; any other id returns false and leaves the binding untouched.
        boolean variableSet = true;
        // variable id of "data"
        if (BR.data == variableId) {
            setData((SeedInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SeedInfoModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 records the model change; the property notification for BR.data goes out
            // before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setData that arrives mid-pass
        // sets a new bit and triggers another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeedInfoModel data = mData;
        java.lang.String dataSEENAME = null;
        java.lang.String dataSEESERIAL = null;

        // Both getters are read together, so replacing the model always rewrites both texts.
        // Example: a fresh binding after setData holds 0x2 | 0x1 = 0x3, the mask matches, and both
        // views are set; with a null model both receive null text.
        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read data.SEE_NAME
                    dataSEENAME = data.getSEE_NAME();
                    // read data.SEE_SERIAL
                    dataSEESERIAL = data.getSEE_SERIAL();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSeed, dataSEENAME);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialSeed, dataSEESERIAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
