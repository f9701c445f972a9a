/*
 * Wraps the anim_championship_item layout, whose root is a LinearLayoutCompat that is also exposed
 * as the itemParent field. The inflate methods create the tree and hand its root to bind. bind
 * takes the root as itemParent without any ID lookup, then finds four more views by ID in order:
 * item_parent_info, item_plus_points, item_points and item_progress. It looks up item_spec last.
 * It returns an instance only if all of these views exist, and otherwise throws, naming the first
 * one that is missing.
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

public final class AnimChampionshipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This field refers to the same object that getRoot returns, so a change made through either
   * reference affects one view.
   */
  @NonNull
  public final LinearLayoutCompat itemParent;

  @NonNull
  public final LinearLayoutCompat itemParentInfo;

  @NonNull
  public final AppCompatTextView itemPlusPoints;

  @NonNull
  public final AppCompatTextView itemPoints;

  @NonNull
  public final LinearLayoutCompat itemProgress;

  @NonNull
  public final AppCompatTextView itemSpec;

  private AnimChampionshipItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemParent, @NonNull LinearLayoutCompat itemParentInfo,
      @NonNull AppCompatTextView itemPlusPoints, @NonNull AppCompatTextView itemPoints,
      @NonNull LinearLayoutCompat itemProgress, @NonNull AppCompatTextView itemSpec) {
    this.rootView = rootView;
    this.itemParent = itemParent;
    this.itemParentInfo = itemParentInfo;
    this.itemPlusPoints = itemPlusPoints;
    this.itemPoints = itemPoints;
    this.itemProgress = itemProgress;
    this.itemSpec = itemSpec;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimChampionshipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimChampionshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is done by hand after inflation, so the inflater never attaches the root
    // itself.
    View root = inflater.inflate(R.layout.anim_championship_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimChampionshipItemBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a LinearLayoutCompat throws
    // ClassCastException before any missing view is reported.
    missingId: {
      // The root view itself is the item parent.
      LinearLayoutCompat itemParent = (LinearLayoutCompat) rootView;

      // item_parent_info is the first lookup that can fail, because itemParent comes from the root
      // and needs no ID. An absent item_parent_info is therefore the earliest view a failure can
      // name.
      id = R.id.item_parent_info;
      LinearLayoutCompat itemParentInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemParentInfo == null) {
        break missingId;
      }

      id = R.id.item_plus_points;
      AppCompatTextView itemPlusPoints = ViewBindings.findChildViewById(rootView, id);
      if (itemPlusPoints == null) {
        break missingId;
      }

      id = R.id.item_points;
      AppCompatTextView itemPoints = ViewBindings.findChildViewById(rootView, id);
      if (itemPoints == null) {
        break missingId;
      }

      id = R.id.item_progress;
      LinearLayoutCompat itemProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemProgress == null) {
        break missingId;
      }

      id = R.id.item_spec;
      AppCompatTextView itemSpec = ViewBindings.findChildViewById(rootView, id);
      if (itemSpec == null) {
        break missingId;
      }

      // rootView is cast again and passed next to itemParent, so the rootView and itemParent
      // fields end up holding the same instance.
      return new AnimChampionshipItemBinding((LinearLayoutCompat) rootView, itemParent, itemParentInfo,
          itemPlusPoints, itemPoints, itemProgress, itemSpec);
    }
    // Only the four IDs before item_spec, or item_spec itself, can reach this point, because
    // itemParent is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
