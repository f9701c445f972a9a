/*
 * Shows one session's details: reads the session id and type from the launching intent, picks a
 * screen background for that type, fetches the full details from the server and builds a header
 * and a body fragment that match the session's game type. The fetched data is kept in response. A
 * SessionDetails bus event with the same id replaces the details inside it and rebuilds only the
 * header. Edit actions open an edit screen and, on RESULT_OK, fetch everything again by id. Match
 * types (11, 8, SS), running (RU) and training (TR) each take their own branch in every method,
 * and a type key that matches none of them adds nothing.
 */
package com.peltania.gui.screen.session.details;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.GameType;
import com.peltania.config.TrainingType;
import com.peltania.databinding.SessionDetailsHeaderMatchBinding;
import com.peltania.databinding.SessionDetailsHeaderRunningBinding;
import com.peltania.databinding.SessionDetailsHeaderTrainingBinding;
import com.peltania.databinding.SessionDetailsScreenBinding;
import com.peltania.databinding.SessionTrainingTypeItemBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.fragments.session.SessionMatchFragment;
import com.peltania.gui.fragments.session.SessionRunningFragment;
import com.peltania.gui.fragments.session.SessionTrainingFragment;
import com.peltania.gui.screen.session.edit.SessionMatchEditScreen;
import com.peltania.gui.screen.session.edit.SessionRunningEditScreen;
import com.peltania.gui.screen.session.edit.SessionTrainingEditScreen;
import com.peltania.gui.screen.session.share.SessionShareAllScreen;
import com.peltania.gui.screen.session.share.SessionShareRunningScreen;
import com.peltania.gui.screen.session.share.SessionShareTrainingScreen;
import com.peltania.gui.view.StatsSectionsShape;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionHighlights;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetSessionFullDetailsObs;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.bus.AppBusListener;
import com.peltania.utils.bus.AppBusProvider;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.image.AppImage;
import com.peltania.utils.metric.AppMetricUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.peltania.utils.date.AppDate.DATE;

/**
 * Uses the plain BaseViewModel, since all loading and rendering for this screen happen in the
 * activity itself.
 */
public class SessionDetailsScreen extends BaseScreen<SessionDetailsScreenBinding, BaseViewModel> {
    /**
     * Stays 0 when the extra is absent, because onBundle reads it with getInt and no explicit
     * default.
     */
    private int sessionId;
    /**
     * Used only to pick the background before data arrives; the header, body and click handlers
     * use the game type from the fetched details instead.
     */
    private String sessionType = GameType.TYPE_11.getKey();
    /**
     * Null until the first successful fetch, then replaced by each new fetch; the bus listener and
     * the match edit click both change the object it holds.
     */
    private GetSessionFullDetailsObs.Data response;

    /**
     * Starts the screen at once. The extra keys must match the ones onBundle reads, or the screen
     * falls back to session 0 and the TYPE_11 key.
     */
    public static void openScreen(int sessionId, String sessionType) {
        Intent intent = new Intent(getIntentContext(), SessionDetailsScreen.class);
        getIntentContext().startActivity((new ActivityBridge.Builder(getIntentContext(), intent))
                .addExtra("EXTRA_SESSION_ID", sessionId)
                .addExtra("EXTRA_SESSION_TYPE", sessionType)
                .build().get());
    }

    /**
     * Builds the same intent as openScreen but returns it, for callers that launch it themselves.
     */
    public static Intent getOpenScreen(int sessionId, String sessionType) {
        Intent intent = new Intent(getIntentContext(), SessionDetailsScreen.class);
        return (new ActivityBridge.Builder(getIntentContext(), intent))
                .addExtra("EXTRA_SESSION_ID", sessionId)
                .addExtra("EXTRA_SESSION_TYPE", sessionType)
                .build().get();
    }

    @Override
    protected void onBundle(Bundle simpleBundle) {
        // With no bundle the field defaults stay: session id 0 and the TYPE_11 key.
        if (simpleBundle == null) return;
        sessionId = simpleBundle.getInt("EXTRA_SESSION_ID");
        // The fallback is used when the key is missing or holds null, so the type is never null
        // when addBackGround calls equals on it.
        sessionType = simpleBundle.getString("EXTRA_SESSION_TYPE", GameType.TYPE_11.getKey());
    }

