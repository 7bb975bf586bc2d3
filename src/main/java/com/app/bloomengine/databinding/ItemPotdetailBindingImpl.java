/*
 * Pushes the title string into the first text view, and the image id into nextTo through
 * ImageBinder.loadImage, redrawing only what the dirty bits mark. namePot and switchLock are found
 * by id and handed to the base class, but nothing here binds them. Each setter ORs in its bit and
 * requests a rebind, and executeBindings takes and clears the bits under the lock before writing
 * views. The constructor ends with invalidateAll so that the first pass writes both views.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_potdetail: titleTxt is the row title and imgUrl goes to nextTo.
 */
public class ItemPotdetailBindingImpl extends ItemPotdetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by id rather than by binding tag: name_pot lands in slot 3 and
        // switch_lock in slot 4 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bloomengine.R.id.name_pot, 3);
        sViewsWithIds.put(com.app.bloomengine.R.id.switch_lock, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemPotdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root, 1 the title text, 2 nextTo, and 3 and 4 the views matched by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPotdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Switch) bindings[4]
            );
        this.ltBack.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags are cleared only on the views found by tag; namePot and switchLock were matched by
        // id and are left as they are.
        this.nextTo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it joins each variable bit in the masks 0x5 and
                // 0x6.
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
        // A value of the wrong type for either id fails at the cast with ClassCastException
        // instead of returning false.
        if (com.app.bloomengine.BR.title_txt == variableId) {
            setTitleTxt((java.lang.String) variable);
        }
        else if (com.app.bloomengine.BR.imgUrl == variableId) {
            setImgUrl((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleTxt(@Nullable java.lang.String TitleTxt) {
        this.mTitleTxt = TitleTxt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.title_txt);
        super.requestRebind();
    }
    @Override
    public void setImgUrl(@Nullable java.lang.Integer ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            // Worked example: setImgUrl alone leaves the flags at 0x2, so only the 0x6 test in
            // executeBindings passes and the title view is not rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.imgUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock keeps a setter call made
            // during the pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTxt = mTitleTxt;
        java.lang.Integer imgUrl = mImgUrl;

        // 0x5 is titleTxt or all; a null title goes straight to setText.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleTxt);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The Integer, null included, is passed unchanged to ImageBinder.loadImage.
            com.app.bloomengine.util.ImageBinder.loadImage(this.nextTo, imgUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleTxt
        flag 1 (0x2L): imgUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
