/*
 * Builds the account-creation form: every input, the date picker, the gender spinner and the
 * consent checkbox quietly re-run isInputDataIsValid to tint the create button. A tap on create
 * runs the checks again with visible errors and, if they pass, registers and logs in through
 * RegisterAndLoginObs. After success, a pending key from ActivationKeyManager is redeemed through
 * ActivateLicenceObs: success restarts the app from its launch intent, while failure or no key
 * opens a fresh task rooted at MainScreen. The loader is tied to the registration callbacks only,
 * and the activation step shows none.
 */
package com.peltania.gui.screen.signup;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.TaskStackBuilder;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.peltania.R;
import com.peltania.config.GenderType;
import com.peltania.data.ActivationKeyManager;
import com.peltania.databinding.SignUpScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.dialogs.AppLoader;
import com.peltania.gui.screen.MainScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.UserLicenceKey;
import com.peltania.logic.models.post.RegisterPost;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.ActivateLicenceObs;
import com.peltania.logic.server.obs.login.RegisterAndLoginObs;
import com.peltania.utils.bridge.ActivityBridge;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class SignUpScreen extends BaseScreen<SignUpScreenBinding, BaseViewModel> {


    /**
     * Open Intent
     *
     * @return {@link Intent}
     */
    public static Intent getOpenScreen(){
        // Both the intent and the builder take their context from getIntentContext, and the method
        // returns whatever ActivityBridge.Builder produces from this intent.
        Intent intent = new Intent(getIntentContext(), SignUpScreen.class);
        return new ActivityBridge.Builder(getIntentContext(), intent).build().get();
    }


    /**
     * Base View/ViewModel
     */
    @Override
    protected SignUpScreenBinding getView(LayoutInflater inflater) {
        return SignUpScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner lifecycleOwner) {
        // A plain BaseViewModel is enough because this screen keeps its form state only in the
        // bound views.
        return new BaseViewModel(lifecycleOwner);
    }

    /**
     * On screen Created
     *
     * This method will be called when screen ready to start
     */
    @Override
    protected void onScreenReady(SignUpScreenBinding binding, BaseViewModel viewModel) {
        // Each listener wired below ends by calling addUpdateButtonState, so the create button
        // tint follows every edit, date pick, spinner change and checkbox toggle.
        addActionBar(binding.toolbarApp.toolbar, getString(R.string.sign_up_create_account));
        addInputListener(binding);
        addBirthdayListener(binding);
        addGenderListener(binding);
        addGDPRPart(binding);
        addCreateAction(binding);
        // Sign-in item
        String string = String.format(Locale.getDefault(), getString(R.string.sign_up_account_already), "#FFFFFF");
        getBinding().itemSignIn.setText(Html.fromHtml((string.replace("\n", "<br>")), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // Tapping the sign-in text behaves like the back button instead of starting a new screen.
        binding.itemSignIn.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
    }

    /**
     * Helper methods
     */
    private void addInputListener(SignUpScreenBinding binding){
        // Every field below follows one pattern: onTextChanged clears that field's error, and
        // afterTextChanged re-tints the create button. For username and both name fields, the
        // error stays cleared until a tap on create reports it again.
        binding.itemInputUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.itemInputUsernameLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                addUpdateButtonState(binding);
            }
        });
        binding.itemInputFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.itemInputFirstNameLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                addUpdateButtonState(binding);
            }
        });
        binding.itemInputLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.itemInputLastNameLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                addUpdateButtonState(binding);
            }
        });
        binding.itemInputEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.itemInputEmailLayout.setErrorEnabled(false);

                // The error is set again on each keystroke that leaves an invalid address, so the
                // message shows while typing. A non-empty setError turns the error display back on
                // after the line above switched it off.
                if (!RegexUtils.isEmail(s)){
                    String error = getString(R.string.general_email_error);
                    binding.itemInputEmailLayout.setError(error);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                addUpdateButtonState(binding);
            }
        });
        binding.itemInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.itemInputPasswordLayout.setErrorEnabled(false);

                // This live check counts untrimmed characters: "abcdefg" (7) shows the
                // minimum-size message and an eighth character clears it. The check in
                // isInputDataIsValid trims first.
                if (s.length() < 8) {
                    @StringRes int passwordRes = R.string.sign_up_password;
                    String string = String.format(getString(R.string.general_passwords_min_size),
                            getString(passwordRes));
                    binding.itemInputPasswordLayout.setError(string);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                addUpdateButtonState(binding);
            }
        });
        binding.itemInputConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.itemInputConfirmPasswordLayout.setErrorEnabled(false);

                // The password field is read at the moment the confirm field changes. Editing the
                // password afterwards does not re-run this watcher, though isInputDataIsValid
                // compares both fields again.
                String password = Objects.requireNonNull(binding.itemInputPassword.getText()).toString();
                String confirmPassword = String.valueOf(s);

                if (!password.equals(confirmPassword)){
                    @StringRes int firstStringRes = R.string.sign_up_password;
                    @StringRes int secondsStringRes = R.string.sign_up_confirm_password;
                    String string = String.format(getString(R.string.general_passwords_not_match),
                            getString(firstStringRes),
                            getString(secondsStringRes));
                    binding.itemInputConfirmPasswordLayout.setError(string);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                addUpdateButtonState(binding);
            }
        });
    }
    private void addBirthdayListener(SignUpScreenBinding binding){
        binding.itemDateOfBirth.setOnClickListener(view -> {
            binding.itemDateOfBirthLayout.setErrorEnabled(false);
            // The picker always opens on 1 January 2000, since month argument 0 is January, rather
            // than on the last chosen date.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DateDialogStyle, (view1, year, monthOfYear, dayOfMonth) -> {
                // display the string into EditText
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // myFormat to show on edit text
                String myFormat="yyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                binding.itemDateOfBirth.setText(sdf.format(c.getTime()));
                // itemDateOfBirth has no text watcher, so the button state is refreshed here
                // explicitly after the date is written.
                addUpdateButtonState(binding);

            }, 2000, 0, 1);
            datePickerDialog.show();
        });
    }
    private void addGenderListener(SignUpScreenBinding binding){
        // The spinner shows the display strings from GenderType. The chosen string is turned back
        // into a key with GenderType.getKey when the form is submitted.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.general_simple_spinner_item, GenderType.Companion.getValues());
        binding.itemGenderSpinner.setAdapter(adapter);
        binding.itemGenderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The child at index 0 is the view showing the current selection and may be null
                // before layout, hence the check. Recolouring it gives the chosen value the accent
                // colour.
                if (adapterView.getChildAt(0) != null) {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                }
                // Gender is not part of isInputDataIsValid, so this call only re-evaluates the
                // other fields.
                addUpdateButtonState(binding);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                addUpdateButtonState(binding);
            }
        });
    }
    private void addGDPRPart(SignUpScreenBinding binding){
        // Flag 0 equals FROM_HTML_MODE_LEGACY. Together with LinkMovementMethod, it makes links
        // inside the consent text tappable.
        binding.itemGdprValue.setText(HtmlCompat.fromHtml(
                getString(R.string.sign_up_gdpr_1),
                0
        ));
        binding.itemGdprValue.setMovementMethod(LinkMovementMethod.getInstance());

        // Toggling the box re-tints the button, but the quiet validation never reads the box; only
        // a tap on create checks it.
        binding.itemGdpr.setOnCheckedChangeListener((compoundButton, b) -> {
            addUpdateButtonState(binding);
        });
    }
    private void addCreateAction(SignUpScreenBinding binding){
        // Create button
        binding.itemCreate.setOnClickListener(view -> {
            // Validation runs again with errors shown, because the tint alone does not stop the
            // tap from reaching this listener.
            if (isInputDataIsValid(binding, true)){
                String username = Objects.requireNonNull(binding.itemInputUsername.getText()).toString();
                // Only the email is trimmed before sending; the other values go to the request
                // exactly as typed, even though validation trims them all.
                String email = Objects.requireNonNull(binding.itemInputEmail.getText()).toString().trim();
                String password = Objects.requireNonNull(binding.itemInputPassword.getText()).toString();
                String firstName = Objects.requireNonNull(binding.itemInputFirstName.getText()).toString();
                String lastName = Objects.requireNonNull(binding.itemInputLastName.getText()).toString();
                String dateOfBirth = Objects.requireNonNull(binding.itemDateOfBirth.getText()).toString();
                // The spinner's displayed string is converted back to its GenderType key.
                String genderKey = GenderType.Companion.getKey((String) binding.itemGenderSpinner.getSelectedItem());
                addRegisterProcess(username, email, password, firstName, lastName, dateOfBirth, genderKey);
            }
        });
    }
    private void addRegisterProcess(String username, String email, String password, String firstName, String lastName, String dateOfBirth, String genderKey){
        RegisterPost registerPost = new RegisterPost();
        registerPost.setNickname(username);
        registerPost.setEmail(email);
        registerPost.setPassword1(password);
        // After validation the form holds a single password value, so both password fields of the
        // request carry it.
        registerPost.setPassword2(password);
        registerPost.setFirstName(firstName);
        registerPost.setLastName(lastName);
        registerPost.setDOB(dateOfBirth);
        registerPost.setGender(genderKey);
        
        // Call register method with auto-login (activation will be done after login)
        new RegisterAndLoginObs(registerPost, new BaseObs.BaseObsCallback<FootbarUser>() {
            
            // The loader is fetched once, when the callback object is created, and the same
            // instance is shown in onStart and closed in onDone.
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
            public void onSuccess(FootbarUser user) {
                // Registration and auto-login successful - now activate pending key if available
                ActivationKeyManager activationKeyManager = ActivationKeyManager.getInstance(SignUpScreen.this);
                // The pending key is read only after RegisterAndLoginObs reports success, so
                // activation runs with the new account already logged in.
                String pendingActivationKey = activationKeyManager.getPendingActivationKey();
                
                // Null and empty strings both count as no key and lead straight to MainScreen.
                if (pendingActivationKey != null && !pendingActivationKey.isEmpty()) {
                    // Now user is logged in - activate the pending key
                    new ActivateLicenceObs(pendingActivationKey, new BaseObs.BaseObsCallback<UserLicenceKey>() {
                        @Override
                        public void onSuccess(@NonNull UserLicenceKey userLicenceKey) {
                            // Run on UI thread
                            runOnUiThread(() -> {
                                // Show success message
                                Toast.makeText(SignUpScreen.this, 
                                        getString(R.string.footbar_gold_code_activated), 
                                        Toast.LENGTH_LONG).show();
                                
                                // Clear the pending activation key
                                ActivationKeyManager.getInstance(SignUpScreen.this).clearPendingActivationKey();
                                
                                // Restart app
                                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                                // If the package has no launch intent, nothing is started and the
                                // screen still finishes below.
                                if (intent != null) {
                                    // CLEAR_TOP with NEW_TASK starts the launcher activity and
                                    // drops activities above it. The success text is attached as
                                    // an extra under EXTRA_ACTIVATION_MESSAGE.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("EXTRA_ACTIVATION_MESSAGE", getString(R.string.footbar_gold_code_activated));
                                    startActivity(intent);
                                }
                                // finish runs whether or not a launch intent was found, so this
                                // screen never stays open after a successful activation.
                                finish();
                            });
                        }

                        // A failed activation leaves the user registered and logged in. The
                        // pending key is cleared here as in the success branch, and the flow
                        // continues to MainScreen.
                        @Override
                        public void onFailure(@NonNull Throwable throwable) {
                            // Run on UI thread
                            runOnUiThread(() -> {
                                // Activation failed - show error message but continue
                                Toast.makeText(SignUpScreen.this, 
                                        getString(R.string.error_with_subscription), 
                                        Toast.LENGTH_LONG).show();
                                
                                // Clear the pending key
                                ActivationKeyManager.getInstance(SignUpScreen.this).clearPendingActivationKey();
                                
                                // Navigate to main screen
                                navigateToMainScreen();
                            });
                        }
                    }).start(getOwner());
                } else {
                    // No pending activation key - just navigate to main screen
                    navigateToMainScreen();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Registration or login errors go to AppErrorManager. The form stays open with its
                // values, so create can be tapped again.
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }
    
    /**
     * Reached after registration when there is no pending key, or when activation failed.
     */
    private void navigateToMainScreen() {
        Intent intent = new Intent(getApplicationContext(), MainScreen.class);
        // CLEAR_TASK with NEW_TASK empties the existing task, and TaskStackBuilder places
        // MainScreen's declared parents beneath it, so back from MainScreen never returns to
        // sign-up.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Restart application and clear all screen
        TaskStackBuilder.create(getApplicationContext())
                .addParentStack(MainScreen.class)
                .addNextIntent(intent)
                .startActivities();
        // This screen is finished as well, in case it is still alive after the new task starts.
        finish();
    }

    /**
     * Update create button state if input valid or not
     */
    private void addUpdateButtonState(SignUpScreenBinding binding){
        // The tint is only visual: the click listener stays attached, so an invalid form can still
        // be tapped and then shows its errors.
        if (!isInputDataIsValid(binding, false)){
            binding.itemCreate.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        } else {
            binding.itemCreate.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.general_buttons_color)));
        }
    }

    /**
     * Check if all data input is valid for create account
     */
    private boolean isInputDataIsValid(SignUpScreenBinding binding, boolean withError){
        // Every value is trimmed, so a field holding only spaces counts as empty and password
        // length is measured without surrounding spaces.
        String email = Objects.requireNonNull(binding.itemInputEmail.getText()).toString().trim();
        String nickname = Objects.requireNonNull(binding.itemInputUsername.getText()).toString().trim();
        String firstName = Objects.requireNonNull(binding.itemInputFirstName.getText()).toString().trim();
        String lastName = Objects.requireNonNull(binding.itemInputLastName.getText()).toString().trim();
        String password = Objects.requireNonNull(binding.itemInputPassword.getText()).toString().trim();
        String confirmPassword = Objects.requireNonNull(binding.itemInputConfirmPassword.getText()).toString().trim();
        String dateBirthday = Objects.requireNonNull(binding.itemDateOfBirth.getText()).toString().trim();

        // Email Text
        if (TextUtils.isEmpty(email)){
            if (withError) {
                String requiredStringRes = getString(R.string.sign_up_valid_email);
                // general_empty_field_error takes the field's label as its single format argument.
                String string = String.format(getString(R.string.general_empty_field_error), requiredStringRes);
                binding.itemInputEmailLayout.setErrorEnabled(true);
                binding.itemInputEmailLayout.setError(string);
            }
            return false;
        }
        if (!RegexUtils.isEmail(email)){
            if (withError) {
                String requiredStringRes = getString(R.string.general_email_error);
                binding.itemInputEmailLayout.setErrorEnabled(true);
                binding.itemInputEmailLayout.setError(requiredStringRes);
            }
            return false;
        }

        // Username Text
        if (TextUtils.isEmpty(nickname)){
            if (withError) {
                String requiredStringRes = getString(R.string.sign_up_username);
                String string = String.format(getString(R.string.general_empty_field_error), requiredStringRes);
                binding.itemInputUsernameLayout.setErrorEnabled(true);
                binding.itemInputUsernameLayout.setError(string);
            }
            return false;
        }
        // First Name Text
        if (TextUtils.isEmpty(firstName)){
            if (withError) {
                String requiredStringRes = getString(R.string.sign_up_first_name);
                String string = String.format(getString(R.string.general_empty_field_error), requiredStringRes);
                binding.itemInputFirstNameLayout.setErrorEnabled(true);
                binding.itemInputFirstNameLayout.setError(string);
            }
            return false;
        }
        // Last Name Text
        if (TextUtils.isEmpty(lastName)){
            if (withError) {
                String requiredStringRes = getString(R.string.sign_up_last_name);
                String string = String.format(getString(R.string.general_empty_field_error), requiredStringRes);
                binding.itemInputLastNameLayout.setErrorEnabled(true);
                binding.itemInputLastNameLayout.setError(string);
            }
            return false;
        }
        // Password Text
        if (TextUtils.isEmpty(password)){
            if (withError) {
                String requiredStringRes = getString(R.string.sign_up_password);
                String string = String.format(getString(R.string.general_empty_field_error), requiredStringRes);
                binding.itemInputPasswordLayout.setErrorEnabled(true);
                binding.itemInputPasswordLayout.setError(string);
            }
            return false;
        }
        // The minimum is 8 characters after trimming: "  abcdefg " trims to 7 and fails.
        if (password.length() < 8) {
            if (withError) {
                String requiredStringRes = getString(R.string.sign_up_password);
                String string = String.format(getString(R.string.general_passwords_min_size), requiredStringRes);
                binding.itemInputPasswordLayout.setErrorEnabled(true);
                binding.itemInputPasswordLayout.setError(string);
            }
            return false;
        }
        // Confirm password Text
        if (TextUtils.isEmpty(confirmPassword)){
            if (withError) {
                String requiredStringRes = getString(R.string.sign_up_confirm_password);
                String string = String.format(getString(R.string.general_empty_field_error), requiredStringRes);
                binding.itemInputConfirmPasswordLayout.setErrorEnabled(true);
                binding.itemInputConfirmPasswordLayout.setError(string);
            }
            return false;
        }
        // The comparison is on trimmed values, so "secret123 " and "secret123" match here.
        if (!password.equals(confirmPassword)){
            if (withError) {
                String firstString = getString(R.string.sign_up_password);
                String secondsString = getString(R.string.sign_up_confirm_password);
                String string = String.format(getString(R.string.general_passwords_not_match),
                        firstString,
                        secondsString);
                binding.itemInputConfirmPasswordLayout.setErrorEnabled(true);
                binding.itemInputConfirmPasswordLayout.setError(string);
            }
            return false;
        }

        // Date of birth
        if (TextUtils.isEmpty(dateBirthday)){
            if (withError) {
                String requiredStringRes = getString(R.string.sign_up_date_of_birth);
                String string = String.format(getString(R.string.general_empty_field_error), requiredStringRes);
                binding.itemDateOfBirthLayout.setErrorEnabled(true);
                binding.itemDateOfBirthLayout.setError(string);
            }
            return false;
        }

        // If register
        if (withError) {
            if (!binding.itemGdpr.isChecked()) {
                String errorMessage = getString(R.string.general_gdpr_error);
                AppDialogs.getInstance().info(errorMessage).show();
                return false;
            }
        }

        // Gender is never checked, so any selected spinner value passes.
        return true;
    }

    /**
     * The screen reads nothing from its start bundle.
     */
    @Override
    protected void onBundle(Bundle bundle) {

    }
}
