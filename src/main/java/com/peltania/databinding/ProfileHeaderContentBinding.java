/*
 * Binds the profile_header_content layout, whose root is a FrameLayout, to twenty-four typed child
 * references: user name and logo, club, division, score text and progress bar, follower and
 * following counts and sections, follow and share buttons, and image views named pen and
 * premiumIcon. Both inflate methods inflate the layout detached and hand the result to bind. bind
 * resolves every child in a fixed order and passes them all to the private constructor. The
 * returned object is a fixed lookup table whose fields are final, set once and never changed by
 * its methods.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileHeaderContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView divisionText;

  @NonNull
  public final ImageView dot;

  /**
   * followDiv1 and followDiv2 are typed as plain View, so only base View operations such as
   * visibility and layout are available without a cast.
   */
  @NonNull
  public final View followDiv1;

  @NonNull
  public final View followDiv2;

  @NonNull
  public final LinearLayoutCompat followSection;

  @NonNull
  public final LinearLayoutCompat followersSection;

  @NonNull
  public final LinearLayoutCompat followingSection;

  @NonNull
  public final LinearLayout gradeBackground;

  @NonNull
  public final AppCompatImageView itemClubIcon;

  @NonNull
  public final AppCompatTextView itemClubName;

  @NonNull
  public final ShapeableImageView itemDivisionLogo;

  @NonNull
  public final AppCompatButton itemFollowAction;

  @NonNull
  public final AppCompatTextView itemFollowers;

  @NonNull
  public final AppCompatTextView itemFollowing;

  @NonNull
  public final AppCompatTextView itemScore;

  @NonNull
  public final ProgressBar itemScoreProgress;

  @NonNull
  public final MaterialButton itemShare;

  @NonNull
  public final AppCompatTextView itemUserFullName;

  @NonNull
  public final ShapeableImageView itemUserLogo;

  @NonNull
  public final AppCompatTextView itemUserName;

  @NonNull
  public final AppCompatImageView pen;

  @NonNull
  public final AppCompatImageView premiumIcon;

  @NonNull
  public final LinearLayoutCompat viewDivision;

  @NonNull
  public final LinearLayoutCompat viewFavClub;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ProfileHeaderContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView divisionText, @NonNull ImageView dot, @NonNull View followDiv1,
      @NonNull View followDiv2, @NonNull LinearLayoutCompat followSection,
      @NonNull LinearLayoutCompat followersSection, @NonNull LinearLayoutCompat followingSection,
      @NonNull LinearLayout gradeBackground, @NonNull AppCompatImageView itemClubIcon,
      @NonNull AppCompatTextView itemClubName, @NonNull ShapeableImageView itemDivisionLogo,
      @NonNull AppCompatButton itemFollowAction, @NonNull AppCompatTextView itemFollowers,
      @NonNull AppCompatTextView itemFollowing, @NonNull AppCompatTextView itemScore,
      @NonNull ProgressBar itemScoreProgress, @NonNull MaterialButton itemShare,
      @NonNull AppCompatTextView itemUserFullName, @NonNull ShapeableImageView itemUserLogo,
      @NonNull AppCompatTextView itemUserName, @NonNull AppCompatImageView pen,
      @NonNull AppCompatImageView premiumIcon, @NonNull LinearLayoutCompat viewDivision,
      @NonNull LinearLayoutCompat viewFavClub) {
    this.rootView = rootView;
    this.divisionText = divisionText;
    this.dot = dot;
    this.followDiv1 = followDiv1;
    this.followDiv2 = followDiv2;
    this.followSection = followSection;
    this.followersSection = followersSection;
    this.followingSection = followingSection;
    this.gradeBackground = gradeBackground;
    this.itemClubIcon = itemClubIcon;
    this.itemClubName = itemClubName;
    this.itemDivisionLogo = itemDivisionLogo;
    this.itemFollowAction = itemFollowAction;
    this.itemFollowers = itemFollowers;
    this.itemFollowing = itemFollowing;
    this.itemScore = itemScore;
    this.itemScoreProgress = itemScoreProgress;
    this.itemShare = itemShare;
    this.itemUserFullName = itemUserFullName;
    this.itemUserLogo = itemUserLogo;
    this.itemUserName = itemUserName;
    this.pen = pen;
    this.premiumIcon = premiumIcon;
    this.viewDivision = viewDivision;
    this.viewFavClub = viewFavClub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored FrameLayout itself, not a copy, so changes made through it show in the
    // live view tree.
    return rootView;
  }

  @NonNull
  public static ProfileHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a parent, and it is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. When attachToParent is true, the root is added by
    // hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.profile_header_content, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, using the layout parameters the
      // inflater built from that parent.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root has already been added to
    // parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the twenty-four lookups writes the id first and breaks out on null, so the first
    // missing view in this order stops the search. For example, if both item_share and pen were
    // absent, the break happens at item_share and only that name is reported.
    missingId: {
      id = R.id.division_text;
      // The lookup is generic, so the found view's class must match the declared local type; a
      // mismatch fails with a ClassCastException at this assignment, not with the missing-view
      // message.
      AppCompatTextView divisionText = ViewBindings.findChildViewById(rootView, id);
      if (divisionText == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.follow_div_1;
      // Lookups typed as plain View accept any view class with this id, so they can fail only the
      // presence check, never the type check.
      View followDiv1 = ViewBindings.findChildViewById(rootView, id);
      if (followDiv1 == null) {
        break missingId;
      }

      id = R.id.follow_div_2;
      View followDiv2 = ViewBindings.findChildViewById(rootView, id);
      if (followDiv2 == null) {
        break missingId;
      }

      id = R.id.follow_section;
      LinearLayoutCompat followSection = ViewBindings.findChildViewById(rootView, id);
      if (followSection == null) {
        break missingId;
      }

      id = R.id.followers_section;
      LinearLayoutCompat followersSection = ViewBindings.findChildViewById(rootView, id);
      if (followersSection == null) {
        break missingId;
      }

      id = R.id.following_section;
      LinearLayoutCompat followingSection = ViewBindings.findChildViewById(rootView, id);
      if (followingSection == null) {
        break missingId;
      }

      id = R.id.grade_background;
      LinearLayout gradeBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradeBackground == null) {
        break missingId;
      }

      id = R.id.item_club_icon;
      AppCompatImageView itemClubIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemClubIcon == null) {
        break missingId;
      }

      id = R.id.item_club_name;
      AppCompatTextView itemClubName = ViewBindings.findChildViewById(rootView, id);
      if (itemClubName == null) {
        break missingId;
      }

      id = R.id.item_division_logo;
      ShapeableImageView itemDivisionLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemDivisionLogo == null) {
        break missingId;
      }

      id = R.id.item_follow_action;
      AppCompatButton itemFollowAction = ViewBindings.findChildViewById(rootView, id);
      if (itemFollowAction == null) {
        break missingId;
      }

      id = R.id.item_followers;
      AppCompatTextView itemFollowers = ViewBindings.findChildViewById(rootView, id);
      if (itemFollowers == null) {
        break missingId;
      }

      id = R.id.item_following;
      AppCompatTextView itemFollowing = ViewBindings.findChildViewById(rootView, id);
      if (itemFollowing == null) {
        break missingId;
      }

      id = R.id.item_score;
      AppCompatTextView itemScore = ViewBindings.findChildViewById(rootView, id);
      if (itemScore == null) {
        break missingId;
      }

      id = R.id.item_score_progress;
      ProgressBar itemScoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreProgress == null) {
        break missingId;
      }

      id = R.id.item_share;
      MaterialButton itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_user_full_name;
      AppCompatTextView itemUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserFullName == null) {
        break missingId;
      }

      id = R.id.item_user_logo;
      ShapeableImageView itemUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemUserLogo == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      AppCompatTextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.pen;
      AppCompatImageView pen = ViewBindings.findChildViewById(rootView, id);
      if (pen == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      AppCompatImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.view_division;
      LinearLayoutCompat viewDivision = ViewBindings.findChildViewById(rootView, id);
      if (viewDivision == null) {
        break missingId;
      }

      id = R.id.view_fav_club;
      LinearLayoutCompat viewFavClub = ViewBindings.findChildViewById(rootView, id);
      if (viewFavClub == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type, such as the AppCompatTextView fields, so a swap would still compile and bind
      // the wrong views.
      return new ProfileHeaderContentBinding((FrameLayout) rootView, divisionText, dot, followDiv1,
          followDiv2, followSection, followersSection, followingSection, gradeBackground,
          itemClubIcon, itemClubName, itemDivisionLogo, itemFollowAction, itemFollowers,
          itemFollowing, itemScore, itemScoreProgress, itemShare, itemUserFullName, itemUserLogo,
          itemUserName, pen, premiumIcon, viewDivision, viewFavClub);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and the NullPointerException propagates to whoever
    // called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
