/*
 * Shows one session next to another player's session: a header with place, time range and full
 * date, both players' name and photo, a table of twelve compared stats, and six pairs of style
 * bars. openScreen packs the two session objects and the list into Intent extras, and onBundle
 * unpacks them into the fields. onScreenReady then fills the header and both player blocks and
 * starts a request for the other player's session by id. Only when that request's first result
 * arrives do addStatsData and, from it, addStyle draw the stats and bars. If the request fails or
 * returns no results, the stats area and the style section stay as the layout defines them.
 */
package com.peltania.gui.screen.session.around;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.data.DataManager;
import com.peltania.databinding.GeneralStatsComparedViewBinding;
import com.peltania.databinding.SessionAroundDetailsScreenBinding;
import com.peltania.databinding.SessionAroundHeaderBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.SessionAround;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionDetailsResponse;
import com.peltania.logic.models.local.StatsComparedItem;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetSessionDetailsObs;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.image.AppImage;
import com.peltania.utils.metric.AppMetricUtils;

import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Activity screen with a plain BaseViewModel whose state is the three fields set by onBundle.
 * sessionDetails supplies the header and the first value of every stat and style pair.
 * sessionAround supplies the other player's name, photo and the id used to fetch the compared
 * session. sessionAroundResponse is only checked for null before the header is drawn.
 */
public class SessionAroundDetailsScreen extends BaseScreen<SessionAroundDetailsScreenBinding, BaseViewModel> {


    /**
     * <p>
     *    Session details
     * </p>
     */
    private SessionDetails sessionDetails;

    /**
     * <p>
     *     Session around
     * </p>
     */
    private SessionAround sessionAround;

    /**
     * <p>
     *     Session around response
     * </p>
     */
    private List<SessionAround> sessionAroundResponse;




    /* INIT SCREEN */


    public static void openScreen(SessionDetails sessionDetails, SessionAround sessionAround, List<SessionAround> sessionAroundResponse) {

        // Any null argument makes the call a silent no-op: no screen opens and no error is
        // reported.
        if (sessionDetails == null || sessionAround == null || sessionAroundResponse == null)
            return;

        // The Intent targets this class and is started from getIntentContext(), so this static
        // method needs no screen instance.
        Intent intent = new Intent(getIntentContext(), SessionAroundDetailsScreen.class);
        // These three keys must match the ones onBundle reads. Renaming one on only one side
        // leaves the matching field null, and the methods that need it then return early.
        getIntentContext().startActivity(new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_SESSION_DETAILS", sessionDetails)
                .addExtra("EXTRA_SESSION_AROUND_RESPONSE", sessionAroundResponse)
                .addExtra("EXTRA_SESSION_AROUND", sessionAround)
                .build()
                .get());
    }


    @Override
    protected void onBundle(Bundle bundle) {

        // With no bundle all three fields stay null, so addHeaderInfo, addUserInfo and
        // addGetSessionDetails do nothing and only the logged user block is filled.
        if (bundle == null)
            return;

        // getParcelable and getParcelableArrayList require SessionDetails and SessionAround to be
        // Parcelable, matching how ActivityBridge stored them under these keys.
        sessionDetails = bundle.getParcelable("EXTRA_SESSION_DETAILS");
        sessionAround = bundle.getParcelable("EXTRA_SESSION_AROUND");
        sessionAroundResponse = bundle.getParcelableArrayList("EXTRA_SESSION_AROUND_RESPONSE");
    }

    /**
     * The generated binding exposes the toolbar, header, player views, stats container and style
     * bars that the rest of the class reaches directly.
     */
    @Override
    protected SessionAroundDetailsScreenBinding getView(LayoutInflater inflater) {
        return SessionAroundDetailsScreenBinding.inflate(inflater);
    }

    /**
     * No screen-specific view model is used; the data comes from the extras and from the request
     * started in addGetSessionDetails.
     */
    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    /**
     * The steps run in this order. The last one starts a request whose callback fills the stats
     * and style sections later, so those appear after everything else.
     */
    @Override
    protected void onScreenReady(SessionAroundDetailsScreenBinding binding, BaseViewModel model) {

        addActionBar(binding.toolbarApp.toolbar, "");
        addHeaderInfo(binding, sessionDetails, sessionAroundResponse);
        addLoggedUser(binding);
        addUserInfo(binding, sessionAround);
        // The callback built inside captures these arguments, so the compared stats are measured
        // against the sessionDetails passed here.
        addGetSessionDetails(binding, sessionDetails, sessionAround);
    }


