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
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.config.server.GameType;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.models.ProfileDetails;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.local.StatsItem;
import com.peltania.logic.observers.api.GetProfileDetailsByUserIdObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.services.analitycs.AnalyticsTracker;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.gson.AppGson;
import com.peltania.utils.image.AppImageLoad;
import com.peltania.utils.metric.AppMetricUtils;

import java.io.File;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

/**
 * Screen that displays running session info.
 * <p>
 * Extends {@link BaseScreen}.
 */
public class SessionShareRunningScreen extends BaseScreen {

    @BindView(R.id.button_validate)
    AppCompatButton validateButton;

    private SessionDetails sessionDetails;

    /**
     * Open the screen.
     *
     * @param activity       is the activity {@link AppCompatActivity}
     * @param sessionDetails is the session details {@link SessionDetails}
     */
    public static void openScreen(AppCompatActivity activity, SessionDetails sessionDetails) {
        if (activity != null) {
            Intent intent = new Intent(activity, SessionShareRunningScreen.class);
            // The session is sent as a JSON string under the key read back in onBundle.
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
            // The extra holds the session as JSON from openScreen; a missing bundle leaves
            // sessionDetails null, and the profile request in onCreate then fails on getUserId.
            sessionDetails = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_SESSION_DETAILS"), SessionDetails.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.session_share_running_screen);

        ButterKnife.bind(this);

        addInitActionBar();
        // Runs after ButterKnife.bind so validateButton is set before any callback reaches
        // addValidateButton.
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
     * If success, add profile data inside.
     *
     * @param sessionDetails is the session details {@link SessionDetails}
     */
    private void addGetProfileByUserId(SessionDetails sessionDetails) {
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
                // A failed profile request still fills the card from the session alone, with the
                // default avatar and no name.
                addData(null, sessionDetails);
            }
        }).startObserver(this);
    }

    /**
     * Add user details.
     * Call functions that add user logo, username, match type, time, date, info running ( distance, pace ) and validate button.
     *
     * @param profileDetails is the profile details {@link ProfileDetails}
     * @param sessionDetails is the session details {@link SessionDetails}
     */
    private void addData(ProfileDetails profileDetails, SessionDetails sessionDetails) {
        addUserLogo(profileDetails);
        addUserName(profileDetails);
        addMatchType(sessionDetails);
        addTime(sessionDetails);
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
        if (profileDetails != null) {
            AppCompatTextView usernameView = findViewById(R.id.share_name);
            usernameView.setText(MessageFormat.format("{0} {1}", profileDetails.getFirstName(), profileDetails.getLastName()));
        }
    }

    /**
     * Add match type in share screen.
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
     * Add time in share card.
     * Display time in 00:00:00 format.
     *
     * @param sessionDetails is the session details {@link SessionDetails}
     */
    private void addTime(SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            AppCompatTextView timeText = findViewById(R.id.session_time);

            // Playing time is in seconds: 3725 shows as "01:02:05". Hours do not wrap at 24.
            int totalSecs = (int) sessionDetails.getPlayingTime();
            int hours = totalSecs / 3600;
            int minutes = (totalSecs % 3600) / 60;
            int seconds = totalSecs % 60;
            timeText.setText(String.format(AppConfig.FORMAT_LOCALE, "%02d:%02d:%02d", hours, minutes, seconds));
        }
    }

    /**
     * Add info data ( distance, pace ) inside gridLayout.
     * Adding data inside list with 2 stats items.
     *
     * @param sessionDetails is the session details {@link SessionDetails}
     */
    private void addInfoData(SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            List<StatsItem> stats = new ArrayList<>();
            stats.add(new StatsItem(0, getString(R.string.txt_distance_dots), AppMetricUtils.getConvertedDistanceWithUnit(sessionDetails.getDistance())));

            // Pace is scaled by 1000 into whole seconds per kilometre, so 0.3 becomes 300.
            int paceInt = (int) (sessionDetails.getPace() * 1000.0);
            // Minutes are taken modulo one hour, so a pace of 300 seconds shows 5'00", but a pace
            // of an hour or more loses its hours.
            int minutes = (paceInt % 3600 / 60);
            int seconds = (paceInt % 60);
            // %s is given an int here; it prints the minutes without zero padding, while seconds
            // always use two digits.
            String result = String.format(AppConfig.FORMAT_LOCALE, "%s'%02d\"", minutes, seconds);
            stats.add(new StatsItem(0, getString(R.string.txt_pace_dots), result + " /km"));

            GridLayout gridLayout = findViewById(R.id.grid_layout);
            gridLayout.setColumnCount(2);
            gridLayout.removeAllViews();
            for (int i = 0; i < stats.size(); i++) {
                StatsItem statsItem = stats.get(i);

                View v = LayoutInflater.from(getApplication()).inflate(R.layout.general_stats_view, gridLayout, false);
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(v.getLayoutParams());
                layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                v.setLayoutParams(layoutParams);

                AppCompatTextView itemLabel = (AppCompatTextView) v.findViewById(R.id.item_label);
                AppCompatTextView itemValue = (AppCompatTextView) v.findViewById(R.id.item_value);

                itemLabel.setText(statsItem.getItemLabel());

                // Distance gets the smaller text after the decimal separator, pace after the
                // minute mark; both match on display label text.
                if (statsItem.getItemLabel().equals(getString(R.string.txt_distance_dots))) {
                    itemValue.setText(AppUtils.spannableStringBuilder(statsItem.getItemValue(),
                            (DecimalFormatSymbols.getInstance()).getDecimalSeparator(), 0.7f));

                } else if (statsItem.getItemLabel().equals(getString(R.string.txt_pace_dots))) {
                    itemValue.setText(AppUtils.spannableStringBuilder(statsItem.getItemValue(), '\'',0.7f));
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
                // A millisecond timestamp names each file, so repeated shares do not collide.
                File file = new File(AppConfig.STORAGE_TEMP_SHARE_FILE + File.separator + System.currentTimeMillis() + ".png");
                // The share sheet opens only when the card bitmap was saved.
                if (ImageUtils.save(ImageUtils.view2Bitmap(findViewById(R.id.container_card)), file, Bitmap.CompressFormat.PNG)) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setType("image/jpeg");
                    // The authority must match the manifest's FileProvider and the file must sit
                    // under its paths, or getUriForFile throws.
                    Uri screenshotUri = FileProvider.getUriForFile(
                            AppApplication.getContext(),
                            "com.peltania.prod.fileprovider",
                            file
                    );
                    share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    share.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_message));
                    startActivity(Intent.createChooser(share, ""));
                    AnalyticsTracker.getInstance().logImageShareEvent();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the screen deletes the whole temp share folder.
        FileUtils.delete(AppConfig.STORAGE_TEMP_SHARE_FILE);
    }

}
