/*
 * Abstract binding for the frg_album layout, with no view fields or variables. The inflate
 * overloads pass R.layout.frg_album to ViewDataBinding.inflateInternal. The bind overloads attach
 * to a view already inflated from that layout, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;

/**
 * Binding for R.layout.frg_album, which has no bound views.
 */
public abstract class FrgAlbumBinding extends ViewDataBinding {
  /**
   * FrgAlbumBindingImpl passes 0 here because it observes nothing.
   */
  protected FrgAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FrgAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. The returned binding refers to
    // that view either way.
    return ViewDataBinding.<FrgAlbumBinding>inflateInternal(inflater, R.layout.frg_album, root, attachToRoot, component);
  }

  @NonNull
  public static FrgAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgAlbumBinding>inflateInternal(inflater, R.layout.frg_album, null, false, component);
  }

  public static FrgAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, looked up with the frg_album layout id, to this
    // type.
    return (FrgAlbumBinding)bind(component, view, R.layout.frg_album);
  }
}
