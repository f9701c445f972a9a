/*
 * Drives the coach's choice of a game. It fetches the game list; when the list is empty it fetches
 * training groups and shows a creation form, otherwise it shows a chooser dialog. Both paths hand
 * the resulting game to CoachGameCallback.onSelect. After a game is created, a chain of requests
 * loads the club's trainees for today, the fragment's ongoing session and that session's game
 * sessions. It then links each tracker device to the game session of the trainee whose favorite
 * tracker matches the device, saves the session and repopulates the fragment. All dialogs go
 * through the AppDialogs singleton, and every request is started with the fragment's owner.
 */
package com.peltania.gui.fragments.nav.coach.game;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.databinding.CoachGameChooseContentBinding;
import com.peltania.databinding.CoachGameCreateContentBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.fragments.nav.coach.CoachFragment;
import com.peltania.gui.fragments.nav.coach.base.CoachBaseControl;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Game;
import com.peltania.logic.models.GameSession;
import com.peltania.logic.models.TraineeList;
import com.peltania.logic.models.TrainingGroup;
import com.peltania.logic.models.local.CoachOngoingSession;
import com.peltania.logic.models.local.TrackerDevice;
import com.peltania.logic.models.post.GameCreate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GameCreateObs;
import com.peltania.logic.server.obs.GetGameListObs;
import com.peltania.logic.server.obs.GetGameSessionsObs;
import com.peltania.logic.server.obs.GetTraineeListObs;
import com.peltania.logic.server.obs.GetTrainingGroupObs;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CoachGameControl extends CoachBaseControl {

    public CoachGameControl(BaseFragment<?, ?> baseFragment) {
        super(baseFragment);
    }

    /**
     * Receives the game the coach confirmed in the chooser, or the game built from the server's
     * reply after creation.
     */
    public interface CoachGameCallback {
        void onSelect(Game model);
    }

    /**
     * Entry point of the flow: the loader brackets the list request, and the response size picks
     * the next dialog.
     */
    public void initialized(CoachGameCallback callback) {
        new GetGameListObs(true, new BaseObs.BaseObsCallback<List<Game>>() {

            @Override
            public void onStart() {
                addShowLoader();
            }

            @Override
            public void onDone() {
                addHideLoader();
            }

            @Override
            public void onSuccess(List<Game> response) {
                // Zero games opens the creation form; three games, for example, opens the chooser
                // with a header count of 3.
                if (response.isEmpty()) {
                    addCreateGame(callback);
                } else {
                    addChooseGame(response, callback);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure the error manager handles the throwable, and neither dialog is
                // opened.
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getBaseFragment().getOwner());
    }

    /**
     * Training groups must be loaded before the form is built, because the group spinner is filled
     * from them; unlike initialized, no loader is shown here.
     */
    private void addCreateGame(CoachGameCallback callback) {
        new GetTrainingGroupObs(true, new BaseObs.BaseObsCallback<List<TrainingGroup>>() {
            @Override
            public void onSuccess(List<TrainingGroup> response) {
                addCreateGameDialog(response, callback);
            }

            @Override
            public void onFailure(Throwable throwable) {
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getBaseFragment().getOwner());
    }

    /**
     * Builds the creation form. Group titles enter the spinner in list order, and on confirm the
     * selected title is mapped back to a group.
     */
    private void addCreateGameDialog(List<TrainingGroup> trainingGroups, CoachGameCallback callback) {
        CoachGameCreateContentBinding content = CoachGameCreateContentBinding.inflate(getActivity().getLayoutInflater());
        content.setModel(new BaseViewModel(getBaseFragment().getOwner()));

        // Create the adapter for the group spinner
        List<String> strings = new ArrayList<>();
        for (TrainingGroup trainingGroup : trainingGroups) {
            strings.add(trainingGroup.getTitle());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.general_simple_spinner_item, strings);
        content.itemGroup.setAdapter(adapter);
        // Before layout the spinner's width is still 0. The listener waits for the first layout
        // pass, removes itself so it runs once, and then matches the dropdown to the measured
        // width.
        content.itemGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                content.itemGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int spinnerWidth = content.itemGroup.getWidth();
                content.itemGroup.setDropDownWidth(spinnerWidth);
            }
        });

        // Create the adapter for the game type spinner
        String[] gameTypes = getActivity().getResources().getStringArray(R.array.coach_game_types);
        ArrayAdapter<String> gameTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.general_simple_spinner_item, gameTypes);
        content.itemGameType.setAdapter(gameTypeAdapter);
        content.itemGameType.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                content.itemGameType.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int spinnerWidth = content.itemGameType.getWidth();
                content.itemGameType.setDropDownWidth(spinnerWidth);
            }
        });


        // Mutable holders so the picker lambdas can update the chosen times; both hold epoch
        // milliseconds. By default the start is now and the end is 2 × 60 × 60 × 1000 = 7,200,000
        // ms (two hours) later.
        final AtomicLong saveDateStart = new AtomicLong();
        final AtomicLong saveDateEnd = new AtomicLong();
        saveDateStart.set(System.currentTimeMillis());
        saveDateEnd.set(System.currentTimeMillis() + (1000 * 60 * 60 * 2));
        // Day labels use the locale's full date style; time labels use Joda's short time style in
        // the same locale.
        DateFormat shortDate = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
        DateTimeFormatter dtfOut = DateTimeFormat
                .shortTime()
                .withLocale(Locale.getDefault());

