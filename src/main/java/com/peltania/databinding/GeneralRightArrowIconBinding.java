/*
 * Binding for the general_right_arrow_icon layout, exposing no view fields and holding a nullable
 * BaseViewModel. All inflate and bind overloads pass the fixed layout id to ViewDataBinding, which
 * instantiates the concrete subclass. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). setModel is declared here and implemented by the
 * subclass, and getModel reads the stored value back.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public abstract class GeneralRightArrowIconBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Only the root and bookkeeping arguments are taken, because the layout exposes no named child
   * views.
   */
  protected GeneralRightArrowIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static GeneralRightArrowIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters, and
    // the caller must add the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralRightArrowIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GeneralRightArrowIconBinding>inflateInternal(inflater, R.layout.general_right_arrow_icon, root, attachToRoot, component);
  }

  @NonNull
  public static GeneralRightArrowIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralRightArrowIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GeneralRightArrowIconBinding>inflateInternal(inflater, R.layout.general_right_arrow_icon, null, false, component);
  }

  @NonNull
  public static GeneralRightArrowIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralRightArrowIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from general_right_arrow_icon, and bind wraps it instead of inflating a
    // new tree.
    return (GeneralRightArrowIconBinding)bind(component, view, R.layout.general_right_arrow_icon);
  }
}
