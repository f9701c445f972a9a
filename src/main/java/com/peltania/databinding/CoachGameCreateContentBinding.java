/*
 * Abstract binding for the coach_game_create_content layout. It exposes the layout's fields for
 * creating a game: two spinners, a date input, start and end time inputs with their titles,
 * confirm and back buttons, the content container and an included loader binding, along with one
 * bindable model slot. The static inflate and bind overloads resolve the layout through
 * ViewDataBinding, filling in the default component when none is given. The concrete subclass
 * supplies the views, registers the loader as a child binding and implements setModel.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class CoachGameCreateContentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton itemBack;

  @NonNull
  public final MaterialButton itemConfirm;

  /**
   * The content container inside the layout. Callers reach the input views through their own
   * fields rather than through this container.
   */
  @NonNull
  public final LinearLayoutCompat itemContent;

  @NonNull
  public final MaterialTextView itemDayDateTitle;

  /**
   * Text input for the day or date value. It has no binding expression, so callers must read and
   * write its text directly.
   */
  @NonNull
  public final TextInputEditText itemDayDateValue;

  @NonNull
  public final TextInputEditText itemEndTime;

  @NonNull
  public final MaterialTextView itemEndTimeTitle;

  /**
   * Spinner for the game type. Its items and selection are not bound here, so callers must set its
   * adapter and read its selection themselves.
   */
  @NonNull
  public final AppCompatSpinner itemGameType;

  /**
   * Spinner for the group, which the caller likewise fills and reads.
   */
  @NonNull
  public final AppCompatSpinner itemGroup;

  /**
   * Binding of the included general_loader layout rather than a plain view. The subclass registers
   * it as a contained binding, so its pending work runs with this binding's.
   */
  @NonNull
  public final GeneralLoaderBinding itemLoad;

  /**
   * Start time input. It is paired with itemStartTimeTitle, just as itemEndTime is paired with
   * itemEndTimeTitle.
   */
  @NonNull
  public final TextInputEditText itemStartTime;

  @NonNull
  public final MaterialTextView itemStartTimeTitle;

  /**
   * Nullable model slot. It is written only by the subclass's setModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The subclass passes in views it has already resolved, and this constructor stores them in the
   * public fields without checking.
   */
  protected CoachGameCreateContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton itemBack, MaterialButton itemConfirm,
      LinearLayoutCompat itemContent, MaterialTextView itemDayDateTitle,
      TextInputEditText itemDayDateValue, TextInputEditText itemEndTime,
      MaterialTextView itemEndTimeTitle, AppCompatSpinner itemGameType, AppCompatSpinner itemGroup,
      GeneralLoaderBinding itemLoad, TextInputEditText itemStartTime,
      MaterialTextView itemStartTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBack = itemBack;
    this.itemConfirm = itemConfirm;
    this.itemContent = itemContent;
    this.itemDayDateTitle = itemDayDateTitle;
    this.itemDayDateValue = itemDayDateValue;
    this.itemEndTime = itemEndTime;
    this.itemEndTimeTitle = itemEndTimeTitle;
    this.itemGameType = itemGameType;
    this.itemGroup = itemGroup;
    this.itemLoad = itemLoad;
    this.itemStartTime = itemStartTime;
    this.itemStartTimeTitle = itemStartTimeTitle;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static CoachGameCreateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoachGameCreateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters. With true, the inflated
    // view is also added to it.
    return ViewDataBinding.<CoachGameCreateContentBinding>inflateInternal(inflater, R.layout.coach_game_create_content, root, attachToRoot, component);
  }

  @NonNull
  public static CoachGameCreateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoachGameCreateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<CoachGameCreateContentBinding>inflateInternal(inflater, R.layout.coach_game_create_content, null, false, component);
  }

  public static CoachGameCreateContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoachGameCreateContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from coach_game_create_content, because the lookup is keyed on that
    // layout id before the cast.
    return (CoachGameCreateContentBinding)bind(component, view, R.layout.coach_game_create_content);
  }
}
