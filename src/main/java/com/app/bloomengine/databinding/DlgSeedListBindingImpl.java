/*
 * Binds the seed-list dialog to a SeedListDLG handler and an ObservableBoolean, both applied to
 * btnCancel: clickCancled becomes its click listener and the boolean sets its enabled state.
 * Setters and change notices only set bits in mDirtyFlags (0x1 for isEnabled, 0x2 for handler, 0x4
 * for everything) and request a rebind. executeBindings later clears the bits and updates only
 * what they cover. The RecyclerView is only mapped into its field; no bound value reaches it from
 * this class.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.BR;
import com.app.bloomengine.R;

public class DlgSeedListBindingImpl extends DlgSeedListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id, with their slots. Slots 0 and 1 (ltBg and btnCancel) are found by
        // binding tag and untagged in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lt_back, 2);
        sViewsWithIds.put(R.id.lt_toolbar, 3);
        sViewsWithIds.put(R.id.tv_toolbar, 4);
        sViewsWithIds.put(R.id.lt_body, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }
    /**
     * Cached listener, created on the first pass with a non-null handler and re-pointed at the
     * current handler on later passes.
     */
    private OnClickListenerImpl mHandlerClickCancledAndroidViewViewOnClickListener;

    public DlgSeedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree into a 7-slot array (indices 0 to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DlgSeedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the ObservableBoolean registered at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.btnCancel.setTag(null);
        this.ltBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks (0x5 and 0x6), so the next pass sets both the listener and
                // the enabled state.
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
        // Accepts handler and isEnabled; any other id returns false and changes nothing.
        if (BR.handler == variableId) {
            setHandler((com.app.bloomengine.dialog.seed.SeedListDLG) variable);
        }
        else if (BR.isEnabled == variableId) {
            setIsEnabled((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.app.bloomengine.dialog.seed.SeedListDLG Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(@Nullable androidx.databinding.ObservableBoolean IsEnabled) {
        // Moves the slot-0 observation to the new instance, so its change notices reach
        // onFieldChange.
        updateRegistration(0, IsEnabled);
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsEnabled(androidx.databinding.ObservableBoolean IsEnabled, int fieldId) {
        // Only a whole-object notice marks bit 0x1; any other field id returns false and requests
        // nothing.
        if (fieldId == BR._all) {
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
            // Reads and clears the bits under the same lock, so bits set during the pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.bloomengine.dialog.seed.SeedListDLG handler = mHandler;
        androidx.databinding.ObservableBoolean isEnabled = mIsEnabled;
        boolean isEnabledGet = false;
        OnClickListenerImpl handlerClickCancledAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null handler leaves the listener local null, so btnCancel's listener is
                // cleared below.
                if (handler != null) {
                    // read handler::clickCancled
                    handlerClickCancledAndroidViewViewOnClickListener = (((mHandlerClickCancledAndroidViewViewOnClickListener == null) ? (mHandlerClickCancledAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerClickCancledAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {


                // A null ObservableBoolean leaves isEnabledGet false, which disables btnCancel.
                if (isEnabled != null) {
                    // read isEnabled.get()
                    isEnabledGet = isEnabled.get();
                }
        }
        // Example: a change notice from the observed boolean sets 0x1. Since 0x1 & 0x5 is
        // non-zero, setEnabled runs, and since 0x1 & 0x6 is 0, the listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnCancel.setEnabled(isEnabledGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnCancel.setOnClickListener(handlerClickCancledAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click to the handler's clickCancled with the clicked view. setValue returns null
     * for a null handler.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.bloomengine.dialog.seed.SeedListDLG value;
        public OnClickListenerImpl setValue(com.app.bloomengine.dialog.seed.SeedListDLG value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickCancled(arg0); 
        }
    }
    /**
     * The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
