/*
 * Gives typed access to the list view of R.layout.frg_pump. The binding is built either by
 * inflating that layout or by attaching to a view already inflated from it. The short inflate and
 * bind overloads pass DataBindingUtil's default component to the deprecated ones, which call into
 * ViewDataBinding with the layout id.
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

/**
 * Binding for R.layout.frg_pump: a list.
 */
public abstract class FrgPumpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * The list arrives already found by the subclass; this class only stores it.
   */
  protected FrgPumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static FrgPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgPumpBinding>inflateInternal(inflater, R.layout.frg_pump, root, attachToRoot, component);
  }

  @NonNull
  public static FrgPumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated without a root and is never attached.
    return ViewDataBinding.<FrgPumpBinding>inflateInternal(inflater, R.layout.frg_pump, null, false, component);
  }

  public static FrgPumpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgPumpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from frg_pump.
    return (FrgPumpBinding)bind(component, view, R.layout.frg_pump);
  }
}
