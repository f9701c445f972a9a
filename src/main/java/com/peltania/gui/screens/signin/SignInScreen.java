/*
 * Runs sign-in by email and password, Google or Facebook, then loads the user's data and opens the
 * main screen. onCreate creates a control object for each method. isInputDataIsValid checks the
 * email input silently on every keystroke to switch the validate button's background, and shows
 * field errors when the button or the keyboard's Done action is used. Any successful sign-in
 * stores the user in GlobalUser and calls addGetUserOptions, which opens the main screen whether
 * or not the data loads. Activity results go to the Google and Facebook controls, and an open soft
 * keyboard hides the top and bottom containers.
 */
package com.peltania.gui.screens.signin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.peltania.R;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.screens.main.MainScreen;
import com.peltania.gui.screens.reset.ResetPasswordScreen;
import com.peltania.gui.screens.signin.control.SignInBaseControl;
import com.peltania.gui.screens.signin.control.SignInEmailControl;
import com.peltania.gui.screens.signin.control.SignInFacebookControl;
import com.peltania.gui.screens.signin.control.SignInGoogleControl;
import com.peltania.gui.screens.signup.SignUpScreen;
import com.peltania.logic.manager.AppExceptionManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.local.UserData;
import com.peltania.logic.models.post.LoginPostEmail;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.observers.sequentially.GetUserDataObserver;
import com.peltania.utils.connection.AppConnectionCheck;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SignInScreen extends BaseScreen {

    /**
     * ButterKnife.bind in onCreate sets all the bound views, and it must run before any add method
     * touches them.
     */
    @BindView(R.id.sign_in_top_container)
    LinearLayoutCompat signInTopContainer;
    @BindView(R.id.sign_in_bottom_container)
    LinearLayoutCompat signInBottomContainer;
    @BindView(R.id.sign_in_input_email_layout)
    TextInputLayout signInInputEmailLayout;
    @BindView(R.id.sign_in_input_email)
    TextInputEditText signInInputEmail;
    @BindView(R.id.sign_in_input_password_layout)
    TextInputLayout signInInputPasswordLayout;
    @BindView(R.id.sign_in_input_password)
    TextInputEditText signInInputPassword;
    @BindView(R.id.sign_in_facebook)
    AppCompatImageButton signInFacebook;
    @BindView(R.id.sign_in_google)
    AppCompatImageButton signInGoogle;
    @BindView(R.id.sign_in_lost_password)
    AppCompatButton signInLostPassword;
    @BindView(R.id.sign_in_create_account)
    AppCompatButton signInCreateAccount;
    @BindView(R.id.sign_in_validate)
    AppCompatButton signInValidate;

    /**
     * Auth controller
     */
    private SignInEmailControl signInEmailControl;
    /**
     * The three controls stay null until their add methods run in onCreate. onActivityResult
     * checks the Google and Facebook controls for null.
     */
    private SignInFacebookControl signInFacebookControl;
    private SignInGoogleControl signInGoogleControl;

    /**
     * Open sign in screen
     *
     * @param appCompatActivity AppCompatActivity
     */
    public static void openScreen(AppCompatActivity appCompatActivity) {
        if (appCompatActivity != null) {
            Intent intent = new Intent(appCompatActivity, SignInScreen.class);
            // With CLEAR_TOP, an existing SignInScreen in the task has the activities above it
            // cleared instead of a second copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            appCompatActivity.startActivity(intent);
        }
    }

    /**
     * Open sign in screen
     *
     * @param appCompatActivity AppCompatActivity
     */
    public static void openScreen(AppCompatActivity appCompatActivity, String email) {
        if (appCompatActivity != null) {
            Intent intent = new Intent(appCompatActivity, SignInScreen.class);
            // The email extra is read only in onNewIntent, not in onCreate or onBundle. It reaches
            // the field only when an existing instance receives this intent.
            intent.putExtra("EXTRA_EMAIL", email);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            appCompatActivity.startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null && getSignInInputEmail() != null) {
            // An intent with extras but no EXTRA_EMAIL falls back to the empty default and clears
            // the email field.
            getSignInInputEmail().setText(intent.getExtras().getString("EXTRA_EMAIL", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in_screen);
        // Binding comes first because every add method below reaches the views through the
        // getters. updateButtonColor runs last so the button starts with the background that
        // matches the initial input.
        ButterKnife.bind(this);

        // Add keyboard listener
        addKeyboardListener();

        // Add input listener
        addInputListener();

        // Add on email sign in
        addOnEmailSignIn();

        // Add on google sign in
        addOnGoogleSignIn();

        // Add on facebook sign in
        addOnFacebookSignIn();

        // Add on sign up
        addOnSignUp();

        // Add on reset password
        addOnResetPassword();

        // Update button color
        updateButtonColor();
    }

    /**
     * Add keyboard listener
     */
    private void addKeyboardListener() {
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A positive height means the soft keyboard is open. Both containers are hidden
                // then to give the input fields room, and shown again when the keyboard closes.
                getSignInTopContainer().setVisibility(height > 0 ? View.GONE : View.VISIBLE);
                getSignInBottomContainer().setVisibility(height > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Add input listener
     */
    private void addInputListener() {
        getSignInInputEmail().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing a field removes the error left by the last validate attempt, for that
                // field only.
                getSignInInputEmailLayout().setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-runs silent validation after every change so the button background follows
                // the current input.
                updateButtonColor();
            }
        });
        getSignInInputPassword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getSignInInputPasswordLayout().setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonColor();
            }
        });
        getSignInInputPassword().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the password keyboard acts like tapping validate and goes through the
                // same connection and input checks. Returning true consumes Done; any other action
                // is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (getSignInValidate() != null) {
                        getSignInValidate().callOnClick();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Verify if input data is valid
     */
    private boolean isInputDataIsValid(boolean isClick) {
        // Get email and password
        String email = getSignInInputEmail().getText().toString().trim();
        // Both values are trimmed only for checking, so a password made only of spaces fails as
        // empty here.
        String password = getSignInInputPassword().getText().toString().trim();

        // Verify email address
        if (TextUtils.isEmpty(email)) {
            // With isClick true the error is shown on the field; with false, as updateButtonColor
            // uses it, only the result is returned. Checks stop at the first failure, so a
            // password error appears only once the email passes.
            if (isClick) {
                String errorMessage = String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_in_email));
                // Disabling the error first resets the layout's error state; setError with a
                // message then shows the new text.
                getSignInInputEmailLayout().setErrorEnabled(false);
                getSignInInputEmailLayout().setError(errorMessage);
            }
            return false;
        } else if (!RegexUtils.isEmail(email)) {
            if (isClick) {
                String errorMessage = getString(R.string.general_email_error);
                getSignInInputEmailLayout().setErrorEnabled(false);
                getSignInInputEmailLayout().setError(errorMessage);
            }
            return false;
        }

        // Verify password
        if (TextUtils.isEmpty(password)) {
            if (isClick) {
                String errorMessage = String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_in_password));
                getSignInInputPasswordLayout().setErrorEnabled(false);
                getSignInInputPasswordLayout().setError(errorMessage);
            }
            return false;
        }
        // Reached only with a non-empty, well-formed email and a password that is not blank after
        // trimming.
        return true;
    }

    /**
     * Add on email sign in
     */
    private void addOnEmailSignIn() {
        // Auth control
        signInEmailControl = new SignInEmailControl(new SignInBaseControl.OnSignInCallback() {
            // The signed-in user is stored first. addGetUserOptions overwrites it with the user
            // returned in UserData when that load succeeds.
            @Override
            public void onSuccess(FootbarUser footbarUser) {
                // set global user
                GlobalUser.getInstance().setLoggedUser(footbarUser);

                // get user options
                addGetUserOptions();
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Only the email path reports sign-in failures to the user; the Google and
                // Facebook callbacks ignore them.
                onShowError(throwable);
            }
        });

        // Set on click listener
        getSignInValidate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connection is checked first and && short-circuits, so no field errors appear
                // while offline. Validation then runs with isClick true to show any problem.
                if (AppConnectionCheck.getInstance().hasConnection(false) && isInputDataIsValid(true)) {
                    LoginPostEmail postEmail = new LoginPostEmail();
                    postEmail.setEmail(getSignInInputEmail().getText().toString().trim());
                    postEmail.setPassword(getSignInInputPassword().getText().toString());
                    // The email is sent trimmed; the password is sent as typed, without trim.
                    getSignInEmailControl().onSignInAction(SignInScreen.this, postEmail);
                }
            }
        });
    }

    /**
     * Add on google sign in
     */
    private void addOnGoogleSignIn() {
        // Auth control
        signInGoogleControl = new SignInGoogleControl(new SignInBaseControl.OnSignInCallback() {
            @Override
            public void onSuccess(FootbarUser footbarUser) {
                // Set global user
                GlobalUser.getInstance().setLoggedUser(footbarUser);

                // get user options
                addGetUserOptions();
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Don't show error
            }
        });

        // Set on click listener
        getSignInGoogle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Google sign-in skips input validation and needs only a connection; the Facebook
                // button below works the same way.
                if (AppConnectionCheck.getInstance().hasConnection(false)) {
                    getSignInGoogleControl().onSignInAction(SignInScreen.this);
                }
            }
        });
    }

    /**
     * Add on facebook sign in
     */
    private void addOnFacebookSignIn() {
        // Auth control
        signInFacebookControl = new SignInFacebookControl(new SignInBaseControl.OnSignInCallback() {
            @Override
            public void onSuccess(FootbarUser footbarUser) {
                // Set global user
                GlobalUser.getInstance().setLoggedUser(footbarUser);

                // get user options
                addGetUserOptions();
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Don't show error
            }
        });

        // Set on click listener
        getSignInFacebook().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConnectionCheck.getInstance().hasConnection(false)) {
                    getSignInFacebookControl().onSignInAction(SignInScreen.this);
                }
            }
        });
    }

    /**
     * Add on sign up
     */
    private void addOnSignUp() {
        getSignInCreateAccount().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignUpScreen.openScreen(SignInScreen.this);
            }
        });
    }

    /**
     * Add on reset password
     */
    private void addOnResetPassword() {
        getSignInLostPassword().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResetPasswordScreen.openScreen(SignInScreen.this);
            }
        });
    }

    /**
     * Add get user options
     */
    private void addGetUserOptions() {
        // Both outcomes open the main screen, so a failed data load still lets the signed-in user
        // in; the failure is only reported through AppExceptionManager. The load callbacks are
        // empty, so no loader is shown here.
        new GetUserDataObserver(new UserInterfaceCallback<UserData>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadDone() {

            }

            @Override
            public void onSuccess(UserData userData) {
                // Replaces the user stored at sign-in and stores the user options next to it
                // before leaving.
                GlobalUser.getInstance().setLoggedUser(userData.getUser());
                GlobalUser.getInstance().setUserOptions(userData.getUserAction());
                MainScreen.openScreen(SignInScreen.this, null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                AppExceptionManager.getInstance().sendException(throwable);
                MainScreen.openScreen(SignInScreen.this, null);
            }
        }).startObserver(this);
    }

    /**
     * Update button color
     */
    private void updateButtonColor() {
        // Uses silent validation, so the button shows the unfilled style until email and password
        // both pass. The style only signals readiness; the click handler validates again with
        // errors shown.
        if (!isInputDataIsValid(false)) {
            getSignInValidate().setBackgroundResource(R.drawable.general_button_un_fill_selector);
        } else {
            getSignInValidate().setBackgroundResource(R.drawable.general_button_selector);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to both controls; nothing here filters by requestCode.
        if (getSignInGoogleControl() != null) {
            getSignInGoogleControl().onActivityResult(requestCode, resultCode, data);
        }
        if (getSignInFacebookControl() != null) {
            getSignInFacebookControl().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Nothing is read from the bundle; the email extra is handled only in onNewIntent.
     */
    @Override
    public void onBundle(Bundle bundle) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the soft-input listener registered in addKeyboardListener for this window.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

    /**
     * Getter
     */
    private LinearLayoutCompat getSignInTopContainer() {
        // Plain accessors over the bound fields and controls. They return null until
        // ButterKnife.bind or the matching add method has run.
        return signInTopContainer;
    }

    private LinearLayoutCompat getSignInBottomContainer() {
        return signInBottomContainer;
    }

    private TextInputLayout getSignInInputEmailLayout() {
        return signInInputEmailLayout;
    }

    private TextInputEditText getSignInInputEmail() {
        return signInInputEmail;
    }

    private TextInputLayout getSignInInputPasswordLayout() {
        return signInInputPasswordLayout;
    }

    private TextInputEditText getSignInInputPassword() {
        return signInInputPassword;
    }

    private AppCompatImageButton getSignInFacebook() {
        return signInFacebook;
    }

    private AppCompatImageButton getSignInGoogle() {
        return signInGoogle;
    }

    private AppCompatButton getSignInLostPassword() {
        return signInLostPassword;
    }

    private AppCompatButton getSignInCreateAccount() {
        return signInCreateAccount;
    }

    private AppCompatButton getSignInValidate() {
        return signInValidate;
    }

    private SignInEmailControl getSignInEmailControl() {
        return signInEmailControl;
    }

    private SignInFacebookControl getSignInFacebookControl() {
        return signInFacebookControl;
    }

    private SignInGoogleControl getSignInGoogleControl() {
        return signInGoogleControl;
    }
}
