/*
 * Abstract binding for coach_game_item, a row layout that exposes a single AppCheckBox along with
 * a bindable model slot. The static inflate overloads create the row through
 * ViewDataBinding.inflateInternal and fill in the default component when none is given. The bind
 * overloads wrap an already inflated row. The concrete subclass looks up the checkbox and
 * implements setModel.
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
import com.peltania.gui.comp.checkbox.AppCheckBox;

public abstract class CoachGameItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCheckBox itemSelect;

  /**
   * Model for the row. It can be null and is written only through the subclass's setModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Only the checkbox is stored. The row's root view is held by the superclass.
   */
  protected CoachGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCheckBox itemSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSelect = itemSelect;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static CoachGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoachGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When the row is built inside a list, passing the list as root with attachToRoot false gives
    // the row correct layout parameters without adding it yet.
    return ViewDataBinding.<CoachGameItemBinding>inflateInternal(inflater, R.layout.coach_game_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoachGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoachGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent, so the caller must add it to a container.
    return ViewDataBinding.<CoachGameItemBinding>inflateInternal(inflater, R.layout.coach_game_item, null, false, component);
  }

  public static CoachGameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoachGameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a coach_game_item row, because the lookup uses that layout id
    // before the cast.
    return (CoachGameItemBinding)bind(component, view, R.layout.coach_game_item);
  }
}
