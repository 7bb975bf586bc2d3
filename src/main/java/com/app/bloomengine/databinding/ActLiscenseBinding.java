/*
 * Declares typed handles for the act_liscense layout, an included toolbar and a RecyclerView, with
 * static factories that inflate that layout or wrap an existing view of it. It has no bindable
 * variables, so a binding made here only exposes views.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bloomengine.R;

public abstract class ActLiscenseBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCustomBinding include3;

  @NonNull
  public final RecyclerView recycler;

  protected ActLiscenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCustomBinding include3, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include3 = include3;
    // Links the toolbar as a child binding so its rebind requests are routed through this one.
    setContainedBinding(this.include3);
    this.recycler = recycler;
  }

  @NonNull
  public static ActLiscenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiscenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component; the others pass DataBindingUtil's
    // default.
    return ViewDataBinding.<ActLiscenseBinding>inflateInternal(inflater, R.layout.act_liscense, root, attachToRoot, component);
  }

  @NonNull
  public static ActLiscenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiscenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActLiscenseBinding>inflateInternal(inflater, R.layout.act_liscense, null, false, component);
  }

  public static ActLiscenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLiscenseBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.act_liscense tells the mapper which binding class to build for view.
    return (ActLiscenseBinding)bind(component, view, R.layout.act_liscense);
  }
}
