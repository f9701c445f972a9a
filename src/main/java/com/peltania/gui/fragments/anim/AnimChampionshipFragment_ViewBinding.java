/*
 * Binds AnimChampionshipFragment's annotated view fields. The constructor looks up each view by id
 * in the given source view and assigns it to the fragment. findRequiredViewAsType fails if a view
 * is missing or has the wrong type. unbind clears every bound field and drops the target, so a
 * second call throws.
 */
package com.peltania.gui.fragments.anim;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class AnimChampionshipFragment_ViewBinding implements Unbinder {
  private AnimChampionshipFragment target;

  public AnimChampionshipFragment_ViewBinding(AnimChampionshipFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when this id isn't found in source.
    target.itemSessionPoints = Utils.findRequiredViewAsType(source, R.id.item_session_points, "field 'itemSessionPoints'", AppCompatTextView.class);
    target.itemWeekPoints = Utils.findRequiredViewAsType(source, R.id.item_week_points, "field 'itemWeekPoints'", AppCompatTextView.class);
    target.itemDivision = Utils.findRequiredViewAsType(source, R.id.item_division, "field 'itemDivision'", AppCompatTextView.class);
    target.itemDivisionBoost = Utils.findRequiredViewAsType(source, R.id.item_division_boost, "field 'itemDivisionBoost'", AppCompatTextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    AnimChampionshipFragment target = this.target;
    // A second unbind reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view reference so the fragment holds no views after unbinding.
    target.itemSessionPoints = null;
    target.itemWeekPoints = null;
    target.itemDivision = null;
    target.itemDivisionBoost = null;
    target.container = null;
  }
}
