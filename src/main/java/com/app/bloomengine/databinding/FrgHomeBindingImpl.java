/*
 * Connects the frg_home layout to three variables and keeps its two image views in step with them.
 * Each setter stores its value, sets that variable's bit in mDirtyFlags under the object's lock
 * and requests a rebind. executeBindings later takes and clears the bits, then calls
 * ImageBinder.loadImage for each image whose own bit or the full-refresh bit 0x8 is set. The
 * constructor ends with invalidateAll so that the first pass loads both images, and setVariable
 * routes a BR id to the matching setter.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds frg_home: topImage goes to the top image and refresh to imgRefresh. data (the fragment)
 * is only held.
 */
public class FrgHomeBindingImpl extends FrgHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, each keyed to its slot in the bindings
        // array; slots 0 to 2 are the tagged root, top image and refresh image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bloomengine.R.id.name, 3);
        sViewsWithIds.put(com.app.bloomengine.R.id.tv_seed, 4);
        sViewsWithIds.put(com.app.bloomengine.R.id.recycler, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FrgHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the three tagged views plus the three id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrgHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings read, so these views carry no binding tag afterwards;
        // imgRefresh is slot 2, which was handed to the superclass above.
        this.imgRefresh.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets only the 0x8 bit, which both masks in executeBindings include, so the first pass
        // loads both images even though no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x8; this loses
                // nothing, because 0x8 covers every binding.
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
        // A known id whose value has the wrong type fails in the cast with ClassCastException. An
        // unknown id changes nothing and returns false, so the caller can tell that the value was
        // not taken.
        if (com.app.bloomengine.BR.data == variableId) {
            setData((com.app.bloomengine.ui.home.view.HomeFRG) variable);
        }
        else if (com.app.bloomengine.BR.refresh == variableId) {
            setRefresh((java.lang.Integer) variable);
        }
        else if (com.app.bloomengine.BR.topImage == variableId) {
            setTopImage((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.app.bloomengine.ui.home.view.HomeFRG Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in neither 0xa nor 0xc, so setting data alone schedules a pass that
            // touches no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.data);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable java.lang.Integer Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.refresh);
        super.requestRebind();
    }
    @Override
    public void setTopImage(@Nullable java.lang.Integer TopImage) {
        this.mTopImage = TopImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.topImage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a change to react to and false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a setter running during this pass
            // adds its bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer refresh = mRefresh;
        java.lang.Integer topImage = mTopImage;

        // 0xa is refresh (0x2) plus full refresh (0x8). Example: after only setRefresh, flags are
        // 0x2; 0x2 & 0xa = 0x2, so imgRefresh reloads, while 0x2 & 0xc = 0, so the top image is
        // left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            com.app.bloomengine.util.ImageBinder.loadImage(this.imgRefresh, refresh);
        }
        // 0xc is topImage (0x4) plus full refresh (0x8); mboundView1 is the top image view from
        // slot 1.
        if ((dirtyFlags & 0xcL) != 0) {

            com.app.bloomengine.util.ImageBinder.loadImage(this.mboundView1, topImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): refresh
        flag 2 (0x4L): topImage
        flag 3 (0x8L): null
    flag mapping end*/
}
