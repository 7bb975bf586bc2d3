/*
 * Gives typed access to the item_pumpinfo row layout. The layout exposes no views as fields and
 * carries one bound value, a PumpTimeModel, set through an abstract setData. The static inflate
 * and bind helpers create or attach an instance for R.layout.item_pumpinfo, and getData returns
 * the stored model.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;
import com.app.bloomengine.model.view.PumpTimeModel;

/**
 * Binding for R.layout.item_pumpinfo. data is the pump time and water level shown.
 */
public abstract class ItemPumpinfoBinding extends ViewDataBinding {
  @Bindable
  protected PumpTimeModel mData;

  /**
   * The local field count is passed straight up; the concrete binding passes 0.
   */
  protected ItemPumpinfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete binding can set its dirty bit and request a rebind; null is
   * accepted.
   */
  public abstract void setData(@Nullable PumpTimeModel data);

  @Nullable
  public PumpTimeModel getData() {
    return mData;
  }

  @NonNull
  public static ItemPumpinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPumpinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemPumpinfoBinding>inflateInternal(inflater, R.layout.item_pumpinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPumpinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPumpinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller must add the returned root to a view tree.
    return ViewDataBinding.<ItemPumpinfoBinding>inflateInternal(inflater, R.layout.item_pumpinfo, null, false, component);
  }

  public static ItemPumpinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPumpinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view came from item_pumpinfo.
    return (ItemPumpinfoBinding)bind(component, view, R.layout.item_pumpinfo);
  }
}
