/*
 * Gives typed access to the item_notice row layout. The static inflate and bind helpers create or
 * attach an instance for that layout through ViewDataBinding. Callers then push a notice and its
 * row label through setData and setIndex, which a subclass implements. The getters only read back
 * the fields the subclass stores and never touch the views.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;
import com.app.bloomengine.model.retrofit.NoticeModel;

/**
 * Binding for R.layout.item_notice. data is the notice and index the row number shown.
 */
public abstract class ItemNoticeBinding extends ViewDataBinding {
  /**
   * Root row view, handed in by the subclass constructor and kept final for the life of the
   * binding.
   */
  @NonNull
  public final LinearLayout itemBody;

  @Bindable
  protected NoticeModel mData;

  @Bindable
  protected String mIndex;

  protected ItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBody = itemBody;
  }

  /**
   * Abstract, so that the concrete binding can mark its own dirty bit and schedule a rebind; null
   * is accepted.
   */
  public abstract void setData(@Nullable NoticeModel data);

  @Nullable
  public NoticeModel getData() {
    return mData;
  }

  public abstract void setIndex(@Nullable String index);

  @Nullable
  public String getIndex() {
    return mIndex;
  }

  /**
   * Uses the default binding component; the deprecated overloads below are the ones that take a
   * component explicitly.
   */
  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_notice and returns the binding created for it; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the caller must add the
    // returned root to a view tree itself.
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, null, false, component);
  }

  public static ItemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for a view that is already inflated; the cast assumes the view
    // came from item_notice.
    return (ItemNoticeBinding)bind(component, view, R.layout.item_notice);
  }
}
