/*
 * Shows a card with the logged-in user's monthly report and shares a snapshot of it as an image.
 * openScreen serialises the ReportDetails to JSON in an intent extra, and onBundle parses it back
 * into the field. onCreate inflates the layout, then fills the header and the stat tiles from that
 * field. The share menu action draws the card view into a bitmap, saves it as a PNG in temporary
 * storage, and offers it through a chooser using a FileProvider URI.
 */
package com.peltania.gui.screens.report;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.databinding.ReportShareScreenBinding;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.ReportDetails;
import com.peltania.utils.date.AppDateUtils;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.gson.AppGson;
import com.peltania.utils.image.AppImageLoad;
import com.peltania.utils.metric.AppMetricUtils;

import java.io.File;
import java.text.MessageFormat;

public class ReportShareScreen extends BaseScreen {

    private ReportDetails reportDetails;

    private ReportShareScreenBinding binding;

    /**
     * A null report starts nothing. FLAG_ACTIVITY_NEW_TASK is required because the activity is
     * started from the application context rather than from an activity.
     */
    public static void openScreen(final ReportDetails reportDetails) {
        if (reportDetails != null) {
            Intent intent = new Intent(AppApplication.getInstance(), ReportShareScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("EXTRA_REPORT_DETAILS", AppGson.getInstance().objectToJson(reportDetails));
            AppApplication.getInstance().startActivity(intent);
        }
    }

    @Override
    public void onBundle(final Bundle bundle) {
        if (bundle != null) {
            // If the extra is absent, getString returns null and Gson returns null for a null
            // string, which leaves reportDetails null.
            this.reportDetails = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_REPORT_DETAILS"), ReportDetails.class);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ReportShareScreenBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        addInitActionBar();
        // addTopInfo and addStats both dereference the report, so reportDetails must already be
        // set by onBundle when these calls run.
        addTopInfo(getReportDetails());
        addStats(getReportDetails());

        getBinding().itemBg.setImageResource(R.drawable.report_share_bg);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.report_share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.report_share_action) {
            // The millisecond timestamp in the name gives each share its own file in the temporary
            // share folder.
            File outputFile = new File(AppConfig.STORAGE_TEMP_SHARE_FILE + File.separator + "" + System.currentTimeMillis() + ".png");
            // Captures the card view as it is currently drawn, so the layout must already be
            // measured and filled.
            Bitmap bitmap = ImageUtils.view2Bitmap(ReportShareScreen.this.findViewById(R.id.item_card));
            // If saving fails, nothing is shared and no message is shown.
            if (ImageUtils.save(bitmap, outputFile, Bitmap.CompressFormat.PNG)) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Lets the receiving app read the content URI without holding file permissions.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/jpeg");
                // The authority must match a FileProvider declared for the app, and the file must
                // lie in one of its configured paths; otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(AppApplication.getContext(), "com.peltania.prod.fileprovider", outputFile);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.report_details_share_title));
                startActivity(Intent.createChooser(intent, getString(R.string.report_details_share_title)));
            }
        }
        // Every item, including the share action, ends by returning the superclass result.
        return super.onOptionsItemSelected(item);
    }

    private void addInitActionBar() {
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true);
    }

    private void addTopInfo(final ReportDetails reportDetails) {
        // Assumes a logged-in user is present, because its fields are read without a null check.
        FootbarUser loggedUser = GlobalUser.getInstance().getLoggedUser();
        AppImageLoad.getInstance().user(loggedUser.getProfilePicUrl(), getBinding().itemImage, null, true);
        getBinding().itemName.setText(MessageFormat.format("@{0}", loggedUser.getNickname()));

        AppUtils.txtGradientColor(getBinding().itemName, Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));
        // Reparses the report's month string with the "MM yyy" pattern and re-renders it with a
        // short month name.
        getBinding().itemDate.setText(AppDateUtils.formatDateFromString("MM yyy", "MMM yyy", reportDetails.getMonthDate()));
    }


    private void addStats(final ReportDetails reportDetails) {
        getBinding().statsMatch.setText(String.valueOf(reportDetails.getNbGamesCount()));
        getBinding().statsTraining.setText(String.valueOf(reportDetails.getNbTrainingCount()));
        getBinding().statsRunning.setText(String.valueOf(reportDetails.getNbRunningCount()));

        // Total balls
        getBinding().cumulativeBalls.itemImage.setImageResource(R.drawable.cumulative_balls);
        getBinding().cumulativeBalls.itemLabel.setText(StringUtils.getString(R.string.txt_balls_played));
        // Balls played is the sum of shots and passes, rounded to a whole number by %.0f; for
        // example, 12.4 + 7.3 = 19.7 is shown as "20".
        getBinding().cumulativeBalls.itemValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", (reportDetails.getSumShoots() + reportDetails.getSumPasses()) ));
        getBinding().cumulativeBalls.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);

        // Total distance
        getBinding().cumulativeDistance.itemImage.setImageResource(R.drawable.cumulative_distance);
        getBinding().cumulativeDistance.itemLabel.setText(StringUtils.getString(R.string.txt_distance));
        getBinding().cumulativeDistance.itemValue.setText(AppUtils.spannableStringBuilder(
                AppMetricUtils.getConvertedDistanceWithUnit(reportDetails.getSumDistance()), ' ', 0.5F));
        getBinding().cumulativeDistance.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);

        // Total shoots
        getBinding().cumulativeShoots.itemImage.setImageResource(R.drawable.cumulative_shots);
        getBinding().cumulativeShoots.itemLabel.setText(StringUtils.getString(R.string.txt_shoots));
        getBinding().cumulativeShoots.itemValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", reportDetails.getSumShoots()));
        getBinding().cumulativeShoots.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);

        // Total passes
        getBinding().cumulativePasses.itemImage.setImageResource(R.drawable.cumulative_passes);
        getBinding().cumulativePasses.itemLabel.setText(StringUtils.getString(R.string.txt_passes));
        getBinding().cumulativePasses.itemValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", reportDetails.getSumPasses()));
        getBinding().cumulativePasses.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);

        // Total goals
        getBinding().cumulativeGoals.itemImage.setImageResource(R.drawable.cumulative_goals);
        // The plural label appears only above 1, so values of 0 and 1 both use the singular "goal"
        // string.
        getBinding().cumulativeGoals.itemLabel.setText((reportDetails.getSumGoals() > 1) ? StringUtils.getString(R.string.feed_goals) : StringUtils.getString(R.string.feed_goal));
        getBinding().cumulativeGoals.itemValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", reportDetails.getSumGoals()));
        getBinding().cumulativeGoals.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);

        // Total assists
        getBinding().cumulativeAssists.itemImage.setImageResource(R.drawable.cumulative_assists);
        // Same rule as for goals: the plural label appears only when the sum of assists exceeds 1.
        getBinding().cumulativeAssists.itemLabel.setText((reportDetails.getSumAssists() > 1) ? StringUtils.getString(R.string.feed_assists) : StringUtils.getString(R.string.feed_assist));
        getBinding().cumulativeAssists.itemValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", reportDetails.getSumAssists()));
        getBinding().cumulativeAssists.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
    }

    private ReportShareScreenBinding getBinding() {
        return this.binding;
    }

    private ReportDetails getReportDetails() {
        return this.reportDetails;
    }

}
