/*
 * Tests choosing a favourite club from the profile tab. The tab opens the club search, a query
 * narrows the loaded clubs to one, and tapping it saves its id on the user and closes the search.
 * Reopening the tab then shows the club's name. The clubs come from the Backend rule's store, and
 * Client gets the server's url before any screen is built.
 */
package com.peltania.gui.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.Client;
import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.search.club.SearchFavClubScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FavouriteClubTest {

    @Rule
    public Backend backend = new Backend();

    @Rule
    public AppState state = new AppState();

    @Before
    public void setUp() {
        Client.setHostOverride(backend.server.url());
        // The clubs come from the data file a run gives the stand-in.
        backend.server.store.load("{\"clubs\":[{\"id\":7,\"name\":\"Olympique Lyonnais\",\"city\":\"Lyon\",\"logo\":\"\"},"
                + "{\"id\":9,\"name\":\"FC Porto\",\"city\":\"Porto\",\"logo\":\"\"}]}");
    }

    @Test
    public void pickAFavouriteClubFromTheProfileTab() {
        JsonObject me = backend.signIn("ana@example.com", "secret123");
        MainScreen tab = Users.profileTab();
        Users.waitForText(tab, R.id.item_user_name, "ana");
        tab.findViewById(R.id.item_club_name).performClick();
        // The tap only queues an intent, so the search activity is built from it by hand.
        Intent next = Shadows.shadowOf(tab).getNextStartedActivity();
        SearchFavClubScreen screen = Robolectric.buildActivity(SearchFavClubScreen.class, next).setup().get();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.option_search).getActionView()).setQuery("lyon", false);

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Of the two loaded clubs, only the one with id 7 matches the query. Both the adapter
        // count and the laid-out children must be 1 before the child can be clicked.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Backend.waitFor(screen::isFinishing);
        assertEquals("7", backend.server.store.get("users", me.get("id").getAsInt()).get("fav_club_id").getAsString());

        MainScreen again = Users.profileTab();
        Users.waitForText(again, R.id.item_club_name, "Olympique Lyonnais");
    }
}
