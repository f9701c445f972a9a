/*
 * Handles email and password sign-in. Each edit re-checks the inputs silently to tint the submit
 * button. A submit, from the button or the keyboard's Done key, re-checks them with errors shown
 * and sends a LoginPostEmail through SignInEmailControl, which shows a loader while it runs. After
 * a successful login, any pending activation key stored by ActivationKeyManager is activated
 * first, and the result decides whether the app is relaunched or goes straight to MainScreen. The
 * screen also links to the reset-password and sign-up screens and hides its top area while the
 * soft keyboard is open.
 */
package com.peltania.gui.screen.signin;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.peltania.R;
import com.peltania.data.ActivationKeyManager;
import com.peltania.databinding.SignInScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppLoader;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.reset.ResetPassScreen;
import com.peltania.gui.screen.signin.control.SignInBaseControl;
import com.peltania.gui.screen.signin.control.SignInEmailControl;
import com.peltania.gui.screen.signup.SignUpScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.UserLicenceKey;
import com.peltania.logic.models.post.LoginPostEmail;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.ActivateLicenceObs;

import java.util.Locale;
import java.util.Objects;

public class SignInScreen extends BaseScreen<SignInScreenBinding, BaseViewModel> {

    @Override
    protected SignInScreenBinding getView(LayoutInflater inflater) {
        return SignInScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    /**
     * No extras are read on creation; the email field is filled only through onNewIntent.
     */
    @Override
    protected void onBundle(Bundle bundle) {

    }

    @Override
    protected void onScreenReady(SignInScreenBinding binding, BaseViewModel model) {
        addActionBar(binding.toolbarApp.toolbar, "");
        addKeyboardListener();
        addInputListener();
        addOnEmailSignIn();
        addOnResetPassword();
        addOnSignUp();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Update email field if provided in new intent
        if (getBinding() != null && intent != null && intent.getExtras() != null) {
            // With an empty default, an intent that has extras but no email key clears the email
            // field.
            String email = intent.getExtras().getString("EXTRA_EMAIL", "");
            getBinding().signInInputEmail.setText(email);
        }
    }

    private void addKeyboardListener() {
        // A positive height means the soft keyboard is showing, so the top container is hidden to
        // give the form room.
        KeyboardUtils.registerSoftInputChangedListener(this,
                height -> getBinding().itemTopContainer.setVisibility(height > 0 ? View.GONE : View.VISIBLE));
    }

    private void addInputListener() {
        getBinding().signInInputEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in the email field removes any error left by an earlier submit.
                getBinding().signInInputEmailLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks validity after each email edit so the button tint tracks the input.
                addUpdateButtonState();
            }
        });
        getBinding().signInInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                getBinding().signInInputPasswordLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addUpdateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The keyboard's Done action on the password field goes through the button's click
        // listener, including its validation.
        getBinding().signInInputPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getBinding().signInValidate.callOnClick();
                return true;
            }
            return false;
        });
    }

    /**
     * The checks run in order and the first failure wins, so at most one field error is shown per
     * call. The email must be non-empty and pass RegexUtils.isEmail, and the trimmed password must
     * have at least 4 characters, so "abc" fails and "abcd" passes. Pass false for a silent check
     * and true to show the error.
     */
    private boolean isInputDataIsValid(boolean displayError) {
        String email = Objects.requireNonNull(getBinding().signInInputEmail.getText()).toString().trim();
        String password = Objects.requireNonNull(getBinding().signInInputPassword.getText()).toString().trim();

        if (TextUtils.isEmpty(email)) {
            if (displayError) {
                String error = String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_in_email));
                getBinding().signInInputEmailLayout.setErrorEnabled(true);
                getBinding().signInInputEmailLayout.setError(error);
            }
            return false;
        } else if (!RegexUtils.isEmail(email)) {
            if (displayError) {
                String error = getString(R.string.general_email_error);
                getBinding().signInInputEmailLayout.setErrorEnabled(true);
                getBinding().signInInputEmailLayout.setError(error);
            }
            return false;
        } else if (TextUtils.isEmpty(password) || (password.length() < 4)) {
            if (displayError) {
                String error = String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_in_password));
                getBinding().signInInputPasswordLayout.setErrorEnabled(true);
                getBinding().signInInputPasswordLayout.setError(error);
            }
            return false;
        }
        return true;
    }

    private void addUpdateButtonState() {
        if (!isInputDataIsValid(false)) {
            // A transparent tint marks invalid input; the button remains clickable, and its click
            // re-validates with errors shown.
            getBinding().signInValidate.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        } else {
            getBinding().signInValidate.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.general_buttons_color)));
        }
    }


    private void addOnEmailSignIn() {
        SignInEmailControl control = new SignInEmailControl(
                new SignInBaseControl.OnSignInCallback() {
                    // The loader instance is taken once when the callback is built and reused for
                    // both show and close.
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
                        // What happens after a successful login is decided entirely by
                        // onLoginSuccess.
                        onLoginSuccess();
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        AppErrorManager.getInstance().errorManager(t);
                    }
                }
        );
        // The request is built and sent only when validation passes; otherwise the matching field
        // error is displayed.
        getBinding().signInValidate.setOnClickListener(v -> {
            if (isInputDataIsValid(true)) {
                LoginPostEmail request = new LoginPostEmail();
                // The email is trimmed the same way as during validation before it is sent.
                request.setEmail(Objects.requireNonNull(getBinding().signInInputEmail.getText()).toString().trim());
                request.setPassword(Objects.requireNonNull(getBinding().signInInputPassword.getText()).toString());
                control.onSignInAction(request);
            }
        });
    }

    private void addOnResetPassword() {
        getBinding().signInLostPassword.setOnClickListener(v -> {
            Intent intent = new Intent(this, ResetPassScreen.class);
            startActivity(intent);
        });
    }

    private void addOnSignUp() {
        // Inserts the colour string into the resource's format placeholder. Newlines become <br>
        // because HTML rendering would collapse raw newlines.
        String msg = String.format(Locale.getDefault(), getString(R.string.sign_in_not_registered_yet), "#FFFFFF");
        getBinding().itemCreateAccount.setText(Html.fromHtml(msg.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY));
        getBinding().itemCreateAccount.setOnClickListener(v -> {
            Intent intent = new Intent(this, SignUpScreen.class);
            startActivity(intent);
        });
    }

    private void onLoginSuccess() {
        // A null or empty pending key skips activation and goes straight to the main screen.
        String activationKey = ActivationKeyManager.getInstance(this).getPendingActivationKey();
        if (activationKey != null && !activationKey.isEmpty()) {
            // Activate the pending licence key before leaving the sign-in screen
            new ActivateLicenceObs(activationKey, new BaseObs.BaseObsCallback<UserLicenceKey>() {
                @Override
                public void onSuccess(UserLicenceKey result) {
                    // Moves the toast, the key clearing and the navigation onto the main thread.
                    runOnUiThread(() -> {
                        Toast.makeText(SignInScreen.this, getString(R.string.footbar_gold_code_activated), Toast.LENGTH_LONG).show();
                        // The pending key is cleared on both success and failure, so it is not
                        // retried after this sign-in.
                        ActivationKeyManager.getInstance(SignInScreen.this).clearPendingActivationKey();
                        // Restart app from launcher with activation message
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                        if (launchIntent != null) {
                            // CLEAR_TOP with NEW_TASK relaunches the launcher activity in a new
                            // task, passing the activation message as an extra for it to read.
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            launchIntent.putExtra("EXTRA_ACTIVATION_MESSAGE", getString(R.string.footbar_gold_code_activated));
                            startActivity(launchIntent);
                        }
                        // The sign-in screen finishes even when no launch intent could be
                        // resolved.
                        finish();
                    });
                }

                @Override
                public void onFailure(Throwable t) {
                    runOnUiThread(() -> {
                        Toast.makeText(SignInScreen.this, getString(R.string.error_with_subscription), Toast.LENGTH_LONG).show();
                        ActivationKeyManager.getInstance(SignInScreen.this).clearPendingActivationKey();
                        // A failed activation still leads to the main screen, after a toast
                        // explaining the error.
                        navigateToMainScreen();
                    });
                }
            }).start(SignInScreen.this);
        } else {
            navigateToMainScreen();
        }
    }

    private void navigateToMainScreen() {
        Intent intent = new Intent(this, MainScreen.class);
        // CLEAR_TOP with NEW_TASK clears activities above MainScreen, and finish removes the
        // sign-in screen, so Back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
