/*
 * Binds one NoticeModel to the notice dialog. The title and content go into two TextViews, the
 * date string goes through DateBinder.getDateConvert, and the image URL goes through
 * ImageBinder.loadImage. setData only records the model, sets bit 0x1 and requests a rebind.
 * executeBindings later reads the four getters once and passes the values to the views. Nothing is
 * observed, so changing fields inside the same model instance does not refresh the views until
 * setData or invalidateAll is called again.
 */
package com.app.bloomengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.BR;
import com.app.bloomengine.R;

public class DlgNoticeBindingImpl extends DlgNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id, with their slots. Slots 0 to 4 are the tagged views that receive
        // bound values, and the constructor untags them after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 5);
        sViewsWithIds.put(R.id.b_notice, 6);
        sViewsWithIds.put(R.id.lt_notice, 7);
        sViewsWithIds.put(R.id.item_body, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.tv_ok, 10);
    }

    public DlgNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree into an 11-slot array (indices 0 to 10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DlgNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the NoticeModel is read directly, not watched.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.content.setTag(null);
        this.date.setTag(null);
        this.ivNotice.setTag(null);
        this.ltBack.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and lies inside the 0x3 mask that executeBindings
                // tests.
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
        // Only BR.data is accepted; any other id returns false without touching state.
        if (BR.data == variableId) {
            setData((com.app.bloomengine.model.retrofit.NoticeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.app.bloomengine.model.retrofit.NoticeModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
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
        java.lang.String dataNOTIIMGURL = null;
        java.lang.String dataNOTIDT = null;
        java.lang.String dataNOTICONTENT = null;
        com.app.bloomengine.model.retrofit.NoticeModel data = mData;
        java.lang.String dataNOTITITLE = null;

        // Example: setData(model) leaves dirtyFlags at 0x1, and 0x1 & 0x3 is non-zero, so all four
        // getters are read. With a null model the four locals stay null and are still passed to
        // the views and helpers below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.NOTI_IMG_URL
                    dataNOTIIMGURL = data.getNOTI_IMG_URL();
                    // read data.NOTI_DT
                    dataNOTIDT = data.getNOTI_DT();
                    // read data.NOTI_TITLE
                    dataNOTITITLE = data.getNOTI_TITLE();
                    // read data.NOTI_CONTENT
                    dataNOTICONTENT = data.getNOTI_CONTENT();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, dataNOTICONTENT);
            // Date formatting and image loading are left to these helpers; this class only hands
            // them the raw strings.
            com.app.bloomengine.util.DateBinder.getDateConvert(this.date, dataNOTIDT);
            com.app.bloomengine.util.ImageBinder.loadImage(this.ivNotice, dataNOTIIMGURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, dataNOTITITLE);
        }
    }
    /**
     * Field initializers run before the constructor body wherever the field is declared, so
     * invalidateAll in the constructor overwrites this all-ones value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
