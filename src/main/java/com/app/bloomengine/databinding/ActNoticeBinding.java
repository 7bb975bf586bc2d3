/*
 * Declares the typed view fields of the act_notice layout and the static ways to get a binding for
 * it, either by inflating the layout or by binding an existing view. All inflate overloads end in
 * inflateInternal with R.layout.act_notice.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;

/**
 * Binding for R.layout.act_notice: the toolbar and the frame NoticeACT puts NoticeFRG in.
 */
public abstract class ActNoticeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ToolbarCustomBinding toolbarIncluded;

  protected ActNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ToolbarCustomBinding toolbarIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.toolbarIncluded = toolbarIncluded;
    // Registering the include as a contained binding routes the toolbar's rebind requests through
    // this binding.
    setContainedBinding(this.toolbarIncluded);
  }

  @NonNull
  public static ActNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActNoticeBinding>inflateInternal(inflater, R.layout.act_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated tree comes back detached, and the caller adds it
    // to a parent.
    return ViewDataBinding.<ActNoticeBinding>inflateInternal(inflater, R.layout.act_notice, null, false, component);
  }

  public static ActNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of an act_notice layout.
    return (ActNoticeBinding)bind(component, view, R.layout.act_notice);
  }
}
