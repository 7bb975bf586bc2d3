/*
 * Copies the seed name from the bound SeedInfoModel into tvName. The constructor resolves the
 * layout's views into a five-slot array, hands them to the parent, then calls invalidateAll so the
 * first pass writes the text even before any model is set. setData and invalidateAll set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes those
 * bits, clears them and updates tvName when bit 0x1 or 0x2 is present.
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

public class ItemSeedBindingImpl extends ItemSeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are for views that have IDs but no expressions; the constructor's casts
        // show that slot 0 is the root container and slot 1 is tvName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_seed, 2);
        sViewsWithIds.put(R.id.icon_type, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public ItemSeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array length, one slot for each index 0 to 4 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the root and name view so they no longer hold the layout's binding
        // markers; setRootTag then records this binding on the root view.
        this.itemBody.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a pending 0x1 is overwritten, which loses
                // nothing because 0x2 alone already passes the 0x3 test in executeBindings.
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
        // Returns false for any id other than BR.data, telling the caller this layout does not use
        // that variable; a value that is not a SeedInfoModel fails the cast with
        // ClassCastException.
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
            // Bit 0x1 marks the model as changed; listeners of BR.data are notified before the
            // rebind is requested.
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
        // Reading and zeroing the flags in one locked step means a setData that arrives during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeedInfoModel data = mData;
        java.lang.String dataSEENAME = null;

        // Example: a new binding gets 0x2 from invalidateAll, setData ORs in 0x1, so the flags are
        // 0x3 and the mask matches; with a null model the getter is skipped and tvName receives
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read data.SEE_NAME
                    dataSEENAME = data.getSEE_NAME();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataSEENAME);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
