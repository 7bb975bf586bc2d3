/*
 * Base type for the notice dialog binding, holding typed references to the views of
 * R.layout.dlg_notice, the NoticeModel variable, and static factories that inflate or bind that
 * layout. A concrete subclass supplies the views through the constructor after mapping the
 * inflated tree. setData is abstract so the subclass can record the change and schedule a rebind.
 * The inflate and bind overloads without a component delegate to the ones that take
 * DataBindingUtil's default component.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;
import com.app.bloomengine.model.retrofit.NoticeModel;

public abstract class DlgNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bNotice;

  @NonNull
  public final FrameLayout bgView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout itemBody;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final RelativeLayout ltBack;

  @NonNull
  public final ConstraintLayout ltNotice;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvOk;

  /**
   * Last value given to setData; getData returns it, and the subclass reads it when binding.
   */
  @Bindable
  protected NoticeModel mData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * are stored as given in final fields, so the view set is fixed at construction.
   */
  protected DlgNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bNotice, FrameLayout bgView, TextView content, TextView date, View divider,
      ConstraintLayout itemBody, ImageView ivNotice, RelativeLayout ltBack,
      ConstraintLayout ltNotice, TextView message, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bNotice = bNotice;
    this.bgView = bgView;
    this.content = content;
    this.date = date;
    this.divider = divider;
    this.itemBody = itemBody;
    this.ivNotice = ivNotice;
    this.ltBack = ltBack;
    this.ltNotice = ltNotice;
    this.message = message;
    this.tvOk = tvOk;
  }

  public abstract void setData(@Nullable NoticeModel data);

  @Nullable
  public NoticeModel getData() {
    return mData;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the new tree is added to root, otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static DlgNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgNoticeBinding>inflateInternal(inflater, R.layout.dlg_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DlgNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned binding's root is detached and carries no parent
    // layout parameters.
    return ViewDataBinding.<DlgNoticeBinding>inflateInternal(inflater, R.layout.dlg_notice, null, false, component);
  }

  public static DlgNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dlg_notice layout, and the result is cast to this
    // type.
    return (DlgNoticeBinding)bind(component, view, R.layout.dlg_notice);
  }
}
