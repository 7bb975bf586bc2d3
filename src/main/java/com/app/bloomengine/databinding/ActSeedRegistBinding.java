/*
 * Declares typed handles for act_seed_regist: the cover layout around the serial input, the serial
 * and seed-name inputs, and the toolbar include. It also provides static factories that inflate or
 * bind that layout. The inflate overloads differ only in parent and component, and all end in
 * inflateInternal; bind casts what is returned for the layout id.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;

/**
 * Binding for R.layout.act_seed_regist: the serial (inside its cover) and the name of a seed.
 */
public abstract class ActSeedRegistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coverInputSerial;

  @NonNull
  public final ToolbarCustomBinding include;

  @NonNull
  public final EditText inputFormSerial;

  @NonNull
  public final EditText inputSeed;

  protected ActSeedRegistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout coverInputSerial, ToolbarCustomBinding include, EditText inputFormSerial,
      EditText inputSeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverInputSerial = coverInputSerial;
    this.include = include;
    // setContainedBinding runs as soon as the include is stored and does not depend on the two
    // inputs assigned after it.
    setContainedBinding(this.include);
    this.inputFormSerial = inputFormSerial;
    this.inputSeed = inputSeed;
  }

  @NonNull
  public static ActSeedRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSeedRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ActSeedRegistBinding>inflateInternal(inflater, R.layout.act_seed_regist, root, attachToRoot, component);
  }

  @NonNull
  public static ActSeedRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSeedRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching, so the caller places the returned root.
    return ViewDataBinding.<ActSeedRegistBinding>inflateInternal(inflater, R.layout.act_seed_regist, null, false, component);
  }

  public static ActSeedRegistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSeedRegistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type assumes the view came from act_seed_regist.
    return (ActSeedRegistBinding)bind(component, view, R.layout.act_seed_regist);
  }
}
