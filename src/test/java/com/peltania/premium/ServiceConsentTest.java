package com.peltania.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.services.ServiceConsentScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceConsentTest {

    /**
     * Stored on the client row and sent encoded in the link; the authorise redirect must be this
     * address followed by ?code= and the stored code.
     */
    private static final String REDIRECT = "https://coachapp.example/oauth/done";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void consentLinkShowsTheAskingAppAndAuthorisingRecordsIt() {
        int userId = backend.signIn("owner@example.com", "secret123").get("id").getAsInt();
        storeClient();

        ServiceConsentScreen consent = fromDeepLink();
        // The client's name and description come from the server, so the title is polled; each
        // Screens.waitFor try also moves the main looper on by 50 ms.
        Screens.waitFor(() -> consent.getBinding().itemTitle.getText().toString().equals("CoachApp wants to access your data"));
        assertEquals("Plans your training", consent.getBinding().itemDescription.getText().toString());

        consent.getBinding().itemAuthorize.performClick();
        Intent[] redirect = new Intent[1];
        // The redirect starts only after the server call, so each poll reads the next started
        // intent until one appears; the one-element array lets the lambda keep it.
        Screens.waitFor(() -> (redirect[0] = Screens.next(consent)) != null);
        // The single row must hold the signed-in user and the link's client, scope and challenge
        // method, and its generated code is what the redirect must carry.
        List<JsonObject> given = backend.server.store.where("authorisations", r -> true);
        assertEquals(1, given.size());
        JsonObject row = given.get(0);
        assertEquals(userId, row.get("user").getAsInt());
        assertEquals("coach-app", row.get("client_id").getAsString());
        assertEquals("sessions:read", row.get("scope").getAsString());
        assertEquals("S256", row.get("code_challenge_method").getAsString());
        assertEquals(Intent.ACTION_VIEW, redirect[0].getAction());
        assertEquals(REDIRECT + "?code=" + row.get("code").getAsString(), redirect[0].getData().toString());
        assertTrue(consent.isFinishing());
    }

    @Test
    public void decliningTellsTheServerNothing() {
        backend.signIn("decline@example.com", "secret123");
        storeClient();
        ServiceConsentScreen consent = fromDeepLink();
        consent.getBinding().itemDecline.performClick();
        assertTrue(consent.isFinishing());
        assertTrue(backend.server.store.where("authorisations", r -> true).isEmpty());
    }

    @Test
    public void consentLinkWithoutItsRedirectOpensNothing() {
        backend.signIn("partial@example.com", "secret123");
        List<Intent> started = Screens.start(Uri.parse("footbar://service/consent/?client_id=coach-app&response_type=code&scope=x"));
        assertEquals(1, started.size());
        assertEquals(MainScreen.class.getName(), started.get(0).getComponent().getClassName());
    }

    private static ServiceConsentScreen fromDeepLink() {
        // Uri.encode stops the redirect's own ":" and "/" characters from being read as part of
        // the outer link's query.
        List<Intent> started = Screens.start(Uri.parse("footbar://service/consent/?client_id=coach-app&response_type=code"
                + "&redirect_uri=" + Uri.encode(REDIRECT) + "&scope=sessions:read&code_challenge=abc123&code_challenge_method=S256"));
        // The launcher is expected to start the main screen first and the consent screen second.
        assertEquals(MainScreen.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(ServiceConsentScreen.class.getName(), started.get(1).getComponent().getClassName());
        return Screens.open(ServiceConsentScreen.class, started.get(1));
    }

    private void storeClient() {
        JsonObject client = new JsonObject();
        client.addProperty("client_id", "coach-app");
        client.addProperty("name", "CoachApp");
        client.addProperty("description", "Plans your training");
        client.addProperty("redirect_uri", REDIRECT);
        backend.server.store.insert("client_applications", client);
    }
}
