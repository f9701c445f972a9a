/*
 * Holds typed references to the seven views of the session_details_header_training layout,
 * including a LinearLayoutCompat named itemTrainingTypes, plus a BaseViewModel slot. The inflate
 * and bind factories all pass R.layout.session_details_header_training to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type. A
 * subclass resolves the views and passes them to the protected constructor, which keeps them in
 * final fields. getModel reads mModel; the subclass's setModel writes it.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SessionDetailsHeaderTrainingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView itemDate;

  @NonNull
  public final MaterialTextView itemDuration;

  @NonNull
  public final MaterialTextView itemMatchType;

  @NonNull
  public final ShapeableImageView itemMatchTypeIcon;

  @NonNull
  public final MaterialTextView itemTime;

  @NonNull
  public final MaterialTextView itemTitle;

  @NonNull
  public final LinearLayoutCompat itemTrainingTypes;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * Views come in already cast by the subclass. _localFieldCount is forwarded to ViewDataBinding
   * as the count of observable fields, which the shown subclass sets to 0.
   */
  protected SessionDetailsHeaderTrainingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView itemDate, MaterialTextView itemDuration,
      MaterialTextView itemMatchType, ShapeableImageView itemMatchTypeIcon,
      MaterialTextView itemTime, MaterialTextView itemTitle,
      LinearLayoutCompat itemTrainingTypes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDate = itemDate;
    this.itemDuration = itemDuration;
    this.itemMatchType = itemMatchType;
    this.itemMatchTypeIcon = itemMatchTypeIcon;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.itemTrainingTypes = itemTrainingTypes;
  }

  /**
   * The shown implementation only stores the reference; null clears it.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionDetailsHeaderTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and calls the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionDetailsHeaderTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated root, and attachToRoot true also
    // adds the layout under root.
    return ViewDataBinding.<SessionDetailsHeaderTrainingBinding>inflateInternal(inflater, R.layout.session_details_header_training, root, attachToRoot, component);
  }

  @NonNull
  public static SessionDetailsHeaderTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionDetailsHeaderTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached until the caller adds getRoot() to a
    // container.
    return ViewDataBinding.<SessionDetailsHeaderTrainingBinding>inflateInternal(inflater, R.layout.session_details_header_training, null, false, component);
  }

  @NonNull
  public static SessionDetailsHeaderTrainingBinding bind(@NonNull View view) {
    // Passes the default component on to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionDetailsHeaderTrainingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only when view is the root of a session_details_header_training layout; the library
    // resolves the binding by that layout id before this cast.
    return (SessionDetailsHeaderTrainingBinding)bind(component, view, R.layout.session_details_header_training);
  }
}
