/*
 * Tests the preferences screen. Each test signs in, opens the screen from settings and waits for
 * the stored height to show. It then changes height and weight, saves without changes, or sets a
 * camera photo, and checks what the Backend rule's store holds. setUp adds a route for the user
 * options, so the gender and foot choices exist when the screen loads.
 */
package com.peltania.gui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.TextView;

import com.brasator.fancydialogs.FancyDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.gui.screen.profile.ProfilePrefsScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;

/**
 * Native graphics mode gives real Bitmap pixels and encoding, which the photo test needs to decode
 * the uploaded picture and read its size.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Rule
    public Backend backend = new Backend();

    @Rule
    public AppState state = new AppState();

    private JsonObject me;

    @Before
    public void setUp() {
        me = backend.signIn("ana@example.com", "secret123");
        // The user options (the sign-in routes serve them); this route answers only when none does.
        backend.server.user("OPTIONS", "/vm3/rest-auth/user/", r -> BackendServer.Response.ok(JsonParser.parseString(
                "{\"name\":\"User\",\"actions\":{\"PUT\":{"
                        + "\"gender\":{\"choices\":[{\"value\":\"m\",\"display_name\":\"Male\"},{\"value\":\"f\",\"display_name\":\"Female\"}]},"
                        + "\"fav_foot\":{\"choices\":[{\"value\":\"r\",\"display_name\":\"Right\"},{\"value\":\"l\",\"display_name\":\"Left\"},{\"value\":\"b\",\"display_name\":\"Both\"}]}}}}")));
    }

    @Test
    public void editHeightAndWeightChangesTheStoredUser() {
        ProfilePrefsScreen screen = (ProfilePrefsScreen) Users.openFromSettings(R.id.profile_preferences);
        Users.waitForText(screen, R.id.profile_height, "1.50");
        // Two height steps take 1.50 to 1.52, so each step adds 0.01. One weight step gives 51.0.
        screen.findViewById(R.id.profile_height_increment).performClick();
        screen.findViewById(R.id.profile_height_increment).performClick();
        screen.findViewById(R.id.profile_weight_increment).performClick();
        assertEquals("51.0", ((TextView) screen.findViewById(R.id.profile_weight)).getText().toString());
        screen.findViewById(R.id.button_validate).performClick();
        Backend.waitFor(screen::isFinishing);
        JsonObject stored = backend.server.store.get("users", me.get("id").getAsInt());
        // Doubles are compared within 0.001, since stored values may differ in the last digits.
        assertEquals(1.52, stored.get("height").getAsDouble(), 0.001);
        assertEquals(51.0, stored.get("weight").getAsDouble(), 0.001);
    }

    @Test
    public void savingKeepsTheStoredPreferredFoot() {
        JsonObject stored = backend.server.store.get("users", me.get("id").getAsInt());
        stored.addProperty("fav_foot", "l");
        // Loads the edited row into DataManager as the signed-in user, so the screen opens with
        // the left foot already chosen. The looper idle runs anything setUser posted.
        DataManager.getInstance().setUser(BackendServer.GSON.fromJson(stored, FootbarUser.class));
        ShadowLooper.idleMainLooper();
        ProfilePrefsScreen screen = (ProfilePrefsScreen) Users.openFromSettings(R.id.profile_preferences);
        Users.waitForText(screen, R.id.profile_height, "1.50");
        screen.findViewById(R.id.button_validate).performClick();
        Backend.waitFor(screen::isFinishing);
        // Saving without touching the foot choice must send back the stored value, not a default.
        assertEquals("l", backend.server.store.get("users", me.get("id").getAsInt()).get("fav_foot").getAsString());
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheProfilePicture() {
        ProfilePrefsScreen screen = (ProfilePrefsScreen) Users.openFromSettings(R.id.profile_preferences);
        Users.waitForText(screen, R.id.profile_height, "1.50");
        screen.findViewById(R.id.profile_image).performClick();
        // The tap shows the picker as a FancyDialog fragment. Its views exist only once the dialog
        // is created, so the test waits twice.
        Backend.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag) != null);
        FancyDialog dialog = (FancyDialog) screen.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag);
        Backend.waitFor(() -> dialog.getDialog() != null && dialog.getDialog().findViewById(R.id.photo_camera) != null);
        ShadowLooper.idleMainLooper();
        dialog.getDialog().findViewById(R.id.photo_camera).performClick();
        ShadowLooper.idleMainLooper();

        Intent capture = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        // Other activities may be started for a result before the capture, so queued intents are
        // skipped until the image capture action appears. If none is queued, the call returns null
        // and the loop throws.
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction())) {
            capture = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        }
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The photo goes back as a Bitmap in the "data" extra, the form in which the capture
        // intent returns it.
        Shadows.shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        Backend.waitFor(() -> {
            JsonObject stored = backend.server.store.get("users", me.get("id").getAsInt());
            return stored.has("profile_pic") && !stored.get("profile_pic").isJsonNull();
        });
        // The first stored picture holds the upload as Base64 text.
        byte[] uploaded = java.util.Base64.getDecoder().decode(
                backend.server.store.where("pictures", p -> true).get(0).get("data").getAsString());
        android.graphics.Bitmap back = android.graphics.BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The 800 by 600 photo is expected back at 600 by 600, square at its shorter side.
        assertTrue(back.getWidth() == 600 && back.getHeight() == 600);
    }
}
