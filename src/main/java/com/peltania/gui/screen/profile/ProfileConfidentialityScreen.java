/*
 * Lets the user choose one of three profile visibility levels and saves the choice to the server.
 * onScreenReady reads the stored user from DataManager. addConfidentiality wires the three radio
 * buttons and sets their starting state from the user's confidentiality key, and addValidateAction
 * sends the selection through UserUpdateObs. The buttons are kept mutually exclusive by hand: each
 * click handler unchecks the other two and recolours all three, giving the chosen one the accent
 * colour and the others a fixed unselected tint. When no user is stored, the buttons are not wired
 * and validate does nothing.
 */
package com.peltania.gui.screen.profile;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.config.ConfidentialityType;
import com.peltania.data.DataManager;
import com.peltania.databinding.ProfileConfidentialityScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppLoader;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.user.UserUpdateObs;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class ProfileConfidentialityScreen extends BaseScreen<ProfileConfidentialityScreenBinding, BaseViewModel> {

    public ProfileConfidentialityScreen() {
    }

    /**
     * Starts the screen from the context returned by getIntentContext with no extras, which
     * matches the empty onBundle.
     */
    public static void openScreen() {
        Intent intent = new Intent(getIntentContext(), ProfileConfidentialityScreen.class);
        getIntentContext().startActivity(intent);
    }

    @Override
    protected ProfileConfidentialityScreenBinding getView(LayoutInflater inflater) {
        return ProfileConfidentialityScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onBundle(Bundle bundle) {
    }

    @Override
    protected void onScreenReady(ProfileConfidentialityScreenBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp.toolbar, getString(R.string.profile_settings_confidentiality));

        addConfidentiality(binding, DataManager.getInstance().getUser());
        addValidateAction(binding, DataManager.getInstance().getUser());
    }

    private void addConfidentiality(ProfileConfidentialityScreenBinding binding, FootbarUser user) {
        // With no user, none of the click handlers are attached and the buttons keep the state set
        // by the layout.
        if (user == null)
            return;
        final MaterialRadioButton confidentialityPublic = binding.confidentialityPublic;
        final MaterialRadioButton confidentialityPrivate = binding.confidentialityPrivate;
        final MaterialRadioButton confidentialitySecret = binding.confidentialitySecret;

        // Each handler only clears the other two buttons and leaves the clicked button's own
        // checked state to the widget. It then redoes all three tints so that colour always
        // follows the selection.
        confidentialityPublic.setOnClickListener(v -> {
            confidentialityPrivate.setChecked(false);
            confidentialitySecret.setChecked(false);
            confidentialityPublic.setButtonTintList(ColorStateList.valueOf((ColorUtils.getColor(R.color.general_accent_color))));
            confidentialityPrivate.setButtonTintList(ColorStateList.valueOf((Color.parseColor("#656973"))));
            confidentialitySecret.setButtonTintList(ColorStateList.valueOf((Color.parseColor("#656973"))));
        });
        confidentialityPrivate.setOnClickListener(v -> {
            confidentialityPublic.setChecked(false);
            confidentialitySecret.setChecked(false);
            confidentialityPublic.setButtonTintList(ColorStateList.valueOf((Color.parseColor("#656973"))));
            confidentialityPrivate.setButtonTintList(ColorStateList.valueOf((ColorUtils.getColor(R.color.general_accent_color))));
            confidentialitySecret.setButtonTintList(ColorStateList.valueOf((Color.parseColor("#656973"))));
        });
        confidentialitySecret.setOnClickListener(v -> {
            confidentialityPublic.setChecked(false);
            confidentialityPrivate.setChecked(false);
            confidentialityPublic.setButtonTintList(ColorStateList.valueOf((Color.parseColor("#656973"))));
            confidentialityPrivate.setButtonTintList(ColorStateList.valueOf((Color.parseColor("#656973"))));
            confidentialitySecret.setButtonTintList(ColorStateList.valueOf((ColorUtils.getColor(R.color.general_accent_color))));
        });
        // The stored key is compared with the PUB, PRI and SEC keys in turn. For a stored SEC key,
        // only the third branch matches, so the secret button is checked and accent-tinted. A null
        // or unknown value leaves all three unchecked in the unselected tint.
        if (user.getProfileConfidentiality() != null && user.getProfileConfidentiality().equals(ConfidentialityType.PUB.getKey())) {
            confidentialityPublic.setButtonTintList(ColorStateList.valueOf((ColorUtils.getColor(R.color.general_accent_color))));
            confidentialityPrivate.setButtonTintList(ColorStateList.valueOf((Color.parseColor("#656973"))));
            confidentialitySecret.setButtonTintList(ColorStateList.valueOf((Color.parseColor("#656973"))));
            confidentialityPublic.setChecked(true);
            confidentialityPrivate.setChecked(false);
            confidentialitySecret.setChecked(false);
        } else if (user.getProfileConfidentiality() != null && user.getProfileConfidentiality().equals(ConfidentialityType.PRI.getKey())) {
            confidentialityPublic.setButtonTintList(ColorStateList.valueOf((Color.parseColor("#656973"))));
            confidentialityPrivate.setButtonTintList(ColorStateList.valueOf((ColorUtils.getColor(R.color.general_accent_color))));
            confidentialitySecret.setButtonTintList(ColorStateList.valueOf((Color.parseColor("#656973"))));
            confidentialityPublic.setChecked(false);
            confidentialityPrivate.setChecked(true);
            confidentialitySecret.setChecked(false);
        } else if (user.getProfileConfidentiality() != null && user.getProfileConfidentiality().equals(ConfidentialityType.SEC.getKey())) {
            confidentialityPublic.setButtonTintList(ColorStateList.valueOf((Color.parseColor("#656973"))));
            confidentialityPrivate.setButtonTintList(ColorStateList.valueOf((Color.parseColor("#656973"))));
            confidentialitySecret.setButtonTintList(ColorStateList.valueOf((ColorUtils.getColor(R.color.general_accent_color))));
            confidentialityPublic.setChecked(false);
            confidentialityPrivate.setChecked(false);
            confidentialitySecret.setChecked(true);
        } else {
            confidentialityPublic.setButtonTintList(ColorStateList.valueOf((Color.parseColor("#656973"))));
            confidentialityPrivate.setButtonTintList(ColorStateList.valueOf((Color.parseColor("#656973"))));
            confidentialitySecret.setButtonTintList(ColorStateList.valueOf((Color.parseColor("#656973"))));
            confidentialityPublic.setChecked(false);
            confidentialityPrivate.setChecked(false);
            confidentialitySecret.setChecked(false);
        }
    }

    private void addValidateAction(ProfileConfidentialityScreenBinding binding, FootbarUser user) {
        // The user captured here is the one read in onScreenReady; if it is null, the button does
        // nothing.
        binding.buttonValidate.setOnClickListener(v -> {
            if (user != null) {
                final MaterialRadioButton confidentialityPublic = binding.confidentialityPublic;
                final MaterialRadioButton confidentialityPrivate = binding.confidentialityPrivate;
                final MaterialRadioButton confidentialitySecret = binding.confidentialitySecret;
                // Stays empty when no button is checked, for example when the stored key matched
                // none of the three and the user picked nothing; the empty string is then saved as
                // the confidentiality value.
                String profileConfid = "";
                if (confidentialityPublic.isChecked())
                    profileConfid = ConfidentialityType.PUB.getKey();
                else if (confidentialityPrivate.isChecked())
                    profileConfid = ConfidentialityType.PRI.getKey();
                else if (confidentialitySecret.isChecked())
                    profileConfid = ConfidentialityType.SEC.getKey();

                // The key is written onto the user object before the request is built, so
                // UserUpdateObs sends the new value.
                user.setProfileConfidentiality(profileConfid);
                // Update confidentiality.
                UserUpdateObs obs = new UserUpdateObs(user, new BaseObs.BaseObsCallback<FootbarUser>() {
                    // The loader is fetched once when the callback is created, so onStart and
                    // onDone show and close the same instance.
                    final AppLoader loader = AppLoader.getInstance().getLoader();

                    @Override
                    public void onStart() {
                        loader.show();
                    }

                    @Override
                    public void onDone() {
                        loader.close();
                    }

                    @Override
                    public void onSuccess(FootbarUser response) {
                        // On success the screen closes through the back dispatcher, the same way
                        // as a press of the back button.
                        getOnBackPressedDispatcher().onBackPressed();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Failures go to the shared error manager and the screen stays open, so
                        // the user can try again.
                        AppErrorManager.getInstance().errorManager(error);
                    }
                });
                obs.start(getOwner());
            }
        });
    }
}
