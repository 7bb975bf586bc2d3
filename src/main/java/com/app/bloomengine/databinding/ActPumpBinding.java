/*
 * Declares the typed view holder for the pump screen. It gives direct references to eleven views
 * (the water-level image and texts, a setting image, three timing texts, a ViewPager with its
 * TabLayout, a cover layout and a divider) plus the nested toolbar binding. It also holds one
 * bindable PumpViewModel. Every inflate and bind overload resolves to R.layout.act_pump, and a
 * subclass implements setViewModel to apply the model to the views.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.bloomengine.R;
import com.app.bloomengine.ui.flowerpot.viewmodel.PumpViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActPumpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cover;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgWaterLevel;

  /**
   * This is the binding of the included toolbar layout rather than a plain view, so it carries its
   * own bindings and lifecycle.
   */
  @NonNull
  public final ToolbarCustomBinding include10;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TabLayout tabPump;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeAfter;

  @NonNull
  public final TextView times;

  @NonNull
  public final TextView titleWaterLevel;

  @NonNull
  public final TextView txtWaterLevel;

  @Bindable
  protected PumpViewModel mViewModel;

  protected ActPumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cover, View divider, ImageView imgWaterLevel, ToolbarCustomBinding include10,
      ViewPager pager, ImageView setting, TabLayout tabPump, TextView time, TextView timeAfter,
      TextView times, TextView titleWaterLevel, TextView txtWaterLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.divider = divider;
    this.imgWaterLevel = imgWaterLevel;
    this.include10 = include10;
    // Called right after include10 is assigned, so the reference is non-null. From then on the
    // include's rebind requests go through this parent.
    setContainedBinding(this.include10);
    this.pager = pager;
    this.setting = setting;
    this.tabPump = tabPump;
    this.time = time;
    this.timeAfter = timeAfter;
    this.times = times;
    this.titleWaterLevel = titleWaterLevel;
    this.txtWaterLevel = txtWaterLevel;
  }

  /**
   * Implementations store the model in mViewModel; getViewModel returns whatever was last set,
   * possibly null.
   */
  public abstract void setViewModel(@Nullable PumpViewModel viewModel);

  @Nullable
  public PumpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. With attachToRoot true, the inflated
    // pump layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates act_pump and builds the binding for its root. The component argument is typed
    // Object and is passed through unchanged.
    return ViewDataBinding.<ActPumpBinding>inflateInternal(inflater, R.layout.act_pump, root, attachToRoot, component);
  }

  @NonNull
  public static ActPumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root that the caller must add to a
    // container itself.
    return ViewDataBinding.<ActPumpBinding>inflateInternal(inflater, R.layout.act_pump, null, false, component);
  }

  public static ActPumpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActPumpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout inflated from act_pump.
    return (ActPumpBinding)bind(component, view, R.layout.act_pump);
  }
}
