/*
 * Drives the share flow from the profile tab: tapping share starts the share screen, which is
 * built from the recorded intent, and its validate button starts a chooser. The test reads the
 * image URI from the chooser's inner intent, checks the provider authority, then opens that file
 * under the app's files directory and checks it begins with the PNG signature.
 */
package com.peltania.gui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.profile.ProfileShareScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;

// Real drawing: the card is drawn into a bitmap (the legacy shadows recycle it on the way).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ShareProfileTest {

    @Rule
    public Backend backend = new Backend();

    @Rule
    public AppState state = new AppState();

    @Test
    public void shareMyProfileCardAsAnImage() throws Exception {
        backend.signIn("ana@example.com", "secret123");
        MainScreen tab = Users.profileTab();
        Users.waitForText(tab, R.id.item_user_name, "ana");
        tab.findViewById(R.id.item_share).performClick();
        // Robolectric records started activities without launching them, so the intent is taken
        // from the shadow and the next screen is built from it by hand.
        Intent next = Shadows.shadowOf(tab).getNextStartedActivity();
        ProfileShareScreen screen = Robolectric.buildActivity(ProfileShareScreen.class, next).setup().visible().get();
        Users.waitForText(screen, R.id.item_name, "ana");

        screen.findViewById(R.id.button_validate).performClick();
        Intent chooser = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and the image URI sits in that
        // inner intent's EXTRA_STREAM.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.peltania.prod.fileprovider", image.getAuthority());
        // The file is located by joining the URI path to the app's files directory.
        java.io.File file = new java.io.File(screen.getFilesDir(), image.getPath());
        try (InputStream in = new java.io.FileInputStream(file)) {
            byte[] head = new byte[4];
            // read must return all 4 bytes; a file shorter than that fails here, before the
            // signature check.
            assertEquals(4, in.read(head));
            // A PNG file starts with byte 0x89 followed by the ASCII letters P, N, G; bytes 1 to 3
            // are checked.
            assertTrue(head[1] == 'P' && head[2] == 'N' && head[3] == 'G');
        }
    }
}
