/*
 * Edits an existing training session. The session details arrive as JSON in the launching intent,
 * and onCreate fills the title, description, start and end date and time, game type spinner and
 * training checkboxes from them. The update button writes the edited values back into that same
 * SessionDetails object and passes it to addOnUpdateProcess. Date and time are kept as separate
 * millisecond fields: picker dialogs change them independently, and they are merged only when the
 * user presses update. At most two training types can be chosen; selectedTrainings holds the
 * current choice and drives both the checkbox enabled and dimmed state and the saved list.
 */
package com.peltania.gui.screens.session.edit;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.config.server.GameType;
import com.peltania.config.server.TrainingType;
import com.peltania.databinding.SessionTrainingEditScreenBinding;
import com.peltania.logic.models.SessionDetails;
import com.peltania.utils.gson.AppGson;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Everything here is wired once in onCreate; after that, state changes only through the listeners
 * registered there.
 */
public class SessionTrainingEditScreen extends SessionBaseEditScreen {

    /**
     * Holds the inflated layout; set in onCreate before any helper reads it through getBinding.
     */
    private SessionTrainingEditScreenBinding binding;
    /**
     * Deserialized in onBundle; stays null if no bundle arrived, in which case every add helper
     * skips its work and the update click does nothing.
     */
    private SessionDetails details;
    /**
     * Only the calendar date of this value matters to the user. The date picker builds it from the
     * current moment with year, month and day replaced, so its time of day is whatever the clock
     * showed when the date was picked.
     */
    private long startDateValue;
    /**
     * Same scheme as startDateValue, but for the stop date; it starts as the stored stop date in
     * milliseconds.
     */
    private long endDateValue;
    /**
     * Only hour and minute of this value come from the user. The time picker builds it from the
     * current moment with hour and minute replaced, so its date part is the day the time was
     * picked. It is combined with startDateValue by getStartDate.
     */
    private long startTimeValue;
    /**
     * Counterpart of startTimeValue for the stop time; it is combined with endDateValue by
     * getStopDate.
     */
    private long endTimeValue;
    /**
     * Key and value are both the training type string, so re-adding a type never duplicates it.
     * Insertion order is kept, which fixes the order of the list saved on update. The listeners
     * keep its size at two or fewer.
     */
    private final LinkedHashMap<String, String> selectedTrainings = new LinkedHashMap<>();

    /**
     * Serializes the whole SessionDetails with the app's Gson wrapper, so onBundle can rebuild an
     * equal object from the same extra key.
     */
    public static Intent getOpenIntent(SessionDetails sessionDetails) {
        Intent intent = new Intent(AppApplication.getCompactActivity(), SessionTrainingEditScreen.class);

        intent.putExtra("EXTRA_SESSION_DETAILS", AppGson.getInstance().objectToJson(sessionDetails));

        return intent;
    }

