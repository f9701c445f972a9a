/*
 * Binds the session_item_front card layout, gathering text views, image views, two
 * LinearLayoutCompat containers and three included stats views into one object. bind walks the IDs
 * in a fixed order. For each included view it finds the include's root and passes it to
 * GeneralStatsViewBinding.bind, storing that nested binding rather than the raw view. The first ID
 * not found ends the walk and is named in a NullPointerException, so the caller gets either a
 * fully populated binding or none.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class SessionItemFrontBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemBadges;

  /**
   * This is a nested binding for the include with ID item_balls; views inside that include are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final GeneralStatsViewBinding itemBalls;

  @NonNull
  public final AppCompatTextView itemDate;

  @NonNull
  public final AppCompatImageView itemDelete;

  @NonNull
  public final GeneralStatsViewBinding itemDistance;

  @NonNull
  public final AppCompatImageView itemMatchTypeIcon;

  @NonNull
  public final LinearLayoutCompat itemMatchTypeParent;

  @NonNull
  public final AppCompatTextView itemMatchTypeTxt;

  @NonNull
  public final LinearLayoutCompat itemParentReveled;

  @NonNull
  public final GeneralStatsViewBinding itemTime;

  private SessionItemFrontBinding(@NonNull CardView rootView, @NonNull AppCompatTextView itemBadges,
      @NonNull GeneralStatsViewBinding itemBalls, @NonNull AppCompatTextView itemDate,
      @NonNull AppCompatImageView itemDelete, @NonNull GeneralStatsViewBinding itemDistance,
      @NonNull AppCompatImageView itemMatchTypeIcon,
      @NonNull LinearLayoutCompat itemMatchTypeParent,
      @NonNull AppCompatTextView itemMatchTypeTxt,
      @NonNull LinearLayoutCompat itemParentReveled, @NonNull GeneralStatsViewBinding itemTime) {
    this.rootView = rootView;
    this.itemBadges = itemBadges;
    this.itemBalls = itemBalls;
    this.itemDate = itemDate;
    this.itemDelete = itemDelete;
    this.itemDistance = itemDistance;
    this.itemMatchTypeIcon = itemMatchTypeIcon;
    this.itemMatchTypeParent = itemMatchTypeParent;
    this.itemMatchTypeTxt = itemMatchTypeTxt;
    this.itemParentReveled = itemParentReveled;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionItemFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionItemFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the CardView root, which bind then searches;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.session_item_front, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionItemFrontBinding bind(@NonNull View rootView) {
    int id;
    // Only a null lookup jumps out of this block. An exception thrown inside a nested bind passes
    // straight out of this method instead of becoming the missing-ID message.
    missingId: {
      id = R.id.item_badges;
      AppCompatTextView itemBadges = ViewBindings.findChildViewById(rootView, id);
      if (itemBadges == null) {
        break missingId;
      }

      id = R.id.item_balls;
      // The include is fetched as a plain View because its type is whatever root the included
      // layout declares; GeneralStatsViewBinding.bind then resolves its contents.
      View itemBalls = ViewBindings.findChildViewById(rootView, id);
      if (itemBalls == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup and before the later IDs are checked, so a
      // failure inside the include surfaces before a missing item_date or later ID would.
      GeneralStatsViewBinding binditemBalls = GeneralStatsViewBinding.bind(itemBalls);

      id = R.id.item_date;
      AppCompatTextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_delete;
      AppCompatImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_distance;
      View itemDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemDistance == null) {
        break missingId;
      }
      // item_distance follows the same pattern as item_balls and gets its own
      // GeneralStatsViewBinding instance, separate from the other two.
      GeneralStatsViewBinding binditemDistance = GeneralStatsViewBinding.bind(itemDistance);

      id = R.id.item_match_type_icon;
      AppCompatImageView itemMatchTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchTypeIcon == null) {
        break missingId;
      }

      id = R.id.item_match_type_parent;
      LinearLayoutCompat itemMatchTypeParent = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchTypeParent == null) {
        break missingId;
      }

      id = R.id.item_match_type_txt;
      AppCompatTextView itemMatchTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchTypeTxt == null) {
        break missingId;
      }

      id = R.id.item_parent_reveled;
      LinearLayoutCompat itemParentReveled = ViewBindings.findChildViewById(rootView, id);
      if (itemParentReveled == null) {
        break missingId;
      }

      id = R.id.item_time;
      View itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }
      GeneralStatsViewBinding binditemTime = GeneralStatsViewBinding.bind(itemTime);

      // The three stats parameters receive the nested bindings, not the included views. Argument
      // order must follow the constructor, since both image views share a type, as do both
      // containers.
      return new SessionItemFrontBinding((CardView) rootView, itemBadges, binditemBalls, itemDate,
          itemDelete, binditemDistance, itemMatchTypeIcon, itemMatchTypeParent, itemMatchTypeTxt,
          itemParentReveled, binditemTime);
    }
    // For example, if item_date is missing, item_badges and item_balls (with its nested bind) have
    // already succeeded. id then holds item_date, and the message reads "Missing required view
    // with ID: com.peltania:id/item_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
