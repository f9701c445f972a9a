/*
 * Runs the change-password screen: three password fields and a validate button, with input checked
 * locally before the request is sent. The view fields are filled by ButterKnife in onCreate after
 * the layout is set, so each later helper can assume they are bound. A button click passes through
 * a connection check and then isInputDataIsValid; only when both pass is a PasswordChangePost
 * built and handed to PasswordChangeObserver. The observer's callback shows and hides progress,
 * closes the screen on success and shows the error on failure. Text watchers clear a field's error
 * whenever that field is edited.
 */
package com.peltania.gui.screens.profile.additional.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.models.Success;
import com.peltania.logic.models.post.PasswordChangePost;
import com.peltania.logic.observers.api.PasswordChangeObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.connection.AppConnectionCheck;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ProfilePasswordScreen extends BaseScreen {

    @BindView(R.id.input_old_password_layout)
    TextInputLayout inputOldPasswordLayout;

    @BindView(R.id.input_old_password)
    TextInputEditText inputOldPassword;

    @BindView(R.id.input_password_layout)
    TextInputLayout inputPasswordLayout;

    @BindView(R.id.input_password)
    TextInputEditText inputPassword;

    @BindView(R.id.input_confirm_password_layout)
    TextInputLayout inputConfirmPasswordLayout;

    @BindView(R.id.input_confirm_password)
    TextInputEditText inputConfirmPassword;

    @BindView(R.id.button_validate)
    AppCompatButton buttonValidate;


    /**
     * Starts this screen from the given activity; a null activity is ignored and nothing is
     * launched.
     */
    public static void openScreen(AppCompatActivity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, ProfilePasswordScreen.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window's content; the fields are null until bind returns.
        setContentView(R.layout.profile_password_screen);
        ButterKnife.bind(this);

        addInitActionBar();
        // Runs after binding, since it reaches the button and the inputs through their fields.
        addValidateAction(getButtonValidate());
    }

    /**
     * Left empty; this screen reads nothing from a bundle.
     */
    @Override
    public void onBundle(Bundle bundle) {
    }

    private void addInitActionBar() {
        // Uses the layout's toolbar as the action bar with an empty title; the meaning of the
        // boolean comes from BaseScreen.
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true);
    }

    private void addValidateAction(AppCompatButton button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Short-circuit order matters: with no connection, validation never runs, so no
                // field errors appear and no request is sent.
                if (AppConnectionCheck.getInstance().hasConnection(false)
                        && isInputDataIsValid()) {
                    // The texts are read and trimmed again in the same way as in validation, so
                    // the values sent are exactly the ones just checked.
                    String oldPassword = getInputOldPassword().getText().toString().trim();
                    String password = getInputPassword().getText().toString().trim();
                    String confirmPassword = getInputConfirmPassword().getText().toString().trim();

                    PasswordChangePost post = new PasswordChangePost();
                    post.setOldPassword(oldPassword);
                    post.setNewPassword1(password);
                    post.setNewPassword2(confirmPassword);

                    changePasswordProcess(post);
                }
            }
        });

        // Called once from onCreate through addValidateAction, so each field gets a single
        // watcher.
        addInputListener();
    }

    /**
     * Checks old password, new password, new-password length and confirmation in that order and
     * stops at the first failure. Only that one field shows an error and the method returns false.
     * Every value is trimmed first, so input made only of spaces counts as empty.
     */
    private boolean isInputDataIsValid() {
        String oldPassword = getInputOldPassword().getText().toString().trim();
        String password = getInputPassword().getText().toString().trim();
        String confirmPassword = getInputConfirmPassword().getText().toString().trim();

        if (TextUtils.isEmpty(oldPassword)) {
            String errorMessage = String.format(
                    getString(R.string.general_empty_field_error),
                    getString(R.string.sign_up_old_password)
            );
            getInputOldPasswordLayout().setErrorEnabled(false);
            getInputOldPasswordLayout().setError(errorMessage);
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            String errorMessage = String.format(
                    getString(R.string.general_empty_field_error),
                    getString(R.string.sign_up_password)
            );
            getInputPasswordLayout().setErrorEnabled(false);
            getInputPasswordLayout().setError(errorMessage);
            return false;
        }

        // The length is measured after trimming, so "1234567 " is 7 characters and fails even
        // though 8 were typed. The old password gets no length check.
        if (password.length() < 8) {
            String errorMessage = String.format(
                    getString(R.string.general_passwords_min_size),
                    getString(R.string.sign_up_password)
            );
            getInputPasswordLayout().setErrorEnabled(false);
            getInputPasswordLayout().setError(errorMessage);
            return false;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            String errorMessage = String.format(
                    getString(R.string.general_empty_field_error),
                    getString(R.string.sign_up_confirm_password)
            );
            getInputConfirmPasswordLayout().setErrorEnabled(false);
            getInputConfirmPasswordLayout().setError(errorMessage);
            return false;
        }

        // The comparison is exact and case-sensitive, so "Secret123" against "secret123" fails.
        // The error goes on the confirm field and names both fields in the message.
        if (!password.equals(confirmPassword)) {
            String errorMessage = String.format(
                    getString(R.string.general_passwords_not_match),
                    getString(R.string.sign_up_password),
                    getString(R.string.sign_up_confirm_password)
            );
            getInputConfirmPasswordLayout().setErrorEnabled(false);
            getInputConfirmPasswordLayout().setError(errorMessage);
            return false;
        }

        return true;
    }

    // Clears a field's error as soon as the user edits it
    private void addInputListener() {
        getInputOldPassword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getInputOldPasswordLayout().setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        getInputPassword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getInputPasswordLayout().setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        getInputConfirmPassword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getInputConfirmPasswordLayout().setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Sends the post through PasswordChangeObserver, which is started with this screen. The
     * callback shows progress when loading starts and hides it when loading is done. On success it
     * calls onBackPressed to close the screen, and on failure it passes the Throwable to
     * onShowError.
     */
    private void changePasswordProcess(PasswordChangePost post) {
        PasswordChangeObserver observer = new PasswordChangeObserver(post, new UserInterfaceCallback<Success>() {
            @Override
            public void onLoadStart() {
                onShowProgressLoad("");
            }

            @Override
            public void onLoadDone() {
                onHideProgressLoad();
            }

            @Override
            public void onSuccess(Success success) {
                onBackPressed();
            }

            @Override
            public void onFailure(Throwable e) {
                onShowError(e);
            }
        });
        observer.startObserver(this);
    }

    private TextInputLayout getInputOldPasswordLayout() {
        return inputOldPasswordLayout;
    }

    private TextInputEditText getInputOldPassword() {
        return inputOldPassword;
    }

    private TextInputLayout getInputPasswordLayout() {
        return inputPasswordLayout;
    }

    private TextInputEditText getInputPassword() {
        return inputPassword;
    }

    private TextInputLayout getInputConfirmPasswordLayout() {
        return inputConfirmPasswordLayout;
    }

    private TextInputEditText getInputConfirmPassword() {
        return inputConfirmPassword;
    }

    private AppCompatButton getButtonValidate() {
        return buttonValidate;
    }
}
