/*
 * Follows each activity the launcher starts, building it from its intent, until one screen starts
 * nothing more. It then walks that screen's visible view tree printing texts or hints, draws the
 * decor view into a bitmap and writes it out as a PNG.
 */
package com.peltania;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltania.gui.screen.start.StartScreen;
import com.peltania.logic.server.api.manager.NetworkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubs.backend.BackendServer;

/**
 * The README's start command: starts the backend stand-in, then the launcher in Robolectric, follows
 * it to the first screen, prints what that screen shows and saves a screenshot under target/.
 * Not part of the test suite (its name matches no test pattern); run with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // The port comes from the backend.port system property; without it, 0 is passed and the
        // server picks a free port.
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 0));
        NetworkManager.setBaseUrlOverride(backend.url());
        Activity screen = Robolectric.buildActivity(StartScreen.class).setup().get();
        Intent next;
        // getNextStartedActivity takes one recorded intent per call from the current screen, so
        // the loop stops at the first screen that starts nothing, and that screen is the one
        // reported.
        while ((next = Shadows.shadowOf(screen).getNextStartedActivity()) != null) {
            // The component's class name is loaded by reflection; asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        // Runs the tasks still queued on the main looper, so the views show their results before
        // they are read and drawn.
        ShadowLooper.idleMainLooper();
        View root = screen.getWindow().getDecorView();
        System.out.println("First screen: " + screen.getClass().getSimpleName());
        printTexts(root);
        // A view that was never laid out has a width or height of 0, which createBitmap refuses,
        // so each side is raised to at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the stream throws
        // FileNotFoundException if the target folder is absent.
        File png = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        backend.stop();
    }

    private static void printTexts(View view) {
        // A hidden or gone view returns here, so none of its children print either.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // The bracketed hint is printed only when the text is empty, as for an input the user
            // has not filled yet.
            if (text != null && text.length() > 0) System.out.println("  " + text);
            else if (hint != null && hint.length() > 0) System.out.println("  [" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the printed lines follow the layout's nesting.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
