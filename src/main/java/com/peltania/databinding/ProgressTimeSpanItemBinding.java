/*
 * Binds one progress_time_span_item row: a LinearLayoutCompat root with a FrameLayout divider and
 * a MaterialTextView name. inflate creates the row and passes its root to bind. bind finds the
 * divider first and the name second, then either returns a binding holding both or throws naming
 * whichever is missing first.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgressTimeSpanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout itemDivider;

  @NonNull
  public final MaterialTextView itemName;

  private ProgressTimeSpanItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout itemDivider, @NonNull MaterialTextView itemName) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressTimeSpanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressTimeSpanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the row itself. When requested, the row is added to the
    // parent afterwards, and the parent must then not be null.
    View root = inflater.inflate(R.layout.progress_time_span_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressTimeSpanItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.item_divider;
      FrameLayout itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // Reached only after the divider was found; if the name is missing, id now holds
      // R.id.item_name and the message names it.
      id = R.id.item_name;
      MaterialTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a LinearLayoutCompat.
      return new ProgressTimeSpanItemBinding((LinearLayoutCompat) rootView, itemDivider, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
