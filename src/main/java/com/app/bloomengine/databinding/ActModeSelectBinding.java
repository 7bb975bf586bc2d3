/*
 * Declares typed handles for the mode selection layout: the ble and wifi groups (a RelativeLayout,
 * an ImageView and a TextView each), a button LinearLayout, a scan TextView and an included
 * toolbar. A subclass constructor passes all of them in once, and they are kept in final fields.
 * Static factories either inflate R.layout.act_mode_select, with or without a parent and an
 * explicit component, or wrap a view already inflated from it. No bindable variables are declared.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;

public abstract class ActModeSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBle;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final RelativeLayout ltBle;

  @NonNull
  public final LinearLayout ltButton;

  @NonNull
  public final RelativeLayout ltWifi;

  @NonNull
  public final TextView scanTxt;

  @NonNull
  public final ToolbarCustomBinding toolbarIncluded;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final TextView tvWifi;

  protected ActModeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBle, ImageView ivWifi, RelativeLayout ltBle, LinearLayout ltButton,
      RelativeLayout ltWifi, TextView scanTxt, ToolbarCustomBinding toolbarIncluded, TextView tvBle,
      TextView tvWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBle = ivBle;
    this.ivWifi = ivWifi;
    this.ltBle = ltBle;
    this.ltButton = ltButton;
    this.ltWifi = ltWifi;
    this.scanTxt = scanTxt;
    this.toolbarIncluded = toolbarIncluded;
    // Registers the toolbar as a contained binding, so its rebind requests go through this one.
    setContainedBinding(this.toolbarIncluded);
    this.tvBle = tvBle;
    this.tvWifi = tvWifi;
  }

  @NonNull
  public static ActModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActModeSelectBinding>inflateInternal(inflater, R.layout.act_mode_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view takes no layout parameters from one.
    return ViewDataBinding.<ActModeSelectBinding>inflateInternal(inflater, R.layout.act_mode_select, null, false, component);
  }

  public static ActModeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActModeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an act_mode_select layout, since that layout id picks the
    // binding class.
    return (ActModeSelectBinding)bind(component, view, R.layout.act_mode_select);
  }
}
