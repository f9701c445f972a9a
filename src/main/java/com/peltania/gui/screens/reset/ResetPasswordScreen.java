/*
 * Collects an email address, checks it locally and sends a password reset request for it. A tap on
 * the validate button first checks connectivity, then checks that the trimmed text is non-empty
 * and shaped like an email, writing any error onto the input layout. Only a valid address is
 * wrapped in a PasswordResetPost and handed to a PasswordResetObserver. The observer's callback
 * shows and hides the progress indicator. On success it opens the success screen with the same
 * email and closes this one; on failure it shows the error and forwards it to the exception
 * manager.
 */
package com.peltania.gui.screens.reset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.RegexUtils;
import com.peltania.R;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.manager.AppExceptionManager;
import com.peltania.logic.models.PasswordResetResponse;
import com.peltania.logic.models.post.PasswordResetPost;
import com.peltania.logic.observers.api.PasswordResetObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.connection.AppConnectionCheck;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Screen that lets the user request a password reset for an email address.
 */
public class ResetPasswordScreen extends BaseScreen {

    /**
     * Filled by the generated binding during ButterKnife.bind, and holds the error text shown
     * under the email field.
     */
    @BindView(R.id.reset_input_email_layout)
    TextInputLayout resetInputEmailLayout;

    @BindView(R.id.reset_input_email)
    TextInputEditText resetInInputEmail;

    @BindView(R.id.button_validate)
    AppCompatButton buttonValidate;

    /**
     * Open this screen from other pages in the application.
     *
     * @param appCompatActivity activity used to start this screen, ignored when null
     */
    public static void openScreen(final AppCompatActivity appCompatActivity) {
        // With a null activity nothing is started and the call does nothing.
        if (appCompatActivity != null) {
            appCompatActivity.startActivity(new Intent(appCompatActivity, ResetPasswordScreen.class));
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_screen);
        // Binding must follow setContentView so the ids exist in the inflated layout, and precede
        // addValidateAction, which reads the button field.
        ButterKnife.bind(this);
        addInitActionBar();
        addValidateAction();
    }

    @Override
    public void onBundle(@Nullable final Bundle bundle) {
        /* If you have any bundle you want tu pass to this screen */
    }

    /**
     * Configure action bar.
     */
    private void addInitActionBar() {
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true);
    }

    /**
     * Add all validates actions on user interactions with the view.
     */
    private void addValidateAction() {
        getButtonValidate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@Nullable final View view) {
                // When the check reports no connection, the click ends here without validating or
                // sending anything.
                if (AppConnectionCheck.getInstance().hasConnection(false)) {
                    final boolean isInputValid = isInputDataIsValid();
                    if (isInputValid) {
                        final PasswordResetPost passwordResetPost = new PasswordResetPost();
                        passwordResetPost.setEmail(getResetInInputEmail().getText().toString().trim());
                        addOnResetPasswordProcess(passwordResetPost);
                    }
                }
            }
        });
    }

    /**
     * Check if the user input is entered correctly.
     *
     * @return true | false, depending on the result.
     */
    private boolean isInputDataIsValid() {
        // Checks run in order and stop at the first failure. Blank input gets the empty-field
        // message with the email label inserted into it. Otherwise, a value rejected by
        // RegexUtils.isEmail gets the generic email error. Whitespace-only input trims to empty
        // and takes the first branch.
        final String emailInput = getResetInInputEmail().getText().toString().trim();

        if (TextUtils.isEmpty(emailInput)) {
            String error = String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_in_email));
            getResetInputEmailLayout().setErrorEnabled(false);
            getResetInputEmailLayout().setError(error);
            return false;
        }

        if (!RegexUtils.isEmail(emailInput)) {
            String error = getString(R.string.general_email_error);
            getResetInputEmailLayout().setErrorEnabled(false);
            getResetInputEmailLayout().setError(error);
            return false;
        }
        return true;
    }

    /**
     * Send the password reset request and open the success screen when it succeeds.
     */
    private void addOnResetPasswordProcess(@NonNull final PasswordResetPost passwordResetPost) {
        // The callback captures passwordResetPost so that onSuccess can pass the submitted email
        // on to the next screen.
        final PasswordResetObserver observer = new PasswordResetObserver(passwordResetPost, new UserInterfaceCallback<PasswordResetResponse>() {
            @Override
            public void onLoadStart() {
                onShowProgressLoad("");
            }

            @Override
            public void onLoadDone() {
                onHideProgressLoad();
            }

            @Override
            public void onSuccess(@Nullable final PasswordResetResponse passwordResetResponse) {
                ResetPasswordSuccessScreen.openScreen(ResetPasswordScreen.this, passwordResetPost.getEmail());
                // Finishing removes the form from the back stack, so leaving the success screen
                // does not return to it.
                finish();
            }

            @Override
            public void onFailure(@NonNull final Throwable throwable) {
                onShowError(throwable);
                AppExceptionManager.getInstance().sendException(throwable);
            }
        });

        observer.startObserver(this);
    }

    /************************************************************ GETTERS *****************************************************************/

    private TextInputLayout getResetInputEmailLayout() {
        return resetInputEmailLayout;
    }

    private TextInputEditText getResetInInputEmail() {
        return resetInInputEmail;
    }

    public AppCompatButton getButtonValidate() {
        return buttonValidate;
    }
}
