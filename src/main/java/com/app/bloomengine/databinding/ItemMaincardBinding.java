/*
 * Declares the typed view holder for the item_maincard layout, exposing the card, extra text,
 * image and water-level text as final fields and holding the MainCardModel bound to them. The
 * static inflate and bind factories resolve item_maincard through ViewDataBinding and return the
 * concrete subclass. Callers then pass a model to setData, which that subclass implements to
 * schedule a refresh, and getData reads the model back.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;
import com.app.bloomengine.model.view.MainCardModel;

public abstract class ItemMaincardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView extra;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView waterLevel;

  @Bindable
  protected MainCardModel mData;

  /**
   * The card is the row's root; all four views are stored exactly as the subclass passes them from
   * the mapped layout.
   */
  protected ItemMaincardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView extra, ImageView img, TextView waterLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.extra = extra;
    this.img = img;
    this.waterLevel = waterLevel;
  }

  /**
   * Accepts null, in which case the subclass binds null texts and an image id of 0.
   */
  public abstract void setData(@Nullable MainCardModel data);

  @Nullable
  public MainCardModel getData() {
    return mData;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the view
   * itself.
   */
  @NonNull
  public static ItemMaincardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMaincardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMaincardBinding>inflateInternal(inflater, R.layout.item_maincard, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the card gets no parent layout parameters.
   */
  @NonNull
  public static ItemMaincardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMaincardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMaincardBinding>inflateInternal(inflater, R.layout.item_maincard, null, false, component);
  }

  /**
   * Expects a view inflated from item_maincard; the generic result is cast to this type.
   */
  public static ItemMaincardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMaincardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMaincardBinding)bind(component, view, R.layout.item_maincard);
  }
}
