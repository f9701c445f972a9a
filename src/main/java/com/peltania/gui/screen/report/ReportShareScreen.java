/*
 * Shows one monthly report as a shareable card and lets the user send that card as an image.
 * openScreen puts the ReportDetails into an intent extra, and onBundle reads it back before
 * onScreenReady fills the toolbar title, the user header and the stats grid from it. The share
 * button renders the card view to a PNG in the temp share location and hands it to a chooser
 * through a FileProvider URI. onDestroy deletes that temp location, so written images last only as
 * long as the screen.
 */
package com.peltania.gui.screen.report;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.data.DataManager;
import com.peltania.databinding.ReportShareScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.ReportDetails;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.date.AppDate;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.image.AppImage;
import com.peltania.utils.metric.AppMetricUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.Locale;

public class ReportShareScreen extends BaseScreen <ReportShareScreenBinding, BaseViewModel> {

    /**
     * Set only in onBundle. onScreenReady and its helpers read it with no null check, so the
     * screen needs the extra to be present.
     */
    private ReportDetails report;

    public static void openScreen(ReportDetails report) {

        // A null report returns before any intent is built, so no screen opens.
        if ( report == null ) return;

        Intent intent = new Intent(getIntentContext(), ReportShareScreen.class);

        // The extra key must match the key onBundle reads, or report stays null.
        ActivityBridge bridge = new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_REPORT_DETAILS", report)
                .build();

        getIntentContext().startActivity(bridge.get());

    }

    @Override
    protected void onBundle(Bundle bundle) {
        if ( bundle != null ) {
            report = bundle.getParcelable("EXTRA_REPORT_DETAILS");
        }
    }

    @Override
    protected ReportShareScreenBinding getView(LayoutInflater inflater) {
        return ReportShareScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(ReportShareScreenBinding binding, BaseViewModel model) {

        // Uses the same month conversion, from the "MM yyy" pattern to "MMM yyy", as the date line
        // in addTopInfo, so the title and the card show the same text.
        addActionBar(binding.toolbarApp.toolbar,  AppDate.Companion.formatDateFromString("MM yyy", "MMM yyy", report.getMonthDate() ));

        addTopInfo(binding, report);

        addStats( binding, report );

        binding.itemShare.setOnClickListener(v -> {

            // Adding the current millisecond time to the name gives each tap its own file inside
            // the temp share location, so an earlier share is not overwritten.
            File sharedFile = new File(AppConfig.INSTANCE.getSTORAGE_TEMP_SHARE_FILE() + File.separator + System.currentTimeMillis() + ".png" );

            // Captures the card view as it is drawn now. If saving fails, nothing is shared and no
            // message is shown.
            if ( ImageUtils.save(ImageUtils.view2Bitmap(findViewById(R.id.item_card)), sharedFile, Bitmap.CompressFormat.PNG) ) {

                Intent share = new Intent(Intent.ACTION_SEND);
                // Without this grant the receiving app could not open the content URI.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                share.setType( "image/jpeg" );

                // The authority string must match a FileProvider the app declares, and the file
                // must lie under a path that provider exposes, or getUriForFile throws.
                share.putExtra( Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "com.peltania.prod.fileprovider", sharedFile));
                share.putExtra( Intent.EXTRA_TEXT, getString(R.string.report_details_share_title) );

                startActivity(Intent.createChooser(share, getString(R.string.report_details_share_title)));

            }

        });

    }

    private void addTopInfo(ReportShareScreenBinding binding, ReportDetails report ) {

        FootbarUser user = DataManager.getInstance().getUser();

        AppImage.INSTANCE.user(user.getProfilePicUrl(), getBinding().itemImage, true);

        binding.itemName.setText( MessageFormat.format("@{0}", user.getNickname()) );
        AppUtils.txtGradientColor(getBinding().itemName, Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));

        binding.itemDate.setText( AppDate.Companion.formatDateFromString("MM yyy", "MMM yyy", report.getMonthDate() ) );

    }

    /**
     * Fills three plain counts, then six tiles that share a layout: icon, label and value at 17sp.
     * "%.0f" prints the sums with no decimals and rounds half up, so 2.5 shows as "3". The balls
     * tile adds shots and passes first, so 12.0 shots and 30.0 passes show "42".
     */
    private void addStats( ReportShareScreenBinding binding, ReportDetails report ) {

        binding.statsMatch.setText( String.valueOf( report.getNbGamesCount() ) );
        binding.statsTraining.setText( String.valueOf( report.getNbTrainingCount() ) );
        binding.statsRunning.setText( String.valueOf( report.getNbRunningCount() ) );

        binding.cumulativeBalls.itemImage.setImageResource( R.drawable.cumulative_balls );
        binding.cumulativeBalls.itemLabel.setText( StringUtils.getString(R.string.txt_balls_played) );
        binding.cumulativeBalls.itemValue.setText( String.format(Locale.getDefault(),"%.0f", report.getSumShoots() + report.getSumPasses()));
        binding.cumulativeBalls.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        binding.cumulativeDistance.itemImage.setImageResource( R.drawable.cumulative_distance );
        binding.cumulativeDistance.itemLabel.setText( StringUtils.getString(R.string.txt_distance) );
        // The metric converter returns the distance with its unit attached. That text, a space
        // character and a size coefficient are passed to AppUtils.spannableStringBuilder.
        binding.cumulativeDistance.itemValue.setText(  AppUtils.spannableStringBuilder(AppMetricUtils.getConvertedDistanceWithUnit(report.getSumDistance()), ' ', AppConfig.EXTRA_SMALL_COEFFICIENT));
        binding.cumulativeDistance.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        binding.cumulativeShoots.itemImage.setImageResource( R.drawable.cumulative_shots );
        binding.cumulativeShoots.itemLabel.setText( StringUtils.getString(R.string.txt_shoots) );
        binding.cumulativeShoots.itemValue.setText( String.format(Locale.getDefault(),"%.0f", report.getSumShoots()));
        binding.cumulativeShoots.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        binding.cumulativePasses.itemImage.setImageResource( R.drawable.cumulative_passes );
        binding.cumulativePasses.itemLabel.setText( StringUtils.getString(R.string.txt_passes) );
        binding.cumulativePasses.itemValue.setText( String.format(Locale.getDefault(),"%.0f", report.getSumPasses()));
        binding.cumulativePasses.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        binding.cumulativeGoals.itemImage.setImageResource( R.drawable.cumulative_goals );
        // Uses the plural label only above 1, so 0 and 1 goals both take the singular. The assists
        // label below follows the same rule.
        binding.cumulativeGoals.itemLabel.setText( report.getSumGoals() > 1 ? StringUtils.getString(R.string.feed_goals) : StringUtils.getString(R.string.feed_goal) );
        binding.cumulativeGoals.itemValue.setText( String.format(Locale.getDefault(),"%.0f", report.getSumGoals()));
        binding.cumulativeGoals.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        binding.cumulativeAssists.itemImage.setImageResource( R.drawable.cumulative_assists );
        binding.cumulativeAssists.itemLabel.setText( report.getSumAssists() > 1 ? StringUtils.getString(R.string.feed_assists) : StringUtils.getString(R.string.feed_assist) );
        binding.cumulativeAssists.itemValue.setText( String.format(Locale.getDefault(),"%.0f", report.getSumAssists()));
        binding.cumulativeAssists.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

    }

    @Override
    public void onDestroy() {
        // Removes the temp share location and every PNG the share button wrote during this
        // screen's life.
        FileUtils.delete( AppConfig.INSTANCE.getSTORAGE_TEMP_SHARE_FILE() );
        super.onDestroy();
    }

}
