/*
 * Binds the interview_spinner_fragment layout, giving typed access to its AppCompatSpinner and a
 * question text view. inflate produces the tree and passes it to bind, which resolves both
 * children by ID and throws, naming the first absent one.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class InterviewSpinnerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner interviewSpinner;

  @NonNull
  public final AppCompatTextView interviewSpinnerQuestion;

  private InterviewSpinnerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner interviewSpinner,
      @NonNull AppCompatTextView interviewSpinnerQuestion) {
    this.rootView = rootView;
    this.interviewSpinner = interviewSpinner;
    this.interviewSpinnerQuestion = interviewSpinnerQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewSpinnerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewSpinnerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout parameters from it, even though
    // attachment happens separately. That attachment goes through addView, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.interview_spinner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewSpinnerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    missingId: {
      // The spinner is looked up before the question text, so it is the one named when both are
      // absent.
      id = R.id.interview_spinner;
      AppCompatSpinner interviewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (interviewSpinner == null) {
        break missingId;
      }

      id = R.id.interview_spinner_question;
      AppCompatTextView interviewSpinnerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (interviewSpinnerQuestion == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast to succeed.
      return new InterviewSpinnerFragmentBinding((ConstraintLayout) rootView, interviewSpinner,
          interviewSpinnerQuestion);
    }
    // getResourceName expands the failing numeric ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
