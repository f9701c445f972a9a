/*
 * Declares the binding type for user_sessions_fragment, exposing a RecyclerView plus an image
 * view, a text view and a LinearLayoutCompat named as parts of an analyse row. Each is a final
 * reference set once in the constructor. A bindable model field backs getModel, and setModel is
 * left to a subclass. Static inflate and bind methods resolve the layout through ViewDataBinding
 * with R.layout.user_sessions_fragment, and the ones without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class UserSessionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemAnalyseCircle;

  @NonNull
  public final LinearLayoutCompat itemAnalyseParent;

  @NonNull
  public final MaterialTextView itemAnalyseText;

  /**
   * This class only exposes the list view, so any adapter or layout manager must be attached by
   * the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * Arguments are positional; keep the order circle, parent, text, list to match the subclass that
   * supplies them.
   */
  protected UserSessionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemAnalyseCircle, LinearLayoutCompat itemAnalyseParent,
      MaterialTextView itemAnalyseText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAnalyseCircle = itemAnalyseCircle;
    this.itemAnalyseParent = itemAnalyseParent;
    this.itemAnalyseText = itemAnalyseText;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static UserSessionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters for the inflated tree, but
    // the tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSessionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserSessionsFragmentBinding>inflateInternal(inflater, R.layout.user_sessions_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserSessionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSessionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserSessionsFragmentBinding>inflateInternal(inflater, R.layout.user_sessions_fragment, null, false, component);
  }

  @NonNull
  public static UserSessionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSessionsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library bind result for this layout id; use it on a view already inflated from
    // user_sessions_fragment.
    return (UserSessionsFragmentBinding)bind(component, view, R.layout.user_sessions_fragment);
  }
}
