/*
 * Abstract binding for the coach_player_choose_content layout. It exposes cancel and confirm
 * buttons, an included loader binding, a tracker text view and a RecyclerView, along with a
 * bindable model slot. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Both pass DataBindingUtil.getDefaultComponent() when no component is given. A concrete subclass
 * supplies the views and implements setModel.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CoachPlayerChooseContentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton itemCancel;

  @NonNull
  public final MaterialButton itemConfirm;

  /**
   * Binding for the included general_loader layout rather than a plain view, so callers reach its
   * views through this object.
   */
  @NonNull
  public final GeneralLoaderBinding itemLoad;

  /**
   * Tracker text view. It has no binding expression, so callers set its text directly.
   */
  @NonNull
  public final MaterialTextView itemTracker;

  /**
   * List of players. Callers must attach its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nullable model slot. It is written only by the subclass's setModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * This constructor stores the views the subclass resolved, without checking them.
   */
  protected CoachPlayerChooseContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton itemCancel, MaterialButton itemConfirm,
      GeneralLoaderBinding itemLoad, MaterialTextView itemTracker, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCancel = itemCancel;
    this.itemConfirm = itemConfirm;
    this.itemLoad = itemLoad;
    this.itemTracker = itemTracker;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static CoachPlayerChooseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoachPlayerChooseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<CoachPlayerChooseContentBinding>inflateInternal(inflater, R.layout.coach_player_choose_content, root, attachToRoot, component);
  }

  @NonNull
  public static CoachPlayerChooseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoachPlayerChooseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<CoachPlayerChooseContentBinding>inflateInternal(inflater, R.layout.coach_player_choose_content, null, false, component);
  }

  public static CoachPlayerChooseContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoachPlayerChooseContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from coach_player_choose_content, because the lookup is keyed on
    // that layout id before the cast.
    return (CoachPlayerChooseContentBinding)bind(component, view, R.layout.coach_player_choose_content);
  }
}
