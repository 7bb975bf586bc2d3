/*
 * Declares the typed views of act_potscan (a ripple animation, a list and the included toolbar)
 * and the two bindable values, background and size. The abstract setters are implemented by the
 * subclass, which stores the value into mBackground or mSize and schedules a rebind; the getters
 * here only return those fields. The static inflate and bind overloads all resolve against
 * R.layout.act_potscan.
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
import com.skyfishjy.library.RippleBackground;

/**
 * Binding for R.layout.act_potscan. background is the drawable id of the scan image and size
 * the number of pots found.
 */
public abstract class ActPotscanBinding extends ViewDataBinding {
  @NonNull
  public final RippleBackground animation;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ToolbarCustomBinding toolbarIncluded;

  /**
   * Set through setBackground; a null value is passed on to ImageBinder.loadImage unchanged.
   */
  @Bindable
  protected Integer mBackground;

  /**
   * Set through setSize; the subclass shows a null size as 0.
   */
  @Bindable
  protected Integer mSize;

  protected ActPotscanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleBackground animation, RecyclerView recycler, ToolbarCustomBinding toolbarIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.recycler = recycler;
    this.toolbarIncluded = toolbarIncluded;
    // Registers the toolbar binding as contained, so its rebinds go through this one.
    setContainedBinding(this.toolbarIncluded);
  }

  /**
   * Implemented in the subclass, which also raises a property change for BR.background.
   */
  public abstract void setBackground(@Nullable Integer background);

  @Nullable
  public Integer getBackground() {
    return mBackground;
  }

  public abstract void setSize(@Nullable Integer size);

  @Nullable
  public Integer getSize() {
    // Returns the last value set, which may be null.
    return mSize;
  }

  @NonNull
  public static ActPotscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPotscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActPotscanBinding>inflateInternal(inflater, R.layout.act_potscan, root, attachToRoot, component);
  }

  @NonNull
  public static ActPotscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPotscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and no attaching.
    return ViewDataBinding.<ActPotscanBinding>inflateInternal(inflater, R.layout.act_potscan, null, false, component);
  }

  public static ActPotscanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActPotscanBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast, so the view should be an act_potscan root.
    return (ActPotscanBinding)bind(component, view, R.layout.act_potscan);
  }
}
