/*
 * Checks what MainScreen does after start for different user and device states: the
 * automatic-clock setting, a missing birth date, a version the store marks not accepted, the
 * paywall placements tied to session counts and premium, and an open interview. Each test signs in
 * and starts through MainStart, most wait out the start delays with afterDelays, then dialogs are
 * found by a view they hold or a text they show, started activities are read from the shadow, and
 * the store's rows are queried.
 */
package com.peltania.gui.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.profile.purchase.PurchaseScreen;
import com.peltania.logic.models.Version;
import com.peltania.logic.prefs.AppPreferences;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Locale;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartChecksTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Resolves the string from the application's resources, so the expected dialog text matches
     * what the app shows.
     */
    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @After
    public void forget() {
        MainStart.forget();
    }

    @Test
    public void completeUserOnAutomaticClockGetsNoCheckDialog() {
        backend.signIn("anna@example.com", "secret123");
        MainScreen main = MainStart.start();
        MainStart.afterDelays();
        // With an automatic clock and a complete user, neither the invalid-time dialog nor any
        // dialog holding item_validate is showing.
        assertNull(MainStart.dialogWith(main, text(R.string.general_error_time_invalid)));
        assertNull(MainStart.dialogWith(main, R.id.item_validate));
    }

    @Test
    public void manualClockBlocksWithTheTimeDialog() {
        backend.signIn("anna@example.com", "secret123");
        MainScreen main = MainStart.start();
        // AUTO_TIME is switched off after a first start and the app is started again with restart,
        // which keeps the setting, whereas start would set it back to 1.
        Settings.Global.putInt(main.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        main = MainStart.restart();
        MainStart.afterDelays();
        assertNotNull(MainStart.dialogWith(main, text(R.string.general_error_time_invalid)));
        assertNull(MainStart.dialogWith(main, R.id.item_validate));
    }

    @Test
    public void userWithoutBirthDateSavesItFromTheProfileDialog() {
        JsonObject user = backend.signIn("anna@example.com", "secret123");
        View dialog = birthDateDialogOfAStartWithout(user);
        assertNotNull(dialog);
        dialog.findViewById(R.id.item_validate).performClick();
        // Validating with an empty date sends nothing: the server row still has no d_o_b.
        assertFalse(user.has("d_o_b"));

        ((TextView) dialog.findViewById(R.id.item_date_of_birth)).setText("2001-04-12");
        dialog.findViewById(R.id.item_validate).performClick();
        Backend.waitFor(() -> "2001-04-12".equals(DataManager.getInstance().getUser().getDob()));
    }

    /** Starts the app for a user with no birth date and returns the profile dialog that asks for it. */
    private static View birthDateDialogOfAStartWithout(JsonObject user) {
        // The date is removed from the server row and from the cached user, so neither has one
        // when the start runs.
        user.remove("d_o_b");
        DataManager.getInstance().getUser().setDob(null);
        MainScreen main = MainStart.start();
        MainStart.afterDelays();
        return MainStart.dialogWith(main, R.id.item_date_of_birth);
    }

    @Test
    public void birthDatePickedUnderAnArabicLocaleIsSentWithPlainDigits() {
        JsonObject user = backend.signIn("anna@example.com", "secret123");
        View dialog = birthDateDialogOfAStartWithout(user);
        Locale locale = Locale.getDefault();
        // The default locale is Arabic (Egypt) only while the picker is used, where locale-aware
        // formatting could give non-ASCII digits, and is restored in finally so other tests keep
        // their locale.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            dialog.findViewById(R.id.item_date_of_birth).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Calendar months count from zero, so MARCH (2) plus one gives the 03 in the expected
            // 2000-03-01.
            picker.updateDate(2000, Calendar.MARCH, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            Locale.setDefault(locale);
        }
        dialog.findViewById(R.id.item_validate).performClick();
        // The server row is polled until the date arrives, then its exact text is compared.
        Backend.waitFor(() -> user.has("d_o_b"));
        assertEquals("2000-03-01", user.get("d_o_b").getAsString());
    }

    @Test
    public void versionNotAcceptedForcesTheUpdateDialog() {
        backend.signIn("anna@example.com", "secret123");
        // The cached app version is set to android 1.0.0, the same version as the store row below.
        AppPreferences.getInstance().setAppVersion(new Version("android", "1.0.0", null, false, true));
        // Start refreshes the version from the stand-in, so it knows this one too.
        backend.server.store.load("{\"app_versions\":[{\"platform\":\"android\",\"version\":\"1.0.0\",\"accepted\":false}]}");
        MainScreen main = MainStart.start();
        MainStart.afterDelays();
        // The update dialog is found by item_validate, and the birth-date dialog must not show
        // alongside it.
        assertNotNull(MainStart.dialogWith(main, R.id.item_validate));
        assertNull(MainStart.dialogWith(main, R.id.item_date_of_birth));
    }

    @Test
    public void firstSessionOpensTheSignupPaywallOnceAndTheFifthTheEngagedOneOnce() {
        JsonObject user = backend.signIn("anna@example.com", "secret123");
        JsonObject session = new JsonObject();
        // One session row for Anna makes this her first session.
        session.addProperty("user_id", user.get("id").getAsInt());
        backend.server.store.insert("sessions", session);

        MainScreen main = MainStart.start();
        MainStart.afterDelays();
        Backend.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent paywall = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PurchaseScreen.class.getName(), paywall.getComponent().getClassName());
        assertEquals("signup", paywall.getStringExtra("EXTRA_PLACEMENT_ID"));
        // After the signup paywall opens, exactly one paywalls row must record signup_paywall as
        // true.
        Backend.waitFor(() -> backend.server.store.where("paywalls", row -> row.get("signup_paywall").getAsBoolean()).size() == 1);

        MainScreen again = MainStart.restart();
        paywallAnswered();
        // A restart once the signup paywall is recorded starts no activity.
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());

        // Four more rows bring Anna to five sessions; deepCopy gives each insert its own object,
        // so the store never holds the same object twice.
        for (int i = 0; i < 4; i++) backend.server.store.insert("sessions", session.deepCopy());
        MainScreen fifth = MainStart.restart();
        paywallAnswered();
        // The fifth-session start opens the 5_sessions_placement paywall, and exactly one paywalls
        // row then records engaged_paywall as true.
        assertEquals("5_sessions_placement", Shadows.shadowOf(fifth).getNextStartedActivity().getStringExtra("EXTRA_PLACEMENT_ID"));
        Backend.waitFor(() -> backend.server.store.where("paywalls", row -> row.get("engaged_paywall").getAsBoolean()).size() == 1);
        // Recording the engaged paywall as seen keeps the signup one seen: neither opens again.
        MainScreen later = MainStart.restart();
        paywallAnswered();
        assertNull(Shadows.shadowOf(later).getNextStartedActivity());
    }

    /** The start-up checks' delays pass, then the paywall state the last of them asked for has time to arrive. */
    private static void paywallAnswered() {
        MainStart.afterDelays();
        // One more second of wall-clock time lets a late paywall answer start its screen before
        // the caller asserts that nothing started.
        long answered = System.currentTimeMillis() + 1000;
        Backend.waitFor(() -> System.currentTimeMillis() > answered);
    }

    @Test
    public void premiumUserIsNotAskedForThePaywall() {
        JsonObject user = backend.signIn("anna@example.com", "secret123");
        JsonObject session = new JsonObject();
        session.addProperty("user_id", user.get("id").getAsInt());
        backend.server.store.insert("sessions", session);
        // Premium is set only on the cached user; even with one session, no activity starts and no
        // paywalls row is written.
        DataManager.getInstance().getUser().setPremium(true);

        MainScreen main = MainStart.start();
        MainStart.afterDelays();
        Backend.waitFor(() -> true);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertTrue(backend.server.store.where("paywalls", row -> true).isEmpty());
    }

    @Test
    public void missingInterviewShowsThePopup() {
        JsonObject user = backend.signIn("anna@example.com", "secret123");
        MainStart.start();
        // Before any interview row exists, the start shows no popup window.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        JsonObject interview = new JsonObject();
        interview.addProperty("user", user.get("id").getAsInt());
        interview.addProperty("created", "2026-12-01");
        // An interview for Anna with completed false makes the restart show a popup window, which
        // is polled for until it appears.
        interview.addProperty("completed", false);
        backend.server.store.insert("interviews", interview);
        MainStart.restart();
        Backend.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
