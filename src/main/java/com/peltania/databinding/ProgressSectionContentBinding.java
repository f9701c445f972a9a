/*
 * Typed handle for the progress_section_content layout, exposing its section-name text view, its
 * RecyclerView and the current BaseViewModel. Every inflate overload ends in inflateInternal with
 * that layout. bind attaches to a view already inflated from it, and setModel is left to the
 * subclass.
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
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public abstract class ProgressSectionContentBinding extends ViewDataBinding {
  /**
   * Both view references are final and set once in the constructor from the views the subclass
   * found.
   */
  @NonNull
  public final MaterialTextView itemSectionName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Last model passed to setModel, returned unchanged by getModel. It is null until set.
   */
  @Bindable
  protected BaseViewModel mModel;

  protected ProgressSectionContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView itemSectionName, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSectionName = itemSectionName;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ProgressSectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressSectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view stays unattached.
    return ViewDataBinding.<ProgressSectionContentBinding>inflateInternal(inflater, R.layout.progress_section_content, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressSectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressSectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is unattached and carries no parent layout
    // parameters.
    return ViewDataBinding.<ProgressSectionContentBinding>inflateInternal(inflater, R.layout.progress_section_content, null, false, component);
  }

  public static ProgressSectionContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressSectionContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to a view inflated from progress_section_content, cast to this
    // type.
    return (ProgressSectionContentBinding)bind(component, view, R.layout.progress_section_content);
  }
}
