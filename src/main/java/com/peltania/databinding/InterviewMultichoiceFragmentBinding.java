/*
 * Binds the interview_multichoice_fragment layout, whose root is a LinearLayoutCompat, to typed
 * fields for its RecyclerView and its question text view. Inflation funnels into bind, which
 * resolves both children by ID and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class InterviewMultichoiceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView interviewMulitichoiceList;

  @NonNull
  public final AppCompatTextView interviewSpinnerQuestion;

  private InterviewMultichoiceFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView interviewMulitichoiceList,
      @NonNull AppCompatTextView interviewSpinnerQuestion) {
    this.rootView = rootView;
    this.interviewMulitichoiceList = interviewMulitichoiceList;
    this.interviewSpinnerQuestion = interviewSpinnerQuestion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewMultichoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewMultichoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and attaching is left to addView below. This
    // way inflate returns the inflated root rather than parent, which is the view bind needs.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.interview_multichoice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewMultichoiceFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    missingId: {
      // The list is checked before the question text, so when both are absent the message names
      // interview_mulitichoice_list.
      id = R.id.interview_mulitichoice_list;
      RecyclerView interviewMulitichoiceList = ViewBindings.findChildViewById(rootView, id);
      if (interviewMulitichoiceList == null) {
        break missingId;
      }

      id = R.id.interview_spinner_question;
      AppCompatTextView interviewSpinnerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (interviewSpinnerQuestion == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new InterviewMultichoiceFragmentBinding((LinearLayoutCompat) rootView,
          interviewMulitichoiceList, interviewSpinnerQuestion);
    }
    // The message carries the resource name of the ID that failed rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
