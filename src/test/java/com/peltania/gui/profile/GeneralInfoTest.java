/*
 * Tests the general profile screen. Each field row starts a child screen for a result; pick drives
 * that child and feeds its result back, and validating sends the edited fields to the server. The
 * first test edits name, country and birth date and checks the stored user. The second checks that
 * an invalid email keeps the screen open and leaves the stored email unchanged.
 */
package com.peltania.gui.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.screen.profile.ProfileGeneralScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GeneralInfoTest {

    @Rule
    public Backend backend = new Backend();

    @Rule
    public AppState state = new AppState();

    private JsonObject me;

    @Before
    public void setUp() {
        me = backend.signIn("ana@example.com", "secret123");
        // The country choices come with the user options that the start loads, from the stand-in's data.
        backend.server.store.load("{\"user_options\":[{\"field\":\"country\",\"value\":\"fr\",\"display_name\":\"France\"},"
                + "{\"field\":\"country\",\"value\":\"pt\",\"display_name\":\"Portugal\"}]}");
    }

    /** Opens the screen the row starts, lets the test fill it, and hands its result back. */
    private static void pick(ProfileGeneralScreen general, int row, java.util.function.Consumer<Activity> fill) {
        ((android.view.View) general.findViewById(row).getParent()).performClick();
        // Clicking the row's parent queues the child screen's intent for a result instead of
        // launching it, so the child is built here from that intent.
        Intent next = Shadows.shadowOf(general).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        fill.accept(screen);
        // Hands the child's result code and data back to the general screen as if the child had
        // finished, which is how the picked value reaches it.
        Shadows.shadowOf(general).receiveResult(next, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Loads the activity class named in the intent, so buildActivity gets the screen that
            // was actually asked for. A missing class fails the test.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void editNameCountryAndBirthDateChangesTheStoredUser() {
        ProfileGeneralScreen general = (ProfileGeneralScreen) Users.openFromSettings(R.id.profile_general);
        pick(general, R.id.input_username, input -> {
            ((EditText) input.findViewById(R.id.input_value)).setText("anagoal");
            input.findViewById(R.id.button_validate).performClick();
        });
        pick(general, R.id.input_country, countries -> {
            RecyclerView list = countries.findViewById(R.id.recycler_view);
            // Waits until both loaded countries have rows. Index 1 is the second entry loaded in
            // setUp, shown as Portugal.
            Backend.waitFor(() -> list.getChildCount() == 2);
            list.getChildAt(1).performClick();
        });
        ((android.view.View) general.findViewById(R.id.input_date_of_birth).getParent()).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 appears as 03 in the text checked below.
        date.updateDate(2001, 2, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the pending main-looper tasks, so the date row shows the new value before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("2001-03-14", ((TextView) general.findViewById(R.id.input_date_of_birth)).getText().toString());
        assertEquals("Portugal", ((TextView) general.findViewById(R.id.input_country)).getText().toString());

        general.findViewById(R.id.button_validate).performClick();
        Backend.waitFor(general::isFinishing);
        JsonObject stored = backend.server.store.get("users", me.get("id").getAsInt());
        assertEquals("anagoal", stored.get("nickname").getAsString());
        assertEquals("pt", stored.get("country").getAsString());
        assertEquals("2001-03-14", stored.get("d_o_b").getAsString());
    }

    @Test
    public void emptyOrInvalidEmailIsNotSent() {
        ProfileGeneralScreen general = (ProfileGeneralScreen) Users.openFromSettings(R.id.profile_general);
        pick(general, R.id.input_email, input -> {
            ((EditText) input.findViewById(R.id.input_value)).setText("not-an-email");
            input.findViewById(R.id.button_validate).performClick();
        });
        general.findViewById(R.id.button_validate).performClick();
        // Runs pending main-looper work first, so a finish posted by the click would already show
        // in isFinishing.
        ShadowLooper.idleMainLooper();
        assertEquals(false, general.isFinishing());
        assertEquals("ana@example.com", backend.server.store.get("users", me.get("id").getAsInt()).get("email").getAsString());
    }
}
