/*
 * When ButterKnife.bind is called, assigns the fragment's two button fields from the views with
 * ids button_validate and button_back in the inflated layout, and clears them again on unbind.
 */
package com.peltania.gui.fragments.session.actions;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class SessionDeleteFragment_ViewBinding implements Unbinder {
  private SessionDeleteFragment target;

  public SessionDeleteFragment_ViewBinding(SessionDeleteFragment target, View source) {
    this.target = target;

    target.buttonValidate = Utils.findRequiredViewAsType(source, R.id.button_validate, "field 'buttonValidate'", AppCompatButton.class);
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    SessionDeleteFragment target = this.target;
    // unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonValidate = null;
    target.buttonBack = null;
  }
}
