/*
 * Concrete binding that wires the seed registration dialog's buttons to a SeedRegisterDLG and
 * drives the register button's enabled state from an ObservableBoolean. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears the flags under the lock and applies only the parts those bits select. The handler is
 * wrapped by two reusable listener objects, one per button, which forward clicks to checkInput and
 * clickCancled.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.BR;
import com.app.bloomengine.R;

/**
 * Binds the seed register dialog to a SeedRegisterDLG handler and an ObservableBoolean that gates
 * the register button. Dirty bits: 0x1 is isEnabled, 0x2 is handler, 0x4 is a full rebind.
 */
public class DlgSeedRegisterBindingImpl extends DlgSeedRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id into slots 3 to 5. Slots 0 to 2 hold
        // the root and the two buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lt_back, 3);
        sViewsWithIds.put(R.id.input_form_serial, 4);
        sViewsWithIds.put(R.id.input_form_name, 5);
    }
    /**
     * Cached across rebinds, so a handler change re-points the same listener object instead of
     * allocating a new one.
     */
    private OnClickListenerImpl mHandlerCheckInputAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerClickCancledAndroidViewViewOnClickListener;
    /**
     * -1 sets every bit, so hasPendingBindings reports true until the constructor's invalidateAll
     * reduces the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DlgSeedRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DlgSeedRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observables this binding tracks, matching the single
        // updateRegistration slot used for isEnabled.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // mapBindings located these views by tag. Clearing the tags afterwards leaves them as
        // plain views.
        this.btnCancel.setTag(null);
        this.btnRegister.setTag(null);
        this.ltBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // An id that is neither handler nor isEnabled returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (BR.handler == variableId) {
            setHandler((com.app.bloomengine.dialog.seed.SeedRegisterDLG) variable);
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
    public void setHandler(@Nullable com.app.bloomengine.dialog.seed.SeedRegisterDLG Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only bit 0x2 is set, so the next executeBindings refreshes the click listeners but
            // leaves the enabled state alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(@Nullable androidx.databinding.ObservableBoolean IsEnabled) {
        // Moves observed slot 0 to the new object and drops the listener on any previous one, so
        // only the current ObservableBoolean can mark this binding dirty.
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
        // ObservableBoolean.set notifies with BR._all, so this is the path a value change takes.
        // Other field ids are ignored and return false, requesting no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to false, so a null isEnabled leaves the register button disabled.
        boolean isEnabledGet = false;
        com.app.bloomengine.dialog.seed.SeedRegisterDLG handler = mHandler;
        androidx.databinding.ObservableBoolean isEnabled = mIsEnabled;
        OnClickListenerImpl handlerCheckInputAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerClickCancledAndroidViewViewOnClickListener = null;

        // Example: after invalidateAll the flags are 0x4. Both 0x4 & 0x6 and 0x4 & 0x5 are
        // nonzero, so listeners and enabled state are both applied. After setHandler alone only
        // 0x2 is set, and the 0x5 branches are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null handler both listener locals stay null, and the later
                // setOnClickListener calls remove the buttons' listeners.
                if (handler != null) {
                    // read handler::checkInput
                    handlerCheckInputAndroidViewViewOnClickListener = (((mHandlerCheckInputAndroidViewViewOnClickListener == null) ? (mHandlerCheckInputAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerCheckInputAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::clickCancled
                    handlerClickCancledAndroidViewViewOnClickListener = (((mHandlerClickCancledAndroidViewViewOnClickListener == null) ? (mHandlerClickCancledAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerClickCancledAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                if (isEnabled != null) {
                    // read isEnabled.get()
                    isEnabledGet = isEnabled.get();
                }
        }
        if ((0x6L & dirtyFlags) != 0) {
            this.btnCancel.setOnClickListener(handlerClickCancledAndroidViewViewOnClickListener);
            this.btnRegister.setOnClickListener(handlerCheckInputAndroidViewViewOnClickListener);
        }
        if ((0x5L & dirtyFlags) != 0) {
            this.btnRegister.setEnabled(isEnabledGet);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.bloomengine.dialog.seed.SeedRegisterDLG value;
        public OnClickListenerImpl setValue(com.app.bloomengine.dialog.seed.SeedRegisterDLG value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass null to setOnClickListener,
            // rather than a listener with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's checkInput. setValue has stored the
            // handler before this listener is attached.
            this.value.checkInput(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.app.bloomengine.dialog.seed.SeedRegisterDLG value;
        public OnClickListenerImpl1 setValue(com.app.bloomengine.dialog.seed.SeedRegisterDLG value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickCancled(arg0); 
        }
    }
}