    @Override
    protected SessionDetailsScreenBinding getView(LayoutInflater layoutInflater) {
        return SessionDetailsScreenBinding.inflate(layoutInflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    /**
     * Background and fetch use the values onBundle stored, so it must run first. The listener is
     * registered after the fetch starts; events that arrive before a response is stored are
     * dropped because getResponse returns null.
     */
    @Override
    protected void onScreenReady(SessionDetailsScreenBinding binding, BaseViewModel vm) {
        addActionBar(binding.toolbarApp.toolbar, getString(R.string.session_title));
        addBackGround(sessionType);
        addSessionInfo(binding, sessionId);
        // refresh the header when session details change
        AppBusProvider.Companion.getInstance().registerBusListener(getOwner(), new BusListener());
    }

    /**
     * Match types clear the background to no drawable, and the match header may later set its own
     * if there is no cover. Running and training get their own drawables, and any other key leaves
     * the background unchanged.
     */
    private void addBackGround(String type) {
        if (type.equals(GameType.TYPE_11.getKey()) ||
                type.equals(GameType.TYPE_8.getKey()) ||
                type.equals(GameType.TYPE_SS.getKey())) {
            findViewById(android.R.id.content).setBackgroundResource(0);
            return;
        }

        if (type.equals(GameType.TYPE_RU.getKey())) {
            findViewById(android.R.id.content).setBackgroundResource(R.drawable.session_running_bg);
            return;
        }

        if (type.equals(GameType.TYPE_TR.getKey())) {
            findViewById(android.R.id.content).setBackgroundResource(R.drawable.session_training_bg);
        }
    }

    /**
     * Loads the session and renders it. The loader is shown on start and hidden on done. On
     * failure the error goes to the app error manager and any content already shown stays. It is
     * called again after a successful edit.
     */
    private void addSessionInfo(SessionDetailsScreenBinding binding, int sessionId) {
        new GetSessionFullDetailsObs(sessionId, new BaseObs.BaseObsCallback<GetSessionFullDetailsObs.Data>() {
            @Override
            public void onStart() {
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(GetSessionFullDetailsObs.Data result) {
                // Stored before rendering so that getResponse, and with it the bus listener, sees
                // the current data.
                response = result;
                // Header first, then body; each builds from the same result, and the header does
                // not depend on the body.
                addHeaderContent(binding, result);
                addBodyContent(binding, result);
            }

            @Override
            public void onFailure(Throwable ex) {
                AppErrorManager.getInstance().errorManager(ex);
            }
        }).start(getOwner());
    }

    /**
     * Does nothing for a null response. A null game type is treated as TYPE_11, so it gets the
     * match layout and match actions.
     */
    private void addHeaderContent(SessionDetailsScreenBinding binding, GetSessionFullDetailsObs.Data response) {
        Optional.ofNullable(response).ifPresent(apiResponse -> {
            final SessionDetails details = apiResponse.getSessionDetails();
            final String gameType = Optional.ofNullable(details.getGameType()).orElse(GameType.TYPE_11.getKey());
            final boolean AccessEdit = BooleanUtils.read(details.isCanUpdate());

            // handle edit
            binding.itemEdit.setVisibility(AccessEdit ? View.VISIBLE : View.GONE);
            // The listener captures this build's details and gameType; each rebuild of the header
            // installs a new listener, replacing the old one.
            binding.itemEdit.setOnClickListener(view -> {
                if (gameType.equals(GameType.TYPE_11.getKey()) ||
                        gameType.equals(GameType.TYPE_8.getKey()) ||
                        gameType.equals(GameType.TYPE_SS.getKey())) {
                    // details belongs to the cached response, so setting the highlights here also
                    // changes the cached response.
                    details.setSessionHighlights(response.getSessionHighlights());
                    // The refetch uses the id from details rather than the sessionId field, so it
                    // reloads the session that was just edited.
                    startActivityForResult(SessionMatchEditScreen.getOpenScreen(details), (resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK) addSessionInfo(binding, details.getId());
                    });
                    return;
                }

                if (gameType.equals(GameType.TYPE_RU.getKey())) {
                    startActivityForResult(SessionRunningEditScreen.getOpenScreen(details), (resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK) addSessionInfo(binding, details.getId());
                    });
                    return;
                }

                if (gameType.equals(GameType.TYPE_TR.getKey())) {
                    startActivityForResult(SessionTrainingEditScreen.getOpenScreen(details), (resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK) addSessionInfo(binding, details.getId());
                    });
                }
            });

            // handle share
            binding.itemShare.setVisibility(BooleanUtils.read(details.isCanUpdate()) ? View.VISIBLE : View.GONE);
            // Opens the share screen that matches the game type, with the same three-way split as
            // the edit click; an unknown type does nothing.
            binding.itemShare.setOnClickListener(view -> {

                if (gameType.equals(GameType.TYPE_11.getKey()) ||
                        gameType.equals(GameType.TYPE_8.getKey()) ||
                        gameType.equals(GameType.TYPE_SS.getKey())) {
                    SessionShareAllScreen.openScreen(details);
                    return;
                }

                if (gameType.equals(GameType.TYPE_RU.getKey())) {
                    SessionShareRunningScreen.openScreen(details);
                    return;
                }

                if (gameType.equals(GameType.TYPE_TR.getKey())) {
                    SessionShareTrainingScreen.openScreen(details);
                }
            });

            // The match header is built only when highlights are present. Otherwise the previous
            // header is left in place, and the return below still keeps match types out of the
            // running and training branches.
            if (gameType.equals(GameType.TYPE_11.getKey()) ||
                    gameType.equals(GameType.TYPE_8.getKey()) ||
                    gameType.equals(GameType.TYPE_SS.getKey())) {
                // handle match design
                final SessionHighlights highlights = apiResponse.getSessionHighlights();
                Optional.ofNullable(highlights).ifPresent(matchDetails -> {
                    SessionDetailsHeaderMatchBinding matchBinding = SessionDetailsHeaderMatchBinding.inflate(getLayoutInflater());

                    // A non-empty cover URL is loaded into the main screen's itemCover; a null or
                    // empty one sets the match background drawable on the content view instead.
                    Optional.of(matchDetails)
                            .map(SessionHighlights::getCoverPicture)
                            .filter(cover -> !TextUtils.isEmpty(cover))
                            .ifPresentOrElse(cover -> {
                                AppImage.INSTANCE.image(cover, binding.itemCover, false);
                            }, () -> {
                                findViewById(android.R.id.content).setBackgroundResource(R.drawable.session_match_bg);
                            });

                    matchBinding.itemGameType.setText(GameType.Companion.getValue(gameType));
                    matchBinding.itemGameTitle.setText(String.valueOf(matchDetails.getTitle()));
                    matchBinding.itemGameTitle.setVisibility(TextUtils.isEmpty(matchDetails.getTitle()) ? View.GONE : View.VISIBLE);

                    // A missing start or stop date is replaced by the current time, so the header
                    // shows now rather than failing.
                    Date startDate = details.getStartDate() != null ? details.getStartDate() : new Date();         // start date
                    Date stopDate = details.getStopDate() != null ? details.getStopDate() : new Date();         // finish date
                    // Renders the start day as "d MMM. yyyy", then a bullet, then the start and
                    // stop times as HH:mm joined by a dash.
                    matchBinding.itemGameDate.setText(MessageFormat.format("{0} \u2022 {1}-{2}",
                            DATE.fromMilliseconds(startDate.getTime(), "d MMM. yyyy"),
                            DATE.fromMilliseconds(startDate.getTime(), "HH:mm"),
                            DATE.fromMilliseconds(stopDate.getTime(), "HH:mm")
                    ));

                    // A null position shows as empty text; "defender", for example, becomes
                    // "Defender". The next line hides the view when the position is null or empty.
                    matchBinding.itemGamePosition.setText(matchDetails.getPosition() != null ?
                            StringUtils.upperFirstLetter(matchDetails.getPosition()) : "");
                    matchBinding.itemGamePosition.setVisibility(TextUtils.isEmpty(matchDetails.getPosition()) ? View.GONE : View.VISIBLE);

                    // The count is shown through the session_details_performance format string and
                    // hidden when it is zero or less.
                    matchBinding.itemRecords.setVisibility(matchDetails.getNbRecords() > 0 ? View.VISIBLE : View.GONE);
                    matchBinding.itemRecords.setText(String.format(Locale.getDefault(), getString(R.string.session_details_performance), String.valueOf(matchDetails.getNbRecords())));

                    // my team is winning
                    final boolean AmIWinning = matchDetails.getOwnScore() > matchDetails.getOpponentScore();
                    // Shows the "your team" label when the viewer can update the session,
                    // otherwise the plain "team" label.
                    matchBinding.itemTeam1Label.setText(getString(BooleanUtils.read(details.isCanUpdate()) ? R.string.session_details_your_team : R.string.session_details_team));

                    // Only a strictly higher own score counts as winning, so a 2–2 draw takes the
                    // else branch. When winning, the own score gets the glow background, black
                    // text and no tint. Otherwise it gets a 2dp stroke and the card tint. The
                    // opponent score is styled the same way in both branches.
                    if (AmIWinning) {
                        matchBinding.itemTeam1Label.setTextColor(Color.parseColor("#F3C541"));      // yellow
                        matchBinding.itemTeam1Score.setText(String.valueOf(matchDetails.getOwnScore()));
                        matchBinding.itemTeam1Score.setTextColor(Color.BLACK);
                        matchBinding.itemTeam1Score.setStrokeWidth(0);
                        matchBinding.itemTeam1Score.setBackgroundTintList(null);
                        matchBinding.itemTeam1Score.setBackgroundResource(R.drawable.game_score_glow_effect);

                        matchBinding.itemTeam2Label.setTextColor(ColorUtils.getColor(R.color.general_txt_lighter));         // [opponent]
                        matchBinding.itemTeam2Score.setText(String.valueOf(matchDetails.getOpponentScore()));
                        matchBinding.itemTeam2Score.setTextColor(Color.WHITE);
                        matchBinding.itemTeam2Score.setStrokeWidth(0);
                        matchBinding.itemTeam2Score.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_card_alpha_background)));
                    } else {

                        matchBinding.itemTeam1Label.setTextColor(ColorUtils.getColor(R.color.general_txt_lighter));         // [my team]
                        matchBinding.itemTeam1Score.setText(String.valueOf(matchDetails.getOwnScore()));
                        matchBinding.itemTeam1Score.setTextColor(Color.WHITE);
                        matchBinding.itemTeam1Score.setStrokeWidth(ConvertUtils.dp2px(2));
                        matchBinding.itemTeam1Score.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_card_alpha_background)));

                        matchBinding.itemTeam2Label.setTextColor(ColorUtils.getColor(R.color.general_txt_lighter));         // [opponent]
                        matchBinding.itemTeam2Score.setText(String.valueOf(matchDetails.getOpponentScore()));
                        matchBinding.itemTeam2Score.setStrokeWidth(0);
                        matchBinding.itemTeam2Score.setTextColor(Color.WHITE);
                        matchBinding.itemTeam2Score.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_card_alpha_background)));
                    }

                    final int nbGoals = matchDetails.getGoalsScored();
                    final int nbAssists = matchDetails.getAssistsDelivered();
                    // The plural form is chosen by the count, and the count is also the format
                    // argument; for example 1 goal and 3 assists pick different quantity forms.
                    // Both strings are then lowercased in the default locale.
                    final String goalsTxt = getResources().getQuantityString(R.plurals.session_details_match_goals, nbGoals, nbGoals);
                    final String assistsTxt = getResources().getQuantityString(R.plurals.session_details_assists, nbAssists, nbAssists);
                    matchBinding.itemGoals.setText(goalsTxt.toLowerCase(Locale.getDefault()));
                    matchBinding.itemAssists.setText(assistsTxt.toLowerCase(Locale.getDefault()));

                    // handle goals and assists visibility
                    matchBinding.itemGoalsAssists.setVisibility(nbGoals == 0 && nbAssists == 0 ? View.GONE : View.VISIBLE);

                    // clear and add the new header
                    binding.itemHeader.removeAllViews();
                    // The header container is cleared first, so a refetch or bus update replaces
                    // the header instead of stacking a second one.
                    binding.itemHeader.addView(matchBinding.getRoot());
                });

                return;
            }

            // handle running design
            if (gameType.equals(GameType.TYPE_RU.getKey())) {

                // The running header has a medium date, optional title, duration, start–stop times
                // and a three-part stats strip.
                SessionDetailsHeaderRunningBinding headerBinding = SessionDetailsHeaderRunningBinding.inflate(getLayoutInflater());

                DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());

                Date startDate = details.getStartDate() != null ? details.getStartDate() : new Date();
                headerBinding.itemDate.setText(df.format(startDate));
                headerBinding.itemTitle.setText(String.valueOf(details.getTitle()));
                headerBinding.itemTitle.setVisibility(TextUtils.isEmpty(details.getTitle()) ? View.GONE : View.VISIBLE);

                Date stopDate = details.getStopDate() != null ? details.getStopDate() : new Date();
                // Whole hours, then leftover minutes; seconds are dropped. For example 5730 s
                // gives hours 1 and minutes 35, shown as "1h 35m".
                long timeDiffInMilliseconds = stopDate.getTime() - startDate.getTime();
                long timeDiffInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDiffInMilliseconds);
                int hours = (int) (timeDiffInSeconds / 3600);
                int minutes = (int) (timeDiffInSeconds % 3600 / 60);
                String formattedDuration = String.format(Locale.getDefault(), "%01dh %02dm", hours, minutes);
                headerBinding.itemDuration.setText(formattedDuration);

                // time
                headerBinding.itemTime.setText(MessageFormat.format("{0} - {1}",
                        DATE.fromMilliseconds(startDate.getTime(), "HH:mm"),
                        DATE.fromMilliseconds(stopDate.getTime(), "HH:mm")
                ));

                // stats
                headerBinding.itemStats.getBuilder(ColorUtils.getColor(R.color.match_type_ru), ConvertUtils.dp2px(90), false, false)
                        .addRegisterThreeSections(new StatsSectionsShape.ThreeSectionsCallback() {

                            // Left section: the distance as stored, converted to the user's unit
                            // with the unit appended.
                            @Override
                            public void initLeftSide(View view, ShapeableImageView icon, MaterialTextView label, MaterialTextView value) {
                                label.setText(getString(R.string.txt_distance));
                                value.setText(AppUtils.spannableStringBuilder(AppMetricUtils.getConvertedDistanceWithUnit(details.getDistance()), ' ', AppConfig.SMALL_COEFFICIENT));
                            }

                            @Override
                            public void initMidSide(View view, ShapeableImageView icon, MaterialTextView label, MaterialTextView value) {
                                label.setText(getString(R.string.txt_pace_session_item));

                                // The stored pace times 1000 is taken as seconds and split into
                                // minutes and seconds. For example a pace of 0.25 gives 250 s,
                                // minutes 4 and seconds 10, shown as 4'10" / followed by the km
                                // unit string.
                                int totalSeconds = (int) (details.getPace() * 1000);
                                int hours = totalSeconds / 3600;
                                int minutes = (totalSeconds % 3600) / 60;
                                int seconds = totalSeconds % 60;

                                StringBuilder paceStringBuilder = new StringBuilder();
                                // Only minutes and seconds are shown; the %02d pads seconds to two
                                // digits.
                                paceStringBuilder.append(String.format(Locale.getDefault(), "%s'%02d\"", minutes, seconds));
                                paceStringBuilder.append(" / ");
                                paceStringBuilder.append(getString(R.string.unit_km));

                                value.setText(AppUtils.spannableStringBuilder(paceStringBuilder.toString(), ' ', AppConfig.SMALL_COEFFICIENT));
                            }

                            @Override
                            public void initRightSide(View view, ShapeableImageView icon, MaterialTextView label, MaterialTextView value) {
                                label.setText(getString(R.string.txt_avg_speed_with_dot));
                                // The average speed is distance divided by playing time, each
                                // taken as stored in the details, and then converted for display;
                                // a zero playing time gives 0.
                                value.setText(AppUtils.spannableStringBuilder(AppMetricUtils.getConvertedSpeedWithUnit(details.getPlayingTime() != 0 ? details.getDistance() / details.getPlayingTime() : 0), ' ', AppConfig.SMALL_COEFFICIENT));
                            }
                        });

                // clear and add the new header
                binding.itemHeader.removeAllViews();
                binding.itemHeader.addView(headerBinding.getRoot());
                return;
            }

            // handle training design 
            if (gameType.equals(GameType.TYPE_TR.getKey())) {
                // The training header has the same date, title, duration and time rows as running,
                // plus a list of training types instead of stats.
                SessionDetailsHeaderTrainingBinding headerBinding = SessionDetailsHeaderTrainingBinding.inflate(getLayoutInflater());

                DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());

                Date startDate = details.getStartDate() != null ? details.getStartDate() : new Date();
                headerBinding.itemDate.setText(df.format(startDate));
                headerBinding.itemTitle.setText(String.valueOf(details.getTitle()));
                headerBinding.itemTitle.setVisibility(TextUtils.isEmpty(details.getTitle()) ? View.GONE : View.VISIBLE);

                // training type
                if (details.getTrainingType() != null && !details.getTrainingType().isEmpty()) {
                    headerBinding.itemTrainingTypes.setVisibility(View.VISIBLE);
                    headerBinding.itemTrainingTypes.removeAllViews();

                    for (String type : details.getTrainingType()) {
                        SessionTrainingTypeItemBinding trainingTypeBinding = SessionTrainingTypeItemBinding.inflate(getLayoutInflater());
                        trainingTypeBinding.itemImage.setImageResource(TrainingType.Companion.getIcon(type));
                        trainingTypeBinding.itemValue.setText(TrainingType.Companion.getString(type));
                        headerBinding.itemTrainingTypes.addView(trainingTypeBinding.getRoot());
                    }
                } else {
                    headerBinding.itemTrainingTypes.setVisibility(View.VISIBLE);
                }

                // handle duration
                Date stopDate = details.getStopDate() != null ? details.getStopDate() : new Date();
                // Same split as the running duration: whole hours, leftover minutes, seconds
                // dropped.
                long timeDiffInMilliseconds = stopDate.getTime() - startDate.getTime();
                long timeDiffInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDiffInMilliseconds);
                int hours = (int) (timeDiffInSeconds / 3600);
                int minutes = (int) (timeDiffInSeconds % 3600 / 60);
                String formattedDuration = String.format(Locale.getDefault(), "%01dh %02dm", hours, minutes);
                headerBinding.itemDuration.setText(formattedDuration);

                // time
                headerBinding.itemTime.setText(MessageFormat.format("{0} - {1}",
                        DATE.fromMilliseconds(startDate.getTime(), "HH:mm"),
                        DATE.fromMilliseconds(stopDate.getTime(), "HH:mm")
                ));

                // clear and add the new header
                binding.itemHeader.removeAllViews();
                // Replaces any earlier header, as in the other two branches.
                binding.itemHeader.addView(headerBinding.getRoot());
            }
        });
    }

    /**
     * Puts the fragment for the game type into itemBody. Replace swaps out any earlier fragment on
     * refetch. commitAllowingStateLoss lets the commit go through even after state is saved, and
     * executePendingTransactions runs it at once. For an unknown type the transaction is begun but
     * never committed.
     */
    private void addBodyContent(SessionDetailsScreenBinding binding, GetSessionFullDetailsObs.Data response) {
        Optional.ofNullable(response).ifPresent(apiResponse -> {
            final SessionDetails details = apiResponse.getSessionDetails();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            // A null game type falls back to TYPE_11, so the first check passes and the match
            // fragment is used.
            String gameType = details.getGameType() != null ? details.getGameType() : GameType.TYPE_11.getKey();

            if (gameType.equals(GameType.TYPE_11.getKey()) ||
                    details.getGameType().equals(GameType.TYPE_8.getKey()) ||
                    details.getGameType().equals(GameType.TYPE_SS.getKey())) {
                Fragment matchFragment = SessionMatchFragment.newInstance(details);
                transaction.replace(binding.itemBody.getId(), matchFragment);
                transaction.commitAllowingStateLoss();
                fm.executePendingTransactions();
                return;
            }

            if (gameType.equals(GameType.TYPE_RU.getKey())) {
                Fragment matchFragment = SessionRunningFragment.newInstance(details);
                transaction.replace(binding.itemBody.getId(), matchFragment);
                transaction.commitAllowingStateLoss();
                fm.executePendingTransactions();
                return;
            }

            if (gameType.equals(GameType.TYPE_TR.getKey())) {
                Fragment matchFragment = SessionTrainingFragment.newInstance(details);
                transaction.replace(binding.itemBody.getId(), matchFragment);
                transaction.commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
        });
    }

    /**
     * Read by the bus listener; null before the first successful fetch.
     */
    public GetSessionFullDetailsObs.Data getResponse() {
        return response;
    }

    /**
     * MAIN_ORDERED delivers events on the main thread in queued order. Events are ignored while
     * the activity is finishing, before any response exists, or when the id differs from the
     * loaded session.
     */
    private class BusListener extends AppBusListener {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(SessionDetails event) {
            if (isFinishing()) return;
            Optional.ofNullable(getResponse())
                    .map(GetSessionFullDetailsObs.Data::getSessionDetails)
                    .filter(sessionDetails -> sessionDetails.getId() == event.getId())
                    .ifPresent(sessionDetails -> {
                        // Only the details inside the stored response are replaced and only the
                        // header is rebuilt. The highlights stay as loaded, and the body fragment
                        // keeps the details it was created with.
                        getResponse().setSessionDetails(event);
                        addHeaderContent(getBinding(), getResponse());
                    });
        }
    }
}
