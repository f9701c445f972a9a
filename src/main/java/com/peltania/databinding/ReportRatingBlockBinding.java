/*
 * Holds typed references to the views of the report_rating_block layout: a title text, a
 * ScaleRatingBar and a star-score text, all under a LinearLayoutCompat root. Callers either
 * inflate the layout through inflate, which then calls bind, or call bind on a view that is
 * already inflated. bind looks up each child by ID in a fixed order and fails on the first one
 * that is absent. The resulting object only stores the references and shares no other state.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.textview.MaterialTextView;
import com.willy.ratingbar.ScaleRatingBar;

public final class ReportRatingBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView itemTitle;

  @NonNull
  public final ScaleRatingBar sessionRating;

  @NonNull
  public final AppCompatTextView sessionStarsScore;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ReportRatingBlockBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView itemTitle, @NonNull ScaleRatingBar sessionRating,
      @NonNull AppCompatTextView sessionStarsScore) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.sessionRating = sessionRating;
    this.sessionStarsScore = sessionStarsScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportRatingBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportRatingBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater use the parent's layout params
    // for the root, while attaching is done separately below; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.report_rating_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportRatingBlockBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: any null lookup breaks out with id still holding
    // the ID that failed, and the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.item_title;
      MaterialTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.session_rating;
      ScaleRatingBar sessionRating = ViewBindings.findChildViewById(rootView, id);
      if (sessionRating == null) {
        break missingId;
      }

      id = R.id.session_stars_score;
      AppCompatTextView sessionStarsScore = ViewBindings.findChildViewById(rootView, id);
      if (sessionStarsScore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; a root of another type
      // gives a ClassCastException.
      return new ReportRatingBlockBinding((LinearLayoutCompat) rootView, itemTitle, sessionRating,
          sessionStarsScore);
    }
    // getResourceName gives the full resource name of the missing ID, in the form
    // package:id/session_rating, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
