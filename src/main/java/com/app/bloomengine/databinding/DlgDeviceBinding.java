/*
 * Abstract binding for the dlg_device layout, which exposes no views or variables. Every inflate
 * overload ends at ViewDataBinding.inflateInternal with R.layout.dlg_device. The bind overloads
 * wrap a view already inflated from that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;

/**
 * Binding for R.layout.dlg_device, which has no bound views.
 */
public abstract class DlgDeviceBinding extends ViewDataBinding {
  /**
   * The count of observed fields is passed straight to ViewDataBinding. DlgDeviceBindingImpl
   * passes 0 because it observes nothing.
   */
  protected DlgDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DlgDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgDeviceBinding>inflateInternal(inflater, R.layout.dlg_device, root, attachToRoot, component);
  }

  @NonNull
  public static DlgDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgDeviceBinding>inflateInternal(inflater, R.layout.dlg_device, null, false, component);
  }

  public static DlgDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgDeviceBinding)bind(component, view, R.layout.dlg_device);
  }
}
