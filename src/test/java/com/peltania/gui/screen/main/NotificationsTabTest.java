/*
 * Checks the notifications tab, the bottom bar's fourth: notifications stored through Shell.notify
 * for the signed-in user appear in its list, and a tap marks the row read and starts the screen
 * its action names. The second test stores one notification for each case and expects only Anna's
 * own, non-interview one to be listed, opening the profile of the user in its extra.
 */
package com.peltania.gui.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.general.GeneralScreen;
import com.peltania.gui.screen.user.UserProfileScreen;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.backend.Shell;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTabTest {

    @Rule
    public Backend backend = new Backend();

    @After
    public void forget() {
        MainStart.forget();
    }

    @Test
    public void notificationShowsIsMarkedReadAndOpensItsTarget() {
        int anna = backend.signIn("anna@example.com", "secret123").get("id").getAsInt();
        // The returned row is kept and its is_read is polled later, so the store must update this
        // same object when the app reports the notification read.
        JsonObject row = Shell.notify(backend.server.store, anna, "OPEN_FEED_VIEW", 0, "Bob liked your session", null);

        MainScreen main = MainStart.start();
        MainStart.tapTab(main, R.id.navigation_4);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Waits until the adapter is attached and exactly one item row is laid out.
        Backend.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertTrue(MainStart.showsText(list, "Bob liked your session"));

        list.getChildAt(0).performClick();
        Backend.waitFor(() -> row.get("is_read").getAsBoolean());
        Intent target = Shadows.shadowOf(main).getNextStartedActivity();
        // An OPEN_FEED_VIEW notification opens GeneralScreen with the feed title string as
        // EXTRA_TITLE.
        assertEquals(GeneralScreen.class.getName(), target.getComponent().getClassName());
        assertEquals(main.getString(R.string.notifications_feed_title), target.getStringExtra("EXTRA_TITLE"));
    }

    @Test
    public void listsOnlyTheUsersOwnAndNoInterviewNotifications() {
        int anna = backend.signIn("anna@example.com", "secret123").get("id").getAsInt();
        JsonObject bob = new JsonObject();
        // Bob's id 7 sits in the extra_user object; the profile opened on tap must carry this id
        // as EXTRA_USER_ID.
        bob.addProperty("id", 7);
        bob.addProperty("nickname", "bob");
        JsonObject extra = new JsonObject();
        extra.add("extra_user", bob);
        Shell.notify(backend.server.store, anna, "OPEN_PROFILE", 7, "Bob follows you", extra);
        Shell.notify(backend.server.store, anna, "OPEN_INTERVIEW", 3, "Rate your session", null);
        // anna + 1 is just another user id, so this row belongs to someone else and must not be
        // listed.
        Shell.notify(backend.server.store, anna + 1, "OPEN_FEED_VIEW", 0, "Not for Anna", null);

        MainScreen main = MainStart.start();
        MainStart.tapTab(main, R.id.navigation_4);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> list.getAdapter() != null);
        // One shown child after both waits means the interview row and the other user's row were
        // left out, which the text checks confirm.
        Backend.waitFor(() -> list.getChildCount() == 1);
        assertFalse(MainStart.showsText(list, "Rate your session"));
        assertFalse(MainStart.showsText(list, "Not for Anna"));

        // The only listed row is the OPEN_PROFILE one, so the tap must start UserProfileScreen.
        list.getChildAt(0).performClick();
        Intent target = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(UserProfileScreen.class.getName(), target.getComponent().getClassName());
        assertEquals(7, target.getIntExtra("EXTRA_USER_ID", 0));
    }
}
