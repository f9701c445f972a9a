/*
 * Lets the user change the account password by entering the old password and the new one twice.
 * Each field's watcher clears that field's error as soon as its text changes. The save button runs
 * isInputDataIsValid, which puts a message on the first failing field. When every check passes,
 * the trimmed values go into a PasswordChange sent through PasswordChangeObs, a loader is shown
 * during the request, and the screen closes on success.
 */
package com.peltania.gui.screen.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.databinding.ProfilePasswordScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppLoader;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Success;
import com.peltania.logic.models.post.PasswordChange;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.PasswordChangeObs;

import java.util.Objects;

public class ProfilePasswordScreen extends BaseScreen<ProfilePasswordScreenBinding, BaseViewModel> {

    /**
     * Starts the screen from the shared intent context. It needs no extras.
     */
    public static void openScreen() {
        Intent intent = new Intent(getIntentContext(), ProfilePasswordScreen.class);
        getIntentContext().startActivity(intent);
    }

    @Override
    protected ProfilePasswordScreenBinding getView(LayoutInflater inflater) {
        return ProfilePasswordScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(ProfilePasswordScreenBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp.toolbar, getString(R.string.profile_settings_password));
        addInputListener(binding);
        addValidateAction(binding);
    }

    @Override
    protected void onBundle(Bundle bundle) {
    }

    /**
     * Each watcher turns off its own field's error on any edit, so a message from the last save
     * attempt disappears once that field is touched.
     */
    private void addInputListener(ProfilePasswordScreenBinding binding) {
        binding.inputOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.inputOldPasswordLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.inputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.inputPasswordLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.inputConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.inputConfirmPasswordLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The save button is the only path to the server, and it sends nothing unless every check
     * passes.
     */
    private void addValidateAction(ProfilePasswordScreenBinding binding) {
        binding.buttonValidate.setOnClickListener(view -> {
            if (isInputDataIsValid(binding)) {
                // The values are trimmed here the same way they were validated, so surrounding
                // spaces are never part of the sent passwords.
                String oldPassword = Objects.requireNonNull(binding.inputOldPassword.getText()).toString().trim();
                String password = Objects.requireNonNull(binding.inputPassword.getText()).toString().trim();
                String confirmPassword = Objects.requireNonNull(binding.inputConfirmPassword.getText()).toString().trim();

                PasswordChange model = new PasswordChange();
                model.setOldPassword(oldPassword);
                // Both copies of the new password are sent, and validation has already confirmed
                // they are equal.
                model.setNewPassword1(password);
                model.setNewPassword2(confirmPassword);

                new PasswordChangeObs(model, new BaseObs.BaseObsCallback<Success>() {
                    // The loader is fetched when the callback object is built. It is shown in
                    // onStart and closed in onDone around the request.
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
                    public void onSuccess(Success response) {
                        // On success, the screen leaves through the back-press dispatcher, like
                        // the system back button.
                        getOnBackPressedDispatcher().onBackPressed();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure, the shared error manager handles the exception and the
                        // entered passwords stay in place for another try.
                        AppErrorManager.getInstance().errorManager(e);
                    }
                }).start(getOwner());
            }
        });
    }

    /**
     * Checks run in this order: old password present, new password present, new password at least
     * 8 characters after trimming, confirmation present, confirmation equal to the new password.
     * Only the first failure is reported, on its own field. For example, " abcdefg " trims to 7
     * characters and fails the length rule on the new-password field.
     */
    private boolean isInputDataIsValid(ProfilePasswordScreenBinding binding) {
        String oldPassword = Objects.requireNonNull(binding.inputOldPassword.getText()).toString().trim();
        String password = Objects.requireNonNull(binding.inputPassword.getText()).toString().trim();
        String confirmPassword = Objects.requireNonNull(binding.inputConfirmPassword.getText()).toString().trim();

        if (TextUtils.isEmpty(oldPassword)) {
            String error = String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_up_old_password));
            // Error display is switched off first, then setError shows the new message.
            // TextInputLayout turns error display back on when given a non-null message.
            binding.inputOldPasswordLayout.setErrorEnabled(false);
            binding.inputOldPasswordLayout.setError(error);
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            String error = String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_up_password));
            binding.inputPasswordLayout.setErrorEnabled(false);
            binding.inputPasswordLayout.setError(error);
            return false;
        }

        // The minimum counts characters of the trimmed text, so 8 characters pass and 7 fail.
        if (password.length() < 8) {
            String error = String.format(getString(R.string.general_passwords_min_size), getString(R.string.sign_up_password));
            binding.inputPasswordLayout.setErrorEnabled(false);
            binding.inputPasswordLayout.setError(error);
            return false;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            String error = String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_up_confirm_password));
            binding.inputConfirmPasswordLayout.setErrorEnabled(false);
            binding.inputConfirmPasswordLayout.setError(error);
            return false;
        }

        // The comparison is exact and case-sensitive on the trimmed text. The mismatch message is
        // built from both field labels and shown on the confirmation field.
        if (!password.equals(confirmPassword)) {
            String error = String.format(getString(R.string.general_passwords_not_match), getString(R.string.sign_up_password), getString(R.string.sign_up_confirm_password));
            binding.inputConfirmPasswordLayout.setErrorEnabled(false);
            binding.inputConfirmPasswordLayout.setError(error);
            return false;
        }

        return true;
    }
}
