/*
 * Binds the interview_text_fragment layout to typed fields for a Material TextInputLayout, a
 * TextInputEditText and a question text view. Inflation passes the new tree to bind, which looks
 * up each child by ID in field order and builds the binding only when all three are present. The
 * first absent child ends the search and is reported by name in a NullPointerException.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InterviewTextFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText interviewInput;

  @NonNull
  public final AppCompatTextView interviewInputQuestion;

  private InterviewTextFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText interviewInput,
      @NonNull AppCompatTextView interviewInputQuestion) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.interviewInput = interviewInput;
    this.interviewInputQuestion = interviewInputQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewTextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind then casts.
    // Attachment to parent, when asked for, follows through addView and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.interview_text_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewTextFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    missingId: {
      // input_layout is checked first, then interview_input. If only interview_input is missing,
      // the break leaves id as R.id.interview_input and that ID is reported.
      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.interview_input;
      TextInputEditText interviewInput = ViewBindings.findChildViewById(rootView, id);
      if (interviewInput == null) {
        break missingId;
      }

      id = R.id.interview_input_question;
      AppCompatTextView interviewInputQuestion = ViewBindings.findChildViewById(rootView, id);
      if (interviewInputQuestion == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root element is a ConstraintLayout.
      return new InterviewTextFragmentBinding((ConstraintLayout) rootView, inputLayout,
          interviewInput, interviewInputQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
