/*
 * An Android screen for editing an existing session. It reads a SessionDetails from the launching
 * intent, fills a game-type spinner, and rebuilds every form section each time a type is picked.
 * Each section fills its own widgets from the session and shows or hides itself for that type. The
 * start and end times and any newly picked cover file are kept in fields, because picker callbacks
 * write them and the save handler reads them. On save, the current widget values are gathered into
 * a SessionUpdate and sent with the cover through SessionFullUpdateObs. On success the screen
 * returns RESULT_OK, closes and posts the response on the app bus.
 */
package com.peltania.gui.screen.session.edit;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ImageUtils;
import com.peltania.R;
import com.peltania.config.GameType;
import com.peltania.config.LeaguesPoolType;
import com.peltania.config.PositionType;
import com.peltania.config.ProPlayersPoolType;
import com.peltania.config.RpeType;
import com.peltania.data.DataManager;
import com.peltania.databinding.SessionMatchCoverPickContentBinding;
import com.peltania.databinding.SessionMatchEditScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.dialogs.AppLoader;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionHighlights;
import com.peltania.logic.models.post.SessionUpdate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.SessionFullUpdateObs;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.bus.AppBusProvider;
import com.peltania.utils.image.AppImage;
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

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SessionMatchEditScreen extends SessionBaseEditScreen<SessionMatchEditScreenBinding, BaseViewModel> {

    /**
     * Maps a game-type key to the label resource for the date row. Only running and training have
     * entries; every other type falls back to the default game-date label in addDateAndTime.
     */
    private static final Map<String, Integer> GAME_TYPE_DATE_LABELS = new HashMap<>();
    /**
     * Maps a game-type key to the label resource for the title field, with the same two entries;
     * other types get the default game-title label in addTitle.
     */
    private static final Map<String, Integer> GAME_TYPE_TITLE_LABELS = new HashMap<>();

    static {
        GAME_TYPE_DATE_LABELS.put(GameType.TYPE_RU.getKey(), R.string.session_details_edit_running_date);
        GAME_TYPE_DATE_LABELS.put(GameType.TYPE_TR.getKey(), R.string.session_details_edit_training_date);

        GAME_TYPE_TITLE_LABELS.put(GameType.TYPE_RU.getKey(), R.string.session_details_edit_running_title);
        GAME_TYPE_TITLE_LABELS.put(GameType.TYPE_TR.getKey(), R.string.session_details_edit_training_title);
    }

    /**
     * Start time in the device's zone. addDateAndTime sets it and its time-picker callback changes
     * it; the save handler converts it back to UTC.
     */
    private DateTime startDate;
    /**
     * End time in the device's zone, kept the same way as startDate. Only its hour and minute can
     * be changed.
     */
    private DateTime endDate;

    /**
     * Session being edited, taken from the intent extras in onBundle. onScreenReady dereferences
     * it, so it must be non-null by then.
     */
    private SessionDetails sessionDetails;

    /**
     * Cover image returned by the picker. It stays null unless the user picks a new picture, and
     * it is passed as-is to the update request on save.
     */
    private File coverFile;

    /**
     * Starts this screen directly from the shared intent context. A null session returns without
     * starting anything.
     */
    public static void openScreen(SessionDetails sessionDetails) {
        if (sessionDetails == null) {
            return;
        }
        Intent intent = new Intent(getIntentContext(), SessionMatchEditScreen.class);
        ActivityBridge activityBundle = new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_SESSION_DETAILS", sessionDetails).build();
        getIntentContext().startActivity(activityBundle.get());
    }

    /**
     * Builds the same intent as openScreen without starting it, so the caller decides how to
     * launch it. Unlike openScreen, it does not check for a null session.
     */
    public static Intent getOpenScreen(SessionDetails sessionDetails) {
        Intent intent = new Intent(getIntentContext(), SessionMatchEditScreen.class);
        ActivityBridge activityBundle = new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_SESSION_DETAILS", sessionDetails).build();
        return activityBundle.get();
    }

    @Override
    protected void onBundle(Bundle bundle) {
        // With no bundle, sessionDetails stays null and onScreenReady would fail when it reads the
        // game type.
        if (bundle != null) {
            sessionDetails = bundle.getParcelable("EXTRA_SESSION_DETAILS");
        }
    }

    @NonNull
    @Override
    protected SessionMatchEditScreenBinding getView(@NonNull LayoutInflater inflater) {
        return SessionMatchEditScreenBinding.inflate(inflater);
    }

    @NonNull
    @Override
    protected BaseViewModel getViewModel(@NonNull LifecycleOwner lifecycleOwner) {
        return new BaseViewModel(lifecycleOwner);
    }

    @Override
    protected void onScreenReady(@NonNull SessionMatchEditScreenBinding view, @NonNull BaseViewModel viewModel) {
        // The background is chosen from the session's game type, with an empty string when none is
        // set.
        addBackGround(sessionDetails.getGameType() != null ? sessionDetails.getGameType() : "");
        addActionBar(view.toolbarApp.toolbar, getString(R.string.session_details_edit_title));
        // All remaining sections are built from the game-type spinner's selection listener, not
        // here.
        addGameType(view, sessionDetails);
    }

    /**
     * Sets up the game-type spinner, which drives the whole form. Its selection listener calls
     * every section builder with the chosen type's key, so changing the type re-runs each builder
     * against the original session data.
     */
    private void addGameType(@NonNull SessionMatchEditScreenBinding view, @NonNull SessionDetails data) {
        Optional.ofNullable(data).ifPresent(value -> {
            AppCompatSpinner spinner = view.itemSessionType.itemSessionSpinner;
            List<String> values = GameType.Companion.getValues();
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.general_simple_spinner_item, values);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                    // Child 0 of the spinner is the view showing the current selection; it is
                    // recoloured white so it stays readable on the screen's background.
                    Optional.ofNullable(parent.getChildAt(0)).filter(v -> v instanceof TextView).map(v -> (TextView) v).ifPresent(v -> v.setTextColor(Color.WHITE));
                    // The spinner shows display values, so the chosen text is turned back into a
                    // type key before the sections are built. The visibility rules in each builder
                    // compare against these keys.
                    String gameType = GameType.Companion.getKey(values.get(position));
                    addDateAndTime(view, value, gameType);
                    addPosition(view, value, gameType);
                    addTitle(view, value, gameType);
                    addScore(view, value, gameType);
                    addComment(view, value, gameType);
                    addGoalsAndAssists(view, value, gameType);
                    addPhoto(view, value, gameType);
                    addDifficulty(view, value, gameType);
                    addPros(view, value, gameType);
                    // The save listener is re-installed on every type change, but it reads the
                    // type from the spinner when tapped, so the latest selection is what gets
                    // saved.
                    addSaveAction(view, value);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // A session with no game type is looked up as "--". If the value is not in the list,
            // getPosition returns -1 and no explicit selection is made.
            int pos = adapter.getPosition(GameType.Companion.getValue(value.getGameType() != null ? value.getGameType() : "--"));
            if (pos >= 0) {
                spinner.setSelection(pos);
            }
            // The type row is shown only after the adapter, listener and initial selection are in
            // place.
            view.itemSessionType.getRoot().setVisibility(View.VISIBLE);
        });
    }

    private void addDateAndTime(@NonNull SessionMatchEditScreenBinding view, @NonNull SessionDetails data, @NonNull String gameType) {

        // Stored dates are read as UTC instants. A missing date becomes the current instant.
        DateTime sessionStartDate = data.getStartDate() != null ? new DateTime(data.getStartDate(), DateTimeZone.UTC) : DateTime.now(DateTimeZone.UTC);
        DateTime sessionStopDate = data.getStopDate() != null ? new DateTime(data.getStopDate(), DateTimeZone.UTC) : DateTime.now(DateTimeZone.UTC);

        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault());

        // The start is shown and edited in the device's zone. For example, a stored 17:30 UTC on a
        // device at UTC+2 displays as 19:30.
        startDate = data.getStartDate() != null ? sessionStartDate.withZone(DateTimeZone.getDefault()) : DateTime.now(DateTimeZone.getDefault());

        // The full-style date line comes from the start date only; the end time is assumed to
        // share that day on screen.
        view.itemDateTime.itemDay.setText(dateFormat.format(startDate.toDate()));
        view.itemDateTime.itemStart.setText(startDate.toString(dateTimeFormatter));
        view.itemDateTime.itemStart.setOnClickListener(v -> {
            TimePickerDialog.OnTimeSetListener onTimeSetListener = (view1, hourOfDay, minute) -> {
                // Only the hour and minute are replaced, so the calendar day of startDate never
                // changes from this picker.
                startDate = startDate.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
                view.itemDateTime.itemStart.setText(startDate.toString(dateTimeFormatter));
            };
            // The dialog opens at the current start hour and minute, in 24-hour mode to match the
            // "HH:mm" display.
            new TimePickerDialog(this, R.style.TimeDialogStyle, onTimeSetListener, startDate.get(DateTimeFieldType.hourOfDay()), startDate.get(DateTimeFieldType.minuteOfHour()), true).show();
        });

        // The end time comes from the stored stop date on its own, so it may fall on a different
        // day than the start even though only the time is shown.
        endDate = data.getStopDate() != null ? sessionStopDate.withZone(DateTimeZone.getDefault()) : DateTime.now(DateTimeZone.getDefault());

        view.itemDateTime.itemEnd.setText(endDate.toString(dateTimeFormatter));
        view.itemDateTime.itemEnd.setOnClickListener(v -> {
            TimePickerDialog.OnTimeSetListener onTimeSetListener = (view1, hourOfDay, minute) -> {
                // As with the start, only the hour and minute change; the end keeps its original
                // day.
                endDate = endDate.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
                view.itemDateTime.itemEnd.setText(endDate.toString(dateTimeFormatter));
            };
            new TimePickerDialog(this, R.style.TimeDialogStyle, onTimeSetListener, endDate.get(DateTimeFieldType.hourOfDay()), endDate.get(DateTimeFieldType.minuteOfHour()), true).show();
        });

        // The map never holds null values, so the explicit null check below only guards the
        // declared Integer type. Types other than running and training get the default label.
        Integer dateLabelRes = GAME_TYPE_DATE_LABELS.getOrDefault(gameType, R.string.tracker_interview_game_date);
        view.itemDateTime.itemDateLabel.setText(getString(dateLabelRes != null ? dateLabelRes : R.string.tracker_interview_game_date));

        // The date row is hidden when no type is chosen or the type is the "nothing" key.
        view.itemDateTime.getRoot().setVisibility(TextUtils.isEmpty(gameType) || gameType.equals(GameType.TYPE_NOTHING.getKey()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilds the position spinner for the chosen format and preselects the session's stored
     * position. It runs again on each type change, so the list always matches the current type.
     */
    private void addPosition(@NonNull SessionMatchEditScreenBinding view, @NonNull SessionDetails data, @NonNull String gameType) {
        AppCompatSpinner spinner = view.itemPosition.itemPositionSpinner;
        ArrayAdapter<String> adapter;
        // The 11-a-side, 8-a-side and SS types each have their own position list; SS uses the
        // five-player list. Every other type gets the general list.
        if (gameType != null && gameType.equals(GameType.TYPE_11.getKey())) {
            adapter = new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, PositionType.get_11_Values());
        } else if (gameType != null && gameType.equals(GameType.TYPE_8.getKey())) {
            adapter = new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, PositionType.get_8_Values());
        } else if (gameType != null && gameType.equals(GameType.TYPE_SS.getKey())) {
            adapter = new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, PositionType.get_5_Values());
        } else {
            adapter = new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, PositionType.getValues());
        }
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Optional.ofNullable(parent.getChildAt(0)).filter(v -> v instanceof TextView).map(v -> (TextView) v).ifPresent(v -> v.setTextColor(Color.WHITE));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The stored position's display value is normalised to an initial capital and lowercase
        // rest before lookup. For example, "DEFENDER" becomes "Defender". Empty values are
        // skipped, and no selection is made when the normalised text is not in the adapter.
        Optional.ofNullable(PositionType.getValue(data.getPosition())).filter(v -> !v.isEmpty()).map(v -> v.substring(0, 1).toUpperCase(Locale.getDefault()) + v.substring(1).toLowerCase(Locale.getDefault())).map(adapter::getPosition).filter(position -> position >= 0).ifPresent(spinner::setSelection);

        Set<String> removeTypes = new HashSet<>(Arrays.asList(GameType.TYPE_RU.getKey(), GameType.TYPE_TR.getKey()));
        // Position is hidden for running and training, as well as for an empty or "nothing" type.
        view.itemPosition.getRoot().setVisibility(TextUtils.isEmpty(gameType) || gameType.equals(GameType.TYPE_NOTHING.getKey()) || removeTypes.contains(gameType) ? View.GONE : View.VISIBLE);
    }

    private void addTitle(@NonNull SessionMatchEditScreenBinding view, @NonNull SessionDetails data, @NonNull String gameType) {
        TextInputEditText title = view.itemGameTitle.itemTitle;
        MaterialTextView titleLabel = view.itemGameTitle.itemTitleLabel;
        MaterialTextView maxSize = view.itemGameTitle.itemTitleSize;
        // Each call adds another watcher to the same field. Every watcher writes the same counter
        // text, so the display stays consistent.
        title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 25. For example, a 7-character title reads
                // "7/25".
                maxSize.setText(MessageFormat.format("{0}/{1}", s.length(), 25));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The text is set after the watcher is attached, so the counter immediately reflects the
        // loaded title.
        title.setText(data.getTitle() != null ? data.getTitle() : "");

        Integer titleLabelRes = GAME_TYPE_TITLE_LABELS.getOrDefault(gameType, R.string.session_details_edit_game_title);
        titleLabel.setText(getString(titleLabelRes != null ? titleLabelRes : R.string.session_details_edit_game_title));
        view.itemGameTitle.getRoot().setVisibility(TextUtils.isEmpty(gameType) || gameType.equals(GameType.TYPE_NOTHING.getKey()) ? View.GONE : View.VISIBLE);

    }

    /**
     * Both scores default to 0 when the session has no highlights.
     */
    private void addScore(@NonNull SessionMatchEditScreenBinding view, @NonNull SessionDetails data, @NonNull String gameType) {
        int team1Score = 0;
        int team2Score = 0;
        SessionHighlights sessionHighlights = data.getSessionHighlights();
        if (sessionHighlights != null) {
            team1Score = sessionHighlights.getOwnScore();
            team2Score = sessionHighlights.getOpponentScore();
        }
        view.itemGameScore.itemTeam1Score.setText(String.valueOf(team1Score));
        view.itemGameScore.itemTeam2Score.setText(String.valueOf(team2Score));

        // Scores are hidden for running and training, as well as for an empty or "nothing" type.
        view.itemGameScore.getRoot().setVisibility(TextUtils.isEmpty(gameType) || gameType.equals(GameType.TYPE_NOTHING.getKey()) || gameType.equals(GameType.TYPE_RU.getKey()) || gameType.equals(GameType.TYPE_TR.getKey()) ? View.GONE : View.VISIBLE);
    }

    private void addComment(@NonNull SessionMatchEditScreenBinding view, @NonNull SessionDetails data, @NonNull String gameType) {
        TextInputEditText comment = view.itemComment.itemComment;
        MaterialTextView maxSize = view.itemComment.itemCommentSize;
        comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Comment counter against 200. For example, 120 characters reads "120/200".
                maxSize.setText(MessageFormat.format("{0}/{1}", s.length(), 200));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watcher is attached first, so loading the description also initialises the counter.
        comment.setText(data.getDescription() != null ? data.getDescription() : "");
        Set<String> removeTypes = new HashSet<>(Arrays.asList(GameType.TYPE_RU.getKey(), GameType.TYPE_TR.getKey()));
        view.itemComment.getRoot().setVisibility(TextUtils.isEmpty(gameType) || gameType.equals(GameType.TYPE_NOTHING.getKey()) || removeTypes.contains(gameType) ? View.GONE : View.VISIBLE);
    }

    private void addGoalsAndAssists(@NonNull SessionMatchEditScreenBinding view, @NonNull SessionDetails data, @NonNull String gameType) {
        // The AtomicInteger acts as a mutable counter that the click lambdas can capture. The
        // displayed text is what the save handler parses.
        AtomicInteger goals = new AtomicInteger(data.getGoalsScored());
        view.itemGameGoalsAssists.itemGoals.setText(String.valueOf(goals.get()));
        // The minus button is disabled and faded at 0, which keeps the count from going below zero
        // through the UI.
        view.itemGameGoalsAssists.itemGoalsDecrement.setEnabled(goals.get() > 0);
        view.itemGameGoalsAssists.itemGoalsDecrement.setAlpha(goals.get() > 0 ? 1f : 0.3f);
        view.itemGameGoalsAssists.itemGoalsDecrement.setOnClickListener(v -> {
            // For example, starting from 1, one tap gives 0, which shows "0", disables the minus
            // button and sets its alpha to 0.3.
            int value = goals.decrementAndGet();
            view.itemGameGoalsAssists.itemGoals.setText(String.valueOf(value));
            view.itemGameGoalsAssists.itemGoalsDecrement.setEnabled(value > 0);
            view.itemGameGoalsAssists.itemGoalsDecrement.setAlpha(value > 0 ? 1f : 0.3f);
        });
        view.itemGameGoalsAssists.itemGoalsIncrement.setEnabled(true);
        view.itemGameGoalsAssists.itemGoalsIncrement.setAlpha(1f);
        view.itemGameGoalsAssists.itemGoalsIncrement.setOnClickListener(v -> {
            // Incrementing always re-enables the minus button, because the new value is at least 1
            // when starting from a non-negative count.
            int value = goals.incrementAndGet();
            view.itemGameGoalsAssists.itemGoals.setText(String.valueOf(value));
            view.itemGameGoalsAssists.itemGoalsDecrement.setEnabled(value > 0);
            view.itemGameGoalsAssists.itemGoalsDecrement.setAlpha(value > 0 ? 1f : 0.3f);
        });

        // Assists use the same counter scheme as goals, with their own holder and buttons.
        AtomicInteger assists = new AtomicInteger(data.getAssistsDelivered());
        view.itemGameGoalsAssists.itemAssists.setText(String.valueOf(assists.get()));
        view.itemGameGoalsAssists.itemAssistsDecrement.setEnabled(assists.get() > 0);
        view.itemGameGoalsAssists.itemAssistsDecrement.setAlpha(assists.get() > 0 ? 1f : 0.3f);
        view.itemGameGoalsAssists.itemAssistsDecrement.setOnClickListener(v -> {
            int value = assists.decrementAndGet();
            view.itemGameGoalsAssists.itemAssists.setText(String.valueOf(value));
            view.itemGameGoalsAssists.itemAssistsDecrement.setEnabled(value > 0);
            view.itemGameGoalsAssists.itemAssistsDecrement.setAlpha(value > 0 ? 1f : 0.3f);
        });
        view.itemGameGoalsAssists.itemAssistsIncrement.setEnabled(true);
        view.itemGameGoalsAssists.itemAssistsIncrement.setAlpha(1f);
        view.itemGameGoalsAssists.itemAssistsIncrement.setOnClickListener(v -> {
            int value = assists.incrementAndGet();
            view.itemGameGoalsAssists.itemAssists.setText(String.valueOf(value));
            view.itemGameGoalsAssists.itemAssistsDecrement.setEnabled(value > 0);
            view.itemGameGoalsAssists.itemAssistsDecrement.setAlpha(value > 0 ? 1f : 0.3f);
        });

        Set<String> removeTypes = new HashSet<>(Arrays.asList(GameType.TYPE_RU.getKey(), GameType.TYPE_TR.getKey()));
        // Besides the type rules, goals and assists are shown only to premium users, as reported
        // by DataManager.
        view.itemGameGoalsAssists.getRoot().setVisibility(TextUtils.isEmpty(gameType) || gameType.equals(GameType.TYPE_NOTHING.getKey()) || !DataManager.getInstance().isPremiumUser() || removeTypes.contains(gameType) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the current cover and lets the user replace it through a camera or gallery picker. A
     * new picture is only stored in coverFile and previewed; it is uploaded on save.
     */
    private void addPhoto(@NonNull SessionMatchEditScreenBinding view, @NonNull SessionDetails data, @NonNull String gameType) {
        String coverUrl = "";
        SessionHighlights sessionHighlights = data.getSessionHighlights();
        if (sessionHighlights != null) {
            coverUrl = sessionHighlights.getCoverPicture();
        }
        // The current cover URL, empty when there are no highlights, is loaded into the cover
        // view.
        AppImage.INSTANCE.image(coverUrl, view.itemGameCover.itemCover, false);

        // The edit button appears only when a cover already exists. Picking a new image also makes
        // it visible.
        view.itemGameCover.itemEdit.setVisibility(!TextUtils.isEmpty(coverUrl) ? View.VISIBLE : View.GONE);
        view.itemGameCover.itemEdit.setOnClickListener(v -> {
            SessionMatchCoverPickContentBinding contentView = SessionMatchCoverPickContentBinding.inflate(getLayoutInflater());
            // The dialog cannot be dismissed by tapping outside; the only way out besides choosing
            // a source is the Cancel button, which has no listener.
            AppDialogs.getInstance().general("", "").withView(contentView.getRoot()).withCancelable(false).withPositiveButtonListener(getString(R.string.button_cancel), null).show(dialog -> {
                contentView.photoCamera.setOnClickListener(v1 -> {
                    // The chooser is dismissed before the picker starts, allowing state loss so
                    // the dismissal does not depend on the activity's saved-state timing.
                    dialog.dismissAllowingStateLoss();
                    // The picker crops to a square of at most 600 by 600. The resulting file
                    // replaces coverFile and the preview; a later pick overwrites an earlier one.
                    Picker.with(getAppActivity()).withCrop().withMaxResultSize(600, 600).withRatio(PickerAspectRatio.ONE_ONE).withSource(PickerSource.CAMERA).start(file -> {
                        coverFile = file;
                        view.itemGameCover.itemCover.setImageBitmap(ImageUtils.getBitmap(file));
                        view.itemGameCover.itemEdit.setVisibility(View.VISIBLE);
                    });
                });
                contentView.photoGalley.setOnClickListener(v1 -> {
                    dialog.dismissAllowingStateLoss();
                    // The gallery path matches the camera path except for the source.
                    Picker.with(getAppActivity()).withCrop().withMaxResultSize(600, 600).withRatio(PickerAspectRatio.ONE_ONE).withSource(PickerSource.GALLERY).start(file -> {
                        coverFile = file;
                        view.itemGameCover.itemCover.setImageBitmap(ImageUtils.getBitmap(file));
                        view.itemGameCover.itemEdit.setVisibility(View.VISIBLE);
                    });
                });
            });
        });
        // The add button reuses the edit button's click listener, so both open the same source
        // chooser.
        view.itemGameCover.itemAdd.setOnClickListener(v -> view.itemGameCover.itemEdit.callOnClick());

        // The cover section is hidden for running and training, as well as for an empty or
        // "nothing" type.
        view.itemGameCover.getRoot().setVisibility(TextUtils.isEmpty(gameType) || gameType.equals(GameType.TYPE_NOTHING.getKey()) || gameType.equals(GameType.TYPE_RU.getKey()) || gameType.equals(GameType.TYPE_TR.getKey()) ? View.GONE : View.VISIBLE);
    }

    private void addDifficulty(@NonNull SessionMatchEditScreenBinding view, @NonNull SessionDetails data, @NonNull String gameType) {
        AppCompatSpinner spinner = view.itemDifficulty.itemDifficultySpinner;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, RpeType.getValues());
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Optional.ofNullable(parent.getChildAt(0)).filter(v -> v instanceof TextView).map(v -> (TextView) v).ifPresent(v -> v.setTextColor(Color.WHITE));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The stored RPE is turned into its label for lookup. If the label is not in the list, no
        // selection is made.
        int pos = adapter.getPosition(RpeType.getLabel(data.getRpe()));
        if (pos >= 0) {
            spinner.setSelection(pos);
        }
        view.itemDifficulty.getRoot().setVisibility(TextUtils.isEmpty(gameType) || gameType.equals(GameType.TYPE_NOTHING.getKey()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the league spinner and, through its listener, the dependent team spinner. The stored
     * pool value may name a league or a single team; the one-element array holds the current value
     * so the listener can update it.
     */
    private void addPros(@NonNull SessionMatchEditScreenBinding view, @NonNull SessionDetails response, @NonNull String gameType) {
        AppCompatSpinner leagueSpinner = view.itemPros.itemLeagueSpinner;
        // A missing pool value is treated as 0.
        final int[] playStyle = new int[]{response.getProPlayersPool() != null ? response.getProPlayersPool() : 0};
        leagueSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, LeaguesPoolType.getNames()));
        leagueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                Optional.ofNullable(parent.getChildAt(0)).filter(v -> v instanceof TextView).map(v -> (TextView) v).ifPresent(v -> v.setTextColor(Color.WHITE));
                // The league name is read back from the list at the selected index, and its value
                // becomes the current pool value.
                String leagueName = LeaguesPoolType.getNames().get(position);
                int leagueType = LeaguesPoolType.getValueByName(leagueName);
                playStyle[0] = leagueType;
                // The team spinner is rebuilt for each league choice, using the league value
                // instead of the earlier team value.
                addTeams(view, playStyle[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Values above 7 denote a single team, so the league is looked up from it
        int value = playStyle[0];
        // For a team value, the league is found first and then its name is selected. For a league
        // value, its name is selected directly.
        if (value > 7) {
            int leagueType = ProPlayersPoolType.getLeagueByValue(value);
            leagueSpinner.setSelection(getSelectedPosition(LeaguesPoolType.getNames(), LeaguesPoolType.getNameByLeague(leagueType)));
        } else {
            leagueSpinner.setSelection(getSelectedPosition(LeaguesPoolType.getNames(), LeaguesPoolType.getNameByValue(playStyle[0])));
        }

        // 表示非表示
        Set<String> removeTypes = new HashSet<>(Arrays.asList(GameType.TYPE_RU.getKey(), GameType.TYPE_TR.getKey()));
        // The pros section is hidden for running and training, as well as for an empty or
        // "nothing" type.
        view.itemPros.getRoot().setVisibility(TextUtils.isEmpty(gameType) || gameType.equals(GameType.TYPE_NOTHING.getKey()) || removeTypes.contains(gameType) ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilds the team spinner for the league that the given pool value belongs to.
     */
    private void addTeams(SessionMatchEditScreenBinding view, int playStyle) {
        AppCompatSpinner teamSpinner = view.itemPros.itemTeamSpinner;
        teamSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Optional.ofNullable(parent.getChildAt(0)).filter(v -> v instanceof TextView).map(v -> (TextView) v).ifPresent(v -> v.setTextColor(Color.WHITE));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The league is derived from the value, which may itself be a league or a team, and that
        // league's team names fill the spinner.
        int league = ProPlayersPoolType.getLeagueByValue(playStyle);
        List<String> items = ProPlayersPoolType.getNamesByLeague(league);
        // Both branches use the same list. A team value selects that team's name, while a league
        // value selects the first entry.
        if (playStyle > 7) {
            teamSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, items));
            teamSpinner.setSelection(getSelectedPosition(items, ProPlayersPoolType.getNameByValue(playStyle)));
        } else {
            teamSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, items));
            teamSpinner.setSelection(0);
        }
    }

    private void addSaveAction(@NonNull SessionMatchEditScreenBinding view, @NonNull SessionDetails data) {
        view.itemSave.setOnClickListener(v -> {
            // The type is read from the spinner at tap time and turned back into its key, so it
            // follows the latest selection.
            String gameType = GameType.Companion.getKey((String) view.itemSessionType.itemSessionSpinner.getSelectedItem());

            // Local times go back to UTC with a literal Z suffix. For example, 19:30 local at
            // UTC+2 becomes "...T17:30:00.000Z".
            String startDate = this.startDate.withZone(DateTimeZone.UTC).toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            String stopDate = this.endDate.withZone(DateTimeZone.UTC).toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));

            // The selected position's display text is turned into its key; this happens even for
            // types whose position row is hidden.
            String position = PositionType.getKey((String) view.itemPosition.itemPositionSpinner.getSelectedItem());

            String title = Objects.requireNonNull(view.itemGameTitle.itemTitle.getText()).toString();
            String description = Objects.requireNonNull(view.itemComment.itemComment.getText()).toString();

            // The goal and assist texts are always written from integers by the counters, so they
            // parse back to the shown numbers.
            int goals = Integer.parseInt(view.itemGameGoalsAssists.itemGoals.getText().toString().trim());
            int assists = Integer.parseInt(view.itemGameGoalsAssists.itemAssists.getText().toString().trim());

            int rpe = RpeType.getKey((String) view.itemDifficulty.itemDifficultySpinner.getSelectedItem());

            // Only the league spinner is read here; the league's value is sent as the pro-players
            // pool.
            int selectedItemPosition = view.itemPros.itemLeagueSpinner.getSelectedItemPosition();
            String leagueName = LeaguesPoolType.getNames().get(selectedItemPosition);
            int maxLeagueTypeValue = LeaguesPoolType.getValueByName(leagueName);

            int team1Score = 0;
            // An empty score field is saved as 0 instead of being parsed.
            if (!TextUtils.isEmpty(view.itemGameScore.itemTeam1Score.getText())) {
                team1Score = Integer.parseInt(view.itemGameScore.itemTeam1Score.getText().toString().trim());
            }
            int team2Score = 0;
            if (!TextUtils.isEmpty(view.itemGameScore.itemTeam2Score.getText())) {
                team2Score = Integer.parseInt(view.itemGameScore.itemTeam2Score.getText().toString().trim());
            }

            SessionUpdate sessionUpdate = new SessionUpdate();
            sessionUpdate.setId(data.getId());
            sessionUpdate.setSessionType(gameType);
            // The same key is sent as both the session type and the match type.
            sessionUpdate.setMatchType(gameType);
            sessionUpdate.setStartDate(startDate);
            sessionUpdate.setStopDate(stopDate);
            sessionUpdate.setTitle(title);
            sessionUpdate.setDescription(description);
            sessionUpdate.setOwnScore(team1Score);
            sessionUpdate.setOpponentScore(team2Score);
            sessionUpdate.setGoalsScored(goals);
            sessionUpdate.setAssistsDelivered(assists);
            sessionUpdate.setRpe(rpe);
            sessionUpdate.setProPlayersPool(maxLeagueTypeValue);

            // Position goes to the field for the chosen format, and the other three are set to
            // null. For example, an 8-a-side save sets position8 and clears position11, position5
            // and position.
            if (gameType.equals(GameType.TYPE_11.getKey())) {
                sessionUpdate.setPosition11(position);
                sessionUpdate.setPosition8(null);
                sessionUpdate.setPosition5(null);
                sessionUpdate.setPosition(null);
            } else if (gameType.equals(GameType.TYPE_8.getKey())) {
                sessionUpdate.setPosition11(null);
                sessionUpdate.setPosition8(position);
                sessionUpdate.setPosition5(null);
                sessionUpdate.setPosition(null);
            } else if (gameType.equals(GameType.TYPE_SS.getKey())) {
                sessionUpdate.setPosition11(null);
                sessionUpdate.setPosition8(null);
                sessionUpdate.setPosition5(position);
                sessionUpdate.setPosition(null);
            } else {
                // For other types, only the general position is set; the three format-specific
                // fields are left as the new SessionUpdate has them.
                sessionUpdate.setPosition(position);
            }

            // The update and the cover file are sent together; coverFile is null when no new
            // picture was picked.
            new SessionFullUpdateObs(sessionUpdate, coverFile, new BaseObs.BaseObsCallback<SessionUpdate>() {

                // A single loader instance is used for this request, so the one shown in onStart
                // is the one closed in onDone.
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
                    // The launching intent is returned with RESULT_OK, so a caller that started
                    // this screen for a result can refresh.
                    Intent intent = getIntent();
                    setResult(RESULT_OK, intent);
                    getOnBackPressedDispatcher().onBackPressed();
                    // After closing, the saved session is posted on the app bus for any other
                    // listening screens.
                    AppBusProvider.Companion.getInstance().postObject(response);
                }

                @Override
                public void onFailure(Throwable ex) {
                    // Failures go to the shared error manager, and the screen stays open with the
                    // user's edits intact.
                    AppErrorManager.getInstance().errorManager(ex);
                }
            }).start(getOwner());
        });
    }
}
