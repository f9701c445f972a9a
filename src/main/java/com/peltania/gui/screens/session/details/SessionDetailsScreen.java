/*
 * Shows the full details of one session: a summary Session arrives as JSON in an intent extra, its
 * game type picks a background, and its id drives a fetch whose first result builds a header view
 * and a fragment matched to the game type. Every branch splits the same three groups: match types
 * (type_11, type_8, type_ss), running (type_ru) and training (type_tr). The pair addHeaderContent
 * then addDataContent rebuilds the screen from three sources: the fetch result, an edit screen
 * returning RESULT_OK with updated details JSON, and SessionDetails events from the app bus.
 * onCreate reads the session field, so it relies on onBundle having filled it; a null session
 * leaves the screen without background or content.
 */
package com.peltania.gui.screens.session.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.config.server.GameType;
import com.peltania.config.server.TrainingType;
import com.peltania.databinding.SessionDetailsHeaderMatchBinding;
import com.peltania.databinding.SessionDetailsHeaderRunningBinding;
import com.peltania.databinding.SessionDetailsHeaderTrainingBinding;
import com.peltania.databinding.SessionDetailsScreenBinding;
import com.peltania.databinding.SessionTrainingTypeItemBinding;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.fragments.session.SessionMatchFragment;
import com.peltania.gui.fragments.session.SessionRunningFragment;
import com.peltania.gui.fragments.session.SessionTrainingFragment;
import com.peltania.gui.screens.session.edit.SessionMatchEditScreen;
import com.peltania.gui.screens.session.edit.SessionRunningEditScreen;
import com.peltania.gui.screens.session.edit.SessionTrainingEditScreen;
import com.peltania.gui.screens.share.SessionShareAllScreen;
import com.peltania.gui.screens.share.SessionShareRunningScreen;
import com.peltania.gui.screens.share.SessionShareTrainingScreen;
import com.peltania.gui.view.StatsSectionsShape;
import com.peltania.logic.bus.AppBusListener;
import com.peltania.logic.bus.AppBusProvider;
import com.peltania.logic.models.Session;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionDetailsResponse;
import com.peltania.logic.observers.api.GetSessionDetailsObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.date.AppDateUtils;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.gson.AppGson;
import com.peltania.utils.image.AppImageLoad;
import com.peltania.utils.metric.AppMetricUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that owns the details layout binding; header views are added to itemContainerHeader and
 * the type-specific fragment goes into itemContainer.
 */
public class SessionDetailsScreen extends BaseScreen {
    /**
     * Kept so that the same subscriber instance registered in onCreate can be unregistered in
     * onDestroy.
     */
    private BusListener listener;

    private SessionDetailsScreenBinding binding;

    /**
     * Summary passed in by openScreen; only its id and game type are read here, while the rendered
     * data always comes from SessionDetails.
     */
    private Session session;

