/*
 * Abstract binding for the device registration dialog, holding final references to its twelve
 * views: the toolbar and back area, icon, message, the name and serial MaterialEditText inputs,
 * the cover and body containers, and the register and cancel texts. Two bindable variables, a
 * DeviceRegisterDLG and an ObservableBoolean, are stored in protected fields. Their setters are
 * abstract, for a subclass to implement, while the getters just read the fields. The inflate and
 * bind overloads resolve R.layout.dlg_device_register, taking the binding component from
 * DataBindingUtil when none is given.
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
import com.app.bloomengine.dialog.device.DeviceRegisterDLG;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binding for R.layout.dlg_device_register. Register and cancel go to the DeviceRegisterDLG
 * handler; isEnabled gates the register button.
 */
public abstract class DlgDeviceRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final ConstraintLayout cover;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialEditText inputFormName;

  @NonNull
  public final MaterialEditText inputFormSerial;

  @NonNull
  public final RelativeLayout ltBack;

  @NonNull
  public final RelativeLayout ltBg;

  @NonNull
  public final ConstraintLayout ltBody;

  @NonNull
  public final RelativeLayout ltToolbar;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvToolbar;

  @Bindable
  protected DeviceRegisterDLG mHandler;

  /**
   * Because the type is observable, its value can change after it is assigned. The field holds the
   * reference, not a snapshot of the value.
   */
  @Bindable
  protected ObservableBoolean mIsEnabled;

  /**
   * Views arrive in alphabetical order of their field names and are stored unchanged.
   * _localFieldCount tells ViewDataBinding how many observables the subclass will register.
   */
  protected DlgDeviceRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnRegister, ConstraintLayout cover, ImageView icon,
      MaterialEditText inputFormName, MaterialEditText inputFormSerial, RelativeLayout ltBack,
      RelativeLayout ltBg, ConstraintLayout ltBody, RelativeLayout ltToolbar, TextView message,
      TextView tvToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnRegister = btnRegister;
    this.cover = cover;
    this.icon = icon;
    this.inputFormName = inputFormName;
    this.inputFormSerial = inputFormSerial;
    this.ltBack = ltBack;
    this.ltBg = ltBg;
    this.ltBody = ltBody;
    this.ltToolbar = ltToolbar;
    this.message = message;
    this.tvToolbar = tvToolbar;
  }

  /**
   * Abstract, so the subclass can record the change before rebinding. The annotation allows null.
   */
  public abstract void setHandler(@Nullable DeviceRegisterDLG handler);

  @Nullable
  public DeviceRegisterDLG getHandler() {
    return mHandler;
  }

  public abstract void setIsEnabled(@Nullable ObservableBoolean isEnabled);

  @Nullable
  public ObservableBoolean getIsEnabled() {
    return mIsEnabled;
  }

  @NonNull
  public static DlgDeviceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgDeviceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dlg_device_register and returns a binding tied to the
    // inflated root. When attachToRoot is false, the parent only supplies layout params.
    return ViewDataBinding.<DlgDeviceRegisterBinding>inflateInternal(inflater, R.layout.dlg_device_register, root, attachToRoot, component);
  }

  @NonNull
  public static DlgDeviceRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgDeviceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgDeviceRegisterBinding>inflateInternal(inflater, R.layout.dlg_device_register, null, false, component);
  }

  public static DlgDeviceRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgDeviceRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgDeviceRegisterBinding)bind(component, view, R.layout.dlg_device_register);
  }
}
