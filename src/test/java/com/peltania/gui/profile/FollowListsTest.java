/*
 * Robolectric tests of the following and followers lists opened from the profile tab, backed by a
 * Backend rule whose store is filled directly. Follows are rows written to the "follows" table by
 * the follow helper. Results are checked on the screen's views, which Users finds by their text,
 * or back in the store through Users.follows.
 */
package com.peltania.gui.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.follow.FollowScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {

    @Rule
    public Backend backend = new Backend();

    @Rule
    public AppState state = new AppState();

    /**
     * Writes one follow row holding both users' ids directly into the store, with no app request,
     * so the lists start with known content.
     */
    private static void follow(Backend backend, JsonObject follower, JsonObject followed) {
        JsonObject row = new JsonObject();
        row.addProperty("follower", follower.get("id").getAsInt());
        row.addProperty("followed", followed.get("id").getAsInt());
        backend.server.store.insert("follows", row);
    }

    @Test
    public void followingAndFollowersListsFromTheProfileTab() {
        JsonObject ana = backend.signIn("ana@example.com", "secret123");
        JsonObject bob = Users.add(backend, "bob", "Bob", "Brown", "pub");
        JsonObject cid = Users.add(backend, "cid", "Cid", "Coe", "pub");
        // Ana follows Bob and Cid follows Ana, so each of her two counts is 1.
        follow(backend, ana, bob);
        follow(backend, cid, ana);

        MainScreen tab = Users.profileTab();
        // Waits for the following count to read 1, which shows the tab has loaded before its
        // section is clicked.
        Users.waitForText(tab, R.id.item_following, "1");
        tab.findViewById(R.id.item_following_section).performClick();
        Intent next = Shadows.shadowOf(tab).getNextStartedActivity();
        assertEquals(FollowScreen.class.getName(), next.getComponent().getClassName());
        FollowScreen screen = Robolectric.buildActivity(FollowScreen.class, next).setup().get();
        View root = screen.getWindow().getDecorView();
        Backend.waitFor(() -> Users.findText(root, "Bob") != null);

        // The action button sits in the row that holds the name, so it is reached through the name
        // view's parent.
        View row = (View) Users.findText(root, "Bob").getParent();
        row.findViewById(R.id.item_action).performClick();
        // Pressing the action on a followed row unfollows: the store must lose Ana's follow of
        // Bob.
        Backend.waitFor(() -> !Users.follows(backend, ana.get("id").getAsInt(), bob.get("id").getAsInt()));

        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // Tab 1 is the followers list, where Cid must appear.
        tabs.getTabAt(1).select();
        Backend.waitFor(() -> Users.findText(root, "Cid") != null);
    }

    @Test
    public void aFollowBackThatFailsShowsTheRowUnfollowedAgain() {
        JsonObject ana = backend.signIn("ana@example.com", "secret123");
        JsonObject cid = Users.add(backend, "cid", "Cid", "Coe", "pub");
        follow(backend, cid, ana);

        MainScreen tab = Users.profileTab();
        Users.waitForText(tab, R.id.item_followers, "1");
        tab.findViewById(R.id.item_followers_section).performClick();
        FollowScreen screen = Robolectric.buildActivity(FollowScreen.class, Shadows.shadowOf(tab).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        Backend.waitFor(() -> Users.findText(root, "Cid") != null);

        // The backend can't be reached, so the follow request fails.
        backend.server.stop();
        ((View) Users.findText(root, "Cid").getParent()).findViewById(R.id.item_action).performClick();
        // Cid's button already reads follow_add before the click, so the final check would pass at
        // once. Waiting at least a second first gives the click and its failed request time to act
        // before the label is read.
        long failed = System.currentTimeMillis() + 1000;
        Backend.waitFor(() -> System.currentTimeMillis() > failed);
        // The failure may still be on its way under load; without the undo the row stays "Unfollow".
        Backend.waitFor(() -> screen.getString(R.string.follow_add).equals(
                ((TextView) ((View) Users.findText(root, "Cid").getParent()).findViewById(R.id.item_action)).getText().toString()));
    }
}
