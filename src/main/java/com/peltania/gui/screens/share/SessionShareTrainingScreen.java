/*
 * Builds a shareable card that sums up one training session and lets the user send it as an image.
 * The session arrives as JSON in the launch intent and onBundle restores it into sessionDetails.
 * onCreate then requests the session owner's profile, and whichever way that request ends, addData
 * fills the avatar, name, game type, duration, stats grid and date, and only then wires the
 * validate button. Tapping the button renders the card to a PNG in the temporary share folder,
 * exposes it through a FileProvider URI and opens a share chooser. onDestroy deletes that folder,
 * so the shared images last only as long as this screen.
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

public class SessionShareTrainingScreen extends BaseScreen {

    /**
     * Filled by ButterKnife.bind in onCreate. This class sets its click listener only in
     * addValidateButton, which runs after the profile request has ended.
     */
    @BindView(R.id.button_validate)
    AppCompatButton validateButton;

    /**
     * SessionDetails
     */
    private SessionDetails sessionDetails;

    /**
     * Open screen
     *
     * @param appCompatActivity appCompatActivity
     * @param sessionDetails    sessionDetails
     */
    public static void openScreen(AppCompatActivity appCompatActivity, SessionDetails sessionDetails) {
        // A null activity makes this a no-op. The session travels as a JSON string under
        // EXTRA_SESSION_DETAILS, and onBundle reads it back with the same key.
        if (appCompatActivity != null) {
            Intent intent = new Intent(appCompatActivity, SessionShareTrainingScreen.class);
            intent.putExtra("EXTRA_SESSION_DETAILS", AppGson.getInstance().objectToJson(sessionDetails));
            appCompatActivity.startActivity(intent);
        }
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            // Parses the JSON written by openScreen. Gson returns null for a missing extra, and
            // onCreate dereferences sessionDetails through addGetProfileByUserId, so the launch
            // intent must carry this key.
            sessionDetails = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_SESSION_DETAILS"), SessionDetails.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.session_share_training_screen);
        // Binding must happen before any callback reaches addData, because addValidateButton uses
        // validateButton.
        ButterKnife.bind(this);

        // Add init actionBar
        addInitActionBar();

        // Add get profile details by user id
        addGetProfileByUserId(sessionDetails);
    }

    /**
     * Add init actionBar
     */
    private void addInitActionBar() {
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true, R.drawable.android_close_black_24);
    }

    /**
     * Add get profile details by user id
     *
     * @param sessionDetails sessionDetails
     */
    private void addGetProfileByUserId(final SessionDetails sessionDetails) {
        // Requests the profile of the session's user, so sessionDetails must be non-null here. The
        // result comes back through the callback, and both onSuccess and onFailure end in addData,
        // so either outcome fills the card.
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
            public void onFailure(Throwable throwable) {
                // A failed lookup still shows the session figures. The avatar falls back to the
                // placeholder icon and the name keeps its layout text.
                addData(null, sessionDetails);
            }
        }).startObserver(this);
    }

    /**
     * Add data
     *
     * @param profileDetails profileDetails
     * @param sessionDetails sessionDetails
     */
    private void addData(ProfileDetails profileDetails, SessionDetails sessionDetails) {
        // Each helper that takes an argument looks up its own view and tolerates null. The button
        // listener is attached last, so sharing becomes possible only once the card content is in
        // place.
        addUserLogo(profileDetails);
        addUserName(profileDetails);
        addMatchType(sessionDetails);
        addTime(sessionDetails);
        addInfoData(sessionDetails);
        addDate(sessionDetails);
        addValidateButton();
    }

    /**
     * Add user logo
     *
     * @param profileDetails profileDetails
     */
    private void addUserLogo(ProfileDetails profileDetails) {
        AppCompatImageView itemLogo = findViewById(R.id.item_logo);
        // Loads the remote picture only when there is a profile with a non-empty picture URL.
        // Otherwise, including after a failed profile request, the generic human icon is shown.
        if (profileDetails != null && !TextUtils.isEmpty(profileDetails.getProfilePic())) {
            AppImageLoad.getInstance().image(profileDetails.getProfilePic(), itemLogo, 300, true);
        } else {
            itemLogo.setImageResource(R.drawable.general_human_icon);
        }
    }

    /**
     * Add userName
     *
     * @param profileDetails profileDetails
     */
    private void addUserName(ProfileDetails profileDetails) {
        // With no profile the name view is left untouched. Otherwise first and last name are
        // joined by one space, e.g. Ana and Ruiz give "Ana Ruiz".
        if (profileDetails != null) {
            AppCompatTextView shareName = findViewById(R.id.share_name);
            shareName.setText(MessageFormat.format("{0} {1}", profileDetails.getFirstName(), profileDetails.getLastName()));
        }
    }

    /**
     * Add matchType
     *
     * @param sessionDetails sessionDetails
     */
    private void addMatchType(SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            AppCompatTextView shareMatchType = findViewById(R.id.share_match_type);
            shareMatchType.setText(GameType.getValue(sessionDetails.getGameType()));
        }
    }

    /**
     * Add time
     *
     * @param sessionDetails sessionDetails
     */
    private void addTime(SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            AppCompatTextView shareDate = findViewById(R.id.session_time);
            // Playing time is treated as a count of seconds and split into hours, minutes and
            // seconds. Example: 3725 gives hours 1, remainder 125, minutes 2 and seconds 5, shown
            // as 01:02:05.
            int time = (int) sessionDetails.getPlayingTime();
            int hours = time / 3600;
            int remainder = time % 3600;
            int minutes = remainder / 60;
            int seconds = remainder % 60;
            // %02d pads to at least two digits but does not cap the width, so 100 hours or more
            // print with three or more digits. FORMAT_LOCALE fixes the locale used for formatting.
            shareDate.setText(String.format(AppConfig.FORMAT_LOCALE, "%02d:%02d:%02d", hours, minutes, seconds));
        }
    }

    /**
     * Add info data
     *
     * @param sessionDetails sessionDetails
     */
    private void addInfoData(SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // List of stats
            List<StatsItem> statsItems = new ArrayList<>();

            // Add distance
            statsItems.add(new StatsItem(0, getString(R.string.txt_distance_dots), AppMetricUtils.getConvertedDistanceWithUnit(sessionDetails.getDistance())));

            // Add balls played
            statsItems.add(new StatsItem(0, getString(R.string.txt_balls_played_dots), String.valueOf(sessionDetails.getBallsPlayed())));

            // Set up grid and remove all views
            GridLayout gridLayout = findViewById(R.id.grid_layout);
            // Two columns place the two stats items side by side in one row. Clearing the grid
            // first stops a repeated call from appending duplicate cells.
            gridLayout.setColumnCount(2);
            gridLayout.removeAllViews();

            for (int i = 0; i < statsItems.size(); i++) {
                // Get item
                StatsItem item = statsItems.get(i);

                // Inflate view
                View statsView = LayoutInflater.from(getApplication()).inflate(R.layout.general_stats_view, gridLayout, false);

                // Add dynamic layout params
                GridLayout.LayoutParams param = new GridLayout.LayoutParams(statsView.getLayoutParams());
                // An UNDEFINED position with weight 1 in both specs lets the grid place cells in
                // order and share the spare width and height equally among them.
                param.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                param.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                // The copied params keep the inflated width and height. Because inflate was told
                // not to attach the view, it joins the grid only through the addView at the end of
                // the loop.
                statsView.setLayoutParams(param);

                // Get view widgets
                AppCompatTextView itemLabel = statsView.findViewById(R.id.item_label);
                AppCompatTextView itemValue = statsView.findViewById(R.id.item_value);

                // Set values
                itemLabel.setText(item.getItemLabel());

                // The distance row is recognised by comparing its label with the same string
                // resource used to build it. Only that value goes through
                // AppUtils.spannableStringBuilder, with the locale's decimal separator and a 0.7
                // factor; the balls count is set as plain text.
                if (item.getItemLabel().equals(getString(R.string.txt_distance_dots))) {
                    itemValue.setText(AppUtils.spannableStringBuilder(item.getItemValue(), DecimalFormatSymbols.getInstance().getDecimalSeparator(), 0.7f));
                } else {
                    itemValue.setText(item.getItemValue());
                }

                // Add view to the grid layout
                gridLayout.addView(statsView);
            }
        }
    }

    /**
     * Add date
     *
     * @param sessionDetails sessionDetails
     */
    private void addDate(SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            AppCompatTextView shareDate = findViewById(R.id.share_date_value);
            // Without a start date the date view keeps whatever text the layout gives it.
            if (sessionDetails.getStartDate() != null) {
                // The date is converted in the device's default time zone and printed as two-digit
                // day and month, e.g. 5 March becomes 05/03. The year is not shown.
                DateTime dateTime = new DateTime(sessionDetails.getStartDate().getTime(), DateTimeZone.getDefault());
                String dateString = dateTime.toString(DateTimeFormat.forPattern("dd/MM"));
                shareDate.setText(dateString);
            }
        }
    }

    /**
     * Add validate button
     */
    private void addValidateButton() {
        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A millisecond timestamp names each PNG, so every tap writes a new file in the
                // temporary share folder instead of overwriting the last one.
                File imageFile = new File(AppConfig.STORAGE_TEMP_SHARE_FILE + File.separator + System.currentTimeMillis() + ".png");
                // Captures the card container as it is currently drawn, so the image matches what
                // is on screen.
                Bitmap saveBitmap = ImageUtils.view2Bitmap(findViewById(R.id.container_card));
                boolean result = ImageUtils.save(saveBitmap, imageFile, Bitmap.CompressFormat.PNG);
                // If saving fails, nothing is shared and nothing is shown to the user. On success,
                // the share event is logged right after the chooser opens, so it counts opened
                // choosers rather than completed shares.
                if (result) {
                    // Create share intent
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);

                    // Grant read access to FileProvider to share image
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // Set image type Jpeg
                    shareIntent.setType("image/jpeg");

                    // Get image uri
                    Uri imageUri = FileProvider.getUriForFile(AppApplication.getContext(), "com.peltania.prod.fileprovider", imageFile);

                    // Add extra data (image & message)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // The receiving app reads the image through the FileProvider URI, with the
                    // grant flag giving it read access, rather than through a file path.
                    // getUriForFile throws if the authority is not declared or the file lies
                    // outside the provider's configured paths. The chooser title is empty.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_message));

                    // Start new activity to choose app to share
                    startActivity(Intent.createChooser(shareIntent, ""));

                    // Analytics
                    AnalyticsTracker.getInstance().logImageShareEvent();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Deleting the whole temporary share folder removes every image this screen wrote, so
        // those images stay readable only while the screen exists.
        super.onDestroy();

        // Delete image folder
        FileUtils.delete(AppConfig.STORAGE_TEMP_SHARE_FILE);
    }

}
