/*
 * Declares the views of the act_seed_url layout, a toolbar include and a WebView. It also offers
 * static inflate and bind entry points that all resolve to the same layout id, while the concrete
 * class supplies the binding logic.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;

/**
 * Binding for R.layout.act_seed_url: the web view of a seed's info page.
 */
public abstract class ActSeedUrlBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCustomBinding toolbarIncluded;

  @NonNull
  public final WebView wvPolicy;

  protected ActSeedUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCustomBinding toolbarIncluded, WebView wvPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarIncluded = toolbarIncluded;
    // Marks this binding as the include's container. The concrete class invalidates and executes
    // the include together with its own bindings.
    setContainedBinding(this.toolbarIncluded);
    this.wvPolicy = wvPolicy;
  }

  @NonNull
  public static ActSeedUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The variant that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSeedUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSeedUrlBinding>inflateInternal(inflater, R.layout.act_seed_url, root, attachToRoot, component);
  }

  @NonNull
  public static ActSeedUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSeedUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.<ActSeedUrlBinding>inflateInternal(inflater, R.layout.act_seed_url, null, false, component);
  }

  public static ActSeedUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSeedUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from act_seed_url, and the result is cast to this type.
    return (ActSeedUrlBinding)bind(component, view, R.layout.act_seed_url);
  }
}
