/*
 * Declares typed handles for the act_potregist layout: its body container, two text inputs, the
 * back layout, the MAC text view and the included toolbar. It also provides static factories that
 * inflate or bind that layout. Every inflate overload reaches inflateInternal with
 * R.layout.act_potregist, and bind casts whatever is returned for that layout id.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;

/**
 * Binding for R.layout.act_potregist: the MAC, serial and name of the pot to register.
 */
public abstract class ActPotregistBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final EditText inputFormName;

  @NonNull
  public final EditText inputFormSerial;

  @NonNull
  public final LinearLayout ltBack;

  @NonNull
  public final TextView macAddr;

  @NonNull
  public final ToolbarCustomBinding toolbarCustom;

  protected ActPotregistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout body, EditText inputFormName, EditText inputFormSerial, LinearLayout ltBack,
      TextView macAddr, ToolbarCustomBinding toolbarCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.inputFormName = inputFormName;
    this.inputFormSerial = inputFormSerial;
    this.ltBack = ltBack;
    this.macAddr = macAddr;
    this.toolbarCustom = toolbarCustom;
    // The toolbar is registered as a contained binding, so its rebind requests go through this
    // one.
    setContainedBinding(this.toolbarCustom);
  }

  @NonNull
  public static ActPotregistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPotregistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActPotregistBinding>inflateInternal(inflater, R.layout.act_potregist, root, attachToRoot, component);
  }

  @NonNull
  public static ActPotregistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPotregistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root itself.
    return ViewDataBinding.<ActPotregistBinding>inflateInternal(inflater, R.layout.act_potregist, null, false, component);
  }

  public static ActPotregistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActPotregistBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should come from act_potregist.
    return (ActPotregistBinding)bind(component, view, R.layout.act_potregist);
  }
}
