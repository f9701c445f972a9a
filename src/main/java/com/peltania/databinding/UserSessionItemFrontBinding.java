/*
 * Declares the binding type for the user_session_item_front layout. It holds final references to
 * plain views (three text views, two image views and a match-type row) and to three
 * GeneralStatsViewBinding children, itemBalls, itemDistance and itemTime. The subclass constructor
 * fills each of these once. The static factories inflate or bind with
 * R.layout.user_session_item_front, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class UserSessionItemFrontBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView itemBadges;

  /**
   * Shares its type with itemDistance and itemTime; each is a separate instance of the included
   * layout with its own binding state.
   */
  @NonNull
  public final GeneralStatsViewBinding itemBalls;

  @NonNull
  public final MaterialTextView itemDate;

  @NonNull
  public final AppCompatImageView itemDelete;

  @NonNull
  public final GeneralStatsViewBinding itemDistance;

  @NonNull
  public final AppCompatImageView itemMatchTypeIcon;

  @NonNull
  public final LinearLayoutCompat itemMatchTypeParent;

  @NonNull
  public final MaterialTextView itemMatchTypeTxt;

  @NonNull
  public final GeneralStatsViewBinding itemTime;

  /**
   * Stays null until setModel is called; getModel returns it as stored.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The nine references are positional. Three MaterialTextView and three GeneralStatsViewBinding
   * parameters share types, so a swapped argument would compile yet wire the wrong view.
   */
  protected UserSessionItemFrontBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView itemBadges, GeneralStatsViewBinding itemBalls,
      MaterialTextView itemDate, AppCompatImageView itemDelete,
      GeneralStatsViewBinding itemDistance, AppCompatImageView itemMatchTypeIcon,
      LinearLayoutCompat itemMatchTypeParent, MaterialTextView itemMatchTypeTxt,
      GeneralStatsViewBinding itemTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBadges = itemBadges;
    this.itemBalls = itemBalls;
    this.itemDate = itemDate;
    this.itemDelete = itemDelete;
    this.itemDistance = itemDistance;
    this.itemMatchTypeIcon = itemMatchTypeIcon;
    this.itemMatchTypeParent = itemMatchTypeParent;
    this.itemMatchTypeTxt = itemMatchTypeTxt;
    this.itemTime = itemTime;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static UserSessionItemFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSessionItemFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserSessionItemFrontBinding>inflateInternal(inflater, R.layout.user_session_item_front, root, attachToRoot, component);
  }

  @NonNull
  public static UserSessionItemFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSessionItemFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree with no parent, so layout parameters from a container are not applied until
    // the caller adds it to one.
    return ViewDataBinding.<UserSessionItemFrontBinding>inflateInternal(inflater, R.layout.user_session_item_front, null, false, component);
  }

  @NonNull
  public static UserSessionItemFrontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSessionItemFrontBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserSessionItemFrontBinding)bind(component, view, R.layout.user_session_item_front);
  }
}
