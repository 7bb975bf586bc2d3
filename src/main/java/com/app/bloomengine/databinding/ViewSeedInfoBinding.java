/*
 * Binding base for view_seed_info. It holds typed views, a nested ToolbarCustomBinding for the
 * included toolbar and one bindable SeedInfoModel. The constructor registers the toolbar binding
 * as contained in this one, linking it to this binding as its container. Factory overloads without
 * a component supply DataBindingUtil.getDefaultComponent(), and all of them end at
 * R.layout.view_seed_info.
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

public abstract class ViewSeedInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnEct;

  @NonNull
  public final TextView content;

  /**
   * Binding for the included toolbar_custom layout. ViewSeedInfoBindingImpl forwards
   * invalidateAll, pending checks, the lifecycle owner and each binding pass to it.
   */
  @NonNull
  public final ToolbarCustomBinding include6;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvSeed;

  @NonNull
  public final TextView tvTitle2;

  @Bindable
  protected SeedInfoModel mData;

  /**
   * ViewSeedInfoBindingImpl passes 1 for _localFieldCount, because it observes include6 as local
   * field 0.
   */
  protected ViewSeedInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnEct, TextView content, ToolbarCustomBinding include6, ImageView ivNotice,
      TextView title, TextView tvColor, TextView tvSeed, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEct = btnEct;
    this.content = content;
    this.include6 = include6;
    // Must follow the assignment, since it registers the field just set.
    setContainedBinding(this.include6);
    this.ivNotice = ivNotice;
    this.title = title;
    this.tvColor = tvColor;
    this.tvSeed = tvSeed;
    this.tvTitle2 = tvTitle2;
  }

  public abstract void setData(@Nullable SeedInfoModel data);

  @Nullable
  public SeedInfoModel getData() {
    return mData;
  }

  @NonNull
  public static ViewSeedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; when false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSeedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSeedInfoBinding>inflateInternal(inflater, R.layout.view_seed_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSeedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSeedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view standalone.
    return ViewDataBinding.<ViewSeedInfoBinding>inflateInternal(inflater, R.layout.view_seed_info, null, false, component);
  }

  public static ViewSeedInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSeedInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_seed_info.
    return (ViewSeedInfoBinding)bind(component, view, R.layout.view_seed_info);
  }
}
