/*
 * Maps the act_potscan tree into six slots and pushes the two bindable values onto its views.
 * background goes through ImageBinder.loadImage into the image view, and size is unboxed and
 * turned into text for the text view. Each setter stores its value, sets its own dirty bit,
 * notifies observers and requests a rebind. executeBindings later takes and clears the flags,
 * updates only the views whose bits are set, then runs the toolbar's pending bindings.
 * invalidateAll sets bit 0x8, which both view-update masks accept, so the first pass after
 * construction writes both views.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds act_potscan. background is loaded into the image inside the ripple and size is shown
 * as text; null counts as 0.
 */
public class ActPotscanBindingImpl extends ActPotscanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: root 0, image 1, text 2, toolbar 3, ripple 4 and recycler 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar include's binding is placed in slot 3, under the root view.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {3},
            new int[] {com.app.bloomengine.R.layout.toolbar_custom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bloomengine.R.id.animation, 4);
        sViewsWithIds.put(com.app.bloomengine.R.id.recycler, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActPotscanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActPotscanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar at id 0. The image and text views have no public fields and
        // are kept in the private fields below.
        super(bindingComponent, root, 1
            , (com.skyfishjy.library.RippleBackground) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.app.bloomengine.databinding.ToolbarCustomBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // After the bound views lose their layout tags, setRootTag attaches this binding to the
        // root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind bit, and both masks in executeBindings include it.
                mDirtyFlags = 0x8L;
        }
        toolbarIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The BR id picks the setter. A value that is not an Integer throws ClassCastException at
        // the cast.
        if (com.app.bloomengine.BR.background == variableId) {
            setBackground((java.lang.Integer) variable);
        }
        else if (com.app.bloomengine.BR.size == variableId) {
            setSize((java.lang.Integer) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell that the variable does not exist
            // here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackground(@Nullable java.lang.Integer Background) {
        this.mBackground = Background;
        synchronized(this) {
            // Bit 0x2 marks only the image for the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Observers of BR.background are told before the rebind is scheduled.
        notifyPropertyChanged(com.app.bloomengine.BR.background);
        super.requestRebind();
    }
    @Override
    public void setSize(@Nullable java.lang.Integer Size) {
        this.mSize = Size;
        synchronized(this) {
            // Bit 0x4 marks only the size text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.size);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarIncluded((com.app.bloomengine.databinding.ToolbarCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarIncluded(com.app.bloomengine.databinding.ToolbarCustomBinding ToolbarIncluded, int fieldId) {
        // Toolbar-wide changes set bit 0x1. No view here reads that bit, but a nonzero flag keeps
        // hasPendingBindings true until the next pass.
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
        // Flags are taken and cleared under the lock, so a setter running during this pass leaves
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so both uses in this pass see the same values.
        java.lang.Integer background = mBackground;
        java.lang.Integer size = mSize;
        int androidxDatabindingViewDataBindingSafeUnboxSize = 0;
        java.lang.String stringValueOfSize = null;

        // Mask 0xc is size (0x4) or full rebind (0x8). For example, after setSize(5) the flags are
        // 0x4 and the text becomes "5"; after setSize(null), safeUnbox yields 0 and the text is
        // "0".
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(size)
                androidxDatabindingViewDataBindingSafeUnboxSize = androidx.databinding.ViewDataBinding.safeUnbox(size);
                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(size))
                stringValueOfSize = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxSize);
        }
        // Mask 0xa is background (0x2) or full rebind (0x8). With only 0x4 set by setSize, 0x4 &
        // 0xa is 0, so the image is not reloaded.
        if ((dirtyFlags & 0xaL) != 0) {

            com.app.bloomengine.util.ImageBinder.loadImage(this.mboundView1, background);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfSize);
        }
        // The toolbar updates after this layout's own views.
        executeBindingsOn(toolbarIncluded);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarIncluded
        flag 1 (0x2L): background
        flag 2 (0x4L): size
        flag 3 (0x8L): null
    flag mapping end*/
}
