/*
 * Edit form for an existing session, opened with a SessionDetails parcel passed as an intent
 * extra. Setup fills the title, description, start and end date/time fields, and the game type
 * spinner from that parcel. Date and time pickers update four millisecond fields. On save, the
 * base class helpers merge each date/time pair into a start and a stop instant. The update request
 * copies the edited values plus the session's untouched fields and is sent through
 * SessionUpdateObs. On success the screen returns RESULT_OK, closes, and posts the server response
 * on the app bus.
 */
package com.peltania.gui.screen.session.edit;

import android.app.Activity;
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
import com.peltania.databinding.SessionRunningEditScreenBinding;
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
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SessionRunningEditScreen extends SessionBaseEditScreen<SessionRunningEditScreenBinding, BaseViewModel> {

    /**
     * The start is kept as two values: only the date part of startDateValue and only the
     * time-of-day part of startTimeValue are used when saving. Both hold milliseconds since the
     * epoch.
     */
    private long startDateValue;
    private long startTimeValue;

    /**
     * Same split for the end of the session, merged by getStopDate on save.
     */
    private long endDateValue;
    private long endTimeValue;

    private SessionDetails sessionDetails;

    /**
     * A null argument opens nothing. Otherwise the details travel under the EXTRA_SESSION_DETAILS
     * key that onBundle reads back.
     */
    public static void openScreen(SessionDetails bundle) {

        if (bundle == null) {
            return;
        }

        Intent intent = new Intent(getIntentContext(), SessionRunningEditScreen.class);

        getIntentContext().startActivity(new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_SESSION_DETAILS", bundle)
                .build().get());
    }

    /**
     * Builds the same intent as openScreen but returns it instead of starting it, and it has no
     * null check.
     */
    public static Intent getOpenScreen(SessionDetails bundle) {
        Intent intent = new Intent(getIntentContext(), SessionRunningEditScreen.class);
        return new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_SESSION_DETAILS", bundle)
                .build().get();
    }

    @Override
    protected void onBundle(Bundle bundle) {

        if (bundle != null) {
            // If the bundle is null, sessionDetails stays null; each add helper below then returns
            // without touching its views.
            sessionDetails = bundle.getParcelable("EXTRA_SESSION_DETAILS");
        }
    }

    @Override
    protected SessionRunningEditScreenBinding getView(LayoutInflater inflater) {
        return SessionRunningEditScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(SessionRunningEditScreenBinding binding, BaseViewModel viewModel) {

        // A missing game type becomes an empty string because addBackGround calls equals on its
        // argument; an empty key matches no type and leaves the background as it is.
        addBackGround(sessionDetails.getGameType() != null ?
                sessionDetails.getGameType() : "");

        addActionBar(binding.toolbarApp.toolbar, getString(R.string.session_details_edit_title));

        addTitle(binding, sessionDetails);

        addDescription(binding, sessionDetails);

        // These two calls set the four date/time fields before the update button is wired. A save
        // therefore sends the original times when the user changes nothing.
        addStartDateAndTime(binding, sessionDetails);

        addEndDateAndTime(binding, sessionDetails);

        //Add Type spinner
        addSpinnerSession(binding, sessionDetails);

        addUpdateAction(binding, sessionDetails);
    }

    private void addTitle(SessionRunningEditScreenBinding binding,
                          SessionDetails sessionDetails) {

        if (sessionDetails==null)return;

        binding.itemTitle.setText(sessionDetails.getTitle() != null ? sessionDetails.getTitle() : "");
    }

    private void addDescription(SessionRunningEditScreenBinding binding,
                                SessionDetails sessionDetails) {

        if (sessionDetails==null)return;

        binding.itemDescription.setText(sessionDetails.getDescription() != null ?
                sessionDetails.getDescription() : "");
    }

    private void addStartDateAndTime(SessionRunningEditScreenBinding binding,
                                        SessionDetails sessionDetails) {

        if (sessionDetails==null)return;

        // The same flag controls both the date and the time field, so these fields can only be
        // edited together.
        binding.itemStartDate.setEnabled(BooleanUtils.read(sessionDetails.isCanUpdateDate()));
        binding.itemStartTime.setEnabled(BooleanUtils.read(sessionDetails.isCanUpdateDate()));

        // A session without a start date shows, and would save, the current moment.
        Date startDate = sessionDetails.getStartDate() != null ?
                sessionDetails.getStartDate() : new Date();

        DateTime offsetTime = new DateTime(startDate.getTime(), DateTimeZone.getDefault());

        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
        binding.itemStartDate.setText(dateFormat.format(offsetTime.toLocalDateTime().toDate()));

        // Both fields start from the same instant. The merge on save then rebuilds that instant
        // unchanged, down to the millisecond.
        startDateValue = offsetTime.getMillis();
        binding.itemStartDate.setOnClickListener(v -> {

            // Sets only the year, month and day on a Calendar holding the current moment. The time
            // of day left in it is ignored later because getStartDate reads just the date part of
            // startDateValue.
            DatePickerDialog.OnDateSetListener dateListener = (view, year, month, dayOfMonth) -> {
                Calendar calendar = Calendar.getInstance();

                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DATE, dayOfMonth);

                startDateValue = calendar.getTimeInMillis();
                binding.itemStartDate.setText(dateFormat.format(calendar.getTime()));
            };

            // The picker opens on the session's original start date each time, not on the last
            // date picked, because it reads the captured startDate rather than startDateValue.
            DateTime dateTime = new DateTime(startDate.getTime(), DateTimeZone.getDefault());
            // Joda months run from 1 to 12 while DatePickerDialog expects 0 to 11, so March (3) is
            // passed as 2.
            DatePickerDialog dialog = new DatePickerDialog(this, R.style.DateDialogStyle,
                    dateListener, dateTime.get(DateTimeFieldType.year()),
                    dateTime.get(DateTimeFieldType.monthOfYear()) - 1,
                    dateTime.get(DateTimeFieldType.dayOfMonth())
            );

            dialog.show();
        });

        DateTime timeOfDay = new DateTime(startDate.getTime(), DateTimeZone.getDefault());
        DateTimeFormatter formatter = DateTimeFormat.shortTime().withLocale(Locale.getDefault());
        binding.itemStartTime.setText(timeOfDay.toString(formatter));

        startTimeValue = timeOfDay.getMillis();
        binding.itemStartTime.setOnClickListener(v -> {

            TimePickerDialog.OnTimeSetListener timeListener = (timePicker, hourOfDay, minute) -> {

                // Hour and minute are set on the current moment, so the current seconds and
                // milliseconds stay in startTimeValue. getStartDate copies them into the saved
                // start.
                Calendar calendar = Calendar.getInstance();

                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);

                startTimeValue = calendar.getTimeInMillis();

                DateTime t = new DateTime(calendar.getTimeInMillis());
                binding.itemStartTime.setText(t.toString(formatter));
            };

            DateTime dateTime = new DateTime(startDate.getTime(), DateTimeZone.getDefault());
            // The last argument makes the picker use the 24-hour clock. Like the date picker, it
            // opens on the original start time.
            TimePickerDialog dialog = new  TimePickerDialog(this, R.style.TimeDialogStyle,
                    timeListener, dateTime.get(DateTimeFieldType.hourOfDay()),
                    dateTime.get(DateTimeFieldType.minuteOfHour()), true);
            dialog.show();
        });
    }

    private void addEndDateAndTime(SessionRunningEditScreenBinding binding,
                                         SessionDetails sessionDetails) {

        if (sessionDetails==null)return;

        binding.itemEndDate.setEnabled(BooleanUtils.read(sessionDetails.isCanUpdateDate()));
        binding.itemEndTime.setEnabled(BooleanUtils.read(sessionDetails.isCanUpdateDate()));

        // Mirrors the start handling. A missing stop date falls back to the current moment, and
        // both endDateValue and endTimeValue begin at that instant.
        Date endDate = sessionDetails.getStopDate() != null ?
                sessionDetails.getStopDate() : new Date();

        DateTime offsetTime = new DateTime(endDate.getTime(), DateTimeZone.getDefault());

        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
        binding.itemEndDate.setText(dateFormat.format(offsetTime.toLocalDateTime().toDate()));
        endDateValue = offsetTime.getMillis();
        binding.itemEndDate.setOnClickListener(v -> {

            DatePickerDialog.OnDateSetListener dateListener = (view, year, month, dayOfMonth) -> {
                Calendar calendar = Calendar.getInstance();

                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DATE, dayOfMonth);

                // Only the date part of this value is used, through getStopDate.
                endDateValue = calendar.getTimeInMillis();
                binding.itemEndDate.setText(dateFormat.format(calendar.getTime()));
            };

            DateTime dateTime = new DateTime(endDate.getTime(), DateTimeZone.getDefault());
            DatePickerDialog dialog = new DatePickerDialog(this, R.style.DateDialogStyle,
                    dateListener, dateTime.get(DateTimeFieldType.year()),
                    dateTime.get(DateTimeFieldType.monthOfYear()) - 1,
                    dateTime.get(DateTimeFieldType.dayOfMonth())
            );

            dialog.show();
        });


        DateTime timeOfDay = new DateTime(endDate.getTime(), DateTimeZone.getDefault());
        DateTimeFormatter formatter = DateTimeFormat.shortTime().withLocale(Locale.getDefault());
        binding.itemEndTime.setText(timeOfDay.toString(formatter));
        endTimeValue = timeOfDay.getMillis();
        binding.itemEndTime.setOnClickListener(v -> {

            TimePickerDialog.OnTimeSetListener timeListener = (timePicker, hourOfDay, minute) -> {

                Calendar calendar = Calendar.getInstance();

                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);

                // As with the start time, the current seconds and milliseconds stay in
                // endTimeValue and reach the saved stop.
                endTimeValue = calendar.getTimeInMillis();

                DateTime t = new DateTime(calendar.getTimeInMillis());
                binding.itemEndTime.setText(t.toString(formatter));
            };

            DateTime dateTime = new DateTime(endDate.getTime(), DateTimeZone.getDefault());
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, R.style.TimeDialogStyle,
                    timeListener, dateTime.get(DateTimeFieldType.hourOfDay()),
                    dateTime.get(DateTimeFieldType.minuteOfHour()), true);
            timePickerDialog.show();
        });
    }

    private void addSpinnerSession(SessionRunningEditScreenBinding binding,
                                 SessionDetails sessionDetails) {

        if (sessionDetails==null)return;

        // The spinner shows the display values from GameType; addUpdateAction maps the selected
        // value back to its key.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this,
                R.layout.general_simple_spinner_item,
                GameType.Companion.getValues());
        binding.itemSessionSpinner.setAdapter(spinnerAdapter);

        //Set Listener
        binding.itemSessionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Child 0 is the view that shows the current selection. It is recoloured on each
                // selection, and the null check covers the case where that view has not been laid
                // out yet.
                if (adapterView.getChildAt(0)!=null) {

                    ((TextView) adapterView.getChildAt(0)).
                            setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The stored key is turned into its display value and then located in the value list. An
        // unknown or missing type therefore selects position 0.
        binding.itemSessionSpinner.setSelection(getSelectedPosition(GameType.Companion.getValues(),
                GameType.Companion.getValue(
                sessionDetails.getGameType()!=null?sessionDetails.getGameType():"")));
    }

    private void addUpdateAction(SessionRunningEditScreenBinding binding,
                                 SessionDetails sessionDetails) {

        binding.itemUpdate.setOnClickListener(v -> {

            if (sessionDetails==null)return;

                // Converts the displayed value back into the key that the request carries as the
                // match type.
                String gameType = GameType.Companion.getKey(
                        (String) binding.itemSessionSpinner.getSelectedItem());

                // Each pair of values is merged into one instant: the date comes from the date
                // field and the time of day from the time field.
                DateTime newStartDate = new DateTime(getStartDate(startDateValue, startTimeValue).getTimeInMillis());

                DateTime newStopDate = new DateTime(getStopDate(endDateValue, endTimeValue).getTimeInMillis());

                // requireNonNull throws if a field returns null text, and the update is then not
                // sent.
                String sessionTitle = Objects.requireNonNull(binding.itemTitle.getText()).toString();

                String sessionDescription = Objects.requireNonNull(binding.itemDescription.getText()).toString();


                SessionUpdate sessionUpdate = new SessionUpdate();
                sessionUpdate.setId(sessionDetails.getId());
                sessionUpdate.setTitle(sessionTitle);
                sessionUpdate.setDescription(sessionDescription);
                // Joda's Instant prints as an ISO-8601 string in UTC, whatever the device time
                // zone.
                sessionUpdate.setStartDate(newStartDate.toInstant().toString());
                sessionUpdate.setStopDate(newStopDate.toInstant().toString());
                sessionUpdate.setMatchType(gameType);
                // These fields cannot be edited on this screen and are copied from the loaded
                // session unchanged.
                sessionUpdate.setPosition(sessionDetails.getPosition());
                sessionUpdate.setProPlayersPool(sessionDetails.getProPlayersPool());
                sessionUpdate.setGoalsScored(sessionDetails.getGoalsScored());
                sessionUpdate.setAssistsDelivered(sessionDetails.getAssistsDelivered());
                sessionUpdate.setRpe(sessionDetails.getRpe());
                sessionUpdate.setTrainingType(sessionDetails.getTrainingType());

                new SessionUpdateObs(sessionUpdate, new BaseObs.BaseObsCallback<SessionUpdate>() {

                    // The loader is fetched once per callback instance, that is, once per tap on
                    // the update button.
                    private final AppLoader loader = AppLoader.getInstance().getLoader();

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

                        // Returns the launching intent with RESULT_OK and then closes the screen
                        // through the back dispatcher.
                        Intent intent = getIntent();
                        setResult(Activity.RESULT_OK, intent);
                        getOnBackPressedDispatcher().onBackPressed();

                        // The updated session is posted on the app bus so that other listeners can
                        // refresh.
                        AppBusProvider.Companion.getInstance()
                                .postObject(response);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Errors are passed to the shared error manager and the screen stays open.
                        AppErrorManager.getInstance().errorManager(throwable);
                    }
                }).start(getOwner());

        });
    }
}
