/*
 * Connects the leader_unlock_content layout to Java code. It exposes an image, two text views and
 * an action button as final fields, all filled once by the subclass constructor, and holds an
 * optional BaseViewModel. Static factories inflate the layout or bind an existing view, each
 * passing this layout's id to ViewDataBinding. Callers reach the child views directly through
 * these fields.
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

public abstract class LeaderUnlockContentBinding extends ViewDataBinding {
  /**
   * Filled from the view mapped to action_see. It is never null after construction.
   */
  @NonNull
  public final MaterialButton actionSee;

  /**
   * Image view mapped from item_2.
   */
  @NonNull
  public final AppCompatImageView item2;

  /**
   * Text view mapped from item_3.
   */
  @NonNull
  public final MaterialTextView item3;

  /**
   * Text view mapped from item_4. It has the same type as item3, so only the argument order keeps
   * them apart.
   */
  @NonNull
  public final MaterialTextView item4;

  /**
   * Exposed through getModel and set by the subclass's setModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The subclass must pass the views in exactly this order. A swap of the two MaterialTextView
   * arguments would still compile but leave item3 and item4 reversed.
   */
  protected LeaderUnlockContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionSee, AppCompatImageView item2, MaterialTextView item3,
      MaterialTextView item4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSee = actionSee;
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
  public static LeaderUnlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates with the same parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderUnlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates leader_unlock_content and returns the binding built for it as this type.
    return ViewDataBinding.<LeaderUnlockContentBinding>inflateInternal(inflater, R.layout.leader_unlock_content, root, attachToRoot, component);
  }

  @NonNull
  public static LeaderUnlockContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller must attach getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderUnlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false keep the inflated card detached.
    return ViewDataBinding.<LeaderUnlockContentBinding>inflateInternal(inflater, R.layout.leader_unlock_content, null, false, component);
  }

  public static LeaderUnlockContentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaderUnlockContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding that ViewDataBinding.bind returns for this layout id to this class.
    return (LeaderUnlockContentBinding)bind(component, view, R.layout.leader_unlock_content);
  }
}
