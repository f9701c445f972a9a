/*
 * Edits the signed-in user's own sessions from their details screen. A running session goes
 * through SessionRunningEditScreen, and a match goes through SessionMatchEditScreen with a cover
 * taken by the camera. Each test waits for the edit screen to finish, checks the stored row, then
 * hands the details screen RESULT_OK for the edit intent and waits for it to reload the saved
 * values. The result has to be delivered by hand because Robolectric does not pass results between
 * activities.
 */
package com.peltania.gui.screen.session.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.brasator.fancydialogs.FancyDialog;
import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.fragments.nav.feed.SessionRows;
import com.peltania.gui.screen.session.details.SessionDetailsScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class SessionEditScreenTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void editingARunningSessionSavesItAndTheDetailsReload() {
        JsonObject me = backend.signIn("me@example.com", "secret12");
        // The assertions read run after the save, so this object is expected to reflect what the
        // update writes into the store.
        JsonObject run = SessionRows.session(backend.server.store, me, "ru", 1);
        SessionDetailsScreen details = SessionRows.openDetailsFromFeed();

        // Edit is available here because the session is the signed-in user's own, unlike the
        // friend's session in the details tests.
        details.getBinding().itemEdit.performClick();
        Intent edit = SessionRows.nextStarted(SessionRunningEditScreen.class);
        SessionRunningEditScreen screen = Robolectric.buildActivity(SessionRunningEditScreen.class, edit).setup().get();
        screen.getBinding().itemTitle.setText("Sunday long run");
        screen.getBinding().itemDescription.setText("easy pace");
        screen.getBinding().itemUpdate.performClick();

        // The screen finishes once the update call returns, so isFinishing marks the moment the
        // row can be checked.
        Backend.waitFor(() -> screen.isFinishing());
        assertEquals("Sunday long run", run.get("title").getAsString());
        assertEquals("easy pace", run.get("description").getAsString());
        // Only title and description were edited. game_type must survive the update unchanged.
        assertEquals("ru", run.get("game_type").getAsString());

        // The details screen reloads only on a RESULT_OK for the exact intent it started. Passing
        // a different intent would not trigger the reload.
        Shadows.shadowOf(details).receiveResult(edit, Activity.RESULT_OK, new Intent());
        Backend.waitFor(() -> SessionRows.texts(details.getBinding().itemHeader).contains("|Sunday long run|"));
    }

    @Test
    public void editingAMatchSavesItsFieldsAndPickedCoverThroughTheFullUpdate() {
        JsonObject me = backend.signIn("me@example.com", "secret12");
        JsonObject match = SessionRows.session(backend.server.store, me, "11", 1);
        // The pro leagues are among the user's options, which the app loads from the stand-in's data.
        backend.server.store.load("{\"user_options\":[{\"field\":\"pro_players_pool\",\"value\":3,"
                + "\"display_name\":\"Ligue 1\",\"league\":3,\"is_league\":true}]}");
        SessionDetailsScreen details = SessionRows.openDetailsFromFeed();

        details.getBinding().itemEdit.performClick();
        Intent edit = SessionRows.nextStarted(SessionMatchEditScreen.class);
        SessionMatchEditScreen screen = Robolectric.buildActivity(SessionMatchEditScreen.class, edit).setup().get();
        screen.getBinding().itemGameTitle.itemTitle.setText("Derby");
        screen.getBinding().itemGameScore.itemTeam1Score.setText("3");
        screen.getBinding().itemGameScore.itemTeam2Score.setText("0");
        screen.getBinding().itemGameCover.itemAdd.performClick();
        // The add-cover button shows a FancyDialog. The wait covers both the fragment being
        // attached and its dialog view being inflated, since the camera button exists only then.
        Backend.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag) != null);
        FancyDialog dialog = (FancyDialog) screen.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag);
        Backend.waitFor(() -> dialog.getDialog() != null && dialog.getDialog().findViewById(R.id.photo_camera) != null);
        // Pending main-thread work runs before the click, and again after it, so the camera
        // request is actually started before it is read.
        ShadowLooper.idleMainLooper();
        dialog.getDialog().findViewById(R.id.photo_camera).performClick();
        ShadowLooper.idleMainLooper();
        // The camera is started for a result. The reply below carries the bitmap under the "data"
        // extra, the key a capture thumbnail uses.
        Intent pick = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        // The captured picture is 80 pixels wide and 60 high. Filling it with a colour gives the
        // upload real pixels.
        Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Save, unlike update in the running test, sends title, both scores and the cover
        // together.
        screen.getBinding().itemSave.performClick();

        Backend.waitFor(() -> screen.isFinishing());
        assertEquals("Derby", match.get("title").getAsString());
        assertEquals(3, match.get("own_score").getAsInt());
        assertEquals(0, match.get("opponent_score").getAsInt());
        // The picked cover is stored, and the reloaded details show it from the stand-in's URL.
        assertTrue(match.get("cover_picture").getAsString().startsWith(backend.server.url() + "media/pictures/"));
        Shadows.shadowOf(details).receiveResult(edit, Activity.RESULT_OK, new Intent());
        Backend.waitFor(() -> details.getBinding().itemCover.getDrawable() instanceof BitmapDrawable);
        // The cover shown after reload is expected to be 60 pixels wide, not the 80 of the bitmap
        // that was captured.
        assertEquals(60, ((BitmapDrawable) details.getBinding().itemCover.getDrawable()).getBitmap().getWidth());
    }
}
