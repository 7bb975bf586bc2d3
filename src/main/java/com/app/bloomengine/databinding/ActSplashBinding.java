/*
 * Abstract binding for the splash layout. It holds a loading indicator, a second loading image and
 * a logo image, plus a SplashACT variable whose setter a subclass supplies. The inflate overloads
 * inflate R.layout.act_splash through ViewDataBinding and return the concrete binding. The bind
 * overloads wrap a view already inflated from that layout, and the shorter forms fill in the
 * default DataBindingComponent.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;
import com.app.bloomengine.ui.main.view.SplashACT;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActSplashBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final ImageView loading1;

  @NonNull
  public final ImageView logo;

  /**
   * Assigned only through the subclass setData; getData returns it as last set, and null before
   * any set.
   */
  @Bindable
  protected SplashACT mData;

  protected ActSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView loading, ImageView loading1, ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.loading1 = loading1;
    this.logo = logo;
  }

  public abstract void setData(@Nullable SplashACT data);

  @Nullable
  public SplashACT getData() {
    return mData;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSplashBinding>inflateInternal(inflater, R.layout.act_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActSplashBinding>inflateInternal(inflater, R.layout.act_splash, null, false, component);
  }

  public static ActSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from act_splash, since the binding is looked up by that layout id before
    // the cast.
    return (ActSplashBinding)bind(component, view, R.layout.act_splash);
  }
}
