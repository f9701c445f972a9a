/*
 * Gives typed access to a RadioGroup with three AppCompatRadioButton options, a FrameLayout
 * container in the session_details_highlights_content layout, and a BaseViewModel slot. Static
 * inflate and bind factories go through ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.session_details_highlights_content and cast the result to this type. The protected
 * constructor stores views resolved by a subclass. setModel is abstract and left to that subclass,
 * while getModel returns whatever mModel holds.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public abstract class SessionDetailsHighlightsContentBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup itemHighLights;

  @NonNull
  public final AppCompatRadioButton itemHighLightsBalls;

  @NonNull
  public final FrameLayout itemHighLightsContainer;

  @NonNull
  public final AppCompatRadioButton itemHighLightsDistance;

  @NonNull
  public final AppCompatRadioButton itemHighLightsSprints;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * All five views must already be resolved and cast by the caller. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected SessionDetailsHighlightsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup itemHighLights, AppCompatRadioButton itemHighLightsBalls,
      FrameLayout itemHighLightsContainer, AppCompatRadioButton itemHighLightsDistance,
      AppCompatRadioButton itemHighLightsSprints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHighLights = itemHighLights;
    this.itemHighLightsBalls = itemHighLightsBalls;
    this.itemHighLightsContainer = itemHighLightsContainer;
    this.itemHighLightsDistance = itemHighLightsDistance;
    this.itemHighLightsSprints = itemHighLightsSprints;
  }

  /**
   * Left to the subclass; null is allowed by the annotation.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionDetailsHighlightsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionDetailsHighlightsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters for the inflated root, and attachToRoot
    // true also adds the layout under root.
    return ViewDataBinding.<SessionDetailsHighlightsContentBinding>inflateInternal(inflater, R.layout.session_details_highlights_content, root, attachToRoot, component);
  }

  @NonNull
  public static SessionDetailsHighlightsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionDetailsHighlightsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach getRoot()
    // itself.
    return ViewDataBinding.<SessionDetailsHighlightsContentBinding>inflateInternal(inflater, R.layout.session_details_highlights_content, null, false, component);
  }

  @NonNull
  public static SessionDetailsHighlightsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionDetailsHighlightsContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a session_details_highlights_content layout, since
    // the library finds the binding by that layout id.
    return (SessionDetailsHighlightsContentBinding)bind(component, view, R.layout.session_details_highlights_content);
  }
}
