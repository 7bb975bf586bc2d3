/*
 * Keeps the three item_notice text views in step with two bound values: a row index string and a
 * NoticeModel whose title and date are read out. Each setter stores its value, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and rewrites only the views whose inputs changed. The index goes to the first text view,
 * the title to the second, and the date, through DateBinder.getDateConvert, to the third. The
 * constructor ends with invalidateAll so that the first pass writes every view.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a NoticeModel into item_notice: index, NOTI_TITLE and NOTI_DT (through DateBinder).
 */
public class ItemNoticeBindingImpl extends ItemNoticeBinding  {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-slot array: slot 0 is the row root and slots 1 to 3
        // are the text views, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the view tags that mapBindings read to locate each view.
        this.itemBody.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings fills every view even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is tested together with each variable bit in executeBindings (0x5 is data or
                // all, 0x6 is index or all), so this one bit forces every view to be redrawn.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false and changes nothing, so a caller can tell that this layout
        // has no such variable.
        if (com.app.bloomengine.BR.data == variableId) {
            setData((com.app.bloomengine.model.retrofit.NoticeModel) variable);
        }
        else if (com.app.bloomengine.BR.index == variableId) {
            setIndex((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.app.bloomengine.model.retrofit.NoticeModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Worked example: after setData and then setIndex the flags are 0x3; both masks 0x5
            // and 0x6 then match and all three views are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.data);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable java.lang.String Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.index);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so nothing is observed and no change ever sets
        // a flag here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and gets its own rebind, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.bloomengine.model.retrofit.NoticeModel data = mData;
        java.lang.String dataNOTITITLE = null;
        java.lang.String dataNOTIDT = null;
        java.lang.String index = mIndex;

        // When data is null, the title and date stay null and are passed on as null below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.NOTI_TITLE
                    dataNOTITITLE = data.getNOTI_TITLE();
                    // read data.NOTI_DT
                    dataNOTIDT = data.getNOTI_DT();
                }
        }
        // Worked example: setIndex alone leaves the flags at 0x2, so only this test passes and the
        // title and date views are not touched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, index);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataNOTITITLE);
            // The third view's text is left to DateBinder.getDateConvert, which receives the raw
            // NOTI_DT string, rather than being set directly.
            com.app.bloomengine.util.DateBinder.getDateConvert(this.mboundView3, dataNOTIDT);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): index
        flag 2 (0x4L): null
    flag mapping end*/
}
