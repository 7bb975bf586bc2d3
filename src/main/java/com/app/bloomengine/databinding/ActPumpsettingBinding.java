/*
 * Declares the typed view holder for the pump-setting screen. It holds the water-level image, the
 * title and value texts, and the nested toolbar binding, plus one bindable ObservableBoolean mode
 * flag. The inflate and bind overloads resolve to R.layout.act_pumpsetting, and a subclass
 * implements setIsAutoMode.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;

public abstract class ActPumpsettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgWaterLevel;

  @NonNull
  public final ToolbarCustomBinding include10;

  @NonNull
  public final TextView titleWaterLevel;

  @NonNull
  public final TextView txtWaterLevel;

  /**
   * Typed as ObservableBoolean, so the implementing class can react to its changes through an
   * observer slot rather than only through setIsAutoMode.
   */
  @Bindable
  protected ObservableBoolean mIsAutoMode;

  protected ActPumpsettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgWaterLevel, ToolbarCustomBinding include10, TextView titleWaterLevel,
      TextView txtWaterLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgWaterLevel = imgWaterLevel;
    this.include10 = include10;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests
    // route through this parent.
    setContainedBinding(this.include10);
    this.titleWaterLevel = titleWaterLevel;
    this.txtWaterLevel = txtWaterLevel;
  }

  /**
   * Implementations keep the passed reference in mIsAutoMode, which getIsAutoMode returns as it
   * is.
   */
  public abstract void setIsAutoMode(@Nullable ObservableBoolean isAutoMode);

  @Nullable
  public ObservableBoolean getIsAutoMode() {
    return mIsAutoMode;
  }

  @NonNull
  public static ActPumpsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. With attachToRoot true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActPumpsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActPumpsettingBinding>inflateInternal(inflater, R.layout.act_pumpsetting, root, attachToRoot, component);
  }

  @NonNull
  public static ActPumpsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActPumpsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false produce a detached root that the caller attaches
    // itself.
    return ViewDataBinding.<ActPumpsettingBinding>inflateInternal(inflater, R.layout.act_pumpsetting, null, false, component);
  }

  public static ActPumpsettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActPumpsettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout inflated from act_pumpsetting.
    return (ActPumpsettingBinding)bind(component, view, R.layout.act_pumpsetting);
  }
}
