/*
 * Abstract binding for the home fragment layout, exposing the refresh ImageView, the name and seed
 * TextViews and the RecyclerView as final fields. Three @Bindable variables sit in protected
 * fields: the HomeFRG itself and two Integer values. The setters are abstract, for a subclass to
 * mark dirty state, while the getters return the fields directly. The inflate and bind overloads
 * resolve R.layout.frg_home, taking the component from DataBindingUtil by default.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bloomengine.R;
import com.app.bloomengine.ui.home.view.HomeFRG;

/**
 * Binding for R.layout.frg_home. topImage and refresh are drawable ids of the top image and
 * the refresh button; data is the fragment itself.
 */
public abstract class FrgHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvSeed;

  @Bindable
  protected HomeFRG mData;

  /**
   * A boxed Integer, so null is a possible value distinct from any resource id. It stays null
   * until setRefresh runs.
   */
  @Bindable
  protected Integer mRefresh;

  @Bindable
  protected Integer mTopImage;

  /**
   * The four views are stored in alphabetical order of their field names. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FrgHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRefresh, TextView name, RecyclerView recycler, TextView tvSeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRefresh = imgRefresh;
    this.name = name;
    this.recycler = recycler;
    this.tvSeed = tvSeed;
  }

  /**
   * Passing the fragment makes its public members reachable from the layout's binding expressions.
   */
  public abstract void setData(@Nullable HomeFRG data);

  @Nullable
  public HomeFRG getData() {
    return mData;
  }

  public abstract void setRefresh(@Nullable Integer refresh);

  @Nullable
  public Integer getRefresh() {
    return mRefresh;
  }

  public abstract void setTopImage(@Nullable Integer topImage);

  @Nullable
  public Integer getTopImage() {
    return mTopImage;
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a binding for R.layout.frg_home whose root is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FrgHomeBinding>inflateInternal(inflater, R.layout.frg_home, root, attachToRoot, component);
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgHomeBinding>inflateInternal(inflater, R.layout.frg_home, null, false, component);
  }

  public static FrgHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrgHomeBinding)bind(component, view, R.layout.frg_home);
  }
}
