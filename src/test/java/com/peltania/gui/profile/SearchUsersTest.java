/*
 * Robolectric tests of the user search screen. A query is typed into the toolbar's SearchView and
 * results come from the Backend rule's server. A row's action follows that user, and a click on
 * the row opens their profile. setUp hands the server's URL to the search Client, and AppState
 * clears the client after each test.
 */
package com.peltania.gui.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.Client;
import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.main.MainStart;
import com.peltania.gui.screen.search.user.SearchScreen;
import com.peltania.gui.screen.user.UserProfileScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SearchUsersTest {

    @Rule
    public Backend backend = new Backend();

    @Rule
    public AppState state = new AppState();

    @Before
    public void setUp() {
        // Done before any screen is started, so that the searches made later use this test's
        // server.
        Client.setHostOverride(backend.server.url());
    }

    @Test
    public void searchFindsAnotherUserFollowsAndOpensTheirProfile() {
        JsonObject me = backend.signIn("ana@example.com", "secret123");
        JsonObject bob = Users.add(backend, "bob", "Bob", "Brown", "pub");
        // Cid is added so that the query has a user to leave out: "brow" matches only Bob Brown.
        Users.add(backend, "cid", "Cid", "Coe", "pub");
        MainScreen main = MainStart.start();
        MainStart.afterDelays();
        main.findViewById(R.id.item_search).performClick();
        SearchScreen screen = Robolectric.buildActivity(SearchScreen.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.option_search).getActionView();
        search.setQuery("brow", false);

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waiting for one child view as well as one adapter item makes sure the row is laid out,
        // so getChildAt(0) returns it.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        row.findViewById(R.id.item_action).performClick();
        // The follow is confirmed in the store, not only on the button.
        Backend.waitFor(() -> Users.follows(backend, me.get("id").getAsInt(), bob.get("id").getAsInt()));

        // The same row, clicked outside its action, must start UserProfileScreen, which then has
        // to show Bob's full name.
        row.performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(UserProfileScreen.class.getName(), next.getComponent().getClassName());
        UserProfileScreen profile = Robolectric.buildActivity(UserProfileScreen.class, next).setup().get();
        Users.waitForText(profile, R.id.item_user_full_name, "Bob Brown");
    }

    @Test
    public void aFollowThatFailsShowsTheRowUnfollowedAgain() {
        backend.signIn("ana@example.com", "secret123");
        Users.add(backend, "bob", "Bob", "Brown", "pub");
        // The screen is built directly, without going through MainScreen, since only the result
        // row is needed.
        SearchScreen screen = Robolectric.buildActivity(SearchScreen.class).setup().get();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.option_search).getActionView()).setQuery("brow", false);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

        // The backend can't be reached, so the follow request fails.
        backend.server.stop();
        list.getChildAt(0).findViewById(R.id.item_action).performClick();
        // Before the click the button already reads follow_add, so without this pause of at least
        // a second the final check could pass before the failed follow has acted.
        long failed = System.currentTimeMillis() + 1000;
        Backend.waitFor(() -> System.currentTimeMillis() > failed);
        // The failure may still be on its way under load; without the undo the row stays "Unfollow".
        Backend.waitFor(() -> screen.getString(R.string.follow_add).equals(((TextView) list.getChildAt(0).findViewById(R.id.item_action)).getText().toString()));
    }
}
