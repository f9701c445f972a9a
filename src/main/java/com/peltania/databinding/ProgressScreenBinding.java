/*
 * Typed handle for the progress_screen layout. It holds non-null references to the app bar and to
 * six nested block bindings, plus the current BaseViewModel. Its static factories either inflate
 * that layout or attach to a view already inflated from it. The subclass supplies setModel and the
 * binding logic, and callers reach it through these factories, which return it as this type.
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
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unchecked")
public abstract class ProgressScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Each included block is exposed as its own binding, so callers can reach that block's views and
   * the screen can push the model into it.
   */
  @NonNull
  public final ProgressFilterBlockBinding progressFilterBlock;

  @NonNull
  public final ProgressGraphBlockBinding progressGraphBlock;

  @NonNull
  public final ProgressInfoBlockBinding progressInfoBlock;

  @NonNull
  public final ProgressNoDataBlockBinding progressNoDataBlock;

  @NonNull
  public final ProgressTitleBlockBinding progressTitleBlock;

  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * Holds the last model given to setModel, and getModel returns it unchanged. It stays null until
   * a model is set.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Receives the views and child bindings the subclass already located. _localFieldCount tells the
   * base class how many observable slots to reserve for change tracking.
   */
  protected ProgressScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ProgressFilterBlockBinding progressFilterBlock,
      ProgressGraphBlockBinding progressGraphBlock, ProgressInfoBlockBinding progressInfoBlock,
      ProgressNoDataBlockBinding progressNoDataBlock, ProgressTitleBlockBinding progressTitleBlock,
      ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.progressFilterBlock = progressFilterBlock;
    this.progressGraphBlock = progressGraphBlock;
    this.progressInfoBlock = progressInfoBlock;
    this.progressNoDataBlock = progressNoDataBlock;
    this.progressTitleBlock = progressTitleBlock;
    this.toolbarApp = toolbarApp;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers that never set one still get a binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates progress_screen. When attachToRoot is false, root only supplies layout parameters
    // and the returned view is not attached to it.
    return ViewDataBinding.<ProgressScreenBinding>inflateInternal(inflater, R.layout.progress_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree gets no parent layout parameters and is
    // attached nowhere.
    return ViewDataBinding.<ProgressScreenBinding>inflateInternal(inflater, R.layout.progress_screen, null, false, component);
  }

  public static ProgressScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from progress_screen, narrowed to this type.
    return (ProgressScreenBinding)bind(component, view, R.layout.progress_screen);
  }
}
