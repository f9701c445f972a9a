/*
 * Binds the general_stats_hexagon_view layout: a LinearLayoutCompat root with a label text, a
 * FrameLayout item_parent, a ShapeableImageView stroke view and a value text. inflate builds the
 * tree from the layout resource and passes it to bind. bind finds the four children in that order
 * and builds the binding only after all of them are found. The first missing id is reported in a
 * NullPointerException, so the lookup order decides which name appears when several are absent.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class GeneralStatsHexagonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemLabel;

  @NonNull
  public final FrameLayout itemParent;

  @NonNull
  public final ShapeableImageView itemStrokeView;

  @NonNull
  public final AppCompatTextView itemValue;

  private GeneralStatsHexagonViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemLabel, @NonNull FrameLayout itemParent,
      @NonNull ShapeableImageView itemStrokeView, @NonNull AppCompatTextView itemValue) {
    this.rootView = rootView;
    this.itemLabel = itemLabel;
    this.itemParent = itemParent;
    this.itemStrokeView = itemStrokeView;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralStatsHexagonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralStatsHexagonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; attaching, if asked,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.general_stats_hexagon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralStatsHexagonViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_label;
      AppCompatTextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.item_parent;
      FrameLayout itemParent = ViewBindings.findChildViewById(rootView, id);
      if (itemParent == null) {
        break missingId;
      }

      // item_stroke_view is searched from the root, not from itemParent, so bind works whatever
      // parent the stroke view has in the layout.
      id = R.id.item_stroke_view;
      ShapeableImageView itemStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (itemStrokeView == null) {
        break missingId;
      }

      id = R.id.item_value;
      AppCompatTextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayoutCompat fails with a
      // ClassCastException only when all four children exist.
      return new GeneralStatsHexagonViewBinding((LinearLayoutCompat) rootView, itemLabel,
          itemParent, itemStrokeView, itemValue);
    }
    // For example, with item_label found and both item_parent and item_value missing, the break
    // happens at item_parent, so its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