    /**
     * Starts from the application context rather than an Activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is added; the JSON key must match the one read back in onBundle.
     */
    public static void openScreen(Session session) {
        Intent intent = new Intent(AppApplication.getInstance(), SessionDetailsScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_SESSION", AppGson.getInstance().objectToJson(session));
        AppApplication.getInstance().startActivity(intent);
    }

    @Override
    public void onBundle(Bundle bundle) {
        // A null bundle leaves session null; a missing extra gives a null string, which Gson turns
        // into a null Session, with the same empty-screen result.
        if (bundle != null) {
            session = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_SESSION"), Session.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SessionDetailsScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        addInitActionBar();

        // The background needs only the game type from the summary, so it is set before the
        // details request is made.
        addSessionBg(getSession(), getBinding());
        addSessionDetails(getSession(), getBinding());

        // Registered after the request is started; from here until onDestroy any SessionDetails
        // event rebuilds the content.
        listener = new BusListener();
        AppBusProvider.getInstance().registerBus(listener);
    }

    private void addInitActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        setActionBar(toolbar, "", true);
    }

    private void addSessionBg(Session session, SessionDetailsScreenBinding binding) {
        // A null or unrecognised game type loads no image, leaving whatever itemBg shows in the
        // layout.
        if(session != null && session.getGameType() != null) {
            if (
                session.getGameType().equals(GameType.type_11.getType()) ||
                session.getGameType().equals(GameType.type_8.getType()) ||
                session.getGameType().equals(GameType.type_ss.getType())
            ) {
                AppImageLoad.getInstance()
                        .image(R.drawable.session_match_bg, binding.itemBg, null, false);
            }
            else if(session.getGameType().equals(GameType.type_ru.getType())) {
                AppImageLoad.getInstance()
                        .image(R.drawable.session_running_bg, binding.itemBg, null, false);
            }
            else if(session.getGameType().equals(GameType.type_tr.getType())) {
                AppImageLoad.getInstance()
                        .image(R.drawable.session_training_bg, binding.itemBg, null, false);
            }
        }
    }

    private void addSessionDetails(Session session, SessionDetailsScreenBinding binding) {
        if(session != null) {
            // The request is keyed only by the session id and tied to this screen through
            // startObserver(this); the loader is shown on start and hidden when loading is done,
            // whether or not it succeeded.
            new GetSessionDetailsObserver(session.getId(), new UserInterfaceCallback<SessionDetailsResponse>() {
                @Override
                public void onLoadStart() {
                    onShowLoad(true);
                }

                @Override
                public void onLoadDone() {
                    onHideLoad();
                }

                @Override
                public void onSuccess(SessionDetailsResponse response) {
                    // Only the first entry of the results is used, so the response is expected to
                    // carry the requested session at index 0.
                    SessionDetails datum = response.getResults().get(0);

                    // Header first, then data, the same order used by the edit result and bus
                    // paths.
                    addHeaderContent(datum, binding);

                    addDataContent(datum, binding);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    onShowError(throwable);
                }
            }).startObserver(this);
        }
    }

    private void addHeaderContent(SessionDetails sessionDetails, SessionDetailsScreenBinding binding) {
        // Cleared before the null check, so every rebuild replaces the header instead of stacking
        // a second one; a null argument leaves the header empty.
        binding.itemContainerHeader.removeAllViews();

        if(sessionDetails != null) {
            if (sessionDetails.isCanUpdate()) {
                binding.itemEditAction.setVisibility(View.VISIBLE);

                // A training session with no training types is treated as unfinished. In that case
                // the edit action is hidden even when updates are allowed. A null training-type
                // list counts as empty here and in the label below.
                if(sessionDetails.getGameType().equals("tr") && (sessionDetails.getTrainingType() == null || sessionDetails.getTrainingType().isEmpty())) {
                    binding.itemEditAction.setVisibility(View.GONE);
                }
            }
            else {
                binding.itemEditAction.setVisibility(View.GONE);
            }

            // Uses the same unfinished-training test as above: such a session gets the "complete"
            // label, every other session gets "modify".
            binding.itemEditLabel.setText((sessionDetails.getGameType().equals("tr") && (sessionDetails.getTrainingType() == null || sessionDetails.getTrainingType().isEmpty())) ? getString(R.string.session_details_complete) : getString(R.string.session_details_modify));

            // A goalkeeper position overrides the label to "modify" whatever the game type or
            // training types.
            if(sessionDetails.getPosition().equals("gk")) {
                binding.itemEditLabel.setText(getString(R.string.session_details_modify));
            }

            // Each group opens its own edit screen through getBaseResult. On RESULT_OK with data,
            // the updated details are read from the "EXTRA_SESSION_DETAILS" JSON and both sections
            // are rebuilt; a cancelled result or missing data changes nothing, and a game type
            // outside the three groups makes the click do nothing.
            binding.itemEditAction.setOnClickListener(view -> {
                if (
                        sessionDetails.getGameType().equals(GameType.type_11.getType()) ||
                                sessionDetails.getGameType().equals(GameType.type_8.getType()) ||
                                sessionDetails.getGameType().equals(GameType.type_ss.getType())
                ) {
                    getBaseResult().launch(SessionMatchEditScreen.getOpenIntent(sessionDetails), result -> {
                        if(result.getResultCode() == Activity.RESULT_OK) {
                            if(result.getData() != null) {
                                Intent data = result.getData();

                                // If the extra is absent Gson yields null: addHeaderContent then
                                // clears the header and adds nothing, while addDataContent leaves
                                // the current fragment in place.
                                String sessionDetails12 = data.getStringExtra("EXTRA_SESSION_DETAILS");

                                SessionDetails sessionDetails1 = AppGson.getInstance().getGson().fromJson(sessionDetails12, SessionDetails.class);

                                addHeaderContent(sessionDetails1, getBinding());

                                addDataContent(sessionDetails1, getBinding());
                            }
                        }
                    });
                } else if (sessionDetails.getGameType().equals(GameType.type_ru.getType())) {
                    getBaseResult().launch(SessionRunningEditScreen.getOpenIntent(sessionDetails), result -> {
                        if(result.getResultCode() == Activity.RESULT_OK) {
                            if(result.getData() != null) {
                                Intent data = result.getData();

                                String sessionDetails12 = data.getStringExtra("EXTRA_SESSION_DETAILS");

                                SessionDetails sessionDetails1 = AppGson.getInstance().getGson().fromJson(sessionDetails12, SessionDetails.class);

                                addHeaderContent(sessionDetails1, getBinding());

                                addDataContent(sessionDetails1, getBinding());
                            }
                        }
                    });
                } else if (sessionDetails.getGameType().equals(GameType.type_tr.getType())) {
                    getBaseResult().launch(SessionTrainingEditScreen.getOpenIntent(sessionDetails), result -> {
                        if(result.getResultCode() == Activity.RESULT_OK) {
                            if(result.getData() != null) {
                                Intent data = result.getData();

                                String sessionDetails12 = data.getStringExtra("EXTRA_SESSION_DETAILS");

                                SessionDetails sessionDetails1 = AppGson.getInstance().getGson().fromJson(sessionDetails12, SessionDetails.class);

                                addHeaderContent(sessionDetails1, getBinding());

                                addDataContent(sessionDetails1, getBinding());
                            }
                        }
                    });
                }
            });

            // Visibility follows canUpdate alone, without the unfinished-training exception
            // applied to the edit action.
            binding.itemShareAction.setVisibility(sessionDetails.isCanUpdate() ? View.VISIBLE : View.GONE);
            binding.itemShareAction.setOnClickListener(view -> {
                if (
                        sessionDetails.getGameType().equals(GameType.type_11.getType()) ||
                                sessionDetails.getGameType().equals(GameType.type_8.getType()) ||
                                sessionDetails.getGameType().equals(GameType.type_ss.getType())
                ) {
                    SessionShareAllScreen.openScreen(this, sessionDetails);
                } else if(sessionDetails.getGameType().equals(GameType.type_ru.getType())) {
                    SessionShareRunningScreen.openScreen(this, sessionDetails);
                } else if(sessionDetails.getGameType().equals(GameType.type_tr.getType())) {
                    SessionShareTrainingScreen.openScreen(this, sessionDetails);
                }
            });

            // Medium date style in AppConfig.FORMAT_LOCALE, shared by all three header variants.
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, AppConfig.FORMAT_LOCALE);

            if (
                sessionDetails.getGameType().equals(GameType.type_11.getType()) ||
                sessionDetails.getGameType().equals(GameType.type_8.getType()) ||
                sessionDetails.getGameType().equals(GameType.type_ss.getType())
            ) {
                SessionDetailsHeaderMatchBinding viewBinding = SessionDetailsHeaderMatchBinding.inflate(getLayoutInflater());

                viewBinding.itemDate.setText(dateFormat.format(sessionDetails.getStartDate()));
                viewBinding.itemMatchType.setText(GameType.getValue(sessionDetails.getGameType()));
                viewBinding.itemTitle.setText(String.valueOf(sessionDetails.getTitle()));
                viewBinding.itemTitle.setVisibility(!TextUtils.isEmpty(sessionDetails.getTitle()) ? View.VISIBLE : View.GONE);
                // One decimal in the configured locale, for example a score of 4.0 shows as "4.0",
                // while the rating bar gets the raw value.
                viewBinding.itemScore.setText(String.format(AppConfig.FORMAT_LOCALE, "%.1f", sessionDetails.getScoreStars()));
                viewBinding.itemRating.setRating(sessionDetails.getScoreStars());

                // Both rows appear if either count is non-zero, so 0 goals and 2 assists still
                // shows the goal row with "0".
                boolean isGoalsOrAssists = sessionDetails.getGoalsScored() != 0 || sessionDetails.getAssistsDelivered() != 0;

                // Plural labels only above 1; counts of 0 and 1 use the singular string.
                viewBinding.labelGoals.setText((sessionDetails.getGoalsScored() > 1) ? StringUtils.getString(R.string.feed_goals) : StringUtils.getString(R.string.feed_goal));
                viewBinding.labelAssists.setText((sessionDetails.getAssistsDelivered() > 1) ? StringUtils.getString(R.string.feed_assists) : StringUtils.getString(R.string.feed_assist));

                viewBinding.itemGoals.setText(String.valueOf(sessionDetails.getGoalsScored()));
                viewBinding.itemAssists.setText(String.valueOf(sessionDetails.getAssistsDelivered()));

                viewBinding.itemGoalsParent.setVisibility(isGoalsOrAssists ? View.VISIBLE : View.GONE);
                viewBinding.itemAssistsParent.setVisibility(isGoalsOrAssists ? View.VISIBLE : View.GONE);

                // For a goalkeeper the score and goals/assists blocks are hidden, matching the
                // goalkeeper branch in addDataContent.
                if(sessionDetails.getPosition().equals("gk")) {
                    viewBinding.viewScore.setVisibility(View.GONE);
                    viewBinding.viewGoalsAndAssists.setVisibility(View.GONE);
                }

                binding.itemContainerHeader.addView(viewBinding.getRoot());
            }
            else if(sessionDetails.getGameType().equals(GameType.type_ru.getType())) {
                SessionDetailsHeaderRunningBinding viewBinding = SessionDetailsHeaderRunningBinding.inflate(getLayoutInflater());

                viewBinding.itemDate.setText(dateFormat.format(sessionDetails.getStartDate()));
                viewBinding.itemTitle.setText(String.valueOf(sessionDetails.getTitle()));
                viewBinding.itemTitle.setVisibility(!TextUtils.isEmpty(sessionDetails.getTitle()) ? View.VISIBLE : View.GONE);

                // Stop minus start, truncated to whole seconds, split into hours and the minutes
                // left over; for example 5,430,000 ms is 5430 s, giving 1 h and 30 min, shown as
                // "1h 30m". Leftover seconds are dropped.
                final long durationMillis = sessionDetails.getStopDate().getTime() - sessionDetails.getStartDate().getTime();
                final long seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis);
                final int      hours = (int) (seconds / 3600);
                final int      mins  = (int) (seconds % 3600 / 60);

                viewBinding.itemDuration.setText(String.format(AppConfig.FORMAT_LOCALE, "%01dh %02dm", hours, mins));

                // Both times use the 24-hour HH:mm pattern and are joined as "start - stop", for
                // example "18:05 - 19:35".
                String start = AppDateUtils.DATE.fromMilliseconds(sessionDetails.getStartDate().getTime(), "HH:mm");
                String stop = AppDateUtils.DATE.fromMilliseconds(sessionDetails.getStopDate().getTime(), "HH:mm");

                viewBinding.itemTime.setText(MessageFormat.format("{0} - {1}", start, stop));

                // Builds a three-section stats strip in the running colour, 90 dp in size; the
                // callback below fills left, middle and right in turn.
                viewBinding.itemStats.getBuilder(
                        ColorUtils.getColor(R.color.match_type_ru),
                        ConvertUtils.dp2px(90),
                        false,
                        false
                ).addRegisterThreeSections(new StatsSectionsShape.ThreeSectionsCallback() {
                    @Override
                    public void initLeftSide(View sectionView, ShapeableImageView imageView, MaterialTextView textViewTitle, MaterialTextView textViewValue) {
                        textViewTitle.setText(getString(R.string.txt_distance));

                        // Distance is converted and given its unit by AppMetricUtils, then passed
                        // through the same spannable formatting as the other two values.
                        textViewValue.setText(AppUtils.spannableStringBuilder(AppMetricUtils.getConvertedDistanceWithUnit(sessionDetails.getDistance()), ' ', 0.7f));
                    }

                    @Override
                    public void initMidSide(View sectionView, ShapeableImageView imageView, MaterialTextView textViewTitle, MaterialTextView textViewValue) {
                        textViewTitle.setText(getString(R.string.txt_pace_session_item));

                        // Pace is multiplied by 1000 and truncated to whole seconds before being
                        // split; for example a pace of 0.33 gives 330 s, which is 5 min 30 s,
                        // shown as 5'30" / km.
                        int tSecs = (int) (sessionDetails.getPace() * 1000);

                        int hours = tSecs / 3600;
                        int minutes = (tSecs % 3600) / 60;
                        int seconds = tSecs % 60;

                        textViewValue.setText(AppUtils.spannableStringBuilder(String.format(AppConfig.FORMAT_LOCALE, "%s'%02d\"", minutes, seconds) + " / " + getString(R.string.unit_km), ' ', 0.7f));
                    }

                    @Override
                    public void initRightSide(View sectionView, ShapeableImageView imageView, MaterialTextView textViewTitle, MaterialTextView textViewValue) {
                        textViewTitle.setText(getString(R.string.txt_avg_speed_with_dot));

                        // Average speed is distance divided by playing time, handed unconverted to
                        // AppMetricUtils for unit conversion.
                        textViewValue.setText(AppUtils.spannableStringBuilder(AppMetricUtils.getConvertedSpeedWithUnit(sessionDetails.getDistance() / sessionDetails.getPlayingTime()), ' ', 0.7f));
                    }
                });

                binding.itemContainerHeader.addView(viewBinding.getRoot());
            }
            else if(sessionDetails.getGameType().equals(GameType.type_tr.getType())) {
                SessionDetailsHeaderTrainingBinding viewBinding = SessionDetailsHeaderTrainingBinding.inflate(getLayoutInflater());

                viewBinding.itemDate.setText(dateFormat.format(sessionDetails.getStartDate()));
                viewBinding.itemTitle.setText(String.valueOf(sessionDetails.getTitle()));
                viewBinding.itemTitle.setVisibility(!TextUtils.isEmpty(sessionDetails.getTitle()) ? View.VISIBLE : View.GONE);

                // One item per training type, each with the icon and text TrainingType gives for
                // it; the container is cleared first so rebuilds do not repeat items. With a null
                // or empty list the container is still made visible, but it has no children.
                if(sessionDetails.getTrainingType() != null && !sessionDetails.getTrainingType().isEmpty()) {
                    viewBinding.itemTrainingTypes.setVisibility(View.VISIBLE);
                    viewBinding.itemTrainingTypes.removeAllViews();

                    for(String type: sessionDetails.getTrainingType()) {
                        SessionTrainingTypeItemBinding typeItemBinding = SessionTrainingTypeItemBinding.inflate(getLayoutInflater());

                        typeItemBinding.itemImage.setImageResource(TrainingType.getIcon(type));
                        typeItemBinding.itemValue.setText(TrainingType.getString(type));

                        viewBinding.itemTrainingTypes.addView(typeItemBinding.getRoot());
                    }
                }
                else {
                    viewBinding.itemTrainingTypes.setVisibility(View.VISIBLE);
                }

                // Same duration arithmetic as the running header: for example 2700 s gives 0 h and
                // 45 min, shown as "0h 45m".
                final long durationMillis = sessionDetails.getStopDate().getTime() - sessionDetails.getStartDate().getTime();
                final long seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis);
                final int      hours = (int) (seconds / 3600);
                final int      mins  = (int) (seconds % 3600 / 60);

                viewBinding.itemDuration.setText(String.format(AppConfig.FORMAT_LOCALE, "%01dh %02dm", hours, mins));

                String start = AppDateUtils.DATE.fromMilliseconds(sessionDetails.getStartDate().getTime(), "HH:mm");
                String stop = AppDateUtils.DATE.fromMilliseconds(sessionDetails.getStopDate().getTime(), "HH:mm");

                viewBinding.itemTime.setText(MessageFormat.format("{0} - {1}", start, stop));

                binding.itemContainerHeader.addView(viewBinding.getRoot());
            }
        }
    }

    /**
     * Replaces whatever fragment is in itemContainer with one built from these details. For a game
     * type outside the three groups, the begun transaction is never committed and the container
     * keeps its old fragment.
     */
    private void addDataContent(SessionDetails sessionDetails, SessionDetailsScreenBinding binding) {
        if(sessionDetails != null) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (
                sessionDetails.getGameType().equals(GameType.type_11.getType()) ||
                sessionDetails.getGameType().equals(GameType.type_8.getType()) ||
                sessionDetails.getGameType().equals(GameType.type_ss.getType())
            ) {
                // A goalkeeper in a match is shown with the training fragment rather than the
                // match fragment.
                if(sessionDetails.getPosition().equals("gk")) {
                    final SessionTrainingFragment sessionTrainingFragment = SessionTrainingFragment.newInstance(sessionDetails);
                    fragmentTransaction.replace(binding.itemContainer.getId(), sessionTrainingFragment);
                } else {
                    final SessionMatchFragment sessionMatchFragment = SessionMatchFragment.newInstance(sessionDetails);
                    fragmentTransaction.replace(binding.itemContainer.getId(), sessionMatchFragment);
                }

                // commitAllowingStateLoss lets a rebuild that arrives after state was saved, such
                // as a late result or bus event, commit without throwing.
                // executePendingTransactions applies the replacement at once instead of on a later
                // loop pass.
                fragmentTransaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
            else if(sessionDetails.getGameType().equals(GameType.type_ru.getType())) {
                final SessionRunningFragment sessionRunningFragment = SessionRunningFragment.newInstance(sessionDetails);
                fragmentTransaction.replace(binding.itemContainer.getId(), sessionRunningFragment);
                fragmentTransaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
            else if(sessionDetails.getGameType().equals(GameType.type_tr.getType())) {
                final SessionTrainingFragment sessionTrainingFragment = SessionTrainingFragment.newInstance(sessionDetails);
                fragmentTransaction.replace(binding.itemContainer.getId(), sessionTrainingFragment);
                fragmentTransaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the listener stops receiving events once the
        // screen is gone.
        AppBusProvider.getInstance().unregisterBus(getListener());
    }

    private SessionDetailsScreenBinding getBinding() {
        return binding;
    }

    private Session getSession() {
        return session;
    }

    private BusListener getListener() {
        return listener;
    }

    /**
     * MAIN_ORDERED delivers each event on the main thread through a queue, so posters are never
     * blocked and events are handled in posting order. No check compares the event with the
     * session on screen: every posted SessionDetails replaces the header and fragment.
     */
    private class BusListener extends AppBusListener {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(SessionDetails event) {
            addHeaderContent(event, getBinding());

            addDataContent(event, getBinding());
        }
    }
}
