/*
 * Binds profile_stats_fragment: a LinearLayoutCompat root holding a FrameLayout container, a
 * RadioGroup and three MaterialRadioButtons. The inflate overloads create the tree from the layout
 * resource and delegate to bind. bind looks up the five children in a fixed order and stops at the
 * first miss. A binding is only constructed once every lookup has succeeded, so its fields are
 * never null.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileStatsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final RadioGroup profileStatsGroup;

  @NonNull
  public final MaterialRadioButton profileStatsObjectives;

  @NonNull
  public final MaterialRadioButton profileStatsProgressions;

  @NonNull
  public final MaterialRadioButton profileStatsRecords;

  private ProfileStatsFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout itemContainer, @NonNull RadioGroup profileStatsGroup,
      @NonNull MaterialRadioButton profileStatsObjectives,
      @NonNull MaterialRadioButton profileStatsProgressions,
      @NonNull MaterialRadioButton profileStatsRecords) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.profileStatsGroup = profileStatsGroup;
    this.profileStatsObjectives = profileStatsObjectives;
    this.profileStatsProgressions = profileStatsProgressions;
    this.profileStatsRecords = profileStatsRecords;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileStatsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileStatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as this layout's
    // root, which bind needs to cast; attachment happens separately below.
    View root = inflater.inflate(R.layout.profile_stats_fragment, parent, false);
    // With attachToParent true the parent must be non-null; the no-parent overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileStatsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Control leaves this block either by returning a full binding or by a break, so the code
    // after the block runs only when some lookup found nothing.
    missingId: {
      id = R.id.item_container;
      FrameLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // Overwriting id before each lookup makes the exception name the failing view. If
      // profile_stats_group is missing, id holds R.id.profile_stats_group, not
      // R.id.item_container, when the break happens.
      id = R.id.profile_stats_group;
      RadioGroup profileStatsGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileStatsGroup == null) {
        break missingId;
      }

      id = R.id.profile_stats_objectives;
      MaterialRadioButton profileStatsObjectives = ViewBindings.findChildViewById(rootView, id);
      if (profileStatsObjectives == null) {
        break missingId;
      }

      id = R.id.profile_stats_progressions;
      MaterialRadioButton profileStatsProgressions = ViewBindings.findChildViewById(rootView, id);
      if (profileStatsProgressions == null) {
        break missingId;
      }

      id = R.id.profile_stats_records;
      MaterialRadioButton profileStatsRecords = ViewBindings.findChildViewById(rootView, id);
      if (profileStatsRecords == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is given a view whose type is not
      // LinearLayoutCompat.
      return new ProfileStatsFragmentBinding((LinearLayoutCompat) rootView, itemContainer,
          profileStatsGroup, profileStatsObjectives, profileStatsProgressions, profileStatsRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
