/*
 * Abstract binding for the user_info_header_content layout that exposes eighteen of its views as
 * final fields and carries a bindable BaseViewModel. Its static inflate overloads add the default
 * binding component when none is given. They then call ViewDataBinding.inflateInternal with
 * R.layout.user_info_header_content, while bind wraps an existing view of that layout. The
 * concrete subclass finds the views, passes them to the constructor and implements setModel;
 * getModel just returns the field that setModel writes.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class UserInfoHeaderContentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, from a view the subclass looked up by
   * id.
   */
  @NonNull
  public final AppCompatImageView itemClubIcon;

  @NonNull
  public final MaterialTextView itemClubName;

  @NonNull
  public final ShapeableImageView itemDivisionDot;

  @NonNull
  public final AppCompatImageView itemDivisionLogo;

  @NonNull
  public final MaterialTextView itemDivisionText;

  @NonNull
  public final MaterialButton itemFollowAction;

  @NonNull
  public final LinearLayoutCompat itemFollowSection;

  @NonNull
  public final MaterialTextView itemFollowers;

  @NonNull
  public final LinearLayoutCompat itemFollowersSection;

  @NonNull
  public final MaterialTextView itemFollowing;

  @NonNull
  public final LinearLayoutCompat itemFollowingSection;

  @NonNull
  public final ShapeableImageView itemLogo;

  @NonNull
  public final MaterialTextView itemScore;

  @NonNull
  public final ProgressBar itemScoreProgress;

  @NonNull
  public final MaterialButton itemShare;

  @NonNull
  public final MaterialTextView itemUserFullName;

  @NonNull
  public final MaterialTextView itemUserName;

  @NonNull
  public final LinearLayoutCompat viewFavClub;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * Parameters follow the sorted order of the field names, not the order of the view slots the
   * subclass maps, so each argument there is cast from its own slot; _localFieldCount goes to the
   * base class unchanged.
   */
  protected UserInfoHeaderContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemClubIcon, MaterialTextView itemClubName, ShapeableImageView itemDivisionDot,
      AppCompatImageView itemDivisionLogo, MaterialTextView itemDivisionText,
      MaterialButton itemFollowAction, LinearLayoutCompat itemFollowSection,
      MaterialTextView itemFollowers, LinearLayoutCompat itemFollowersSection,
      MaterialTextView itemFollowing, LinearLayoutCompat itemFollowingSection,
      ShapeableImageView itemLogo, MaterialTextView itemScore, ProgressBar itemScoreProgress,
      MaterialButton itemShare, MaterialTextView itemUserFullName, MaterialTextView itemUserName,
      LinearLayoutCompat viewFavClub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemClubIcon = itemClubIcon;
    this.itemClubName = itemClubName;
    this.itemDivisionDot = itemDivisionDot;
    this.itemDivisionLogo = itemDivisionLogo;
    this.itemDivisionText = itemDivisionText;
    this.itemFollowAction = itemFollowAction;
    this.itemFollowSection = itemFollowSection;
    this.itemFollowers = itemFollowers;
    this.itemFollowersSection = itemFollowersSection;
    this.itemFollowing = itemFollowing;
    this.itemFollowingSection = itemFollowingSection;
    this.itemLogo = itemLogo;
    this.itemScore = itemScore;
    this.itemScoreProgress = itemScoreProgress;
    this.itemShare = itemShare;
    this.itemUserFullName = itemUserFullName;
    this.itemUserName = itemUserName;
    this.viewFavClub = viewFavClub;
  }

  /**
   * Left to the subclass, which decides whether a new model marks anything dirty or schedules a
   * rebind.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated root is added to root,
   * so root may be null only when attachToRoot is false.
   */
  @NonNull
  public static UserInfoHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding Library to avoid circular dependencies.
   */
  @Deprecated
  @NonNull
  public static UserInfoHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInfoHeaderContentBinding>inflateInternal(inflater, R.layout.user_info_header_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the returned root view
   * itself.
   */
  @NonNull
  public static UserInfoHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding Library to avoid circular dependencies.
   */
  @Deprecated
  @NonNull
  public static UserInfoHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserInfoHeaderContentBinding>inflateInternal(inflater, R.layout.user_info_header_content, null, false, component);
  }

  /**
   * Creates a binding over a view already inflated from user_info_header_content; the cast relies
   * on the layout id selecting this binding's implementation.
   */
  public static UserInfoHeaderContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding Library to avoid circular dependencies.
   */
  @Deprecated
  public static UserInfoHeaderContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserInfoHeaderContentBinding)bind(component, view, R.layout.user_info_header_content);
  }
}
