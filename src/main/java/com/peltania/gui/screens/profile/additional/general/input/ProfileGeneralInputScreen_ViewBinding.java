/*
 * Binds and clears the four view fields of the text input screen for ButterKnife. The one-argument
 * constructor searches from the activity's window decor view, so the content view must be set
 * before binding; unbind nulls every field and can run only once.
 */
package com.peltania.gui.screens.profile.additional.general.input;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ProfileGeneralInputScreen_ViewBinding implements Unbinder {
  private ProfileGeneralInputScreen target;

  @UiThread
  public ProfileGeneralInputScreen_ViewBinding(ProfileGeneralInputScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileGeneralInputScreen_ViewBinding(ProfileGeneralInputScreen target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", TextInputLayout.class);
    // Each lookup throws when the id is missing or the view has another type, so these field types
    // must match the input screen layout.
    target.inputValue = Utils.findRequiredViewAsType(source, R.id.input_value, "field 'inputValue'", TextInputEditText.class);
    target.buttonValidate = Utils.findRequiredViewAsType(source, R.id.button_validate, "field 'buttonValidate'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileGeneralInputScreen target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.inputLayout = null;
    target.inputValue = null;
    target.buttonValidate = null;
  }
}
