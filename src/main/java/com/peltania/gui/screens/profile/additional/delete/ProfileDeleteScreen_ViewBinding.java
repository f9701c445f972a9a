/*
 * Binds ProfileDeleteScreen's buttonKeep and buttonDelete fields to the button_keep and
 * button_delete views. Constructing it assigns both fields, and unbind nulls both and detaches the
 * target.
 */
package com.peltania.gui.screens.profile.additional.delete;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ProfileDeleteScreen_ViewBinding implements Unbinder {
  private ProfileDeleteScreen target;

  public ProfileDeleteScreen_ViewBinding(ProfileDeleteScreen target) {
    // When no source view is given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileDeleteScreen_ViewBinding(ProfileDeleteScreen target, View source) {
    this.target = target;

    target.buttonKeep = Utils.findRequiredViewAsType(source, R.id.button_keep, "field 'buttonKeep'", AppCompatButton.class);
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.button_delete, "field 'buttonDelete'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ProfileDeleteScreen target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonKeep = null;
    target.buttonDelete = null;
  }
}
