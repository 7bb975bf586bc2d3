/*
 * Binds the device-register dialog layout to two variables. A DeviceRegisterDLG handler supplies
 * checkInput and clickCancled as the click listeners of the two bound buttons, and an
 * ObservableBoolean sets whether btnRegister is enabled. Setters and change notices only set bits
 * in mDirtyFlags (0x1 for isEnabled, 0x2 for handler, 0x4 for everything) and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views the
 * bits cover. The constructor maps the views first and then marks everything dirty, so the first
 * pass applies both variables even if neither was set.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.BR;
import com.app.bloomengine.R;

public class DlgDeviceRegisterBindingImpl extends DlgDeviceRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id, each mapped to its slot in the bindings array. Slots 0 to 2 are not
        // listed because those views are found through their binding tags, which the constructor
        // clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lt_back, 3);
        sViewsWithIds.put(R.id.lt_toolbar, 4);
        sViewsWithIds.put(R.id.tv_toolbar, 5);
        sViewsWithIds.put(R.id.lt_body, 6);
        sViewsWithIds.put(R.id.cover, 7);
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(2131296557, 9);
        sViewsWithIds.put(R.id.input_form_serial, 10);
        sViewsWithIds.put(R.id.input_form_name, 11);
    }
    /**
     * Cached listeners, created on the first pass with a non-null handler and reused afterwards.
     * Each pass re-points them at the current handler instead of allocating new ones.
     */
    private OnClickListenerImpl mHandlerCheckInputAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerClickCancledAndroidViewViewOnClickListener;
    /**
     * The initial all-ones value is replaced by 0x4 when the constructor calls invalidateAll, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DlgDeviceRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's view tree into a 12-slot array (indices 0 to 11), which the private
        // constructor casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DlgDeviceRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only isEnabled, registered at slot 0 in
        // setIsEnabled, is watched for changes.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[11]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared only after mapping has used them; setRootTag then ties this binding to
        // the root, and invalidateAll queues the first full bind.
        this.btnCancel.setTag(null);
        this.btnRegister.setTag(null);
        this.ltBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit, and both masks in executeBindings (0x6 and 0x5)
                // include it, so every view update runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, while a setter or change notice has run since
            // the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.app.bloomengine.dialog.device.DeviceRegisterDLG) variable);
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
    public void setHandler(@Nullable com.app.bloomengine.dialog.device.DeviceRegisterDLG Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 lets the next pass rebuild only the click listeners and leave the enabled
            // state alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(@Nullable androidx.databinding.ObservableBoolean IsEnabled) {
        // Moves the slot-0 observation to the new ObservableBoolean, so later changes on it reach
        // onFieldChange with local id 0.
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
                // Slot 0 is the only registered field, so any other id falls through to false.
                return onChangeIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsEnabled(androidx.databinding.ObservableBoolean IsEnabled, int fieldId) {
        // Only a whole-object notice (BR._all) marks bit 0x1. Any other field id is ignored and
        // returns false, so no rebind follows.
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
            // Snapshots and clears the bits in one locked step, so a setter that runs during the
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEnabledGet = false;
        com.app.bloomengine.dialog.device.DeviceRegisterDLG handler = mHandler;
        androidx.databinding.ObservableBoolean isEnabled = mIsEnabled;
        OnClickListenerImpl handlerCheckInputAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerClickCancledAndroidViewViewOnClickListener = null;

        // 0x6 is the handler bit or the catch-all bit. With a null handler both listener locals
        // stay null, so the buttons get null listeners and any earlier ones are removed.
        if ((dirtyFlags & 0x6L) != 0) {
                if (handler != null) {
                    // read handler::checkInput
                    handlerCheckInputAndroidViewViewOnClickListener = (((mHandlerCheckInputAndroidViewViewOnClickListener == null) ? (mHandlerCheckInputAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerCheckInputAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::clickCancled
                    handlerClickCancledAndroidViewViewOnClickListener = (((mHandlerClickCancledAndroidViewViewOnClickListener == null) ? (mHandlerClickCancledAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerClickCancledAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // 0x5 is the isEnabled bit or the catch-all bit. A null ObservableBoolean leaves
        // isEnabledGet false, so btnRegister is disabled.
        if ((dirtyFlags & 0x5L) != 0) {
                if (isEnabled != null) {
                    // read isEnabled.get()
                    isEnabledGet = isEnabled.get();
                }
        }
        // Example: after setIsEnabled alone, dirtyFlags is 0x1. Since 0x1 & 0x6 is 0 the listeners
        // are not reassigned, while 0x1 & 0x5 is 1, so only setEnabled runs.
        if ((0x6L & dirtyFlags) != 0) {
            this.btnCancel.setOnClickListener(handlerClickCancledAndroidViewViewOnClickListener);
            this.btnRegister.setOnClickListener(handlerCheckInputAndroidViewViewOnClickListener);
        }
        if ((0x5L & dirtyFlags) != 0) {
            this.btnRegister.setEnabled(isEnabledGet);
        }
    }

    /**
     * Forwards a click to the handler's checkInput with the clicked view. setValue returns null
     * for a null handler, so the view can be given a null listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.bloomengine.dialog.device.DeviceRegisterDLG value;
        public OnClickListenerImpl setValue(com.app.bloomengine.dialog.device.DeviceRegisterDLG value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkInput(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding the click to clickCancled instead.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.app.bloomengine.dialog.device.DeviceRegisterDLG value;
        public OnClickListenerImpl1 setValue(com.app.bloomengine.dialog.device.DeviceRegisterDLG value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickCancled(arg0); 
        }
    }
}
