/*
 * Wraps the interview_multichoice_item layout, whose root is itself a Chip, so the binding needs
 * no child lookups. bind casts the given view to Chip and stores that same object in both the
 * private root field and the public interviewMultichoiceItem field. getRoot() and that field
 * therefore return one and the same view.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltania.R;
import com.google.android.material.chip.Chip;

public final class InterviewMultichoiceItemBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip interviewMultichoiceItem;

  private InterviewMultichoiceItemBinding(@NonNull Chip rootView,
      @NonNull Chip interviewMultichoiceItem) {
    this.rootView = rootView;
    this.interviewMultichoiceItem = interviewMultichoiceItem;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewMultichoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewMultichoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interview_multichoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewMultichoiceItemBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods, this one rejects a null view up front with a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a Chip throws ClassCastException here.
    Chip interviewMultichoiceItem = (Chip) rootView;

    return new InterviewMultichoiceItemBinding((Chip) rootView, interviewMultichoiceItem);
  }
}
