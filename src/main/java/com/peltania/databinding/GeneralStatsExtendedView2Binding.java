/*
 * Binds the general_stats_extended_view_2 layout: a LinearLayoutCompat root holding an image and
 * two MaterialTextViews, a label and a value. inflate builds the tree from the layout resource and
 * passes it to bind. bind finds item_image, item_label and item_value in that order and builds the
 * binding only once all three exist. The first one missing is named in a NullPointerException.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.textview.MaterialTextView;

public final class GeneralStatsExtendedView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final MaterialTextView itemLabel;

  @NonNull
  public final MaterialTextView itemValue;

  private GeneralStatsExtendedView2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemImage, @NonNull MaterialTextView itemLabel,
      @NonNull MaterialTextView itemValue) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemLabel = itemLabel;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralStatsExtendedView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralStatsExtendedView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root. The parent, when given,
    // only supplies layout params, and addView below attaches the root if asked, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.general_stats_extended_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralStatsExtendedView2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The label and value are separate lookups of the same MaterialTextView type, so only their
      // ids keep them apart; swapping the ids would swap the fields without any error.
      id = R.id.item_label;
      MaterialTextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.item_value;
      MaterialTextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a LinearLayoutCompat gives a
      // ClassCastException here rather than a missing-id message.
      return new GeneralStatsExtendedView2Binding((LinearLayoutCompat) rootView, itemImage,
          itemLabel, itemValue);
    }
    // For example, with item_image present and item_label missing, id holds item_label's id when
    // the block is left, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
