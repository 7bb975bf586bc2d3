/*
 * Binds a SeedInfoModel into act_seedinfo. setData stores the model and sets dirty bit 1, the
 * toolbar include reports whole changes through bit 0, and invalidateAll sets bit 2.
 * executeBindings takes and clears the bits and reads the four model strings only when bit 1 or 2
 * is set. It writes them to the views, then always lets the include bind itself.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a SeedInfoModel into act_seedinfo: the seed image (default image when there is none),
 * name, serial and colour.
 */
public class ActSeedinfoBindingImpl extends ActSeedinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 holds toolbar_custom at index 5. Indices 1 to 4 are the tagged views the
        // model fills, and 6 and 7 are views found by id, eight slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {5},
            new int[] {com.app.bloomengine.R.layout.toolbar_custom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bloomengine.R.id.btn_ect, 6);
        sViewsWithIds.put(com.app.bloomengine.R.id.btn_ect_en, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActSeedinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActSeedinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, is kept for the include. Array indices do not follow the
        // parameter order: for example, content is bindings[2] and tvSeed is bindings[3].
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.app.bloomengine.databinding.ToolbarCustomBinding) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find the bound views.
        this.content.setTag(null);
        this.ivNotice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvColor.setTag(null);
        this.tvSeed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4. The 0x6 mask in executeBindings matches it, so
                // the first pass writes every view.
                mDirtyFlags = 0x4L;
        }
        include6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.data is the only variable, and any other id returns false.
        if (com.app.bloomengine.BR.data == variableId) {
            setData((com.app.bloomengine.model.view.SeedInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.app.bloomengine.model.view.SeedInfoModel Data) {
        // The model is kept as a plain reference with no observer registration, so edits inside it
        // reach the views only when setData is called again.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.bloomengine.BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude6((com.app.bloomengine.databinding.ToolbarCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude6(com.app.bloomengine.databinding.ToolbarCustomBinding Include6, int fieldId) {
        // Only BR._all marks bit 0. That bit feeds no view of this class, since the include binds
        // itself at the end of every pass.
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
        // Snapshot and clear under the lock, so a setData arriving mid-pass sets bit 1 again for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSEENAME = null;
        java.lang.String dataSEEIMG = null;
        java.lang.String dataSEECLRNM = null;
        com.app.bloomengine.model.view.SeedInfoModel data = mData;
        java.lang.String dataSEESERIAL = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves all four strings null, so the texts are set to null and
                // loadSeedImage gets a null path.
                if (data != null) {
                    // read data.SEE_NAME
                    dataSEENAME = data.getSEE_NAME();
                    // read data.SEE_IMG
                    dataSEEIMG = data.getSEE_IMG();
                    // read data.SEE_CLR_NM
                    dataSEECLRNM = data.getSEE_CLR_NM();
                    // read data.SEE_SERIAL
                    dataSEESERIAL = data.getSEE_SERIAL();
                }
        }
        // 0x6 means bit 1 or bit 2. After setData the flags are 0x2, and 0x2 & 0x6 != 0, so all
        // views update. After only an include change the flags are 0x1, and 0x1 & 0x6 == 0, so the
        // views stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            // content shows SEE_NAME, tvColor shows SEE_CLR_NM and tvSeed shows SEE_SERIAL, while
            // the image path goes through ImageBinder.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, dataSEENAME);
            com.app.bloomengine.util.ImageBinder.loadSeedImage(this.ivNotice, dataSEEIMG);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvColor, dataSEECLRNM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeed, dataSEESERIAL);
        }
        executeBindingsOn(include6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include6
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
