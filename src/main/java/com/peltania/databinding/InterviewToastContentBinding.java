/*
 * Connects the interview_toast_content layout to Java code. Unlike the other content bindings, it
 * exposes no child view fields, only the root inherited from ViewDataBinding and an optional
 * BaseViewModel. Its static factories inflate the layout or attach to an existing view, and each
 * one reaches ViewDataBinding with this layout's id.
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

public abstract class InterviewToastContentBinding extends ViewDataBinding {
  /**
   * Reachable through getModel. A subclass's setModel writes it.
   */
  @Bindable
  protected BaseViewModel mModel;

  protected InterviewToastContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Passes through the count of observable fields the base class must be able to track. The
    // implementation class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static InterviewToastContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InterviewToastContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the toast layout and returns the binding built for it, typed as
    // this class.
    return ViewDataBinding.<InterviewToastContentBinding>inflateInternal(inflater, R.layout.interview_toast_content, root, attachToRoot, component);
  }

  @NonNull
  public static InterviewToastContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller places getRoot() wherever the content should
    // appear.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InterviewToastContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the new view stays detached.
    return ViewDataBinding.<InterviewToastContentBinding>inflateInternal(inflater, R.layout.interview_toast_content, null, false, component);
  }

  public static InterviewToastContentBinding bind(@NonNull View view) {
    // Delegates with the default component for a view of this layout that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InterviewToastContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to the toast binding type.
    return (InterviewToastContentBinding)bind(component, view, R.layout.interview_toast_content);
  }
}
