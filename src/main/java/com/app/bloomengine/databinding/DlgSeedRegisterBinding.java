/*
 * Abstract binding for the seed registration dialog, keeping final references to six views: the
 * register and cancel texts, plain EditText name and serial inputs, a LinearLayout back area and
 * the RelativeLayout background. A SeedRegisterDLG and an ObservableBoolean live in protected
 * @Bindable fields. DlgSeedRegisterBindingImpl implements their abstract setters. The inflate and
 * bind overloads all resolve R.layout.dlg_seed_register.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;
import com.app.bloomengine.dialog.seed.SeedRegisterDLG;

/**
 * Binding for R.layout.dlg_seed_register. Register and cancel go to the SeedRegisterDLG handler;
 * isEnabled gates the register button.
 */
public abstract class DlgSeedRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText inputFormName;

  @NonNull
  public final EditText inputFormSerial;

  @NonNull
  public final LinearLayout ltBack;

  @NonNull
  public final RelativeLayout ltBg;

  @Bindable
  protected SeedRegisterDLG mHandler;

  @Bindable
  protected ObservableBoolean mIsEnabled;

  /**
   * DlgSeedRegisterBindingImpl passes 1 as the local field count, for the one ObservableBoolean it
   * registers. It supplies the views from its mapBindings array.
   */
  protected DlgSeedRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnRegister, EditText inputFormName, EditText inputFormSerial,
      LinearLayout ltBack, RelativeLayout ltBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnRegister = btnRegister;
    this.inputFormName = inputFormName;
    this.inputFormSerial = inputFormSerial;
    this.ltBack = ltBack;
    this.ltBg = ltBg;
  }

  /**
   * The implementation stores the handler, sets dirty bit 0x2 and requests a rebind, which
   * replaces both click listeners.
   */
  public abstract void setHandler(@Nullable SeedRegisterDLG handler);

  @Nullable
  public SeedRegisterDLG getHandler() {
    return mHandler;
  }

  /**
   * The implementation also registers the observable in slot 0, so later changes to its value mark
   * the enabled state dirty without another call here.
   */
  public abstract void setIsEnabled(@Nullable ObservableBoolean isEnabled);

  @Nullable
  public ObservableBoolean getIsEnabled() {
    return mIsEnabled;
  }

  @NonNull
  public static DlgSeedRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSeedRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgSeedRegisterBinding>inflateInternal(inflater, R.layout.dlg_seed_register, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSeedRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and attachToRoot false, the view returned by getRoot() stays detached until
    // the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSeedRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgSeedRegisterBinding>inflateInternal(inflater, R.layout.dlg_seed_register, null, false, component);
  }

  public static DlgSeedRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgSeedRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgSeedRegisterBinding)bind(component, view, R.layout.dlg_seed_register);
  }
}
