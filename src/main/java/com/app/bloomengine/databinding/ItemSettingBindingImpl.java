/*
 * Shows a SettingModel's title and name in two text views and passes an image id to
 * ImageBinder.loadImage for navigatorNext. Three dirty bits keep the work apart: 0x1 for the
 * model, 0x2 for the image id, and 0x4 from invalidateAll. executeBindings checks the 0x5 mask
 * before updating the texts and the 0x6 mask before loading the image, so changing one variable
 * leaves the other's views alone. The constructor maps five view slots, keeps the root as
 * mboundView0 and calls invalidateAll so the first pass covers every view.
 */
package com.app.bloomengine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.BR;
import com.app.bloomengine.R;
import com.app.bloomengine.model.view.SettingModel;

public class ItemSettingBindingImpl extends ItemSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider needs an ID-only slot; the constructor's casts place the root at 0,
        // title at 1, name at 2 and navigatorNext at 3.
        sViewsWithIds.put(R.id.divider, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears binding tags on the root and the three bound views before setRootTag records this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.navigatorNext.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit present in both masks, so it alone makes the next pass
                // refresh the texts and the image.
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
        // Dispatches BR.data and BR.imgId to their setters and returns false for any other id; a
        // value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        // variable ids of "data" and "imgId"
        if (BR.data == variableId) {
            setData((SettingModel) variable);
        }
        else if (BR.imgId == variableId) {
            setImgId((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SettingModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x1 affects only the 0x5 mask, so a new model rewrites title and name but does not
            // reload the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setImgId(@Nullable Integer ImgId) {
        this.mImgId = ImgId;
        synchronized(this) {
            // 0x2 affects only the 0x6 mask, so a new image id reloads the image without touching
            // the texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imgId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a setter that runs during this
        // pass leaves a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingModel data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataName = null;
        Integer imgId = mImgId;

        // Example: after the first pass, calling setImgId alone leaves flags at 0x2; 0x2 & 0x5 is
        // 0, so the model is not read and the texts stay as they are, while 0x2 & 0x6 is nonzero
        // and the image is reloaded.
        if ((dirtyFlags & 0x5L) != 0) {


                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
        // The image id is passed as is, so null reaches loadImage when no id has been set.
        if ((dirtyFlags & 0x6L) != 0) {

            com.app.bloomengine.util.ImageBinder.loadImage(this.navigatorNext, imgId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): imgId
        flag 2 (0x4L): null
    flag mapping end*/
}