    /* HEADER FIELD */


    /**
     * <p>
     *     Add header info
     * </p>
     *
     * @param binding                   {@link SessionAroundDetailsScreenBinding} Reference
     * @param sessionDetails            {@link SessionDetails} Reference
     * @param sessionAroundResponse     {@link List} of {@link SessionAround}
     */
    private void addHeaderInfo(SessionAroundDetailsScreenBinding binding, SessionDetails sessionDetails, List<SessionAround> sessionAroundResponse) {

        // sessionAroundResponse is not read beyond this null check. With either argument null, the
        // header keeps its layout text.
        if (sessionDetails == null || sessionAroundResponse == null)
            return;

        SessionAroundHeaderBinding headerBinding = binding.sessionAroundHeader;

        headerBinding.itemLocation.setText(sessionDetails.getGameLocation());

        // A missing start or stop time falls back to the current moment. A session without a stop
        // date therefore shows a range that ends at the time the screen opened.
        Date startDate = sessionDetails.getStartDate() != null ? sessionDetails.getStartDate() : new Date();
        Date stopDate = sessionDetails.getStopDate() != null ? sessionDetails.getStopDate() : new Date();

        // Both instants are placed in the device's default time zone, so the times shown follow
        // the phone's zone setting.
        DateTime start = new DateTime(startDate.getTime(), DateTimeZone.getDefault());
        DateTime stop = new DateTime(stopDate.getTime(), DateTimeZone.getDefault());
        // shortTime uses the locale's short hour-and-minute pattern, which may be 24-hour or use
        // AM/PM depending on the locale.
        DateTimeFormatter formatter = DateTimeFormat.shortTime().withLocale(Locale.getDefault());

        headerBinding.itemDuration.setText(String.format(Locale.getDefault(),"%s - %s", start.toString(formatter), stop.toString(formatter)));

        // Set date
        java.util.Date humanDate = start.toLocalDateTime().toDate();
        // The FULL style spells the date out in the default locale. It is built from the start
        // time only, so a session that crosses midnight shows its start day.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
        String dateString = dateFormat.format(humanDate);

        headerBinding.itemDate.setText(dateString);
    }


    /* LOGGED USER */


    /**
     * <p>
     *     Add logged user info
     * </p>
     *
     * @param binding   {@link SessionAroundDetailsScreenBinding} Reference
     */
    private void addLoggedUser(SessionAroundDetailsScreenBinding binding) {

        // Image
        AppImage.INSTANCE.image(DataManager.getInstance().getProfileImage(), binding.loggedUserLogo, true);

        // NickName
        binding.loggedUserName.setText(DataManager.getInstance().getNickName());
    }


    /* USER INFO */


    /**
     * <p>
     *     Add user info
     * </p>
     *
     * @param binding           {@link SessionAroundDetailsScreenBinding} Reference
     * @param sessionAround     {@link SessionAround} Reference
     */
    private void addUserInfo(SessionAroundDetailsScreenBinding binding, SessionAround sessionAround) {

        // Without a SessionAround, the other player's photo and name keep their layout content.
        if (sessionAround == null)
            return;

        // Image
        AppImage.INSTANCE.image(sessionAround.getPhoto() != null ? sessionAround.getPhoto() : "", binding.userLogo, true);

        // NickName
        binding.userName.setText(sessionAround.getName());
    }


    /* GET SESSION DETAILS */


