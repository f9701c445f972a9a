/*
 * Declares the typed holder for the division_fragment layout, whose only exposed view is a
 * RecyclerView, plus a bindable BaseViewModel set through the subclass's setModel. Every inflate
 * and bind overload ends in ViewDataBinding with the division_fragment layout id. The overloads
 * without a component pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public abstract class DivisionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until a subclass stores a model; getModel returns the field directly.
   */
  @Bindable
  protected BaseViewModel mModel;

  protected DivisionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DivisionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DivisionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DivisionFragmentBinding>inflateInternal(inflater, R.layout.division_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DivisionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DivisionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root view.
    return ViewDataBinding.<DivisionFragmentBinding>inflateInternal(inflater, R.layout.division_fragment, null, false, component);
  }

  public static DivisionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DivisionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from the division_fragment layout.
    return (DivisionFragmentBinding)bind(component, view, R.layout.division_fragment);
  }
}
