/*
 * Abstract binding for the test layout, exposing an included custom toolbar binding and two
 * buttons. The inflate overloads inflate R.layout.act_test, and the bind overloads wrap a view
 * already inflated from it. The shorter forms pass the default DataBindingComponent. The layout
 * declares no variables, so there are no getters or setters.
 */
package com.app.bloomengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.R;

@SuppressWarnings("unchecked")
public abstract class ActTestBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCustomBinding include3;

  @NonNull
  public final Button view1;

  @NonNull
  public final Button view3;

  protected ActTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCustomBinding include3, Button view1, Button view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include3 = include3;
    // Marks the toolbar binding as contained in this one, so its rebinds are driven through this
    // binding.
    setContainedBinding(this.include3);
    this.view1 = view1;
    this.view3 = view3;
  }

  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<ActTestBinding>inflateInternal(inflater, R.layout.act_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActTestBinding>inflateInternal(inflater, R.layout.act_test, null, false, component);
  }

  public static ActTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from act_test, since the binding is found by that layout id before the
    // cast.
    return (ActTestBinding)bind(component, view, R.layout.act_test);
  }
}
