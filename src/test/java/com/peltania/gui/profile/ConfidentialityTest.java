/*
 * Tests the profile privacy setting. One test signs in as ana, saves the private choice, checks
 * the stored value, then signs in as bob and checks that ana's profile shows its private view. The
 * other test validates with nothing chosen. AppState clears the options and the search client that
 * the app's singletons keep after each test.
 */
package com.peltania.gui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.screen.profile.ProfileConfidentialityScreen;
import com.peltania.gui.screen.user.UserProfileScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfidentialityTest {

    @Rule
    public Backend backend = new Backend();

    @Rule
    public AppState state = new AppState();

    @Test
    public void aProfileMadePrivateShowsAsPrivateToOthers() {
        JsonObject ana = backend.signIn("ana@example.com", "secret123");
        ProfileConfidentialityScreen screen = (ProfileConfidentialityScreen) Users.openFromSettings(R.id.profile_confidentiality);
        screen.findViewById(R.id.confidentiality_private).performClick();
        screen.findViewById(R.id.button_validate).performClick();
        Backend.waitFor(screen::isFinishing);
        assertEquals("pri", backend.server.store.get("users", ana.get("id").getAsInt()).get("profile_confidentiality").getAsString());

        // Signing in a second user makes bob the viewer, and ana's profile is then opened by her
        // id.
        backend.signIn("bob@example.com", "secret456");
        UserProfileScreen profile = Robolectric.buildActivity(UserProfileScreen.class,
                UserProfileScreen.getOpenIntent(ana.get("id").getAsInt(), true)).setup().get();
        Users.waitForText(profile, R.id.item_user_name, "ana");
        assertTrue(profile.findViewById(R.id.user_info_private_content).isShown());
    }

    @Test
    public void noChoiceIsRefused() {
        JsonObject ana = backend.signIn("ana@example.com", "secret123");
        ProfileConfidentialityScreen screen = (ProfileConfidentialityScreen) Users.openFromSettings(R.id.profile_confidentiality);
        screen.findViewById(R.id.button_validate).performClick();
        // Dismisses the dialog shown for the missing choice. The screen must stay open and the
        // user row must gain no profile_confidentiality key.
        Users.clickDialogButton(screen, true);
        assertTrue(!screen.isFinishing());
        assertTrue(!backend.server.store.get("users", ana.get("id").getAsInt()).has("profile_confidentiality"));
    }
}
