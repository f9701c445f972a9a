/*
 * When ButterKnife.bind runs, fills the four view fields of SessionFilterFragment from the
 * inflated sheet layout, failing if a view with a bound id is missing or has the wrong type, and
 * clears the fields again on unbind.
 */
package com.peltania.gui.fragments.session.actions;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;
import com.google.android.material.chip.ChipGroup;

public class SessionFilterFragment_ViewBinding implements Unbinder {
  private SessionFilterFragment target;

  public SessionFilterFragment_ViewBinding(SessionFilterFragment target, View source) {
    this.target = target;

    target.sessionsFilterMonthsGroup = Utils.findRequiredViewAsType(source, R.id.sessions_filter_months_group, "field 'sessionsFilterMonthsGroup'", ChipGroup.class);
    target.sessionsFilterYearsGroup = Utils.findRequiredViewAsType(source, R.id.sessions_filter_years_group, "field 'sessionsFilterYearsGroup'", ChipGroup.class);
    target.buttonValidate = Utils.findRequiredViewAsType(source, R.id.button_validate, "field 'buttonValidate'", AppCompatButton.class);
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    SessionFilterFragment target = this.target;
    // Bindings can be cleared only once: a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views of the sheet layout, so the
    // fragment no longer holds those views after unbind.
    target.sessionsFilterMonthsGroup = null;
    target.sessionsFilterYearsGroup = null;
    target.buttonValidate = null;
    target.buttonBack = null;
  }
}
