/*
 * Builds test rows and drives the app into the feed and details screens. The row builders insert
 * users, follows and sessions into a given Store and return the inserted row, and later rows and
 * assertions read its "id". The screen helpers build activities with Robolectric, so a signed-in
 * user has to be set up first. openDetailsFromFeed also needs at least one session in the feed.
 */
package com.peltania.gui.fragments.nav.feed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.screen.general.GeneralScreen;
import com.peltania.gui.screen.session.details.SessionDetailsScreen;
import com.peltania.gui.screen.start.StartScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.backend.Store;

/** Test data for the session and feed tests: users, follows and session rows on the stand-in's store. */
public final class SessionRows {

    private SessionRows() {
    }

    /** Starts the program at StartScreen (signed in), then opens the feed as its push target does. */
    public static FeedFragment openFeed() {
        // StartScreen is built and set up first, since the app starts there. GeneralScreen then
        // hosts the fragment passed to getOpenIntent, which is read back from its static fragment
        // field, so the result belongs to the last GeneralScreen set up.
        Robolectric.buildActivity(StartScreen.class).setup();
        Intent intent = GeneralScreen.getOpenIntent(FeedFragment.newInstance(), "Feed");
        Robolectric.buildActivity(GeneralScreen.class, intent).setup();
        return (FeedFragment) GeneralScreen.fragment;
    }

    /** Opens the feed, taps the card of its first session, and starts the details screen that the tap asks for. */
    public static SessionDetailsScreen openDetailsFromFeed() {
        RecyclerView list = openFeed().getBinding().recyclerView;
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // An exact 1080 by 4000 px pass lays out the cards so the first view holder exists.
        // Without it, findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_card).performClick();
        // The click only queues an intent, so the details activity is built from that intent here.
        // The wait lets its body fragment attach before callers use the screen.
        SessionDetailsScreen details = Robolectric.buildActivity(SessionDetailsScreen.class, nextStarted(SessionDetailsScreen.class)).setup().get();
        Backend.waitFor(() -> details.getSupportFragmentManager().findFragmentById(details.getBinding().itemBody.getId()) != null);
        return details;
    }

    /** The activity the program asked to start last; it must be of the given class. */
    public static Intent nextStarted(Class<?> screen) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call sees
        // the next one. With nothing queued it returns null and the next line throws.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The texts of the view and the views under it, each followed by "|". */
    public static String texts(View view) {
        // MaterialButton and other TextView subclasses count as text, and a leaf that is neither
        // text nor a group adds nothing. For a group holding "Pace" and "5'30\"/km" the result is
        // "Pace|5'30\"/km|", which is how the feed test matches a run of labels.
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    public static JsonObject user(Store store, String nickname) {
        JsonObject user = new JsonObject();
        // The email comes from the nickname, so two users with the same nickname get the same
        // email.
        user.addProperty("email", nickname + "@example.com");
        user.addProperty("nickname", nickname);
        return store.insert("users", user);
    }

    public static void follow(Store store, JsonObject follower, JsonObject followed) {
        JsonObject row = new JsonObject();
        // Both rows must already carry an id, such as rows returned by user or by Backend.signIn.
        row.add("follower", follower.get("id"));
        row.add("followed", followed.get("id"));
        store.insert("follows", row);
    }

    /** A stored session of the given game type ("11", "ru", "tr") starting on the given day. */
    public static JsonObject session(Store store, JsonObject owner, String gameType, int day) {
        // The game type and day go into the JSON text unescaped, so the type must not contain
        // quotes. The day sets the day of the month to 10 + day and the distance to 4000 + 100 ×
        // day, so day 3 gives 13 and 4300. Days 0 to 20 give a two-digit day from 10 to 30. Start
        // and stop are 1h 30m apart, which matches the 5400 s duration.
        JsonObject row = JsonParser.parseString("{\"game_type\":\"" + gameType + "\",\"session_type\":\"" + gameType + "\","
                + "\"title\":\"" + gameType + " " + day + "\",\"description\":\"notes\",\"position\":\"CM\","
                + "\"start_date\":\"2026-11-" + (10 + day) + "T18:00:00Z\",\"stop_date\":\"2026-11-" + (10 + day) + "T19:30:00Z\","
                + "\"season\":1,\"distance\":" + (4000 + day * 100) + ",\"playing_time\":5400,\"duration\":5400,\"pace\":0.33,"
                + "\"max_pace\":0.25,\"activity\":0.61,\"time_running\":1200,\"time_with_ball\":90,\"balls_played\":" + (30 + day) + ","
                + "\"pass_count\":20,\"shot_count\":4,\"dribble_count\":6,\"sprint_count\":12,\"sprint_speed\":7.6,"
                + "\"avg_sprint_speed\":6.1,\"shot_speed\":22.5,\"avg_shot_speed\":16.7,\"score_stars\":3.5,\"rpe\":6,"
                + "\"own_score\":2,\"opponent_score\":1,\"goals_scored\":1,\"assists_delivered\":1,\"training_type\":[],"
                + "\"style\":{\"explosiveness\":50,\"colective\":40,\"offensive\":60,\"defensive\":30,\"endurance\":70,\"individual\":20},"
                + "\"strengths\":[{\"name\":\"distance\",\"value\":0.8}],\"weaknesses\":[{\"name\":\"shot_speed\",\"value\":0.2}],"
                + "\"records_list\":[{\"key\":\"distance\",\"rank\":1}],"
                + "\"pace_per_km\":[{\"km\":1,\"duration\":300},{\"km\":2,\"duration\":310}],"
                + "\"balls_played_5min\":[{\"balls_played\":3,\"index\":\"0\"},{\"balls_played\":5,\"index\":\"5\"}],"
                + "\"distance_5min\":[{\"normal\":300,\"low\":100,\"high\":50,\"index\":\"0\"},{\"normal\":320,\"low\":90,\"high\":60,\"index\":\"5\"}],"
                + "\"distance_5min_summary\":{\"normal\":620,\"low\":190,\"high\":110},"
                + "\"sprints_count_5min\":[{\"index\":\"0\",\"speed\":25,\"sprints_count\":2},{\"index\":\"5\",\"speed\":27,\"sprints_count\":3}],"
                + "\"trinity_style\":[]}").getAsJsonObject();
        row.add("user_id", owner.get("id"));
        // Each session starts with an empty likes array, which the feed test counts as likes are
        // added and removed.
        row.add("likes", new JsonArray());
        return store.insert("sessions", row);
    }
}
