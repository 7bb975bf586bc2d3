/*
 * Binds a PotSearchModel to the item_flowerpick row: the mac TextView shows the model's name, and
 * the icon's background is bg_list_ble when the type is exactly "bluetooth" and bg_list_wifi
 * otherwise. setData and invalidateAll only record bits in mDirtyFlags and ask ViewDataBinding for
 * a rebind. The later executeBindings call takes and clears those bits under the object lock, then
 * pushes the values into the views. Changes made inside the model after setData are not observed,
 * so the row updates only when setData or invalidateAll is called again.
 */
package com.app.bloomengine.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.bloomengine.BR;
import com.app.bloomengine.R;
import com.app.bloomengine.model.view.PotSearchModel;

public class ItemFlowerpickBindingImpl extends ItemFlowerpickBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the two views that have ids but no binding expression to fixed slots 3 and 4 of the
    // bindings array, after slots 0 to 2, which hold the tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.radio_pick_pot, 3);
    sViewsWithIds.put(R.id.divider, 4);
  }

  public ItemFlowerpickBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 5-slot array; the private constructor
    // below casts each slot to its view type, so the slot indices must stay in step with the
    // layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemFlowerpickBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[4]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (RadioButton) bindings[3]
        );
    // Clears the tags that mapBindings used to find these views; setRootTag then attaches this
    // binding to the root view.
    this.iconType.setTag(null);
    this.itemBody.setTag(null);
    this.mac.setTag(null);
    setRootTag(root);
    // Starts with the 0x2 bit, so the first executeBindings fills every view even before any model
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing them, which drops any pending data bit; both bits
      // fall under the 0x3 mask, so a full rebind follows either way.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from a setData or invalidateAll call until executeBindings has cleared the
      // flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the data variable is accepted; any other id returns false and leaves the binding
    // unchanged, and a value for data that is not a PotSearchModel throws ClassCastException from
    // the cast.
    if (BR.data == variableId) {
      setData((PotSearchModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable PotSearchModel Data) {
    // Stores the model, sets bit 0x1, notifies listeners of BR.data, then schedules
    // executeBindings; two calls before the bind runs show only the last model, because mData is
    // read once there.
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
    // Copies and zeroes the flags together under the lock, so a setData arriving during binding
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PotSearchModel data = mData;
    String dataName = null;
    String dataType = null;
    boolean dataTypeBluetooth = false;
    Drawable iconTypeAndroidBgLBluetoothAndroidBgLWifi = null;

    // The 0x3 mask covers both the data bit and the invalidateAll bit, so any pending change
    // recomputes the name, type and drawable together.
    if ((dirtyFlags & 0x3L) != 0) {
        if ((dirtyFlags & 0x3L) != 0) {
          // With a null model the name and type stay null, which leads to the wifi background and
          // a null mac text.
          if(data != null) {
            // read data.name
            dataName = data.getName();
            // read data.type
            dataType = data.getType();
          }

            // read data.type == "bluetooth"
            // Calling equals on the literal keeps the check null-safe when the type is null.
            dataTypeBluetooth = "bluetooth".equals(dataType);
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(dataTypeBluetooth) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }
        // For example, type "bluetooth" picks bg_list_ble, while "Bluetooth", "wifi" or null all
        // pick bg_list_wifi, since the comparison is exact and case-sensitive.
        iconTypeAndroidBgLBluetoothAndroidBgLWifi = dataTypeBluetooth ? 
                          getDrawableFromResource(iconType, R.drawable.bg_list_ble)
                        : getDrawableFromResource(iconType, R.drawable.bg_list_wifi);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Background and text are pushed only when a 0x3 bit was pending, so a rebind with no
        // dirty bits leaves the views untouched.
        ViewBindingAdapter.setBackground(this.iconType, iconTypeAndroidBgLBluetoothAndroidBgLWifi);
        TextViewBindingAdapter.setText(this.mac, dataName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
      flag 2 (0x4L): data.type == "bluetooth" ? bg_list_ble : bg_list_wifi == false
      flag 3 (0x8L): data.type == "bluetooth" ? bg_list_ble : bg_list_wifi == true
    flag mapping end*/
}