    /**
     * If the extra is missing, Gson receives null and details is left null, which silences the
     * rest of the screen.
     */
    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {

            details = AppGson.getInstance().getGson().
                    fromJson(bundle.getString("EXTRA_SESSION_DETAILS"), SessionDetails.class);

        }
    }

    /**
     * The helper order matters: addTrainingSession must fill selectedTrainings before any checkbox
     * listener runs, and addUpdateAction only reads state that the earlier helpers initialised.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = SessionTrainingEditScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        addInitActionBar();
        addTitle(getDetails(), getBinding());
        addDescription(getDetails(), getBinding());
        addStartDateAndTime(getDetails(), getBinding());
        addEndDateAndTime(getDetails(), getBinding());
        addSpinnerSession(getDetails(), getBinding());
        addTrainingSession(getDetails(), getBinding());
        addUpdateAction(getDetails(), getBinding());

    }

    /**
     * Uses an empty title and passes true to the base setActionBar.
     */
    private void addInitActionBar() {

        final Toolbar actionBar = findViewById(R.id.toolbar);

        setActionBar(actionBar, "", true);
    }

    /**
     * A null title is shown as an empty field instead of the text "null".
     */
    private void addTitle(SessionDetails details, SessionTrainingEditScreenBinding binding) {
        if (details != null) {
            binding.itemTitle.setText(details.getTitle() != null ? details.getTitle() : "");
        }
    }

    private void addDescription(SessionDetails details, SessionTrainingEditScreenBinding binding) {
        if (details != null) {
            binding.itemDescription.setText(details.getDescription() != null ? details.getDescription() : "");
        }
    }

    /**
     * Reads details.getStartDate() without a null check, so a session with no start date cannot
     * reach this screen safely. Both fields are disabled when the session reports that its date
     * cannot be updated.
     */
    private void addStartDateAndTime(SessionDetails details, SessionTrainingEditScreenBinding binding) {
        if (details != null) {

            //----------Start date----------
            binding.itemStartDate.setEnabled(details.isCanUpdateDate());
            binding.itemStartTime.setEnabled(details.isCanUpdateDate());
            // Interprets the stored instant in the device's default time zone, so the shown date
            // and time are local wall-clock values.
            final DateTime dateTime = new DateTime(details.getStartDate().getTime(), DateTimeZone.getDefault());
            final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, AppConfig.FORMAT_LOCALE);

            // The date as a java.util.Date
            final Date value = dateTime.toLocalDateTime().toDate();
            String txt = dateFormat.format(value);
            binding.itemStartDate.setText(txt);

            // Before any picker is used, the date and time fields hold the same instant, the
            // original start in milliseconds.
            startDateValue = dateTime.getMillis();
            binding.itemStartDate.setOnClickListener(v -> {

                // create new date picker pick dialog
                DatePickerDialog.OnDateSetListener pickerListener = (view, year1, monthOfYear, dayOfMonth) -> {
                    // Calendar.getInstance() starts from now, so hour, minute, second and
                    // millisecond are those of the moment of picking, not of the stored start.
                    Calendar selectedCal = Calendar.getInstance();
                    selectedCal.set(Calendar.YEAR, year1);
                    selectedCal.set(Calendar.MONTH, monthOfYear);
                    selectedCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    startDateValue = selectedCal.getTimeInMillis();

                    // set current date into textview
                    binding.itemStartDate.setText(dateFormat.format(selectedCal.getTime()));
                };

                DatePickerDialog picker;

                // The dialog opens on the stored start date each time, not on a date picked
                // earlier in this screen.
                final DateTime currentDateTime = new DateTime(details.getStartDate().getTime(), DateTimeZone.getDefault());

                // Joda months run 1 to 12, while DatePickerDialog months run 0 to 11, hence the
                // minus one; a March start is month 3 in Joda and is passed as 2.
                picker = new DatePickerDialog(this,
                        R.style.AppDateDialogStyle, pickerListener,
                        currentDateTime.get(DateTimeFieldType.year()), currentDateTime.get(DateTimeFieldType.monthOfYear()) - 1,
                        currentDateTime.get(DateTimeFieldType.dayOfMonth()));

                picker.show();

            });

            //----------Start time----------
            final DateTime timeDateTime = new DateTime(details.getStartDate().getTime(), DateTimeZone.getDefault());
            // Short time style in the app's fixed format locale, so the text follows that locale's
            // convention rather than the picker's 24-hour mode.
            DateTimeFormatter fmt = DateTimeFormat.shortTime().withLocale(AppConfig.FORMAT_LOCALE);
            binding.itemStartTime.setText(timeDateTime.toString(fmt));

            startTimeValue = timeDateTime.getMillis();
            binding.itemStartTime.setOnClickListener(v -> {

                // create new time pick dialog
                TimePickerDialog.OnTimeSetListener pickerListener = (timePicker, hourOfDay, minute) -> {

                    // Only hour and minute are replaced, so the result keeps today's date and the
                    // current seconds; for example, picking 18:30 at 10:05:42 gives today at
                    // 18:30:42.
                    Calendar selectedCal = Calendar.getInstance();
                    selectedCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    selectedCal.set(Calendar.MINUTE, minute);

                    startTimeValue = selectedCal.getTimeInMillis();

                    final DateTime newDateTime = new DateTime(selectedCal.getTimeInMillis());
                    binding.itemStartTime.setText(newDateTime.toString(fmt));
                };
                TimePickerDialog picker;

                final DateTime nowDateTime = new DateTime(details.getStartDate().getTime(), DateTimeZone.getDefault());

                // The final true puts the dialog in 24-hour mode; its initial hour and minute come
                // from the stored start.
                picker = new TimePickerDialog(this,
                        R.style.AppTimeDialogStyle, pickerListener,
                        nowDateTime.get(DateTimeFieldType.hourOfDay()), nowDateTime.get(DateTimeFieldType.minuteOfHour()), true);

                picker.show();

            });

        }
    }

    /**
     * Mirrors addStartDateAndTime field for field, using getStopDate and the end fields; the same
     * editability flag controls both pairs of fields.
     */
    private void addEndDateAndTime(SessionDetails details, SessionTrainingEditScreenBinding binding) {
        if (details != null) {

            //----------End date----------
            binding.itemEndDate.setEnabled(details.isCanUpdateDate());
            binding.itemEndTime.setEnabled(details.isCanUpdateDate());
            final DateTime dateTime = new DateTime(details.getStopDate().getTime(), DateTimeZone.getDefault());
            final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, AppConfig.FORMAT_LOCALE);

            // The date as a java.util.Date
            final Date value = dateTime.toLocalDateTime().toDate();
            final String txt = dateFormat.format(value);
            binding.itemEndDate.setText(txt);

            endDateValue = dateTime.getMillis();
            binding.itemEndDate.setOnClickListener(v -> {

                // create new date picker pick dialog
                DatePickerDialog.OnDateSetListener pickerListener = (view, year1, monthOfYear, dayOfMonth) -> {

                    Calendar selectedCal = Calendar.getInstance();
                    selectedCal.set(Calendar.YEAR, year1);
                    selectedCal.set(Calendar.MONTH, monthOfYear);
                    selectedCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    endDateValue = selectedCal.getTimeInMillis();

                    // set current date into textview
                    binding.itemEndDate.setText(dateFormat.format(selectedCal.getTime()));
                };

                DatePickerDialog picker;

                // The picker opens on the stored stop date, again minus one on the month to match
                // the dialog's zero-based months.
                final DateTime nowDateTime = new DateTime(details.getStopDate().getTime(), DateTimeZone.getDefault());

                picker = new DatePickerDialog(this,
                        R.style.AppDateDialogStyle, pickerListener,
                        nowDateTime.get(DateTimeFieldType.year()), nowDateTime.get(DateTimeFieldType.monthOfYear()) - 1,
                        nowDateTime.get(DateTimeFieldType.dayOfMonth()));
                picker.show();

            });

            //----------End time----------
            final DateTime timeDateTime = new DateTime(details.getStopDate().getTime(), DateTimeZone.getDefault());
            final DateTimeFormatter fmt = DateTimeFormat.shortTime().withLocale(AppConfig.FORMAT_LOCALE);
            binding.itemEndTime.setText(timeDateTime.toString(fmt));

            endTimeValue = timeDateTime.getMillis();
            binding.itemEndTime.setOnClickListener(v -> {

                // create new time pick dialog
                TimePickerDialog.OnTimeSetListener pickerListener = (timePicker, hourOfDay, minute) -> {

                    // As with the start time, the date part is today's, and the real stop date
                    // comes from endDateValue when update is pressed.
                    Calendar selectedCal = Calendar.getInstance();
                    selectedCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    selectedCal.set(Calendar.MINUTE, minute);

                    endTimeValue = selectedCal.getTimeInMillis();

                    final DateTime newDateTime = new DateTime(selectedCal.getTimeInMillis());
                    binding.itemEndTime.setText(newDateTime.toString(fmt));
                };
                TimePickerDialog picker;

                final DateTime nowDateTime = new DateTime(details.getStopDate().getTime(), DateTimeZone.getDefault());

                picker = new TimePickerDialog(this,
                        R.style.AppTimeDialogStyle, pickerListener,
                        nowDateTime.get(DateTimeFieldType.hourOfDay()), nowDateTime.get(DateTimeFieldType.minuteOfHour()), true);

                picker.show();

            });
        }
    }

    /**
     * The spinner shows GameType.getValues() strings; the session's stored key is turned into its
     * display value to preselect it, and the update action reverses this with GameType.getKey.
     */
    private void addSpinnerSession(SessionDetails details, SessionTrainingEditScreenBinding binding) {
        if (details != null) {

            // Spinner Drop down Elements
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                    R.layout.general_simple_spinner_item, GameType.getValues());

            binding.itemSessionSpinner.setAdapter(arrayAdapter);
            binding.itemSessionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                // Recolors the view shown in the spinner's closed state to the accent color each
                // time an item is selected, including the initial setSelection.
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    ((TextView) parent.getChildAt(0)).setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            binding.itemSessionSpinner.setSelection(getSelectedPosition(GameType.getValues(),
                    GameType.getValue(details.getGameType())));

        }
    }

    /**
     * A null training list is treated as empty, and only its first two entries are read, so any
     * further entries are ignored. Missing positions become empty strings, which the equals checks
     * below never match against a type.
     */
    private void addTrainingSession(SessionDetails details, SessionTrainingEditScreenBinding binding) {
        if (details != null) {

            List<String> travaining = details.getTrainingType() != null ? details.getTrainingType() : new ArrayList<>();

            String train1 = travaining.size() > 0 ? travaining.get(0) : "";
            String train2 = travaining.size() > 1 ? travaining.get(1) : "";

            // The boxes are checked before any listener is attached, so this initial state does
            // not pass through the two-item limit logic; the map is filled from the boxes' state
            // right after.
            binding.itemTrainingPassing.setChecked(train1.equals(TrainingType.PASSING.getType()) || train2.equals(TrainingType.PASSING.getType()), false);
            binding.itemTrainingShooting.setChecked(train1.equals(TrainingType.SHOOTING.getType()) || train2.equals(TrainingType.SHOOTING.getType()), false);
            binding.itemTrainingDribbling.setChecked(train1.equals(TrainingType.DRIBBLE.getType()) || train2.equals(TrainingType.DRIBBLE.getType()), false);
            binding.itemTrainingPhy.setChecked(train1.equals(TrainingType.PHY.getType()) || train2.equals(TrainingType.PHY.getType()), false);
            binding.itemTrainingPace.setChecked(train1.equals(TrainingType.PACE.getType()) || train2.equals(TrainingType.PACE.getType()), false);

            if (binding.itemTrainingPassing.isChecked()) {
                selectedTrainings.put(TrainingType.PASSING.getType(), TrainingType.PASSING.getType());
            }
            if (binding.itemTrainingShooting.isChecked()) {
                selectedTrainings.put(TrainingType.SHOOTING.getType(), TrainingType.SHOOTING.getType());
            }
            if (binding.itemTrainingDribbling.isChecked()) {
                selectedTrainings.put(TrainingType.DRIBBLE.getType(), TrainingType.DRIBBLE.getType());
            }
            if (binding.itemTrainingPhy.isChecked()) {
                selectedTrainings.put(TrainingType.PHY.getType(), TrainingType.PHY.getType());
            }
            if (binding.itemTrainingPace.isChecked()) {
                selectedTrainings.put(TrainingType.PACE.getType(), TrainingType.PACE.getType());
            }

            // With two types already stored, the remaining boxes start disabled.
            addUpdateCheckBoxStyle(selectedTrainings.size() < 2, binding);

            // Each of the five listeners follows the same rule. A check is accepted only while
            // fewer than two types are stored; otherwise the box is unchecked again. An uncheck
            // removes the type. If the forced uncheck fires this listener again, removing a type
            // that was never added leaves the map unchanged.
            binding.itemTrainingPassing.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {

                    // For example, with PASSING and PHY stored (size 2), ticking PASSING here goes
                    // to the else branch and is undone, and the map still holds two entries.
                    if (selectedTrainings.size() < 2) {
                        selectedTrainings.put(TrainingType.PASSING.getType(), TrainingType.PASSING.getType());
                    } else {
                        binding.itemTrainingPassing.setChecked(false, false);
                    }

                } else {
                    selectedTrainings.remove(TrainingType.PASSING.getType());
                }

                // Recomputes the enabled state after every change, so dropping to one selection
                // re-enables all five boxes.
                addUpdateCheckBoxStyle(selectedTrainings.size() < 2, binding);
            });

            binding.itemTrainingShooting.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {

                    if (selectedTrainings.size() < 2) {
                        selectedTrainings.put(TrainingType.SHOOTING.getType(), TrainingType.SHOOTING.getType());
                    } else {
                        binding.itemTrainingShooting.setChecked(false, false);
                    }

                } else {
                    selectedTrainings.remove(TrainingType.SHOOTING.getType());
                }

                addUpdateCheckBoxStyle(selectedTrainings.size() < 2, binding);
            });

            binding.itemTrainingDribbling.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {

                    if (selectedTrainings.size() < 2) {
                        selectedTrainings.put(TrainingType.DRIBBLE.getType(), TrainingType.DRIBBLE.getType());
                    } else {
                        binding.itemTrainingDribbling.setChecked(false, false);
                    }

                } else {
                    selectedTrainings.remove(TrainingType.DRIBBLE.getType());
                }

                addUpdateCheckBoxStyle(selectedTrainings.size() < 2, binding);
            });

            binding.itemTrainingPhy.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {

                    if (selectedTrainings.size() < 2) {
                        selectedTrainings.put(TrainingType.PHY.getType(), TrainingType.PHY.getType());
                    } else {
                        binding.itemTrainingPhy.setChecked(false, false);
                    }

                } else {
                    selectedTrainings.remove(TrainingType.PHY.getType());
                }

                addUpdateCheckBoxStyle(selectedTrainings.size() < 2, binding);
            });

            binding.itemTrainingPace.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {

                    if (selectedTrainings.size() < 2) {
                        selectedTrainings.put(TrainingType.PACE.getType(), TrainingType.PACE.getType());
                    } else {
                        binding.itemTrainingPace.setChecked(false, false);
                    }

                } else {
                    selectedTrainings.remove(TrainingType.PACE.getType());
                }

                addUpdateCheckBoxStyle(selectedTrainings.size() < 2, binding);
            });

        }
    }

    /**
     * When enable is false, meaning two types are chosen, only the checked boxes stay enabled and
     * at full opacity so they can be unticked; the others are disabled and drawn at half opacity.
     * When enable is true, all five are enabled at full opacity.
     */
    private void addUpdateCheckBoxStyle(boolean enable, SessionTrainingEditScreenBinding binding) {

        if (!enable) {
            binding.itemTrainingPassing.setEnabled(binding.itemTrainingPassing.isChecked());
            binding.itemTrainingPassing.setAlpha(binding.itemTrainingPassing.isChecked() ? 1f : 0.5f);

            binding.itemTrainingShooting.setEnabled(binding.itemTrainingShooting.isChecked());
            binding.itemTrainingShooting.setAlpha(binding.itemTrainingShooting.isChecked() ? 1f : 0.5f);

            binding.itemTrainingDribbling.setEnabled(binding.itemTrainingDribbling.isChecked());
            binding.itemTrainingDribbling.setAlpha(binding.itemTrainingDribbling.isChecked() ? 1f : 0.5f);

            binding.itemTrainingPhy.setEnabled(binding.itemTrainingPhy.isChecked());
            binding.itemTrainingPhy.setAlpha(binding.itemTrainingPhy.isChecked() ? 1f : 0.5f);

            binding.itemTrainingPace.setEnabled(binding.itemTrainingPace.isChecked());
            binding.itemTrainingPace.setAlpha(binding.itemTrainingPace.isChecked() ? 1f : 0.5f);

        } else {
            binding.itemTrainingPassing.setEnabled(true);
            binding.itemTrainingPassing.setAlpha(1f);

            binding.itemTrainingShooting.setEnabled(true);
            binding.itemTrainingShooting.setAlpha(1f);

            binding.itemTrainingDribbling.setEnabled(true);
            binding.itemTrainingDribbling.setAlpha(1f);

            binding.itemTrainingPhy.setEnabled(true);
            binding.itemTrainingPhy.setAlpha(1f);

            binding.itemTrainingPace.setEnabled(true);
            binding.itemTrainingPace.setAlpha(1f);
        }
    }

    /**
     * The listener is registered even when details is null, but the click then does nothing. The
     * passed details object is changed in place, not copied, before it is handed to
     * addOnUpdateProcess.
     */
    private void addUpdateAction(SessionDetails details, SessionTrainingEditScreenBinding binding) {
        binding.itemUpdate.setOnClickListener(v -> {

            if (details != null) {

                // The separate date and time millisecond values are merged here; until this click,
                // changing one picker never affects the other value.
                final DateTime newStartDate = new DateTime(getStartDate(startDateValue, startTimeValue).getTimeInMillis());
                final DateTime newStopDate = new DateTime(getStopDate(endDateValue, endTimeValue).getTimeInMillis());

                // requireNonNull throws if a field reports null text, instead of saving the string
                // "null".
                details.setTitle(Objects.requireNonNull(binding.itemTitle.getText()).toString());
                details.setDescription(Objects.requireNonNull(binding.itemDescription.getText()).toString());
                details.setStartDate(newStartDate.toDate());
                details.setStopDate(newStopDate.toDate());

                // Maps the displayed game type string back to its key, the reverse of the lookup
                // used to preselect the spinner.
                details.setGameType(GameType.getKey((String) binding.itemSessionSpinner.getSelectedItem()));
                // The saved list follows selectedTrainings' insertion order and holds at most two
                // distinct types.
                details.setTrainingType(new ArrayList<>(selectedTrainings.values()));

                addOnUpdateProcess(details);
            }
        });
    }

    private SessionTrainingEditScreenBinding getBinding() {
        return binding;
    }

    private SessionDetails getDetails() {
        return details;
    }
}
