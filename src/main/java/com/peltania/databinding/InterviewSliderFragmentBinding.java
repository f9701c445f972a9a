/*
 * Binds the interview_slider_fragment layout to typed fields: a question text view, a Material
 * Slider and two text views named for the slider's max and min. inflate creates the tree, and bind
 * finds the four children by ID. bind returns a binding only when every child exists and otherwise
 * throws, naming the first one missing.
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
import com.google.android.material.slider.Slider;

public final class InterviewSliderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView interviewGaugeQuestion;

  @NonNull
  public final Slider interviewSlider;

  /**
   * Max and min are separate text views; nothing in this class links their text to the slider's
   * range.
   */
  @NonNull
  public final AppCompatTextView interviewSliderMax;

  @NonNull
  public final AppCompatTextView interviewSliderMin;

  private InterviewSliderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView interviewGaugeQuestion, @NonNull Slider interviewSlider,
      @NonNull AppCompatTextView interviewSliderMax,
      @NonNull AppCompatTextView interviewSliderMin) {
    this.rootView = rootView;
    this.interviewGaugeQuestion = interviewGaugeQuestion;
    this.interviewSlider = interviewSlider;
    this.interviewSliderMax = interviewSliderMax;
    this.interviewSliderMin = interviewSliderMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewSliderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewSliderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.interview_slider_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewSliderFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.interview_gauge_question;
      AppCompatTextView interviewGaugeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (interviewGaugeQuestion == null) {
        break missingId;
      }

      // The order of these checks decides which ID is reported. If the slider and both labels are
      // absent, id is R.id.interview_slider when the break runs.
      id = R.id.interview_slider;
      Slider interviewSlider = ViewBindings.findChildViewById(rootView, id);
      if (interviewSlider == null) {
        break missingId;
      }

      id = R.id.interview_slider_max;
      AppCompatTextView interviewSliderMax = ViewBindings.findChildViewById(rootView, id);
      if (interviewSliderMax == null) {
        break missingId;
      }

      id = R.id.interview_slider_min;
      AppCompatTextView interviewSliderMin = ViewBindings.findChildViewById(rootView, id);
      if (interviewSliderMin == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type fails the cast.
      return new InterviewSliderFragmentBinding((ConstraintLayout) rootView,
          interviewGaugeQuestion, interviewSlider, interviewSliderMax, interviewSliderMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
