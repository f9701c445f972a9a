/*
 * Shows the user's general profile fields and saves edits back to the server. Each value that the
 * view model's liveUser emits fills the fields and re-attaches the row click handlers and the save
 * handler, all bound to that emitted user instance. Text values are edited on ProfileInputScreen,
 * the country on SearchCountryScreen and the birth date in a date picker, and each result is
 * written straight into the binding. On save, the fields are validated, copied into the user and
 * sent through UserUpdateObs, and the screen closes on success.
 */
package com.peltania.gui.screen.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peltania.R;
import com.peltania.config.CountryType;
import com.peltania.databinding.ProfileGeneralScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppLoader;
import com.peltania.gui.screen.search.country.SearchCountryScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.UserOptionEntries;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.user.UserUpdateObs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ProfileGeneralScreen extends BaseScreen<ProfileGeneralScreenBinding, BaseViewModel> {

    /**
     * Starts the screen from the shared intent context with no extras, because the user data comes
     * from the view model rather than the intent.
     */
    public static void openScreen() {
        Intent intent = new Intent(getIntentContext(), ProfileGeneralScreen.class);
        getIntentContext().startActivity(intent);
    }

    @Override
    protected ProfileGeneralScreenBinding getView(LayoutInflater inflater) {
        return ProfileGeneralScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(ProfileGeneralScreenBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp.toolbar, getString(R.string.profile_settings_general));
        // Runs on every emission. A later emission overwrites any text typed but not yet saved,
        // and replaces the click and save listeners with ones bound to the new user object.
        viewModel.liveUser.observe(getOwner(), userData -> {
            addUserInfo(binding, userData);
            addValidateAction(binding, userData);
        });
    }

    @Override
    protected void onBundle(Bundle bundle) {
    }

    /**
     * Fills each field from the user, then wires each row so a tap opens the matching editor. A
     * null user leaves the form untouched. Null profile values are shown as empty text, so the
     * validator later reports them as missing.
     */
    private void addUserInfo(ProfileGeneralScreenBinding binding, FootbarUser liveUser) {
        if (liveUser == null) {
            return;
        }

        binding.inputUsername.setText(liveUser.getNickname() != null ? liveUser.getNickname() : "");
        binding.inputFirstName.setText(liveUser.getFirstName() != null ? liveUser.getFirstName() : "");
        binding.inputLastName.setText(liveUser.getLastName() != null ? liveUser.getLastName() : "");
        binding.inputEmail.setText(liveUser.getEmail() != null ? liveUser.getEmail() : "");
        binding.inputDateOfBirth.setText(liveUser.getDob() != null ? liveUser.getDob() : "");

        ((View) binding.inputUsername.getParent()).setOnClickListener(view -> {
            // The tap target is the field's parent view, not the field itself. The callback copies
            // the value only when the editor returned RESULT_OK with EXTRA_INPUT_VALUE. Leaving
            // the editor any other way keeps the current text.
            startActivityForResult(ProfileInputScreen.getOpenScreen(ProfileInputScreen.TYPE_USER_NAME), (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("EXTRA_INPUT_VALUE")) {
                        String userName = data.getStringExtra("EXTRA_INPUT_VALUE");
                        binding.inputUsername.setText(userName);
                    }
                }
            });
        });
        ((View) binding.inputFirstName.getParent()).setOnClickListener(view -> {
            // Same flow as the username row, with the first-name editor type.
            startActivityForResult(ProfileInputScreen.getOpenScreen(ProfileInputScreen.TYPE_FIRST_NAME), (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("EXTRA_INPUT_VALUE")) {
                        String firstName = data.getStringExtra("EXTRA_INPUT_VALUE");
                        binding.inputFirstName.setText(firstName);
                    }
                }
            });
        });
        ((View) binding.inputLastName.getParent()).setOnClickListener(view -> {
            // Same flow as the username row, with the last-name editor type.
            startActivityForResult(ProfileInputScreen.getOpenScreen(ProfileInputScreen.TYPE_LAST_NAME), (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("EXTRA_INPUT_VALUE")) {
                        String lastName = data.getStringExtra("EXTRA_INPUT_VALUE");
                        binding.inputLastName.setText(lastName);
                    }
                }
            });
        });
        ((View) binding.inputEmail.getParent()).setOnClickListener(view -> {
            // Same flow as the username row, with the email editor type. The returned text is
            // checked only later, by the format rule in isInputValid.
            startActivityForResult(ProfileInputScreen.getOpenScreen(ProfileInputScreen.TYPE_EMAIL), (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("EXTRA_INPUT_VALUE")) {
                        String email = data.getStringExtra("EXTRA_INPUT_VALUE");
                        binding.inputEmail.setText(email);
                    }
                }
            });
        });
        ((View) binding.inputDateOfBirth.getParent()).setOnClickListener(view -> {
            // Calendar.getInstance starts from the current moment, so only year, month and day are
            // replaced. monthOfYear is zero-based like Calendar.MONTH, so it is set as is.
            DatePickerDialog.OnDateSetListener listener = (datePicker, year, monthOfYear, dayOfMonth) -> {
                Calendar myCalendar = Calendar.getInstance();
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // In SimpleDateFormat a three-letter year pattern prints the full year. For
                // example, year 1990, month index 4 and day 7 become "1990-05-07".
                String myFormat = "yyy-MM-dd";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(myFormat, Locale.US);
                String date = simpleDateFormat.format(myCalendar.getTime());
                binding.inputDateOfBirth.setText(date);
            };
            // The picker opens on the fixed values 1990, 1, 1 every time, not on the date already
            // in the field. The chosen date reaches the field only through the listener above.
            new DatePickerDialog(this, R.style.DateDialogStyle, listener, 1990, 1, 1).show();
        });
        ((View) binding.inputCountry.getParent()).setOnClickListener(view -> {
            // The country screen returns a parcelable UserOptionEntries under EXTRA_COUNTRY. Only
            // a non-null entry replaces the shown name and flag.
            startActivityForResult(SearchCountryScreen.getOpenScreen(), (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("EXTRA_COUNTRY")) {
                        UserOptionEntries country = data.getParcelableExtra("EXTRA_COUNTRY");
                        if (country != null) {
                            binding.inputCountry.setText(country.getDisplayName());

                            Glide.with(getContext()).asDrawable().load(country.getFlag()).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    // setCompoundDrawables draws a drawable at its own bounds, so
                                    // the bounds are set here to 20 x 16 dp. Without them the flag
                                    // would have no size.
                                    resource.setBounds(0, 0, ConvertUtils.dp2px(20), ConvertUtils.dp2px(16));
                                    binding.inputCountry.setCompoundDrawables(resource, null, null, null);
                                }
                            });
                        }
                    }
                }
            });
        });

        // For the initial value, the stored country is looked up in CountryType. With no entry,
        // the field shows the sign-up country prompt text instead of a name.
        UserOptionEntries country = CountryType.getEntry(liveUser.getCountry());
        binding.inputCountry.setText(country != null ? country.getDisplayName() : getString(R.string.sign_up_country));

        // Uses the same flag loading as the picker result, so the first flag and later ones share
        // the 20 x 16 dp size.
        Glide.with(getContext()).asDrawable().load(country != null ? country.getFlag() : "").into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                resource.setBounds(0, 0, ConvertUtils.dp2px(20), ConvertUtils.dp2px(16));
                binding.inputCountry.setCompoundDrawables(resource, null, null, null);
            }
        });
    }

    /**
     * Binds the save button to this emitted user. A null user leaves the button without a new
     * handler.
     */
    private void addValidateAction(ProfileGeneralScreenBinding binding, FootbarUser liveUser) {
        if (liveUser == null) {
            return;
        }

        binding.buttonValidate.setOnClickListener(view -> {
            // Validation stops at the first empty or malformed field and shows one toast, so
            // nothing is sent until every checked field passes.
            if (isInputValid(binding)) {
                String username = binding.inputUsername.getText().toString().trim();
                String firstName = binding.inputFirstName.getText().toString().trim();
                String lastName = binding.inputLastName.getText().toString().trim();
                String email = binding.inputEmail.getText().toString().trim();
                String dob = binding.inputDateOfBirth.getText().toString().trim();
                // The country is stored as a key, so the displayed name is converted back through
                // CountryType rather than saved as text.
                String country = CountryType.getKey(binding.inputCountry.getText().toString().trim());

                // The edited values are written into the same user instance that liveUser emitted,
                // and that instance is what UserUpdateObs sends.
                liveUser.setNickname(username);
                liveUser.setFirstName(firstName);
                liveUser.setLastName(lastName);
                liveUser.setEmail(email);
                liveUser.setDob(dob);
                liveUser.setCountry(country);

                new UserUpdateObs(liveUser, new BaseObs.BaseObsCallback<FootbarUser>() {
                    // The loader is fetched once, when the callback object is built. It is shown
                    // in onStart and closed in onDone around the request.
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
                        // On success, the screen leaves through the back-press dispatcher, the
                        // same path as the system back button.
                        getOnBackPressedDispatcher().onBackPressed();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures go to the shared error manager, and the form stays open with
                        // the edited values.
                        AppErrorManager.getInstance().errorManager(e);
                    }
                }).start(getOwner());
            }
        });
    }

    /**
     * Checks run in a fixed order: username, first name, last name, email present, email format,
     * then date of birth. The first failure shows a long toast naming that field and returns
     * false. Values are trimmed, so a field holding only spaces counts as empty.
     */
    private boolean isInputValid(ProfileGeneralScreenBinding binding) {
        String username = binding.inputUsername.getText().toString().trim();
        String firstName = binding.inputFirstName.getText().toString().trim();
        String lastName = binding.inputLastName.getText().toString().trim();
        String email = binding.inputEmail.getText().toString().trim();
        String dob = binding.inputDateOfBirth.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            String error = String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_up_username));
            ToastUtils.showLong(error);
            return false;
        }
        if (TextUtils.isEmpty(firstName)) {
            String error = String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_up_first_name));
            ToastUtils.showLong(error);
            return false;
        }
        if (TextUtils.isEmpty(lastName)) {
            String error = String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_up_last_name));
            ToastUtils.showLong(error);
            return false;
        }
        if (TextUtils.isEmpty(email)) {
            String error = String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_up_valid_email));
            ToastUtils.showLong(error);
            return false;
        }
        // The format check comes after the empty check, so an empty email gets the missing-field
        // message rather than the format message.
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showLong(getString(R.string.general_email_error));
            return false;
        }
        if (TextUtils.isEmpty(dob)) {
            String error = String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_up_date_of_birth));
            ToastUtils.showLong(error);
            return false;
        }
        return true;
    }
}
