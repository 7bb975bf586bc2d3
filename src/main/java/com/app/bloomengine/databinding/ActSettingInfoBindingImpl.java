/*
 * Binds the settings-info screen. The root constraint layout holds two included layouts: a custom
 * toolbar, which the parent class stores as include5, and a notice view. This class passes a
 * NoticeModel into the notice binding. Setting the model raises a dirty bit and asks for a rebind.
 * executeBindings then copies and clears the bits under the object lock, pushes the model only
 * when its bit or the initial bit is set, and runs pending bindings on both includes.
 * Invalidation, pending checks and lifecycle owners are passed down to both children, so the
 * screen refreshes as one unit.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActSettingInfoBindingImpl extends ActSettingInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots: 0 is the root, 1 the toolbar include and 2 the notice
        // include. setIncludes on slot 0 says both includes sit directly under the root, and pairs
        // each layout tag with its slot and layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom", "view_notice"},
            new int[] {1, 2},
            new int[] {com.app.bloomengine.R.layout.toolbar_custom,
                com.app.bloomengine.R.layout.view_notice});
        // No plain views with ids are captured here; only the root and the two includes get slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.app.bloomengine.databinding.ViewNoticeBinding noticeLayout;

    public ActSettingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a three-slot array by the scheme in
        // sIncludes. The private constructor then casts that array slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActSettingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched local fields. Field 0 is the toolbar include, and its
        // changes arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (com.app.bloomengine.databinding.ToolbarCustomBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings matched on, so the root view's tag is free for other
        // use.
        this.rootLayout.setTag(null);
        this.noticeLayout = (com.app.bloomengine.databinding.ViewNoticeBinding) bindings[2];
        // Registers the notice binding as a child of this one, so its rebinds are driven through
        // this binding.
        setContainedBinding(this.noticeLayout);
        setRootTag(root);
        // The flags start with every bit set and are then reset to the initial bit, so the first
        // pass pushes the current model even when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial bit. Because executeBindings tests the mask 0x6, this bit
                // alone is enough to force setData on the notice layout.
                mDirtyFlags = 0x4L;
        }
        include5.invalidateAll();
        noticeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked too, because a toolbar or notice update may be pending even
        // when this binding's own bits are clear.
        if (include5.hasPendingBindings()) {
            return true;
        }
        if (noticeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the noticeInfo id is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (com.app.bloomengine.BR.noticeInfo == variableId) {
            setNoticeInfo((com.app.bloomengine.model.retrofit.NoticeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoticeInfo(@Nullable com.app.bloomengine.model.retrofit.NoticeModel NoticeInfo) {
        this.mNoticeInfo = NoticeInfo;
        synchronized(this) {
            // Bit 0x2 marks the model as changed. Observers of this binding hear of it before the
            // rebind is queued.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.noticeInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include5.setLifecycleOwner(lifecycleOwner);
        noticeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar include; any other field id falls through and
                // returns false.
                return onChangeInclude5((com.app.bloomengine.databinding.ToolbarCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude5(com.app.bloomengine.databinding.ToolbarCustomBinding Include5, int fieldId) {
        // Only a whole-object change (_all) sets bit 0x1; any other field id from the toolbar
        // returns false and dirties nothing.
        if (fieldId == com.app.bloomengine.BR._all) {
            synchronized(this) {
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
            // The copy and reset happen together under the lock, so a setter running at the same
            // time sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.bloomengine.model.retrofit.NoticeModel noticeInfo = mNoticeInfo;
        // 0x6 is 0x2 | 0x4, so the model is pushed after setNoticeInfo or a full invalidation. A
        // toolbar change alone gives 0x1 & 0x6 = 0, and setData is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.noticeLayout.setData(noticeInfo);
        }
        executeBindingsOn(include5);
        executeBindingsOn(noticeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include5
        flag 1 (0x2L): noticeInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
