/*
 * Gives typed access to the item_potdetail row: four views exposed as fields and two bound values,
 * a title string and an Integer image id, whose setters a subclass implements. The static inflate
 * and bind helpers create or attach an instance for R.layout.item_potdetail through
 * ViewDataBinding. The getters read back the stored values only.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;

/**
 * Binding for R.layout.item_potdetail. titleTxt is the row title and imgUrl the drawable id of
 * the arrow.
 */
public abstract class ItemPotdetailBinding extends ViewDataBinding {
  /**
   * Root of the row, passed in by the subclass from slot 0 of its mapped views.
   */
  @NonNull
  public final ConstraintLayout ltBack;

  @NonNull
  public final TextView namePot;

  /**
   * The view that receives the bound imgUrl value in the concrete binding.
   */
  @NonNull
  public final ImageView nextTo;

  /**
   * Exposed so callers can read or wire it up; no bound value drives it.
   */
  @NonNull
  public final Switch switchLock;

  @Bindable
  protected String mTitleTxt;

  /**
   * Boxed, so it stays null until a value is set, and it is handed on unchanged to the image
   * loader.
   */
  @Bindable
  protected Integer mImgUrl;

  protected ItemPotdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ltBack, TextView namePot, ImageView nextTo, Switch switchLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ltBack = ltBack;
    this.namePot = namePot;
    this.nextTo = nextTo;
    this.switchLock = switchLock;
  }

  public abstract void setTitleTxt(@Nullable String titleTxt);

  @Nullable
  public String getTitleTxt() {
    return mTitleTxt;
  }

  /**
   * Abstract, so the concrete binding can mark its own dirty bit and schedule a rebind.
   */
  public abstract void setImgUrl(@Nullable Integer imgUrl);

  @Nullable
  public Integer getImgUrl() {
    return mImgUrl;
  }

  @NonNull
  public static ItemPotdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPotdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root itself.
    return ViewDataBinding.<ItemPotdetailBinding>inflateInternal(inflater, R.layout.item_potdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPotdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPotdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<ItemPotdetailBinding>inflateInternal(inflater, R.layout.item_potdetail, null, false, component);
  }

  public static ItemPotdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPotdetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from item_potdetail.
    return (ItemPotdetailBinding)bind(component, view, R.layout.item_potdetail);
  }
}
