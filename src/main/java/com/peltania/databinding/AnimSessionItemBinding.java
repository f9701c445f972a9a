/*
 * Wraps the anim_session_item layout, whose root is a LinearLayoutCompat. The root contains five
 * AppCompatTextViews: item_points, item_spec, item_value, item_value_info and
 * item_value_info_help. The inflate methods create the tree and pass the root to bind. bind looks
 * up the five text views in a fixed order. It returns an instance only when every one is found,
 * and otherwise throws, naming the first that is missing.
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

public final class AnimSessionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemPoints;

  @NonNull
  public final AppCompatTextView itemSpec;

  @NonNull
  public final AppCompatTextView itemValue;

  @NonNull
  public final AppCompatTextView itemValueInfo;

  @NonNull
  public final AppCompatTextView itemValueInfoHelp;

  private AnimSessionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemPoints, @NonNull AppCompatTextView itemSpec,
      @NonNull AppCompatTextView itemValue, @NonNull AppCompatTextView itemValueInfo,
      @NonNull AppCompatTextView itemValueInfoHelp) {
    this.rootView = rootView;
    this.itemPoints = itemPoints;
    this.itemSpec = itemSpec;
    this.itemValue = itemValue;
    this.itemValueInfo = itemValueInfo;
    this.itemValueInfoHelp = itemValueInfoHelp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the optional addView below is the only place the root
    // joins parent.
    View root = inflater.inflate(R.layout.anim_session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimSessionItemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order, and the first null ends the search. For example, a
    // layout that has item_points and item_spec but no item_value fails on item_value, and the two
    // info views are never looked up.
    missingId: {
      id = R.id.item_points;
      AppCompatTextView itemPoints = ViewBindings.findChildViewById(rootView, id);
      if (itemPoints == null) {
        break missingId;
      }

      id = R.id.item_spec;
      AppCompatTextView itemSpec = ViewBindings.findChildViewById(rootView, id);
      if (itemSpec == null) {
        break missingId;
      }

      id = R.id.item_value;
      AppCompatTextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      id = R.id.item_value_info;
      AppCompatTextView itemValueInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemValueInfo == null) {
        break missingId;
      }

      // item_value_info_help is looked up last, so it is reported only when the other four text
      // views are all present.
      id = R.id.item_value_info_help;
      AppCompatTextView itemValueInfoHelp = ViewBindings.findChildViewById(rootView, id);
      if (itemValueInfoHelp == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayoutCompat. If it is not, bind throws
      // ClassCastException after all five lookups have succeeded.
      return new AnimSessionItemBinding((LinearLayoutCompat) rootView, itemPoints, itemSpec,
          itemValue, itemValueInfo, itemValueInfoHelp);
    }
    // The resource name of the failed ID is added to a fixed prefix, so the NullPointerException
    // message says which required view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
