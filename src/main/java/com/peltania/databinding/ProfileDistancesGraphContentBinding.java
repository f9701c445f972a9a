/*
 * Binds the profile_distances_graph_content layout: a LinearLayoutCompat root with a RadioGroup,
 * four radio buttons (all, match, running, training) and a separate LinearLayoutCompat container.
 * Both inflate overloads end in bind. bind looks up the six children in field order and throws a
 * NullPointerException naming the first one missing. The radio buttons and the group are exposed
 * separately, so callers can read the group or individual buttons without further lookups.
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

public final class ProfileDistancesGraphContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatRadioButton distanceAll;

  @NonNull
  public final AppCompatRadioButton distanceMatch;

  @NonNull
  public final AppCompatRadioButton distanceRunning;

  @NonNull
  public final AppCompatRadioButton distanceTraining;

  /**
   * A distinct LinearLayoutCompat below the root, not the one returned by getRoot even though both
   * share the type.
   */
  @NonNull
  public final LinearLayoutCompat profileDistanceContainer;

  @NonNull
  public final RadioGroup profileDistanceRadioGroup;

  private ProfileDistancesGraphContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatRadioButton distanceAll, @NonNull AppCompatRadioButton distanceMatch,
      @NonNull AppCompatRadioButton distanceRunning, @NonNull AppCompatRadioButton distanceTraining,
      @NonNull LinearLayoutCompat profileDistanceContainer,
      @NonNull RadioGroup profileDistanceRadioGroup) {
    this.rootView = rootView;
    this.distanceAll = distanceAll;
    this.distanceMatch = distanceMatch;
    this.distanceRunning = distanceRunning;
    this.distanceTraining = distanceTraining;
    this.profileDistanceContainer = profileDistanceContainer;
    this.profileDistanceRadioGroup = profileDistanceRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDistancesGraphContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDistancesGraphContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_distances_graph_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDistancesGraphContentBinding bind(@NonNull View rootView) {
    // Each child, including the radio buttons, is searched from rootView rather than from the
    // radio group, so this code does not depend on where in the tree they sit.
    int id;
    missingId: {
      id = R.id.distance_all;
      AppCompatRadioButton distanceAll = ViewBindings.findChildViewById(rootView, id);
      if (distanceAll == null) {
        break missingId;
      }

      id = R.id.distance_match;
      AppCompatRadioButton distanceMatch = ViewBindings.findChildViewById(rootView, id);
      if (distanceMatch == null) {
        break missingId;
      }

      id = R.id.distance_running;
      AppCompatRadioButton distanceRunning = ViewBindings.findChildViewById(rootView, id);
      if (distanceRunning == null) {
        break missingId;
      }

      id = R.id.distance_training;
      AppCompatRadioButton distanceTraining = ViewBindings.findChildViewById(rootView, id);
      if (distanceTraining == null) {
        break missingId;
      }

      id = R.id.profile_distance_container;
      LinearLayoutCompat profileDistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileDistanceContainer == null) {
        break missingId;
      }

      id = R.id.profile_distance_radio_group;
      RadioGroup profileDistanceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileDistanceRadioGroup == null) {
        break missingId;
      }

      // Only reached once all six lookups succeed; a root of another type makes the cast throw
      // ClassCastException.
      return new ProfileDistancesGraphContentBinding((LinearLayoutCompat) rootView, distanceAll,
          distanceMatch, distanceRunning, distanceTraining, profileDistanceContainer,
          profileDistanceRadioGroup);
    }
    // The throw reports only the first missing id; any later children were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
