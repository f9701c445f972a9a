/*
 * Connects SessionShareTrainingScreen's validateButton field to the button_validate view and
 * clears it again on unbind.
 */
package com.peltania.gui.screens.share;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class SessionShareTrainingScreen_ViewBinding implements Unbinder {
  private SessionShareTrainingScreen target;

  public SessionShareTrainingScreen_ViewBinding(SessionShareTrainingScreen target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SessionShareTrainingScreen_ViewBinding(SessionShareTrainingScreen target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not an AppCompatButton; the message names
    // the field.
    target.validateButton = Utils.findRequiredViewAsType(source, R.id.button_validate, "field 'validateButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    SessionShareTrainingScreen target = this.target;
    // A second unbind is rejected, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.validateButton = null;
  }
}
