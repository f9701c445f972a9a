/*
 * Binds the general_seek_bar_maker layout: a RelativeLayout root that is also exposed as marker,
 * plus an arrow view and a progress text found by id. inflate creates the tree from the layout
 * resource and hands it to bind. bind casts the root first and then looks up the two children in
 * order. A missing child makes bind throw a NullPointerException naming the first absent id.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class GeneralSeekBarMakerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout marker;

  /**
   * This field is typed only as View, so whatever widget class carries the marker_arrow id is
   * accepted.
   */
  @NonNull
  public final View markerArrow;

  @NonNull
  public final AppCompatTextView markerProgress;

  private GeneralSeekBarMakerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout marker, @NonNull View markerArrow,
      @NonNull AppCompatTextView markerProgress) {
    this.rootView = rootView;
    this.marker = marker;
    this.markerArrow = markerArrow;
    this.markerProgress = markerProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSeekBarMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralSeekBarMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.general_seek_bar_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralSeekBarMakerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException even when both children exist. marker and rootView end up as the same
      // object.
      RelativeLayout marker = (RelativeLayout) rootView;

      id = R.id.marker_arrow;
      View markerArrow = ViewBindings.findChildViewById(rootView, id);
      if (markerArrow == null) {
        break missingId;
      }

      id = R.id.marker_progress;
      AppCompatTextView markerProgress = ViewBindings.findChildViewById(rootView, id);
      if (markerProgress == null) {
        break missingId;
      }

      return new GeneralSeekBarMakerBinding((RelativeLayout) rootView, marker, markerArrow,
          markerProgress);
    }
    // id holds marker_progress only if marker_arrow was found, so when both are absent the message
    // names marker_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
