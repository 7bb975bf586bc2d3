/*
 * Binds a MainCardModel to the item_maincard card: title goes to the extra text, waterLevel goes
 * to the waterLevel text, and the int img is handed to ImageBinder.loadImage together with the
 * image view. setData and invalidateAll only record dirty bits and request a rebind.
 * executeBindings later swaps the bits out under the lock and writes all three views. Changes
 * inside the model after setData are not observed, so the card refreshes only on another setData
 * or invalidateAll.
 */
package com.app.bloomengine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bloomengine.model.view.MainCardModel;
import com.app.bloomengine.util.ImageBinder;

public class ItemMaincardBindingImpl extends ItemMaincardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both are null because every view in this layout is tagged for binding or clearing, so no id
    // lookup table is needed.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemMaincardBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots are mapped: 0 is the card root, 1 the image, 2 the extra text and 3 the
    // water-level text, matching the casts in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemMaincardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        );
    // Clears the tags mapBindings used, attaches this binding to the root, then queues the first
    // full bind.
    this.card.setTag(null);
    this.extra.setTag(null);
    this.img.setTag(null);
    this.waterLevel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 falls inside the 0x3 mask, so an invalidate rewrites all three views just as a new
      // model would.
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
    // Uses the fully qualified BR.data, the same id that setData notifies; other ids return false
    // and change nothing.
    if (com.app.bloomengine.BR.data == variableId) {
      setData((MainCardModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable MainCardModel Data) {
    // Repeated calls before the next bind result in a single bind of the last model.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.app.bloomengine.BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags together under the lock keeps bits set mid-bind for the
    // following pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String dataTitle = null;
    int dataImg = 0;
    MainCardModel data = mData;
    String dataWaterLevel = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves title and waterLevel null and img at 0; those defaults are still
            // pushed to the views, so ImageBinder receives 0.
            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
                // read data.img
                dataImg = data.getImg();
                // read data.waterLevel
                dataWaterLevel = data.getWaterLevel();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.extra, dataTitle);
        ImageBinder.loadImage(this.img, dataImg);
        TextViewBindingAdapter.setText(this.waterLevel, dataWaterLevel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
