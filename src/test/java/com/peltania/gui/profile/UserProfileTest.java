/*
 * Opens another user's public profile, follows that user, and checks the follow row and the
 * notification stored for the followed user, then taps again to unfollow. open() sets up
 * SearchScreen first, then builds UserProfileScreen from its own open intent for the given user
 * id.
 */
package com.peltania.gui.profile;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.screen.search.user.SearchScreen;
import com.peltania.gui.screen.user.UserProfileScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @Rule
    public Backend backend = new Backend();

    @Rule
    public AppState state = new AppState();

    private UserProfileScreen open(int userId) {
        Robolectric.buildActivity(SearchScreen.class).setup();
        return Robolectric.buildActivity(UserProfileScreen.class,
                UserProfileScreen.getOpenIntent(userId, true)).setup().get();
    }

    @Test
    public void followFromAnotherUsersProfile() {
        JsonObject me = backend.signIn("ana@example.com", "secret123");
        // Bob is stored with confidentiality "pub", and his profile's private-content block is
        // expected to be hidden.
        JsonObject bob = Users.add(backend, "bob", "Bob", "Brown", "pub");
        UserProfileScreen screen = open(bob.get("id").getAsInt());
        Users.waitForText(screen, R.id.item_user_full_name, "Bob Brown");
        assertEquals(View.GONE, screen.findViewById(R.id.user_info_private_content).getVisibility());

        screen.findViewById(R.id.item_follow_action).performClick();
        // Polls the store until a follows row links Ana as follower to Bob as followed.
        Backend.waitFor(() -> Users.follows(backend, me.get("id").getAsInt(), bob.get("id").getAsInt()));
        // Bob is told, by a notification that opens Ana's profile.
        Backend.waitFor(() -> !backend.server.store.where("notifications", n -> true).isEmpty());
        List<JsonObject> told = backend.server.store.where("notifications", n -> n.get("user").getAsInt() == bob.get("id").getAsInt());
        assertEquals(1, told.size());
        assertEquals("OPEN_PROFILE", told.get(0).get("click_action").getAsString());
        assertEquals(me.get("id"), told.get(0).getAsJsonObject("extra").getAsJsonObject("extra_user").get("id"));
        // The app records the new state when the answer reaches the main thread, just after the store.
        long answered = System.currentTimeMillis() + 500;
        // Half a second of wall-clock time is waited here, since no view state is polled for this
        // step.
        Backend.waitFor(() -> System.currentTimeMillis() > answered);
        // The follow state is read at click time: a second tap unfollows.
        screen.findViewById(R.id.item_follow_action).performClick();
        // The second tap must remove the follows row, which is polled for until it is gone.
        Backend.waitFor(() -> !Users.follows(backend, me.get("id").getAsInt(), bob.get("id").getAsInt()));
    }
}