// Get the date with the current locale
        DateTime dateTimeStart = new DateTime(saveDateStart.get(), DateTimeZone.getDefault());

// Set the field titles
        content.itemDayDateTitle.setText(getString(R.string.txt_date));
        content.itemStartTimeTitle.setText(getString(R.string.tracker_interview_game_date_start));
        content.itemEndTimeTitle.setText(getString(R.string.tracker_interview_game_date_end));

        content.itemDayDateTitle.setText(getString(R.string.txt_date));
        content.itemDayDateValue.setText(shortDate.format(dateTimeStart.toLocalDateTime().toDate().getTime()));
        // The current start is also the earliest selectable day
        content.itemDayDateValue.setOnClickListener(f -> addDatePicker(new DateTime(saveDateStart.get(), DateTimeZone.getDefault()),
                saveDateStart.get(), new DateCallback() {
                    @Override
                    public void onDateSelected(Calendar calendar) {
                        // addDatePicker keeps the time of day from the current start, so the shift
                        // is a whole number of days; moving from the 5th to the 7th at the same
                        // hour gives 172,800,000 ms.
                        long shift = calendar.getTimeInMillis() - saveDateStart.get();
                        saveDateStart.set(calendar.getTimeInMillis());
                        // Picking a new day moves the end by the same amount as the start, so the
                        // duration is kept.
                        saveDateEnd.addAndGet(shift);
                        content.itemDayDateValue.setText(shortDate.format(calendar.getTime()));
                    }
                }));

        DateTime dateEnd = new DateTime(saveDateEnd.get(), DateTimeZone.getDefault());

        content.itemEndTime.setText(shortDate.format(dateEnd.toLocalDateTime().toDate().getTime()));
        content.itemEndTime.setOnClickListener(f -> addDatePicker(new DateTime(saveDateEnd.get(), DateTimeZone.getDefault()),
                saveDateStart.get(), new DateCallback() {
                    @Override
                    public void onDateSelected(Calendar calendar) {
                        saveDateEnd.set(calendar.getTimeInMillis());
                        content.itemEndTime.setText(shortDate.format(calendar.getTime()));
                    }
                }));
// Show the start time in the locale's short time format
        content.itemStartTime.setText(dateTimeStart.toString(dtfOut));
        // Picking a start time also resets the end to two hours after it, so an earlier end choice
        // is discarded; a start of 18:30 gives an end of 20:30.
        content.itemStartTime.setOnClickListener(f -> addTimePicker(new DateTime(saveDateStart.get(), DateTimeZone.getDefault()),
                new TimeCallback() {
                    @Override
                    public void onDateSelected(Calendar calendar) {
                        DateTime date = new DateTime(calendar.getTimeInMillis(), DateTimeZone.getDefault());
                        saveDateStart.set(date.getMillis());
                        content.itemStartTime.setText(date.toString(dtfOut));

                        saveDateEnd.set(calendar.getTimeInMillis() + (1000 * 60 * 60 * 2));
                        DateTime dateT = new DateTime(saveDateEnd.get(), DateTimeZone.getDefault());
                        content.itemEndTime.setText(dateT.toString(dtfOut));
                    }
                }));
        content.itemEndTime.setText(dateEnd.toString(dtfOut));
        content.itemEndTime.setOnClickListener(f -> addTimePicker(new DateTime(saveDateEnd.get(), DateTimeZone.getDefault()),
                new TimeCallback() {
                    @Override
                    public void onDateSelected(Calendar calendar) {
                        DateTime date = new DateTime(calendar.getTimeInMillis(), DateTimeZone.getDefault());
                        saveDateEnd.set(date.getMillis());
                        content.itemEndTime.setText(date.toString(dtfOut));
                    }
                }));
