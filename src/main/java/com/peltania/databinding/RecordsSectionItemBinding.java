/*
 * Binds one records_section_item: a MaterialCardView root holding an image, three text views and a
 * second MaterialCardView. inflate builds the card and passes it to bind. bind resolves the five
 * children in a fixed order and throws on the first one missing, so the binding is only built when
 * all are found.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordsSectionItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final MaterialTextView itemNewDate;

  // A MaterialCardView like the root, but a distinct field looked up by item_read_indicator; the
  // root is reachable only through getRoot.
  @NonNull
  public final MaterialCardView itemReadIndicator;

  @NonNull
  public final MaterialTextView itemTxt;

  @NonNull
  public final MaterialTextView itemValue;

  private RecordsSectionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView itemImage, @NonNull MaterialTextView itemNewDate,
      @NonNull MaterialCardView itemReadIndicator, @NonNull MaterialTextView itemTxt,
      @NonNull MaterialTextView itemValue) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemNewDate = itemNewDate;
    this.itemReadIndicator = itemReadIndicator;
    this.itemTxt = itemTxt;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordsSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordsSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card rather than the parent; attaching follows below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.records_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordsSectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every lookup below sets id first, so on a break the exception names that view. For example,
    // with item_image and item_new_date present but item_read_indicator absent, the third check
    // breaks and the message names item_read_indicator.
    missingId: {
      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_new_date;
      MaterialTextView itemNewDate = ViewBindings.findChildViewById(rootView, id);
      if (itemNewDate == null) {
        break missingId;
      }

      id = R.id.item_read_indicator;
      MaterialCardView itemReadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemReadIndicator == null) {
        break missingId;
      }

      id = R.id.item_txt;
      MaterialTextView itemTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemTxt == null) {
        break missingId;
      }

      id = R.id.item_value;
      MaterialTextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as ClassCastException only after
      // all five children were found.
      return new RecordsSectionItemBinding((MaterialCardView) rootView, itemImage, itemNewDate,
          itemReadIndicator, itemTxt, itemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
