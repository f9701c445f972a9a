/*
 * Binds the interview_screen layout: a ConstraintLayout holding an image, a row of bottom buttons,
 * a status text, a progress bar, a next button, a fragment container and an app bar. It also
 * exposes an included progress layout as its own nested binding. inflate builds the tree, and bind
 * resolves each child by ID in field order, stopping at the first absent one to throw with its
 * resource name. The nested binding is created partway through the lookups, so a failure in a
 * later lookup discards it.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.appbar.AppBarLayout;

public final class InterviewScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final LinearLayoutCompat bottomButtons;

  @NonNull
  public final AppCompatTextView downloadingStatus;

  /**
   * Unlike the other fields this is a binding rather than a view; it wraps the subtree found under
   * the include_progress ID.
   */
  @NonNull
  public final GeneralProgressLoadBinding includeProgress;

  @NonNull
  public final ProgressBar interviewProgressBar;

  @NonNull
  public final AppCompatButton itwNext;

  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final AppBarLayout toolbarItw;

  private InterviewScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull LinearLayoutCompat bottomButtons, @NonNull AppCompatTextView downloadingStatus,
      @NonNull GeneralProgressLoadBinding includeProgress,
      @NonNull ProgressBar interviewProgressBar, @NonNull AppCompatButton itwNext,
      @NonNull FragmentContainerView navHost, @NonNull AppBarLayout toolbarItw) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottomButtons = bottomButtons;
    this.downloadingStatus = downloadingStatus;
    this.includeProgress = includeProgress;
    this.interviewProgressBar = interviewProgressBar;
    this.itwNext = itwNext;
    this.navHost = navHost;
    this.toolbarItw = toolbarItw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns the layout's own root rather than parent,
    // which is what bind must receive. parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.interview_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottom_buttons;
      LinearLayoutCompat bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.downloading_status;
      AppCompatTextView downloadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadingStatus == null) {
        break missingId;
      }

      // The include is looked up as a plain View, and GeneralProgressLoadBinding.bind then wraps
      // it. Any exception thrown inside that call escapes directly, without the message built
      // below.
      id = R.id.include_progress;
      View includeProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeProgress == null) {
        break missingId;
      }
      GeneralProgressLoadBinding binding_includeProgress = GeneralProgressLoadBinding.bind(includeProgress);

      id = R.id.interview_progress_bar;
      ProgressBar interviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (interviewProgressBar == null) {
        break missingId;
      }

      id = R.id.itw_next;
      AppCompatButton itwNext = ViewBindings.findChildViewById(rootView, id);
      if (itwNext == null) {
        break missingId;
      }

      id = R.id.nav_host;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.toolbar_itw;
      AppBarLayout toolbarItw = ViewBindings.findChildViewById(rootView, id);
      if (toolbarItw == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new InterviewScreenBinding((ConstraintLayout) rootView, arrow, bottomButtons,
          downloadingStatus, binding_includeProgress, interviewProgressBar, itwNext, navHost,
          toolbarItw);
    }
    // For example, if only nav_host is absent, every earlier lookup succeeds and id ends as
    // R.id.nav_host, so the message names that ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
