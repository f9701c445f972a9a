/*
 * Builds a shareable card for a running session. The flow matches the general share screen: read
 * the session extra, fetch the user's profile, and only on success fill avatar, name, game type,
 * total time, a two-column grid of distance and pace, and the start date. Only then is the share
 * button wired. The button renders container_card to a PNG in the temporary share directory and
 * sends it through a FileProvider URI in a chooser; onDestroy deletes that directory.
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
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.GameType;
import com.peltania.databinding.SessionShareRunningScreenBinding;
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

public class SessionShareRunningScreen extends BaseScreen<SessionShareRunningScreenBinding, BaseViewModel> {

    /**
     * Passes the session under "EXTRA_SESSION_DETAILS", the same key onBundle reads, and starts
     * the screen through ActivityBridge.
     */
    public static void openScreen(SessionDetails sessionDetails) {
        final Intent intent = new Intent(getIntentContext(), SessionShareRunningScreen.class);
        getIntentContext().startActivity(new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_SESSION_DETAILS", sessionDetails)
                .build().get());
    }

    /**
     * Null when no extras arrived; each add* method guards against that and leaves its views as
     * laid out.
     */
    private SessionDetails sessionDetails;

    @Override
    protected void onBundle(Bundle extras) {
        if (extras != null) {
            sessionDetails = extras.getParcelable("EXTRA_SESSION_DETAILS");
        }
    }

    @Override
    protected SessionShareRunningScreenBinding getView(LayoutInflater inflater) {
        return SessionShareRunningScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(SessionShareRunningScreenBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp.toolbar, "");
        // Card content is filled only once the profile request answers.
        addGetProfileByUserId(binding, sessionDetails);
    }

    private void addGetProfileByUserId(SessionShareRunningScreenBinding binding, SessionDetails sessionDetails) {
        // A missing session still triggers the request, with user id 0.
        new GetProfileByUserIdObs(sessionDetails != null ? sessionDetails.getUserId() : 0, new BaseObs.BaseObsCallback<ProfileDetailsResponse>() {
            @Override
            public void onSuccess(ProfileDetailsResponse response) {
                // Only the first profile is used; a null or empty list yields a null profile and
                // the placeholder avatar.
                ProfileDetails profileDetails = (response.getResults() != null && !response.getResults().isEmpty()) ? response.getResults().get(0) : null;
                addData(binding, profileDetails, sessionDetails);
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed request leaves the card unfilled and the share button without a click
                // listener.
                AppErrorManager.getInstance().errorManager(e);
            }
        }).start(getOwner());
    }

    /**
     * The share button is wired last, after every card view is set.
     */
    private void addData(SessionShareRunningScreenBinding binding, ProfileDetails profileDetails, SessionDetails sessionDetails) {
        addUserLogo(binding, profileDetails);
        addUserName(binding, profileDetails);
        addMatchType(binding, sessionDetails);
        addTime(binding, sessionDetails);
        addInfoData(binding, sessionDetails);
        addDate(binding, sessionDetails);
        addValidateButton(binding);
    }

    private void addUserLogo(SessionShareRunningScreenBinding binding, ProfileDetails profileDetails) {
        // Falls back to the bundled placeholder when there is no profile or no picture URL.
        if (profileDetails != null && !TextUtils.isEmpty(profileDetails.getProfilePic())) {
            AppImage.INSTANCE.image(profileDetails.getProfilePic(), binding.itemLogo, true);
        } else {
            binding.itemLogo.setImageResource(R.drawable.profile_preferences_user);
        }
    }

    private void addUserName(SessionShareRunningScreenBinding binding, ProfileDetails profileDetails) {
        if (profileDetails != null) {
            // A null name part prints as "null" through MessageFormat.
            binding.shareName.setText(MessageFormat.format("{0} {1}", profileDetails.getFirstName(), profileDetails.getLastName()));
        }
    }

    private void addMatchType(SessionShareRunningScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // Maps a null game type to "" before the GameType lookup.
            String gameType = (sessionDetails.getGameType() != null) ? sessionDetails.getGameType() : "";
            binding.shareMatchType.setText(GameType.Companion.getValue(gameType));
        }
    }

    private void addTime(SessionShareRunningScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // Playing time is treated as seconds and truncated to an int. 3725 splits into 1 h, 2
            // min and 5 s and shows "01:02:05". Hours are not capped, so 100 h shows "100:00:00".
            int elapsedTime = (int) sessionDetails.getPlayingTime();
            int hours = elapsedTime / 3600;
            int minutes = (elapsedTime % 3600) / 60;
            int seconds = elapsedTime % 60;
            binding.sessionTime.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
        }
    }

    private void addInfoData(SessionShareRunningScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            final List<StatsItem> gridItemStats = new ArrayList<>();
            // Distance text comes from the metric converter, which also adds the unit.
            gridItemStats.add(new StatsItem(0, getString(R.string.txt_distance_dots), AppMetricUtils.getConvertedDistanceWithUnit(sessionDetails.getDistance())));
            // Pace scaled to one kilometre and shown as m'ss"
            int minutes = (int) (sessionDetails.getPace() * 1000);
            // Traced with a pace of 0.2625: 262.5 truncates to 262, 262 % 3600 / 60 gives 4, and
            // 262 % 60 gives 22, so the cell shows 4'22" /km. A pace of 0.3 gives 300, then 5 and
            // 0, so it shows 5'00" /km.
            int seconds = minutes % 3600 / 60;
            int milliSeconds = minutes % 60;
            String time = new StringBuilder().append(String.format(Locale.getDefault(), "%s'%02d\"", seconds, milliSeconds)).append(" /km").toString();
            gridItemStats.add(new StatsItem(0, getString(R.string.txt_pace_dots), time));
            final GridLayout gridLayout = binding.gridLayout;
            gridLayout.setColumnCount(2);
            // Clears earlier cells so a repeated call does not duplicate the grid.
            gridLayout.removeAllViews();
            for (int i = 0; i < gridItemStats.size(); i++) {
                final StatsItem item = gridItemStats.get(i);
                final View generalStatsView = LayoutInflater.from(getApplication()).inflate(R.layout.general_stats_view, gridLayout, false);
                final GridLayout.LayoutParams param = new GridLayout.LayoutParams(generalStatsView.getLayoutParams());
                // Equal weights make both cells split the row's width and height evenly.
                param.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                param.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                generalStatsView.setLayoutParams(param);

                final AppCompatTextView itemLabel = generalStatsView.findViewById(R.id.item_label);
                final AppCompatTextView itemValue = generalStatsView.findViewById(R.id.item_value);

                itemLabel.setText(item.getItemLabel());
                // Both cells go through AppUtils.spannableStringBuilder. Distance passes the
                // locale decimal separator, and pace passes the apostrophe that sits between its
                // two numbers. Any other label would be set as plain text.
                if (item.getItemLabel().equals(getString(R.string.txt_distance_dots))) {
                    itemValue.setText(AppUtils.spannableStringBuilder(item.getItemValue(),
                            DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
                } else if (item.getItemLabel().equals(getString(R.string.txt_pace_dots))) {
                    itemValue.setText(AppUtils.spannableStringBuilder(item.getItemValue(), '\'', AppConfig.SMALL_COEFFICIENT));
                } else {
                    itemValue.setText(item.getItemValue());
                }
                gridLayout.addView(generalStatsView);
            }
        }
    }

    private void addDate(SessionShareRunningScreenBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null && sessionDetails.getStartDate() != null) {
            // Shows the start date as day/month in the device time zone, e.g. "05/03"; a null
            // start date leaves the layout text.
            DateTime dateTime = new DateTime(sessionDetails.getStartDate().getTime(), DateTimeZone.getDefault());
            binding.shareDateValue.setText(dateTime.toString(DateTimeFormat.forPattern("dd/MM")));
        }
    }

    private void addValidateButton(SessionShareRunningScreenBinding binding) {
        binding.buttonValidate.setOnClickListener(v -> {
            // A timestamped name makes each tap write a separate file under the temporary share
            // directory.
            final File shareFile = new File(AppConfig.INSTANCE.getSTORAGE_TEMP_SHARE_FILE() + File.separator + System.currentTimeMillis() + ".png");
            // Sharing and the analytics event happen only when the PNG was written.
            if (ImageUtils.save(ImageUtils.view2Bitmap(findViewById(R.id.container_card)), shareFile, Bitmap.CompressFormat.PNG)) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The read grant lets the chosen app open the content URI; the authority must
                // match a provider declared in the manifest.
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
        // Deletes the whole temporary share path, including images from earlier taps, before the
        // base class teardown.
        FileUtils.delete(AppConfig.INSTANCE.getSTORAGE_TEMP_SHARE_FILE());
        super.onDestroy();
    }
}
