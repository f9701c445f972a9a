/*
 * Edit form for a match session. The details arrive as JSON in EXTRA_SESSION_DETAILS, onCreate
 * fills each view from them, and the update button copies the views back into that same
 * SessionDetails before handing it to addOnUpdateProcess. The date and time pickers only set
 * startDateValue, startTimeValue, endDateValue and endTimeValue, which getStartDate and
 * getStopDate merge at submit time. The league and team spinners share selectedPlayStyle: picking
 * a league rewrites it and rebuilds the team spinner, and picking a team narrows it again. Goal
 * and assist counters change only for premium users; everyone else gets a subscription dialog.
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
import com.peltania.config.server.LeaguesPoolType;
import com.peltania.config.server.PositionType;
import com.peltania.config.server.ProPlayersPoolType;
import com.peltania.config.server.RpeType;
import com.peltania.databinding.SessionEditPremiumContentBinding;
import com.peltania.databinding.SessionMatchEditScreenBinding;
import com.peltania.global.GlobalUser;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screens.profile.additional.premium.FentenoScreen;
import com.peltania.logic.models.SessionDetails;
import com.peltania.utils.gson.AppGson;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SessionMatchEditScreen extends SessionBaseEditScreen {

    /**
     * Stores the details as JSON under the key onBundle reads; addOnUpdateProcess overwrites that
     * key on success, so the same intent carries the result back.
     */
    public static Intent getOpenIntent(SessionDetails details) {
        Intent intent = new Intent(AppApplication.getCompactActivity(), SessionMatchEditScreen.class);
        intent.putExtra("EXTRA_SESSION_DETAILS", AppGson.getInstance().objectToJson(details));
        return intent;
    }

    private SessionMatchEditScreenBinding binding;
    private SessionDetails details;
    /**
     * -1 means no pool has been chosen, and addUpdateAction then keeps the stored pool.
     * addSpinnerLeagues replaces it with the stored pool whenever details exist, and the league
     * and team listeners update it after that.
     */
    private int selectedPlayStyle = -1;
    /**
     * Epoch millis set by the pickers. The merge reads only the date part of the *DateValue fields
     * and only the clock part of the *TimeValue fields. Both halves start at the stored instant,
     * so an untouched form merges back to it.
     */
    private long startDateValue;
    private long startTimeValue;
    private long endDateValue;
    private long endTimeValue;

    @Override
    public void onBundle(Bundle bundle) {
        // Without a bundle, details stays null. Every form method then skips its work except the
        // action bar, the premium overlay and the update button wiring.
        if (bundle != null) {
            details = AppGson.getInstance().getGson().fromJson(
                    bundle.getString("EXTRA_SESSION_DETAILS"), SessionDetails.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before addInitActionBar, which finds the toolbar with
        // findViewById. The add* calls that follow fill the form only if onBundle has set details.
        binding = SessionMatchEditScreenBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        addInitActionBar();
        addTitle(getDetails(), getBinding());
        addDescription(getDetails(), getBinding());
        addStartDateAndTime(getDetails(), getBinding());
        addEndDateAndTime(getDetails(), getBinding());
        addSpinnerSession(getDetails(), getBinding());
        addSpinnerPosition(getDetails(), getBinding());
        addSpinnerLeagues(getDetails(), getBinding());
        addSpinnerDifficulty(getDetails(), getBinding());
        addGoalsAndAssists(getDetails(), getBinding());
        addUpdateAction(getDetails(), getBinding());
    }

    private void addInitActionBar() {
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true);
    }

    private void addTitle(SessionDetails details, SessionMatchEditScreenBinding binding) {
        if (details != null) {
            binding.itemTitle.setText(details.getTitle() != null ?
                    details.getTitle() : "");
        }
    }

    private void addDescription(SessionDetails details, SessionMatchEditScreenBinding binding) {
        if (details != null) {
            binding.itemDescription.setText(details.getDescription() != null ?
                    details.getDescription() : "");
        }
    }

    /**
     * The date and time views are still filled but are disabled when the session disallows date
     * changes; addOnUpdateProcess then sends no dates. The stored start date must be non-null
     * here.
     */
    private void addStartDateAndTime(SessionDetails details, SessionMatchEditScreenBinding binding) {
        if (details != null) {
            binding.itemStartDate.setEnabled(details.isCanUpdateDate());
            binding.itemStartTime.setEnabled(details.isCanUpdateDate());
            // The stored start instant seeds both startDateValue and startTimeValue. The label
            // uses the FULL date style in AppConfig.FORMAT_LOCALE.
            final DateTime startDate = new DateTime(details.getStartDate().getTime(),
                    DateTimeZone.getDefault());
            final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL,
                    AppConfig.FORMAT_LOCALE);
            binding.itemStartDate.setText(dateFormat.format(
                    startDate.toLocalDateTime().toDate()));
            startDateValue = startDate.getMillis();
            binding.itemStartDate.setOnClickListener(click -> {
                DatePickerDialog.OnDateSetListener listener =
                        (view, year, monthOfYear, dayOfMonth) -> {
                            // Calendar.getInstance starts at the current moment. Only year, month
                            // and day are replaced, and getStartDate later drops the clock part
                            // that is left.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, monthOfYear);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            startDateValue = calendar.getTimeInMillis();
                            binding.itemStartDate.setText(dateFormat.format(calendar.getTime()));
                        };
                // The dialog always opens on the stored start date, not on a date picked earlier
                // here. Joda months run 1 to 12 while DatePickerDialog expects 0 to 11: a Joda
                // month of 3 opens the picker at index 2.
                final DateTime defaultDate = new DateTime(details.getStartDate().getTime(),
                        DateTimeZone.getDefault());
                DatePickerDialog dateDialog = new DatePickerDialog(this, R.style.AppDateDialogStyle,
                        listener,
                        defaultDate.get(DateTimeFieldType.year()),
                        defaultDate.get(DateTimeFieldType.monthOfYear()) - 1,
                        defaultDate.get(DateTimeFieldType.dayOfMonth()));
                dateDialog.show();
            });
            final DateTime startTime = new DateTime(details.getStartDate().getTime(),
                    DateTimeZone.getDefault());
            final DateTimeFormatter timeFormatter = DateTimeFormat.shortTime().withLocale(
                    AppConfig.FORMAT_LOCALE);
            binding.itemStartTime.setText(startTime.toString(timeFormatter));
            startTimeValue = startTime.getMillis();
            binding.itemStartTime.setOnClickListener(click -> {
                TimePickerDialog.OnTimeSetListener listener =
                        (view, hourOfDay, minute) -> {
                            // Only hour and minute are replaced. Seconds and milliseconds keep the
                            // values from the moment of the pick, and getStartDate copies them
                            // into the merged start.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            calendar.set(Calendar.MINUTE, minute);
                            startTimeValue = calendar.getTimeInMillis();
                            DateTime time = new DateTime(calendar.getTimeInMillis());
                            binding.itemStartTime.setText(time.toString(timeFormatter));
                        };
                final DateTime defaultTime = new DateTime(details.getStartDate().getTime(),
                        DateTimeZone.getDefault());
                // Opens in 24-hour mode on the stored start hour and minute, regardless of any
                // earlier pick.
                TimePickerDialog timeDialog = new TimePickerDialog(this, R.style.AppTimeDialogStyle,
                        listener,
                        defaultTime.get(DateTimeFieldType.hourOfDay()),
                        defaultTime.get(DateTimeFieldType.minuteOfHour()),
                        true);
                timeDialog.show();
            });
        }
    }

    /**
     * Mirrors addStartDateAndTime for the stop date, setting endDateValue and endTimeValue; the
     * stored stop date must be non-null.
     */
    private void addEndDateAndTime(SessionDetails details, SessionMatchEditScreenBinding binding) {
        if (details != null) {
            binding.itemEndDate.setEnabled(details.isCanUpdateDate());
            binding.itemEndTime.setEnabled(details.isCanUpdateDate());
            final DateTime endDate = new DateTime(details.getStopDate().getTime(),
                    DateTimeZone.getDefault());
            final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL,
                    AppConfig.FORMAT_LOCALE);
            binding.itemEndDate.setText(dateFormat.format(
                    endDate.toLocalDateTime().toDate()));
            endDateValue = endDate.getMillis();
            binding.itemEndDate.setOnClickListener(click -> {
                DatePickerDialog.OnDateSetListener listener =
                        (view, year, monthOfYear, dayOfMonth) -> {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, monthOfYear);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            endDateValue = calendar.getTimeInMillis();
                            binding.itemEndDate.setText(dateFormat.format(calendar.getTime()));
                        };
                final DateTime defaultDate = new DateTime(details.getStopDate().getTime(),
                        DateTimeZone.getDefault());
                DatePickerDialog dateDialog = new DatePickerDialog(this, R.style.AppDateDialogStyle,
                        listener,
                        defaultDate.get(DateTimeFieldType.year()),
                        defaultDate.get(DateTimeFieldType.monthOfYear()) - 1,
                        defaultDate.get(DateTimeFieldType.dayOfMonth()));
                dateDialog.show();
            });
            final DateTime endTime = new DateTime(details.getStopDate().getTime(),
                    DateTimeZone.getDefault());
            final DateTimeFormatter timeFormatter = DateTimeFormat.shortTime().withLocale(
                    AppConfig.FORMAT_LOCALE);
            binding.itemEndTime.setText(endTime.toString(timeFormatter));
            endTimeValue = endTime.getMillis();
            binding.itemEndTime.setOnClickListener(click -> {
                TimePickerDialog.OnTimeSetListener listener =
                        (view, hourOfDay, minute) -> {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            calendar.set(Calendar.MINUTE, minute);
                            endTimeValue = calendar.getTimeInMillis();
                            DateTime time = new DateTime(calendar.getTimeInMillis());
                            binding.itemEndTime.setText(time.toString(timeFormatter));
                        };
                final DateTime defaultTime = new DateTime(details.getStopDate().getTime(),
                        DateTimeZone.getDefault());
                TimePickerDialog timeDialog = new TimePickerDialog(this, R.style.AppTimeDialogStyle,
                        listener,
                        defaultTime.get(DateTimeFieldType.hourOfDay()),
                        defaultTime.get(DateTimeFieldType.minuteOfHour()),
                        true);
                timeDialog.show();
            });
        }
    }

    private void addSpinnerSession(SessionDetails details, SessionMatchEditScreenBinding binding) {
        if (details != null) {
            ArrayAdapter<String> sessionAdapter = new ArrayAdapter<>(this,
                    R.layout.general_simple_spinner_item, GameType.getValues());
            binding.itemSessionSpinner.setAdapter(sessionAdapter);
            // Each selection recolours the spinner's first child, the view showing the chosen
            // item, with the accent colour. Every spinner on this screen does the same.
            binding.itemSessionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // The stored key is turned into its display label and then into an index; an unknown
            // key selects the first entry. addUpdateAction maps the chosen label back with
            // GameType.getKey.
            binding.itemSessionSpinner.setSelection(getSelectedPosition(GameType.getValues(),
                    GameType.getValue(details.getGameType())));
        }
    }

    private void addSpinnerPosition(SessionDetails details, SessionMatchEditScreenBinding binding) {
        if (details != null) {
            ArrayAdapter<String> positionsAdapter = new ArrayAdapter<>(this,
                    R.layout.general_simple_spinner_item, PositionType.getValues());
            binding.itemPositionSpinner.setAdapter(positionsAdapter);
            binding.itemPositionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Same label-to-index lookup for the position; PositionType.getKey maps the chosen
            // label back on update.
            binding.itemPositionSpinner.setSelection(getSelectedPosition(PositionType.getValues(),
                    PositionType.getValue(details.getPosition())));
        }
    }

    private void addSpinnerLeagues(SessionDetails details, SessionMatchEditScreenBinding binding) {
        if (details != null) {
            // Seeds the shared pool with the stored value before any spinner callback can change
            // it.
            selectedPlayStyle = details.getProPlayersPool();
            ArrayAdapter<String> leaguesAdapter = new ArrayAdapter<>(this,
                    R.layout.general_simple_spinner_item, LeaguesPoolType.getNames());
            binding.itemLeagueSpinner.setAdapter(leaguesAdapter);
            binding.itemLeagueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // the first callback comes from the initial selection and keeps the stored pool
                boolean initSpinners = true;

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                    if (initSpinners) {
                        initSpinners = false;
                    } else {
                        // Later selections replace the pool with the league's own value, dropping
                        // any team chosen before.
                        String leagueName = LeaguesPoolType.getNames().get(i);
                        selectedPlayStyle = LeaguesPoolType.getValueByName(leagueName);
                    }
                    // Runs on every callback, including the first one that keeps the pool, so the
                    // team spinner is rebuilt against the current pool.
                    addSpinnerTeams(details, binding);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Pool values above 7 go through ProPlayersPoolType.getLeagueByValue to find their
            // league name. Values up to 7 are looked up directly with
            // LeaguesPoolType.getNameByValue. A name missing from the list selects the first
            // league.
            if (selectedPlayStyle > 7) {
                final int leagues = ProPlayersPoolType.getLeagueByValue(selectedPlayStyle);
                binding.itemLeagueSpinner.setSelection(getSelectedPosition(LeaguesPoolType.getNames(),
                        LeaguesPoolType.getNameByLeague(leagues)));
            } else {
                binding.itemLeagueSpinner.setSelection(getSelectedPosition(LeaguesPoolType.getNames(),
                        LeaguesPoolType.getNameByValue(selectedPlayStyle)));
            }

        }
    }

    /**
     * Rebuilds the team spinner for the league of the current pool. The listener captures this
     * call's league and teams list, and the next league change replaces both.
     */
    private void addSpinnerTeams(SessionDetails details, SessionMatchEditScreenBinding binding) {
        if (details != null) {
            final int league = ProPlayersPoolType.getLeagueByValue(selectedPlayStyle);
            final List<String> teams = ProPlayersPoolType.getNamesByLeague(league);
            binding.itemTeamSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                    // Index 0 stands for no particular team: choosing it turns a pool above 7 back
                    // into its league value. Any other index stores that team's value within the
                    // league.
                    if (i > 0) {
                        String teamName = teams.get(i);
                        selectedPlayStyle = ProPlayersPoolType.getValueByNameInLeague(teamName, league);
                    } else if (selectedPlayStyle > 7) {
                        selectedPlayStyle = ProPlayersPoolType.getLeagueByValue(selectedPlayStyle);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // A pool above 7 preselects its team by name, otherwise the first entry is selected;
            // both branches install the same adapter over teams.
            if (selectedPlayStyle > 7) {
                ArrayAdapter<String> sessionAdapter = new ArrayAdapter<>(this,
                        R.layout.general_simple_spinner_item, teams);
                binding.itemTeamSpinner.setAdapter(sessionAdapter);
                binding.itemTeamSpinner.setSelection(getSelectedPosition(teams,
                        ProPlayersPoolType.getNameByValue(selectedPlayStyle)));
            } else {
                ArrayAdapter<String> sessionAdapter = new ArrayAdapter<>(this,
                        R.layout.general_simple_spinner_item, teams);
                binding.itemTeamSpinner.setAdapter(sessionAdapter);
                binding.itemTeamSpinner.setSelection(0);
            }
        }
    }

    private void addGoalsAndAssists(SessionDetails details, SessionMatchEditScreenBinding binding) {
        // The overlay is shown only to non-premium users and is set once here, while each counter
        // button checks premium status again on every click.
        binding.itemGoalsAssistsPremium.setVisibility(GlobalUser.getInstance().isPremiumUser() ?
                View.GONE : View.VISIBLE
        );
        binding.itemGoalsAssistsPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local binding is the dialog content and hides the screen's binding
                // parameter inside onClick.
                final SessionEditPremiumContentBinding binding = SessionEditPremiumContentBinding
                        .inflate(getLayoutInflater());
                binding.itemSubscribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FentenoScreen.openScreen(SessionMatchEditScreen.this,
                                "goals_and_assists");
                    }
                });
                AppDialogs.getInstance()
                        .general("", "")
                        .withView(binding.getRoot())
                        .show();
            }
        });
        if (details != null) {
            binding.itemGoalsValue.setText(String.valueOf(details.getGoalsScored()));
            binding.itemGoalsMinus.setOnClickListener(click -> {
                if (GlobalUser.getInstance().isPremiumUser()) {
                    // Counters are read back from their text views, so the text must stay a plain
                    // integer. Minus stops at 0 (3 becomes 2, 0 stays 0), and plus has no upper
                    // limit.
                    int value = Integer.parseInt(binding.itemGoalsValue.getText().toString().trim());
                    if (value > 0) {
                        --value;
                        binding.itemGoalsValue.setText(String.valueOf(value));
                    }
                } else {
                    // Non-premium taps reuse the overlay's click handler to show the subscription
                    // dialog.
                    binding.itemGoalsAssistsPremium.callOnClick();
                }

            });
            binding.itemGoalsPlus.setOnClickListener(click -> {
                if (GlobalUser.getInstance().isPremiumUser()) {
                    int value = Integer.parseInt(binding.itemGoalsValue.getText().toString().trim());
                    ++value;
                    binding.itemGoalsValue.setText(String.valueOf(value));
                } else {
                    binding.itemGoalsAssistsPremium.callOnClick();
                }
            });
            // Assists follow the same rules as goals.
            binding.itemAssistsValue.setText(String.valueOf(details.getAssistsDelivered()));
            binding.itemAssistsMinus.setOnClickListener(click -> {
                if (GlobalUser.getInstance().isPremiumUser()) {
                    int value = Integer.parseInt(binding.itemAssistsValue.getText().toString().trim());
                    if (value > 0) {
                        --value;
                        binding.itemAssistsValue.setText(String.valueOf(value));
                    }
                } else {
                    binding.itemGoalsAssistsPremium.callOnClick();
                }
            });
            binding.itemAssistsPlus.setOnClickListener(click -> {
                if (GlobalUser.getInstance().isPremiumUser()) {
                    int value = Integer.parseInt(binding.itemAssistsValue.getText().toString().trim());
                    ++value;
                    binding.itemAssistsValue.setText(String.valueOf(value));
                } else {
                    binding.itemGoalsAssistsPremium.callOnClick();
                }
            });
        }
    }

    private void addSpinnerDifficulty(SessionDetails details, SessionMatchEditScreenBinding binding) {
        if (details != null) {
            ArrayAdapter<String> difficultyAdapter = new ArrayAdapter<>(this,
                    R.layout.general_simple_spinner_item, RpeType.getValues());
            binding.itemDifficultySpinner.setAdapter(difficultyAdapter);
            binding.itemDifficultySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // The stored rpe is mapped to its label to find the index; RpeType.getKey converts the
            // chosen label back on update.
            binding.itemDifficultySpinner.setSelection(getSelectedPosition(RpeType.getValues(),
                    RpeType.getLabel(details.getRpe())));
        }
    }

    private void addUpdateAction(SessionDetails details, SessionMatchEditScreenBinding binding) {
        // The listener is installed even without details, but then does nothing.
        binding.itemUpdate.setOnClickListener(view -> {
            if (details != null) {

                // Date values supply the day and time values supply the clock. With no picks, both
                // halves are the stored instants, so the stored start and stop come back
                // unchanged.
                final DateTime start_dateTime = new DateTime(getStartDate(startDateValue, startTimeValue).getTimeInMillis());
                final DateTime end_dateTime = new DateTime(getStopDate(endDateValue, endTimeValue).getTimeInMillis());

                // Edits are written into the SessionDetails instance read from the intent, so they
                // stay there even if the request fails. requireNonNull throws if a text field
                // returns null text.
                details.setTitle(Objects.requireNonNull(binding.itemTitle.getText()).toString());
                details.setDescription(Objects.requireNonNull(binding.itemDescription.getText()).toString());
                details.setStartDate(start_dateTime.toDate());
                details.setStopDate(end_dateTime.toDate());
                details.setGameType(GameType.getKey((String) binding.itemSessionSpinner.getSelectedItem()));
                details.setPosition(PositionType.getKey((String) binding.itemPositionSpinner.getSelectedItem()));
                // Falls back to the stored pool only while selectedPlayStyle is still -1.
                details.setProPlayersPool(selectedPlayStyle == -1 ?
                        details.getProPlayersPool() : selectedPlayStyle);
                // Counter texts are parsed straight back to int. They are sent for non-premium
                // users too, who cannot move them off the stored values.
                details.setGoalsScored(Integer.parseInt(binding.itemGoalsValue.getText().toString().trim()));
                details.setAssistsDelivered(Integer.parseInt(binding.itemAssistsValue.getText().toString().trim()));
                details.setRpe(RpeType.getKey((String) binding.itemDifficultySpinner.getSelectedItem()));
                // addOnUpdateProcess still leaves out the new dates when the session disallows
                // date changes.
                addOnUpdateProcess(details);
            }
        });
    }

    private SessionMatchEditScreenBinding getBinding() {
        return binding;
    }

    private SessionDetails getDetails() {
        return details;
    }

}
