/*
 * Binds the general_stats_extended_view layout to its LinearLayoutCompat root and a single
 * required image child. inflate creates the tree from the layout resource and passes it to bind,
 * which needs item_image to be present under the root. A missing image ends in a
 * NullPointerException naming item_image, and a root of another type ends in a ClassCastException.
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

public final class GeneralStatsExtendedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  private GeneralStatsExtendedViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralStatsExtendedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralStatsExtendedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.general_stats_extended_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralStatsExtendedViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With only one lookup in the block, the error thrown below can name only item_image.
      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The root is cast only after the image is found, so a missing image is reported before a
      // wrong root type.
      return new GeneralStatsExtendedViewBinding((LinearLayoutCompat) rootView, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
