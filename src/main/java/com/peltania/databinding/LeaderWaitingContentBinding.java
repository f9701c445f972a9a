/*
 * Connects the leader_waiting_content layout to Java code. It exposes an image, three text views
 * and an action button as final fields, all filled once by the subclass constructor, and holds an
 * optional BaseViewModel. Static factories inflate the layout or attach to an existing view, each
 * passing this layout's id to ViewDataBinding. Code reaches the child views directly through these
 * fields.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class LeaderWaitingContentBinding extends ViewDataBinding {
  /**
   * Filled from the view mapped to action_see.
   */
  @NonNull
  public final MaterialButton actionSee;

  /**
   * The image, taken from slot 1 in the implementation class.
   */
  @NonNull
  public final AppCompatImageView item1;

  /**
   * The first of three MaterialTextView fields. They share a type, so only argument order tells
   * them apart.
   */
  @NonNull
  public final MaterialTextView item2;

  /**
   * Text view mapped from item_3.
   */
  @NonNull
  public final MaterialTextView item3;

  /**
   * Text view mapped from item_4.
   */
  @NonNull
  public final MaterialTextView item4;

  /**
   * getModel reads it, and a subclass writes it through setModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The subclass must supply the views in this order. A swap among item2, item3 and item4 compiles
   * but attaches the wrong views to those names.
   */
  protected LeaderWaitingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionSee, AppCompatImageView item1, MaterialTextView item2,
      MaterialTextView item3, MaterialTextView item4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSee = actionSee;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static LeaderWaitingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderWaitingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates leader_waiting_content and returns the binding built for it as this type.
    return ViewDataBinding.<LeaderWaitingContentBinding>inflateInternal(inflater, R.layout.leader_waiting_content, root, attachToRoot, component);
  }

  @NonNull
  public static LeaderWaitingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderWaitingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated card outside any hierarchy.
    return ViewDataBinding.<LeaderWaitingContentBinding>inflateInternal(inflater, R.layout.leader_waiting_content, null, false, component);
  }

  public static LeaderWaitingContentBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaderWaitingContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout id to this class.
    return (LeaderWaitingContentBinding)bind(component, view, R.layout.leader_waiting_content);
  }
}
