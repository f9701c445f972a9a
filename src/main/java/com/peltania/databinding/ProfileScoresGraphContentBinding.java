/*
 * Binds R.layout.profile_scores_graph_content, a LinearLayoutCompat root holding a container, a
 * RadioGroup and two AppCompatRadioButtons, each found by id. The inflate overloads inflate the
 * tree and hand it to bind. bind looks up the four ids in a fixed order and builds the binding
 * only when all of them are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class ProfileScoresGraphContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A LinearLayoutCompat separate from the root: it is found by id under the root, not taken from
   * it by a cast.
   */
  @NonNull
  public final LinearLayoutCompat profileScoreContainer;

  @NonNull
  public final AppCompatRadioButton profileScoreInfo;

  /**
   * The group and its two buttons are held as separate references; nothing in this class ties them
   * together or reads which one is checked.
   */
  @NonNull
  public final RadioGroup profileScoreRadioGroup;

  @NonNull
  public final AppCompatRadioButton profileScoreValues;

  private ProfileScoresGraphContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat profileScoreContainer,
      @NonNull AppCompatRadioButton profileScoreInfo,
      @NonNull RadioGroup profileScoreRadioGroup,
      @NonNull AppCompatRadioButton profileScoreValues) {
    this.rootView = rootView;
    this.profileScoreContainer = profileScoreContainer;
    this.profileScoreInfo = profileScoreInfo;
    this.profileScoreRadioGroup = profileScoreRadioGroup;
    this.profileScoreValues = profileScoreValues;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileScoresGraphContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileScoresGraphContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_scores_graph_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScoresGraphContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is container, info, radio group, values, so when several of them are absent
    // the reported id is the one checked first.
    missingId: {
      id = R.id.profile_score_container;
      LinearLayoutCompat profileScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileScoreContainer == null) {
        break missingId;
      }

      id = R.id.profile_score_info;
      AppCompatRadioButton profileScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileScoreInfo == null) {
        break missingId;
      }

      id = R.id.profile_score_radio_group;
      RadioGroup profileScoreRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileScoreRadioGroup == null) {
        break missingId;
      }

      id = R.id.profile_score_values;
      AppCompatRadioButton profileScoreValues = ViewBindings.findChildViewById(rootView, id);
      if (profileScoreValues == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat throws ClassCastException when bind receives a view of
      // any other class, even if all four children were found.
      return new ProfileScoresGraphContentBinding((LinearLayoutCompat) rootView,
          profileScoreContainer, profileScoreInfo, profileScoreRadioGroup, profileScoreValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
