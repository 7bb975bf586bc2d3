/*
 * Base type for the seed-list dialog binding, holding typed references to the views of
 * R.layout.dlg_seed_list, including a RecyclerView. It also holds two bindable variables: an
 * ObservableBoolean and a SeedListDLG handler. A concrete subclass supplies the views through the
 * constructor and implements both setters so that each records its value and schedules a rebind.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * the ones that take it.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bloomengine.R;
import com.app.bloomengine.dialog.seed.SeedListDLG;

public abstract class DlgSeedListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RelativeLayout ltBack;

  @NonNull
  public final RelativeLayout ltBg;

  @NonNull
  public final ConstraintLayout ltBody;

  @NonNull
  public final RelativeLayout ltToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvToolbar;

  /**
   * getIsEnabled returns the ObservableBoolean instance last passed to setIsEnabled, not its
   * current boolean value.
   */
  @Bindable
  protected ObservableBoolean mIsEnabled;

  /**
   * Object whose methods become click handlers; getHandler returns the last one set.
   */
  @Bindable
  protected SeedListDLG mHandler;

  /**
   * The view fields are final, so the set of views is fixed at construction.
   */
  protected DlgSeedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, RelativeLayout ltBack, RelativeLayout ltBg, ConstraintLayout ltBody,
      RelativeLayout ltToolbar, RecyclerView recycler, TextView tvToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.ltBack = ltBack;
    this.ltBg = ltBg;
    this.ltBody = ltBody;
    this.ltToolbar = ltToolbar;
    this.recycler = recycler;
    this.tvToolbar = tvToolbar;
  }

  public abstract void setIsEnabled(@Nullable ObservableBoolean isEnabled);

  public abstract void setHandler(@Nullable SeedListDLG handler);

  @Nullable
  public ObservableBoolean getIsEnabled() {
    return mIsEnabled;
  }

  @Nullable
  public SeedListDLG getHandler() {
    return mHandler;
  }

  @NonNull
  public static DlgSeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgSeedListBinding>inflateInternal(inflater, R.layout.dlg_seed_list, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached.
    return ViewDataBinding.<DlgSeedListBinding>inflateInternal(inflater, R.layout.dlg_seed_list, null, false, component);
  }

  public static DlgSeedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgSeedListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated dlg_seed_list layout and casts the result to this type.
    return (DlgSeedListBinding)bind(component, view, R.layout.dlg_seed_list);
  }
}
