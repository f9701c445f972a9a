/*
 * Shows a shareable card summarizing one recorded session and lets the user send it as an image.
 * openScreen serializes the session to JSON in an intent extra, onBundle parses it back into the
 * sessionDetails field, and onCreate uses that field to request the owner's profile by user id.
 * Whether that request succeeds or fails, addData fills the card from the session, and adds the
 * profile parts only when a profile arrived. The validate button then renders the card view to a
 * PNG in the temporary share location and offers it through the system chooser, and onDestroy
 * deletes that location.
 */
package com.peltania.gui.screens.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.config.server.GameType;
import com.peltania.config.server.PositionType;
import com.peltania.config.server.StatsType;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.models.ProfileDetails;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.Strength;
import com.peltania.logic.models.local.StatsItem;
import com.peltania.logic.observers.api.GetProfileDetailsByUserIdObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.services.analitycs.AnalyticsTracker;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.gson.AppGson;
import com.peltania.utils.image.AppImageLoad;
import com.peltania.utils.metric.AppMetricUtils;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

/**
 * Screen that displays all session details.
 * <p>
 * Extends {@link BaseScreen}.
 */
public class SessionShareAllScreen extends BaseScreen {

    /**
     * Left package-visible so the generated SessionShareAllScreen_ViewBinding can assign it; it is
     * null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.button_validate)
    AppCompatButton validateButton;

    /**
     * Filled only by onBundle from the JSON extra; stays null when no bundle is delivered.
     */
    private SessionDetails sessionDetails;

    /**
     * Open the screen.
     *
     * @param activity       is the activity {@link AppCompatActivity}
     * @param sessionDetails is the session details {@link SessionDetails}
     */
    public static void openScreen(AppCompatActivity activity, SessionDetails sessionDetails) {
        if (activity != null) {
            Intent intent = new Intent(activity, SessionShareAllScreen.class);
            // The session travels as a JSON string under this key, which must match the key read
            // in onBundle.
            intent.putExtra("EXTRA_SESSION_DETAILS", AppGson.getInstance().objectToJson(sessionDetails));
            activity.startActivity(intent);
        }
    }

    /**
     * Retrieve bundle data when the screen starts.
     *
     * @param bundle is the bundle {@link Bundle}
     */
    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            // Reverses openScreen's serialization with the same key; if the extra is absent,
            // getString gives null and Gson returns null for it.
            sessionDetails = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_SESSION_DETAILS"), SessionDetails.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.session_share_all_screen);

        // Must come after setContentView, because the binding looks up button_validate among the
        // window's views and fails when that required view is missing.
        ButterKnife.bind(this);

