/*
 * Binds the LED settings screen's views to observable state. Three ObservableBoolean flags and a
 * Context drive the switch image, the inner and outer circle vectors and the mode and time text
 * colors. Two click callbacks forward taps on the auto and manual labels to the handler. Setters
 * and change events only set bits in mDirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits under the lock and reapplies only the updates whose mask matches. The
 * included toolbar binding is invalidated, checked, given the lifecycle owner and executed along
 * with this one.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.bloomengine.R;

public class ActLedsettingBindingImpl extends ActLedsettingBinding implements com.app.bloomengine.generated.callback.OnClickListener.Listener {

    /**
     * Slot table for the layout: the toolbar_custom include nested in the view at index 0 goes to
     * binding index 8, out of 20 slots in all.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {8},
            new int[] {com.app.bloomengine.R.layout.toolbar_custom});
        // Views found by id rather than by binding tag take indices 9 through 19; they have no
        // expressions and go straight to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bloomengine.R.id.tv_mode, 9);
        sViewsWithIds.put(com.app.bloomengine.R.id.time_title, 10);
        sViewsWithIds.put(com.app.bloomengine.R.id.lt_mode, 11);
        sViewsWithIds.put(com.app.bloomengine.R.id.lt_seekbar, 12);
        sViewsWithIds.put(com.app.bloomengine.R.id.iv_day, 13);
        sViewsWithIds.put(com.app.bloomengine.R.id.iv_night, 14);
        sViewsWithIds.put(com.app.bloomengine.R.id.thumbPadding, 15);
        sViewsWithIds.put(com.app.bloomengine.R.id.sign_padding, 16);
        sViewsWithIds.put(com.app.bloomengine.R.id.rgb_cover, 17);
        sViewsWithIds.put(com.app.bloomengine.R.id.cover_time, 18);
        sViewsWithIds.put(com.app.bloomengine.R.id.hyphen, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Both listeners are created once in the constructor; mCallback3 carries source id 1 and
     * mCallback4 source id 2, which _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback3;

    public ActLedsettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 20-slot array indexed as in the
        // tables above, which the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActLedsettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, ids 0 through 4, matching the cases in
        // onFieldChange: three ObservableBooleans, the ObservableChar and the included toolbar.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[19]
            , (com.app.bloomengine.databinding.ToolbarCustomBinding) bindings[8]
            , (com.sdsmdg.harjot.vectormaster.VectorMasterView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.sdsmdg.harjot.vectormaster.VectorMasterView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (io.apptik.widget.MultiSlider) bindings[16]
            , (io.apptik.widget.MultiSlider) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate the views carrying expressions, indices
        // 0 through 7.
        this.btnSwitch.setTag(null);
        this.innerCircleVector.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outCircleVector.setTag(null);
        this.timeEnd.setTag(null);
        this.timeStart.setTag(null);
        this.tvAuto.setTag(null);
        this.tvManual.setTag(null);
        // Links root to this binding so a later bind or getBinding on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback4 = new com.app.bloomengine.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.app.bloomengine.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass with only flag 7 set, replacing the all-ones starting value
        // of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 7 alone is enough: every mask tested in
                // executeBindings (0xab, 0x81, 0x82, 0x88, 0x8b, 0x80) contains 0x80.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own dirty state, so it is invalidated separately; executeBindings
        // later runs it through executeBindingsOn.
        include8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or the included toolbar still has
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value to its typed setter by BR id; a value of the wrong type fails the cast
        // with ClassCastException, and an unknown id returns false.
        boolean variableSet = true;
        if (com.app.bloomengine.BR.isManualMode == variableId) {
            setIsManualMode((androidx.databinding.ObservableBoolean) variable);
        }
        else if (com.app.bloomengine.BR.isDisconnected == variableId) {
            setIsDisconnected((androidx.databinding.ObservableBoolean) variable);
        }
        else if (com.app.bloomengine.BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (com.app.bloomengine.BR.handler == variableId) {
            setHandler((com.app.bloomengine.ui.flowerpot.view.activity.LedSettingACT) variable);
        }
        else if (com.app.bloomengine.BR.modeFlag == variableId) {
            setModeFlag((androidx.databinding.ObservableChar) variable);
        }
        else if (com.app.bloomengine.BR.isOn == variableId) {
            setIsOn((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsManualMode(@Nullable androidx.databinding.ObservableBoolean IsManualMode) {
        // Moves observation of slot 0 to this ObservableBoolean, so its later set() calls reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, IsManualMode);
        this.mIsManualMode = IsManualMode;
        synchronized(this) {
            // Flag 0 makes the next pass redo the switch image, both circles and the four text
            // colors.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.isManualMode);
        super.requestRebind();
    }
    public void setIsDisconnected(@Nullable androidx.databinding.ObservableBoolean IsDisconnected) {
        updateRegistration(1, IsDisconnected);
        this.mIsDisconnected = IsDisconnected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.isDisconnected);
        super.requestRebind();
    }
    public void setContext(@Nullable android.content.Context Context) {
        // Context is not observable, so nothing is registered; flag 5 (0x20) makes the next pass
        // re-read the eight colors and redraw both circles.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.context);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.app.bloomengine.ui.flowerpot.view.activity.LedSettingACT Handler) {
        // Flag 6 is set, but no branch of executeBindings tests 0x40; the click callbacks read
        // mHandler at click time instead.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.handler);
        super.requestRebind();
    }
    public void setModeFlag(@Nullable androidx.databinding.ObservableChar ModeFlag) {
        // Only stores the reference: slot 2 is not registered here and no dirty bit is set, so
        // this call queues no rebind.
        this.mModeFlag = ModeFlag;
    }
    public void setIsOn(@Nullable androidx.databinding.ObservableBoolean IsOn) {
        // Slot 3 for isOn; its flag 0x8 feeds the switch image and both circle vectors but not the
        // text colors.
        updateRegistration(3, IsOn);
        this.mIsOn = IsOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.isOn);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar observes with the same lifecycle.
        include8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsManualMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsDisconnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModeFlag((androidx.databinding.ObservableChar) object, fieldId);
            case 3 :
                return onChangeIsOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeInclude8((com.app.bloomengine.databinding.ToolbarCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsManualMode(androidx.databinding.ObservableBoolean IsManualMode, int fieldId) {
        // Observable fields report a change as BR._all, so any set() on the registered
        // ObservableBoolean lands here and returns true.
        if (fieldId == com.app.bloomengine.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsDisconnected(androidx.databinding.ObservableBoolean IsDisconnected, int fieldId) {
        if (fieldId == com.app.bloomengine.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModeFlag(androidx.databinding.ObservableChar ModeFlag, int fieldId) {
        if (fieldId == com.app.bloomengine.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsOn(androidx.databinding.ObservableBoolean IsOn, int fieldId) {
        if (fieldId == com.app.bloomengine.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude8(com.app.bloomengine.databinding.ToolbarCustomBinding Include8, int fieldId) {
        if (fieldId == com.app.bloomengine.BR._all) {
            synchronized(this) {
                    // Flag 4 is not tested in executeBindings; the include is rebound through
                    // executeBindingsOn on every pass anyway.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views update sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so a setter on another thread cannot swap a value
        // between the reads below.
        androidx.databinding.ObservableBoolean isManualMode = mIsManualMode;
        androidx.databinding.ObservableBoolean isDisconnected = mIsDisconnected;
        android.content.Context context = mContext;
        com.app.bloomengine.ui.flowerpot.view.activity.LedSettingACT handler = mHandler;
        androidx.databinding.ObservableBoolean isOn = mIsOn;
        int contextGetColorOnInnerColor = 0;
        int contextGetColorOffInnerColor = 0;
        int contextGetColorDisableOnInnerColor = 0;
        int contextGetColorDisableOffInnerColor = 0;
        int contextGetColorOnOutColor = 0;
        int contextGetColorOffOutColor = 0;
        int contextGetColorDisableOnOutColor = 0;
        int contextGetColorDisableOffOutColor = 0;

        // 0xab is flags 0, 1, 3, 5 and 7, so the two mode booleans, isOn, context or a full
        // invalidate refresh the colors. A pass with only 0x8 (isOn) set enters here, while one
        // with only 0x40 (handler) skips every branch. ContextCompat.getColor resolves all eight
        // colors through context, so context must be set before such a pass runs, including the
        // one the constructor queues.
        if ((dirtyFlags & 0xabL) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                if (isManualMode != null) {
                    // read isManualMode.get()
                    isManualMode.get();
                }
            }
            if ((dirtyFlags & 0x82L) != 0) {
                if (isDisconnected != null) {
                    // read isDisconnected.get()
                    isDisconnected.get();
                }
            }
            // get context.getColor(R.color.disableOffOutColor)
            contextGetColorDisableOffOutColor = ContextCompat.getColor(context, R.color.disableOffOutColor);
            // get context.getColor(R.color.onOutColor)
            contextGetColorOnOutColor = ContextCompat.getColor(context, R.color.onOutColor);
            // get context.getColor(R.color.onInnerColor)
            contextGetColorOnInnerColor = ContextCompat.getColor(context, R.color.onInnerColor);
            // get context.getColor(R.color.offInnerColor)
            contextGetColorOffInnerColor = ContextCompat.getColor(context, R.color.offInnerColor);
            // get context.getColor(R.color.disableOnInnerColor)
            contextGetColorDisableOnInnerColor = ContextCompat.getColor(context, R.color.disableOnInnerColor);
            // get context.getColor(R.color.disableOffInnerColor)
            contextGetColorDisableOffInnerColor = ContextCompat.getColor(context, R.color.disableOffInnerColor);
            // get context.getColor(R.color.disableOnOutColor)
            contextGetColorDisableOnOutColor = ContextCompat.getColor(context, R.color.disableOnOutColor);
            // get context.getColor(R.color.offOutColor)
            contextGetColorOffOutColor = ContextCompat.getColor(context, R.color.offOutColor);
            if ((dirtyFlags & 0x88L) != 0) {
                if (isOn != null) {
                    // read isOn.get()
                    isOn.get();
                }
            }
        }
        // Mask 0x8b covers the three booleans and a full invalidate but not context, so a context
        // change alone leaves the switch image untouched.
        if ((dirtyFlags & 0x8bL) != 0) {
            com.app.bloomengine.util.ImageBinder.changeImage(this.btnSwitch, isOn, isDisconnected, isManualMode);
        }
        if ((dirtyFlags & 0xabL) != 0) {
            // The same binder draws both circles, each with its own four colors in the order on,
            // off, disabled-on, disabled-off, plus the three booleans.
            com.app.bloomengine.util.ImageBinder.innerChangeAnimatorConnection(this.innerCircleVector, isOn, contextGetColorOnInnerColor, contextGetColorOffInnerColor, contextGetColorDisableOnInnerColor, contextGetColorDisableOffInnerColor, isDisconnected, isManualMode);
            com.app.bloomengine.util.ImageBinder.innerChangeAnimatorConnection(this.outCircleVector, isOn, contextGetColorOnOutColor, contextGetColorOffOutColor, contextGetColorDisableOnOutColor, contextGetColorDisableOffOutColor, isDisconnected, isManualMode);
        }
        // The time and mode labels are recolored only when isManualMode changes or on a full
        // invalidate.
        if ((dirtyFlags & 0x81L) != 0) {
            com.app.bloomengine.util.ImageBinder.setLedTextColor(this.timeEnd, isManualMode);
            com.app.bloomengine.util.ImageBinder.setLedTextColor(this.timeStart, isManualMode);
            com.app.bloomengine.util.ImageBinder.setLedAutoColor(this.tvAuto, isManualMode);
            com.app.bloomengine.util.ImageBinder.setLedManualColor(this.tvManual, isManualMode);
        }
        // Listeners are attached only on a full pass, since the callback objects never change
        // after construction.
        if ((dirtyFlags & 0x80L) != 0) {
            this.tvAuto.setOnClickListener(mCallback3);
            this.tvManual.setOnClickListener(mCallback4);
        }
        // Runs the included toolbar's own pending bindings on every pass, whatever bits were set
        // here.
        executeBindingsOn(include8);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Target of both click listeners: sourceId 1 comes from tvAuto and 2 from tvManual, and
        // both paths call setMode on the handler.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.app.bloomengine.ui.flowerpot.view.activity.LedSettingACT handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // A tap that comes before setHandler is ignored rather than dereferencing null.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.setMode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.app.bloomengine.ui.flowerpot.view.activity.LedSettingACT handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.setMode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isManualMode
        flag 1 (0x2L): isDisconnected
        flag 2 (0x4L): modeFlag
        flag 3 (0x8L): isOn
        flag 4 (0x10L): Include8
        flag 5 (0x20L): context
        flag 6 (0x40L): handler
        flag 7 (0x80L): null
    flag mapping end*/
}
