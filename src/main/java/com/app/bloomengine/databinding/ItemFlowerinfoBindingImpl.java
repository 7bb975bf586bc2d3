/*
 * Copies a device record, an icon id and a selected flag into one item_flowerinfo row. Each setter
 * stores its value, sets a bit in mDirtyFlags under the lock and requests a rebind.
 * executeBindings takes and clears the bits, then computes text and visibility only for the groups
 * whose own bit or the full-refresh bit 0x8 is set, and writes those values to the views. The
 * constructor runs invalidateAll last so that the first pass fills every view.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a DeviceInfoModel into item_flowerinfo: icon goes to iconType, DEV_NAME to name and
 * DEV_SERIAL to serial; tvState is shown only when select is true.
 */
public class ItemFlowerinfoBindingImpl extends ItemFlowerinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These id-only views receive no binding. They sit in slots 5 to 7, after the tagged swipe
        // root, icon, name, serial and state views in slots 0 to 4.
        sViewsWithIds.put(com.app.bloomengine.R.id.delete, 5);
        sViewsWithIds.put(com.app.bloomengine.R.id.cell_flowerinfo, 6);
        sViewsWithIds.put(com.app.bloomengine.R.id.icon_seed, 7);
    }
    // views

    public ItemFlowerinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the five tagged views plus the three id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFlowerinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Only the tagged views had tags read by mapBindings, so only those tags are cleared.
        this.iconType.setTag(null);
        this.name.setTag(null);
        this.serial.setTag(null);
        this.swipe.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which each mask in executeBindings contains.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false. A known id whose value has the wrong type throws
        // ClassCastException, and a null value for select throws NullPointerException when it is
        // unboxed.
        if (com.app.bloomengine.BR.data == variableId) {
            setData((com.app.bloomengine.model.retrofit.DeviceInfoModel) variable);
        }
        else if (com.app.bloomengine.BR.icon == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else if (com.app.bloomengine.BR.select == variableId) {
            setSelect((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.app.bloomengine.model.retrofit.DeviceInfoModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is part of mask 0x9, so a new record refreshes only name and serial.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.data);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable java.lang.Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            // Bit 0x2 is part of mask 0xa, which reloads iconType alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.icon);
        super.requestRebind();
    }
    @Override
    public void setSelect(boolean Select) {
        this.mSelect = Select;
        synchronized(this) {
            // Bit 0x4 is part of mask 0xc, which touches only tvState's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.select);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false is always returned and field changes are
        // never handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so that a setter running during this pass keeps
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.app.bloomengine.model.retrofit.DeviceInfoModel data = mData;
        java.lang.String dataDEVNAME = null;
        java.lang.String dataDEVSERIAL = null;
        java.lang.Integer icon = mIcon;
        boolean select = mSelect;
        // Starts at 0, but it is written to the view only under the same 0xc test that computes
        // it, so the initial value is never applied.
        int selectViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null record both strings stay null, and null is then passed to both text
                // views.
                if (data != null) {
                    // read data.DEV_NAME
                    dataDEVNAME = data.getDEV_NAME();
                    // read data.DEV_SERIAL
                    dataDEVSERIAL = data.getDEV_SERIAL();
                }
        }
        // Example: after only setSelect(false), flags are 0x4. 0x4 & 0xc is non-zero, so the value
        // becomes View.GONE, while 0x4 & 0x9 and 0x4 & 0xa are both 0, so the text and the icon
        // are skipped.
        if ((dirtyFlags & 0xcL) != 0) {

                // read select ? View.VISIBLE : View.GONE
                selectViewVISIBLEViewGONE = ((select) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa is icon (0x2) plus full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            com.app.bloomengine.util.ImageBinder.loadImage(this.iconType, icon);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataDEVNAME);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serial, dataDEVSERIAL);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // View.GONE takes tvState out of the layout entirely, rather than only hiding it.
            this.tvState.setVisibility(selectViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): icon
        flag 2 (0x4L): select
        flag 3 (0x8L): null
    flag mapping end*/
}
