/*
 * Connects the interview_session_content layout to Java code. It exposes the layout's spinner as a
 * final field and holds an optional BaseViewModel. Static factories either inflate the layout or
 * attach to a view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout's id, so callers get back the concrete subclass that
 * the binding machinery builds for that layout.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public abstract class InterviewSessionContentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned. The subclass takes it from the view
   * mapped to item_session_spinner.
   */
  @NonNull
  public final AppCompatSpinner itemSessionSpinner;

  /**
   * getModel reads this field. Only a subclass writes it, through setModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  protected InterviewSessionContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner itemSessionSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSessionSpinner = itemSessionSpinner;
  }

  /**
   * Each subclass decides what storing a model does. In the paired implementation class it only
   * assigns the field.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static InterviewSessionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component, then delegates to the four-argument overload with
    // the same parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InterviewSessionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InterviewSessionContentBinding>inflateInternal(inflater, R.layout.interview_session_content, root, attachToRoot, component);
  }

  @NonNull
  public static InterviewSessionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root is not attached anywhere. The caller must add getRoot()
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InterviewSessionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the inflater never adds the view to a
    // hierarchy.
    return ViewDataBinding.<InterviewSessionContentBinding>inflateInternal(inflater, R.layout.interview_session_content, null, false, component);
  }

  public static InterviewSessionContentBinding bind(@NonNull View view) {
    // Uses the default component. Use this overload for a view that was inflated earlier without
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InterviewSessionContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for an existing view of this layout, then narrows the result to
    // this abstract type.
    return (InterviewSessionContentBinding)bind(component, view, R.layout.interview_session_content);
  }
}
