/*
 * Lets the user enter a subscription code and activates it in two server steps. A click on the
 * validate button, or the keyboard's done or enter key, runs attemptActivate. That method rejects
 * a blank code with a toast and then looks the code up with GetLicenceKeyObs. A code already
 * marked activated closes the screen with a notice; otherwise ActivateLicenceObs is started from
 * inside the first callback, so the lookup always comes before activation. On success the app's
 * launch activity is restarted with a message extra, and on either failure the button is restored
 * and the error is reported.
 */
package com.peltania.gui.screen.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.databinding.ScreenFootbarGoldCodeEntryBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.logic.models.UserLicenceKey;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.ActivateLicenceObs;
import com.peltania.logic.server.obs.GetLicenceKeyObs;

public class FootbarGoldCodeEntryActivity extends BaseScreen<ScreenFootbarGoldCodeEntryBinding, BaseViewModel> {

    public FootbarGoldCodeEntryActivity() {
    }

    @Override
    protected ScreenFootbarGoldCodeEntryBinding getView(LayoutInflater inflater) {
        return ScreenFootbarGoldCodeEntryBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onBundle(Bundle bundle) {
    }

    @Override
    protected void onScreenReady(ScreenFootbarGoldCodeEntryBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp, getString(R.string.footbar_gold_code));

        binding.buttonValidate.setOnClickListener(v -> attemptActivate(binding));
        binding.editTextCode.setOnEditorActionListener((v, actionId, event) -> {
            // Treats the IME done action and an enter key event as a submit; the event can be null
            // for IME actions, hence the null check. Returning true only when handled leaves any
            // other action to its default behaviour.
            boolean handled = actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            if (handled) {
                attemptActivate(binding);
            }
            return handled;
        });
    }

    private void attemptActivate(ScreenFootbarGoldCodeEntryBinding binding) {
        // getText can return null, so it falls back to an empty string; trimming means input of
        // only spaces, such as "   ", counts as empty and is rejected below.
        String subscription = binding.editTextCode.getText() == null ? "" : binding.editTextCode.getText().toString().trim();
        if (TextUtils.isEmpty(subscription)) {
            Toast.makeText(this, getString(R.string.empty_footbar_gold_code), Toast.LENGTH_SHORT).show();
            return;
        }

        // The button is disabled and relabelled while the lookup runs, so another click or enter
        // press cannot start a second request.
        binding.buttonValidate.setEnabled(false);
        binding.buttonValidate.setText(getString(R.string.loading_footbar_gold_code));

        // First, try to get the licence key to check if it's already activated
        new GetLicenceKeyObs(subscription, new BaseObs.BaseObsCallback<UserLicenceKey>() {
            @Override
            public void onSuccess(UserLicenceKey response) {
                runOnUiThread(() -> {
                    binding.buttonValidate.setEnabled(true);
                    binding.buttonValidate.setText(getString(R.string.button_validate));
                });

                // getActivated is a string parsed with Boolean.parseBoolean, so only "true" in any
                // letter case counts as activated; null, "false", any other text, or a null
                // response all fall through to activation.
                if (response != null && Boolean.parseBoolean(response.getActivated())) {
                    // Code already activated
                    runOnUiThread(() -> {
                        Toast.makeText(FootbarGoldCodeEntryActivity.this, getString(R.string.subscription_already_activated), Toast.LENGTH_LONG).show();
                        finish();
                    });
                    return;
                }

                // The button stays locked with the activation label until ActivateLicenceObs
                // reports back.
                binding.buttonValidate.setEnabled(false);
                binding.buttonValidate.setText(getString(R.string.activation_footbar_gold_code));

                // Code not activated, activate it
                new ActivateLicenceObs(subscription, new BaseObs.BaseObsCallback<UserLicenceKey>() {
                    @Override
                    public void onSuccess(UserLicenceKey response) {
                        runOnUiThread(() -> {
                            binding.buttonValidate.setEnabled(true);
                            binding.buttonValidate.setText(getString(R.string.button_validate));

                            // Restart the launcher activity with an extra to show the success message
                            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                            if (intent != null) {
                                // CLEAR_TOP with NEW_TASK removes the activities stacked above the
                                // launch activity rather than piling a new one on top of this
                                // screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("EXTRA_ACTIVATION_MESSAGE", getString(R.string.footbar_gold_code_activated));
                                startActivity(intent);
                            }
                            // finish runs even when no launch intent is found, so this screen
                            // closes after every successful activation.
                            finish();
                        });
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        runOnUiThread(() -> {
                            binding.buttonValidate.setEnabled(true);
                            binding.buttonValidate.setText(getString(R.string.button_validate));
                            Toast.makeText(FootbarGoldCodeEntryActivity.this, getString(R.string.error_with_subscription), Toast.LENGTH_LONG).show();
                        });
                    }
                }).start(getOwner());
            }

            @Override
            public void onFailure(Throwable error) {
                // A lookup failure shows the error's localized message in a cancelable dialog,
                // whereas an activation failure only shows a fixed toast.
                runOnUiThread(() -> {
                    binding.buttonValidate.setEnabled(true);
                    binding.buttonValidate.setText(getString(R.string.button_validate));
                    AppDialogs.getInstance()
                            .general(getString(R.string.general_error_title), error.getLocalizedMessage())
                            .withCancelable(true).show();
                });
            }
        }).start(getOwner());
    }
}
