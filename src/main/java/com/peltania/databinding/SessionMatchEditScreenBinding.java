/*
 * Binding for the session_match_edit_screen layout. It holds the app bar, the save button and one
 * nested binding per included section, such as title, score, pros, comment and toolbar. The
 * constructor only stores the views and sub-bindings it is handed. The static inflate and bind
 * overloads reach the library with this layout id, adding DataBindingUtil's default component when
 * none is given. The screen's BaseViewModel lives in mModel and is set through the abstract
 * setModel, while each nested binding has a separate model field of its own.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class SessionMatchEditScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Included sections are exposed as their own binding objects, so their views are reached through
   * paths such as itemPros.itemTeamSpinner.
   */
  @NonNull
  public final SessionMatchEditCommentContentBinding itemComment;

  @NonNull
  public final SessionMatchEditTimeContentBinding itemDateTime;

  @NonNull
  public final SessionMatchEditDifficultyContentBinding itemDifficulty;

  @NonNull
  public final SessionMatchEditPhotoContentBinding itemGameCover;

  @NonNull
  public final SessionMatchEditGoalsAssistsContentBinding itemGameGoalsAssists;

  /**
   * Both score inputs are reached through this field as itemGameScore.itemTeam1Score and
   * itemGameScore.itemTeam2Score.
   */
  @NonNull
  public final SessionMatchEditScoreContentBinding itemGameScore;

  @NonNull
  public final SessionMatchEditTitleContentBinding itemGameTitle;

  @NonNull
  public final SessionMatchEditPositionContentBinding itemPosition;

  @NonNull
  public final SessionMatchEditProsContentBinding itemPros;

  @NonNull
  public final MaterialButton itemSave;

  @NonNull
  public final SessionMatchEditTypeContentBinding itemSessionType;

  /**
   * The toolbar is another included layout binding, kept apart from the appBarLayout view above.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * Starts as null; getModel returns whatever the subclass last stored through setModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Arguments arrive in a fixed order that matches the field list, and each is stored as given;
   * _localFieldCount goes straight to the base class.
   */
  protected SessionMatchEditScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      SessionMatchEditCommentContentBinding itemComment,
      SessionMatchEditTimeContentBinding itemDateTime,
      SessionMatchEditDifficultyContentBinding itemDifficulty,
      SessionMatchEditPhotoContentBinding itemGameCover,
      SessionMatchEditGoalsAssistsContentBinding itemGameGoalsAssists,
      SessionMatchEditScoreContentBinding itemGameScore,
      SessionMatchEditTitleContentBinding itemGameTitle,
      SessionMatchEditPositionContentBinding itemPosition,
      SessionMatchEditProsContentBinding itemPros, MaterialButton itemSave,
      SessionMatchEditTypeContentBinding itemSessionType, ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.itemComment = itemComment;
    this.itemDateTime = itemDateTime;
    this.itemDifficulty = itemDifficulty;
    this.itemGameCover = itemGameCover;
    this.itemGameGoalsAssists = itemGameGoalsAssists;
    this.itemGameScore = itemGameScore;
    this.itemGameTitle = itemGameTitle;
    this.itemPosition = itemPosition;
    this.itemPros = itemPros;
    this.itemSave = itemSave;
    this.itemSessionType = itemSessionType;
    this.toolbarApp = toolbarApp;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionMatchEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionMatchEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by both bind overloads below; with attachToRoot true the screen
    // is added into root.
    return ViewDataBinding.<SessionMatchEditScreenBinding>inflateInternal(inflater, R.layout.session_match_edit_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SessionMatchEditScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionMatchEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, no parent layout parameters are applied and the caller must attach the
    // returned root itself.
    return ViewDataBinding.<SessionMatchEditScreenBinding>inflateInternal(inflater, R.layout.session_match_edit_screen, null, false, component);
  }

  @NonNull
  public static SessionMatchEditScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionMatchEditScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id to the screen binding type.
    return (SessionMatchEditScreenBinding)bind(component, view, R.layout.session_match_edit_screen);
  }
}
