/*
 * Wraps the views of the item_setting layout and two bindable values: a SettingModel for the texts
 * and an Integer image id. Static inflate and bind factories all go through inflateInternal or
 * bind with R.layout.item_setting and cast the result to this type. View references are final
 * after the constructor runs. Each variable sits in its own protected field and changes only
 * through its abstract setter, which lets the concrete class track the two variables separately
 * and refresh only the views that depend on the one that changed.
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
import com.app.bloomengine.model.view.SettingModel;

public abstract class ItemSettingBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView navigatorNext;

  @NonNull
  public final TextView title;

  /**
   * Set through setData; getData returns it unchanged, so it stays null until a model is supplied.
   */
  @Bindable
  protected SettingModel mData;

  /**
   * Boxed Integer, so an unset image id is null rather than 0; it is changed only through
   * setImgId.
   */
  @Bindable
  protected Integer mImgId;

  /**
   * Stores the four exposed views once each; the root container is not among them and is not
   * reachable from this type.
   */
  protected ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView name, ImageView navigatorNext, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.name = name;
    this.navigatorNext = navigatorNext;
    this.title = title;
  }

  public abstract void setData(@Nullable SettingModel data);

  @Nullable
  public SettingModel getData() {
    return mData;
  }

  public abstract void setImgId(@Nullable Integer imgId);

  @Nullable
  public Integer getImgId() {
    return mImgId;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate variants end here or in the detached overload; the component argument is passed
   * straight to inflateInternal with the layout id.
   */
  @NonNull
  @Deprecated
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSettingBinding)inflateInternal(inflater, R.layout.item_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSettingBinding)inflateInternal(inflater, R.layout.item_setting, null, false, component);
  }

  /**
   * Attaches to an already inflated item_setting view, using the layout id to select the binding
   * class.
   */
  public static ItemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSettingBinding)bind(component, view, R.layout.item_setting);
  }
}
