/*
 * Declares the typed view holder for the item_liscense row layout, exposing its content, date,
 * divider, body and message views as final fields and holding the LiscenseModel bound to them. The
 * static inflate and bind factories resolve item_liscense through ViewDataBinding and return the
 * concrete subclass. That subclass's setData stores the model and schedules the view update.
 * getData returns whatever model was last set, or null before the first call.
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
import com.app.bloomengine.model.view.LiscenseModel;

public abstract class ItemLiscenseBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout itemBody;

  @NonNull
  public final TextView message;

  @Bindable
  protected LiscenseModel mData;

  /**
   * The views arrive already located in the inflated layout and are stored in the order given;
   * _localFieldCount is passed up for observable-field tracking.
   */
  protected ItemLiscenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView date, View divider, ConstraintLayout itemBody, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.date = date;
    this.divider = divider;
    this.itemBody = itemBody;
    this.message = message;
  }

  public abstract void setData(@Nullable LiscenseModel data);

  @Nullable
  public LiscenseModel getData() {
    return mData;
  }

  /**
   * attachToRoot follows LayoutInflater rules: true adds the row to root, while false only borrows
   * root's layout parameters.
   */
  @NonNull
  public static ItemLiscenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument lets a caller supply its own DataBindingComponent; the other overloads
   * pass the default one.
   */
  @NonNull
  @Deprecated
  public static ItemLiscenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiscenseBinding>inflateInternal(inflater, R.layout.item_liscense, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no parent layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ItemLiscenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiscenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiscenseBinding>inflateInternal(inflater, R.layout.item_liscense, null, false, component);
  }

  /**
   * Expects a view already inflated from item_liscense; the result is cast to this type.
   */
  public static ItemLiscenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiscenseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiscenseBinding)bind(component, view, R.layout.item_liscense);
  }
}
