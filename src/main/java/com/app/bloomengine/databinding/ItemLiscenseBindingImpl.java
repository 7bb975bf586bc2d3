/*
 * Binds a LiscenseModel to the item_liscense row: content goes to the content view, url goes to
 * the message view, and the message string is handed to DateBinder.getDateConvert together with
 * the date view. setData and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and writes all three views at
 * once. Changes to the model after setData are not observed, so the row refreshes only on another
 * setData or invalidateAll.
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
import com.app.bloomengine.model.view.LiscenseModel;
import com.app.bloomengine.util.DateBinder;

public class ItemLiscenseBindingImpl extends ItemLiscenseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the divider is found by id, into slot 4; slots 0 to 3 hold the tagged views, which
    // receive values or have their tags cleared below.
    sViewsWithIds.put(R.id.divider, 4);
  }

  public ItemLiscenseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Five slots are mapped; the private constructor casts slot 3 to content, 1 to date, 4 to
    // divider, 0 to the body and 2 to message.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemLiscenseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (View) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // Removes the tags mapBindings used to locate these views, then ties this binding to the root
    // and queues the first full bind.
    this.content.setTag(null);
    this.date.setTag(null);
    this.itemBody.setTag(null);
    this.message.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags with 0x2, which the 0x3 mask in executeBindings treats like a model
      // change, so all views are rewritten.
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
    // Only BR.data is handled; other ids return false with no effect, and a value of the wrong
    // type fails the cast.
    if (BR.data == variableId) {
      setData((LiscenseModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable LiscenseModel Data) {
    // Several calls before the next bind collapse into one bind of the last model, since
    // executeBindings reads mData once.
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
      // The snapshot and the reset happen together under the lock, so bits set during binding
      // survive for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String dataMessage = null;
    String dataUrl = null;
    LiscenseModel data = mData;
    String dataContent = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves all three strings null, and those nulls are still passed to the
            // views and to DateBinder.
            if (data != null) {
                // read data.message
                dataMessage = data.getMessage();
                // read data.url
                dataUrl = data.getUrl();
                // read data.content
                dataContent = data.getContent();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.content, dataContent);
        // The date view gets the model's message field, not its content or url; DateBinder decides
        // how that string is shown.
        DateBinder.getDateConvert(this.date, dataMessage);
        TextViewBindingAdapter.setText(this.message, dataUrl);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
