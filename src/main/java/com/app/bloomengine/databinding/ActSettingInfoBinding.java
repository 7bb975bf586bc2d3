/*
 * Declares the act_setting_info binding: one toolbar include view and a bindable noticeInfo field
 * holding a NoticeModel. setNoticeInfo is left to the concrete class, and getNoticeInfo returns
 * the last value set, or null. The static inflate and bind methods all resolve to
 * R.layout.act_setting_info.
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

import com.app.bloomengine.R;
import com.app.bloomengine.model.retrofit.NoticeModel;

/**
 * Binding for R.layout.act_setting_info. noticeInfo is handed to the included view_notice.
 */
public abstract class ActSettingInfoBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCustomBinding include5;

  @Bindable
  protected NoticeModel mNoticeInfo;

  protected ActSettingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCustomBinding include5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include5 = include5;
    // Marks this binding as the toolbar include's container.
    setContainedBinding(this.include5);
  }

  /**
   * Null is accepted, as the annotation states.
   */
  public abstract void setNoticeInfo(@Nullable NoticeModel noticeInfo);

  @Nullable
  public NoticeModel getNoticeInfo() {
    return mNoticeInfo;
  }

  @NonNull
  public static ActSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_setting_info into the given parent. This component variant is
    // deprecated.
    return ViewDataBinding.<ActSettingInfoBinding>inflateInternal(inflater, R.layout.act_setting_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActSettingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the root view.
    return ViewDataBinding.<ActSettingInfoBinding>inflateInternal(inflater, R.layout.act_setting_info, null, false, component);
  }

  public static ActSettingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSettingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from act_setting_info, and the result is cast to this type.
    return (ActSettingInfoBinding)bind(component, view, R.layout.act_setting_info);
  }
}
