/*
 * Lets the user edit a training session passed in through the launching intent and send the
 * changes to the server. openScreen or getOpenScreen put the SessionDetails into the intent,
 * onBundle reads it back, and onScreenReady fills the title, description, start and end pickers,
 * game type spinner and training check boxes from it. The pickers write into four millisecond
 * fields and the check boxes into an ordered map. The update button reads those fields and the
 * views, builds a SessionUpdate and runs SessionUpdateObs. On success the screen returns
 * RESULT_OK, closes, and posts the server response on the app bus.
 */
package com.peltania.gui.screen.session.edit;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.config.GameType;
import com.peltania.config.TrainingType;
import com.peltania.databinding.SessionTrainingEditScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.dialogs.AppLoader;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.post.SessionUpdate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.SessionUpdateObs;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.bus.AppBusProvider;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SessionTrainingEditScreen extends SessionBaseEditScreen<SessionTrainingEditScreenBinding, BaseViewModel> {

    /**
     * Start instant whose date part the date picker sets; it is seeded from the stored start and
     * later passed with startTimeValue to getStartDate when updating.
     */
    private long startDateValue;
    /**
     * Start instant whose hour and minute the time picker sets; it is seeded with the same instant
     * as startDateValue.
     */
    private long startTimeValue;
    /**
     * End counterparts of the two start fields, set in addEndDateAndTime and passed to getStopDate
     * when updating.
     */
    private long endDateValue;
    private long endTimeValue;
    /**
     * Session being edited, read from the intent extras in onBundle; onScreenReady reads its game
     * type without a null check, so it must be set by then.
     */
    private SessionDetails sessionDetails;
    /**
     * Training keys currently ticked, each stored as both key and value so the map acts as an
     * ordered set; its size drives the two-item limit, and its values become the training list
     * sent in the update.
     */
    private final LinkedHashMap<String, String> selectedTrainings = new LinkedHashMap<>();

    /**
     * Starts this screen from the shared intent context with the session as the
     * EXTRA_SESSION_DETAILS extra; a null session starts nothing.
     */
    public static void openScreen(SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            Intent intent = new Intent(getIntentContext(), SessionTrainingEditScreen.class);
            intent = new ActivityBridge.Builder(getIntentContext(), intent).
                    addExtra("EXTRA_SESSION_DETAILS", sessionDetails).build().get();
            getIntentContext().startActivity(intent);
        }
    }

    /**
     * Builds the same intent as openScreen without starting it, so a caller can launch it itself,
     * for example to receive the RESULT_OK set after a successful update; unlike openScreen it
     * does not skip a null session.
     */
    public static Intent getOpenScreen(SessionDetails sessionDetails) {
        Intent intent = new Intent(getIntentContext(), SessionTrainingEditScreen.class);
        intent = new ActivityBridge.Builder(getIntentContext(), intent).
                addExtra("EXTRA_SESSION_DETAILS", sessionDetails).build().get();
        return intent;
    }

    @Override
    protected void onBundle(Bundle bundle) {
        if (bundle != null) {
            // The key must match the one used in openScreen and getOpenScreen, or the session will
            // not be found.
            sessionDetails = bundle.getParcelable("EXTRA_SESSION_DETAILS");
        }
    }

    @Override
    protected SessionTrainingEditScreenBinding getView(LayoutInflater inflater) {
        return SessionTrainingEditScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(SessionTrainingEditScreenBinding binding,
                                 BaseViewModel viewModel) {
        // Dereferences sessionDetails directly, so onBundle must have stored a session before this
        // runs; a missing game type falls back to an empty string.
        addBackGround((sessionDetails.getGameType() != null ? sessionDetails.getGameType() : ""));
        addActionBar(binding.toolbarApp.toolbar, getString(R.string.session_details_edit_title));
        addTitle(binding, sessionDetails);
        addDescription(binding, sessionDetails);
        // The date steps must run before the user can tap update, since they seed the four value
        // fields that addUpdateAction reads.
        addStartDateAndTime(binding, sessionDetails);
        addEndDateAndTime(binding, sessionDetails);
        addSpinnerSession(binding, sessionDetails);
        addTrainingSession(binding, sessionDetails);
        addUpdateAction(binding, sessionDetails);
    }

    private void addTitle(SessionTrainingEditScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            binding.itemTitle.setText((sessionDetails.getTitle() != null ? sessionDetails.getTitle() : ""));
        }
    }

    private void addDescription(SessionTrainingEditScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            binding.itemDescription.setText((sessionDetails.getDescription() != null ? sessionDetails.getDescription() : ""));
        }
    }

    private void addStartDateAndTime(SessionTrainingEditScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // Both start pickers are enabled only when the session allows its dates to change; the
            // click listeners below are attached either way.
            binding.itemStartDate.setEnabled(BooleanUtils.read(sessionDetails.isCanUpdateDate()));
            binding.itemStartTime.setEnabled(BooleanUtils.read(sessionDetails.isCanUpdateDate()));
            // A missing start date falls back to the current moment, so the fields and dialogs
            // show now.
            Date startDate = sessionDetails.getStartDate() != null ? sessionDetails.getStartDate() : new Date();
            DateTime dateTime = new DateTime(startDate.getTime(),
                    DateTimeZone.getDefault());

            DateFormat dateInstance = DateFormat.getDateInstance(DateFormat.DEFAULT,
                    Locale.getDefault());
            // Shown in the locale's default date style, converted through a local date-time so the
            // text follows the default time zone.
            binding.itemStartDate.setText(dateInstance.format(dateTime.toLocalDateTime().toDate()));
            // The full instant is stored here and, below, again in startTimeValue; both go to
            // getStartDate together.
            this.startDateValue = dateTime.getMillis();
            binding.itemStartDate.setOnClickListener(view -> {
                DatePickerDialog.OnDateSetListener datePickerListener = (datePickerDialog, year, month, day) -> {
                    // Calendar.getInstance() starts at the current moment, so only the date
                    // changes and the time of day is that of the tap; Calendar months are
                    // zero-based like the picker's, so month goes in unchanged.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    startDateValue = calendar.getTimeInMillis();
                    binding.itemStartDate.setText(dateInstance.format(calendar.getTime()));
                };
                // The dialog opens on the session's stored start date, built from startDate rather
                // than from a value picked earlier.
                DateTime dateTimeDialog = new DateTime(startDate.getTime(),
                        DateTimeZone.getDefault());
                // Joda months run 1 to 12 while DatePickerDialog expects 0 to 11, hence the minus
                // one: March is 3 in Joda and 2 in the dialog.
                DatePickerDialog dialog = new DatePickerDialog(this,
                        R.style.DateDialogStyle, datePickerListener,
                        dateTimeDialog.get(DateTimeFieldType.year()),
                        dateTimeDialog.get(DateTimeFieldType.monthOfYear()) - 1,
                        dateTimeDialog.get(DateTimeFieldType.dayOfMonth()));
                dialog.show();
            });

            DateTime dateTime1 = new DateTime(startDate.getTime(),
                    DateTimeZone.getDefault());
            DateTimeFormatter shortTimeFormat1 =
                    DateTimeFormat.shortTime().withLocale(Locale.getDefault());
            // Uses Joda's short time style for the device locale, so the text is 24-hour or AM/PM
            // depending on locale.
            binding.itemStartTime.setText(dateTime1.toString(shortTimeFormat1));
            this.startTimeValue = dateTime1.getMillis();
            binding.itemStartTime.setOnClickListener(view -> {
                TimePickerDialog.OnTimeSetListener timePickerListener = (timePicker, hour, minute) -> {
                    // Hour and minute are set on a calendar for the current moment, so the date
                    // part of startTimeValue is the day of the tap and seconds and milliseconds
                    // keep their current values.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    startTimeValue = calendar.getTimeInMillis();
                    // Formatted with the same locale formatter as the initial text so both look
                    // alike.
                    DateTime shortTime = new DateTime(calendar.getTimeInMillis());
                    binding.itemStartTime.setText(shortTime.toString(shortTimeFormat1));
                };
                DateTime dateTimeDialog = new DateTime(startDate.getTime(),
                        DateTimeZone.getDefault());
                // The last argument opens the picker in 24-hour mode regardless of locale; it
                // starts at the stored start time, not at a time picked earlier.
                TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                        R.style.TimeDialogStyle,
                        timePickerListener,
                        dateTimeDialog.get(DateTimeFieldType.hourOfDay()),
                        dateTimeDialog.get(DateTimeFieldType.minuteOfHour()),
                        true);
                timePickerDialog.show();
            });

        }
    }

    /**
     * Mirrors addStartDateAndTime for the stop date, writing endDateValue and endTimeValue; the
     * same date permission flag controls these pickers.
     */
    private void addEndDateAndTime(SessionTrainingEditScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            binding.itemEndDate.setEnabled(BooleanUtils.read(sessionDetails.isCanUpdateDate()));
            binding.itemEndTime.setEnabled(BooleanUtils.read(sessionDetails.isCanUpdateDate()));
            // A missing stop date falls back to the current moment.
            Date stopDate = sessionDetails.getStopDate() != null ? sessionDetails.getStopDate() : new Date();
            DateTime dateTime = new DateTime(stopDate.getTime(),
                    DateTimeZone.getDefault());

            DateFormat dateInstance = DateFormat.getDateInstance(DateFormat.DEFAULT,
                    Locale.getDefault());
            binding.itemEndDate.setText(dateInstance.format(dateTime.toLocalDateTime().toDate()));
            this.endDateValue = dateTime.getMillis();
            binding.itemEndDate.setOnClickListener(view -> {
                DatePickerDialog.OnDateSetListener datePickerListener = (datePickerDialog, year, month, day) -> {
                    // As for the start date, only year, month and day come from the picker; the
                    // time of day is that of the tap.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    endDateValue = calendar.getTimeInMillis();
                    binding.itemEndDate.setText(dateInstance.format(calendar.getTime()));
                };
                DateTime dateTimeDialog = new DateTime(stopDate.getTime(),
                        DateTimeZone.getDefault());
                // Joda's 1-based month is lowered by one for the 0-based dialog.
                DatePickerDialog dialog = new DatePickerDialog(this,
                        R.style.DateDialogStyle, datePickerListener,
                        dateTimeDialog.get(DateTimeFieldType.year()),
                        dateTimeDialog.get(DateTimeFieldType.monthOfYear()) - 1,
                        dateTimeDialog.get(DateTimeFieldType.dayOfMonth()));
                dialog.show();
            });

            DateTime dateTime1 = new DateTime(stopDate.getTime(),
                    DateTimeZone.getDefault());
            DateTimeFormatter shortTimeFormat1 =
                    DateTimeFormat.shortTime().withLocale(Locale.getDefault());
            binding.itemEndTime.setText(dateTime1.toString(shortTimeFormat1));
            this.endTimeValue = dateTime1.getMillis();
            binding.itemEndTime.setOnClickListener(view -> {
                TimePickerDialog.OnTimeSetListener timePickerListener = (timePicker, hour, minute) -> {
                    // As for the start time, only hour and minute come from the picker; the date
                    // is the day of the tap.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    endTimeValue = calendar.getTimeInMillis();
                    DateTime shortTime = new DateTime(calendar.getTimeInMillis());
                    binding.itemEndTime.setText(shortTime.toString(shortTimeFormat1));
                };
                DateTime dateTimeDialog = new DateTime(stopDate.getTime(),
                        DateTimeZone.getDefault());
                // Opens in 24-hour mode on the stored stop time.
                TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                        R.style.TimeDialogStyle,
                        timePickerListener,
                        dateTimeDialog.get(DateTimeFieldType.hourOfDay()),
                        dateTimeDialog.get(DateTimeFieldType.minuteOfHour()),
                        true);
                timePickerDialog.show();
            });

        }
    }

    /**
     * Fills the game type spinner from GameType's display values and selects the one matching the
     * session's key.
     */
    private void addSpinnerSession(SessionTrainingEditScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    R.layout.general_simple_spinner_item,
                    GameType.Companion.getValues());
            binding.itemSessionSpinner.setAdapter(adapter);
            binding.itemSessionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Child 0 is the view showing the selected item; it can be null before layout,
                    // so the accent color is applied only when it exists, on each selection.
                    if (parent.getChildAt(0) != null) {
                        ((TextView) parent.getChildAt(0)).setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The stored key is turned into its display value to find its position;
            // addUpdateAction turns the selected display value back into a key with getKey.
            String type = GameType.Companion.getValue(sessionDetails.getGameType() != null ? sessionDetails.getGameType() : "");
            binding.itemSessionSpinner.setSelection(getSelectedPosition(GameType.Companion.getValues(), type));
        }
    }

    private void addTrainingSession(SessionTrainingEditScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // A missing list is treated as empty, leaving every box unchecked.
            List<String> trainingList = sessionDetails.getTrainingType() != null ? sessionDetails.getTrainingType() : new ArrayList<>();
            // Only the first two entries are read; any further entries are ignored, and a missing
            // entry becomes an empty string that matches no key.
            String training1 = trainingList.isEmpty() ? "" : trainingList.get(0);
            String training2 = trainingList.size() > 1 ? trainingList.get(1) : "";
            // Each box is checked if either of the two entries equals its key.
            binding.itemTrainingPassing.setChecked(training1.equals(TrainingType.PASSING.getKey()) || training2.equals(TrainingType.PASSING.getKey()), false);
            binding.itemTrainingShooting.setChecked(training1.equals(TrainingType.SHOOTING.getKey()) || training2.equals(TrainingType.SHOOTING.getKey()), false);
            binding.itemTrainingDribbling.setChecked(training1.equals(TrainingType.DRIBBLE.getKey()) || training2.equals(TrainingType.DRIBBLE.getKey()), false);
            binding.itemTrainingPhy.setChecked(training1.equals(TrainingType.PHY.getKey()) || training2.equals(TrainingType.PHY.getKey()), false);
            binding.itemTrainingPace.setChecked(training1.equals(TrainingType.PACE.getKey()) || training2.equals(TrainingType.PACE.getKey()), false);
            // The map is filled in the fixed box order, not the server's order: a list of PACE
            // then PASSING gives PASSING then PACE. A key repeated in both entries is stored once.
            if (binding.itemTrainingPassing.isChecked()) {
                selectedTrainings.put(TrainingType.PASSING.getKey(), TrainingType.PASSING.getKey());
            }
            if (binding.itemTrainingShooting.isChecked()) {
                selectedTrainings.put(TrainingType.SHOOTING.getKey(), TrainingType.SHOOTING.getKey());
            }
            if (binding.itemTrainingDribbling.isChecked()) {
                selectedTrainings.put(TrainingType.DRIBBLE.getKey(), TrainingType.DRIBBLE.getKey());
            }
            if (binding.itemTrainingPhy.isChecked()) {
                selectedTrainings.put(TrainingType.PHY.getKey(), TrainingType.PHY.getKey());
            }
            if (binding.itemTrainingPace.isChecked()) {
                selectedTrainings.put(TrainingType.PACE.getKey(), TrainingType.PACE.getKey());
            }
            // At most two training types can be selected at once
            addUpdateCheckBoxStyle(binding, selectedTrainings.size() < 2);
            // Each listener adds its key only while fewer than two are stored; otherwise it
            // unchecks the box again, and unticking removes the key. With PASSING and PACE stored,
            // ticking SHOOTING sees size 2 and is undone. The style is refreshed after every
            // change.
            binding.itemTrainingPassing.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (selectedTrainings.size() < 2) {
                        selectedTrainings.put(TrainingType.PASSING.getKey(), TrainingType.PASSING.getKey());
                    } else {
                        binding.itemTrainingPassing.setChecked(false, false);
                    }
                } else {
                    selectedTrainings.remove(TrainingType.PASSING.getKey());
                }
                addUpdateCheckBoxStyle(binding, selectedTrainings.size() < 2);
            });
            binding.itemTrainingShooting.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (selectedTrainings.size() < 2) {
                        selectedTrainings.put(TrainingType.SHOOTING.getKey(), TrainingType.SHOOTING.getKey());
                    } else {
                        binding.itemTrainingShooting.setChecked(false, false);
                    }
                } else {
                    selectedTrainings.remove(TrainingType.SHOOTING.getKey());
                }
                addUpdateCheckBoxStyle(binding, selectedTrainings.size() < 2);
            });
            binding.itemTrainingDribbling.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (selectedTrainings.size() < 2) {
                        selectedTrainings.put(TrainingType.DRIBBLE.getKey(), TrainingType.DRIBBLE.getKey());
                    } else {
                        binding.itemTrainingDribbling.setChecked(false, false);
                    }
                } else {
                    selectedTrainings.remove(TrainingType.DRIBBLE.getKey());
                }
                addUpdateCheckBoxStyle(binding, selectedTrainings.size() < 2);
            });
            binding.itemTrainingPhy.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (selectedTrainings.size() < 2) {
                        selectedTrainings.put(TrainingType.PHY.getKey(), TrainingType.PHY.getKey());
                    } else {
                        binding.itemTrainingPhy.setChecked(false, false);
                    }
                } else {
                    selectedTrainings.remove(TrainingType.PHY.getKey());
                }
                addUpdateCheckBoxStyle(binding, selectedTrainings.size() < 2);
            });
            binding.itemTrainingPace.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (selectedTrainings.size() < 2) {
                        selectedTrainings.put(TrainingType.PACE.getKey(), TrainingType.PACE.getKey());
                    } else {
                        binding.itemTrainingPace.setChecked(false, false);
                    }
                } else {
                    selectedTrainings.remove(TrainingType.PACE.getKey());
                }
                addUpdateCheckBoxStyle(binding, selectedTrainings.size() < 2);
            });
        }
    }

    /**
     * With room for more, every box is enabled at full opacity; at the limit only checked boxes
     * stay enabled, so they can still be unticked, while unchecked ones are disabled and drawn at
     * half opacity.
     */
    private void addUpdateCheckBoxStyle(SessionTrainingEditScreenBinding binding,
                                        boolean availableForMoreItems) {
        if (availableForMoreItems) {
            binding.itemTrainingPassing.setEnabled(true);
            binding.itemTrainingPassing.setAlpha(1);
            binding.itemTrainingShooting.setEnabled(true);
            binding.itemTrainingShooting.setAlpha(1);
            binding.itemTrainingDribbling.setEnabled(true);
            binding.itemTrainingDribbling.setAlpha(1);
            binding.itemTrainingPhy.setEnabled(true);
            binding.itemTrainingPhy.setAlpha(1);
            binding.itemTrainingPace.setEnabled(true);
            binding.itemTrainingPace.setAlpha(1);
        } else {
            binding.itemTrainingPassing.setEnabled(binding.itemTrainingPassing.isChecked());
            binding.itemTrainingPassing.setAlpha(binding.itemTrainingPassing.isChecked() ? 1 : .5f);
            binding.itemTrainingShooting.setEnabled(binding.itemTrainingShooting.isChecked());
            binding.itemTrainingShooting.setAlpha(binding.itemTrainingShooting.isChecked() ? 1 : .5f);
            binding.itemTrainingDribbling.setEnabled(binding.itemTrainingDribbling.isChecked());
            binding.itemTrainingDribbling.setAlpha(binding.itemTrainingDribbling.isChecked() ? 1 : .5f);
            binding.itemTrainingPhy.setEnabled(binding.itemTrainingPhy.isChecked());
            binding.itemTrainingPhy.setAlpha(binding.itemTrainingPhy.isChecked() ? 1 : .5f);
            binding.itemTrainingPace.setEnabled(binding.itemTrainingPace.isChecked());
            binding.itemTrainingPace.setAlpha(binding.itemTrainingPace.isChecked() ? 1 : .5f);
        }
    }

    /**
     * All values are read when the button is tapped, so edits made after setup are included.
     */
    private void addUpdateAction(SessionTrainingEditScreenBinding binding, SessionDetails sessionDetails) {
        binding.itemUpdate.setOnClickListener(view -> {
            if (sessionDetails != null) {
                // Converts the spinner's display string back into the key sent as the match type.
                String type = GameType.Companion.getKey((String) binding.itemSessionSpinner.getSelectedItem());
                // getStartDate and getStopDate each receive the date value and the time value;
                // their results are sent below as ISO-8601 text in UTC from
                // toInstant().toString().
                DateTime startDateTime = new DateTime(getStartDate(this.startDateValue, this.startTimeValue)
                        .getTimeInMillis());
                DateTime stopDateTime = new DateTime(getStopDate(this.endDateValue, this.endTimeValue)
                        .getTimeInMillis());
                // requireNonNull throws if a text field returns null text, ending the click before
                // any request is made.
                String title = Objects.requireNonNull(binding.itemTitle.getText()).toString();
                String description = Objects.requireNonNull(binding.itemDescription.getText()).toString();
                SessionUpdate sessionUpdate = new SessionUpdate();
                sessionUpdate.setId(sessionDetails.getId());
                sessionUpdate.setTitle(title);
                sessionUpdate.setDescription(description);
                sessionUpdate.setStartDate(startDateTime.toInstant().toString());
                sessionUpdate.setStopDate(stopDateTime.toInstant().toString());
                sessionUpdate.setMatchType(type);
                // Fields this screen does not edit are copied from the loaded session so the
                // update resends them unchanged.
                sessionUpdate.setPosition(sessionDetails.getPosition());
                sessionUpdate.setProPlayersPool(sessionDetails.getProPlayersPool());
                sessionUpdate.setGoalsScored(sessionDetails.getGoalsScored());
                sessionUpdate.setAssistsDelivered(sessionDetails.getAssistsDelivered());
                sessionUpdate.setRpe(sessionDetails.getRpe());
                // Copies the map's values into a new list in the fixed box order, holding at most
                // two entries.
                sessionUpdate.setTrainingType(new ArrayList<>(selectedTrainings.values()));

                new SessionUpdateObs(sessionUpdate, new BaseObs.BaseObsCallback<SessionUpdate>() {

                    // The loader is fetched once when the callback is created and shared by
                    // onStart and onDone, so show and close act on the same instance.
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
                    public void onSuccess(SessionUpdate response) {
                        // Returns RESULT_OK with the intent that opened the screen, leaves through
                        // the back dispatcher, and only then posts the server response on the app
                        // bus for other listeners.
                        Intent intent = getIntent();
                        SessionTrainingEditScreen.this.setResult(RESULT_OK, intent);
                        getOnBackPressedDispatcher().onBackPressed();
                        AppBusProvider.Companion.getInstance().postObject(response);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Errors go to the shared error manager and the screen stays open with the
                        // user's edits.
                        AppErrorManager.getInstance().errorManager(throwable);
                    }
                }).start(getOwner());
            }
        });
    }
}