//        actions
        content.itemConfirm.setOnClickListener(v -> {
            // Get the group id
            int groupId = getGroupId((String) content.itemGroup.getSelectedItem(), trainingGroups);
            TrainingGroup trainingGroup = getTrainingGroupById(groupId, trainingGroups);

            // Get the game type
            String selectedGameType = (String) content.itemGameType.getSelectedItem();
            String gameType;
            // The spinner shows localized labels, so the label is compared with each known string
            // resource to get the code sent to the server; a label that matches none leaves
            // gameType null.
            if (selectedGameType.equals(getString(R.string.coach_game_11))) {
                gameType = "11";
            } else if (selectedGameType.equals(getString(R.string.coach_game_ss))) {
                gameType = "ss";
            } else if (selectedGameType.equals(getString(R.string.coach_game_tr))) {
                gameType = "tr";
            } else if (selectedGameType.equals(getString(R.string.coach_game_ru))) {
                gameType = "ru";
            } else if (selectedGameType.equals(getString(R.string.coach_game_st))) {
                gameType = "st";
            } else {
                gameType = null;
            }

            // Get the selected start date and time
            DateTime startDate = new DateTime(saveDateStart.get());

            // Get the selected end date and time
            DateTime endDate = new DateTime(saveDateEnd.get());


            GameCreate gameCreate = new GameCreate();
            gameCreate.setTrainingGroup(groupId);
            gameCreate.setGameType(gameType);
            gameCreate.setStartDate(startDate.toString());
            gameCreate.setStopDate(endDate.toString());

            // While the request runs, the form is hidden behind the inline loader and both buttons
            // are dimmed and disabled, which blocks a second submission or leaving mid-request.
            // onDone restores them and closes the dialog whether the request succeeded or failed.
            new GameCreateObs(gameCreate, new BaseObs.BaseObsCallback<GameCreate>() {

                @Override
                public void onStart() {
                    content.itemContent.setVisibility(View.INVISIBLE);
                    content.itemLoad.getRoot().setVisibility(View.VISIBLE);
                    content.itemConfirm.setAlpha(0.5f);
                    content.itemConfirm.setEnabled(false);
                    content.itemBack.setAlpha(0.5f);
                    content.itemBack.setEnabled(false);
                }

                @Override
                public void onDone() {
                    content.itemContent.setVisibility(View.VISIBLE);
                    content.itemLoad.getRoot().setVisibility(View.GONE);
                    content.itemConfirm.setAlpha(1f);
                    content.itemConfirm.setEnabled(true);
                    content.itemBack.setAlpha(1f);
                    content.itemBack.setEnabled(true);
                    AppDialogs.getInstance().close();
                }

                @Override
                public void onSuccess(GameCreate response) {
                    // The Game is rebuilt from the reply, with start and stop parsed in the
                    // default zone. The caller receives it before the association requests start,
                    // so their failures do not hold back the selection.
                    Game game = new Game();
                    game.setId(response.getId());
                    game.setStartDate(new DateTime(response.getStartDate(), DateTimeZone.getDefault()).toDate());
                    game.setStopDate(new DateTime(response.getStopDate(),DateTimeZone.getDefault()).toDate());
                    game.setGameType(response.getGameType());
                    game.setGameTypeDisplay(response.getGetGameTypeDisplay());
                    callback.onSelect(game);

// game ok + new async call
                    new GetTraineeListObs(trainingGroup.getClub(), LocalDate.now().toString(), new BaseObs.BaseObsCallback<List<TraineeList>>() {
                        @Override
                        public void onSuccess(List<TraineeList> trainees) {
                            Log.d("TraineeList","onSuccess: "+trainees);

                            // The association runs only when the fragment is a CoachFragment and
                            // its stored ongoing session has a game with a non-null id; otherwise
                            // the chain ends quietly here.
                            if (getBaseFragment() instanceof CoachFragment) {
                                CoachFragment coachFragment = (CoachFragment) getBaseFragment();
                                coachFragment.getOngoingSession(new CoachFragment.DBSessionCallback() {
                                    @Override
                                    public void onDone(CoachOngoingSession session) {
                                        if (session != null && session.getGame() != null && session.getGame().getId() != null) {
                                            new GetGameSessionsObs(session.getGame().getId(), new BaseObs.BaseObsCallback<List<GameSession>>() {
                                                @Override
                                                public void onSuccess(List<GameSession> gameSessions) {
                                                    performAssociationsWithSessions(coachFragment, session, trainees, gameSessions);
                                                }

                                                @Override
                                                public void onFailure(Throwable throwable) {
                                                    AppErrorManager.getInstance().errorManager(throwable);
                                                }
                                            }).start(getBaseFragment().getOwner());
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            AppErrorManager.getInstance().errorManager(throwable);
                        }
                    }).start(getBaseFragment().getOwner());
                }

                @Override
                public void onFailure(Throwable throwable) {
                    AppErrorManager.getInstance().errorManager(throwable);
                }
            }).start(getBaseFragment().getOwner());
        });
        content.itemBack.setOnClickListener(v -> {
            AppDialogs.getInstance().close();
        });
        AppDialogs.getInstance().general("", "").withView(content.getRoot())
                .withCancelable(false).show();
    }


    /**
     * Receives a calendar that carries the picked day together with the time of day of the value
     * the picker opened with.
     */
    private interface DateCallback {
        void onDateSelected(Calendar calendar);
    }

    /**
     * Opens a date picker seeded from dateTime and calls back with that moment moved to the picked
     * day. Joda months run 1–12 while the picker uses 0–11, hence the −1 (March, 3, becomes 2).
     * The listener starts from the millis of dateTime as captured at opening and overwrites only
     * the year, month and day, so hour, minute and second carry over.
     */
    private void addDatePicker(DateTime dateTime, final long time, DateCallback callback) {
        DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateTime.getMillis());
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            callback.onDateSelected(calendar);
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DateDialogStyle, onDateSetListener,
                dateTime.get(DateTimeFieldType.year()),
                (dateTime.get(DateTimeFieldType.monthOfYear()) - 1),
                dateTime.get(DateTimeFieldType.dayOfMonth()));

        // Days before time cannot be picked. Both callers pass the current start, so neither the
        // start day nor the end day can be set earlier than the start.
        datePickerDialog.getDatePicker().setMinDate(time);

        datePickerDialog.show();
    }

    private interface TimeCallback {
        void onDateSelected(Calendar calendar);
    }

    /**
     * Opens a 24-hour time picker seeded with dateTime's hour and minute. The result keeps
     * dateTime's date, seconds and milliseconds, and only the hour and minute are replaced.
     */
    private void addTimePicker(DateTime dateTime, TimeCallback callback) {
        TimePickerDialog.OnTimeSetListener onTimeSetListener = (view, hourOfDay, minute) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateTime.getMillis());
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            callback.onDateSelected(calendar);
        };

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.TimeDialogStyle, onTimeSetListener,
                dateTime.get(DateTimeFieldType.hourOfDay()),
                dateTime.get(DateTimeFieldType.minuteOfHour()),
                true);

        timePickerDialog.show();
    }

    /**
     * Matches titles with Objects.equals, so a null selection matches only a group whose title is
     * null. With duplicate titles the first group in the list wins, and 0 is returned when nothing
     * matches.
     */
    private int getGroupId(String inputValue, List<TrainingGroup> trainingGroup) {
        return trainingGroup.stream().filter(trainingGroup1 -> Objects.equals(trainingGroup1.getTitle(), inputValue))
                .map(TrainingGroup::getId).findFirst().orElse(0);
    }

    /**
     * Returns null when no group has the id, which includes the 0 that getGroupId returns for an
     * unknown title.
     */
    private TrainingGroup getTrainingGroupById(int id, List<TrainingGroup> trainingGroups) {
        return trainingGroups.stream().filter(trainingGroup -> trainingGroup.getId() == id)
                .findFirst().orElse(null);
    }

    /**
     * Shows the chooser. The header shows the game count, and confirm stays disabled until the
     * adapter's select listener stores a game in the one-slot array the click handlers share.
     */
    private void addChooseGame(List<Game> response, CoachGameCallback callback) {
        CoachGameChooseContentBinding content = CoachGameChooseContentBinding.inflate(getActivity()
                .getLayoutInflater());
        content.itemGames.setText(String.format(Locale.getDefault(),
                getString(R.string.coach_choose_game_info),
                response.size()));
        RecyclerView recyclerView = content.recyclerView;
        Game[] selectedGame = new Game[1];
        if (recyclerView.getAdapter() == null) {
            // A single-column grid, whose decoration adds 16 dp spacing including the outer edges.
            recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.Companion.getInstance(), 1));
            int spanCount = 1;
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, ConvertUtils.dp2px(16), true));
            CoachGameAdapter coachAdapter = new CoachGameAdapter(getBaseFragment().getOwner(),
                    response, new BaseSelectListener<Game>() {
                @Override
                public void onSelect(Game item) {
                    selectedGame[0] = item;
                    content.itemConfirm.setEnabled(true);
                    content.itemConfirm.setAlpha(1f);
                }
            });
            recyclerView.setAdapter(coachAdapter);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // The list is capped at a third of the screen height, for example 800 px on a 2400 px
            // screen, so the dialog's buttons stay visible.
            layoutParams.height = ScreenUtils.getScreenHeight() / 3;
            recyclerView.setLayoutParams(layoutParams);
        } else {
            CoachGameAdapter coachAlmAdapter = (CoachGameAdapter) recyclerView.getAdapter();
            coachAlmAdapter.onUpdate(response);
        }
        // Set after the adapter is attached, so the button starts disabled; it is turned back on
        // only by a selection.
        content.itemConfirm.setEnabled(false);
        content.itemConfirm.setAlpha(0.5f);


        // The chooser is closed before the callback runs, so the callback can open a dialog of its
        // own.
        content.itemConfirm.setOnClickListener(v -> {
            AppDialogs.getInstance().close();
            callback.onSelect(selectedGame[0]);
        });
        // Replaces the chooser with the creation flow, passing the same callback so a created game
        // reaches the same receiver.
        content.itemCreate.setOnClickListener(v -> {
            AppDialogs.getInstance().close();
            addCreateGame(callback);
        });
        content.itemBack.setOnClickListener(v -> {
            AppDialogs.getInstance().close();
        });
        AppDialogs.getInstance().general("", "").withView(content.getRoot())
                .withCancelable(false).show();
    }

    /**
     * Performs associations between trackers and game sessions.
     *
     * @param coachFragment The coach fragment instance.
     * @param session       The ongoing coach session.
     * @param trainees      The list of trainees.
     * @param gameSessions  The list of game sessions.
     */
    private void performAssociationsWithSessions(CoachFragment coachFragment, CoachOngoingSession session, List<TraineeList> trainees, List<GameSession> gameSessions) {
        // For each tracker in the session, takes the first trainee whose favorite tracker value
        // parses as a long equal to the device's MAC-derived id; null or non-numeric values are
        // skipped. It then takes the first game session whose player id equals that trainee's id.
        // Devices with no match keep whatever game session they already had.
        for (Map.Entry<String, TrackerDevice> entry : session.getDevices().entrySet()) {
            TrackerDevice device = entry.getValue();
            Long deviceMacId = device.getMacAddressAsID();
            TraineeList trainee = trainees.stream()
                    .filter(t -> {
                        if (t.getFavoriteTrackerMac() == null) {
                            return false;
                        }
                        try {
                            return Long.parseLong(t.getFavoriteTrackerMac()) == deviceMacId;
                        } catch (NumberFormatException ignored) {
                            return false;
                        }
                    })
                    .findFirst()
                    .orElse(null);
            if (trainee != null) {
                GameSession matchingSession = gameSessions.stream()
                        .filter(gs -> gs.getPlayer() != null && gs.getPlayer().getId() != null && gs.getPlayer().getId().equals(trainee.getId()))
                        .findFirst()
                        .orElse(null);
                if (matchingSession != null) {
                    device.setGameSession(matchingSession);
                    Log.d("AutoAssociation", "Capteur " + device.getMacAddress() + " associé à joueur " + trainee.getName() + " (session_id=" + matchingSession.getId() + ")");
                }
            }
        }

        // ✅ Sauvegarder la session mise à jour
        coachFragment.setOngoingSession(session, new CoachFragment.DBSessionCallback() {
            @Override
            public void onDone(CoachOngoingSession result) {
                coachFragment.addPopulateContent(result, false);
            }
        });
    }

}
