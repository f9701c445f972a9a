/*
 * Binds eight ProfilePreferencesScreen fields to views looked up by id: one image, four radio
 * groups, two spinners and the validate button. Binding must happen after the screen's layout is
 * set, since the one-argument constructor searches the window's decor view. Every lookup is
 * required and typed, so a missing id or a mismatched view class fails during construction. unbind
 * nulls all eight fields and throws if it is called a second time.
 */
package com.peltania.gui.screens.profile.additional.preferences;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ProfilePreferencesScreen_ViewBinding implements Unbinder {
    private ProfilePreferencesScreen target;

    public ProfilePreferencesScreen_ViewBinding(ProfilePreferencesScreen target) {
        // The decor view is the search root, so each id must be in the layout set on this
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public ProfilePreferencesScreen_ViewBinding(ProfilePreferencesScreen target, View source) {
        this.target = target;

        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", AppCompatImageView.class);
        target.profileGenderGroup = Utils.findRequiredViewAsType(source, R.id.profile_gender_group, "field 'profileGenderGroup'", RadioGroup.class);
        target.profileHeightGroup = Utils.findRequiredViewAsType(source, R.id.profile_height_group, "field 'profileHeightGroup'", RadioGroup.class);
        target.profileWeightGroup = Utils.findRequiredViewAsType(source, R.id.profile_weight_group, "field 'profileWeightGroup'", RadioGroup.class);
        target.profileFootGroup = Utils.findRequiredViewAsType(source, R.id.profile_foot_group, "field 'profileFootGroup'", RadioGroup.class);
        // Both the position and the category ids must be AppCompatSpinner views; any other view
        // class makes this lookup fail.
        target.profilePosition = Utils.findRequiredViewAsType(source, R.id.profile_position, "field 'profilePosition'", AppCompatSpinner.class);
        target.profileCategory = Utils.findRequiredViewAsType(source, R.id.profile_category, "field 'profileCategory'", AppCompatSpinner.class);
        target.buttonValidate = Utils.findRequiredViewAsType(source, R.id.button_validate, "field 'buttonValidate'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        ProfilePreferencesScreen target = this.target;
        // The target is set to null first, so a repeated unbind call is reported with an
        // IllegalStateException rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImage = null;
        target.profileGenderGroup = null;
        target.profileHeightGroup = null;
        target.profileWeightGroup = null;
        target.profileFootGroup = null;
        target.profilePosition = null;
        target.profileCategory = null;
        target.buttonValidate = null;
    }
}