        addInitActionBar();
        // Only starts the profile request; the card itself is filled later from the callback, not
        // here.
        addGetProfileByUserId(sessionDetails);
    }

    /**
     * Build the action bar.
     */
    private void addInitActionBar() {
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true, R.drawable.android_close_black_24);
    }

    /**
     * Perform request to get user profile details by user id.
     * If success, add profile details data inside.
     *
     * @param sessionDetails is the session details {@link SessionDetails}
     */
    private void addGetProfileByUserId(SessionDetails sessionDetails) {
        // The loading indicator is shown at start and hidden when done; both onSuccess and
        // onFailure call addData, so the card is filled either way, and a failed request only
        // leaves out the profile parts.
        new GetProfileDetailsByUserIdObserver(sessionDetails.getUserId(), new UserInterfaceCallback<ProfileDetails>() {
            @Override
            public void onLoadStart() {
                onShowLoad(true);
            }

            @Override
            public void onLoadDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(ProfileDetails profileDetails) {
                addData(profileDetails, sessionDetails);
            }

            @Override
            public void onFailure(Throwable t) {
                addData(null, sessionDetails);
            }
        }).startObserver(this);
    }

    /**
     * Add user details.
     * Call functions that add user logo, username, position, match type, score, stars, info ( time, speed ), date and validate button.
     *
     * @param profileDetails is the profile details {@link ProfileDetails}
     * @param sessionDetails is the session details {@link SessionDetails}
     */
    private void addData(ProfileDetails profileDetails, SessionDetails sessionDetails) {
        // Each step looks up its own view; the share listener is attached last, so tapping
        // validate before the profile request finishes does nothing.
        addUserLogo(profileDetails);
        addUserName(profileDetails);
        addPosition(sessionDetails);
        addMatchType(sessionDetails);
        addStarsScore(sessionDetails);
        addRatingScore(sessionDetails);
        addInfoData(sessionDetails);
        addDate(sessionDetails);
        addValidateButton();
    }

    /**
     * Add user logo in share card.
     *
     * @param profileDetails is the profile details {@link ProfileDetails}
     */
    private void addUserLogo(ProfileDetails profileDetails) {
        AppCompatImageView avatarImage = findViewById(R.id.item_logo);
        // Falls back to the bundled human icon when there is no profile or its picture URL is
        // empty.
        if (profileDetails != null && !TextUtils.isEmpty(profileDetails.getProfilePic())) {
            AppImageLoad.getInstance().image(profileDetails.getProfilePic(), avatarImage, 300, true);
        } else {
            avatarImage.setImageResource(R.drawable.general_human_icon);
        }
    }

    /**
     * Add user name in share card.
     *
     * @param profileDetails is the profile details {@link ProfileDetails}
     */
    private void addUserName(ProfileDetails profileDetails) {
        // With no profile the name view keeps whatever text the layout gave it.
        if (profileDetails != null) {
            AppCompatTextView usernameView = findViewById(R.id.share_name);
            usernameView.setText(MessageFormat.format("{0} {1}", profileDetails.getFirstName(), profileDetails.getLastName()));
        }
    }

    /**
     * Add position in share card.
     *
     * @param sessionDetails is the session details {@link SessionDetails}
     */
    private void addPosition(SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            AppCompatTextView positionText = findViewById(R.id.share_player_position);
            // Upper-casing with the fixed AppConfig.FORMAT_LOCALE keeps the result independent of
            // the device locale.
            positionText.setText(String.format("%s", PositionType.getKey(sessionDetails.getPosition()).toUpperCase(AppConfig.FORMAT_LOCALE)));
        }
    }

    /**
     * Add game type in share card.
     *
     * @param sessionDetails is the session details {@link SessionDetails}
     */
    private void addMatchType(SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            AppCompatTextView matchTypeText = findViewById(R.id.share_match_type);
            matchTypeText.setText(GameType.getValue(sessionDetails.getGameType()));
        }
    }

    /**
     * Add activity score in share card.
     *
     * @param sessionDetails is the session details {@link SessionDetails}
     */
    private void addStarsScore(SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            AppCompatTextView starScoreText = findViewById(R.id.share_stars_score);
            // Shown with one decimal, for example 3.46 becomes 3.5; the rating bar below takes the
            // same score so the text and the stars agree.
            starScoreText.setText(String.format(AppConfig.FORMAT_LOCALE, "%.1f", sessionDetails.getScoreStars()));
        }
    }

    /**
     * Add activities rating in stars in share card.
     *
     * @param sessionDetails is the session details {@link SessionDetails}
     */
    private void addRatingScore(SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            ScaleRatingBar ratingBar = findViewById(R.id.session_rating);
            ratingBar.setRating(sessionDetails.getScoreStars());
        }
    }

    /**
     * Add info data ( like time, speed ) inside gridLayout.
     *
     * @param sessionDetails is the session details {@link SessionDetails}
     */
    private void addInfoData(SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // LinkedHashMap keeps insertion order, so cells appear in the order of the strengths
            // with game time last; a repeated strength name overwrites the earlier value but keeps
            // its first position.
            Map<String, StatsItem> mapStatsItem = new LinkedHashMap<>();
            if (sessionDetails.getStrengths() != null && !sessionDetails.getStrengths().isEmpty()) {
                for (Strength strength : sessionDetails.getStrengths()) {
                    String statValue;

                    // The strength name picks the format: distance through the distance converter,
                    // the four speed kinds through the speed converter, activity as a percentage
                    // and anything else as a whole number.
                    if (strength.getName().equals(StatsType.distance.name())) {
                        statValue = AppMetricUtils.getConvertedDistanceWithUnit(strength.getValue());

                    } else if (strength.getName().equals(StatsType.sprint_speed.name())) {
                        statValue = AppMetricUtils.getConvertedSpeedWithUnit(strength.getValue());

                    } else if (strength.getName().equals(StatsType.shot_speed.name())) {
                        statValue = AppMetricUtils.getConvertedSpeedWithUnit(strength.getValue());

                    } else if (strength.getName().equals(StatsType.avg_sprint_speed.name())) {
                        statValue = AppMetricUtils.getConvertedSpeedWithUnit(strength.getValue());

                    } else if (strength.getName().equals(StatsType.avg_shot_speed.name())) {
                        statValue = AppMetricUtils.getConvertedSpeedWithUnit(strength.getValue());

                    } else if (strength.getName().equals(StatsType.activity.name())) {
                        // Activity is stored as a fraction: 0.734 times 100 gives 73.4 and the
                        // text 73.4%.
                        statValue = String.format(AppConfig.FORMAT_LOCALE, "%.1f", strength.getValue() * 100.0) + "%";

                    } else {
                        // Rounded to no decimals, so 12.6 shows as 13.
                        statValue = String.format(AppConfig.FORMAT_LOCALE, "%.0f", (double) strength.getValue());
                    }

                    // Keyed by the raw strength name, while the label shown comes from
                    // StatsType.getValue.
                    mapStatsItem.put(strength.getName(), new StatsItem(0, StatsType.getValue(strength.getName()), statValue));
                }
            }

            // Game time is keyed by its resource text rather than a strength name and is added
            // after the loop, so it is the final cell.
            String gameTimeStats = StringUtils.getString(R.string.txt_game_time_dots);
            String gameTimeStatsValue = getString(R.string.txt_game_time_dots);
            // Playing time is in seconds and only whole minutes are kept: 754 seconds gives 12
            // min.
            String gameTimeStatsValueMinutesLabel = String.format(AppConfig.FORMAT_LOCALE,
                    "%d min", TimeUnit.SECONDS.toMinutes((long) sessionDetails.getPlayingTime()));
            mapStatsItem.put(gameTimeStats, new StatsItem(0, gameTimeStatsValue, gameTimeStatsValueMinutesLabel));

            GridLayout gridLayout = findViewById(R.id.grid_layout);
            // Two columns; removing existing children first means a repeated call rebuilds the
            // grid instead of appending to it.
            gridLayout.setColumnCount(2);
            gridLayout.removeAllViews();
            for (Map.Entry<String, StatsItem> entry : mapStatsItem.entrySet()) {
                StatsItem statsItem = entry.getValue();

                // Inflated against the grid without attaching, so the XML layout params are
                // created for it while the view is added by hand below.
                View v = LayoutInflater.from(getApplication()).inflate(R.layout.general_stats_view, gridLayout, false);
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(v.getLayoutParams());
                // An undefined start with weight 1 lets GridLayout place cells in order and split
                // space evenly, so five stats fill two full rows and a third row holding one cell.
                layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                v.setLayoutParams(layoutParams);

                AppCompatTextView itemLabel = (AppCompatTextView) v.findViewById(R.id.item_label);
                AppCompatTextView itemValue = (AppCompatTextView) v.findViewById(R.id.item_value);

                itemLabel.setText(statsItem.getItemLabel());
                // Only labels equal to these six resource strings go through the spannable builder
                // with the default locale's decimal separator and 0.7f; game time and other stats
                // are set as plain text.
                if (statsItem.getItemLabel().equals(getString(R.string.stats_distance))
                        || statsItem.getItemLabel().equals(getString(R.string.stats_activity))
                        || statsItem.getItemLabel().equals(getString(R.string.stats_sprint_speed))
                        || statsItem.getItemLabel().equals(getString(R.string.stats_avg_sprint_speed))
                        || statsItem.getItemLabel().equals(getString(R.string.stats_shot_speed))
                        || statsItem.getItemLabel().equals(getString(R.string.stats_avg_shot_speed))) {

                    itemValue.setText(AppUtils.spannableStringBuilder(statsItem.getItemValue(),
                            (DecimalFormatSymbols.getInstance()).getDecimalSeparator(), 0.7f));
                } else {
                    itemValue.setText(statsItem.getItemValue());
                }

                gridLayout.addView(v);
            }
        }
    }

    /**
     * Add date in share card.
     *
     * @param sessionDetails is the session details {@link SessionDetails}
     */
    private void addDate(SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            AppCompatTextView timeText = findViewById(R.id.share_date_value);
            // No start date leaves the date view unchanged; otherwise the day and month are
            // printed in the device's time zone, for example 5 March as 05/03.
            if (sessionDetails.getStartDate() != null) {
                timeText.setText(
                        new DateTime(sessionDetails.getStartDate().getTime(), DateTimeZone.getDefault())
                                .toString(DateTimeFormat.forPattern("dd/MM")));
            }
        }
    }

    /**
     * Add validate button.
     * When clicking on button, set share intent with image share.
     */
    private void addValidateButton() {
        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Naming by the current time in milliseconds gives each tap its own file inside
                // the temporary share location.
                File file = new File(AppConfig.STORAGE_TEMP_SHARE_FILE + File.separator + System.currentTimeMillis() + ".png");
                // The card container is drawn to a bitmap and saved as PNG; nothing is shared if
                // saving fails.
                if (ImageUtils.save(ImageUtils.view2Bitmap(findViewById(R.id.container_card)), file, Bitmap.CompressFormat.PNG)) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // The read grant lets the app picked in the chooser open the content URI.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setType("image/jpeg");
                    // FileProvider turns the file into a content URI; the authority string has to
                    // match a provider the app declares, or the call fails.
                    Uri screenshotUri = FileProvider.getUriForFile(
                            AppApplication.getContext(),
                            "com.peltania.prod.fileprovider",
                            file
                    );
                    share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    share.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_message));
                    // The chooser has an empty title; the analytics event is logged as soon as the
                    // chooser is started, whatever the user then picks.
                    startActivity(Intent.createChooser(share, ""));
                    AnalyticsTracker.getInstance().logImageShareEvent();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the temporary share location so the PNGs written by the validate button do not
        // pile up.
        FileUtils.delete(AppConfig.STORAGE_TEMP_SHARE_FILE);
    }

}
