/*
 * Builds a shareable card summarising one training session and lets the user send it as an image.
 * The session arrives as a parcelable extra, which onBundle reads back into a field. onScreenReady
 * then requests the session owner's profile. Only when that request succeeds does addData fill in
 * the avatar, name, game type, playing time, stats grid and date, and attach the share listener.
 * Sharing renders the card view to a timestamped PNG in a temporary share directory and offers it
 * through a system chooser. onDestroy deletes that directory.
 */
package com.peltania.gui.screen.session.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.GameType;
import com.peltania.databinding.SessionShareTrainingScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.ProfileDetails;
import com.peltania.logic.models.ProfileDetailsResponse;
import com.peltania.logic.models.SessionDetails;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class SessionShareTrainingScreen extends BaseScreen<SessionShareTrainingScreenBinding, BaseViewModel> {

    /**
     * Set from the launch intent in onBundle; it stays null when no bundle arrives, and each
     * session-dependent section below is then skipped.
     */
    private SessionDetails sessionDetails;

    /**
     * Static launcher; the extra key used here must match the one read back in onBundle, or the
     * screen opens with no session.
     */
    public static void openScreen(SessionDetails sessionDetails) {
        Intent intent = new Intent(getIntentContext(), SessionShareTrainingScreen.class);
        ActivityBridge bridge = new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_SESSION_DETAILS", sessionDetails)
                .build();
        getIntentContext().startActivity(bridge.get());
    }


    @Override
    protected void onBundle(Bundle bundle) {
        if (bundle != null) {
            this.sessionDetails = bundle.getParcelable("EXTRA_SESSION_DETAILS");
        }
    }

    @Override
    protected SessionShareTrainingScreenBinding getView(LayoutInflater inflater) {
        return SessionShareTrainingScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(SessionShareTrainingScreenBinding binding, BaseViewModel model) {
        addActionBar(binding.toolbarApp.toolbar, "");
        // Passes the field filled by onBundle; nothing on the card is drawn until the asynchronous
        // profile request calls back.
        addGetProfileByUserId(binding, sessionDetails);

    }

    private void addGetProfileByUserId(SessionShareTrainingScreenBinding binding, SessionDetails sessionDetails) {
        // With no session the request still runs, using user id 0.
        new GetProfileByUserIdObs(sessionDetails != null ? sessionDetails.getUserId() : 0,
                new BaseObs.BaseObsCallback<ProfileDetailsResponse>() {
                    @Override
                    public void onSuccess(ProfileDetailsResponse response) {
                        ProfileDetails profileDetails = null;
                        // Only the first profile in the results is used; a null or empty list
                        // leaves profileDetails null, so the placeholder logo is shown and the
                        // name is left untouched.
                        if (response.getResults() != null && !response.getResults().isEmpty()) {
                            profileDetails = response.getResults().get(0);
                        }
                        // Session data is drawn only on this success path, so a failed profile
                        // request leaves the whole card empty and the share button without a
                        // listener.
                        addData(binding, profileDetails, sessionDetails);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // The error manager is the only reaction to a failure; the screen stays
                        // open with unfilled views.
                        AppErrorManager.getInstance().errorManager(t);
                    }
                }).start(getOwner());
    }

    private void addData(@NonNull SessionShareTrainingScreenBinding binding,
                         @Nullable ProfileDetails profileDetails,
                         @Nullable SessionDetails sessionDetails) {

        addUserLogo(binding, profileDetails);
        addUserName(binding, profileDetails);
        addMatchType(binding, sessionDetails);
        addTime(binding, sessionDetails);
        addInfoData(binding, sessionDetails);
        addDate(binding, sessionDetails);
        // The share listener is attached last, so sharing becomes possible only after the card has
        // been populated.
        addValidateButton(binding);

    }

    private void addUserLogo(SessionShareTrainingScreenBinding binding, ProfileDetails profileDetails) {
        // Falls back to the bundled placeholder drawable when there is no profile or the picture
        // URL is null or empty.
        if (profileDetails != null && !TextUtils.isEmpty(profileDetails.getProfilePic())) {
            AppImage.INSTANCE.image(profileDetails.getProfilePic(), binding.itemLogo, true);
        } else {
            binding.itemLogo.setImageResource(R.drawable.profile_preferences_user);
        }
    }

    private void addUserName(SessionShareTrainingScreenBinding binding, ProfileDetails profileDetails) {
        if (profileDetails != null) {
            // Joins first and last name with a single space.
            binding.shareName.setText(MessageFormat.format("{0} {1}",
                    profileDetails.getFirstName(),
                    profileDetails.getLastName()));
        }
    }

    private void addMatchType(SessionShareTrainingScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // A null game type is replaced with an empty string before the lookup.
            String type = sessionDetails.getGameType() != null ? sessionDetails.getGameType() : "";
            binding.shareMatchType.setText(GameType.Companion.getValue(type));
        }
    }

    private void addTime(SessionShareTrainingScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // The cast drops any fractional seconds. For example, 3725 s gives 1 hour, (3725 %
            // 3600) / 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as "01:02:05". Hours are not
            // wrapped, so 360000 s shows as "100:00:00".
            int time = (int) sessionDetails.getPlayingTime();
            int hours = time / 3600;
            int minutes = (time % 3600) / 60;
            int seconds = time % 60;
            String txt = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
            binding.sessionTime.setText(txt);
        }
    }

    private void addInfoData(SessionShareTrainingScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // Two items are built, distance and balls played, and with two columns they sit side
            // by side in one row.
            List<StatsItem> items = new ArrayList<>();
            items.add(new StatsItem(0,
                    getString(R.string.txt_distance_dots),
                    AppMetricUtils.getConvertedDistanceWithUnit(sessionDetails.getDistance())));
            items.add(new StatsItem(0,
                    getString(R.string.txt_balls_played_dots),
                    String.valueOf(sessionDetails.getBallsPlayed())));

            GridLayout gridLayout = binding.gridLayout;
            gridLayout.setColumnCount(2);
            // Clears earlier children so a second call does not duplicate the stats.
            gridLayout.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                StatsItem item = items.get(i);
                /* Create LayoutParams for each StatsView. Add default row/col specs. */
                View itemView = LayoutInflater.from(getApplication()).inflate(R.layout.general_stats_view, gridLayout, false);
                // The item is inflated without attaching, then its params are copied into
                // GridLayout params. A weight of 1f on undefined row and column specs lets the
                // cells share the grid's width and height equally.
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(itemView.getLayoutParams());
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                itemView.setLayoutParams(params);

                /* Add views to the GridLayout and set the values */
                AppCompatTextView label = itemView.findViewById(R.id.item_label);
                AppCompatTextView value = itemView.findViewById(R.id.item_value);
                label.setText(item.getItemLabel());
                // Matching the item by its label text decides the styling. The distance value is
                // handed to AppUtils.spannableStringBuilder together with the current locale's
                // decimal separator.
                if (item.getItemLabel().equals(getString(R.string.txt_distance_dots))) {
                    char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
                    value.setText(AppUtils.spannableStringBuilder(item.getItemValue(), decimalSeparator, AppConfig.SMALL_COEFFICIENT));
                } else if (item.getItemLabel().equals(getString(R.string.txt_pace_dots))) {
                    value.setText(AppUtils.spannableStringBuilder(item.getItemValue(), '\'', AppConfig.SMALL_COEFFICIENT));
                } else {
                    value.setText(item.getItemValue());
                }
                gridLayout.addView(itemView);
            }
        }
    }

    private void addDate(SessionShareTrainingScreenBinding binding, SessionDetails result) {

        if (result != null && result.getStartDate() != null) {
            // Reads the start timestamp in the device's default time zone. The dd/MM pattern shows
            // day and month only, so 7 March is displayed as "07/03" with no year.
            DateTime startDate = new DateTime(result.getStartDate().getTime(), DateTimeZone.getDefault());
            binding.shareDateValue.setText(startDate.toString(DateTimeFormat.forPattern("dd/MM")));
        }
    }

    private void addValidateButton(SessionShareTrainingScreenBinding binding) {
        binding.buttonValidate.setOnClickListener(v -> {
            // The current-millis file name gives each share tap its own file inside the temporary
            // share directory.
            File file = new File(AppConfig.INSTANCE.getSTORAGE_TEMP_SHARE_FILE() + File.separator
                    + System.currentTimeMillis() + ".png");
            // Captures the container_card view as it is currently rendered on screen.
            Bitmap bitmap = ImageUtils.view2Bitmap(findViewById(R.id.container_card));
            // The chooser opens only when the bitmap was written successfully; otherwise the tap
            // has no visible effect.
            if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) {
                Intent share = new Intent(Intent.ACTION_SEND);
                // Grants the receiving app read access to the content URI produced by
                // FileProvider.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(getContext(), "com.peltania.prod.fileprovider", file));
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_message));
                startActivity(Intent.createChooser(share, ""));
                // The analytics event is logged only after the chooser has been started.
                AnalyticsTracker.getInstance().logImageShareEvent();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes the entire temporary share directory, including every image shared from this
        // screen, before the base class tears down.
        FileUtils.delete(AppConfig.INSTANCE.getSTORAGE_TEMP_SHARE_FILE());
        super.onDestroy();
    }
}
