/*
 * Attaches the password screen's seven view fields to views found by id, and detaches them again.
 * The single-argument constructor searches the activity's decor view, so it needs the content view
 * already set. Each lookup requires that view to exist with the stated type and fails otherwise.
 * unbind nulls the same seven fields and can run only once.
 */
package com.peltania.gui.screens.profile.additional.password;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ProfilePasswordScreen_ViewBinding implements Unbinder {
    private ProfilePasswordScreen target;

    public ProfilePasswordScreen_ViewBinding(ProfilePasswordScreen target) {
        // Uses the window's decor view as the search root, which covers the whole content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ProfilePasswordScreen_ViewBinding(ProfilePasswordScreen target, View source) {
        this.target = target;

        // Each string names the field and is used in the failure message when that id is missing
        // or holds a view of another type.
        target.inputOldPasswordLayout = Utils.findRequiredViewAsType(source, R.id.input_old_password_layout, "field 'inputOldPasswordLayout'", TextInputLayout.class);
        target.inputOldPassword = Utils.findRequiredViewAsType(source, R.id.input_old_password, "field 'inputOldPassword'", TextInputEditText.class);
        target.inputPasswordLayout = Utils.findRequiredViewAsType(source, R.id.input_password_layout, "field 'inputPasswordLayout'", TextInputLayout.class);
        target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", TextInputEditText.class);
        target.inputConfirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.input_confirm_password_layout, "field 'inputConfirmPasswordLayout'", TextInputLayout.class);
        target.inputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'inputConfirmPassword'", TextInputEditText.class);
        target.buttonValidate = Utils.findRequiredViewAsType(source, R.id.button_validate, "field 'buttonValidate'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        ProfilePasswordScreen target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of running
        // again silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputOldPasswordLayout = null;
        target.inputOldPassword = null;
        target.inputPasswordLayout = null;
        target.inputPassword = null;
        target.inputConfirmPasswordLayout = null;
        target.inputConfirmPassword = null;
        target.buttonValidate = null;
    }
}
