/*
 * Holds typed references to the views of the view_notice layout and one bindable NoticeModel, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. That twin hands
 * R.layout.view_notice to ViewDataBinding, so every factory resolves to the same layout. The
 * concrete setData in ViewNoticeBindingImpl stores into mData, which getData returns.
 */
package com.app.bloomengine.databinding;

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
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;
import com.app.bloomengine.model.retrofit.NoticeModel;

public abstract class ViewNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout itemBody;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TextView message;

  @Bindable
  protected NoticeModel mData;

  /**
   * The views arrive already resolved by the subclass; ViewNoticeBindingImpl passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected ViewNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView date, View divider, ConstraintLayout itemBody, ImageView ivNotice,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.date = date;
    this.divider = divider;
    this.itemBody = itemBody;
    this.ivNotice = ivNotice;
    this.message = message;
  }

  public abstract void setData(@Nullable NoticeModel data);

  @Nullable
  public NoticeModel getData() {
    return mData;
  }

  @NonNull
  public static ViewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNoticeBinding>inflateInternal(inflater, R.layout.view_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view standalone, without layout params
    // from any parent.
    return ViewDataBinding.<ViewNoticeBinding>inflateInternal(inflater, R.layout.view_notice, null, false, component);
  }

  public static ViewNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from view_notice, since the layout id selects
    // which binding class is built.
    return (ViewNoticeBinding)bind(component, view, R.layout.view_notice);
  }
}
