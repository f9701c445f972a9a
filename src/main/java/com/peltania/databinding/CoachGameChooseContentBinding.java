/*
 * Abstract binding for the coach_game_choose_content layout. It holds typed references to three
 * buttons (back, confirm, create), a games text view and a RecyclerView, plus one bindable model
 * slot. The static inflate overloads build the layout through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a view that has already been inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated variants. The concrete
 * subclass looks up the views and implements setModel.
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

public abstract class CoachGameChooseContentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton itemBack;

  @NonNull
  public final MaterialButton itemConfirm;

  @NonNull
  public final MaterialButton itemCreate;

  @NonNull
  public final MaterialTextView itemGames;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Backing field for getModel. It is written only through the subclass's setModel and may be
   * null.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The subclass passes in views it has already looked up, and this constructor stores them
   * without checking. The NonNull promise on the public fields therefore depends on the caller
   * passing every view.
   */
  protected CoachGameChooseContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton itemBack, MaterialButton itemConfirm, MaterialButton itemCreate,
      MaterialTextView itemGames, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBack = itemBack;
    this.itemConfirm = itemConfirm;
    this.itemCreate = itemCreate;
    this.itemGames = itemGames;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static CoachGameChooseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoachGameChooseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is used to build layout parameters, and the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<CoachGameChooseContentBinding>inflateInternal(inflater, R.layout.coach_game_choose_content, root, attachToRoot, component);
  }

  @NonNull
  public static CoachGameChooseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoachGameChooseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false, so the returned root has no parent and the caller must
    // attach it.
    return ViewDataBinding.<CoachGameChooseContentBinding>inflateInternal(inflater, R.layout.coach_game_choose_content, null, false, component);
  }

  public static CoachGameChooseContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoachGameChooseContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a coach_game_choose_content layout, because the lookup is keyed
    // on that layout id and the result is cast to this type.
    return (CoachGameChooseContentBinding)bind(component, view, R.layout.coach_game_choose_content);
  }
}
