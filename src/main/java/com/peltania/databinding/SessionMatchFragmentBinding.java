/*
 * Exposes the views of the session_match_fragment layout, which are a frame container, a radio
 * group and two radio buttons, along with a BaseViewModel slot. The static inflate overloads
 * reduce to inflateInternal with that layout resource; the bind overloads wrap a view that already
 * exists. The concrete subclass supplies the four view references through the protected
 * constructor. It also decides what setModel does beyond storing the model.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class SessionMatchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final MaterialRadioButton itemTabComparison;

  @NonNull
  public final MaterialRadioButton itemTabReports;

  @NonNull
  public final RadioGroup itemTabsGroup;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * Parameters arrive in field-name order, not layout order, so the subclass must pass each view
   * in the matching position.
   */
  protected SessionMatchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout itemContainer, MaterialRadioButton itemTabComparison,
      MaterialRadioButton itemTabReports, RadioGroup itemTabsGroup) {
    // The base constructor runs first with the component, root and observed-field count, before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.itemTabComparison = itemTabComparison;
    this.itemTabReports = itemTabReports;
    // All four references are final and set exactly once, so they stay valid for the binding's
    // lifetime.
    this.itemTabsGroup = itemTabsGroup;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    // Null until setModel has been called.
    return mModel;
  }

  @NonNull
  public static SessionMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<SessionMatchFragmentBinding>inflateInternal(inflater, R.layout.session_match_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SessionMatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no parent-derived
    // layout params.
    return ViewDataBinding.<SessionMatchFragmentBinding>inflateInternal(inflater, R.layout.session_match_fragment, null, false, component);
  }

  public static SessionMatchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionMatchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of session_match_fragment.
    return (SessionMatchFragmentBinding)bind(component, view, R.layout.session_match_fragment);
  }
}
