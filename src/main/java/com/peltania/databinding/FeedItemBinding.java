/*
 * Inflates or wraps the feed_item layout, a LinearLayoutCompat root, and exposes fifteen child
 * views as final typed fields. These are nine MaterialTextView, two ShapeableImageView, a
 * GridLayout, a ScaleRatingBar, a nested LinearLayoutCompat and an AppCompatImageView. inflate
 * hands the new tree to bind, which resolves ids in alphabetical field order and throws a
 * NullPointerException naming the first one that is absent. The constructor is private and only
 * bind calls it, so every field of a returned binding is a non-null view found under the same
 * root.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.willy.ratingbar.ScaleRatingBar;

public final class FeedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView itemCity;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout. The layout must use this same
   * class at item_container_strengths, or the cast at the lookup fails.
   */
  @NonNull
  public final GridLayout itemContainerStrengths;

  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final ShapeableImageView itemLike;

  @NonNull
  public final MaterialTextView itemLikeCount;

  @NonNull
  public final MaterialTextView itemName;

  @NonNull
  public final ScaleRatingBar itemRating;

  @NonNull
  public final MaterialTextView itemRatingScore;

  @NonNull
  public final MaterialTextView itemStat1;

  @NonNull
  public final MaterialTextView itemStat2;

  @NonNull
  public final MaterialTextView itemStat3;

  @NonNull
  public final MaterialTextView itemTime;

  @NonNull
  public final MaterialTextView itemTitle;

  /**
   * Same class as the root, but it is found by id among the root's children, so it is a nested
   * container and never rootView itself.
   */
  @NonNull
  public final LinearLayoutCompat itemUserInfo;

  @NonNull
  public final AppCompatImageView premiumIcon;

  /**
   * Nine parameters share MaterialTextView and two share ShapeableImageView, so the argument order
   * in bind must match this list exactly. A swap compiles and binds text to the wrong slot.
   */
  private FeedItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView itemCity, @NonNull GridLayout itemContainerStrengths,
      @NonNull ShapeableImageView itemImage, @NonNull ShapeableImageView itemLike,
      @NonNull MaterialTextView itemLikeCount, @NonNull MaterialTextView itemName,
      @NonNull ScaleRatingBar itemRating, @NonNull MaterialTextView itemRatingScore,
      @NonNull MaterialTextView itemStat1, @NonNull MaterialTextView itemStat2,
      @NonNull MaterialTextView itemStat3, @NonNull MaterialTextView itemTime,
      @NonNull MaterialTextView itemTitle, @NonNull LinearLayoutCompat itemUserInfo,
      @NonNull AppCompatImageView premiumIcon) {
    this.rootView = rootView;
    this.itemCity = itemCity;
    this.itemContainerStrengths = itemContainerStrengths;
    this.itemImage = itemImage;
    this.itemLike = itemLike;
    this.itemLikeCount = itemLikeCount;
    this.itemName = itemName;
    this.itemRating = itemRating;
    this.itemRatingScore = itemRatingScore;
    this.itemStat1 = itemStat1;
    this.itemStat2 = itemStat2;
    this.itemStat3 = itemStat3;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.itemUserInfo = itemUserInfo;
    this.premiumIcon = premiumIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a previously inflated feed_item view. Each call repeats all fifteen lookups and
   * builds a new binding object.
   */
  @NonNull
  public static FeedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_city;
      MaterialTextView itemCity = ViewBindings.findChildViewById(rootView, id);
      if (itemCity == null) {
        break missingId;
      }

      id = R.id.item_container_strengths;
      GridLayout itemContainerStrengths = ViewBindings.findChildViewById(rootView, id);
      if (itemContainerStrengths == null) {
        break missingId;
      }

      id = R.id.item_image;
      ShapeableImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_like;
      ShapeableImageView itemLike = ViewBindings.findChildViewById(rootView, id);
      if (itemLike == null) {
        break missingId;
      }

      id = R.id.item_like_count;
      MaterialTextView itemLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (itemLikeCount == null) {
        break missingId;
      }

      id = R.id.item_name;
      MaterialTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_rating;
      ScaleRatingBar itemRating = ViewBindings.findChildViewById(rootView, id);
      if (itemRating == null) {
        break missingId;
      }

      id = R.id.item_rating_score;
      MaterialTextView itemRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (itemRatingScore == null) {
        break missingId;
      }

      // The three stat ids differ only in their suffix and are resolved in 1, 2, 3 order. A layout
      // missing both item_stat_2 and item_stat_3 reports item_stat_2.
      id = R.id.item_stat_1;
      MaterialTextView itemStat1 = ViewBindings.findChildViewById(rootView, id);
      if (itemStat1 == null) {
        break missingId;
      }

      id = R.id.item_stat_2;
      MaterialTextView itemStat2 = ViewBindings.findChildViewById(rootView, id);
      if (itemStat2 == null) {
        break missingId;
      }

      id = R.id.item_stat_3;
      MaterialTextView itemStat3 = ViewBindings.findChildViewById(rootView, id);
      if (itemStat3 == null) {
        break missingId;
      }

      id = R.id.item_time;
      MaterialTextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      MaterialTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_user_info;
      LinearLayoutCompat itemUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemUserInfo == null) {
        break missingId;
      }

      // premium_icon is the last lookup. When several views are missing, it is reported only if
      // every item_ id was found.
      id = R.id.premium_icon;
      AppCompatImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      // The root is cast only after all fifteen children are found. A root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new FeedItemBinding((LinearLayoutCompat) rootView, itemCity, itemContainerStrengths,
          itemImage, itemLike, itemLikeCount, itemName, itemRating, itemRatingScore, itemStat1,
          itemStat2, itemStat3, itemTime, itemTitle, itemUserInfo, premiumIcon);
    }
    // The resource name includes the package and the type. For example, the message reads
    // com.peltania:id/item_rating when the first six views resolve and item_rating does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
