/*
 * Declares the typed view holder for the item_flowerpick row layout. It exposes the row's divider,
 * type icon, body, mac text and radio button as final fields and holds the PotSearchModel bound to
 * them. Callers get an instance through the static inflate or bind factories, which resolve
 * item_flowerpick through ViewDataBinding and return the concrete subclass. They then pass a model
 * to setData, which that subclass implements to schedule a view update. getData only reads back
 * the last model stored by that setter, and returns null until one is set.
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
import com.app.bloomengine.model.view.PotSearchModel;

public abstract class ItemFlowerpickBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final ConstraintLayout itemBody;

  @NonNull
  public final TextView mac;

  @NonNull
  public final RadioButton radioPickPot;

  @Bindable
  protected PotSearchModel mData;

  /**
   * Each view argument is stored as is; the concrete subclass passes them in from the array of
   * views it collected from the inflated layout, and _localFieldCount is forwarded for
   * observable-field tracking.
   */
  protected ItemFlowerpickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView iconType, ConstraintLayout itemBody, TextView mac,
      RadioButton radioPickPot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.iconType = iconType;
    this.itemBody = itemBody;
    this.mac = mac;
    this.radioPickPot = radioPickPot;
  }

  /**
   * The concrete subclass implements this by storing the model, marking it dirty and requesting a
   * rebind; a null model is accepted and binds null values.
   */
  public abstract void setData(@Nullable PotSearchModel data);

  @Nullable
  public PotSearchModel getData() {
    return mData;
  }

  /**
   * Inflates item_flowerpick with the default binding component; attachToRoot follows
   * LayoutInflater rules, either adding the row to root or only borrowing root's layout
   * parameters.
   */
  @NonNull
  public static ItemFlowerpickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlowerpickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlowerpickBinding>inflateInternal(inflater, R.layout.item_flowerpick, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ItemFlowerpickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlowerpickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFlowerpickBinding>inflateInternal(inflater, R.layout.item_flowerpick, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_flowerpick; the generic result is cast to
   * this binding type.
   */
  public static ItemFlowerpickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlowerpickBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFlowerpickBinding)bind(component, view, R.layout.item_flowerpick);
  }
}
