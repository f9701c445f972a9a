/*
 * Binds R.layout.profile_private_content, whose root is a RelativeLayout, to two typed child
 * references: an image view and a text view. Both inflate overloads inflate the layout and pass
 * the tree to bind. bind looks up each id and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class ProfilePrivateContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView item2;

  @NonNull
  public final AppCompatTextView item3;

  /**
   * Only bind calls this private constructor, and only after both lookups have succeeded.
   */
  private ProfilePrivateContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView item2, @NonNull AppCompatTextView item3) {
    this.rootView = rootView;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePrivateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePrivateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_private_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePrivateContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // item_2 is checked before item_3, so if both are missing only item_2 is named in the
    // exception.
    missingId: {
      id = R.id.item_2;
      AppCompatImageView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      AppCompatTextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was handed a view that is not a
      // RelativeLayout.
      return new ProfilePrivateContentBinding((RelativeLayout) rootView, item2, item3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
