/*
 * Binds the act_water_setting screen, observing two ObservableBooleans (local ids 0 and 1) and the
 * toolbar include (id 2). Their changes and the four setters set bits in mDirtyFlags.
 * executeBindings applies only the view groups whose mask matches: 0x21 for the pump-time icon,
 * 0x22 for the two test icons, 0x28 for the four count views' listener and 0x20 for the three
 * fixed click callbacks. Clicks arrive in _internalCallbackOnClick, which reads mHandler at click
 * time.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds act_water_setting. timeListener handles the four pump-count views, tvAuto and tvManual
 * call handler.setMode(false) and time calls handler.setMode(true). isAutoMode picks the pump
 * time icon and isPumpingTest enables the test buttons.
 */
public class ActWaterSettingBindingImpl extends ActWaterSettingBinding implements com.app.bloomengine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 holds toolbar_custom at index 11. Indices 1 to 10 are tagged views with
        // bindings, and 12 to 18 are views found by id, nineteen slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {11},
            new int[] {com.app.bloomengine.R.layout.toolbar_custom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bloomengine.R.id.bg_mode, 12);
        sViewsWithIds.put(com.app.bloomengine.R.id.bg_auto, 13);
        sViewsWithIds.put(com.app.bloomengine.R.id.cover, 14);
        sViewsWithIds.put(com.app.bloomengine.R.id.title_pump_per_day, 15);
        sViewsWithIds.put(com.app.bloomengine.R.id.guide_pump_time, 16);
        sViewsWithIds.put(com.app.bloomengine.R.id.info_pump_time, 17);
        sViewsWithIds.put(com.app.bloomengine.R.id.img_water_level, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActWaterSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActWaterSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 gives observer slots 0 for isAutoMode, 1 for isPumpingTest and 2 for
        // the include. Array indices are passed in the superclass's parameter order, not
        // numerically.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (com.app.bloomengine.databinding.ToolbarCustomBinding) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find the bound views.
        this.fourTime.setTag(null);
        this.ivPumpTime.setTag(null);
        this.ivTest.setTag(null);
        this.ivTestEn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oneTime.setTag(null);
        this.threeTime.setTag(null);
        this.time.setTag(null);
        this.tvAuto.setTag(null);
        this.tvManual.setTag(null);
        this.twoTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.app.bloomengine.generated.callback.OnClickListener(this, 1);
        // There are three fixed listeners, and their ids 1, 2 and 3 identify tvAuto, tvManual and
        // time in _internalCallbackOnClick. They are built before invalidateAll so the first pass
        // can attach them.
        mCallback2 = new com.app.bloomengine.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.app.bloomengine.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every view mask of executeBindings, so a full invalidation reapplies
                // all views. The include is invalidated too.
                mDirtyFlags = 0x20L;
        }
        include10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Four variables are matched by BR id, and an unknown id returns false.
        if (com.app.bloomengine.BR.isAutoMode == variableId) {
            setIsAutoMode((androidx.databinding.ObservableBoolean) variable);
        }
        else if (com.app.bloomengine.BR.isPumpingTest == variableId) {
            setIsPumpingTest((androidx.databinding.ObservableBoolean) variable);
        }
        else if (com.app.bloomengine.BR.timeListener == variableId) {
            setTimeListener((android.view.View.OnClickListener) variable);
        }
        else if (com.app.bloomengine.BR.handler == variableId) {
            setHandler((com.app.bloomengine.ui.flowerpot.view.activity.WaterSettingACT) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAutoMode(@Nullable androidx.databinding.ObservableBoolean IsAutoMode) {
        // updateRegistration moves observer slot 0 from the old ObservableBoolean to the new one,
        // so later set() calls on it reach onFieldChange. A null argument just drops the old
        // registration.
        updateRegistration(0, IsAutoMode);
        this.mIsAutoMode = IsAutoMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.isAutoMode);
        super.requestRebind();
    }
    @Override
    public void setIsPumpingTest(@Nullable androidx.databinding.ObservableBoolean IsPumpingTest) {
        updateRegistration(1, IsPumpingTest);
        this.mIsPumpingTest = IsPumpingTest;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.isPumpingTest);
        super.requestRebind();
    }
    @Override
    public void setTimeListener(@Nullable android.view.View.OnClickListener TimeListener) {
        // The listener is stored as a plain reference and is not observed.
        this.mTimeListener = TimeListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.timeListener);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.app.bloomengine.ui.flowerpot.view.activity.WaterSettingACT Handler) {
        // Bit 0x10 is in no mask in executeBindings. The click callbacks read mHandler when a
        // click happens, so a new handler needs no view update.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots. Unknown ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsAutoMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsPumpingTest((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeInclude10((com.app.bloomengine.databinding.ToolbarCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsAutoMode(androidx.databinding.ObservableBoolean IsAutoMode, int fieldId) {
        // ObservableBoolean.set reports its change as BR._all, so that id marks bit 0x1. Other ids
        // are ignored.
        if (fieldId == com.app.bloomengine.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPumpingTest(androidx.databinding.ObservableBoolean IsPumpingTest, int fieldId) {
        if (fieldId == com.app.bloomengine.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude10(com.app.bloomengine.databinding.ToolbarCustomBinding Include10, int fieldId) {
        // Bit 0x4 is in no mask. The include binds itself through executeBindingsOn at the end of
        // each pass.
        if (fieldId == com.app.bloomengine.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass set new bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean isAutoMode = mIsAutoMode;
        androidx.databinding.ObservableBoolean isPumpingTest = mIsPumpingTest;
        android.view.View.OnClickListener timeListener = mTimeListener;

        if ((dirtyFlags & 0x21L) != 0) {

                if (isAutoMode != null) {
                    // read isAutoMode.get()
                    isAutoMode.get();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

                if (isPumpingTest != null) {
                    // read isPumpingTest.get()
                    isPumpingTest.get();
                }
        }
        // 0x28 means timeListener or a full rebind. The same listener instance, even null, goes to
        // all four count views.
        if ((dirtyFlags & 0x28L) != 0) {

            this.fourTime.setOnClickListener(timeListener);
            this.oneTime.setOnClickListener(timeListener);
            this.threeTime.setOnClickListener(timeListener);
            this.twoTime.setOnClickListener(timeListener);
        }
        // For example, isAutoMode.set(true) leaves the flags at 0x1. 0x1 & 0x21 != 0, so the icon
        // reloads, while 0x1 & 0x22 and 0x1 & 0x20 are 0, so the test icons and callbacks stay.
        // ImageBinder gets the ObservableBoolean itself, which may be null.
        if ((dirtyFlags & 0x21L) != 0) {

            com.app.bloomengine.util.ImageBinder.loadPumpTimeImage(this.ivPumpTime, isAutoMode);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Both test icons take the same ObservableBoolean, which may be null.
            com.app.bloomengine.util.ImageBinder.setTestPumping(this.ivTest, isPumpingTest);
            com.app.bloomengine.util.ImageBinder.setTestPumping(this.ivTestEn, isPumpingTest);
        }
        // Set only on a full rebind, because the callbacks are final and never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.time.setOnClickListener(mCallback3);
            this.tvAuto.setOnClickListener(mCallback1);
            this.tvManual.setOnClickListener(mCallback2);
        }
        executeBindingsOn(include10);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            // Source 1 is tvAuto.
            case 1: {
                // localize variables for thread safety
                // handler
                com.app.bloomengine.ui.flowerpot.view.activity.WaterSettingACT handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                // A null handler makes the click do nothing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.setMode(false);
                }
                break;
            }
            // Source 2 is tvManual.
            case 2: {
                // localize variables for thread safety
                // handler
                com.app.bloomengine.ui.flowerpot.view.activity.WaterSettingACT handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.setMode(false);
                }
                break;
            }
            // Source 3 is the time view.
            case 3: {
                // localize variables for thread safety
                // handler
                com.app.bloomengine.ui.flowerpot.view.activity.WaterSettingACT handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.setMode(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAutoMode
        flag 1 (0x2L): isPumpingTest
        flag 2 (0x4L): include10
        flag 3 (0x8L): timeListener
        flag 4 (0x10L): handler
        flag 5 (0x20L): null
    flag mapping end*/
}
