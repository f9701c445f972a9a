/*
 * Shows how the logged user's session compares with the players around them. The screen has a
 * header with the average star rating, the time range and the date, then the logged user's picture
 * and nickname, then one row per player sorted by score. openScreen passes the session and the
 * around response as JSON extras, onBundle parses them back into fields, and onCreate builds the
 * header and the rows from those fields. The logged user gets an extra row built from the
 * session's own figures, with no click action. Each other row opens the details screen with both
 * objects and that row.
 */
package com.peltania.gui.screens.session.around;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.config.server.PositionType;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.SessionAround;
import com.peltania.logic.models.SessionAroundResponse;
import com.peltania.logic.models.SessionDetails;
import com.peltania.utils.gson.AppGson;
import com.peltania.utils.image.AppImageLoad;
import com.peltania.utils.metric.AppMetricUtils;
import com.willy.ratingbar.ScaleRatingBar;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SessionAroundScreen extends BaseScreen {

    private static final String EXTRA_SESSION_DETAILS = "EXTRA_SESSION_DETAILS";
    /**
     * openScreen and onBundle share these extra keys, so changing one without the other loses the
     * data.
     */
    private static final String EXTRA_SESSION_AROUND_RESPONSE = "EXTRA_SESSION_AROUND_RESPONSE";

    /**
     * These fields are filled in onBundle and read in onCreate and in each row's click listener.
     */
    private SessionDetails sessionDetails;
    private SessionAroundResponse sessionAroundResponse;

    public static void openScreen(AppCompatActivity appCompatActivity, SessionDetails sessionDetails,
                                  SessionAroundResponse response) {

        // With a null activity nothing is started.
        if (appCompatActivity != null) {
            Intent intent = new Intent(appCompatActivity, SessionAroundScreen.class);
            // Both objects travel as JSON strings, so they must be serialisable by Gson, and
            // onBundle reads them back under the same keys.
            intent.putExtra(EXTRA_SESSION_DETAILS, AppGson.getInstance().objectToJson(sessionDetails));
            intent.putExtra(EXTRA_SESSION_AROUND_RESPONSE, AppGson.getInstance().objectToJson(response));
            appCompatActivity.startActivity(intent);
        }
    }

    @Override
    public void onBundle(Bundle bundle) {
        // A null bundle leaves both fields null, and addHeaderInfo then fills nothing in.
        if (bundle != null) {
            this.sessionDetails = AppGson.getInstance().getGson().fromJson(
                    bundle.getString(EXTRA_SESSION_DETAILS), SessionDetails.class);

            this.sessionAroundResponse = AppGson.getInstance().getGson().fromJson(
                    bundle.getString(EXTRA_SESSION_AROUND_RESPONSE), SessionAroundResponse.class);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind and the findViewById calls that follow.
        setContentView(R.layout.session_around_screen);
        ButterKnife.bind(this);
        addInitActionBar();
        addHeaderInfo(sessionDetails, sessionAroundResponse);
        addLoggedUserInfo(GlobalUser.getInstance().getLoggedUser());
        addAroundUsers(getPreparedData(sessionDetails, sessionAroundResponse));
    }

    private void addInitActionBar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar, "", true);
    }


    private void addHeaderInfo(SessionDetails actualSession, SessionAroundResponse response) {
        if (actualSession != null && response != null) {
            final AppCompatTextView durationTextView = findViewById(R.id.around_duration);
            final AppCompatTextView locationTextView = findViewById(R.id.around_location);
            final ScaleRatingBar ratingBar = findViewById(R.id.rating_bar);
            final AppCompatTextView ratingTextView = findViewById(R.id.around_rating);
            final AppCompatTextView dateTextView = findViewById(R.id.around_date);

            locationTextView.setText(actualSession.getGameLocation());

            double totalScoreStars = .0;

            // The sum covers only the response results, and the session's own score is added
            // separately below.
            for (SessionAround around : response.getResults()) {
                totalScoreStars += around.getScoreStars();
            }

            // Average over the surrounding players plus the current session
            final double averageScoreStars = (totalScoreStars + actualSession.getScoreStars()) / (response.getResults().size() + 1);
            // For example, results with 4 and 3 stars and a session with 5 give (4 + 3 + 5) / (2 +
            // 1) = 4.0, shown as "4.0". With no results, the session's own score is shown.
            ratingBar.setRating((float) averageScoreStars);
            ratingTextView.setText(String.format(AppConfig.FORMAT_LOCALE, "%.1f", averageScoreStars));

            // The start and stop instants are shown in the device's default zone, and the duration
            // text is the two short times joined by " - ".
            final DateTime startTime = new DateTime(actualSession.getStartDate().getTime(), DateTimeZone.getDefault());
            final DateTime stopTime = new DateTime(actualSession.getStopDate().getTime(), DateTimeZone.getDefault());
            final DateTimeFormatter localFormatter = DateTimeFormat.shortTime().withLocale(AppConfig.FORMAT_LOCALE);
            durationTextView.setText(String.format(AppConfig.FORMAT_LOCALE, "%s - %s", startTime.toString(localFormatter), stopTime.toString(localFormatter)));
            // The date comes from the start time only and uses the full date style of the app's
            // format locale.
            dateTextView.setText(DateFormat.getDateInstance(DateFormat.FULL, AppConfig.FORMAT_LOCALE).format(startTime.toLocalDateTime().toDate()));
        }
    }

    private void addLoggedUserInfo(FootbarUser loggedUser) {
        final AppCompatImageView loggedUserLogo = findViewById(R.id.logged_user_logo);
        final AppCompatTextView loggedUserTextView = findViewById(R.id.logged_user_name);

        // Without a picture URL no load is started, so the image view keeps whatever the layout
        // gives it.
        if (loggedUser.getProfilePicUrl() != null && !loggedUser.getProfilePicUrl().isEmpty()) {
            AppImageLoad.getInstance().image(loggedUser.getProfilePicUrl(), loggedUserLogo,
                    300, true);
        }

        // The label uses GlobalUser's nickname rather than a field of loggedUser.
        loggedUserTextView.setText(GlobalUser.getInstance().getNickName());
    }

    private void addAroundUsers(List<SessionAround> around) {

        // Rows are appended in the order given, so the sorted order from getPreparedData is the
        // display order.
        final LinearLayoutCompat aroundContainer = findViewById(R.id.around_container_users);

        for (int i = 0; i < around.size(); i++) {
            final SessionAround sessionAround = around.get(i);
            final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with attachToRoot set to false, so it takes the container's
            // layout params but is added only by the addView call below.
            final View view = inflater.inflate(R.layout.session_around_item, aroundContainer, false);

            final AppCompatImageView userLogo = view.findViewById(R.id.user_logo);
            final AppCompatTextView userNameTextView = view.findViewById(R.id.user_name);
            final AppCompatTextView userBallsTextView = view.findViewById(R.id.user_balls);
            final AppCompatTextView userDistanceTextView = view.findViewById(R.id.user_distance);
            final AppCompatTextView userPostTextView = view.findViewById(R.id.user_post);

            if (sessionAround.getPhoto() != null && !sessionAround.getPhoto().isEmpty()) {
                AppImageLoad.getInstance().image(sessionAround.getPhoto(), userLogo,
                        300, true);
            }

            userNameTextView.setText(sessionAround.getName());
            userBallsTextView.setText(String.valueOf(sessionAround.getBallsPlayed()));
            userDistanceTextView.setText(AppMetricUtils.getConvertedDistanceWithUnit(sessionAround.getDistance()));
            // An empty position shows "-". Otherwise the PositionType key is upper-cased and
            // followed by the spacing string resource.
            userPostTextView.setText(!TextUtils.isEmpty(sessionAround.getPosition()) ?
                    PositionType.getKey(sessionAround.getPosition()).toUpperCase(AppConfig.FORMAT_LOCALE)
                            + getString(R.string.general_italic_font_space) : "-");

            // The logged user's own row is dimmed and not clickable
            view.setOnClickListener(sessionAround.isLoggedUser() ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details screen receives the full session and response along with the
                    // clicked row.
                    SessionAroundDetailsScreen.openScreen(SessionAroundScreen.this,
                            sessionDetails, sessionAroundResponse, sessionAround);
                }
            });
            view.setAlpha(sessionAround.isLoggedUser() ? 0.5f : 1f);
            aroundContainer.addView(view);
        }
    }

    private List<SessionAround> getPreparedData(SessionDetails actualSession, SessionAroundResponse response) {
        final List<SessionAround> items = new ArrayList<>();
        final FootbarUser loggedUser = GlobalUser.getInstance().getLoggedUser();
        // The logged user's row is built from the session's balls, distance, position and stars,
        // together with their nickname and picture. It is marked so that addAroundUsers dims it
        // and gives it no click action.
        final SessionAround currentUser = new SessionAround();
        currentUser.setLoggedUser(true);
        currentUser.setName(loggedUser.getNickname());
        currentUser.setPhoto(loggedUser.getProfilePicUrl());
        currentUser.setBallsPlayed(actualSession.getBallsPlayed());
        currentUser.setDistance(actualSession.getDistance());
        currentUser.setPosition(actualSession.getPosition());
        currentUser.setScoreStars(actualSession.getScoreStars());

        items.add(currentUser);
        items.addAll(response.getResults());
        // Highest score first
        Collections.sort(items, new Comparator<SessionAround>() {
            @Override
            public int compare(SessionAround sessionAround, SessionAround t1) {
                return t1.getScoreStars().compareTo(sessionAround.getScoreStars());
            }
        });
        return items;
    }
}
