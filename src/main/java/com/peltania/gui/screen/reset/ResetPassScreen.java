/*
 * Collects an email address and requests a password reset for it. Each edit clears the field error
 * and re-tints the validate button from a silent check, and the keyboard's Done action clicks that
 * button. A click repeats the check with errors shown and, if it passes, builds a PasswordReset
 * body and starts PasswordResetObs. Success opens ResetPassDoneScreen with the email and closes
 * this screen, and failure goes to AppErrorManager. The top container hides while the soft
 * keyboard is open, and the sign-up link replaces this screen with SignUpScreen.
 */
package com.peltania.gui.screen.reset;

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

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.peltania.R;
import com.peltania.databinding.ResetPassScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppLoader;
import com.peltania.gui.screen.signup.SignUpScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.PasswordResetResponse;
import com.peltania.logic.models.post.PasswordReset;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.PasswordResetObs;

import java.util.Locale;
import java.util.Objects;

public class ResetPassScreen extends BaseScreen<ResetPassScreenBinding, BaseViewModel>  {

    /**
     * This screen reads no extras.
     */
    @Override
    protected void onBundle(Bundle bundle) {}

    @Override
    protected ResetPassScreenBinding getView(LayoutInflater inflater) {
        return ResetPassScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel( owner );
    }

    @Override
    protected void onScreenReady(ResetPassScreenBinding binding, BaseViewModel model) {

        addActionBar(binding.toolbarApp.toolbar, "");

        addKeyboardListener();

        addInputListener();

        addValidateAction();

        addOnSignUp();

    }

    private void addKeyboardListener() {
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            // A height above zero means the soft keyboard is showing.
            getBinding().itemTopContainer.setVisibility( height > 0 ? View.GONE : View.VISIBLE );
        });
    }

    private void addInputListener() {

        getBinding().itemInputEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears a previously shown error as soon as the user edits the field.
                getBinding().itemInputEmailLayout.setErrorEnabled(false);
                addUpdateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) { }

        });

        getBinding().itemInputEmail.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getBinding().itemValidate.callOnClick();
                return true;
            }
            return false;

        });

    }

    /**
     * Changes only the tint. A transparent button still accepts clicks, and the click runs
     * validation again with errors shown.
     */
    private void addUpdateButtonState() {

        if ( !isInputDataIsValid( false ) ) {
            getBinding().itemValidate.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        }
        else {
            getBinding().itemValidate.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.general_buttons_color)));
        }

    }

    private void addValidateAction() {

        getBinding().itemValidate.setOnClickListener(v -> {

            if ( isInputDataIsValid( true ) ) {

                PasswordReset body = new PasswordReset();
                body.setEmail( Objects.requireNonNull(getBinding().itemInputEmail.getText()).toString().trim() );

                addOnResetPasswordProcess( body );
            }

        });

    }

    private boolean isInputDataIsValid( boolean showError ) {

        String email = Objects.requireNonNull(getBinding().itemInputEmail.getText()).toString().trim();

        if ( TextUtils.isEmpty( email ) ) {
            if ( showError ) {
                // The generic empty-field message is filled with the email field's label.
                String error = String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_in_email));
                getBinding().itemInputEmailLayout.setErrorEnabled(true);
                getBinding().itemInputEmailLayout.setError(error);
            }
            return false;
        }
        else if ( !RegexUtils.isEmail(email) ) {
            if ( showError ) {
                String error = getString( R.string.general_email_error );
                getBinding().itemInputEmailLayout.setErrorEnabled(true);
                getBinding().itemInputEmailLayout.setError(error);
            }
            return false;
        }

        return true;

    }

    private void addOnResetPasswordProcess(PasswordReset body ) {

        PasswordResetObs obs = new PasswordResetObs(body, new BaseObs.BaseObsCallback<PasswordResetResponse>() {

            // The loader is fetched when the callback is created. onStart shows it, and onDone
            // closes it.
            final AppLoader loader = AppLoader.getInstance().getLoader();

            @Override
            public void onStart() { loader.show(); }

            @Override
            public void onDone() { loader.close(); }

            @Override
            public void onSuccess(PasswordResetResponse object) {
                // Falls back to "" so the done screen always gets a non-null extra.
                startActivity(ResetPassDoneScreen.getOpenIntent(body.getEmail() != null ? body.getEmail() : "") );
                finish();
            }

            @Override
            public void onFailure(Throwable error) {
                AppErrorManager.getInstance().errorManager(error);
            }

        });

        // Starts the request with this screen's owner, linking it to the screen's lifecycle.
        obs.start(getOwner());

    }

    private void addOnSignUp() {

        // Fills the sign_in_not_registered_yet format with a white hex color. Newlines become <br>
        // because HTML parsing would otherwise collapse them into spaces.
        String update = String.format(Locale.getDefault(), getString(R.string.sign_in_not_registered_yet), "#FFFFFF" );
        getBinding().itemCreateAccount.setText( Html.fromHtml(update.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY) );

        getBinding().itemCreateAccount.setOnClickListener(v -> {
            // Replaces this screen with sign-up instead of stacking it on top.
            startActivity( new Intent(this, SignUpScreen.class) );
            finish();
        });

    }

}
