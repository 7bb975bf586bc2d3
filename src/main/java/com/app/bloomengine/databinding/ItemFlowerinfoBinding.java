/*
 * Holds the views and three bindable values for one row of R.layout.item_flowerinfo. Subclasses
 * supply the setters, which store a value and schedule a rebind; the getters here only read the
 * stored field. Instances are made either by inflating the layout or by binding a view already
 * inflated from it. The short overloads pass DataBindingUtil's default component to the deprecated
 * ones.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;
import com.app.bloomengine.model.retrofit.DeviceInfoModel;
import com.daimajia.swipe.SwipeLayout;

/**
 * Binding for R.layout.item_flowerinfo. data is the pot, icon the drawable id of its icon, and
 * select shows tvState.
 */
public abstract class ItemFlowerinfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cellFlowerinfo;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView iconSeed;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView serial;

  /**
   * The SwipeLayout that contains the row; in the binding it is the root, in slot 0.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView tvState;

  @Bindable
  protected DeviceInfoModel mData;

  @Bindable
  protected Integer mIcon;

  /**
   * Being a primitive, this is false until setSelect runs, so getSelect reports false before then.
   */
  @Bindable
  protected boolean mSelect;

  /**
   * The eight views are taken in the order listed and stored as public finals.
   */
  protected ItemFlowerinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cellFlowerinfo, TextView delete, ImageView iconSeed, ImageView iconType,
      TextView name, TextView serial, SwipeLayout swipe, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellFlowerinfo = cellFlowerinfo;
    this.delete = delete;
    this.iconSeed = iconSeed;
    this.iconType = iconType;
    this.name = name;
    this.serial = serial;
    this.swipe = swipe;
    this.tvState = tvState;
  }

  public abstract void setData(@Nullable DeviceInfoModel data);

  @Nullable
  public DeviceInfoModel getData() {
    return mData;
  }

  public abstract void setIcon(@Nullable Integer icon);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  /**
   * Takes a primitive, so a null boxed value passed through setVariable fails on unboxing before
   * this method is reached.
   */
  public abstract void setSelect(boolean select);

  public boolean getSelect() {
    return mSelect;
  }

  @NonNull
  public static ItemFlowerinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlowerinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlowerinfoBinding>inflateInternal(inflater, R.layout.item_flowerinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlowerinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlowerinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemFlowerinfoBinding>inflateInternal(inflater, R.layout.item_flowerinfo, null, false, component);
  }

  public static ItemFlowerinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlowerinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from item_flowerinfo.
    return (ItemFlowerinfoBinding)bind(component, view, R.layout.item_flowerinfo);
  }
}
