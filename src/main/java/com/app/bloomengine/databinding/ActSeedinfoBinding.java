/*
 * Declares the act_seedinfo views (three images, three text views and the toolbar include) and the
 * bindable data field holding a SeedInfoModel. setData is left to the concrete class, which stores
 * the model and schedules a rebind. getData returns whatever was last set, possibly null. The
 * static inflate and bind methods all resolve to R.layout.act_seedinfo.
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

import com.app.bloomengine.R;
import com.app.bloomengine.model.view.SeedInfoModel;

/**
 * Binding for R.layout.act_seedinfo. data is the seed shown: image, name, serial and colour.
 */
public abstract class ActSeedinfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnEct;

  @NonNull
  public final ImageView btnEctEn;

  @NonNull
  public final TextView content;

  @NonNull
  public final ToolbarCustomBinding include6;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvSeed;

  @Bindable
  protected SeedInfoModel mData;

  protected ActSeedinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnEct, ImageView btnEctEn, TextView content, ToolbarCustomBinding include6,
      ImageView ivNotice, TextView tvColor, TextView tvSeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEct = btnEct;
    this.btnEctEn = btnEctEn;
    this.content = content;
    this.include6 = include6;
    // Marks this binding as the toolbar include's container.
    setContainedBinding(this.include6);
    this.ivNotice = ivNotice;
    this.tvColor = tvColor;
    this.tvSeed = tvSeed;
  }

  /**
   * Null is allowed here.
   */
  public abstract void setData(@Nullable SeedInfoModel data);

  @Nullable
  public SeedInfoModel getData() {
    return mData;
  }

  @NonNull
  public static ActSeedinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSeedinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_seedinfo into the given parent. This component variant is deprecated
    // in favour of the default one.
    return ViewDataBinding.<ActSeedinfoBinding>inflateInternal(inflater, R.layout.act_seedinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActSeedinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSeedinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view.
    return ViewDataBinding.<ActSeedinfoBinding>inflateInternal(inflater, R.layout.act_seedinfo, null, false, component);
  }

  public static ActSeedinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSeedinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from act_seedinfo, and the result is cast to this type.
    return (ActSeedinfoBinding)bind(component, view, R.layout.act_seedinfo);
  }
}
