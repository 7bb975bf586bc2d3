/*
 * Holds the nine view references of the toolbar_custom layout and one bindable String, mType,
 * which the concrete class uses to decide whether actionBtn is shown. Static inflate and bind
 * factories all go through inflateInternal or bind with R.layout.toolbar_custom and cast the
 * result to this type. The views are final once the constructor returns. mType changes only
 * through the abstract setType, so each change passes through the concrete class, which marks the
 * binding dirty and requests a refresh of the toolbar views.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;

public abstract class ToolbarCustomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBtn;

  @NonNull
  public final TextView actionTxt;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View borderBottom;

  @NonNull
  public final ConstraintLayout cover;

  @NonNull
  public final ImageView logoToolbar;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final ConstraintLayout toolbarBody;

  @NonNull
  public final Toolbar toolbarCustom;

  /**
   * Written only by the concrete setType; getType returns the same reference, and the value is
   * null until a type is set.
   */
  @Bindable
  protected String mType;

  /**
   * Takes nine views in a fixed parameter order that the concrete constructor must match; each is
   * assigned once, so none can be replaced later.
   */
  protected ToolbarCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBtn, TextView actionTxt, ImageView back, View borderBottom,
      ConstraintLayout cover, ImageView logoToolbar, TextView titleToolbar,
      ConstraintLayout toolbarBody, Toolbar toolbarCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.actionTxt = actionTxt;
    this.back = back;
    this.borderBottom = borderBottom;
    this.cover = cover;
    this.logoToolbar = logoToolbar;
    this.titleToolbar = titleToolbar;
    this.toolbarBody = toolbarBody;
    this.toolbarCustom = toolbarCustom;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  /**
   * These overloads differ only in whether a parent and an attach flag are given and in whether
   * the default component or an explicit one is used; each resolves to the same layout id.
   */
  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ToolbarCustomBinding)inflateInternal(inflater, R.layout.toolbar_custom, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return (ToolbarCustomBinding)inflateInternal(inflater, R.layout.toolbar_custom, null, false, component);
  }

  /**
   * Attaches to a toolbar view that was already inflated, using the layout id to select the
   * binding class.
   */
  public static ToolbarCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarCustomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarCustomBinding)bind(component, view, R.layout.toolbar_custom);
  }
}
