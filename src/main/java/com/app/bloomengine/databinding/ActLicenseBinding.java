/*
 * Declares typed handles for the license screen layout, the included toolbar and a WebView, plus a
 * bindable PolicyACT reference. Static factories either inflate R.layout.act_license or wrap an
 * already inflated view of it. setActivity is left abstract for a subclass.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;
import com.app.bloomengine.ui.setting.view.PolicyACT;

public abstract class ActLicenseBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCustomBinding toolbarIncluded;

  @NonNull
  public final WebView wvPolicy;

  @Bindable
  protected PolicyACT mActivity;

  protected ActLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCustomBinding toolbarIncluded, WebView wvPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarIncluded = toolbarIncluded;
    // Registers the toolbar as a contained binding, so its rebind requests are routed through this
    // parent.
    setContainedBinding(this.toolbarIncluded);
    this.wvPolicy = wvPolicy;
  }

  public abstract void setActivity(@Nullable PolicyACT activity);

  @Nullable
  public PolicyACT getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActLicenseBinding>inflateInternal(inflater, R.layout.act_license, root, attachToRoot, component);
  }

  @NonNull
  public static ActLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActLicenseBinding>inflateInternal(inflater, R.layout.act_license, null, false, component);
  }

  public static ActLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class that wraps view, so view must be the root of an
    // act_license layout.
    return (ActLicenseBinding)bind(component, view, R.layout.act_license);
  }
}
