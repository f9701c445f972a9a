/*
 * Inflates or wraps the country_item layout, a LinearLayoutCompat root with four child views: two
 * text views, an image view and a check box. inflate produces the view tree and hands it to bind.
 * bind resolves the four children by id in a fixed order and either builds the binding or throws,
 * naming the first one that is absent. The fields are final and set only by the private
 * constructor, so a binding always refers to views under a single root.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView countryCapital;

  @NonNull
  public final AppCompatImageView countryFlag;

  @NonNull
  public final AppCompatTextView countryName;

  @NonNull
  public final AppCompatCheckBox countrySelected;

  private CountryItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView countryCapital, @NonNull AppCompatImageView countryFlag,
      @NonNull AppCompatTextView countryName, @NonNull AppCompatCheckBox countrySelected) {
    this.rootView = rootView;
    this.countryCapital = countryCapital;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.countrySelected = countrySelected;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The new root is then appended as the
   * last child of parent.
   */
  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in field order, and that order decides which id is reported. If both
    // country_flag and country_name are missing, country_capital is found, country_flag fails
    // first, and the message names country_flag.
    missingId: {
      id = R.id.country_capital;
      AppCompatTextView countryCapital = ViewBindings.findChildViewById(rootView, id);
      if (countryCapital == null) {
        break missingId;
      }

      id = R.id.country_flag;
      AppCompatImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_name;
      AppCompatTextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.country_selected;
      AppCompatCheckBox countrySelected = ViewBindings.findChildViewById(rootView, id);
      if (countrySelected == null) {
        break missingId;
      }

      return new CountryItemBinding((LinearLayoutCompat) rootView, countryCapital, countryFlag,
          countryName, countrySelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
