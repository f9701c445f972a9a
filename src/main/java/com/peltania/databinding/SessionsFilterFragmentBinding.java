/*
 * Binds the sessions_filter_fragment layout: a NestedScrollView root holding back and validate
 * buttons, month chips, year chips and two chip groups. bind looks up each child by ID in the
 * order the fields are declared, which sorts months by name rather than by calendar order. It
 * throws a NullPointerException naming the first ID it cannot find. The root is exposed twice,
 * through getRoot() and through dialogParent, and both refer to the same NestedScrollView.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class SessionsFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonBack;

  @NonNull
  public final AppCompatButton buttonValidate;

  /**
   * This is the same object as rootView: bind assigns it from the root directly instead of
   * searching for it.
   */
  @NonNull
  public final NestedScrollView dialogParent;

  @NonNull
  public final Chip monthApril;

  @NonNull
  public final Chip monthAugust;

  @NonNull
  public final Chip monthDecember;

  @NonNull
  public final Chip monthFebruary;

  @NonNull
  public final Chip monthJanuary;

  @NonNull
  public final Chip monthJuly;

  @NonNull
  public final Chip monthJune;

  @NonNull
  public final Chip monthMarch;

  @NonNull
  public final Chip monthMay;

  @NonNull
  public final Chip monthNovember;

  @NonNull
  public final Chip monthOctober;

  @NonNull
  public final Chip monthSeptember;

  @NonNull
  public final ChipGroup sessionsFilterMonthsGroup;

  @NonNull
  public final ChipGroup sessionsFilterYearsGroup;

  /**
   * Each year chip is a separate required view: removing one from the layout makes bind throw
   * rather than leave this field null.
   */
  @NonNull
  public final Chip year2018;

  @NonNull
  public final Chip year2019;

  @NonNull
  public final Chip year2020;

  private SessionsFilterFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonBack, @NonNull AppCompatButton buttonValidate,
      @NonNull NestedScrollView dialogParent, @NonNull Chip monthApril, @NonNull Chip monthAugust,
      @NonNull Chip monthDecember, @NonNull Chip monthFebruary, @NonNull Chip monthJanuary,
      @NonNull Chip monthJuly, @NonNull Chip monthJune, @NonNull Chip monthMarch,
      @NonNull Chip monthMay, @NonNull Chip monthNovember, @NonNull Chip monthOctober,
      @NonNull Chip monthSeptember, @NonNull ChipGroup sessionsFilterMonthsGroup,
      @NonNull ChipGroup sessionsFilterYearsGroup, @NonNull Chip year2018, @NonNull Chip year2019,
      @NonNull Chip year2020) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonValidate = buttonValidate;
    this.dialogParent = dialogParent;
    this.monthApril = monthApril;
    this.monthAugust = monthAugust;
    this.monthDecember = monthDecember;
    this.monthFebruary = monthFebruary;
    this.monthJanuary = monthJanuary;
    this.monthJuly = monthJuly;
    this.monthJune = monthJune;
    this.monthMarch = monthMarch;
    this.monthMay = monthMay;
    this.monthNovember = monthNovember;
    this.monthOctober = monthOctober;
    this.monthSeptember = monthSeptember;
    this.sessionsFilterMonthsGroup = sessionsFilterMonthsGroup;
    this.sessionsFilterYearsGroup = sessionsFilterYearsGroup;
    this.year2018 = year2018;
    this.year2019 = year2019;
    this.year2020 = year2020;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionsFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionsFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the NestedScrollView root, which bind needs
    // both for its lookups and for dialogParent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.sessions_filter_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionsFilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The block makes nineteen child lookups. The first that returns null breaks out with id set
    // to that lookup's ID, and no later ID is checked.
    missingId: {
      id = R.id.button_back;
      AppCompatButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_validate;
      AppCompatButton buttonValidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidate == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, never the root itself, so the root is cast
      // and reused here; a root of another type throws ClassCastException.
      NestedScrollView dialogParent = (NestedScrollView) rootView;

      // Months are looked up alphabetically by ID. If month_january and month_april are both
      // missing, month_april is checked first and is the one reported.
      id = R.id.month_april;
      Chip monthApril = ViewBindings.findChildViewById(rootView, id);
      if (monthApril == null) {
        break missingId;
      }

      id = R.id.month_august;
      Chip monthAugust = ViewBindings.findChildViewById(rootView, id);
      if (monthAugust == null) {
        break missingId;
      }

      id = R.id.month_december;
      Chip monthDecember = ViewBindings.findChildViewById(rootView, id);
      if (monthDecember == null) {
        break missingId;
      }

      id = R.id.month_february;
      Chip monthFebruary = ViewBindings.findChildViewById(rootView, id);
      if (monthFebruary == null) {
        break missingId;
      }

      id = R.id.month_january;
      Chip monthJanuary = ViewBindings.findChildViewById(rootView, id);
      if (monthJanuary == null) {
        break missingId;
      }

      id = R.id.month_july;
      Chip monthJuly = ViewBindings.findChildViewById(rootView, id);
      if (monthJuly == null) {
        break missingId;
      }

      id = R.id.month_june;
      Chip monthJune = ViewBindings.findChildViewById(rootView, id);
      if (monthJune == null) {
        break missingId;
      }

      id = R.id.month_march;
      Chip monthMarch = ViewBindings.findChildViewById(rootView, id);
      if (monthMarch == null) {
        break missingId;
      }

      id = R.id.month_may;
      Chip monthMay = ViewBindings.findChildViewById(rootView, id);
      if (monthMay == null) {
        break missingId;
      }

      id = R.id.month_november;
      Chip monthNovember = ViewBindings.findChildViewById(rootView, id);
      if (monthNovember == null) {
        break missingId;
      }

      id = R.id.month_october;
      Chip monthOctober = ViewBindings.findChildViewById(rootView, id);
      if (monthOctober == null) {
        break missingId;
      }

      id = R.id.month_september;
      Chip monthSeptember = ViewBindings.findChildViewById(rootView, id);
      if (monthSeptember == null) {
        break missingId;
      }

      // The chip groups are resolved only after every month chip, so a missing month chip is
      // reported ahead of a missing group.
      id = R.id.sessions_filter_months_group;
      ChipGroup sessionsFilterMonthsGroup = ViewBindings.findChildViewById(rootView, id);
      if (sessionsFilterMonthsGroup == null) {
        break missingId;
      }

      id = R.id.sessions_filter_years_group;
      ChipGroup sessionsFilterYearsGroup = ViewBindings.findChildViewById(rootView, id);
      if (sessionsFilterYearsGroup == null) {
        break missingId;
      }

      id = R.id.year_2018;
      Chip year2018 = ViewBindings.findChildViewById(rootView, id);
      if (year2018 == null) {
        break missingId;
      }

      id = R.id.year_2019;
      Chip year2019 = ViewBindings.findChildViewById(rootView, id);
      if (year2019 == null) {
        break missingId;
      }

      id = R.id.year_2020;
      Chip year2020 = ViewBindings.findChildViewById(rootView, id);
      if (year2020 == null) {
        break missingId;
      }

      // All month and year chips share the Chip type, so a swapped argument here would still
      // compile but wire the wrong chip to a field; the order must match the constructor exactly.
      return new SessionsFilterFragmentBinding((NestedScrollView) rootView, buttonBack, buttonValidate,
          dialogParent, monthApril, monthAugust, monthDecember, monthFebruary, monthJanuary,
          monthJuly, monthJune, monthMarch, monthMay, monthNovember, monthOctober, monthSeptember,
          sessionsFilterMonthsGroup, sessionsFilterYearsGroup, year2018, year2019, year2020);
    }
    // For example, a layout without button_validate fails on the second lookup and throws "Missing
    // required view with ID: com.peltania:id/button_validate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
