/*
 * Checks the feed screen against the Backend rule's server. Each test seeds users, follows and
 * sessions into the server's store with SessionRows, opens the feed, and waits for the list rows
 * or the empty view. The first test also likes and then unlikes the top card, and checks the
 * stored likes and the notification the like creates. The list has to be measured and laid out by
 * hand before any view holder can be looked up.
 */
package com.peltania.gui.fragments.nav.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void feedListsFollowedSessionsAndALikeIsCounted() {
        JsonObject me = backend.signIn("me@example.com", "secret12");
        JsonObject friend = SessionRows.user(backend.server.store, "friend");
        JsonObject stranger = SessionRows.user(backend.server.store, "stranger");
        SessionRows.follow(backend.server.store, me, friend);
        // Day 3 is the latest of the friend's sessions, and the test expects it in the first card,
        // which is the card the like button acts on. The stranger is not followed, so only the
        // friend's three sessions appear.
        JsonObject match = SessionRows.session(backend.server.store, friend, "11", 3);
        SessionRows.session(backend.server.store, friend, "ru", 2);
        SessionRows.session(backend.server.store, friend, "tr", 1);
        SessionRows.session(backend.server.store, stranger, "11", 4);

        RecyclerView list = SessionRows.openFeed().getBinding().recyclerView;
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layout(list);
        // Position 1 holds the day-2 session. Its 5400 s playing time is expected to read as 1h
        // 30m.
        String running = SessionRows.texts(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(running, running.contains("|Pace|5'30\"/km|Duration|1h 30m|"));

        likeButton(list).performClick();
        // The count changes as soon as the button is clicked, before the store has the like, which
        // is waited for next.
        assertEquals("1", likeButton(list).getText().toString());
        Backend.waitFor(() -> match.getAsJsonArray("likes").size() == 1);
        // The friend is told, by a notification that opens the liked session.
        Backend.waitFor(() -> !backend.server.store.where("notifications", n -> true).isEmpty());
        List<JsonObject> told = backend.server.store.where("notifications", n -> n.get("user").getAsInt() == friend.get("id").getAsInt());
        assertEquals(1, told.size());
        assertEquals("OPEN_SESSION_DETAILS_ACTIVITY", told.get(0).get("click_action").getAsString());
        assertEquals(match.get("id"), told.get(0).getAsJsonObject("extra").getAsJsonObject("extra_session").get("id"));

        // Waits for the card to show 1 again before the second click, so the unlike acts on a card
        // that has settled.
        Backend.waitFor(() -> "1".equals(likeButton(list).getText().toString()));
        likeButton(list).performClick();
        assertEquals("0", likeButton(list).getText().toString());
        Backend.waitFor(() -> match.getAsJsonArray("likes").size() == 0);
    }

    private static MaterialButton likeButton(RecyclerView list) {
        layout(list);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_like);
    }

    /**
     * Without a measure and layout pass Robolectric lays out no children, and
     * findViewHolderForAdapterPosition returns null. The exact 8000 px height leaves room for all
     * three cards.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    @Test
    public void feedWithNothingToShowShowsItsNoDataView() {
        backend.signIn("me@example.com", "secret12");
        JsonObject stranger = SessionRows.user(backend.server.store, "stranger");
        SessionRows.session(backend.server.store, stranger, "11", 1);

        FeedFragment feed = SessionRows.openFeed();
        // The only session belongs to a user who is not followed, so the feed has no rows.
        Backend.waitFor(() -> feed.getBinding().feedNoData.getRoot().getVisibility() == View.VISIBLE);
    }
}
