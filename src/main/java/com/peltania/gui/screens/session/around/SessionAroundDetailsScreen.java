/*
 * Shows one football session next to the session of another player who was around the same game,
 * and compares their stats. openScreen packs the own session, the list of players around and the
 * chosen player into JSON intent extras, and onBundle turns them back into the three fields that
 * later steps read. onCreate draws the header and both player badges at once from that data, then
 * starts a request for the chosen player's full session. The success callback of that request
 * builds the stat rows and the style bars, so those parts fill in only after the request returns.
 */
package com.peltania.gui.screens.session.around;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.SessionAround;
import com.peltania.logic.models.SessionAroundResponse;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionDetailsResponse;
import com.peltania.logic.models.local.StatsComparedItem;
import com.peltania.logic.observers.api.GetSessionDetailsObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.gson.AppGson;
import com.peltania.utils.image.AppImageLoad;
import com.peltania.utils.metric.AppMetricUtils;
import com.willy.ratingbar.ScaleRatingBar;

import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SessionAroundDetailsScreen extends BaseScreen {

    /**
     * Own session. It feeds the header and the first value of every comparison row and style bar,
     * and is assigned only in onBundle.
     */
    private SessionDetails sessionDetails;
    /**
     * Players around the same game. Only the header reads it, to average the star ratings.
     */
    private SessionAroundResponse sessionAroundResponse;
    /**
     * Player picked for comparison. Its id drives the details request, and its photo and name fill
     * the second badge.
     */
    private SessionAround sessionAround;

    /**
     * Each model is serialized with the shared Gson wrapper into a string extra. The three keys
     * must match the ones read back in onBundle. A null activity makes the call do nothing, so no
     * screen opens.
     */
    public static void openScreen(AppCompatActivity activity, SessionDetails sessionDetails, SessionAroundResponse sessionAroundResponse, SessionAround sessionAround) {
        if (activity != null) {
            Intent intent = new Intent(activity, SessionAroundDetailsScreen.class);
            intent.putExtra("EXTRA_SESSION_DETAILS", AppGson.getInstance().objectToJson(sessionDetails));
            intent.putExtra("EXTRA_SESSION_AROUND_RESPONSE", AppGson.getInstance().objectToJson(sessionAroundResponse));
            intent.putExtra("EXTRA_SESSION_AROUND", AppGson.getInstance().objectToJson(sessionAround));
            activity.startActivity(intent);
        }
    }

    /**
     * Decodes the three extras with the same keys and Gson instance used in openScreen. With a
     * null bundle all fields stay null, and the header and badge steps, which check for null, then
     * leave their views untouched.
     */
    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            sessionDetails = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_SESSION_DETAILS"), SessionDetails.class);
            sessionAroundResponse = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_SESSION_AROUND_RESPONSE"), SessionAroundResponse.class);
            sessionAround = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_SESSION_AROUND"), SessionAround.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the add steps below, because each of them looks up its
        // views by id inside it.
        setContentView(R.layout.session_around_details_screen);
        ButterKnife.bind(this);

        addInitActionBar();
        // The header and the badges use only data already in memory. The stat rows and style bars
        // wait for the request that is started last.
        addHeaderInfo(sessionDetails, sessionAroundResponse);
        addLoggedUserInfo(GlobalUser.getInstance().getLoggedUser());
        addUserInfo(sessionAround);

        // Starts the network fetch for the compared player. Nothing in the comparison section
        // changes until its callback reports success.
        addGetSessionDetails(sessionAround);
    }

    private void addInitActionBar() {
        // Installs the layout's toolbar as the action bar with an empty title string.
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true);
    }

    /**
     * Needs both the own session and the around list. If either is null, the header views keep
     * whatever the layout sets.
     */
    private void addHeaderInfo(SessionDetails sessionDetails, SessionAroundResponse sessionAroundResponse) {
        if (sessionDetails != null && sessionAroundResponse != null) {
            AppCompatTextView aroundDuration = findViewById(R.id.around_duration);
            AppCompatTextView aroundLocation = findViewById(R.id.around_location);
            ScaleRatingBar ratingBar = findViewById(R.id.rating_bar);
            AppCompatTextView aroundRating = findViewById(R.id.around_rating);
            AppCompatTextView aroundDate = findViewById(R.id.around_date);
            // The location text comes from the own session only, not from any player around.
            aroundLocation.setText(sessionDetails.getGameLocation());

            double rating = 0.0;

            // Sums the star score of every player around. With an empty list the sum stays 0, and
            // the average below then equals the own score divided by one.
            for (SessionAround item : sessionAroundResponse.getResults()) {
                rating += (double) item.getScoreStars();
            }

            // average over all players around plus the own session
            rating = (rating + sessionDetails.getScoreStars()) / (sessionAroundResponse.getResults().size() + 1);

            // The stars get the unrounded average while the text shows one decimal. For example,
            // around scores 3 and 4 with an own score of 4 give 11 / 3 = 3.667, shown as 3.7.
            ratingBar.setRating((float) rating);
            aroundRating.setText(String.format(AppConfig.FORMAT_LOCALE, "%.1f", rating));
            // Start and stop instants are placed in the device's default time zone, so the times
            // shown follow the phone's zone setting.
            DateTime dtStart = new DateTime(sessionDetails.getStartDate().getTime(), DateTimeZone.getDefault());
            DateTime dtStop = new DateTime(sessionDetails.getStopDate().getTime(), DateTimeZone.getDefault());
            // Uses the short time style in FORMAT_LOCALE, and both ends are joined with " - " into
            // one range line.
            final DateTimeFormatter dtTimeFormatted = DateTimeFormat.shortTime().withLocale(AppConfig.FORMAT_LOCALE);
            aroundDuration.setText(String.format(AppConfig.FORMAT_LOCALE, "%s - %s", dtStart.toString(dtTimeFormatted), dtStop.toString(dtTimeFormatted)));
            // The date line uses a full-style date in the JVM default locale, not FORMAT_LOCALE.
            // toLocalDateTime().toDate() keeps the same wall-clock day in the default zone.
            aroundDate.setText(DateFormat.getDateInstance(DateFormat.FULL).format(dtStart.toLocalDateTime().toDate()));
        }
    }

    /**
     * Fills the logged user's badge. The picture is requested only for a non-empty URL, so with no
     * URL the image view keeps its layout content.
     */
    private void addLoggedUserInfo(FootbarUser item) {
        if (item != null) {
            AppCompatImageView loggedUserLogo = findViewById(R.id.logged_user_logo);
            AppCompatTextView loggedUserName = findViewById(R.id.logged_user_name);

            if (item.getProfilePicUrl() != null && !item.getProfilePicUrl().isEmpty()) {
                AppImageLoad.getInstance().image(item.getProfilePicUrl(), loggedUserLogo, 300, true);
            }

            // The shown name is the nickname held by GlobalUser, not a field of the FootbarUser
            // passed in.
            loggedUserName.setText(GlobalUser.getInstance().getNickName());
        }
    }

    /**
     * Same pattern for the compared player, using the photo and name carried in the around entry
     * rather than the details fetched later.
     */
    private void addUserInfo(SessionAround item) {
        if (item != null) {
            AppCompatImageView userLogo = findViewById(R.id.user_logo);
            AppCompatTextView userName = findViewById(R.id.user_name);

            // A null or empty photo skips the image load entirely.
            if (item.getPhoto() != null && !item.getPhoto().isEmpty()) {
                AppImageLoad.getInstance().image(item.getPhoto(), userLogo, 300, true);
            }

            userName.setText(item.getName());
        }
    }

    /**
     * Fetches the full session of the compared player by the id from its around entry. The
     * callback passes load start, load end and failure on to BaseScreen's loader and error
     * handlers.
     */
    private void addGetSessionDetails(SessionAround item) {
        final UserInterfaceCallback<SessionDetailsResponse> callback = new UserInterfaceCallback<SessionDetailsResponse>() {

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
                // Only the first result is read. It is cast to SessionDetails and compared with
                // the own session held in the field, not with a value passed in.
                addStatsData(sessionDetails, (SessionDetails) response.getResults().get(0));
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failures go to the base screen's error display, and the stat container and style
                // section are left as they were.
                onShowError(throwable);
            }
        };

        // The observer is handed this screen when it starts and reports back only through the
        // callback above.
        final GetSessionDetailsObserver observer = new GetSessionDetailsObserver(item.getId(), callback);
        observer.startObserver(this);
    }

    /**
     * Builds one comparison row per stat, with the own session's value first and the other
     * player's value second, then styles the trait bars. If either session is null, nothing on
     * screen changes.
     */
    private void addStatsData(SessionDetails itemLogged, SessionDetails item) {
        if (itemLogged != null && item != null) {
            // Rows are added in a fixed order of eleven stats. Their labels are resource strings
            // that later pick the formatting branch, so a label must equal one of the checked
            // strings to get its unit.
            List<StatsComparedItem> itemList = new ArrayList<>();
            LogUtils.e("stats");
            itemList.add(new StatsComparedItem(getString(R.string.txt_distance_km), itemLogged.getDistance(), item.getDistance()));
            itemList.add(new StatsComparedItem(getString(R.string.txt_max_sprint), itemLogged.getSprintSpeed(), item.getSprintSpeed()));
            itemList.add(new StatsComparedItem(getString(R.string.txt_avg_sprint), itemLogged.getAvgSprintSpeed(), item.getAvgSprintSpeed()));
            itemList.add(new StatsComparedItem(getString(R.string.txt_passes), itemLogged.getPassCount(), item.getPassCount()));
            itemList.add(new StatsComparedItem(getString(R.string.txt_shoots), itemLogged.getShotCount(), item.getShotCount()));
            itemList.add(new StatsComparedItem(getString(R.string.txt_max_shoot), itemLogged.getShotSpeed(), item.getShotSpeed()));
            itemList.add(new StatsComparedItem(getString(R.string.txt_avg_shoot), itemLogged.getAvgShotSpeed(), item.getAvgShotSpeed()));
            itemList.add(new StatsComparedItem(getString(R.string.txt_sprints), itemLogged.getSprintCount(), item.getSprintCount()));
            // Activity is stored as a fraction and turned into a whole percent before it reaches
            // the row. For example, 0.734 becomes Math.round(73.4) = 73, which is later shown as
            // 73%.
            itemList.add(new StatsComparedItem(getString(R.string.txt_activity), Math.round(itemLogged.getActivity() * 100.0), Math.round(item.getActivity() * 100.0)));
            itemList.add(new StatsComparedItem(getString(R.string.txt_running_time), itemLogged.getTimeRunning(), item.getTimeRunning()));
            itemList.add(new StatsComparedItem(getString(R.string.txt_possession), itemLogged.getTimeWithBall(), item.getTimeWithBall()));

            // All rows go into this one container, which must exist in the screen layout.
            LinearLayoutCompat containerView = findViewById(R.id.session_around_container_stats);
            // Clears earlier rows, so a second successful response replaces the list instead of
            // adding to it.
            containerView.removeAllViews();

            for (StatsComparedItem compareItem : itemList) {
                // Inflated with the container to get its layout params but not attached, because
                // addView adds the row only after its texts and colours are set.
                View view = this.getLayoutInflater().inflate(R.layout.general_stats_compared_view, containerView, false);
                final AppCompatTextView label = view.findViewById(R.id.label);
                final AppCompatTextView value1 = view.findViewById(R.id.value_1);
                final AppCompatTextView value2 = view.findViewById(R.id.value_2);
                // From here, the label text alone picks how the first value is formatted. The
                // first matching branch wins, and a label that matches none falls back to the raw
                // double from String.valueOf.
                label.setText(compareItem.getItemLabel());

                // speeds are stored in m/s and shown in km/h
                if (compareItem.getItemLabel().equals(getString(R.string.txt_distance_km))) {
                    // The distance number comes from AppMetricUtils without a unit. The default
                    // locale's decimal separator and a 0.7 factor are passed to
                    // AppUtils.spannableStringBuilder along with it.
                    final SpannableStringBuilder valueDistance = AppUtils.spannableStringBuilder(AppMetricUtils.getConvertedDistanceWithoutUnit(compareItem.getItemValue1()), DecimalFormatSymbols.getInstance().getDecimalSeparator(), 0.7f);
                    value1.setText(valueDistance);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_max_sprint))) {
                    // Speed in m/s times 3.6 gives km/h. For example, 6.5 m/s becomes 23.4,
                    // printed with one decimal.
                    final String valueSprintMax = String.format(AppConfig.FORMAT_LOCALE, "%.1f", compareItem.getItemValue1() * 3.6);
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(valueSprintMax, DecimalFormatSymbols.getInstance().getDecimalSeparator(), 0.7f);
                    value1.setText(valueBuilder);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_avg_sprint))) {
                    final String valueSprintAvg = String.format(AppConfig.FORMAT_LOCALE, "%.1f", compareItem.getItemValue1() * 3.6);
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(valueSprintAvg, DecimalFormatSymbols.getInstance().getDecimalSeparator(), 0.7f);
                    value1.setText(valueBuilder);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_passes))) {
                    // Counts print with no decimals, so a stored 12.0 shows as 12.
                    value1.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", compareItem.getItemValue1()));
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_shoots))) {
                    value1.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", compareItem.getItemValue1()));
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_dribbles))) {
                    value1.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", compareItem.getItemValue1()));
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_sprints))) {
                    value1.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", compareItem.getItemValue1()));
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_max_shoot))) {
                    // Shot speeds use the same factor. For example, 25 m/s becomes 90.0.
                    final String valueShootMax = String.format(AppConfig.FORMAT_LOCALE, "%.1f", compareItem.getItemValue1() * 3.6);
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(valueShootMax, DecimalFormatSymbols.getInstance().getDecimalSeparator(), 0.7f);
                    value1.setText(valueBuilder);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_avg_shoot))) {
                    final String valueShootAvg = String.format(AppConfig.FORMAT_LOCALE, "%.1f", compareItem.getItemValue1() * 3.6);
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(valueShootAvg, DecimalFormatSymbols.getInstance().getDecimalSeparator(), 0.7f);
                    value1.setText(valueBuilder);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_avg_sprint))) {
                    final String valueSprintAvg = String.format(AppConfig.FORMAT_LOCALE, "%.1f", compareItem.getItemValue1() * 3.6);
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(valueSprintAvg, DecimalFormatSymbols.getInstance().getDecimalSeparator(), 0.7f);
                    value1.setText(valueBuilder);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_activity))) {
                    // The whole percent from the row list gets a percent sign, so 73 becomes 73%.
                    // A space is passed as the split character.
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(String.format(AppConfig.FORMAT_LOCALE, "%.0f", compareItem.getItemValue1()) + "%", ' ', 0.7f);
                    value1.setText(valueBuilder);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_running_time))) {
                    // The duration is in whole seconds and any fraction is cut off. Whole hours
                    // count as minutes: 754 s gives 12'34" and 3700 s gives 61'40".
                    int duration = (int) compareItem.getItemValue1();
                    int hours = duration / 3600;
                    int divisor = duration % 3600;
                    int min = hours * 60 + divisor / 60;
                    int sec = duration % 60;
                    // Minutes print without padding and seconds with two digits. The apostrophe
                    // after the minutes is the split character handed on.
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(String.format(AppConfig.FORMAT_LOCALE, "%s'%02d\"", min, sec), '\'', 0.7f);
                    value1.setText(valueBuilder);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_possession))) {
                    // Possession uses the same minute and second layout. For example, 95 s gives
                    // 1'35".
                    int duration = (int) compareItem.getItemValue1();
                    int hours = duration / 3600;
                    int divisor = duration % 3600;
                    int min = divisor / 60;
                    int sec = duration % 60;
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(String.format(AppConfig.FORMAT_LOCALE, "%s'%02d\"", min, sec), '\'', 0.7f);
                    value1.setText(valueBuilder);
                } else {
                    // Used by any label with no branch of its own. It shows the double as Java
                    // prints it, for example 3.0.
                    value1.setText(String.valueOf(compareItem.getItemValue1()));
                }

                // The second value runs through the same chain of branches. A change to a branch
                // above must be repeated here, or the two columns will format the same stat
                // differently.
                if (compareItem.getItemLabel().equals(getString(R.string.txt_distance_km))) {
                    final SpannableStringBuilder valueDistance = AppUtils.spannableStringBuilder(AppMetricUtils.getConvertedDistanceWithoutUnit(compareItem.getItemValue2()), DecimalFormatSymbols.getInstance().getDecimalSeparator(), 0.7f);
                    value2.setText(valueDistance);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_max_sprint))) {
                    // For example, the other player's 7.0 m/s shows as 25.2.
                    final String valueSprintMax = String.format(AppConfig.FORMAT_LOCALE, "%.1f", compareItem.getItemValue2() * 3.6);
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(valueSprintMax, DecimalFormatSymbols.getInstance().getDecimalSeparator(), 0.7f);
                    value2.setText(valueBuilder);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_avg_sprint))) {
                    final String valueSprintAvg = String.format(AppConfig.FORMAT_LOCALE, "%.1f", compareItem.getItemValue2() * 3.6);
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(valueSprintAvg, DecimalFormatSymbols.getInstance().getDecimalSeparator(), 0.7f);
                    value2.setText(valueBuilder);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_passes))) {
                    value2.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", compareItem.getItemValue2()));
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_shoots))) {
                    value2.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", compareItem.getItemValue2()));
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_dribbles))) {
                    value2.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", compareItem.getItemValue2()));
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_sprints))) {
                    value2.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", compareItem.getItemValue2()));
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_max_shoot))) {
                    final String valueShootMax = String.format(AppConfig.FORMAT_LOCALE, "%.1f", compareItem.getItemValue2() * 3.6);
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(valueShootMax, DecimalFormatSymbols.getInstance().getDecimalSeparator(), 0.7f);
                    value2.setText(valueBuilder);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_avg_shoot))) {
                    final String valueShootAvg = String.format(AppConfig.FORMAT_LOCALE, "%.1f", compareItem.getItemValue2() * 3.6);
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(valueShootAvg, DecimalFormatSymbols.getInstance().getDecimalSeparator(), 0.7f);
                    value2.setText(valueBuilder);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_avg_sprint))) {
                    final String valueSprintAvg = String.format(AppConfig.FORMAT_LOCALE, "%.1f", compareItem.getItemValue2() * 3.6);
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(valueSprintAvg, DecimalFormatSymbols.getInstance().getDecimalSeparator(), 0.7f);
                    value2.setText(valueBuilder);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_activity))) {
                    // Same percent text as the first column, for example 58 becomes 58%.
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(String.format(AppConfig.FORMAT_LOCALE, "%.0f", compareItem.getItemValue2()) + "%", ' ', 0.7f);
                    value2.setText(valueBuilder);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_running_time))) {
                    int duration = (int) compareItem.getItemValue2();
                    int hours = duration / 3600;
                    int divisor = duration % 3600;
                    int min = hours * 60 + divisor / 60;
                    int sec = duration % 60;
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(String.format(AppConfig.FORMAT_LOCALE, "%s'%02d\"", min, sec), '\'', 0.7f);
                    value2.setText(valueBuilder);
                } else if (compareItem.getItemLabel().equals(getString(R.string.txt_possession))) {
                    int duration = (int) compareItem.getItemValue2();
                    int hours = duration / 3600;
                    int divisor = duration % 3600;
                    int min = divisor / 60;
                    int sec = duration % 60;
                    final SpannableStringBuilder valueBuilder = AppUtils.spannableStringBuilder(String.format(AppConfig.FORMAT_LOCALE, "%s'%02d\"", min, sec), '\'', 0.7f);
                    value2.setText(valueBuilder);
                } else {
                    // Fallback for the second column, matching the first.
                    value2.setText(String.valueOf(compareItem.getItemValue2()));
                }

                // This compares the shown texts, not the raw values. For example, 5.50 and 5.51
                // m/s both print as 19.8, so both stay white even though the raw numbers differ.
                if (value1.getText().equals(value2.getText())) {
                    value1.setTextColor(Color.WHITE);
                    value2.setTextColor(Color.WHITE);
                } else {
                    // Otherwise only the larger raw value is coloured: the first in the accent
                    // colour, the second in the accent-1 colour. The smaller value stays white.
                    value1.setTextColor(compareItem.getItemValue1() <= compareItem.getItemValue2() ? Color.WHITE : ColorUtils.getColor(R.color.general_accent_color));
                    value2.setTextColor(compareItem.getItemValue2() <= compareItem.getItemValue1() ? Color.WHITE : ColorUtils.getColor(R.color.general_accent_1_color));
                }

                // Called inside the loop, so with the eleven fixed rows it runs eleven times with
                // the same two sessions.
                this.addStyle(itemLogged, item);
                // The row is attached last, after its label, values and colours are all set.
                containerView.addView(view);
            }
        }
    }

    /**
     * Fills six pairs of trait bars from the two sessions' style scores, then makes the style
     * section visible. If either session is null, the bars and the section are left as they are.
     */
    private void addStyle(SessionDetails logged, SessionDetails item) {
        if (logged != null && item != null) {
            // Each trait has two bars found by id in the screen layout, not in a stat row, so
            // every call targets the same twelve views.
            ProgressBar progressBarExplosiveLogged = findViewById(R.id.item_explosive_1);
            ProgressBar progressBarExplosive = findViewById(R.id.item_explosive_2);
            ProgressBar progressBarCollectiveLogged = findViewById(R.id.item_collective_1);
            ProgressBar progressBarCollective = findViewById(R.id.item_collective_2);
            ProgressBar progressBarOffensiveLogged = findViewById(R.id.item_offensive_1);
            ProgressBar progressBarOffensive = findViewById(R.id.item_offensive_2);
            ProgressBar progressBarEnduringLogged = findViewById(R.id.item_enduring_1);
            ProgressBar progressBarEnduring = findViewById(R.id.item_enduring_2);
            ProgressBar progressBarIndividualLogged = findViewById(R.id.item_individual_1);
            ProgressBar progressBarIndividual = findViewById(R.id.item_individual_2);
            ProgressBar progressBarDefensiveLogged = findViewById(R.id.item_defensive_1);
            ProgressBar progressBarDefensive = findViewById(R.id.item_defensive_2);

            // Each trait score is multiplied by 100 and truncated to an int, so 0.456 gives 45. A
            // missing style object counts as 0 for every trait of that player.
            int explode1 = logged.getStyle() != null ? (int) (logged.getStyle().getExplosiveness() * 100.0) : 0;
            int explode2 = item.getStyle() != null ? (int) (item.getStyle().getExplosiveness() * 100.0) : 0;

            int collective1 = logged.getStyle() != null ? (int) (logged.getStyle().getColective() * 100.0) : 0;
            int collective2 = item.getStyle() != null ? (int) (item.getStyle().getColective() * 100.0) : 0;

            int offensive1 = logged.getStyle() != null ? (int) (logged.getStyle().getOffensive() * 100.0) : 0;
            int offensive2 = item.getStyle() != null ? (int) (item.getStyle().getOffensive() * 100.0) : 0;

            int enduring1 = logged.getStyle() != null ? (int) (logged.getStyle().getEndurance() * 100.0) : 0;
            int enduring2 = item.getStyle() != null ? (int) (item.getStyle().getEndurance() * 100.0) : 0;

            int individual1 = logged.getStyle() != null ? (int) (logged.getStyle().getIndividual() * 100.0) : 0;
            int individual2 = item.getStyle() != null ? (int) (item.getStyle().getIndividual() * 100.0) : 0;

            int defensive1 = logged.getStyle() != null ? (int) (logged.getStyle().getDefensive() * 100.0) : 0;
            int defensive2 = item.getStyle() != null ? (int) (item.getStyle().getDefensive() * 100.0) : 0;

            // When the own score leads, the first bar of the pair gets gradient 3 and the second
            // bar the no-background gradient 1, and each bar gets its own player's value.
            if (explode1 > explode2) {
                progressBarExplosiveLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
                progressBarExplosive.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
                progressBarExplosiveLogged.setProgress(explode1);
                progressBarExplosive.setProgress(explode2);
            } else if (explode1 < explode2) {
                progressBarExplosiveLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_1));
                progressBarExplosive.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_3));
                progressBarExplosiveLogged.setProgress(explode2);
                progressBarExplosive.setProgress(explode1);
            } else {
                progressBarExplosiveLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
                progressBarExplosive.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
                progressBarExplosiveLogged.setProgress(explode1);
                progressBarExplosive.setProgress(explode2);
            }

            // The five traits below follow the same three-way pattern as explosiveness, each
            // comparing the truncated scores from above.
            if (collective1 > collective2) {
                progressBarCollectiveLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
                progressBarCollective.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
                progressBarCollectiveLogged.setProgress(collective1);
                progressBarCollective.setProgress(collective2);
            } else if (collective1 < collective2) {
                progressBarCollectiveLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_1));
                progressBarCollective.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_3));
                progressBarCollectiveLogged.setProgress(collective2);
                progressBarCollective.setProgress(collective1);
            } else {
                progressBarCollectiveLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
                progressBarCollective.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
                progressBarCollectiveLogged.setProgress(collective1);
                progressBarCollective.setProgress(collective2);
            }

            if (offensive1 > offensive2) {
                progressBarOffensiveLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
                progressBarOffensive.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
                progressBarOffensiveLogged.setProgress(offensive1);
                progressBarOffensive.setProgress(offensive2);
            } else if (offensive1 < offensive2) {
                progressBarOffensiveLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_1));
                progressBarOffensive.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_3));
                progressBarOffensiveLogged.setProgress(offensive2);
                progressBarOffensive.setProgress(offensive1);
            } else {
                progressBarOffensiveLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
                progressBarOffensive.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
                progressBarOffensiveLogged.setProgress(offensive1);
                progressBarOffensive.setProgress(offensive2);
            }

            if (enduring1 > enduring2) {
                progressBarEnduringLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
                progressBarEnduring.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
                progressBarEnduringLogged.setProgress(enduring1);
                progressBarEnduring.setProgress(enduring2);
            } else if (enduring1 < enduring2) {
                progressBarEnduringLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_1));
                progressBarEnduring.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_3));
                progressBarEnduringLogged.setProgress(enduring2);
                progressBarEnduring.setProgress(enduring1);
            } else {
                progressBarEnduringLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
                progressBarEnduring.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
                progressBarEnduringLogged.setProgress(enduring1);
                progressBarEnduring.setProgress(enduring2);
            }

            if (individual1 > individual2) {
                progressBarIndividualLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
                progressBarIndividual.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
                progressBarIndividualLogged.setProgress(individual1);
                progressBarIndividual.setProgress(individual2);
            } else if (individual1 < individual2) {
                progressBarIndividualLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_1));
                progressBarIndividual.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_3));
                progressBarIndividualLogged.setProgress(individual2);
                progressBarIndividual.setProgress(individual1);
            } else {
                progressBarIndividualLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
                progressBarIndividual.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
                progressBarIndividualLogged.setProgress(individual1);
                progressBarIndividual.setProgress(individual2);
            }

            if (defensive1 > defensive2) {
                progressBarDefensiveLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
                progressBarDefensive.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
                progressBarDefensiveLogged.setProgress(defensive1);
                progressBarDefensive.setProgress(defensive2);
            } else if (defensive1 < defensive2) {
                progressBarDefensiveLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_1));
                progressBarDefensive.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_3));
                progressBarDefensiveLogged.setProgress(defensive2);
                progressBarDefensive.setProgress(defensive1);
            } else {
                progressBarDefensiveLogged.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_gradient_3));
                progressBarDefensive.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.genera_progressbar_no_bg_gradient_1));
                progressBarDefensiveLogged.setProgress(defensive1);
                progressBarDefensive.setProgress(defensive2);
            }

            // The style section is made visible only here, so it appears only after a successful
            // details response that has both sessions.
            View containerParent = findViewById(R.id.session_around_style_parent);
            containerParent.setVisibility(View.VISIBLE);
        }
    }
}
