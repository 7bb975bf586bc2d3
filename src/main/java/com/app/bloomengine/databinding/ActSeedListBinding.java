/*
 * Declares the typed view holder for the seed list screen. It holds a RecyclerView, the nested
 * toolbar binding and one bindable Integer size. Every inflate and bind overload resolves to
 * R.layout.act_seed_list, and a subclass implements setSize.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.bloomengine.R;

public abstract class ActSeedListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ToolbarCustomBinding toolbarIncluded;

  /**
   * A boxed Integer, so the value is null until setSize is called with a number.
   */
  @Bindable
  protected Integer mSize;

  protected ActSeedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, ToolbarCustomBinding toolbarIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.toolbarIncluded = toolbarIncluded;
    // Links the included toolbar binding to this parent, so the toolbar's rebind requests go
    // through this binding.
    setContainedBinding(this.toolbarIncluded);
  }

  /**
   * Implementations store the value in mSize; getSize returns it unchanged, including null.
   */
  public abstract void setSize(@Nullable Integer size);

  @Nullable
  public Integer getSize() {
    return mSize;
  }

  @NonNull
  public static ActSeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. With attachToRoot true, the inflated
    // list layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActSeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSeedListBinding>inflateInternal(inflater, R.layout.act_seed_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActSeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActSeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<ActSeedListBinding>inflateInternal(inflater, R.layout.act_seed_list, null, false, component);
  }

  public static ActSeedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActSeedListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout inflated from act_seed_list.
    return (ActSeedListBinding)bind(component, view, R.layout.act_seed_list);
  }
}
