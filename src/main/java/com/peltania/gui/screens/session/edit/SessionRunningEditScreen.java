/*
 * Shows an edit form for a running session and writes the user's changes back into a
 * SessionDetails object. onBundle rebuilds that object from JSON in the saved-state bundle, and
 * onCreate uses it to fill the title, description, start and end date/time pickers and game-type
 * spinner. Date and time picks are kept as millisecond values in four separate fields. When the
 * update button is clicked, the paired fields go through getStartDate and getStopDate, the edited
 * values are copied into the same details object, and that object is passed to addOnUpdateProcess.
 * Every fill step and the update click do nothing while details is null.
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
import com.peltania.databinding.SessionRunningEditScreenBinding;
import com.peltania.logic.models.SessionDetails;
import com.peltania.utils.gson.AppGson;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SessionRunningEditScreen extends SessionBaseEditScreen {

    /**
     * Inflated in onCreate before any view is touched. The private Lombok getter is how onCreate
     * reads it back.
     */
    @Getter(AccessLevel.PRIVATE)
    private SessionRunningEditScreenBinding binding;

    /**
     * In the shown code, only onBundle assigns this, and only when it gets a non-null bundle.
     * Otherwise it stays null, the fields keep their layout defaults and the update click does
     * nothing.
     */
    @Getter(AccessLevel.PRIVATE)
    private SessionDetails details;

    /**
     * Both start in addStartDateAndTime with the same instant, the session's start date. Each
     * picker then overwrites only its own field, and the update click passes the pair together to
     * getStartDate.
     */
    private long startDateValue;
    private long startTimeValue;

    /**
     * Same scheme as the start pair, but seeded from the session's stop date and passed to
     * getStopDate.
     */
    private long endDateValue;
    private long endTimeValue;

    /**
     * Serializes details to JSON under "EXTRA_SESSION_DETAILS", the same key onBundle reads. The
     * intent's context comes from AppApplication.getCompactActivity().
     */
    public static Intent getOpenIntent(SessionDetails details) {
        Intent intent = new Intent(AppApplication.getCompactActivity(), SessionRunningEditScreen.class);
        intent.putExtra(
                "EXTRA_SESSION_DETAILS",
                AppGson.getInstance().objectToJson(details));
        return intent;
    }

    @Override
    public void onBundle(Bundle savedInstanceState) {
        // A null bundle leaves details unchanged instead of clearing it.
        if (savedInstanceState != null) {
            details = AppGson.getInstance().getGson().fromJson(
                    savedInstanceState.getString("EXTRA_SESSION_DETAILS"),
                    SessionDetails.class);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView and before any add method, because they all reach views
        // through the binding.
        binding = SessionRunningEditScreenBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        addInitActionBar();

        // addUpdateAction runs last, after the fields are filled, and its click listener keeps
        // this same details reference.
        addTitle(getDetails(), getBinding());
        addDescription(getDetails(), getBinding());
        addStartDateAndTime(getDetails(), getBinding());
        addEndDateAndTime(getDetails(), getBinding());
        addSpinnerSession(getDetails(), getBinding());

        addUpdateAction(getDetails(), getBinding());
    }

    private void addInitActionBar() {
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true);
    }

    private void addTitle(SessionDetails details, SessionRunningEditScreenBinding binding) {
        if (details != null) {
            // A null title is shown as an empty string, so the view never receives null.
            binding.itemTitle.setText(
                    details.getTitle() != null ? details.getTitle() : "");
        }
    }

    private void addDescription(SessionDetails details, SessionRunningEditScreenBinding binding) {
        if (details != null) {
            binding.itemDescription.setText(
                    details.getDescription() != null ? details.getDescription() : "");
        }
    }

    private void addStartDateAndTime(SessionDetails details, SessionRunningEditScreenBinding binding) {
        if (details != null) {
            // Both views are enabled only when isCanUpdateDate is true. When disabled they still
            // show the stored values.
            binding.itemStartDate.setEnabled(details.isCanUpdateDate());
            binding.itemStartTime.setEnabled(details.isCanUpdateDate());

            // getStartDate() is dereferenced with no check, so details must carry a non-null start
            // date or this line throws.
            DateTime date = new DateTime(details.getStartDate().getTime(), DateTimeZone.getDefault());
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, AppConfig.FORMAT_LOCALE);
            binding.itemStartDate.setText(
                    dateFormat.format(date.toLocalDateTime().toDate())
            );
            // Seeding with the full original instant means an update without opening any picker
            // keeps the start unchanged.
            startDateValue = date.getMillis();
            binding.itemStartDate.setOnClickListener(
                    view -> {
                        DatePickerDialog.OnDateSetListener dateListener =
                                (datePicker, year, month, dayOfMonth) -> {
                                    // The Calendar starts at the current moment and only year,
                                    // month and day are replaced. The time-of-day inside
                                    // startDateValue therefore comes from now, not from the
                                    // session.
                                    Calendar c = Calendar.getInstance();
                                    c.set(Calendar.YEAR, year);
                                    // DatePicker months are zero-based, as Calendar.MONTH is, so
                                    // March arrives as 2 and is stored as-is.
                                    c.set(Calendar.MONTH, month);
                                    c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                    startDateValue = c.getTimeInMillis();

                                    binding.itemStartDate.setText(
                                            dateFormat.format(c.getTime())
                                    );
                                };
                        // The dialog opens at the date held in details, not at the last pick.
                        // details changes only when the update button is clicked.
                        DateTime d = new DateTime(details.getStartDate().getTime(), DateTimeZone.getDefault());
                        DatePickerDialog dateDialog = new DatePickerDialog(
                                this,
                                R.style.AppDateDialogStyle,
                                dateListener,
                                d.get(DateTimeFieldType.year()),
                                d.get(DateTimeFieldType.monthOfYear()) - 1,
                                d.get(DateTimeFieldType.dayOfMonth()));
                        dateDialog.show();
                    }
            );

            DateTime time = new DateTime(details.getStartDate().getTime(), DateTimeZone.getDefault());
            // Locale-dependent short time format, shared by the initial label and by the picker
            // callback below.
            DateTimeFormatter hourFormat = DateTimeFormat.
                    shortTime().withLocale(AppConfig.FORMAT_LOCALE);
            binding.itemStartTime.setText(
                    time.toString(hourFormat)
            );
            startTimeValue = time.getMillis();
            binding.itemStartTime.setOnClickListener(
                    view -> {
                        TimePickerDialog.OnTimeSetListener timeListeners =
                                (timePicker, hour, minute) -> {
                                    // Only hour and minute are replaced on a Calendar set to now.
                                    // Picking 09:15 stores today's date at 09:15, with the current
                                    // seconds.
                                    Calendar c = Calendar.getInstance();
                                    c.set(Calendar.HOUR_OF_DAY, hour);
                                    c.set(Calendar.MINUTE, minute);

                                    startTimeValue = c.getTimeInMillis();

                                    // new DateTime(millis) uses the default zone, as
                                    // Calendar.getInstance does, so the label shows the hour that
                                    // was picked.
                                    DateTime time1 = new DateTime(c.getTimeInMillis());
                                    binding.itemStartTime.setText(
                                            time1.toString(hourFormat)
                                    );
                                };
                        DateTime time1 = new DateTime(details.getStartDate().getTime(), DateTimeZone.getDefault());
                        TimePickerDialog timeDialog = new TimePickerDialog(
                                this,
                                R.style.AppTimeDialogStyle,
                                timeListeners,
                                time1.get(DateTimeFieldType.hourOfDay()),
                                time1.get(DateTimeFieldType.minuteOfHour()),
                                true);
                        timeDialog.show();
                    }
            );
        }
    }

    /**
     * Mirrors addStartDateAndTime but reads getStopDate() and writes endDateValue and
     * endTimeValue, so a change to one block usually needs the same change here.
     */
    private void addEndDateAndTime(SessionDetails details, SessionRunningEditScreenBinding binding) {
        if (details != null) {
            binding.itemEndDate.setEnabled(details.isCanUpdateDate());
            binding.itemEndTime.setEnabled(details.isCanUpdateDate());

            // Requires a non-null stop date, just as the start block requires a start date.
            DateTime date = new DateTime(details.getStopDate().getTime(), DateTimeZone.getDefault());
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, AppConfig.FORMAT_LOCALE);
            binding.itemEndDate.setText(
                    dateFormat.format(date.toLocalDateTime().toDate())
            );
            endDateValue = date.getMillis();
            binding.itemEndDate.setOnClickListener(
                    view -> {
                        DatePickerDialog.OnDateSetListener dateListener =
                                (datePicker, year, month, dayOfMonth) -> {
                                    Calendar c = Calendar.getInstance();
                                    c.set(Calendar.YEAR, year);
                                    c.set(Calendar.MONTH, month);
                                    c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                    // Holds the picked day with the current time-of-day. The clock
                                    // time comes from endTimeValue when both go through
                                    // getStopDate.
                                    endDateValue = c.getTimeInMillis();

                                    binding.itemEndDate.setText(
                                            dateFormat.format(c.getTime())
                                    );
                                };
                        // Opens at the stop date stored in details, not at the last pick.
                        DateTime d = new DateTime(details.getStopDate().getTime(), DateTimeZone.getDefault());
                        DatePickerDialog dateDialog = new DatePickerDialog(
                                this,
                                R.style.AppDateDialogStyle,
                                dateListener,
                                d.get(DateTimeFieldType.year()),
                                d.get(DateTimeFieldType.monthOfYear()) - 1,
                                d.get(DateTimeFieldType.dayOfMonth()));
                        dateDialog.show();
                    }
            );

            DateTime time = new DateTime(details.getStopDate().getTime(), DateTimeZone.getDefault());
            DateTimeFormatter hourFormat = DateTimeFormat.
                    shortTime().withLocale(AppConfig.FORMAT_LOCALE);
            binding.itemEndTime.setText(
                    time.toString(hourFormat)
            );
            endTimeValue = time.getMillis();
            binding.itemEndTime.setOnClickListener(
                    view -> {
                        TimePickerDialog.OnTimeSetListener timeListeners =
                                (timePicker, hour, minute) -> {
                                    Calendar c = Calendar.getInstance();
                                    c.set(Calendar.HOUR_OF_DAY, hour);
                                    c.set(Calendar.MINUTE, minute);

                                    // Holds today's date with the picked hour and minute, in the
                                    // default zone.
                                    endTimeValue = c.getTimeInMillis();

                                    DateTime time1 = new DateTime(c.getTimeInMillis());
                                    binding.itemEndTime.setText(
                                            time1.toString(hourFormat)
                                    );
                                };
                        DateTime time1 = new DateTime(details.getStopDate().getTime(), DateTimeZone.getDefault());
                        TimePickerDialog timeDialog = new TimePickerDialog(
                                this,
                                R.style.AppTimeDialogStyle,
                                timeListeners,
                                time1.get(DateTimeFieldType.hourOfDay()),
                                time1.get(DateTimeFieldType.minuteOfHour()),
                                true);
                        timeDialog.show();
                    }
            );
        }
    }

    private void addSpinnerSession(SessionDetails details, SessionRunningEditScreenBinding binding) {
        if (details != null) {
            // The adapter and the position lookup below both use GameType.getValues(), so spinner
            // indexes line up with that list.
            ArrayAdapter sessionsAdapter = new ArrayAdapter(
                    this, R.layout.general_simple_spinner_item, GameType.getValues());
            binding.itemSessionSpinner.setAdapter(sessionsAdapter);
            binding.itemSessionSpinner.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
                            // Child 0 is the view showing the current selection. It is recoloured
                            // on every selection change to the accent colour.
                            TextView currentTextView = (TextView) adapter.getChildAt(0);
                            currentTextView.setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
            // The stored game-type key is turned into its display value with GameType.getValue,
            // then getSelectedPosition finds its index in the same value list.
            binding.itemSessionSpinner.setSelection(
                    getSelectedPosition(GameType.getValues(), GameType.getValue(details.getGameType()))
            );
        }
    }

    private void addUpdateAction(SessionDetails details, SessionRunningEditScreenBinding binding) {
        // The listener keeps the details passed in. If that was null, clicks are ignored.
        binding.itemUpdate.setOnClickListener(
                view -> {
                    if (details != null) {
                        // getStartDate and getStopDate each take a date-millis and time-millis
                        // pair and return a Calendar. Its millis are wrapped in a DateTime and
                        // later turned into a Date.
                        DateTime francDateStart = new DateTime(
                                getStartDate(startDateValue, startTimeValue).getTimeInMillis());
                        DateTime francDateStop = new DateTime(
                                getStopDate(endDateValue, endTimeValue).getTimeInMillis());

                        // requireNonNull throws if a text view returns null text, instead of
                        // storing the string "null".
                        details.setTitle(
                                Objects.requireNonNull(binding.itemTitle.getText()).toString()
                        );
                        details.setDescription(
                                Objects.requireNonNull(binding.itemDescription.getText()).toString()
                        );
                        // Overwrites the start date in details, so later picker dialogs open at
                        // this new value.
                        details.setStartDate(
                                francDateStart.toDate()
                        );
                        details.setStopDate(
                                francDateStop.toDate()
                        );
                        // The cast assumes the spinner's items are Strings. GameType.getKey
                        // reverses the getValue lookup used when the spinner was set up.
                        details.setGameType(
                                GameType.getKey((String) binding.itemSessionSpinner.getSelectedItem())
                        );

                        // Passes the edited details object to addOnUpdateProcess.
                        addOnUpdateProcess(details);
                    }
                }
        );
    }

}
