package com.peltania.gui.profile;

import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.screen.MainScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    @Rule
    public Backend backend = new Backend();

    @Rule
    public AppState state = new AppState();

    @Test
    public void ownProfileTabShowsTheStoredUser() {
        backend.signIn("ana@example.com", "secret123");
        MainScreen screen = Users.profileTab();
        Users.waitForText(screen, R.id.item_user_name, "ana");
        Users.waitForText(screen, R.id.item_user_full_name, "First Last");
    }
}
