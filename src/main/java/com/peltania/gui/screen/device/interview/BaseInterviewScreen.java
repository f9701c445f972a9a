/*
 * An abstract screen base that fills a session form from an Interview object and writes the edited
 * values back when the user saves. The form covers start and end time, position, title, scores,
 * comment, goals and assists, cover photo, difficulty, and league and team. Each add method binds
 * its section and then shows or hides it by the session type key. The save handler reads every
 * widget back into the same Interview, converts times to UTC and sends the object with the picked
 * cover file through InterviewUpdateObs while a loading dialog is shown. startDate, endDate and
 * coverFile are written by the fill methods and read on save, so addDateAndTime must run before
 * the save button can be tapped.
 */
package com.peltania.gui.screen.device.interview;

import android.app.TimePickerDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.peltania.R;
import com.peltania.config.GameType;
import com.peltania.config.LeaguesPoolType;
import com.peltania.config.PositionType;
import com.peltania.config.ProPlayersPoolType;
import com.peltania.config.RpeType;
import com.peltania.data.DataManager;
import com.peltania.databinding.GeneralDialogLoadBinding;
import com.peltania.databinding.SessionMatchCoverPickContentBinding;
import com.peltania.databinding.TrackerInterviewScreenBinding;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screen.session.SessionsScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Interview;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.InterviewUpdateObs;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.brasator.imagepicker.Picker;
import com.brasator.imagepicker.options.PickerAspectRatio;
import com.brasator.imagepicker.options.PickerSource;

