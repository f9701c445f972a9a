/*
 * Binds rating_bar_small: a FrameLayout wrapping one ScaleRatingBar from the com.willy.ratingbar
 * library. inflate creates the frame and passes it to bind. bind finds the rating bar, casts the
 * root to FrameLayout and returns the binding, or throws a NullPointerException naming rating_bar
 * when it is absent.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.willy.ratingbar.ScaleRatingBar;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RatingBarSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScaleRatingBar ratingBar;

  private RatingBarSmallBinding(@NonNull FrameLayout rootView, @NonNull ScaleRatingBar ratingBar) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBarSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBarSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the frame itself is returned; a true attachToParent then adds it to
    // the parent, which must be non-null.
    View root = inflater.inflate(R.layout.rating_bar_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBarSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // With one lookup, id can only hold R.id.rating_bar when the break below fires.
      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new RatingBarSmallBinding((FrameLayout) rootView, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
