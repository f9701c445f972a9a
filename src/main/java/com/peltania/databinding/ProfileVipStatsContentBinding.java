/*
 * Binds profile_vip_stats_content: a LinearLayoutCompat root with one image view and nine text
 * views. inflate builds the tree from the layout resource and hands its root to bind, which checks
 * the ten children one by one in a fixed order. Any absent child ends the search at once with a
 * NullPointerException naming that child. Otherwise a binding holding all ten views and the root
 * is returned. The binding keeps no other state, so the same view tree can be bound again by
 * calling bind on its root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileVipStatsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemAge;

  @NonNull
  public final AppCompatTextView itemCategory;

  @NonNull
  public final AppCompatTextView itemClub;

  @NonNull
  public final AppCompatTextView itemFoot;

  @NonNull
  public final AppCompatTextView itemHeight;

  // The only image among the children; every other field here is a text view.
  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatTextView itemPosition;

  @NonNull
  public final AppCompatTextView itemStrength;

  @NonNull
  public final AppCompatTextView itemValue;

  @NonNull
  public final AppCompatTextView itemWeight;

  private ProfileVipStatsContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemAge, @NonNull AppCompatTextView itemCategory,
      @NonNull AppCompatTextView itemClub, @NonNull AppCompatTextView itemFoot,
      @NonNull AppCompatTextView itemHeight, @NonNull AppCompatImageView itemImage,
      @NonNull AppCompatTextView itemPosition, @NonNull AppCompatTextView itemStrength,
      @NonNull AppCompatTextView itemValue, @NonNull AppCompatTextView itemWeight) {
    this.rootView = rootView;
    this.itemAge = itemAge;
    this.itemCategory = itemCategory;
    this.itemClub = itemClub;
    this.itemFoot = itemFoot;
    this.itemHeight = itemHeight;
    this.itemImage = itemImage;
    this.itemPosition = itemPosition;
    this.itemStrength = itemStrength;
    this.itemValue = itemValue;
    this.itemWeight = itemWeight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileVipStatsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileVipStatsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflater returns it rather than the parent; layout
    // params still come from the parent when one is given.
    View root = inflater.inflate(R.layout.profile_vip_stats_content, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileVipStatsContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The success path returns from inside this labelled block, so falling out of it always means
    // a lookup returned null.
    missingId: {
      id = R.id.item_age;
      AppCompatTextView itemAge = ViewBindings.findChildViewById(rootView, id);
      if (itemAge == null) {
        break missingId;
      }

      id = R.id.item_category;
      AppCompatTextView itemCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemCategory == null) {
        break missingId;
      }

      id = R.id.item_club;
      AppCompatTextView itemClub = ViewBindings.findChildViewById(rootView, id);
      if (itemClub == null) {
        break missingId;
      }

      id = R.id.item_foot;
      AppCompatTextView itemFoot = ViewBindings.findChildViewById(rootView, id);
      if (itemFoot == null) {
        break missingId;
      }

      id = R.id.item_height;
      AppCompatTextView itemHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemHeight == null) {
        break missingId;
      }

      // With ten sequential checks, only the first missing view is reported. If item_image and
      // item_weight were both absent, the break here leaves id at R.id.item_image and item_weight
      // is never searched.
      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_position;
      AppCompatTextView itemPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemPosition == null) {
        break missingId;
      }

      id = R.id.item_strength;
      AppCompatTextView itemStrength = ViewBindings.findChildViewById(rootView, id);
      if (itemStrength == null) {
        break missingId;
      }

      id = R.id.item_value;
      AppCompatTextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      id = R.id.item_weight;
      AppCompatTextView itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a LinearLayoutCompat still
      // has its children searched before ClassCastException is thrown.
      return new ProfileVipStatsContentBinding((LinearLayoutCompat) rootView, itemAge, itemCategory,
          itemClub, itemFoot, itemHeight, itemImage, itemPosition, itemStrength, itemValue,
          itemWeight);
    }
    // Shares its name with the label, which Java allows because labels and local variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
