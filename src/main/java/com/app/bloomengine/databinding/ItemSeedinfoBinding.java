/*
 * Holds the five view references of the item_seedinfo layout and the SeedInfoModel it displays,
 * together with static factories that inflate the layout or attach to an existing view. Each
 * factory reaches inflateInternal or bind with R.layout.item_seedinfo and casts the returned
 * binding to this type. The view references are final after construction. The model sits in mData
 * and is replaced only through the abstract setData, whose implementation marks the binding dirty
 * so the views are refreshed on the next pass.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;
import com.app.bloomengine.model.view.SeedInfoModel;

public abstract class ItemSeedinfoBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout ltSeed;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView nameSeed;

  @NonNull
  public final TextView serialSeed;

  /**
   * Protected so the concrete setData can assign it; writing the field directly would not mark the
   * binding dirty, so no view would change.
   */
  @Bindable
  protected SeedInfoModel mData;

  /**
   * The concrete class passes views in the order of the parameters, and each is stored once; none
   * of the five fields can be reassigned afterwards.
   */
  protected ItemSeedinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout ltSeed, TextView more, TextView nameSeed,
      TextView serialSeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ltSeed = ltSeed;
    this.more = more;
    this.nameSeed = nameSeed;
    this.serialSeed = serialSeed;
  }

  public abstract void setData(@Nullable SeedInfoModel data);

  @Nullable
  public SeedInfoModel getData() {
    return mData;
  }

  /**
   * With a parent and attachToRoot true, the inflated layout is added to that parent, as with
   * LayoutInflater; the overloads without a parent always inflate detached.
   */
  @NonNull
  public static ItemSeedinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeedinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSeedinfoBinding)inflateInternal(inflater, R.layout.item_seedinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeedinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeedinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSeedinfoBinding)inflateInternal(inflater, R.layout.item_seedinfo, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_seedinfo, using the layout id to select the
   * binding class and the default component from DataBindingUtil.
   */
  public static ItemSeedinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeedinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSeedinfoBinding)bind(component, view, R.layout.item_seedinfo);
  }
}
