/*
 * Binds the interview_descriptive_fragment layout: a ConstraintLayout root with one required
 * AppCompatTextView for the question. inflate creates the tree from the layout resource and passes
 * it to bind. bind looks up interview_input_question and builds the binding only when it exists.
 * When the question view is absent, bind throws a NullPointerException naming that id.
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

public final class InterviewDescriptiveFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView interviewInputQuestion;

  private InterviewDescriptiveFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView interviewInputQuestion) {
    this.rootView = rootView;
    this.interviewInputQuestion = interviewInputQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewDescriptiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewDescriptiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. The parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.interview_descriptive_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewDescriptiveFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.interview_input_question;
      AppCompatTextView interviewInputQuestion = ViewBindings.findChildViewById(rootView, id);
      if (interviewInputQuestion == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException only when the question view was found.
      return new InterviewDescriptiveFragmentBinding((ConstraintLayout) rootView,
          interviewInputQuestion);
    }
    // Only one id is checked, so this message can name only interview_input_question, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
