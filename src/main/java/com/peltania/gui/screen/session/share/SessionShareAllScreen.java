/*
 * Builds a shareable card that summarises one session with the player's profile. The session
 * arrives as a launch extra and is stored by onBundle. onScreenReady then requests the profile for
 * the session's user id. Only a successful response fills the card: avatar, name, position, game
 * type, a two-column stats grid and the start date, and it wires the share button. Tapping that
 * button saves the container_card view as a PNG in the temporary share directory, sends it through
 * a FileProvider URI in a chooser, and logs an analytics event. onDestroy deletes that directory.
 */
package com.peltania.gui.screen.session.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.GameType;
import com.peltania.config.PositionType;
import com.peltania.config.StatsType;
import com.peltania.databinding.SessionShareAllScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.ProfileDetails;
import com.peltania.logic.models.ProfileDetailsResponse;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.Strength;
import com.peltania.logic.models.local.StatsItem;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetProfileByUserIdObs;
import com.peltania.logic.services.analitycs.AnalyticsTracker;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.image.AppImage;
import com.peltania.utils.metric.AppMetricUtils;

import java.io.File;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class SessionShareAllScreen extends BaseScreen<SessionShareAllScreenBinding, BaseViewModel> {

    /**
     * Static entry point: sends the session as a parcelable extra under "EXTRA_SESSION_DETAILS",
     * the key onBundle reads back, and starts the screen from getIntentContext through
     * ActivityBridge.
     */
    public static void openScreen(SessionDetails sessionDetails) {
        final Intent intent = new Intent(getIntentContext(), SessionShareAllScreen.class);
        getIntentContext().startActivity(new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_SESSION_DETAILS", sessionDetails)
                .build().get());
    }

    /**
     * Stays null when the screen starts without extras or without the key, so every method that
     * reads it checks for null first and leaves its part of the card untouched.
     */
    private SessionDetails sessionDetails;

    @Override
    protected void onBundle(Bundle extras) {
        if (extras != null) {
            // getParcelable returns null when the key is absent, which the add* methods then treat
            // as no session.
            sessionDetails = extras.getParcelable("EXTRA_SESSION_DETAILS");
        }
    }

    @Override
    protected SessionShareAllScreenBinding getView(LayoutInflater inflater) {
        return SessionShareAllScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(SessionShareAllScreenBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp.toolbar, "");
        // Nothing but the toolbar is set up here; all card content waits for the profile request
        // to answer.
        addGetProfileByUserId(binding, sessionDetails);
    }

    private void addGetProfileByUserId(SessionShareAllScreenBinding binding, SessionDetails sessionDetails) {
        // Without a session the request still runs, with user id 0; any answer is handled the same
        // way.
        new GetProfileByUserIdObs(sessionDetails != null ? sessionDetails.getUserId() : 0, new BaseObs.BaseObsCallback<ProfileDetailsResponse>() {
            @Override
            public void onSuccess(ProfileDetailsResponse response) {
                // Only the first result is used; a null or empty result list gives a null profile,
                // which addUserLogo and addUserName handle.
                ProfileDetails profileDetails = (response.getResults() != null && !response.getResults().isEmpty()) ? response.getResults().get(0) : null;
                addData(binding, profileDetails, sessionDetails);
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure addData never runs, so the card stays as laid out and the share
                // button gets no listener.
                AppErrorManager.getInstance().errorManager(e);
            }
        }).start(getOwner());
    }

    /**
     * The share button is wired only after the card views are filled, so a share always captures
     * the populated card.
     */
    private void addData(SessionShareAllScreenBinding binding, ProfileDetails profileDetails, SessionDetails sessionDetails) {
        addUserLogo(binding, profileDetails);
        addUserName(binding, profileDetails);
        addPosition(binding, sessionDetails);
        addMatchType(binding, sessionDetails);
        addInfoData(binding, sessionDetails);
        addDate(binding, sessionDetails);
        addValidateButton(binding);
    }

    private void addUserLogo(SessionShareAllScreenBinding binding, ProfileDetails profileDetails) {
        // A missing profile or an empty picture URL falls back to the bundled placeholder
        // drawable.
        if (profileDetails != null && !TextUtils.isEmpty(profileDetails.getProfilePic())) {
            AppImage.INSTANCE.image(profileDetails.getProfilePic(), binding.itemLogo, true);
        } else {
            binding.itemLogo.setImageResource(R.drawable.profile_preferences_user);
        }
    }

    private void addUserName(SessionShareAllScreenBinding binding, ProfileDetails profileDetails) {
        if (profileDetails != null) {
            // MessageFormat prints a null first or last name as the text "null".
            binding.shareName.setText(MessageFormat.format("{0} {1}", profileDetails.getFirstName(), profileDetails.getLastName()));
        }
    }

    private void addPosition(SessionShareAllScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // The position key from PositionType is upper-cased with the device locale; the "%s"
            // format passes it through unchanged.
            String position = String.format(Locale.getDefault(), "%s",
                    PositionType.getKey(sessionDetails.getPosition()).toUpperCase(Locale.getDefault()));
            binding.sharePlayerPosition.setText(position);

        }
    }

    private void addMatchType(SessionShareAllScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // A null game type becomes "" so the GameType lookup always receives a non-null key.
            String gameType = (sessionDetails.getGameType() != null) ? sessionDetails.getGameType() : "";
            binding.shareMatchType.setText(GameType.Companion.getValue(gameType));

        }
    }

    private void addInfoData(SessionShareAllScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // LinkedHashMap keeps insertion order, so cells appear in the order of the strengths
            // with game time last; a repeated strength name overwrites the earlier value but keeps
            // the first position.
            Map<String, StatsItem> stats = new LinkedHashMap<>();
            if (sessionDetails.getStrengths() != null && !sessionDetails.getStrengths().isEmpty()) {
                for (Strength strengthItem : sessionDetails.getStrengths()) {
                    String statValue = "";
                    String statLabel = (strengthItem.getName() != null) ? strengthItem.getName() : "";
                    // The formatter is chosen by strength name. Distance uses the distance
                    // converter and the four speed stats the speed converter. Activity is read as
                    // a fraction: 0.456 becomes "45.6%", or "45,6%" in a comma locale. Any other
                    // stat is rounded to a whole number, so 12.7 becomes "13".
                    if (statLabel.equals(StatsType.DISTANCE.getKey())) {
                        statValue = AppMetricUtils.getConvertedDistanceWithUnit(strengthItem.getValue());
                    } else if (statLabel.equals(StatsType.SPRINT_SPEED.getKey())) {
                        statValue = AppMetricUtils.getConvertedSpeedWithUnit(strengthItem.getValue());
                    } else if (statLabel.equals(StatsType.SHOT_SPEED.getKey())) {
                        statValue = AppMetricUtils.getConvertedSpeedWithUnit(strengthItem.getValue());
                    } else if (statLabel.equals(StatsType.AVG_SPRINT_SPEED.getKey())) {
                        statValue = AppMetricUtils.getConvertedSpeedWithUnit(strengthItem.getValue());
                    } else if (statLabel.equals(StatsType.AVG_SHOT_SPEED.getKey())) {
                        statValue = AppMetricUtils.getConvertedSpeedWithUnit(strengthItem.getValue());
                    } else if (statLabel.equals(StatsType.ACTIVITY.getKey())) {
                        statValue = String.format(Locale.getDefault(), "%.1f", strengthItem.getValue() * 100.0) + "%";
                    } else {
                        statValue = String.format(Locale.getDefault(), "%.0f", strengthItem.getValue());
                    }

                    // The cell label is StatsType's display value for the raw name, while the map
                    // key stays the raw name.
                    stats.put(statLabel, new StatsItem(0,
                            StatsType.Companion.getValue(statLabel),
                            statValue));
                }
            }
            // Game time is always added, even with no strengths. Seconds are truncated to whole
            // minutes, so 150 s shows "2 min".
            stats.put(StringUtils.getString(R.string.txt_game_time_dots),
                    new StatsItem(0, getString(R.string.txt_game_time_dots), String.format(Locale.getDefault(), "%d min",
                            TimeUnit.SECONDS.toMinutes((long) sessionDetails.getPlayingTime()))));
            final GridLayout gridLayout = binding.gridLayout;
            gridLayout.setColumnCount(2);
            // Clearing first means a repeated call rebuilds the grid instead of appending
            // duplicate cells.
            gridLayout.removeAllViews();
            for (Map.Entry<String, StatsItem> entry : stats.entrySet()) {
                final StatsItem item = entry.getValue();

                // Inflating with the parent but without attaching yields GridLayout-compatible
                // layout params; the view is attached later by addView.
                final View generalStatsView = LayoutInflater.from(getApplication()).inflate(R.layout.general_stats_view, gridLayout, false);
                final GridLayout.LayoutParams param = new GridLayout.LayoutParams(generalStatsView.getLayoutParams());
                // A weight of 1 on both specs makes every cell share the grid's width and height
                // equally.
                param.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                param.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                generalStatsView.setLayoutParams(param);

                final AppCompatTextView itemLabel = generalStatsView.findViewById(R.id.item_label);
                final AppCompatTextView itemValue = generalStatsView.findViewById(R.id.item_value);

                itemLabel.setText(item.getItemLabel());
                // Only labels equal to these resource strings get the value passed through
                // AppUtils.spannableStringBuilder with the locale decimal separator. Every other
                // label, game time included, is set as plain text.
                if (item.getItemLabel().equals(getString(R.string.stats_distance)) ||
                        item.getItemLabel().equals(getString(R.string.stats_activity)) ||
                        item.getItemLabel().equals(getString(R.string.stats_sprint_speed)) ||
                        item.getItemLabel().equals(getString(R.string.stats_avg_sprint_speed)) ||
                        item.getItemLabel().equals(getString(R.string.stats_shot_speed)) ||
                        item.getItemLabel().equals(getString(R.string.stats_avg_shot_speed))) {
                    itemValue.setText(AppUtils.spannableStringBuilder(item.getItemValue(),
                            DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
                } else {
                    itemValue.setText(item.getItemValue());
                }
                gridLayout.addView(generalStatsView);
            }
        }
    }

    private void addDate(SessionShareAllScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null && sessionDetails.getStartDate() != null) {
            // The start timestamp is shown in the device time zone as day/month only, e.g. 5 March
            // shows "05/03". Without a start date the view keeps its layout text.
            DateTime dateTime = new DateTime(sessionDetails.getStartDate().getTime(), DateTimeZone.getDefault());
            binding.shareDateValue.setText(dateTime.toString(DateTimeFormat.forPattern("dd/MM")));
        }
    }

    private void addValidateButton(SessionShareAllScreenBinding binding) {
        binding.buttonValidate.setOnClickListener(v -> {
            // The millisecond timestamp gives each tap a new file in the temporary share
            // directory.
            final File shareFile = new File(AppConfig.INSTANCE.getSTORAGE_TEMP_SHARE_FILE() + File.separator + System.currentTimeMillis() + ".png");
            // The card is captured as currently drawn; if saving fails, nothing is sent or logged.
            if (ImageUtils.save(ImageUtils.view2Bitmap(findViewById(R.id.container_card)), shareFile, Bitmap.CompressFormat.PNG)) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The read grant lets the receiving app open the content URI. getUriForFile needs
                // this authority to match a provider declared in the manifest that covers the
                // temporary directory.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "com.peltania.prod.fileprovider", shareFile));
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_message));
                startActivity(Intent.createChooser(intent, ""));
                AnalyticsTracker.getInstance().logImageShareEvent();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes the whole temporary share path, including every image saved by earlier taps,
        // before the base class tears down.
        FileUtils.delete(AppConfig.INSTANCE.getSTORAGE_TEMP_SHARE_FILE());
        super.onDestroy();
    }
}