    /**
     * <p>
     *     Add get session details
     * </p>
     *
     * @param binding           {@link SessionAroundDetailsScreenBinding} Reference
     * @param sessionDetails    {@link SessionDetails} Reference
     * @param sessionAround     {@link SessionAround} Reference
     */
    private void addGetSessionDetails(SessionAroundDetailsScreenBinding binding, SessionDetails sessionDetails, SessionAround sessionAround) {

        // This check guards getId(). sessionDetails may still be null here; addStatsData handles
        // that case by returning.
        if (sessionAround == null)
            return;

        // The request uses the other player's id. The anonymous callback keeps references to
        // binding and sessionDetails so the result can be drawn when it arrives.
        GetSessionDetailsObs obs = new GetSessionDetailsObs(sessionAround.getId(), new BaseObs.BaseObsCallback<SessionDetailsResponse>() {
            @Override
            public void onSuccess(SessionDetailsResponse response) {

                // Only the first entry of the results is compared. A null or empty list yields
                // null, which addStatsData treats as nothing to show, leaving the stats area
                // unchanged.
                SessionDetails comparedSessionDetails = response.getResults() != null && !response.getResults().isEmpty() ? response.getResults().get(0) : null;
                addStatsData(binding, sessionDetails, comparedSessionDetails);
            }

            // Failures go to the shared AppErrorManager, and nothing on this screen changes, so
            // the stats and style sections keep their layout state.
            @Override
            public void onFailure(Throwable throwable) {
                AppErrorManager.getInstance().errorManager(throwable);
            }
        });

        // Nothing is sent until start is called. It receives the screen's owner from getOwner().
        obs.start(getOwner());
    }


    /* STATS */


