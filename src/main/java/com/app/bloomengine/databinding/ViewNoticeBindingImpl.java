/*
 * Concrete binding for view_notice that maps the layout's views into the parent's fields and
 * copies four strings from the current NoticeModel into them whenever a rebind runs. setData and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the object lock and pushes content, date, image URL and title into the
 * views. A null model passes null to every setter rather than skipping them.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.BR;
import com.app.bloomengine.R;

public class ViewNoticeBindingImpl extends ViewNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression get fixed slots: item_body at 5 and divider
        // at 6. As the casts below show, slots 0 to 4 hold the root ScrollView and the four views
        // with expressions.
        sViewsWithIds.put(R.id.item_body, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ViewNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: bindings[4] is content, [2] date, [6] divider, [5] itemBody, [3] ivNotice, [1]
        // message.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags by which mapBindings located these views.
        this.content.setTag(null);
        this.date.setTag(null);
        this.ivNotice.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns it.
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind sees complete state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. executeBindings tests mask 0x3, which includes it, so
                // a full refresh rewrites every view even if setData was never called.
                mDirtyFlags = 0x2L;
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
        // Only BR.data is accepted; any other id returns false to signal that the variable is not
        // part of this layout. A value that is not a NoticeModel throws ClassCastException at the
        // cast.
        if (BR.data == variableId) {
            setData((com.app.bloomengine.model.retrofit.NoticeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.app.bloomengine.model.retrofit.NoticeModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 records a data change. OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setData arriving during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataNOTITITLE = null;
        java.lang.String dataNOTIIMGURL = null;
        java.lang.String dataNOTIDT = null;
        com.app.bloomengine.model.retrofit.NoticeModel data = mData;
        java.lang.String dataNOTICONTENT = null;

        // Mask 0x3 is the data bit plus the invalidate bit. After only setData, dirtyFlags is 0x1,
        // and 0x1 & 0x3 = 1, so the views update.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.NOTI_TITLE
                    dataNOTITITLE = data.getNOTI_TITLE();
                    // read data.NOTI_IMG_URL
                    dataNOTIIMGURL = data.getNOTI_IMG_URL();
                    // read data.NOTI_DT
                    dataNOTIDT = data.getNOTI_DT();
                    // read data.NOTI_CONTENT
                    dataNOTICONTENT = data.getNOTI_CONTENT();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, dataNOTICONTENT);
            com.app.bloomengine.util.DateBinder.getDateConvert(this.date, dataNOTIDT);
            com.app.bloomengine.util.ImageBinder.loadImage(this.ivNotice, dataNOTIIMGURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, dataNOTITITLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
