/*
 * Holds typed references to the four views of the interview_integer_fragment layout: two radio
 * buttons, a text input field and a text view. The inflate overloads build the tree and hand it to
 * bind. bind looks up each view by ID in a fixed order and either returns a complete binding or
 * throws, naming the first absent view, so no binding is ever built with a missing field.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.textfield.TextInputEditText;

public final class InterviewIntegerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton interviewIntegerDecrement;

  @NonNull
  public final AppCompatRadioButton interviewIntegerIncrement;

  @NonNull
  public final TextInputEditText interviewIntegerValue;

  @NonNull
  public final AppCompatTextView interviewRadiogroupQuestion;

  private InterviewIntegerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton interviewIntegerDecrement,
      @NonNull AppCompatRadioButton interviewIntegerIncrement,
      @NonNull TextInputEditText interviewIntegerValue,
      @NonNull AppCompatTextView interviewRadiogroupQuestion) {
    this.rootView = rootView;
    this.interviewIntegerDecrement = interviewIntegerDecrement;
    this.interviewIntegerIncrement = interviewIntegerIncrement;
    this.interviewIntegerValue = interviewIntegerValue;
    this.interviewRadiogroupQuestion = interviewRadiogroupQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewIntegerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewIntegerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false still lets the inflater build layout
    // parameters for the root from parent. Attachment, if requested, is done by the addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.interview_integer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewIntegerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    missingId: {
      // Lookups run in declaration order. If both interview_integer_decrement and
      // interview_integer_value are absent, id still holds the decrement ID when the break
      // happens, and only that one is reported.
      id = R.id.interview_integer_decrement;
      AppCompatRadioButton interviewIntegerDecrement = ViewBindings.findChildViewById(rootView, id);
      if (interviewIntegerDecrement == null) {
        break missingId;
      }

      id = R.id.interview_integer_increment;
      AppCompatRadioButton interviewIntegerIncrement = ViewBindings.findChildViewById(rootView, id);
      if (interviewIntegerIncrement == null) {
        break missingId;
      }

      id = R.id.interview_integer_value;
      TextInputEditText interviewIntegerValue = ViewBindings.findChildViewById(rootView, id);
      if (interviewIntegerValue == null) {
        break missingId;
      }

      id = R.id.interview_radiogroup_question;
      AppCompatTextView interviewRadiogroupQuestion = ViewBindings.findChildViewById(rootView, id);
      if (interviewRadiogroupQuestion == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a ConstraintLayout; another root type
      // throws ClassCastException.
      return new InterviewIntegerFragmentBinding((ConstraintLayout) rootView,
          interviewIntegerDecrement, interviewIntegerIncrement, interviewIntegerValue,
          interviewRadiogroupQuestion);
    }
    // id holds the ID whose lookup failed, and getResourceName expands it to its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
