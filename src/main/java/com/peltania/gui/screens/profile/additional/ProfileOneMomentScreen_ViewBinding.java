/*
 * Fills the four ButterKnife-annotated view fields of ProfileOneMomentScreen by looking up each id
 * under a root view, and clears them again on unbind. The one-argument constructor uses the window
 * decor view as that root. After unbind, the screen no longer holds references to those views.
 */
package com.peltania.gui.screens.profile.additional;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/* *******************************************************************************************************************
 * Class which binds all attributes to the view, and it helps to recycle any of the views that are no longer visible *
 ******************************************************************************************************************** */

public class ProfileOneMomentScreen_ViewBinding implements Unbinder {

    /**
     * view instance
     */
    private ProfileOneMomentScreen target;

    /**
     * The decor view is only available once the activity's content is set, so binding must follow
     * setContentView.
     */
    public ProfileOneMomentScreen_ViewBinding(ProfileOneMomentScreen target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProfileOneMomentScreen_ViewBinding(ProfileOneMomentScreen target, View source) {
        this.target = target;

        // Each required lookup fails if the id is missing under source or the view is not of the
        // given class.
        target.oneMomentDateOfBirthLayout = Utils.findRequiredViewAsType(source, R.id.one_moment_date_of_birth_layout, "field 'oneMomentDateOfBirthLayout'", TextInputLayout.class);
        target.oneMomentDateOfBirth = Utils.findRequiredViewAsType(source, R.id.one_moment_date_of_birth, "field 'oneMomentDateOfBirth'", TextInputEditText.class);
        target.oneMomentGenderSpinner = Utils.findRequiredViewAsType(source, R.id.one_moment_gender_spinner, "field 'oneMomentGenderSpinner'", AppCompatSpinner.class);
        target.oneMomentValidate = Utils.findRequiredViewAsType(source, R.id.one_moment_validate, "field 'oneMomentValidate'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        ProfileOneMomentScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind fails the null check and throws
        // instead of clearing again.
        this.target = null;

        target.oneMomentDateOfBirthLayout = null;
        target.oneMomentDateOfBirth = null;
        target.oneMomentGenderSpinner = null;
        target.oneMomentValidate = null;
    }

}
