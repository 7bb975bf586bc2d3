/*
 * Abstract binding for the water-setting layout. It holds the views named for auto and manual
 * mode, one to four daily times, pump time, test icons and water level, plus an included custom
 * toolbar. Four bindable variables feed the layout: a click listener, two ObservableBoolean flags
 * and a WaterSettingACT handler. Subclasses implement the setters, and the getters return the
 * stored values. The static inflate and bind overloads create or attach the binding for
 * R.layout.act_water_setting, and the shorter forms use the default DataBindingComponent.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;
import com.app.bloomengine.ui.flowerpot.view.activity.WaterSettingACT;

@SuppressWarnings("unchecked")
public abstract class ActWaterSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgAuto;

  @NonNull
  public final ConstraintLayout bgMode;

  @NonNull
  public final ConstraintLayout cover;

  @NonNull
  public final TextView fourTime;

  @NonNull
  public final TextView guidePumpTime;

  @NonNull
  public final ImageView imgWaterLevel;

  @NonNull
  public final ToolbarCustomBinding include10;

  @NonNull
  public final TextView infoPumpTime;

  @NonNull
  public final ImageView ivPumpTime;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final ImageView ivTestEn;

  @NonNull
  public final TextView oneTime;

  @NonNull
  public final TextView threeTime;

  @NonNull
  public final RelativeLayout time;

  @NonNull
  public final TextView titlePumpPerDay;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView twoTime;

  /**
   * Held as given and returned by getTimeListener; it stays null until the subclass setter assigns
   * it.
   */
  @Bindable
  protected View.OnClickListener mTimeListener;

  /**
   * An ObservableBoolean tells its listeners when its value changes, so one instance can be
   * flipped later without calling the setter again. The setter only swaps in a different instance.
   */
  @Bindable
  protected ObservableBoolean mIsAutoMode;

  @Bindable
  protected ObservableBoolean mIsPumpingTest;

  @Bindable
  protected WaterSettingACT mHandler;

  /**
   * Each parameter is assigned to the field of the same name, in alphabetical order. Many share a
   * type (TextView, ImageView, RelativeLayout), so a subclass that passes them out of order still
   * compiles but wires the wrong views.
   */
  protected ActWaterSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bgAuto, ConstraintLayout bgMode, ConstraintLayout cover, TextView fourTime,
      TextView guidePumpTime, ImageView imgWaterLevel, ToolbarCustomBinding include10,
      TextView infoPumpTime, ImageView ivPumpTime, ImageView ivTest, ImageView ivTestEn,
      TextView oneTime, TextView threeTime, RelativeLayout time, TextView titlePumpPerDay,
      TextView tvAuto, TextView tvManual, TextView twoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAuto = bgAuto;
    this.bgMode = bgMode;
    this.cover = cover;
    this.fourTime = fourTime;
    this.guidePumpTime = guidePumpTime;
    this.imgWaterLevel = imgWaterLevel;
    this.include10 = include10;
    // Marks the toolbar binding as contained in this one, so its rebinds are driven through this
    // binding.
    setContainedBinding(this.include10);
    this.infoPumpTime = infoPumpTime;
    this.ivPumpTime = ivPumpTime;
    this.ivTest = ivTest;
    this.ivTestEn = ivTestEn;
    this.oneTime = oneTime;
    this.threeTime = threeTime;
    this.time = time;
    this.titlePumpPerDay = titlePumpPerDay;
    this.tvAuto = tvAuto;
    this.tvManual = tvManual;
    this.twoTime = twoTime;
  }

  /**
   * The concrete subclass stores the listener in mTimeListener; getTimeListener reads that field
   * back.
   */
  public abstract void setTimeListener(@Nullable View.OnClickListener timeListener);

  @Nullable
  public View.OnClickListener getTimeListener() {
    return mTimeListener;
  }

  public abstract void setIsAutoMode(@Nullable ObservableBoolean isAutoMode);

  @Nullable
  public ObservableBoolean getIsAutoMode() {
    return mIsAutoMode;
  }

  public abstract void setIsPumpingTest(@Nullable ObservableBoolean isPumpingTest);

  @Nullable
  public ObservableBoolean getIsPumpingTest() {
    return mIsPumpingTest;
  }

  public abstract void setHandler(@Nullable WaterSettingACT handler);

  @Nullable
  public WaterSettingACT getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActWaterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWaterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ActWaterSettingBinding>inflateInternal(inflater, R.layout.act_water_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActWaterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWaterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActWaterSettingBinding>inflateInternal(inflater, R.layout.act_water_setting, null, false, component);
  }

  public static ActWaterSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActWaterSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from act_water_setting, since the binding is found by that layout id
    // before the cast.
    return (ActWaterSettingBinding)bind(component, view, R.layout.act_water_setting);
  }
}
