/*
 * Exposes typed references to the views of the item_seed layout plus one bindable SeedInfoModel,
 * and provides static factories that either inflate that layout or wrap a view already inflated
 * from it. Every factory ends in the ViewDataBinding helpers inflateInternal or bind with
 * R.layout.item_seed and casts the result to this type, so the binding object they produce must
 * extend it. The view fields are fixed once the constructor runs. The model lives in mData and
 * changes only through the abstract setData, which the concrete subclass uses to mark the binding
 * dirty and schedule a refresh of the views.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;
import com.app.bloomengine.model.view.SeedInfoModel;

public abstract class ItemSeedBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final ConstraintLayout itemBody;

  @NonNull
  public final RadioButton radioSeed;

  @NonNull
  public final TextView tvName;

  /**
   * Written by the subclass's setData; getData hands it back unchanged, so it stays null until a
   * model is set.
   */
  @Bindable
  protected SeedInfoModel mData;

  /**
   * Receives views the subclass has already resolved; each final field is assigned exactly once
   * here, so callers can hold these references for as long as they hold the binding.
   */
  protected ItemSeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView iconType, ConstraintLayout itemBody, RadioButton radioSeed,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.iconType = iconType;
    this.itemBody = itemBody;
    this.radioSeed = radioSeed;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable SeedInfoModel data);

  @Nullable
  public SeedInfoModel getData() {
    return mData;
  }

  /**
   * Uses the default component from DataBindingUtil, so callers that pass none get whatever
   * default has been installed there.
   */
  @NonNull
  public static ItemSeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSeedBinding)inflateInternal(inflater, R.layout.item_seed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemSeedBinding)inflateInternal(inflater, R.layout.item_seed, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, passing item_seed's id
   * so the binding class for that layout is chosen.
   */
  public static ItemSeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSeedBinding)bind(component, view, R.layout.item_seed);
  }
}
