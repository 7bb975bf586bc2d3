/*
 * Concrete binding for view_search, driven by a single status-code string. Whenever a rebind runs
 * with a dirty bit set, the same code goes to three ImageBinder helpers: one for the container
 * background, one for the icon and one for the label. setStatusCode and invalidateAll mark
 * mDirtyFlags and request a rebind, and executeBindings reads and clears the flags under the lock
 * before touching the views. ivBody has no expression and is only located by id.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.BR;
import com.app.bloomengine.R;

public class ViewSearchBindingImpl extends ViewSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_body is the only id-only view, at slot 3. Slots 0 to 2 hold itemBody, ivIcon and
        // tvStatus, which carry expressions.
        sViewsWithIds.put(R.id.iv_body, 3);
    }

    public ViewSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is itemBody (bindings[0]), so no separate root field is kept.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemBody.setTag(null);
        this.ivIcon.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, inside the 0x3 mask that executeBindings tests.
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
        // Only BR.statusCode is accepted; other ids return false. A non-String value throws
        // ClassCastException at the cast.
        if (BR.statusCode == variableId) {
            setStatusCode((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatusCode(@Nullable java.lang.String StatusCode) {
        this.mStatusCode = StatusCode;
        synchronized(this) {
            // Bit 0x1 marks a status change; OR keeps a pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.statusCode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a value set later re-marks the flags and is applied
        // on the next pass.
        java.lang.String statusCode = mStatusCode;

        // For example, setStatusCode(null) leaves dirtyFlags at 0x1, and 0x1 & 0x3 is nonzero, so
        // all three helpers receive null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.bloomengine.util.ImageBinder.loadStatusBackground(this.itemBody, statusCode);
            com.app.bloomengine.util.ImageBinder.loadStatusIV(this.ivIcon, statusCode);
            com.app.bloomengine.util.ImageBinder.loadStatusTV(this.tvStatus, statusCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusCode
        flag 1 (0x2L): null
    flag mapping end*/
}
