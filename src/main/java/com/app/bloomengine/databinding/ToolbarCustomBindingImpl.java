/*
 * Toggles actionBtn between visible and gone depending on whether the bound type string equals
 * "wifi". The constructor resolves nine view slots, hands them to the parent, and calls
 * invalidateAll so the first pass sets the button's visibility even when no type has been set.
 * setType and invalidateAll set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings takes and clears those bits and, when 0x1 or 0x2 is present, recomputes the
 * visibility from the current type.
 */
package com.app.bloomengine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.BR;
import com.app.bloomengine.R;

public class ToolbarCustomBindingImpl extends ToolbarCustomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 are views with IDs but no expressions; per the constructor's casts, slot 0
        // is toolbarBody and slot 1 is actionBtn, the only view an expression writes to.
        sViewsWithIds.put(R.id.toolbar_custom, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.title_toolbar, 5);
        sViewsWithIds.put(R.id.logo_toolbar, 6);
        sViewsWithIds.put(R.id.action_txt, 7);
        sViewsWithIds.put(R.id.border_bottom, 8);
    }

    public ToolbarCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length, slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ToolbarCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Only the root and actionBtn carry binding markers, so only their tags are cleared before
        // setRootTag records this binding on the root.
        this.actionBtn.setTag(null);
        this.toolbarBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test, so the next pass sets actionBtn's visibility even when
                // type is still null.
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
        // Accepts only BR.type; a value that is not a String fails the cast with
        // ClassCastException, and any other id returns false.
        boolean variableSet = true;
        // variable id of "type"
        if (BR.type == variableId) {
            setType((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x1 marks the type change; the property notification for BR.type is sent before
            // the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a setType made during this
        // pass leaves a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String type = mType;
        int typeActionBtnAndroidVisibilityGoneAndroidVisibilityVisible0 = 0;
        boolean javaLangStringTypeEqualsWifi = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // The comparison is exact and case-sensitive, and a null type skips it, leaving
                // the result false.
                if (type != null) {
                    // read type.equals("wifi")
                    javaLangStringTypeEqualsWifi = type.equals("wifi");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringTypeEqualsWifi) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read type.equals("wifi") ? View.VISIBLE : View.GONE
                typeActionBtnAndroidVisibilityGoneAndroidVisibilityVisible0 = ((javaLangStringTypeEqualsWifi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only actionBtn is changed; the other toolbar views keep whatever visibility the
            // layout or the caller has given them.
            this.actionBtn.setVisibility(typeActionBtnAndroidVisibilityGoneAndroidVisibilityVisible0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
        flag 2 (0x4L): type.equals("wifi") ? View.VISIBLE : View.GONE
        flag 3 (0x8L): type.equals("wifi") ? View.VISIBLE : View.GONE
    flag mapping end*/
}
