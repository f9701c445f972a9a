/*
 * Declares the typed view handles and model slot for the objectives_fragment layout, plus the
 * static entry points that turn that layout into a binding. The inflate overloads without a
 * component fetch the default component from DataBindingUtil. They then delegate to the overloads
 * that take one, which call inflateInternal with R.layout.objectives_fragment. bind works the same
 * way over a view that is already inflated. The concrete subclass supplies setModel and fills the
 * view fields through the protected constructor, so each public view field is assigned once and
 * never changed.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ObjectivesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView itemAddParent;

  @NonNull
  public final MaterialTextView itemAddTitle;

  @NonNull
  public final AppCompatSpinner itemFilter;

  @NonNull
  public final FrameLayout itemFilterParent;

  @NonNull
  public final MaterialTextView itemNoDataInfo;

  @NonNull
  public final LinearLayoutCompat itemNoDataParent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Model exposed to layout expressions. Only the subclass's setModel writes it and getModel reads
   * it back, so it stays null until a model is set.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments arrive already resolved from the inflated hierarchy.
   */
  protected ObjectivesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView itemAddParent, MaterialTextView itemAddTitle, AppCompatSpinner itemFilter,
      FrameLayout itemFilterParent, MaterialTextView itemNoDataInfo,
      LinearLayoutCompat itemNoDataParent, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAddParent = itemAddParent;
    this.itemAddTitle = itemAddTitle;
    this.itemFilter = itemFilter;
    this.itemFilterParent = itemFilterParent;
    this.itemNoDataInfo = itemNoDataInfo;
    this.itemNoDataParent = itemNoDataParent;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable BaseViewModel Model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ObjectivesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectivesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ObjectivesFragmentBinding>inflateInternal(inflater, R.layout.objectives_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ObjectivesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so no parent layout params are applied and the
    // caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectivesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ObjectivesFragmentBinding>inflateInternal(inflater, R.layout.objectives_fragment, null, false, component);
  }

  public static ObjectivesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObjectivesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from objectives_fragment, since the binding is looked
    // up for that layout id.
    return (ObjectivesFragmentBinding)bind(component, view, R.layout.objectives_fragment);
  }
}
