/*
 * Wraps a view tree inflated from general_hexagon_shape_view and exposes its image view and two
 * text views as public final fields. It also holds one nullable BaseViewModel variable. Every
 * static inflate and bind overload ends in ViewDataBinding, which builds the concrete subclass
 * that implements setModel. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component-taking twins.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class GeneralHexagonShapeViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemShape;

  @NonNull
  public final MaterialTextView itemShapeLabel;

  @NonNull
  public final MaterialTextView itemShapeValue;

  /**
   * Only the subclass's setModel writes this field, and getModel returns it as is, so it is null
   * until a model is set.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The subclass has already resolved the three views from the layout before calling here, and
   * they are stored once and never reassigned.
   */
  protected GeneralHexagonShapeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemShape, MaterialTextView itemShapeLabel,
      MaterialTextView itemShapeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemShape = itemShape;
    this.itemShapeLabel = itemShapeLabel;
    this.itemShapeValue = itemShapeValue;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static GeneralHexagonShapeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralHexagonShapeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the binding always wraps general_hexagon_shape_view. With a
    // non-null root and attachToRoot false, LayoutInflater uses the root only for layout
    // parameters.
    return ViewDataBinding.<GeneralHexagonShapeViewBinding>inflateInternal(inflater, R.layout.general_hexagon_shape_view, root, attachToRoot, component);
  }

  @NonNull
  public static GeneralHexagonShapeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralHexagonShapeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GeneralHexagonShapeViewBinding>inflateInternal(inflater, R.layout.general_hexagon_shape_view, null, false, component);
  }

  @NonNull
  public static GeneralHexagonShapeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralHexagonShapeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout inflated elsewhere, and the cast relies on
    // ViewDataBinding returning this binding type for that layout id.
    return (GeneralHexagonShapeViewBinding)bind(component, view, R.layout.general_hexagon_shape_view);
  }
}
