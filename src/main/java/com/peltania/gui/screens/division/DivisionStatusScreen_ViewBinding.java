/*
 * Binds the six views of DivisionStatusScreen's layout to the screen's fields and releases them
 * again. The constructor stores each required view, cast to its type, into the matching field.
 * unbind nulls the same fields and may be called only once per binding.
 */
package com.peltania.gui.screens.division;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class DivisionStatusScreen_ViewBinding implements Unbinder {
  private DivisionStatusScreen target;

  public DivisionStatusScreen_ViewBinding(DivisionStatusScreen target) {
    // The decor view is the search root, so the screen's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DivisionStatusScreen_ViewBinding(DivisionStatusScreen target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type.
    target.divisionStatus = Utils.findRequiredViewAsType(source, R.id.division_status, "field 'divisionStatus'", AppCompatTextView.class);
    target.divisionInfo = Utils.findRequiredViewAsType(source, R.id.division_info, "field 'divisionInfo'", AppCompatTextView.class);
    target.divisionLevel = Utils.findRequiredViewAsType(source, R.id.division_level, "field 'divisionLevel'", AppCompatTextView.class);
    target.divisionDots = Utils.findRequiredViewAsType(source, R.id.division_dots, "field 'divisionDots'", AppCompatImageView.class);
    target.divisionCrown = Utils.findRequiredViewAsType(source, R.id.division_crown, "field 'divisionCrown'", AppCompatImageView.class);
    target.divisionContinue = Utils.findRequiredViewAsType(source, R.id.division_continue, "field 'divisionContinue'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    DivisionStatusScreen target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divisionStatus = null;
    target.divisionInfo = null;
    target.divisionLevel = null;
    target.divisionDots = null;
    target.divisionCrown = null;
    target.divisionContinue = null;
  }
}
