package com.peltania.gui.screens.profile.additional;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.config.server.GenderType;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.observers.api.UpdateUserObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.connection.AppConnectionCheck;
import com.peltania.utils.gson.AppGson;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/* ************************************************************************** */
/* * Screen asking the user for date of birth and gender.                   * */
/* ************************************************************************** */
public class ProfileOneMomentScreen extends BaseScreen {

    /************************************* VIEW BINDINGS ************************************************/

    @BindView(R.id.one_moment_date_of_birth_layout)
    TextInputLayout oneMomentDateOfBirthLayout;
    /**
     * Bound by ButterKnife.bind in onCreate and cleared again by unbind.
     */
    @BindView(R.id.one_moment_date_of_birth)
    TextInputEditText oneMomentDateOfBirth;
    @BindView(R.id.one_moment_gender_spinner)
    AppCompatSpinner oneMomentGenderSpinner;
    @BindView(R.id.one_moment_validate)
    AppCompatButton oneMomentValidate;

    /************************************* DEFAULT ATTRIBUTES ************************************************/

    /**
     * default user instance
     */
    private FootbarUser footbarUser;

    /************************************* DEFAULT CONSTANTS ************************************************/

    private static final String EXTRA_USER = "EXTRA_USER";

    /************************************* OPEN SCREEN METHODS ************************************************/

    /**
     * open screen as one moment screen.
     *
     * @param compactActivity to open screen
     * @param user            instance
     */
    public static void openScreen(AppCompatActivity compactActivity, FootbarUser user) {
        // Does nothing when no activity is given.
        if (compactActivity != null) {
            // create new intent
            Intent intent = new Intent(compactActivity, ProfileOneMomentScreen.class);
            // add user information
            intent.putExtra(EXTRA_USER, AppGson.getInstance().objectToJson(user));
            // start activity
            compactActivity.startActivity(intent);
        }
    }

    /************************************* LIFE CYCLE METHODS ************************************************/

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            // add user model
            String jsonResult = bundle.getString(EXTRA_USER);
            // This parsed user is not the one that gets updated; the validate action loads the
            // logged user instead.
            footbarUser = AppGson.getInstance().getGson().fromJson(jsonResult, FootbarUser.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_one_moment_screen);
        // Must run after setContentView; otherwise the views to bind are not present yet.
        ButterKnife.bind(this);

        addBirthdayListener();
        addGenderListener();
        addValidAction();
    }

    /************************************* GUI METHODS ************************************************/

    /**
     * method for add listener for birthday date
     */
    private void addBirthdayListener() {
        getOneMomentDateOfBirth().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // disable error on input dialog
                getOneMomentDateOfBirthLayout().setErrorEnabled(false);
                // create calendar picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(ProfileOneMomentScreen.this, R.style.AppDateDialogStyle, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // get day, month and year
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DATE, dayOfMonth);

                        // date artifact
                        String dateForm = "yyy-MM-dd";
                        // create simple date format
                        SimpleDateFormat dateFormat = new SimpleDateFormat(dateForm, java.util.Locale.US);
                        // set text
                        getOneMomentDateOfBirth().setText(dateFormat.format(myCalendar.getTime()));
                    }
                }, 1990, 1, 1);
                datePickerDialog.show();
            }
        });
    }

    /**
     * method for add listener for gender spinner
     */
    private void addGenderListener() {
        // get genders
        List<String> genderList = GenderType.getValues();
        // add data to adapter
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, genderList);
        // set data adapter to spinner
        getOneMomentGenderSpinner().setAdapter(dataAdapter);
        // add click listener
        getOneMomentGenderSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // change text color
                TextView textView = (TextView) parent.getChildAt(0);
                // The selected text view is the spinner's first child; its color is reset on each
                // selection.
                textView.setTextColor(ColorUtils.getColor(R.color.general_accent_color));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // default override
            }
        });
    }

    /**
     * method for add action for user valid.
     */
    private void addValidAction() {
        getOneMomentValidate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // first check internet connection
                if (AppConnectionCheck.getInstance().hasConnection(false)) {
                    // validate input data
                    if (isInputDataIsValid()) {
                        // get date of birth
                        String footbarDateOfBirth = getOneMomentDateOfBirth().getText().toString().trim();
                        // get gender
                        String footbarGender = GenderType.getKey((String) getOneMomentGenderSpinner().getSelectedItem());

                        // get logged footbar user
                        FootbarUser footbarUser = new GlobalUser().getLoggedUser();
                        // Changes the user from GlobalUser, which is then replaced by the server
                        // reply when the update succeeds.
                        footbarUser.setDOB(footbarDateOfBirth);
                        footbarUser.setGender(footbarGender);
                        // add user to update process
                        onUpdateUserProcess(footbarUser);
                    }
                }
            }
        });
    }

    /************************************* ERROR HANDLED METHODS ************************************************/

    /**
     * method for validate user input information
     *
     * @return <b>true</b> if all input our fields are ok,
     * otherwise return <b>false</b> if there was an error on any of the fields;
     */
    private boolean isInputDataIsValid() {
        // Only the date is checked; the spinner always has a gender selected.
        if (TextUtils.isEmpty(getOneMomentDateOfBirth().getText().toString().trim())) {
            // create error message
            String error = getString(R.string.general_empty_field_error);
            String dateOfBirth = getString(R.string.one_moment_dob);
            error = String.format(error, dateOfBirth);
            // set as error
            getOneMomentDateOfBirthLayout().setErrorEnabled(false);
            // The error is shown only if the layout turns error display back on by itself; the
            // field's click listener turns it off again.
            getOneMomentDateOfBirthLayout().setError(error);
            // return as fail
            return false;
        }
        return true;
    }

    /************************************* API METHODS ************************************************/

    /**
     * method for user update. update user data to server.
     * <p>
     * logged user must be updated on local storage
     *
     * @param footbarUser instance with information newly update data
     */
    private void onUpdateUserProcess(final FootbarUser footbarUser) {
        new UpdateUserObserver(footbarUser, new UserInterfaceCallback<FootbarUser>() {
            @Override
            public void onLoadStart() {
                // Progress is shown for the whole update and hidden in onLoadDone.
                onShowProgressLoad("");
            }

            @Override
            public void onLoadDone() {
                onHideProgressLoad();
            }

            @Override
            public void onSuccess(FootbarUser data) {
                // update current user
                GlobalUser.getInstance().setLoggedUser(data);

                // finish current screen
                finish();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // show error
                onShowError(throwable);
            }
        }).startObserver(this);
    }

    /************************************* LISTENER METHODS ************************************************/

    @Override
    public void onBackPressed() {
        // prevent the user from going back
    }

    /************************************* GETTER METHODS ************************************************/

    private TextInputLayout getOneMomentDateOfBirthLayout() {
        return oneMomentDateOfBirthLayout;
    }

    private TextInputEditText getOneMomentDateOfBirth() {
        return oneMomentDateOfBirth;
    }

    private AppCompatSpinner getOneMomentGenderSpinner() {
        return oneMomentGenderSpinner;
    }

    private AppCompatButton getOneMomentValidate() {
        return oneMomentValidate;
    }

    private FootbarUser getFootbarUser() {
        return footbarUser;
    }
}
