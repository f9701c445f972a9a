/*
 * Binds one profile_distance_item: a LinearLayoutCompat with a ProgressBar and two text values.
 * inflate creates the item, and bind resolves item_progress, item_value_1 and item_value_2 in that
 * order. A binding is returned only when all three exist. The fields are final, so each instance
 * stays tied to the item it was bound to.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class ProfileDistanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar itemProgress;

  @NonNull
  public final AppCompatTextView itemValue1;

  @NonNull
  public final AppCompatTextView itemValue2;

  private ProfileDistanceItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar itemProgress, @NonNull AppCompatTextView itemValue1,
      @NonNull AppCompatTextView itemValue2) {
    this.rootView = rootView;
    this.itemProgress = itemProgress;
    this.itemValue1 = itemValue1;
    this.itemValue2 = itemValue2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDistanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDistanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // To add items to a container, pass that container as parent with attachToParent true. The
    // item is inflated against its layout parameters and then added to it below.
    View root = inflater.inflate(R.layout.profile_distance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDistanceItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block. For example, with item_value_2 absent, the
    // progress bar and first value are found but the exception names item_value_2.
    missingId: {
      id = R.id.item_progress;
      ProgressBar itemProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemProgress == null) {
        break missingId;
      }

      id = R.id.item_value_1;
      AppCompatTextView itemValue1 = ViewBindings.findChildViewById(rootView, id);
      if (itemValue1 == null) {
        break missingId;
      }

      id = R.id.item_value_2;
      AppCompatTextView itemValue2 = ViewBindings.findChildViewById(rootView, id);
      if (itemValue2 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayoutCompat.
      return new ProfileDistanceItemBinding((LinearLayoutCompat) rootView, itemProgress, itemValue1,
          itemValue2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
