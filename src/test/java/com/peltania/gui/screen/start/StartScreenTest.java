/*
 * Launches StartScreen with no signed-in user and checks that it forwards to SignInScreen,
 * finishes itself, and that the forwarded sign-in screen shows its validate button.
 */
package com.peltania.gui.screen.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.peltania.gui.screen.signin.SignInScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void startsOnSignInWhenNotSignedIn() {
        // setup runs the whole create-to-resume lifecycle, during which StartScreen decides where
        // to go and starts it.
        ActivityController<StartScreen> start = Robolectric.buildActivity(StartScreen.class).setup();
        Intent next = Shadows.shadowOf(start.get()).getNextStartedActivity();
        assertEquals(SignInScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(start.get().isFinishing());

        // Building SignInScreen from the forwarded intent checks that this intent alone is enough
        // for the screen to render.
        SignInScreen signIn = Robolectric.buildActivity(SignInScreen.class, next).setup().get();
        assertTrue(signIn.getBinding().signInValidate.isShown());
    }
}
