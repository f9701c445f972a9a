/*
 * Opens the share screen for each game type from the details of the user's own session, presses
 * validate, and follows the share chooser to the PNG it points to. The file is read through a
 * FileProvider URI. The @Before hook clears FileProvider's cached roots so the URI resolves under
 * this test's files folder. Native graphics mode makes the drawn image a real file that ImageIO
 * can decode.
 */
package com.peltania.gui.screen.session.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.fragments.nav.feed.SessionRows;
import com.peltania.gui.screen.session.details.SessionDetailsScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the share image is drawn and saved as a real PNG
public class SessionShareScreenTest {

    @Rule
    public Backend backend = new Backend();

    /** FileProvider keeps each authority's roots in a static cache; each test has its own files folder. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The cache field is private to FileProvider, so reflection is the only way to reach it. A
        // root kept from an earlier test would point at that test's folder, and the file looked up
        // below would not be there.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void sharingARunningSessionMakesAnImageThroughTheFileProvider() {
        shareFromDetails("ru", SessionShareRunningScreen.class);
    }

    @Test
    public void sharingAMatchMakesAnImage() {
        shareFromDetails("11", SessionShareAllScreen.class);
    }

    @Test
    public void sharingATrainingMakesAnImage() {
        shareFromDetails("tr", SessionShareTrainingScreen.class);
    }

    /**
     * S is the share screen the details screen is expected to open for gameType. Building it with
     * the wrong class would not match the intent that was started.
     */
    private <S extends BaseScreen<?, ?>> void shareFromDetails(String gameType, Class<S> shareScreen) {
        JsonObject me = backend.signIn("me@example.com", "secret12");
        SessionRows.session(backend.server.store, me, gameType, 1);
        SessionDetailsScreen details = SessionRows.openDetailsFromFeed();

        details.getBinding().itemShare.performClick();
        S share = Robolectric.buildActivity(shareScreen, SessionRows.nextStarted(shareScreen)).setup().get();
        // The image is drawn from the share layout, so validate is only pressed once the user's
        // name is rendered in it.
        Backend.waitFor(() -> SessionRows.texts(share.getWindow().getDecorView()).contains("First Last"));
        share.findViewById(R.id.button_validate).performClick();

        // The chooser is started through the application, not the share activity. It is therefore
        // read from the application's shadow.
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority must be the provider the app declares. A URI from another authority would
        // not map to the share folder used below.
        assertEquals("com.peltania.prod.fileprovider", image.getAuthority());
        // The file is looked up under files/share by the URI's last segment, which assumes the
        // provider serves that folder.
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "share/" + image.getLastPathSegment());
        try {
            // ImageIO returns null for bytes that are not an image, so a file that is not a
            // decodable image makes the test fail here.
            assertTrue(ImageIO.read(png).getWidth() > 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
