/*
 * Binds a MemberModel to the profile layout. The constructor maps the tagged views, clears their
 * tags and marks everything dirty. setUserInfo sets a dirty bit and requests a rebind.
 * executeBindings then copies the member's email and nickname into the two text fields, and
 * afterwards runs the toolbar's own bindings. Dirty bits are read and reset under the instance
 * lock, so a change arriving during a pass survives for the next one.
 */
package com.app.bloomengine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActProfileBindingImpl extends ActProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root layout, 1 the email field, 2 the nickname field, and 3 the
        // included toolbar, which is declared under parent slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {3},
            new int[] {com.app.bloomengine.R.layout.toolbar_custom});
        sViewsWithIds = null;
    }

    public ActProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a four-element array indexed as listed in the static
        // block; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange maps to the
        // toolbar.
        super(bindingComponent, root, 1
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.app.bloomengine.databinding.ToolbarCustomBinding) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.inputEmail.setTag(null);
        this.inputNick.setTag(null);
        this.ltBack.setTag(null);
        setRootTag(root);
        // The field initializer set every flag bit. This call narrows them to 0x4, which still
        // makes the first pass rebind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Pending 0x1 or 0x2 bits are dropped because 0x4 alone
                // already passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (com.app.bloomengine.BR.userInfo == variableId) {
            setUserInfo((com.app.bloomengine.model.retrofit.MemberModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.app.bloomengine.model.retrofit.MemberModel UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x2 marks userInfo. Because executeBindings tests mask 0x6, this bit alone is
            // enough to rewrite both fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.userInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.app.bloomengine.databinding.ToolbarCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.app.bloomengine.databinding.ToolbarCustomBinding Toolbar, int fieldId) {
        if (fieldId == com.app.bloomengine.BR._all) {
            synchronized(this) {
                    // Only a whole-object change (BR._all) of the toolbar sets bit 0x1; any other
                    // field id returns false and leaves the flags unchanged.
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
            // Snapshot and reset are done together under the lock, so updates made mid-pass set
            // fresh bits instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoMEMEMAIL = null;
        com.app.bloomengine.model.retrofit.MemberModel userInfo = mUserInfo;
        java.lang.String userInfoMEMNICK = null;

        // Example: flags of 0x1 (toolbar only) give 0x1 & 0x6 = 0, so the model is not read and
        // the fields keep their text. Flags of 0x2 or 0x4 both pass.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model both strings stay null, and the fields are still set below,
                // which clears their earlier text.
                if (userInfo != null) {
                    // read userInfo.MEM_EMAIL
                    userInfoMEMEMAIL = userInfo.getMEM_EMAIL();
                    // read userInfo.MEM_NICK
                    userInfoMEMNICK = userInfo.getMEM_NICK();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, userInfoMEMEMAIL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputNick, userInfoMEMNICK);
        }
        // Runs after this layout's own views, so the included toolbar flushes its pending bindings
        // in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
