/*
 * Wraps the anim_profile_fragment layout, whose root is a LinearLayoutCompat. Beneath the root are
 * a LinearLayoutCompat with ID container and an AppCompatTextView with ID item_score. The inflate
 * methods create the tree and pass it to bind. bind finds both children and returns them together
 * with the root, or throws for the first one it cannot find.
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

public final class AnimProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView itemScore;

  private AnimProfileFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView itemScore) {
    this.rootView = rootView;
    this.container = container;
    this.itemScore = itemScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent has to be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.anim_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // container is searched first and item_score second. If both are missing, only container is
    // reported, because the first null breaks out of the block.
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.item_score;
      AppCompatTextView itemScore = ViewBindings.findChildViewById(rootView, id);
      if (itemScore == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed. If it is not, bind throws
      // ClassCastException even though both views were found.
      return new AnimProfileFragmentBinding((LinearLayoutCompat) rootView, container, itemScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
