/*
 * Declares the typed view holder for the item_message row, exposing its cover, date, divider and
 * message views as final fields and holding the MessageInfoModel bound to them. The static inflate
 * and bind factories resolve item_message through ViewDataBinding and return the concrete
 * subclass. setData, implemented there, stores a model and schedules the update, and getData
 * returns the last model set or null.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;
import com.app.bloomengine.model.retrofit.MessageInfoModel;

public abstract class ItemMessageBinding extends ViewDataBinding {
  /**
   * cover is found by id and is not the row root; the root and the device-name text are held
   * privately in the subclass.
   */
  @NonNull
  public final ConstraintLayout cover;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView message;

  @Bindable
  protected MessageInfoModel mData;

  /**
   * Stores the four views exactly as handed over from the mapped layout; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cover, TextView date, View divider, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.date = date;
    this.divider = divider;
    this.message = message;
  }

  public abstract void setData(@Nullable MessageInfoModel data);

  @Nullable
  public MessageInfoModel getData() {
    return mData;
  }

  /**
   * attachToRoot true adds the row to root, while false only borrows root's layout parameters.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass its own DataBindingComponent; the other overloads supply the default one.
   */
  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  /**
   * Expects a view inflated from item_message; the result is cast to this type.
   */
  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
