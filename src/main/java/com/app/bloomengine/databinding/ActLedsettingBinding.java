/*
 * Gives typed access to the views of the act_ledsetting layout, to an included toolbar binding,
 * and to six bindable inputs. The inputs are a LedSettingACT handler, a Context, three
 * ObservableBoolean flags and an ObservableChar mode flag. Their setters are abstract and left to
 * a subclass, while the getters return the stored fields. The static inflate and bind methods
 * resolve the layout resource and return a concrete instance, and the constructor stores each view
 * and registers the toolbar as a contained binding.
 */
package com.app.bloomengine.databinding;

import android.content.Context;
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableChar;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;
import com.app.bloomengine.ui.flowerpot.view.activity.LedSettingACT;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;

import io.apptik.widget.MultiSlider;

@SuppressWarnings("unchecked")
public abstract class ActLedsettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSwitch;

  @NonNull
  public final ConstraintLayout coverTime;

  @NonNull
  public final View hyphen;

  /**
   * The included toolbar layout is exposed as its own binding rather than as a plain view.
   */
  @NonNull
  public final ToolbarCustomBinding include8;

  @NonNull
  public final VectorMasterView innerCircleVector;

  @NonNull
  public final ImageView ivDay;

  @NonNull
  public final ImageView ivNight;

  @NonNull
  public final ConstraintLayout ltMode;

  @NonNull
  public final ConstraintLayout ltSeekbar;

  @NonNull
  public final VectorMasterView outCircleVector;

  @NonNull
  public final ConstraintLayout rgbCover;

  @NonNull
  public final MultiSlider seekbarTime;

  @NonNull
  public final MultiSlider seekbarTimeManual;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvMode;

  /**
   * Bindable fields stay null until the matching setter in the subclass assigns them, so callers
   * of the getters must handle null.
   */
  @Bindable
  protected LedSettingACT mHandler;

  @Bindable
  protected Context mContext;

  /**
   * Observable wrappers let a change inside the holder be reported without calling the setter
   * again with a new object.
   */
  @Bindable
  protected ObservableBoolean mIsOn;

  @Bindable
  protected ObservableBoolean mIsDisconnected;

  @Bindable
  protected ObservableBoolean mIsManualMode;

  /**
   * A single observable char holder, like the boolean flags; this class assigns no meaning to its
   * values.
   */
  @Bindable
  protected ObservableChar mModeFlag;

  /**
   * Views arrive in alphabetical order of their names, already found in the inflated tree; only a
   * subclass can call this.
   */
  protected ActLedsettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSwitch, ConstraintLayout coverTime, View hyphen, ToolbarCustomBinding include8,
      VectorMasterView innerCircleVector, ImageView ivDay, ImageView ivNight,
      ConstraintLayout ltMode, ConstraintLayout ltSeekbar, VectorMasterView outCircleVector,
      ConstraintLayout rgbCover, MultiSlider seekbarTime, MultiSlider seekbarTimeManual,
      TextView timeEnd, TextView timeStart, TextView timeTitle, TextView tvAuto, TextView tvManual,
      TextView tvMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.coverTime = coverTime;
    this.hyphen = hyphen;
    this.include8 = include8;
    // Called right after include8 is assigned, so the toolbar binding is attached to this parent
    // before any later rebind.
    setContainedBinding(this.include8);
    this.innerCircleVector = innerCircleVector;
    this.ivDay = ivDay;
    this.ivNight = ivNight;
    this.ltMode = ltMode;
    this.ltSeekbar = ltSeekbar;
    this.outCircleVector = outCircleVector;
    this.rgbCover = rgbCover;
    this.seekbarTime = seekbarTime;
    this.seekbarTimeManual = seekbarTimeManual;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.timeTitle = timeTitle;
    this.tvAuto = tvAuto;
    this.tvManual = tvManual;
    this.tvMode = tvMode;
  }

  /**
   * The subclass decides how the handler is stored and applied to the views; null is allowed.
   */
  public abstract void setHandler(@Nullable LedSettingACT handler);

  @Nullable
  public LedSettingACT getHandler() {
    return mHandler;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setIsOn(@Nullable ObservableBoolean isOn);

  @Nullable
  public ObservableBoolean getIsOn() {
    return mIsOn;
  }

  public abstract void setIsDisconnected(@Nullable ObservableBoolean isDisconnected);

  @Nullable
  public ObservableBoolean getIsDisconnected() {
    return mIsDisconnected;
  }

  public abstract void setIsManualMode(@Nullable ObservableBoolean isManualMode);

  @Nullable
  public ObservableBoolean getIsManualMode() {
    return mIsManualMode;
  }

  public abstract void setModeFlag(@Nullable ObservableChar modeFlag);

  @Nullable
  public ObservableChar getModeFlag() {
    return mModeFlag;
  }

  @NonNull
  public static ActLedsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the deprecated overload that
    // takes a component does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLedsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; root may be null, in which
    // case nothing is attached.
    return ViewDataBinding.<ActLedsettingBinding>inflateInternal(inflater, R.layout.act_ledsetting, root, attachToRoot, component);
  }

  @NonNull
  public static ActLedsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLedsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActLedsettingBinding>inflateInternal(inflater, R.layout.act_ledsetting, null, false, component);
  }

  public static ActLedsettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLedsettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from act_ledsetting or the binding lookup fails; the result is cast to
    // this type.
    return (ActLedsettingBinding)bind(component, view, R.layout.act_ledsetting);
  }
}
