/*
 * Gives typed access to the views of the act_device_list layout: a frame container and an included
 * toolbar binding. Every static inflate and bind overload resolves to that layout resource and
 * returns a concrete binding, built either from newly inflated views or from an existing view
 * tree. The constructor stores both views and wires the toolbar in as a child binding.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;

@SuppressWarnings("unchecked")
public abstract class ActDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarCustomBinding include3;

  /**
   * Protected, so only a subclass builds it; the view arguments come already located in the
   * inflated tree.
   */
  protected ActDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ToolbarCustomBinding include3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.include3 = include3;
    // Marks the toolbar binding as owned by this one, so it is handled as part of the parent's
    // binding work rather than on its own.
    setContainedBinding(this.include3);
  }

  @NonNull
  public static ActDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the process-wide default from DataBindingUtil is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActDeviceListBinding>inflateInternal(inflater, R.layout.act_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActDeviceListBinding>inflateInternal(inflater, R.layout.act_device_list, null, false, component);
  }

  public static ActDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an act_device_list layout for the lookup and this cast to
    // succeed.
    return (ActDeviceListBinding)bind(component, view, R.layout.act_device_list);
  }
}