    /**
     * <p>
     *     Add stats data
     * </p>
     *
     * @param binding                   {@link SessionAroundDetailsScreenBinding} Reference
     * @param sessionDetails            {@link SessionDetails} Reference
     * @param comparedSessionDetails    {@link SessionDetails} Reference
     */
    private void addStatsData(SessionAroundDetailsScreenBinding binding, SessionDetails sessionDetails, SessionDetails comparedSessionDetails) {

        // Every row pairs one value from each session, so both are required. value1 always comes
        // from sessionDetails and value2 from the compared session.
        if (sessionDetails == null || comparedSessionDetails == null)
            return;

        // The list order is the row order on screen. Each row is later recognised by comparing its
        // label with getString of the same resource, so two of these strings resolving to the same
        // text would send both rows through the first matching branch.
        List<StatsComparedItem> data = new ArrayList<>();

        // Each item holds the label text, then the sessionDetails value, then the compared value.
        data.add(new StatsComparedItem(getString(R.string.txt_distance_km), sessionDetails.getDistance(), comparedSessionDetails.getDistance()));
        data.add(new StatsComparedItem(getString(R.string.txt_max_sprint), sessionDetails.getSprintSpeed(), comparedSessionDetails.getSprintSpeed()));
        data.add(new StatsComparedItem(getString(R.string.txt_avg_sprint), sessionDetails.getAvgSprintSpeed(), comparedSessionDetails.getAvgSprintSpeed()));
        data.add(new StatsComparedItem(getString(R.string.txt_passes), sessionDetails.getPassCount(), comparedSessionDetails.getPassCount()));
        data.add(new StatsComparedItem(getString(R.string.txt_shoots), sessionDetails.getShotCount(), comparedSessionDetails.getShotCount()));
        data.add(new StatsComparedItem(getString(R.string.txt_dribbles), sessionDetails.getDribbleCount(), comparedSessionDetails.getDribbleCount()));
        data.add(new StatsComparedItem(getString(R.string.txt_max_shoot), sessionDetails.getShotSpeed(), comparedSessionDetails.getShotSpeed()));
        data.add(new StatsComparedItem(getString(R.string.txt_avg_shoot), sessionDetails.getAvgShotSpeed(), comparedSessionDetails.getAvgShotSpeed()));
        data.add(new StatsComparedItem(getString(R.string.txt_sprints), sessionDetails.getSprintCount(), comparedSessionDetails.getSprintCount()));
        // Activity becomes a whole percentage before formatting. For example, 0.634 becomes 63.4,
        // rounds to 63 and is later shown as 63%. Math.round returns a long, hence the cast back
        // to double.
        data.add(new StatsComparedItem(getString(R.string.txt_activity), (double) Math.round((sessionDetails.getActivity() * 100.0)), (double) Math.round((comparedSessionDetails.getActivity() * 100.0))));
        // The running time and possession values are treated as seconds by the formatting branches
        // below.
        data.add(new StatsComparedItem(getString(R.string.txt_running_time), sessionDetails.getTimeRunning(), comparedSessionDetails.getTimeRunning()));
        data.add(new StatsComparedItem(getString(R.string.txt_possession), sessionDetails.getTimeWithBall(), comparedSessionDetails.getTimeWithBall()));

        // Clear view before add views
        binding.sessionAroundStats.removeAllViews();

        // Each pass builds one row in three steps: the label, then value1 and value2 chosen by the
        // same label tests, then the two text colours.
        for (StatsComparedItem item : data) {

            // The row is inflated with attachToParent false so it can be filled completely before
            // addView appends it to the container at the end of the pass.
            GeneralStatsComparedViewBinding itemBinding = GeneralStatsComparedViewBinding.inflate(getLayoutInflater(), binding.sessionAroundStats, false);
            // The bare label is set first. Distance and speed rows then replace it with the label
            // plus their unit on a second line, and every other row keeps the bare label.
            itemBinding.label.setText(item.getItemLabel());

            if (item.getItemLabel().equals(getString(R.string.txt_distance_km)))
                itemBinding.label.setText(MessageFormat.format("{0}\n{1}", item.getItemLabel(), getString(R.string.unit_km)));

            else if (item.getItemLabel().equals(getString(R.string.txt_max_sprint)))
                itemBinding.label.setText(MessageFormat.format("{0}\n{1}", item.getItemLabel(), getString(R.string.unit_km_hour)));

            else if (item.getItemLabel().equals(getString(R.string.txt_avg_sprint)))
                itemBinding.label.setText(MessageFormat.format("{0}\n{1}", item.getItemLabel(), getString(R.string.unit_km_hour)));

            else if (item.getItemLabel().equals(getString(R.string.txt_max_shoot)))
                itemBinding.label.setText(MessageFormat.format("{0}\n{1}", item.getItemLabel(), getString(R.string.unit_km_hour)));

            else if (item.getItemLabel().equals(getString(R.string.txt_avg_sprint)))
                itemBinding.label.setText(MessageFormat.format("{0}\n{1}", item.getItemLabel(), getString(R.string.unit_km_hour)));

            else if (item.getItemLabel().equals(getString(R.string.txt_avg_shoot)))
                itemBinding.label.setText(MessageFormat.format("{0}\n{1}", item.getItemLabel(), getString(R.string.unit_km_hour)));


            // value1 formatting is chosen by label, and the char given to
            // AppUtils.spannableStringBuilder differs per row: the locale decimal separator for
            // decimal values, a space for activity and an apostrophe for times. Rows with no
            // branch of their own, such as dribbles, fall through to the final else and print
            // String.valueOf of the raw number.
            if (item.getItemLabel().equals(getString(R.string.txt_distance_km))) {

                // Distance goes through AppMetricUtils without a unit because the unit already
                // sits on the label's second line.
                String distance = AppMetricUtils.getConvertedDistanceWithoutUnit(item.getItemValue1());

                // DecimalFormatSymbols.getInstance() uses the default locale, as String.format
                // with Locale.getDefault() does elsewhere. The separator passed here is therefore
                // the one in the formatted number, for example ',' in a German locale.
                itemBinding.value1.setText(AppUtils.spannableStringBuilder(distance, DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_max_sprint))) {

                // Speeds are multiplied by 3.6, the factor from metres per second to kilometres
                // per hour, matching the km/h unit on the label. For example, 7.5 becomes 27.0,
                // printed with one decimal.
                String maxSprint = String.format(Locale.getDefault(),"%.1f", item.getItemValue1() * 3.6);
                itemBinding.value1.setText(AppUtils.spannableStringBuilder(maxSprint, DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_avg_sprint))) {

                String avgSprint = String.format(Locale.getDefault(),"%.1f", item.getItemValue1() * 3.6);
                itemBinding.value1.setText(AppUtils.spannableStringBuilder(avgSprint, DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_passes)))
                itemBinding.value1.setText(String.format(Locale.getDefault(),"%.0f", item.getItemValue1()));

            else if (item.getItemLabel().equals(getString(R.string.txt_shoots)))
                itemBinding.value1.setText(String.format(Locale.getDefault(),"%.0f", item.getItemValue1()));

            else if (item.getItemLabel().equals(getString(R.string.txt_sprints)))
                itemBinding.value1.setText(String.format(Locale.getDefault(),"%.0f", item.getItemValue1()));

            else if (item.getItemLabel().equals(getString(R.string.txt_max_shoot))) {

                // Shot speeds use the same 3.6 factor and one-decimal format as sprint speeds.
                String avgSprint = String.format(Locale.getDefault(),"%.1f", item.getItemValue1() * 3.6);
                itemBinding.value1.setText(AppUtils.spannableStringBuilder(avgSprint, DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_avg_shoot))) {

                String avgSprint = String.format(Locale.getDefault(),"%.1f", item.getItemValue1() * 3.6);
                itemBinding.value1.setText(AppUtils.spannableStringBuilder(avgSprint, DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_avg_sprint))) {

                String avgSprint = String.format(Locale.getDefault(),"%.1f", item.getItemValue1() * 3.6);
                itemBinding.value1.setText(AppUtils.spannableStringBuilder(avgSprint, DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_activity))) {

                // The activity value was already rounded when the list was built, so %.0f only
                // drops the trailing .0 before the percent sign is appended. For example, 63.0
                // becomes 63%.
                String activity = String.format(Locale.getDefault(),"%.0f", item.getItemValue1()) + "%";
                itemBinding.value1.setText(AppUtils.spannableStringBuilder(activity,' ', AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_running_time))) {

                // The int cast drops fractional seconds, for example 3725.8 becomes 3725.
                int runningTime = (int) item.getItemValue1();
                int hours = runningTime / 3600;
                // Minutes here are the total count of whole minutes, so 3725 seconds gives 62
                // minutes and 5 seconds, shown as 62'05".
                int minutes = runningTime / 60;
                int seconds = runningTime % 60;

                // %s prints the minutes as they are, while %02d pads the seconds to two digits, so
                // 125 seconds reads 2'05". The apostrophe is also the char passed to
                // spannableStringBuilder.
                String runningTimeString = String.format(Locale.getDefault(), "%s'%02d\"", minutes, seconds);
                itemBinding.value1.setText(AppUtils.spannableStringBuilder(runningTimeString,'\'', AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_possession))) {

                int withBall = (int) item.getItemValue1();
                int hours = withBall / 3600;
                // Possession takes the minutes left after whole hours. For example, 1865 seconds
                // gives 31 minutes and 5 seconds, shown as 31'05".
                int minutes = (withBall % 3600) / 60;
                int seconds = withBall % 60;

                String withBallString = String.format(Locale.getDefault(), "%s'%02d\"", minutes, seconds);
                itemBinding.value1.setText(AppUtils.spannableStringBuilder(withBallString,'\'', AppConfig.SMALL_COEFFICIENT));
            }

            else
                itemBinding.value1.setText(String.valueOf(item.getItemValue1()));


            // The value2 chain repeats the value1 chain branch for branch on the compared
            // session's number. A format change has to be made in both chains to keep the two
            // columns alike.
            if (item.getItemLabel().equals(getString(R.string.txt_distance_km))) {

                String distance = AppMetricUtils.getConvertedDistanceWithoutUnit(item.getItemValue2());
                itemBinding.value2.setText(AppUtils.spannableStringBuilder(distance, DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_max_sprint))) {

                String maxSprint = String.format(Locale.getDefault(),"%.1f", item.getItemValue2() * 3.6);
                itemBinding.value2.setText(AppUtils.spannableStringBuilder(maxSprint, DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_avg_sprint))) {

                String avgSprint = String.format(Locale.getDefault(),"%.1f", item.getItemValue2() * 3.6);
                itemBinding.value2.setText(AppUtils.spannableStringBuilder(avgSprint, DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_passes)))
                itemBinding.value2.setText(String.format(Locale.getDefault(),"%.0f", item.getItemValue2()));

            else if (item.getItemLabel().equals(getString(R.string.txt_shoots)))
                itemBinding.value2.setText(String.format(Locale.getDefault(),"%.0f", item.getItemValue2()));

            else if (item.getItemLabel().equals(getString(R.string.txt_sprints)))
                itemBinding.value2.setText(String.format(Locale.getDefault(),"%.0f", item.getItemValue2()));

            else if (item.getItemLabel().equals(getString(R.string.txt_max_shoot))) {

                String avgSprint = String.format(Locale.getDefault(),"%.1f", item.getItemValue2() * 3.6);
                itemBinding.value2.setText(AppUtils.spannableStringBuilder(avgSprint, DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_avg_shoot))) {

                String avgSprint = String.format(Locale.getDefault(),"%.1f", item.getItemValue2() * 3.6);
                itemBinding.value2.setText(AppUtils.spannableStringBuilder(avgSprint, DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_avg_sprint))) {

                String avgSprint = String.format(Locale.getDefault(),"%.1f", item.getItemValue2() * 3.6);
                itemBinding.value2.setText(AppUtils.spannableStringBuilder(avgSprint, DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_activity))) {

                String activity = String.format(Locale.getDefault(),"%.0f", item.getItemValue2()) + "%";
                itemBinding.value2.setText(AppUtils.spannableStringBuilder(activity,' ', AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_running_time))) {

                int runningTime = (int) item.getItemValue2();
                int hours = runningTime / 3600;
                int minutes = runningTime / 60;
                int seconds = runningTime % 60;

                String runningTimeString = String.format(Locale.getDefault(), "%s'%02d\"", minutes, seconds);
                itemBinding.value2.setText(AppUtils.spannableStringBuilder(runningTimeString,'\'', AppConfig.SMALL_COEFFICIENT));
            }

            else if (item.getItemLabel().equals(getString(R.string.txt_possession))) {

                int withBall = (int) item.getItemValue2();
                int hours = withBall / 3600;
                int minutes = (withBall % 3600) / 60;
                int seconds = withBall % 60;

                String runningTimeString = String.format(Locale.getDefault(), "%s'%02d\"", minutes, seconds);
                itemBinding.value2.setText(AppUtils.spannableStringBuilder(runningTimeString,'\'', AppConfig.SMALL_COEFFICIENT));
            }


            else
                itemBinding.value2.setText(String.valueOf(item.getItemValue2()));


            // Set color
            boolean sameValue = itemBinding.value1.getText().equals(itemBinding.value2.getText()) ? true : false;
            // When the two displayed texts are equal, both stay white, so values that differ only
            // beyond the shown decimal are not marked. Otherwise only the side with the strictly
            // larger raw value is coloured.
            int value1Color = sameValue ? Color.WHITE : item.getItemValue1() <= item.getItemValue2() ? Color.WHITE : ColorUtils.getColor(R.color.general_accent_color);
            // value1 uses general_accent_color and value2 uses general_accent_1_color, so the
            // higher side is marked in its own column's colour.
            int value2Color = sameValue ? Color.WHITE : item.getItemValue2() <= item.getItemValue1() ? Color.WHITE : ColorUtils.getColor(R.color.general_accent_1_color);
            itemBinding.value1.setTextColor(value1Color);
            itemBinding.value2.setTextColor(value2Color);


            /* STYLE */


            addStyle(binding, sessionDetails, comparedSessionDetails);

            // Rows are appended in the order of the data list, after their texts and colours are
            // set.
            binding.sessionAroundStats.addView(itemBinding.getRoot());
        }
    }


