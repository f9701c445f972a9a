/*
 * Shows the address a password reset was requested for and offers a button back to sign-in. The
 * opener stores the email as an intent extra under EXTRA_EMAIL. onBundle reads it back into the
 * email field, and onCreate formats it into the message text. The login button opens the sign-in
 * screen with the same email and finishes this screen.
 */
package com.peltania.gui.screens.reset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.screens.signin.SignInScreen;

/**
 * Screen displayed to the user when reset password works great.
 */
public class ResetPasswordSuccessScreen extends BaseScreen {
    /**
     * Key shared by openScreen and onBundle; both must use the same value for the email to arrive.
     */
    private static final String EXTRA_EMAIL = "EXTRA_EMAIL";

    @BindView(R.id.email)
    AppCompatTextView emailInput;

    @BindView(R.id.login_action)
    AppCompatButton loginAction;

    /**
     * Stays null until onBundle receives a non-null bundle.
     */
    private String email;

    /**
     * Open this screen from other pages in the application or any activity or fragment.
     *
     * @param appCompatActivity activity used to start this screen, ignored when null
     * @param email             email address the reset was requested for
     */
    public static void openScreen(@Nullable final AppCompatActivity appCompatActivity, @Nullable final String email) {
        if (appCompatActivity != null) {
            final Intent intent = new Intent(appCompatActivity, ResetPasswordSuccessScreen.class);
            intent.putExtra(EXTRA_EMAIL, email);
            appCompatActivity.startActivity(intent);
        }
    }

    @Override
    public void onBundle(@Nullable final Bundle bundle) {
        if (bundle != null) {
            // A missing key, or a null email, which openScreen accepts, falls back to the empty
            // string here.
            email = bundle.getString(EXTRA_EMAIL, "");
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_success_screen);
        ButterKnife.bind(this);

        // The resource format string receives the email as its argument and is formatted with
        // AppConfig.FORMAT_LOCALE.
        final String emailString = String.format(AppConfig.FORMAT_LOCALE,
                getString(R.string.sign_up_success_email),
                email);
        emailInput.setText(emailString);
        loginAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@Nullable final View view) {
                SignInScreen.openScreen(ResetPasswordSuccessScreen.this, getEmail());
                // Finishing keeps this screen off the back stack once the user moves on to
                // sign-in.
                finish();
            }
        });
    }

    /************************************************************ GETTERS *****************************************************************/

    private AppCompatTextView getEmailInput() {
        return emailInput;
    }

    private AppCompatButton getLoginAction() {
        return loginAction;
    }

    private String getEmail() {
        return email;
    }
}
