/*
 * Wraps the view tree of the interview_home_fragment layout so its one text view is reachable as a
 * typed field. Both inflate overloads build the tree and pass it to bind, which also accepts views
 * inflated elsewhere. bind returns a binding only when the text view is found and otherwise
 * throws.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class InterviewHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView interviewHomeText;

  private InterviewHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView interviewHomeText) {
    this.rootView = rootView;
    this.interviewHomeText = interviewHomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while keeping attachToRoot false lets parent shape the root's layout
    // parameters and makes inflate return the root itself. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.interview_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewHomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.interview_home_text;
      AppCompatTextView interviewHomeText = ViewBindings.findChildViewById(rootView, id);
      if (interviewHomeText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new InterviewHomeFragmentBinding((ConstraintLayout) rootView, interviewHomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
