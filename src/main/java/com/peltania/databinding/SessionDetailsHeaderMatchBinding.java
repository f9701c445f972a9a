/*
 * Exposes typed references to the twelve views of the session_details_header_match layout, plus a
 * slot for a BaseViewModel. It also offers static factories that either inflate that layout or
 * wrap a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.session_details_header_match, and the result is cast to this
 * type. The protected constructor receives views that a subclass has already looked up and keeps
 * them in final fields. The model lives in mModel: getModel reads it, and the abstract setModel
 * writes it.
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
import com.peltania.gui.comp.AppMaterialTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SessionDetailsHeaderMatchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton itemAssists;

  @NonNull
  public final MaterialTextView itemGameDate;

  @NonNull
  public final MaterialTextView itemGamePosition;

  @NonNull
  public final MaterialTextView itemGameTitle;

  @NonNull
  public final AppMaterialTextView itemGameType;

  @NonNull
  public final MaterialButton itemGoals;

  @NonNull
  public final LinearLayoutCompat itemGoalsAssists;

  @NonNull
  public final MaterialButton itemRecords;

  @NonNull
  public final MaterialTextView itemTeam1Label;

  @NonNull
  public final MaterialButton itemTeam1Score;

  @NonNull
  public final MaterialTextView itemTeam2Label;

  @NonNull
  public final MaterialButton itemTeam2Score;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * The subclass resolves and casts each view before calling this constructor. _localFieldCount is
   * handed to ViewDataBinding as the number of observable fields to track; the shown subclass
   * passes 0.
   */
  protected SessionDetailsHeaderMatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton itemAssists, MaterialTextView itemGameDate,
      MaterialTextView itemGamePosition, MaterialTextView itemGameTitle,
      AppMaterialTextView itemGameType, MaterialButton itemGoals,
      LinearLayoutCompat itemGoalsAssists, MaterialButton itemRecords,
      MaterialTextView itemTeam1Label, MaterialButton itemTeam1Score,
      MaterialTextView itemTeam2Label, MaterialButton itemTeam2Score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAssists = itemAssists;
    this.itemGameDate = itemGameDate;
    this.itemGamePosition = itemGamePosition;
    this.itemGameTitle = itemGameTitle;
    this.itemGameType = itemGameType;
    this.itemGoals = itemGoals;
    this.itemGoalsAssists = itemGoalsAssists;
    this.itemRecords = itemRecords;
    this.itemTeam1Label = itemTeam1Label;
    this.itemTeam1Score = itemTeam1Score;
    this.itemTeam2Label = itemTeam2Label;
    this.itemTeam2Score = itemTeam2Score;
  }

  /**
   * The shown subclass only stores the value. Passing null clears the model.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionDetailsHeaderMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionDetailsHeaderMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, LayoutInflater uses it for the inflated root's layout parameters. When
    // attachToRoot is also true, the inflated views are added to it.
    return ViewDataBinding.<SessionDetailsHeaderMatchBinding>inflateInternal(inflater, R.layout.session_details_header_match, root, attachToRoot, component);
  }

  @NonNull
  public static SessionDetailsHeaderMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionDetailsHeaderMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached, and the caller must add getRoot()
    // to a container itself.
    return ViewDataBinding.<SessionDetailsHeaderMatchBinding>inflateInternal(inflater, R.layout.session_details_header_match, null, false, component);
  }

  @NonNull
  public static SessionDetailsHeaderMatchBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionDetailsHeaderMatchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a session_details_header_match layout: the library looks up the
    // binding by that layout id, and the cast to this type relies on it.
    return (SessionDetailsHeaderMatchBinding)bind(component, view, R.layout.session_details_header_match);
  }
}
