/*
 * Wraps the view tree of R.layout.profile_preferences_screen, whose root is a CoordinatorLayout,
 * and exposes 22 of its descendants as typed public fields. A caller either lets one of the
 * inflate overloads build the tree or passes an existing tree to bind. Both paths end in bind,
 * which searches the tree once per id and hands every found view to the private constructor. If
 * any id is not found, no instance is produced and a NullPointerException naming that id is thrown
 * instead. Once built, the object only holds references and does no further lookups.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public final class ProfilePreferencesScreenBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete type; it is the same view that was
   * handed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and set once in the constructor to a view found under the root. It
   * stays non-null for the life of the binding but keeps pointing at the same view even if the
   * tree changes later.
   */
  @NonNull
  public final AppCompatButton buttonValidate;

  @NonNull
  public final AppCompatTextView favClubName;

  @NonNull
  public final AppCompatSpinner profileCategory;

  @NonNull
  public final AppCompatRadioButton profileFootBoth;

  @NonNull
  public final RadioGroup profileFootGroup;

  @NonNull
  public final AppCompatRadioButton profileFootLeft;

  @NonNull
  public final AppCompatRadioButton profileFootRight;

  @NonNull
  public final AppCompatRadioButton profileGenderFemale;

  @NonNull
  public final RadioGroup profileGenderGroup;

  @NonNull
  public final FrameLayout profileGenderInfo;

  @NonNull
  public final AppCompatRadioButton profileGenderMale;

  @NonNull
  public final TextInputEditText profileHeight;

  @NonNull
  public final AppCompatRadioButton profileHeightDecrement;

  @NonNull
  public final RadioGroup profileHeightGroup;

  @NonNull
  public final AppCompatRadioButton profileHeightIncrement;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final AppCompatSpinner profilePosition;

  @NonNull
  public final ShapeableImageView profileTeamIcon;

  @NonNull
  public final TextInputEditText profileWeight;

  @NonNull
  public final AppCompatRadioButton profileWeightDecrement;

  @NonNull
  public final RadioGroup profileWeightGroup;

  @NonNull
  public final AppCompatRadioButton profileWeightIncrement;

  /**
   * Private, so bind is the only way to get an instance; it stores its arguments without checking
   * them and relies on bind to pass only views it actually found.
   */
  private ProfilePreferencesScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton buttonValidate, @NonNull AppCompatTextView favClubName,
      @NonNull AppCompatSpinner profileCategory, @NonNull AppCompatRadioButton profileFootBoth,
      @NonNull RadioGroup profileFootGroup, @NonNull AppCompatRadioButton profileFootLeft,
      @NonNull AppCompatRadioButton profileFootRight,
      @NonNull AppCompatRadioButton profileGenderFemale, @NonNull RadioGroup profileGenderGroup,
      @NonNull FrameLayout profileGenderInfo, @NonNull AppCompatRadioButton profileGenderMale,
      @NonNull TextInputEditText profileHeight,
      @NonNull AppCompatRadioButton profileHeightDecrement,
      @NonNull RadioGroup profileHeightGroup,
      @NonNull AppCompatRadioButton profileHeightIncrement,
      @NonNull ShapeableImageView profileImage, @NonNull AppCompatSpinner profilePosition,
      @NonNull ShapeableImageView profileTeamIcon, @NonNull TextInputEditText profileWeight,
      @NonNull AppCompatRadioButton profileWeightDecrement,
      @NonNull RadioGroup profileWeightGroup,
      @NonNull AppCompatRadioButton profileWeightIncrement) {
    this.rootView = rootView;
    this.buttonValidate = buttonValidate;
    this.favClubName = favClubName;
    this.profileCategory = profileCategory;
    this.profileFootBoth = profileFootBoth;
    this.profileFootGroup = profileFootGroup;
    this.profileFootLeft = profileFootLeft;
    this.profileFootRight = profileFootRight;
    this.profileGenderFemale = profileGenderFemale;
    this.profileGenderGroup = profileGenderGroup;
    this.profileGenderInfo = profileGenderInfo;
    this.profileGenderMale = profileGenderMale;
    this.profileHeight = profileHeight;
    this.profileHeightDecrement = profileHeightDecrement;
    this.profileHeightGroup = profileHeightGroup;
    this.profileHeightIncrement = profileHeightIncrement;
    this.profileImage = profileImage;
    this.profilePosition = profilePosition;
    this.profileTeamIcon = profileTeamIcon;
    this.profileWeight = profileWeight;
    this.profileWeightDecrement = profileWeightDecrement;
    this.profileWeightGroup = profileWeightGroup;
    this.profileWeightIncrement = profileWeightIncrement;
  }

  /**
   * Returns the root with its concrete type instead of the plain View that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is left
   * unattached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ProfilePreferencesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePreferencesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build matching
    // LayoutParams; attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.profile_preferences_screen, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind fails here, the root may already have been added to parent before the exception is
    // thrown.
    return bind(root);
  }

  /**
   * Looks up each required descendant by id under rootView and builds the binding. rootView must
   * be the root of this layout, because it is cast to CoordinatorLayout at the end and any other
   * class throws ClassCastException.
   */
  @NonNull
  public static ProfilePreferencesScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block is the single exit for failures: every lookup that returns null breaks
    // out of it, and the return at its end is reached only when all 22 views were found.
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id that was not
      // found; the code after the block turns that id into the message.
      id = R.id.button_validate;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. The result is assigned to the declared type, so a view of another class with this id
      // fails with ClassCastException rather than a break.
      AppCompatButton buttonValidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidate == null) {
        break missingId;
      }

      id = R.id.fav_club_name;
      AppCompatTextView favClubName = ViewBindings.findChildViewById(rootView, id);
      if (favClubName == null) {
        break missingId;
      }

      id = R.id.profile_category;
      AppCompatSpinner profileCategory = ViewBindings.findChildViewById(rootView, id);
      if (profileCategory == null) {
        break missingId;
      }

      id = R.id.profile_foot_both;
      AppCompatRadioButton profileFootBoth = ViewBindings.findChildViewById(rootView, id);
      if (profileFootBoth == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the id names, so each RadioGroup is checked
      // between its buttons. Only the first missing id in this order is reported, even when
      // several are absent.
      id = R.id.profile_foot_group;
      RadioGroup profileFootGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileFootGroup == null) {
        break missingId;
      }

      id = R.id.profile_foot_left;
      AppCompatRadioButton profileFootLeft = ViewBindings.findChildViewById(rootView, id);
      if (profileFootLeft == null) {
        break missingId;
      }

      id = R.id.profile_foot_right;
      AppCompatRadioButton profileFootRight = ViewBindings.findChildViewById(rootView, id);
      if (profileFootRight == null) {
        break missingId;
      }

      id = R.id.profile_gender_female;
      AppCompatRadioButton profileGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (profileGenderFemale == null) {
        break missingId;
      }

      id = R.id.profile_gender_group;
      RadioGroup profileGenderGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileGenderGroup == null) {
        break missingId;
      }

      id = R.id.profile_gender_info;
      FrameLayout profileGenderInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileGenderInfo == null) {
        break missingId;
      }

      id = R.id.profile_gender_male;
      AppCompatRadioButton profileGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (profileGenderMale == null) {
        break missingId;
      }

      id = R.id.profile_height;
      TextInputEditText profileHeight = ViewBindings.findChildViewById(rootView, id);
      if (profileHeight == null) {
        break missingId;
      }

      id = R.id.profile_height_decrement;
      AppCompatRadioButton profileHeightDecrement = ViewBindings.findChildViewById(rootView, id);
      if (profileHeightDecrement == null) {
        break missingId;
      }

      id = R.id.profile_height_group;
      RadioGroup profileHeightGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileHeightGroup == null) {
        break missingId;
      }

      id = R.id.profile_height_increment;
      AppCompatRadioButton profileHeightIncrement = ViewBindings.findChildViewById(rootView, id);
      if (profileHeightIncrement == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_position;
      AppCompatSpinner profilePosition = ViewBindings.findChildViewById(rootView, id);
      if (profilePosition == null) {
        break missingId;
      }

      id = R.id.profile_team_icon;
      ShapeableImageView profileTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileTeamIcon == null) {
        break missingId;
      }

      id = R.id.profile_weight;
      TextInputEditText profileWeight = ViewBindings.findChildViewById(rootView, id);
      if (profileWeight == null) {
        break missingId;
      }

      id = R.id.profile_weight_decrement;
      AppCompatRadioButton profileWeightDecrement = ViewBindings.findChildViewById(rootView, id);
      if (profileWeightDecrement == null) {
        break missingId;
      }

      id = R.id.profile_weight_group;
      RadioGroup profileWeightGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileWeightGroup == null) {
        break missingId;
      }

      id = R.id.profile_weight_increment;
      AppCompatRadioButton profileWeightIncrement = ViewBindings.findChildViewById(rootView, id);
      if (profileWeightIncrement == null) {
        break missingId;
      }

      // The root itself is never searched for by id; it is only cast, so its class, not an id, is
      // what must match.
      return new ProfilePreferencesScreenBinding((CoordinatorLayout) rootView, buttonValidate,
          favClubName, profileCategory, profileFootBoth, profileFootGroup, profileFootLeft,
          profileFootRight, profileGenderFemale, profileGenderGroup, profileGenderInfo,
          profileGenderMale, profileHeight, profileHeightDecrement, profileHeightGroup,
          profileHeightIncrement, profileImage, profilePosition, profileTeamIcon, profileWeight,
          profileWeightDecrement, profileWeightGroup, profileWeightIncrement);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
