/*
 * Walks through linking an external service: from settings to ProfileServicesScreen, into the
 * ServicesScreen picker, then a browser VIEW intent for the service's authorize_url carrying a
 * redirect_uri and a state. The callback URI is then launched and opens MainScreen with
 * ProfileServicesScreen on top, which completes the link. Returning the issued state adds a
 * connected_services row that a confirmed disconnect removes again. A state the server never
 * issued adds nothing and shows an error, and a missing state opens only one screen. storeService
 * seeds the connectable_services rows the picker lists.
 */
package com.peltania.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.brasator.fancydialogs.FancyDialog;
import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.profile.ProfileServicesScreen;
import com.peltania.gui.screen.profile.ProfileSettingsScreen;
import com.peltania.gui.screen.profile.services.ServicesScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectedServicesTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void connectOpensTheAuthorisationPageTheCallbackAddsTheServiceAndDisconnectRemovesIt() {
        int userId = backend.signIn("runner@example.com", "secret123").get("id").getAsInt();
        storeService("Strava", "https://auth.example/oauth/authorize");

        ProfileSettingsScreen settings = Screens.settings();
        settings.getBinding().profileServices.performClick();
        ProfileServicesScreen services = Screens.open(ProfileServicesScreen.class, Screens.next(settings));
        services.getBinding().servicesConnect.performClick();
        Intent pickerIntent = Screens.next(services);
        assertEquals(ServicesScreen.class.getName(), pickerIntent.getComponent().getClassName());

        ServicesScreen picker = Screens.open(ServicesScreen.class, pickerIntent);
        // Recycler rows bind asynchronously, and row returns null until the first one is bound.
        Screens.waitFor(() -> Screens.row(picker.getBinding().recyclerView, 0) != null);
        Screens.row(picker.getBinding().recyclerView, 0).performClick();
        Screens.dialog().getDialogCustomView().findViewById(R.id.button_connect).performClick();
        // A one-element array lets the polling lambda keep the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] browser = new Intent[1];
        Screens.waitFor(() -> (browser[0] = Screens.next(picker)) != null);
        assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
        Uri authorise = browser[0].getData();
        assertTrue(authorise.toString().startsWith("https://auth.example/oauth/authorize?"));
        // The authorisation page must send the user back to the app's own callback scheme.
        assertEquals("footbar://service/callback/", authorise.getQueryParameter("redirect_uri"));

        // The state from the authorize URL is handed back unchanged, URL-encoded, so the server
        // recognises it. The code granted-42 is what it should store.
        List<Intent> started = Screens.start(Uri.parse("footbar://service/callback/?code=granted-42&scope=read&state="
                + Uri.encode(authorise.getQueryParameter("state"))));
        // The callback opens MainScreen first, then the services screen on top of it.
        assertEquals(MainScreen.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(ProfileServicesScreen.class.getName(), started.get(1).getComponent().getClassName());
        ProfileServicesScreen back = Screens.open(ProfileServicesScreen.class, started.get(1));
        Screens.waitFor(() -> Screens.row(back.getBinding().recyclerView, 0) != null);
        // Only this user's rows count, so exactly one connection is expected.
        List<JsonObject> connected = backend.server.store.where("connected_services", r -> r.get("user").getAsInt() == userId);
        assertEquals(1, connected.size());
        assertEquals("granted-42", connected.get(0).get("code").getAsString());

        // Clicking the connected row and confirming the dialog disconnects. The wait ends only
        // when both the store and the list are empty.
        Screens.row(back.getBinding().recyclerView, 0).performClick();
        Screens.dialog().getBinding().dialogPositiveButton.performClick();
        Screens.waitFor(() -> backend.server.store.where("connected_services", r -> true).isEmpty()
                && Screens.row(back.getBinding().recyclerView, 0) == null);
    }

    @Test
    public void callbackWithAStateTheServerDidNotIssueAddsNothing() {
        backend.signIn("forged@example.com", "secret123");
        storeService("Strava", "https://auth.example/oauth/authorize");
        // This state was never issued by an authorize step.
        List<Intent> started = Screens.start(Uri.parse("footbar://service/callback/?code=stolen&state=made-up"));
        // The current dialog is kept so the wait below can tell a newly shown error dialog from
        // it.
        FancyDialog before = Screens.dialog();
        ProfileServicesScreen services = Screens.open(ProfileServicesScreen.class, started.get(1));
        Screens.waitFor(() -> Screens.dialog() != before && services.getString(R.string.general_error_message).equals(Screens.dialog().getDialogMessage()));
        assertTrue(backend.server.store.where("connected_services", r -> true).isEmpty());
        // No connection is stored and the list stays empty.
        assertNull(Screens.row(services.getBinding().recyclerView, 0));
    }

    @Test
    public void callbackWithoutStateOpensNoConnection() {
        backend.signIn("nostate@example.com", "secret123");
        // Without a state only one screen is started. Which one it is goes unchecked.
        List<Intent> started = Screens.start(Uri.parse("footbar://service/callback/?code=abc"));
        assertEquals(1, started.size());
    }

    @Test
    public void pickerSaysSoWhenNoServiceIsLeftToConnect() {
        backend.signIn("none@example.com", "secret123");
        ServicesScreen empty = picker();
        // With no connectable services seeded, the picker shows the no-service dialog, and
        // confirming it closes the picker.
        Screens.waitFor(() -> Screens.dialog() != null && empty.getString(R.string.no_service_available_title).equals(Screens.dialog().getDialogTitle()));
        Screens.dialog().getBinding().dialogPositiveButton.performClick();
        assertTrue(empty.isFinishing());

        // The signed-in user is the only row in users at this point.
        int userId = backend.server.store.where("users", r -> true).get(0).get("id").getAsInt();
        storeService("Strava", "https://auth.example/oauth/authorize");
        // A connection for this user with the same name as the only connectable service leaves
        // nothing to pick.
        JsonObject connected = new JsonObject();
        connected.addProperty("user", userId);
        connected.addProperty("name", "Strava");
        backend.server.store.insert("connected_services", connected);
        ServicesScreen all = picker();
        Screens.waitFor(() -> all.getString(R.string.all_available_services_connected_title).equals(Screens.dialog().getDialogTitle()));
    }

    private static ServicesScreen picker() {
        // The intent uses a freshly opened settings screen as its context and opens the picker
        // directly, skipping the settings clicks.
        return Screens.open(ServicesScreen.class, new Intent(Screens.settings(), ServicesScreen.class));
    }

    private void storeService(String name, String authorizeUrl) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        // The client code is derived from the name, so "Run" would become "run-client".
        row.addProperty("code", name.toLowerCase() + "-client");
        row.addProperty("scope", "read");
        row.addProperty("description", name + " activities");
        row.addProperty("authorize_url", authorizeUrl);
        backend.server.store.insert("connectable_services", row);
    }
}
