/*
 * Collects a missing birth date and gender through a modal dialog 2000 ms after start-up. The date
 * field is filled from a date picker and checked for emptiness. The gender comes from a spinner
 * fed by `GenderType` values. On a valid submit the values are written to the stored user, an
 * update is sent, and the dialog closes. `isProfileNotUpdated` tells when this step is needed.
 */
package com.peltania.gui.controls;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.config.GenderType;
import com.peltania.data.DataManager;
import com.peltania.databinding.ProfileOneMomentContentBinding;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.controls.base.StartBaseControl;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.server.obs.user.UserUpdateObs;
import com.peltania.utils.handler.AppHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class StartProfileControl extends StartBaseControl {
    public StartProfileControl(@NonNull BaseScreen<?, ?> screen) {
        super(screen);
    }

    @Override
    public void initialize() {
        final AppHandler handler = new AppHandler();
        handler.postDelayed(() -> {

            ProfileOneMomentContentBinding content = ProfileOneMomentContentBinding.inflate(getScreen().getLayoutInflater());
            // The picker opens on 1 January 2000 and uses the DateDialogStyle theme.
            content.itemDateOfBirth.setOnClickListener(v -> {
                DatePickerDialog dialog = new DatePickerDialog(
                        getScreen(),
                        R.style.DateDialogStyle,
                        (view, year, month, dayOfMonth) -> {
                            Calendar calendar = Calendar.getInstance();
                            // The picker's month is zero-based, matching `Calendar.MONTH`, so no
                            // offset is needed.
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            SimpleDateFormat format = new SimpleDateFormat("yyy-MM-dd", Locale.US);
                            content.itemDateOfBirth.setText(format.format(calendar.getTime()));

                            // Validate
                            isInputDataIsValid(content);
                        },
                        2000,
                        Calendar.JANUARY,
                        1
                );
                dialog.show();
            });
            // Runs once at build time, so the empty date shows its error as soon as the dialog
            // opens.
            isInputDataIsValid(content);

            ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(getScreen(), R.layout.general_simple_spinner_item, GenderType.Companion.getValues());
            content.itemGenderSpinner.setAdapter(genderAdapter);
            content.itemGenderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(@NonNull AdapterView<?> adapterView, View view, int position, long id) {
                    // Recolours the selected item's text to the accent colour when the spinner has
                    // a visible child.
                    if (adapterView.getChildAt(0) != null) {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            content.itemValidate.setOnClickListener(v -> {
                // Only the birth date is checked, because the spinner always supplies a gender.
                if (isInputDataIsValid(content)) {

                    final String dob = Objects.requireNonNull(content.itemDateOfBirth.getText()).toString().trim();
                    // The displayed label is mapped back to its gender key before saving.
                    final String gender = GenderType.Companion.getKey((String) content.itemGenderSpinner.getSelectedItem());

                    FootbarUser user = DataManager.getInstance().getUser();
                    user.setDob(dob);
                    user.setGender(gender);
                    // The update uses `getUser()` with no callback, so a failed save does not keep
                    // the dialog open.
                    new UserUpdateObs(getUser(), null).start(getScreen());

                    AppDialogs.getInstance().close();
                }
            });
            // Not cancelable, so the dialog only closes through a valid submit.
            AppDialogs.getInstance()
                    .general("", "")
                    .withView(content.getRoot())
                    .withCancelable(false)
                    .show();

        }, 2000, getScreen().getOwner());
    }

    /**
     * Clears any earlier error first and then sets one only for an empty date. The message fills
     * the birth-date label into the generic empty-field format.
     */
    private boolean isInputDataIsValid(@NonNull ProfileOneMomentContentBinding content) {
        // Date of birth
        final String dob = Objects.requireNonNull(content.itemDateOfBirth.getText()).toString().trim();
        content.itemDateOfBirthLayout.setErrorEnabled(false);
        if (TextUtils.isEmpty(dob)) {
            final String error = String.format(getScreen().getString(R.string.general_empty_field_error), getScreen().getString(R.string.one_moment_dob));
            content.itemDateOfBirthLayout.setErrorEnabled(true);
            content.itemDateOfBirthLayout.setError(error);
            return false;
        }

        return true;
    }

    /**
     * True when a user exists and either birth date or gender is empty. With no user it is false.
     */
    public boolean isProfileNotUpdated() {
        return getUser() != null && (TextUtils.isEmpty(getUser().getDob()) || TextUtils.isEmpty(getUser().getGender()));
    }
}
