/*
 * Binds R.layout.profile_report_item, a MaterialCardView root with two MaterialTextView children
 * found by id. Both inflate overloads route through bind, which throws a NullPointerException
 * naming the first id it cannot find. A binding that is returned therefore always holds all three
 * views.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileReportItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView itemDate;

  /**
   * Refers to the root card itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final MaterialCardView itemParent;

  @NonNull
  public final MaterialTextView itemSessions;

  private ProfileReportItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView itemDate, @NonNull MaterialCardView itemParent,
      @NonNull MaterialTextView itemSessions) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.itemParent = itemParent;
    this.itemSessions = itemSessions;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileReportItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_date;
      MaterialTextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      // itemParent is taken from the root by a cast rather than a lookup, so it can never reach
      // the missing-id path. A root of another class throws ClassCastException here, after
      // item_date was already found.
      MaterialCardView itemParent = (MaterialCardView) rootView;

      id = R.id.item_sessions;
      MaterialTextView itemSessions = ViewBindings.findChildViewById(rootView, id);
      if (itemSessions == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemParent.
      return new ProfileReportItemBinding((MaterialCardView) rootView, itemDate, itemParent,
          itemSessions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