    /* STYLE */


    /**
     * <p>
     *     Add style
     * </p>
     *
     * @param binding                   {@link SessionAroundDetailsScreenBinding} Reference
     * @param sessionDetails            {@link SessionDetails} Reference
     * @param comparedSessionDetails    {@link SessionDetails} Reference
     */
    private void addStyle(SessionAroundDetailsScreenBinding binding, SessionDetails sessionDetails, SessionDetails comparedSessionDetails) {

        // For each of six traits, both values are scaled by 100 and truncated to whole numbers,
        // for example 0.456 becomes 45. The first bar of a pair always shows the larger value, and
        // the second bar shows the smaller with a no_bg drawable. The owner of a bar is carried by
        // its drawable: gradient_3 for sessionDetails and gradient_1 for the compared session. The
        // section is made visible only after all six pairs are set.
        if (sessionDetails == null || comparedSessionDetails == null) {
            return;
        }


        // A session without a style object counts as 0 on every trait.
        int explosiveness1 = sessionDetails.getStyle() != null ? (int) (sessionDetails.getStyle().getExplosiveness() * 100.0) : 0;
        int explosiveness2 = comparedSessionDetails.getStyle() != null ? (int) (comparedSessionDetails.getStyle().getExplosiveness() * 100.0) : 0;
        int collective1 = sessionDetails.getStyle() != null ? (int) (sessionDetails.getStyle().getColective() * 100.0) : 0;
        int collective2 = comparedSessionDetails.getStyle() != null ? (int) (comparedSessionDetails.getStyle().getColective() * 100.0) : 0;
        int offensive1 = sessionDetails.getStyle() != null ? (int) (sessionDetails.getStyle().getOffensive() * 100.0) : 0;
        int offensive2 = comparedSessionDetails.getStyle() != null ? (int) (comparedSessionDetails.getStyle().getOffensive() * 100.0) : 0;
        int enduring1 = sessionDetails.getStyle() != null ? (int) (sessionDetails.getStyle().getEndurance() * 100.0) : 0;
        int enduring2 = comparedSessionDetails.getStyle() != null ? (int) (comparedSessionDetails.getStyle().getEndurance() * 100.0) : 0;
        int individual1 = sessionDetails.getStyle() != null ? (int) (sessionDetails.getStyle().getIndividual() * 100.0) : 0;
        int individual2 = comparedSessionDetails.getStyle() != null ? (int) (comparedSessionDetails.getStyle().getIndividual() * 100.0) : 0;
        int defensive1 = sessionDetails.getStyle() != null ? (int) (sessionDetails.getStyle().getDefensive() * 100.0) : 0;
        int defensive2 = comparedSessionDetails.getStyle() != null ? (int) (comparedSessionDetails.getStyle().getDefensive() * 100.0) : 0;

        // Explosive
        if (explosiveness1 > explosiveness2) {

            // sessionDetails leads here, so its value goes on the first bar with gradient_3 and
            // the compared value on the second bar with no_bg_gradient_1.
            binding.sessionAroundStyleContent.itemExplosive1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
            binding.sessionAroundStyleContent.itemExplosive2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
            binding.sessionAroundStyleContent.itemExplosive1.setProgress(explosiveness1);
            binding.sessionAroundStyleContent.itemExplosive2.setProgress(explosiveness2);
        }

        else if (explosiveness1 < explosiveness2) {

            // When the compared session leads, the values swap places. The first bar shows
            // explosiveness2 with gradient_1 and the second shows explosiveness1 with
            // no_bg_gradient_3, which keeps the larger value on the first bar.
            binding.sessionAroundStyleContent.itemExplosive1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_1));
            binding.sessionAroundStyleContent.itemExplosive2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_3));
            binding.sessionAroundStyleContent.itemExplosive1.setProgress(explosiveness2);
            binding.sessionAroundStyleContent.itemExplosive2.setProgress(explosiveness1);
        }

        else {

            // Ties use the same layout as when sessionDetails leads, so 40 against 40 puts the
            // sessionDetails drawable on the first bar.
            binding.sessionAroundStyleContent.itemExplosive1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
            binding.sessionAroundStyleContent.itemExplosive2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
            binding.sessionAroundStyleContent.itemExplosive1.setProgress(explosiveness1);
            binding.sessionAroundStyleContent.itemExplosive2.setProgress(explosiveness2);
        }


        // Collective
        if (collective1 > collective2) {

            // Collective and the four traits after it repeat the explosive pattern exactly, so a
            // change to drawables or ordering has to be applied to all six blocks.
            binding.sessionAroundStyleContent.itemCollective1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
            binding.sessionAroundStyleContent.itemCollective2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
            binding.sessionAroundStyleContent.itemCollective1.setProgress(collective1);
            binding.sessionAroundStyleContent.itemCollective2.setProgress(collective2);
        }

        else if (collective1 < collective2) {

            binding.sessionAroundStyleContent.itemCollective1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_1));
            binding.sessionAroundStyleContent.itemCollective2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_3));
            binding.sessionAroundStyleContent.itemCollective1.setProgress(collective2);
            binding.sessionAroundStyleContent.itemCollective2.setProgress(collective1);
        }

        else {

            binding.sessionAroundStyleContent.itemCollective1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
            binding.sessionAroundStyleContent.itemCollective2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
            binding.sessionAroundStyleContent.itemCollective1.setProgress(collective1);
            binding.sessionAroundStyleContent.itemCollective2.setProgress(collective2);
        }


        // Offensive
        if (offensive1 > offensive2) {

            binding.sessionAroundStyleContent.itemOffensive1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
            binding.sessionAroundStyleContent.itemOffensive2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
            binding.sessionAroundStyleContent.itemOffensive1.setProgress(offensive1);
            binding.sessionAroundStyleContent.itemOffensive2.setProgress(offensive2);
        }

        else if (offensive1 < offensive2) {

            // As with explosiveness, a higher compared value moves it onto the first bar. For
            // example, offensive 30 against 55 shows 55 with gradient_1 first and 30 with
            // no_bg_gradient_3 second.
            binding.sessionAroundStyleContent.itemOffensive1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_1));
            binding.sessionAroundStyleContent.itemOffensive2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_3));
            binding.sessionAroundStyleContent.itemOffensive1.setProgress(offensive2);
            binding.sessionAroundStyleContent.itemOffensive2.setProgress(offensive1);
        }

        else {

            binding.sessionAroundStyleContent.itemOffensive1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
            binding.sessionAroundStyleContent.itemOffensive2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
            binding.sessionAroundStyleContent.itemOffensive1.setProgress(offensive1);
            binding.sessionAroundStyleContent.itemOffensive2.setProgress(offensive2);
        }


        // Enduring
        if (enduring1 > enduring2) {

            binding.sessionAroundStyleContent.itemEnduring1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
            binding.sessionAroundStyleContent.itemEnduring2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
            binding.sessionAroundStyleContent.itemEnduring1.setProgress(enduring1);
            binding.sessionAroundStyleContent.itemEnduring2.setProgress(enduring2);
        }

        else if (enduring1 < enduring2) {

            binding.sessionAroundStyleContent.itemEnduring1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_1));
            binding.sessionAroundStyleContent.itemEnduring2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_3));
            binding.sessionAroundStyleContent.itemEnduring1.setProgress(enduring2);
            binding.sessionAroundStyleContent.itemEnduring2.setProgress(enduring1);
        }

        else {

            binding.sessionAroundStyleContent.itemEnduring1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
            binding.sessionAroundStyleContent.itemEnduring2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
            binding.sessionAroundStyleContent.itemEnduring1.setProgress(enduring1);
            binding.sessionAroundStyleContent.itemEnduring2.setProgress(enduring2);
        }


        // Individual
        if (individual1 > individual2) {

            binding.sessionAroundStyleContent.itemIndividual1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
            binding.sessionAroundStyleContent.itemIndividual2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
            binding.sessionAroundStyleContent.itemIndividual1.setProgress(individual1);
            binding.sessionAroundStyleContent.itemIndividual2.setProgress(individual2);
        }

        else if (individual1 < individual2)  {

            binding.sessionAroundStyleContent.itemIndividual1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_1));
            binding.sessionAroundStyleContent.itemIndividual2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_3));
            binding.sessionAroundStyleContent.itemIndividual1.setProgress(individual2);
            binding.sessionAroundStyleContent.itemIndividual2.setProgress(individual1);
        }

        else {

            binding.sessionAroundStyleContent.itemIndividual1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
            binding.sessionAroundStyleContent.itemIndividual2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
            binding.sessionAroundStyleContent.itemIndividual1.setProgress(individual1);
            binding.sessionAroundStyleContent.itemIndividual2.setProgress(individual2);
        }


        // Defensive
        if (defensive1 > defensive2) {

            // Defensive is the last pair set before the style container is shown. If addStyle
            // returned early, the container keeps its layout visibility.
            binding.sessionAroundStyleContent.itemDefensive1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
            binding.sessionAroundStyleContent.itemDefensive2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
            binding.sessionAroundStyleContent.itemDefensive1.setProgress(defensive1);
            binding.sessionAroundStyleContent.itemDefensive2.setProgress(defensive2);
        }

        else if (defensive1 < defensive2) {

            binding.sessionAroundStyleContent.itemDefensive1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_1));
            binding.sessionAroundStyleContent.itemDefensive2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_3));
            binding.sessionAroundStyleContent.itemDefensive1.setProgress(defensive2);
            binding.sessionAroundStyleContent.itemDefensive2.setProgress(defensive1);
        }

        else {

            binding.sessionAroundStyleContent.itemDefensive1.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
            binding.sessionAroundStyleContent.itemDefensive2.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
            binding.sessionAroundStyleContent.itemDefensive1.setProgress(defensive1);
            binding.sessionAroundStyleContent.itemDefensive2.setProgress(defensive2);
        }


        // Set visibility
        binding.sessionAroundStyleContent.getRoot().setVisibility(View.VISIBLE);
    }
}
