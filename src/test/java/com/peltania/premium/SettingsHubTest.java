/*
 * Robolectric test that every entry of the profile settings screen leads where expected. The six
 * profile entries must each start their own screen, FAQ must open a web link, help must present
 * the Intercom messenger once, and sign-out must show a confirmation dialog. Each assertOpens call
 * reads one started intent per tap, so the entries are checked one after another on the same
 * settings screen.
 */
package com.peltania.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.peltania.Backend;
import com.peltania.R;
import com.peltania.databinding.ProfileSettingsScreenBinding;
import com.peltania.gui.screen.profile.ProfileConfidentialityScreen;
import com.peltania.gui.screen.profile.ProfileDeleteScreen;
import com.peltania.gui.screen.profile.ProfileGeneralScreen;
import com.peltania.gui.screen.profile.ProfilePasswordScreen;
import com.peltania.gui.screen.profile.ProfilePrefsScreen;
import com.peltania.gui.screen.profile.ProfileServicesScreen;
import com.peltania.gui.screen.profile.ProfileSettingsScreen;

import io.intercom.android.sdk.Intercom;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void settingsOpensEachProfileScreenFaqHelpAndSignOut() {
        backend.signIn("hub@example.com", "secret123");
        ProfileSettingsScreen settings = Screens.settings();
        ProfileSettingsScreenBinding b = settings.getBinding();

        assertOpens(settings, b.profilePreferences, ProfilePrefsScreen.class);
        assertOpens(settings, b.profileGeneral, ProfileGeneralScreen.class);
        assertOpens(settings, b.profileServices, ProfileServicesScreen.class);
        assertOpens(settings, b.profileConfidentiality, ProfileConfidentialityScreen.class);
        assertOpens(settings, b.profilePassword, ProfilePasswordScreen.class);
        assertOpens(settings, b.profileDelete, ProfileDeleteScreen.class);

        b.profileFaq.performClick();
        Intent faq = Screens.next(settings);
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertTrue(faq.getData().toString().endsWith("/pages/besoin-daide"));

        // Help starts no intent, so it is checked by the Intercom client's presented count rising
        // by exactly one.
        int presented = Intercom.client().presentedCount();
        b.profileHelp.performClick();
        assertEquals(presented + 1, Intercom.client().presentedCount());

        b.profileSettingsLogOut.performClick();
        // Screens.dialog idles the main looper before it reads the dialog, so a dialog posted by
        // the tap is already added.
        assertEquals(settings.getString(R.string.sign_out_title), Screens.dialog().getDialogTitle());
        assertTrue(Screens.dialog().isAdded());
    }

    /**
     * Taps the entry and reads the next started intent; the screen's simple name is the failure
     * message when no intent was started.
     */
    private static void assertOpens(ProfileSettingsScreen settings, View entry, Class<?> screen) {
        entry.performClick();
        Intent next = Screens.next(settings);
        assertNotNull(screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }
}