import java.io.File;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public abstract class BaseInterviewScreen<VB extends ViewBinding, MD extends ViewModel>
        extends BaseScreen<VB, MD> {

    /**
     * Maps session type keys to the label resource for the date row. Only the running and training
     * keys have entries, so every other type falls back to the game-date label in addDateAndTime.
     */
    private static final Map<String, Integer> GAME_TYPE_DATE_LABELS = new HashMap<>();

    /**
     * Uses the same keys for the title label. Types without an entry fall back to the game-title
     * label in addTitle.
     */
    private static final Map<String, Integer> GAME_TYPE_TITLE_LABELS = new HashMap<>();

    static {
        GAME_TYPE_DATE_LABELS.put(GameType.TYPE_RU.getKey(), R.string.tracker_interview_running_date);
        GAME_TYPE_DATE_LABELS.put(GameType.TYPE_TR.getKey(), R.string.tracker_interview_training_date);
    }

    static {
        GAME_TYPE_TITLE_LABELS.put(GameType.TYPE_RU.getKey(), R.string.tracker_interview_running_title);
        GAME_TYPE_TITLE_LABELS.put(GameType.TYPE_TR.getKey(), R.string.tracker_interview_training_title);
    }

    /**
     * Start time in the device zone, shown in the form. It is written by addDateAndTime and its
     * time picker, and converted back to UTC by addSaveAction.
     */
    private DateTime startDate;

    /**
     * End time, kept the same way as startDate and read by the save handler.
     */
    private DateTime endDate;

    /**
     * Cover image from the camera or gallery picker. It stays null until a pick completes and is
     * passed as it is to the update request on save.
     */
    private File coverFile;


    /**
     * Fills the date row. The day line comes only from startDate, and both times show only hour
     * and minute, which are the only parts the pickers let the user change.
     */
    public void addDateAndTime(TrackerInterviewScreenBinding binding, Interview response, String sessionType) {
        // A missing start date falls back to the current instant. The parser accepts ISO forms: a
        // string without an offset is read as UTC, and one with an offset is converted to UTC.
        DateTime startDateUTC = Optional.ofNullable(response.getStartDate())
                .map(date -> ISODateTimeFormat.dateTimeParser().withZoneUTC().parseDateTime(date))
                .orElse(DateTime.now(DateTimeZone.UTC));
        DateTime endDateUTC = Optional.ofNullable(response.getStopDate())
                .map(date -> ISODateTimeFormat.dateTimeParser().withZoneUTC().parseDateTime(date))
                .orElse(DateTime.now(DateTimeZone.UTC));
        // Uses a full locale date for the day line and 24-hour HH:mm for both times, which matches
        // the 24-hour mode the pickers open in.
        DateFormat dayFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
        DateTimeFormatter timeFormat = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault());
        // Converts to the device zone for display; for example, 16:30 UTC shows as 18:30 on a
        // UTC+2 device. A null source date gives the current local time.
        startDate = response.getStartDate() != null ? startDateUTC.withZone(DateTimeZone.getDefault()) : DateTime.now(DateTimeZone.getDefault());
        binding.itemDateTime.itemDay.setText(dayFormat.format(startDate.toDate()));
        binding.itemDateTime.itemStart.setText(startDate.toString(timeFormat));
        binding.itemDateTime.itemStart.setOnClickListener(v -> {
            // The picker result replaces only the hour and minute, so the calendar day, seconds
            // and milliseconds of startDate are kept.
            TimePickerDialog.OnTimeSetListener listener = (view, hourOfDay, minute) -> {
                startDate = startDate.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
                binding.itemDateTime.itemStart.setText(startDate.toString(timeFormat));
            };
            // Opens on the current hour and minute, with the last argument true for 24-hour mode,
            // and uses this screen as its context.
            TimePickerDialog dialog = new TimePickerDialog(this, R.style.TimeDialogStyle, listener,
                    startDate.get(DateTimeFieldType.hourOfDay()), startDate.get(DateTimeFieldType.minuteOfHour()),
                    true);
            dialog.show();
        });
        endDate = response.getStopDate() != null ? endDateUTC.withZone(DateTimeZone.getDefault()) : DateTime.now(DateTimeZone.getDefault());
        binding.itemDateTime.itemEnd.setText(endDate.toString(timeFormat));
        binding.itemDateTime.itemEnd.setOnClickListener(v -> {
            TimePickerDialog.OnTimeSetListener listener = (view, hourOfDay, minute) -> {
                endDate = endDate.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
                binding.itemDateTime.itemEnd.setText(endDate.toString(timeFormat));
            };
            // Same picker setup as the start time, but applied to endDate and the end field.
            TimePickerDialog dialog = new TimePickerDialog(this, R.style.TimeDialogStyle, listener,
                    endDate.get(DateTimeFieldType.hourOfDay()), endDate.get(DateTimeFieldType.minuteOfHour()),
                    true);
            dialog.show();
        });
        // Running and training keys get their own date label. A null or other key gets the
        // game-date default from getOrDefault.
        Integer dateLabelResId = GAME_TYPE_DATE_LABELS.getOrDefault(sessionType, R.string.tracker_interview_game_date);
        binding.itemDateTime.itemDateLabel
                .setText(getString(dateLabelResId != null ? dateLabelResId : R.string.tracker_interview_game_date));
        // Hides the row for an empty or null key and for the "nothing" type. It stays visible for
        // every other type, including running and training.
        binding.itemDateTime.getRoot().setVisibility(TextUtils.isEmpty(sessionType) || sessionType.equals(GameType.TYPE_NOTHING.getKey()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the position spinner with the list that belongs to the session type and preselects the
     * stored position for that type.
     */
    public void addPosition(TrackerInterviewScreenBinding binding, Interview response, String sessionType) {
        AppCompatSpinner positionSpinner = binding.itemPosition.itemPositionSpinner;
        // The eleven, eight and small-sided types each get their own position list. A null or any
        // other key gets the full PositionType list.
        ArrayAdapter<String> positionAdapter = sessionType != null && sessionType.equals(GameType.TYPE_11.getKey()) ?
                new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, PositionType.get_11_Values())
                : sessionType != null && sessionType.equals(GameType.TYPE_8.getKey()) ?
                new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, PositionType.get_8_Values())
                : sessionType != null && sessionType.equals(GameType.TYPE_SS.getKey()) ?
                new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, PositionType.get_5_Values())
                : new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, PositionType.getValues());
        positionSpinner.setAdapter(positionAdapter);
        positionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Child 0 is the view showing the current choice, and it is recolored with the
                // accent color on every selection. Every spinner in this class repeats this
                // pattern.
                Optional.ofNullable(parent.getChildAt(0))
                        .filter(v -> v instanceof TextView)
                        .map(v -> (TextView) v)
                        .ifPresent(textView -> textView.setTextColor(ColorUtils.getColor(R.color.general_accent_color)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Reads the stored key for the same type and maps it to a label through
        // PositionType.getValue; types without their own list read position11. getPosition returns
        // -1 for a label not in the adapter, and the guard then leaves the spinner on its first
        // item.
        int position = positionAdapter.getPosition(sessionType != null && sessionType.equals(GameType.TYPE_11.getKey()) ?
                PositionType.getValue(response.getPosition11())
                : sessionType != null && sessionType.equals(GameType.TYPE_8.getKey()) ?
                PositionType.getValue(response.getPosition8())
                : sessionType != null && sessionType.equals(GameType.TYPE_SS.getKey()) ?
                PositionType.getValue(response.getPosition5()) :
                PositionType.getValue(response.getPosition11()));
        if (position >= 0) {
            positionSpinner.setSelection(position);
        }
        // Shows the row only for non-empty types other than nothing, running and training.
        final Set<String> showType = new HashSet<>(Arrays.asList(GameType.TYPE_RU.getKey(), GameType.TYPE_TR.getKey()));
        binding.itemPosition.getRoot()
                .setVisibility(!TextUtils.isEmpty(sessionType) && !sessionType.equals(GameType.TYPE_NOTHING.getKey()) && !showType.contains(sessionType) ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the title field and its character counter, and picks the label by session type.
     */
    public void addTitle(TrackerInterviewScreenBinding binding, Interview response, String sessionType) {
        TextInputEditText titleEditText = binding.itemGameTitle.itemTitle;
        MaterialTextView titleLabel = binding.itemGameTitle.itemTitleLabel;
        MaterialTextView titleSize = binding.itemGameTitle.itemTitleSize;
        // The watcher is added before setText, so the initial text also updates the counter. It
        // shows "length/50"; for example, a 12-character title gives "12/50", and a null title
        // becomes "" and gives "0/50".
        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                titleSize.setText(MessageFormat.format("{0}/{1}", s.length(), 50));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        titleEditText.setText(response.getTitle() != null ? response.getTitle() : "");
        // Running and training keys use their own title label, and any other key uses the
        // game-title label.
        Integer titleLabelResId = GAME_TYPE_TITLE_LABELS.getOrDefault(sessionType, R.string.tracker_interview_game_title);
        titleLabel.setText(getString(titleLabelResId != null ? titleLabelResId : R.string.tracker_interview_game_title));
        // Shows the title row for any non-empty type except nothing; running and training keep it.
        binding.itemGameTitle.getRoot()
                .setVisibility(!TextUtils.isEmpty(sessionType) && !sessionType.equals(GameType.TYPE_NOTHING.getKey()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies own and opponent scores into the two score fields as text.
     */
    public void addScore(TrackerInterviewScreenBinding binding, Interview response, String sessionType) {
        int team1Score = response.getOwnScore();
        int team2Score = response.getOpponentScore();
        binding.itemGameScore.itemTeam1Score.setText(String.valueOf(team1Score));
        binding.itemGameScore.itemTeam2Score.setText(String.valueOf(team2Score));
        // Shows the score row only for non-empty types other than nothing, running and training.
        binding.itemGameScore.getRoot()
                .setVisibility(!TextUtils.isEmpty(sessionType) && !sessionType.equals(GameType.TYPE_NOTHING.getKey()) && !sessionType.equals(GameType.TYPE_RU.getKey()) && !sessionType.equals(GameType.TYPE_TR.getKey()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the comment field; its counter works like the title counter but reads "length/200".
     */
    public void addComment(TrackerInterviewScreenBinding binding, Interview response, String sessionType) {
        TextInputEditText commentEditText = binding.itemComment.itemComment;
        MaterialTextView commentSize = binding.itemComment.itemCommentSize;
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                commentSize.setText(MessageFormat.format("{0}/{1}", s.length(), 200));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // setText runs after the watcher is added, so the counter matches the loaded text; a null
        // description shows "0/200".
        commentEditText.setText(response.getDescription() != null ? response.getDescription() : "");
        final Set<String> showType = new HashSet<>(Arrays.asList(GameType.TYPE_RU.getKey(), GameType.TYPE_TR.getKey()));
        binding.itemComment.getRoot()
                .setVisibility(!TextUtils.isEmpty(sessionType) && !sessionType.equals(GameType.TYPE_NOTHING.getKey()) && !showType.contains(sessionType) ? View.VISIBLE : View.GONE);
    }

    /**
     * Each counter lives in an AtomicInteger captured by its button lambdas, and the TextView
     * mirrors it; the save handler parses the TextView text, not the counter. Minus is disabled
     * and dimmed to 0.3 alpha whenever the value is 0 or less. For example, starting at 1, minus
     * gives 0 and disables itself, and plus then gives 1 and enables it again.
     */
    public void addGoalsAndAssists(TrackerInterviewScreenBinding binding, Interview response, String sessionType) {
        AtomicInteger goalsAtomic = new AtomicInteger(response.getGoalsScored());
        binding.itemGameGoalsAssists.itemGoals.setText(String.valueOf(goalsAtomic.get()));
        binding.itemGameGoalsAssists.itemGoalsDecrement.setEnabled(goalsAtomic.get() > 0);
        binding.itemGameGoalsAssists.itemGoalsDecrement.setAlpha(goalsAtomic.get() > 0 ? 1f : 0.3f);
        binding.itemGameGoalsAssists.itemGoalsDecrement.setOnClickListener(v1 -> {
            int decrementValue = goalsAtomic.decrementAndGet();
            binding.itemGameGoalsAssists.itemGoals.setText(String.valueOf(decrementValue));
            binding.itemGameGoalsAssists.itemGoalsDecrement.setEnabled(decrementValue > 0);
            binding.itemGameGoalsAssists.itemGoalsDecrement.setAlpha(decrementValue > 0 ? 1f : 0.3f);
        });
        // Plus is always enabled at full alpha; only minus is guarded.
        binding.itemGameGoalsAssists.itemGoalsIncrement.setEnabled(true);
        binding.itemGameGoalsAssists.itemGoalsIncrement.setAlpha(1f);
        binding.itemGameGoalsAssists.itemGoalsIncrement.setOnClickListener(v1 -> {
            int incrementValue = goalsAtomic.incrementAndGet();
            binding.itemGameGoalsAssists.itemGoals.setText(String.valueOf(incrementValue));
            binding.itemGameGoalsAssists.itemGoalsDecrement.setEnabled(incrementValue > 0);
            binding.itemGameGoalsAssists.itemGoalsDecrement.setAlpha(incrementValue > 0 ? 1f : 0.3f);
        });
        // Assists use the same pattern as goals, with their own counter and buttons.
        AtomicInteger assistsAtomic = new AtomicInteger(response.getAssistsDelivered());
        binding.itemGameGoalsAssists.itemAssists.setText(String.valueOf(assistsAtomic.get()));
        binding.itemGameGoalsAssists.itemAssistsDecrement.setEnabled(assistsAtomic.get() > 0);
        binding.itemGameGoalsAssists.itemAssistsDecrement.setAlpha(assistsAtomic.get() > 0 ? 1f : 0.3f);
        binding.itemGameGoalsAssists.itemAssistsDecrement.setOnClickListener(v1 -> {
            int decrementValue = assistsAtomic.decrementAndGet();
            binding.itemGameGoalsAssists.itemAssists.setText(String.valueOf(decrementValue));
            binding.itemGameGoalsAssists.itemAssistsDecrement.setEnabled(decrementValue > 0);
            binding.itemGameGoalsAssists.itemAssistsDecrement.setAlpha(decrementValue > 0 ? 1f : 0.3f);
        });
        binding.itemGameGoalsAssists.itemAssistsIncrement.setEnabled(true);
        binding.itemGameGoalsAssists.itemAssistsIncrement.setAlpha(1f);
        binding.itemGameGoalsAssists.itemAssistsIncrement.setOnClickListener(v1 -> {
            int incrementValue = assistsAtomic.incrementAndGet();
            binding.itemGameGoalsAssists.itemAssists.setText(String.valueOf(incrementValue));
            binding.itemGameGoalsAssists.itemAssistsDecrement.setEnabled(incrementValue > 0);
            binding.itemGameGoalsAssists.itemAssistsDecrement.setAlpha(incrementValue > 0 ? 1f : 0.3f);
        });
        final Set<String> showType = new HashSet<>(Arrays.asList(GameType.TYPE_RU.getKey(), GameType.TYPE_TR.getKey()));
        // Shows the row only for premium users and non-empty types other than nothing, running and
        // training.
        binding.itemGameGoalsAssists.getRoot()
                .setVisibility(TextUtils.isEmpty(sessionType) || sessionType.equals(GameType.TYPE_NOTHING.getKey()) || !DataManager.getInstance().isPremiumUser() || showType.contains(sessionType) ? View.GONE : View.VISIBLE);
    }

    /**
     * Wires the cover section so that both the edit and add controls open one chooser dialog for
     * camera or gallery.
     */
    public void addPhoto(TrackerInterviewScreenBinding binding, Interview response, String sessionType) {
        binding.itemGameCover.itemEdit.setOnClickListener(view -> {
            // Inflates a fresh content view on each tap, and its two options are bound inside the
            // show callback for that dialog instance. The dialog cannot be cancelled from outside,
            // and its only button, labelled cancel, has a null listener.
            SessionMatchCoverPickContentBinding viewBinding = SessionMatchCoverPickContentBinding.inflate(getLayoutInflater());
            AppDialogs
                    .getInstance()
                    .general("", "")
                    .withView(viewBinding.getRoot())
                    .withCancelable(false)
                    .withPositiveButtonListener(getString(R.string.button_cancel), null)
                    .show(dialog -> {
                        viewBinding.photoCamera.setOnClickListener(view2 -> {
                            // Dismisses the chooser before launching the picker, which crops to a
                            // square with a result of at most 600 by 600.
                            dialog.dismissAllowingStateLoss();
                            Picker.with(getAppActivity())
                                    .withCrop()
                                    .withMaxResultSize(600, 600)
                                    .withRatio(PickerAspectRatio.ONE_ONE)
                                    .withSource(PickerSource.CAMERA)
                                    .start(file -> {
                                        // On a result, keeps the file for save, shows its bitmap
                                        // and makes the edit control visible.
                                        coverFile = file;
                                        binding.itemGameCover.itemCover.setImageBitmap(ImageUtils.getBitmap(file));
                                        binding.itemGameCover.itemEdit.setVisibility(View.VISIBLE);
                                    });
                        });
                        viewBinding.photoGalley.setOnClickListener(view2 -> {
                            // The gallery path matches the camera path except for the picker
                            // source.
                            dialog.dismissAllowingStateLoss();
                            Picker.with(getAppActivity())
                                    .withCrop()
                                    .withMaxResultSize(600, 600)
                                    .withRatio(PickerAspectRatio.ONE_ONE)
                                    .withSource(PickerSource.GALLERY)
                                    .start(file -> {
                                        coverFile = file;
                                        binding.itemGameCover.itemCover.setImageBitmap(ImageUtils.getBitmap(file));
                                        binding.itemGameCover.itemEdit.setVisibility(View.VISIBLE);
                                    });
                        });
                    });
        });
        binding.itemGameCover.itemAdd.setOnClickListener(view -> {
            // Forwards to the edit control's click listener, so both entries share one dialog
            // flow.
            binding.itemGameCover.itemEdit.callOnClick();
        });
        // Uses the same visibility rule as the score row.
        binding.itemGameCover.getRoot()
                .setVisibility(!TextUtils.isEmpty(sessionType) && !sessionType.equals(GameType.TYPE_NOTHING.getKey()) && !sessionType.equals(GameType.TYPE_RU.getKey()) && !sessionType.equals(GameType.TYPE_TR.getKey()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the difficulty spinner from the RpeType labels and preselects the label mapped from
     * the stored rpe value.
     */
    public void addDifficulty(TrackerInterviewScreenBinding binding, Interview response, String sessionType) {
        AppCompatSpinner difficultySpinner = binding.itemDifficulty.itemDifficultySpinner;
        ArrayAdapter<String> difficultyAdapter = new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, RpeType.getValues());
        difficultySpinner.setAdapter(difficultyAdapter);
        difficultySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Optional.ofNullable(parent.getChildAt(0))
                        .filter(v -> v instanceof TextView)
                        .map(v -> (TextView) v)
                        .ifPresent(textView -> textView.setTextColor(ColorUtils.getColor(R.color.general_accent_color)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // An rpe value whose label is not in the list gives -1, so the spinner stays on its first
        // item.
        int position = difficultyAdapter.getPosition(RpeType.getLabel(response.getRpe()));
        if (position >= 0) {
            difficultySpinner.setSelection(position);
        }
        final Set<String> showType = new HashSet<>(Arrays.asList(GameType.TYPE_RU.getKey(), GameType.TYPE_TR.getKey()));
        binding.itemDifficulty.getRoot()
                .setVisibility(!TextUtils.isEmpty(sessionType) && !sessionType.equals(GameType.TYPE_NOTHING.getKey()) && !showType.contains(sessionType) ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds the league spinner; each reported league selection rebuilds the team spinner through
     * addTeams. selectedPlayStyle is a one-element array so the anonymous listener can overwrite
     * it.
     */
    public void addPros(TrackerInterviewScreenBinding binding, Interview response, String sessionType) {
        final int[] selectedPlayStyle = new int[]{response.getProPlayersPool()};
        AppCompatSpinner leagueSpinner = binding.itemPros.itemLeagueSpinner;
        ArrayAdapter<String> leagueAdapter = new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, LeaguesPoolType.getNames());
        leagueSpinner.setAdapter(leagueAdapter);
        leagueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Optional.ofNullable(parent.getChildAt(0))
                        .filter(v -> v instanceof TextView)
                        .map(v -> (TextView) v)
                        .ifPresent(textView -> textView.setTextColor(ColorUtils.getColor(R.color.general_accent_color)));
                // Maps the chosen row to a league pool value through its name, stores it and
                // rebuilds the team list for that value.
                String selectedLeagueName = LeaguesPoolType.getNames().get(position);
                int leaguePoolType = LeaguesPoolType.getValueByName(selectedLeagueName);
                selectedPlayStyle[0] = leaguePoolType;
                addTeams(binding, leaguePoolType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Stored values above 7 are first mapped through ProPlayersPoolType to their league, and
        // values of 7 or less are looked up as league values directly. If no name matches,
        // getSelectedPosition gives 0, the first league. The team spinner is filled only from the
        // league listener.
        if (selectedPlayStyle[0] > 7) {
            int leagueId = ProPlayersPoolType.getLeagueByValue(selectedPlayStyle[0]);
            leagueSpinner.setSelection(getSelectedPosition(LeaguesPoolType.getNames(), LeaguesPoolType.getNameByLeague(leagueId)));
        } else {
            leagueSpinner.setSelection(getSelectedPosition(LeaguesPoolType.getNames(), LeaguesPoolType.getNameByValue(selectedPlayStyle[0])));
        }
        final Set<String> showType = new HashSet<>(Arrays.asList(GameType.TYPE_RU.getKey(), GameType.TYPE_TR.getKey()));
        // Hides the section for an empty type and for the nothing, running and training types.
        binding.itemPros.getRoot()
                .setVisibility(TextUtils.isEmpty(sessionType) || sessionType.equals(GameType.TYPE_NOTHING.getKey()) || showType.contains(sessionType)  ? View.GONE : View.VISIBLE);
    }

    /**
     * Installs the team names of the league derived from the given pool value and sets the team
     * spinner's accent-coloring listener.
     */
    public void addTeams(TrackerInterviewScreenBinding binding, int session) {
        AppCompatSpinner teamSpinner = binding.itemPros.itemTeamSpinner;
        teamSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Optional.ofNullable(parent.getChildAt(0))
                        .filter(v -> v instanceof TextView)
                        .map(v -> (TextView) v)
                        .ifPresent(textView -> textView.setTextColor(ColorUtils.getColor(R.color.general_accent_color)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        int leagueId = ProPlayersPoolType.getLeagueByValue(session);
        List<String> teamNames = ProPlayersPoolType.getNamesByLeague(leagueId);
        // For values above 7, selects the team name for that value, falling back to index 0 if it
        // is missing; otherwise selects the first team.
        if (session > 7) {
            teamSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, teamNames));
            teamSpinner.setSelection(getSelectedPosition(teamNames, ProPlayersPoolType.getNameByValue(session)));
        } else {
            teamSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, teamNames));
            teamSpinner.setSelection(0);
        }
    }

    /**
     * Binds the main action so a tap reads every section back into the interview, including hidden
     * ones, and then sends the update.
     */
    public void addSaveAction(final TrackerInterviewScreenBinding binding, final Interview interview) {
        binding.itemMainAction.setOnClickListener(v -> {
            // Maps the selected label back to a key through GameType; itemSessionSpinner is filled
            // outside this class.
            String selectInterviewSessionType = GameType.Companion.getKey((String) binding.itemSession.itemSessionSpinner.getSelectedItem());
            // Converts local times to UTC and formats them with a literal Z. For example, 18:30
            // local on a UTC+2 device is saved as T16:30:00.000Z.
            String selectInterviewStartTime = startDate
                    .withZone(DateTimeZone.UTC)
                    .toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            String selectInterviewEndTime = endDate
                    .withZone(DateTimeZone.UTC)
                    .toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            // Maps the selected position label back to its key for the setter chosen below.
            String selectInterviewPosition = PositionType.getKey((String) binding.itemPosition.itemPositionSpinner.getSelectedItem());
            String selectInterviewTitle = Objects.requireNonNull(binding.itemGameTitle.itemTitle.getText()).toString();
            // An empty score field counts as 0. Otherwise the trimmed text must parse as an int,
            // or Integer.parseInt throws NumberFormatException inside the click handler.
            int selectInterviewTeam1Score = !TextUtils.isEmpty(binding.itemGameScore.itemTeam1Score.getText()) ? Integer.parseInt(binding.itemGameScore.itemTeam1Score.getText().toString().trim()) : 0;
            int selectInterviewTeam2Score = !TextUtils.isEmpty(binding.itemGameScore.itemTeam2Score.getText()) ? Integer.parseInt(binding.itemGameScore.itemTeam2Score.getText().toString().trim()) : 0;
            // The goals and assists fields hold numbers written by addGoalsAndAssists, so they are
            // parsed without an empty check.
            int selectInterviewGoals = Integer.parseInt(binding.itemGameGoalsAssists.itemGoals.getText().toString().trim());
            int selectInterviewAssists = Integer.parseInt(binding.itemGameGoalsAssists.itemAssists.getText().toString().trim());
            String selectInterviewComment = Objects.requireNonNull(binding.itemComment.itemComment.getText()).toString();
            int selectInterviewDifficulty = RpeType.getKey((String) binding.itemDifficulty.itemDifficultySpinner.getSelectedItem());
            // proPlayersPool is taken from the league spinner's row alone, mapped to its pool
            // value through the row's name.
            int selectInterviewLeague = binding.itemPros.itemLeagueSpinner.getSelectedItemPosition();
            int selectLeaguePoolType = LeaguesPoolType.getValueByName(LeaguesPoolType.getNames().get(selectInterviewLeague));
            interview.setSessionType(selectInterviewSessionType);
            interview.setStartDate(selectInterviewStartTime);
            interview.setStopDate(selectInterviewEndTime);
            // Only the eleven, eight and small-sided types have a position setter. For other types
            // the lookup is empty and no position field changes.
            Map<String, Consumer<String>> setters = Map.of(
                    GameType.TYPE_11.getKey(), interview::setPosition11,
                    GameType.TYPE_8.getKey(), interview::setPosition8,
                    GameType.TYPE_SS.getKey(), interview::setPosition5
            );
            Optional.ofNullable(setters.get(selectInterviewSessionType)).ifPresent(setter -> setter.accept(selectInterviewPosition));
            interview.setTitle(selectInterviewTitle);
            interview.setOwnScore(selectInterviewTeam1Score);
            interview.setOpponentScore(selectInterviewTeam2Score);
            interview.setGoalsScored(selectInterviewGoals);
            interview.setAssistsDelivered(selectInterviewAssists);
            interview.setDescription(selectInterviewComment);
            interview.setRpe(selectInterviewDifficulty);
            interview.setProPlayersPool(selectLeaguePoolType);
            // The request starts in the loader's show callback, so it runs only after the loading
            // dialog is shown; if the screen is finishing, neither happens.
            addShowLoader(getString(R.string.tracker_interview_save_message), (dialog) -> {
                // Sends the interview and the cover file, which may be null. Success opens the
                // sessions list and closes this screen, failures go to AppErrorManager, onDone
                // hides the loader, and the request is started against getOwner().
                new InterviewUpdateObs(interview, coverFile, new BaseObs.BaseObsCallback<Interview>() {
                    @Override
                    public void onDone() {
                        addHideLoader();
                    }

                    @Override
                    public void onSuccess(Interview response) {
                        SessionsScreen.openScreen();
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        AppErrorManager.getInstance().errorManager(throwable);
                    }
                }).start(getOwner());
            });
        });
    }

    // Index of targetName in names, or 0 when it is not there.
    private int getSelectedPosition(List<String> names, String targetName) {
        // A null list also gives 0, and with duplicate names the first match wins.
        if (names != null) {
            int position = 0;
            for (String name : names) {
                if (name.equals(targetName)) {
                    return position;
                }
                position++;
            }
        }
        return 0;
    }

    /**
     * Shows a non-cancelable loading dialog with the message and passes the shown dialog to the
     * listener. While the screen is finishing nothing is shown and the listener is never called.
     */
    public void addShowLoader(String message, final AppDialogs.OnShowListener listener) {
        if (!isFinishing()) {
            GeneralDialogLoadBinding binding = GeneralDialogLoadBinding.inflate(getLayoutInflater());
            binding.itemMessage.setText(message);
            AppDialogs.getInstance()
                    .general("", "")
                    .withView(binding.getRoot())
                    .withCancelable(false)
                    .show(listener);
        }
    }

    /**
     * Closes through the same AppDialogs instance that addShowLoader uses to open the loader.
     */
    public void addHideLoader() {
        AppDialogs.getInstance().close();
    }
}
