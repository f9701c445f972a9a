package com.peltania.gui.screen.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brasator.fancydialogs.FancyDialog;
import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.fragments.nav.feed.SessionRows;
import com.peltania.gui.fragments.nav.profile.sessions.UserSessionsFragment;
import com.peltania.gui.screen.start.StartScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SessionsScreenTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void mySessionsOfTheSeasonAreListedAndADeleteRemovesOneFromListAndFeed() {
        Store store = backend.server.store;
        JsonObject me = backend.signIn("me@example.com", "secret12");
        JsonObject friend = SessionRows.user(store, "friend");
        store.load("{\"seasons\":[{\"id\":1,\"name\":\"2026-2027\"},{\"id\":2,\"name\":\"2025-2026\"}]}");
        JsonObject first = SessionRows.session(store, me, "11", 2);
        SessionRows.session(store, me, "ru", 1);
        SessionRows.session(store, me, "tr", 3).addProperty("season", 2);
        SessionRows.session(store, friend, "11", 4);

        Robolectric.buildActivity(StartScreen.class).setup();
        SessionsScreen screen = Robolectric.buildActivity(SessionsScreen.class).setup().get();
        Backend.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(screen.getBinding().generalContent.getId()) != null);
        UserSessionsFragment sessions = (UserSessionsFragment) screen.getSupportFragmentManager().findFragmentById(screen.getBinding().generalContent.getId());
        RecyclerView list = sessions.getBinding().recyclerView;
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_delete).performClick();
        Backend.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag) != null);
        ((FancyDialog) screen.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag)).getBinding().dialogPositiveButton.performClick();

        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNull(store.get("sessions", first.get("id").getAsInt()));
        RecyclerView feed = SessionRows.openFeed().getBinding().recyclerView;
        Backend.waitFor(() -> feed.getAdapter() != null);
        assertEquals(2, feed.getAdapter().getItemCount());
    }
}
