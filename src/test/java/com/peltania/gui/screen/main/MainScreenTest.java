package com.peltania.gui.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.navigation.fragment.FragmentNavigator;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.gui.fragments.nav.coach.CoachFragment;
import com.peltania.gui.fragments.nav.scan.ScanFragment;
import com.peltania.gui.screen.MainScreen;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public Backend backend = new Backend();

    @After
    public void forget() {
        MainStart.forget();
    }

    @Test
    public void showsFiveTabsAndSwitchesBetweenThem() {
        backend.signIn("anna@example.com", "secret123");
        MainScreen main = MainStart.start();
        assertEquals(5, main.getBinding().navView.getMenu().size());
        assertEquals(R.id.navigation_1, MainStart.nav(main).getCurrentDestination().getId());

        MainStart.tapTab(main, R.id.navigation_4);
        assertEquals(R.id.navigation_4, MainStart.nav(main).getCurrentDestination().getId());
        assertEquals(R.id.navigation_4, main.getBinding().navView.getSelectedItemId());
        MainStart.tapTab(main, R.id.navigation_2);
        assertEquals(R.id.navigation_2, MainStart.nav(main).getCurrentDestination().getId());
    }

    @Test
    public void tabThreeIsScanWithoutMultiTrackerAccess() {
        backend.signIn("anna@example.com", "secret123");
        MainScreen main = MainStart.start();
        assertEquals(ScanFragment.class.getName(), tabThree(main));
    }

    @Test
    public void tabThreeIsCoachWithMultiTrackerAccess() {
        backend.signIn("coach@example.com", "secret123");
        DataManager.getInstance().getUser().setHasMultiDumpAccess(true);
        MainScreen main = MainStart.start();
        assertEquals(CoachFragment.class.getName(), tabThree(main));
    }

    @Test
    public void centreButtonOpensTabThreeWhenNoTrackerIsLocked() {
        backend.signIn("anna@example.com", "secret123");
        MainScreen main = MainStart.start();
        main.getBinding().itemScanDevices.performClick();
        Backend.waitFor(() -> MainStart.nav(main).getCurrentDestination().getId() == R.id.navigation_3);
        assertEquals(R.id.navigation_3, main.getBinding().navView.getSelectedItemId());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    private static String tabThree(MainScreen main) {
        return ((FragmentNavigator.Destination) MainStart.nav(main).getGraph().findNode(R.id.navigation_3)).getClassName();
    }
}
