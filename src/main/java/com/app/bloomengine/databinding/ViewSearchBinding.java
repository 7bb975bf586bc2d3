/*
 * Binding base for view_search: typed references to its container, two images and a status label,
 * plus one bindable String status code. The inflate and bind overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the overloads that pass R.layout.view_search to
 * ViewDataBinding. Every factory therefore resolves to the same layout. The status code is read
 * back through getStatusCode after the subclass's setter stores it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;

public abstract class ViewSearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemBody;

  @NonNull
  public final ImageView ivBody;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected String mStatusCode;

  /**
   * ViewSearchBindingImpl passes 0 for _localFieldCount since it observes no fields.
   */
  protected ViewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemBody, ImageView ivBody, ImageView ivIcon, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBody = itemBody;
    this.ivBody = ivBody;
    this.ivIcon = ivIcon;
    this.tvStatus = tvStatus;
  }

  public abstract void setStatusCode(@Nullable String statusCode);

  @Nullable
  public String getStatusCode() {
    return mStatusCode;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; when false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchBinding>inflateInternal(inflater, R.layout.view_search, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view standalone.
    return ViewDataBinding.<ViewSearchBinding>inflateInternal(inflater, R.layout.view_search, null, false, component);
  }

  public static ViewSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_search.
    return (ViewSearchBinding)bind(component, view, R.layout.view_search);
  }
}
