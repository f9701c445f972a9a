/*
 * Binds the profile_cumulative_content layout, a LinearLayoutCompat holding six cumulative
 * statistic blocks and three text views for match, running and training. Four blocks are wrapped
 * as GeneralStatsExtendedView1Binding and two, assists and goals, as
 * GeneralStatsExtendedViewPremiumBinding. Each is created by passing the found container to that
 * type's bind. bind checks all nine ids in declaration order and aborts on the first miss; inflate
 * just builds the tree and calls bind.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class ProfileCumulativeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Assists and goals use the premium block type while balls, distance, passes and shoots use the
   * plain one. Code filling these fields must use the matching binding's members.
   */
  @NonNull
  public final GeneralStatsExtendedViewPremiumBinding cumulativeAssists;

  @NonNull
  public final GeneralStatsExtendedView1Binding cumulativeBalls;

  @NonNull
  public final GeneralStatsExtendedView1Binding cumulativeDistance;

  @NonNull
  public final GeneralStatsExtendedViewPremiumBinding cumulativeGoals;

  @NonNull
  public final GeneralStatsExtendedView1Binding cumulativePasses;

  @NonNull
  public final GeneralStatsExtendedView1Binding cumulativeShoots;

  @NonNull
  public final AppCompatTextView statsMatch;

  @NonNull
  public final AppCompatTextView statsRunning;

  @NonNull
  public final AppCompatTextView statsTraining;

  private ProfileCumulativeContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GeneralStatsExtendedViewPremiumBinding cumulativeAssists,
      @NonNull GeneralStatsExtendedView1Binding cumulativeBalls,
      @NonNull GeneralStatsExtendedView1Binding cumulativeDistance,
      @NonNull GeneralStatsExtendedViewPremiumBinding cumulativeGoals,
      @NonNull GeneralStatsExtendedView1Binding cumulativePasses,
      @NonNull GeneralStatsExtendedView1Binding cumulativeShoots,
      @NonNull AppCompatTextView statsMatch, @NonNull AppCompatTextView statsRunning,
      @NonNull AppCompatTextView statsTraining) {
    this.rootView = rootView;
    this.cumulativeAssists = cumulativeAssists;
    this.cumulativeBalls = cumulativeBalls;
    this.cumulativeDistance = cumulativeDistance;
    this.cumulativeGoals = cumulativeGoals;
    this.cumulativePasses = cumulativePasses;
    this.cumulativeShoots = cumulativeShoots;
    this.statsMatch = statsMatch;
    this.statsRunning = statsRunning;
    this.statsTraining = statsTraining;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCumulativeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCumulativeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attachment is decided
    // separately below.
    View root = inflater.inflate(R.layout.profile_cumulative_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCumulativeContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure branch can report it. It is definitely assigned
    // on every path that reaches the throw.
    int id;
    missingId: {
      id = R.id.cumulative_assists;
      // Found as a plain View and then wrapped; the nested bind receives the included block's
      // root, not this layout's root.
      View cumulativeAssists = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeAssists == null) {
        break missingId;
      }
      GeneralStatsExtendedViewPremiumBinding binding_cumulativeAssists = GeneralStatsExtendedViewPremiumBinding.bind(cumulativeAssists);

      id = R.id.cumulative_balls;
      View cumulativeBalls = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeBalls == null) {
        break missingId;
      }
      GeneralStatsExtendedView1Binding binding_cumulativeBalls = GeneralStatsExtendedView1Binding.bind(cumulativeBalls);

      id = R.id.cumulative_distance;
      View cumulativeDistance = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeDistance == null) {
        break missingId;
      }
      GeneralStatsExtendedView1Binding binding_cumulativeDistance = GeneralStatsExtendedView1Binding.bind(cumulativeDistance);

      id = R.id.cumulative_goals;
      View cumulativeGoals = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeGoals == null) {
        break missingId;
      }
      GeneralStatsExtendedViewPremiumBinding binding_cumulativeGoals = GeneralStatsExtendedViewPremiumBinding.bind(cumulativeGoals);

      id = R.id.cumulative_passes;
      View cumulativePasses = ViewBindings.findChildViewById(rootView, id);
      if (cumulativePasses == null) {
        break missingId;
      }
      GeneralStatsExtendedView1Binding binding_cumulativePasses = GeneralStatsExtendedView1Binding.bind(cumulativePasses);

      id = R.id.cumulative_shoots;
      View cumulativeShoots = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeShoots == null) {
        break missingId;
      }
      GeneralStatsExtendedView1Binding binding_cumulativeShoots = GeneralStatsExtendedView1Binding.bind(cumulativeShoots);

      // The three text views come after all six nested blocks, so a missing stats_match is only
      // reported once every block lookup has passed.
      id = R.id.stats_match;
      AppCompatTextView statsMatch = ViewBindings.findChildViewById(rootView, id);
      if (statsMatch == null) {
        break missingId;
      }

      id = R.id.stats_running;
      AppCompatTextView statsRunning = ViewBindings.findChildViewById(rootView, id);
      if (statsRunning == null) {
        break missingId;
      }

      id = R.id.stats_training;
      AppCompatTextView statsTraining = ViewBindings.findChildViewById(rootView, id);
      if (statsTraining == null) {
        break missingId;
      }

      // Argument order must match the constructor, which lists parameters in the same alphabetical
      // order as the fields. That puts the two premium blocks first and fourth, between plain
      // blocks.
      return new ProfileCumulativeContentBinding((LinearLayoutCompat) rootView,
          binding_cumulativeAssists, binding_cumulativeBalls, binding_cumulativeDistance,
          binding_cumulativeGoals, binding_cumulativePasses, binding_cumulativeShoots, statsMatch,
          statsRunning, statsTraining);
    }
    // Only reached after a break. The message then carries the full resource name, for example one
    // ending in id/cumulative_goals when that block was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
