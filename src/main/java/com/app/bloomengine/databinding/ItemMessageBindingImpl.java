/*
 * Binds a MessageInfoModel to the item_message row: MSG_DT goes through DateBinder.getDateConvert
 * into the date view, DEV_NAME into an unexposed TextView, and MSG_TITLE into the message view.
 * setData and invalidateAll record bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears the bits under the lock and writes the three views. Changes inside the model
 * after setData are not observed, so the row refreshes only on another setData or invalidateAll.
 */
package com.app.bloomengine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bloomengine.BR;
import com.app.bloomengine.R;
import com.app.bloomengine.model.retrofit.MessageInfoModel;
import com.app.bloomengine.util.DateBinder;

public class ItemMessageBindingImpl extends ItemMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // cover and divider have ids but no binding, so they are mapped to slots 4 and 5, after the
    // four tagged views in slots 0 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cover, 4);
    sViewsWithIds.put(R.id.divider, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * The device-name text sits in slot 2 and, like the root in slot 0, is kept private and is
   * reachable only through this binding's updates.
   */
  @NonNull
  private final TextView mboundView2;

  public ItemMessageBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots are mapped: 0 root, 1 date, 2 device name, 3 message, 4 cover and 5 divider,
    // matching the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[1]
        , (View) bindings[5]
        , (TextView) bindings[3]
        );
    this.date.setTag(null);
    // The root and device-name view are assigned here because the base constructor only takes the
    // public views.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.message.setTag(null);
    // Attaches this binding to the root and queues the first full bind, before any model is set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending data bit with 0x2; the 0x3 mask still rebinds every view.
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
    // Handles only BR.data; other ids return false, and a value of another type fails the cast.
    if (BR.data == variableId) {
      setData((MessageInfoModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable MessageInfoModel Data) {
    // Multiple calls before the next bind end in one bind of the last model, as executeBindings
    // reads mData once.
    this.mData = Data;
    synchronized(this) {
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
      // Swapping the flags out under the lock keeps bits set during binding for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String dataMSGTITLE = null;
    MessageInfoModel data = mData;
    String dataDEVNAME = null;
    String dataMSGDT = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves all three strings null; they are still written, so DateBinder
            // receives null.
            if (data != null) {
                // read data.MSG_TITLE
                dataMSGTITLE = data.getMSG_TITLE();
                // read data.DEV_NAME
                dataDEVNAME = data.getDEV_NAME();
                // read data.MSG_DT
                dataMSGDT = data.getMSG_DT();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The raw MSG_DT string is passed on as is; how it is parsed and shown is left to
        // DateBinder.
        DateBinder.getDateConvert(this.date, dataMSGDT);
        TextViewBindingAdapter.setText(this.mboundView2, dataDEVNAME);
        TextViewBindingAdapter.setText(this.message, dataMSGTITLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
