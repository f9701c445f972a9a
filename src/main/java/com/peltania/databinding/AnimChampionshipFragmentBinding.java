/*
 * Wraps the anim_championship_fragment layout, whose root is a LinearLayoutCompat. Under that root
 * are a LinearLayoutCompat with ID container and four AppCompatTextViews: item_division,
 * item_division_boost, item_session_points and item_week_points. The inflate methods create the
 * tree and pass it to bind. bind resolves the five children in a fixed order. It returns an
 * instance holding them and the root, or throws for the first child it cannot find.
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

public final class AnimChampionshipFragmentBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot. The public container field is a
   * separate descendant found by ID, not this root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView itemDivision;

  @NonNull
  public final AppCompatTextView itemDivisionBoost;

  @NonNull
  public final AppCompatTextView itemSessionPoints;

  @NonNull
  public final AppCompatTextView itemWeekPoints;

  private AnimChampionshipFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView itemDivision,
      @NonNull AppCompatTextView itemDivisionBoost,
      @NonNull AppCompatTextView itemSessionPoints, @NonNull AppCompatTextView itemWeekPoints) {
    this.rootView = rootView;
    this.container = container;
    this.itemDivision = itemDivision;
    this.itemDivisionBoost = itemDivisionBoost;
    this.itemSessionPoints = itemSessionPoints;
    this.itemWeekPoints = itemWeekPoints;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimChampionshipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimChampionshipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root has no parent, so it can later be added to any
    // container. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.anim_championship_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimChampionshipFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, so container
      // must lie below the root. If the root itself carried the container ID, it would not match.
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.item_division;
      AppCompatTextView itemDivision = ViewBindings.findChildViewById(rootView, id);
      if (itemDivision == null) {
        break missingId;
      }

      id = R.id.item_division_boost;
      AppCompatTextView itemDivisionBoost = ViewBindings.findChildViewById(rootView, id);
      if (itemDivisionBoost == null) {
        break missingId;
      }

      id = R.id.item_session_points;
      AppCompatTextView itemSessionPoints = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionPoints == null) {
        break missingId;
      }

      id = R.id.item_week_points;
      AppCompatTextView itemWeekPoints = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekPoints == null) {
        break missingId;
      }

      // The five lookups have all succeeded here. The cast still requires the layout's root to be
      // a LinearLayoutCompat, or bind throws ClassCastException.
      return new AnimChampionshipFragmentBinding((LinearLayoutCompat) rootView, container,
          itemDivision, itemDivisionBoost, itemSessionPoints, itemWeekPoints);
    }
    // id holds whichever of the five IDs failed last. For example, a layout lacking
    // item_week_points, after the other four were found, produces a message naming
    // item_week_points.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
