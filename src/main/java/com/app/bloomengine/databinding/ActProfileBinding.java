/*
 * Declares the typed view holder for the profile screen. It exposes the email and nickname
 * MaterialEditText fields, the root ConstraintLayout, the nested toolbar binding, and one bindable
 * MemberModel. Callers get an instance through inflate or bind, both of which resolve to
 * R.layout.act_profile through ViewDataBinding. They then call setUserInfo, which a subclass
 * implements to push the member's values into the two fields.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;
import com.app.bloomengine.model.retrofit.MemberModel;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class ActProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialEditText inputEmail;

  @NonNull
  public final MaterialEditText inputNick;

  @NonNull
  public final ConstraintLayout ltBack;

  @NonNull
  public final ToolbarCustomBinding toolbar;

  @Bindable
  protected MemberModel mUserInfo;

  protected ActProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText inputEmail, MaterialEditText inputNick, ConstraintLayout ltBack,
      ToolbarCustomBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEmail = inputEmail;
    this.inputNick = inputNick;
    this.ltBack = ltBack;
    this.toolbar = toolbar;
    // Links the toolbar binding to this one as its container, so that rebind requests raised on
    // the toolbar are routed through this parent binding.
    setContainedBinding(this.toolbar);
  }

  /**
   * Implementations store the value in mUserInfo, and getUserInfo returns that reference as it is,
   * which may be null.
   */
  public abstract void setUserInfo(@Nullable MemberModel userInfo);

  @Nullable
  public MemberModel getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static ActProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. With attachToRoot true, the inflated
    // layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActProfileBinding>inflateInternal(inflater, R.layout.act_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view whose layout params are
    // not taken from any container.
    return ViewDataBinding.<ActProfileBinding>inflateInternal(inflater, R.layout.act_profile, null, false, component);
  }

  public static ActProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout inflated from act_profile.
    return (ActProfileBinding)bind(component, view, R.layout.act_profile);
  }
}
