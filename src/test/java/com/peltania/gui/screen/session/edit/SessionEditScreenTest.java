package com.peltania.gui.screen.session.edit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.gui.fragments.nav.feed.SessionRows;
import com.peltania.gui.screen.session.details.SessionDetailsScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SessionEditScreenTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void editingARunningSessionSavesItAndTheDetailsReload() {
        JsonObject me = backend.signIn("me@example.com", "secret12");
        JsonObject run = SessionRows.session(backend.server.store, me, "ru", 1);
        SessionDetailsScreen details = SessionRows.openDetailsFromFeed();

        details.getBinding().itemEdit.performClick();
        Intent edit = SessionRows.nextStarted(SessionRunningEditScreen.class);
        SessionRunningEditScreen screen = Robolectric.buildActivity(SessionRunningEditScreen.class, edit).setup().get();
        screen.getBinding().itemTitle.setText("Sunday long run");
        screen.getBinding().itemDescription.setText("easy pace");
        screen.getBinding().itemUpdate.performClick();

        Backend.waitFor(() -> screen.isFinishing());
        assertEquals("Sunday long run", run.get("title").getAsString());
        assertEquals("easy pace", run.get("description").getAsString());
        assertEquals("ru", run.get("game_type").getAsString());

        Shadows.shadowOf(details).receiveResult(edit, Activity.RESULT_OK, new Intent());
        Backend.waitFor(() -> SessionRows.texts(details.getBinding().itemHeader).contains("|Sunday long run|"));
    }
}
