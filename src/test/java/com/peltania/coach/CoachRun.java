package com.peltania.coach;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.peltania.AppApplication;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.gui.fragments.nav.coach.CoachFragment;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.main.MainStart;
import com.peltania.logic.bluetooth.device.BleManager;
import com.peltania.logic.database.CoachEntity;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.local.CoachOngoingSession;
import com.peltania.trackers.TrackerFixtures;

import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import stubs.tracker.StandInTracker;

/** Test helpers of the coach tab's tests: a coach with a training group of three, three trackers, the coach tab. */
final class CoachRun {

    static final String[] MACS = {"F0:07:00:00:00:01", "F0:07:00:00:00:02", "F0:07:00:00:00:03"};
    static final String[] PLAYERS = {"Ada", "Ben", "Cyd"};

    /** Signs in a coach (multi-dump access) whose group (club 7) holds three trainees; three trackers are theirs. */
    static JsonObject coach(Backend backend) {
        JsonObject user = backend.signIn("coach@example.com", "secret123");
        // Set before setUser so the app's user carries the flag too, not only the returned JSON.
        user.addProperty("has_multi_dump_access", true);
        DataManager.getInstance().setUser(BackendServer.GSON.fromJson(user, FootbarUser.class));
        JsonObject group = new JsonObject();
        group.addProperty("title", "U15");
        group.addProperty("club", 7);
        // The group's id is read after the insert, so the insert must come first.
        group.add("coach", user.get("id"));
        backend.server.store.insert("training_groups", group);
        for (String name : PLAYERS) {
            JsonObject trainee = new JsonObject();
            trainee.addProperty("name", name);
            trainee.add("training_group", group.get("id"));
            backend.server.store.insert("trainees", trainee);
        }
        // Stored last to first: the rows' ids are not the MACs' numbers, which the app names them by.
        for (int i = MACS.length - 1; i >= 0; i--) {
            JsonObject tracker = new JsonObject();
            tracker.add("user", user.get("id"));
            tracker.addProperty("name", "Tracker " + (i + 1));
            // The MAC as a number, 1 to 3, matching the last byte of MACS[i]. The tests turn a
            // device's MAC number minus one back into its index in MACS, PLAYERS and trackers(),
            // so these must stay in step.
            tracker.addProperty("mac", i + 1L);
            backend.server.store.insert("trackers", tracker);
        }
        return user;
    }

    /** The trackers' meta block: bytes 8 to 11 hold the recording start (seconds, little-endian). */
    static final byte[] META = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putInt(8, 1764612000).array();

    /** Three stand-in trackers in range at MACS: off, charged, empty. */
    static StandInTracker[] trackers() {
        StandInTracker[] trackers = new StandInTracker[MACS.length];
        for (int i = 0; i < MACS.length; i++) {
            // Installed at MACS[i], so trackers()[i] is the tracker whose MAC number is i + 1.
            trackers[i] = new StandInTracker(80, false, new byte[0]).install(MACS[i]);
            trackers[i].setMeta(META);
        }
        return trackers;
    }

    /** Like Backend.waitFor, with the main looper's clock moved on, for the BLE library's delayed steps. */
    static void waitIdling(BooleanSupplier condition) {
        Backend.waitFor(() -> {
            // In short steps, so that a step given a head start in real time (the erase before the disconnect) gets its turns.
            for (int step = 0; step < 4; step++) {
                idle(50);
                Backend.pause(5);
            }
            return condition.getAsBoolean();
        });
    }

    /** Waits for the coach tab to list that many trackers, so that no answer to the game's start is still on its way. */
    static void waitListed(MainScreen main, int count) {
        Backend.waitFor(() -> {
            RecyclerView list = coachTab(main).getView().findViewById(R.id.recycler_view);
            // The adapter is null until the tab first binds its list.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
    }

    /** The main screen reached from the launcher, on its third tab. */
    static MainScreen startMainOnTab3() {
        MainScreen main = MainStart.start();
        main.findViewById(R.id.navigation_3).performClick();
        // The navigation change is asynchronous: both the destination's type and its view are
        // awaited before callers use them.
        Backend.waitFor(() -> tab3(main) instanceof CoachFragment && tab3(main).getView() != null);
        return main;
    }

    static Fragment tab3(MainScreen main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // Null until the nav host is attached; the primary navigation fragment is the shown
        // destination.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static CoachFragment coachTab(MainScreen main) {
        return (CoachFragment) tab3(main);
    }

    /** The trackers advertise the UART discovery service to every running BLE scan. */

    /** From the coach tab's mode choice: add trackers, scan the three, select them all and confirm. */
    static void scanAllAndConfirm(MainScreen main) {
        TrackerFixtures.phoneReady();
        coachTab(main).getView().findViewById(R.id.item_add).performClick();
        TrackerFixtures.advertise(BleManager.UART_SERVICE_DISCOVERY_UUID, MACS);
        // Moves the looper clock 5 s so the scan's timed steps run and the advertised trackers are
        // reported before the selection dialog is used.
        idle(5000);
        // waitDialogView only returns shown, enabled views, so each click waits until the button
        // can take it.
        waitDialogView(main, R.id.item_select_all).performClick();
        waitDialogView(main, R.id.item_confirm).performClick();
    }

    /** Runs the main looper on, by the clock, for that long. */
    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** A shown, enabled view with that id in the dialog showing on the activity. */
    static View dialogView(FragmentActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                View v = f.getView().findViewById(id);
                // A dialog being dismissed can still have a view; only a shown, enabled match
                // counts.
                if (v != null && v.isShown() && v.isEnabled()) return v;
            }
        }
        return null;
    }

    /** Clicks the button with that text in the dialog showing on the activity. */
    static void clickDialogButton(FragmentActivity activity, String text) {
        Backend.waitFor(() -> dialogButton(activity, text) != null);
        // The button is looked up again after the wait, so it must still be there when clicked.
        dialogButton(activity, text).performClick();
    }

    private static View dialogButton(FragmentActivity activity, String text) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                View v = find(f.getView(), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits for a dialog showing that text. */
    static void waitDialogText(FragmentActivity activity, String text) {
        Backend.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof DialogFragment && f.getView() != null && findText(f.getView(), text)));
    }

    private static boolean findText(View view, String text) {
        // contentEquals compares characters, so styled (Spanned) text matches too.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static View find(View view, String text) {
        // Only Buttons match, and the first one in depth-first order wins.
        if (view instanceof Button && view.isShown() && text.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View waitDialogView(FragmentActivity activity, int id) {
        Backend.waitFor(() -> dialogView(activity, id) != null);
        return dialogView(activity, id);
    }

    static boolean dialogShown(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().isShown()) return true;
        }
        return false;
    }

    /** Lays the list out and returns its row at that position. */
    static View row(RecyclerView list, int position) {
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Robolectric does not lay the list out by itself, and without a layout there are no view
        // holders. The exact 1000 × 3000 size gives the rows room to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null for a position the layout did not reach.
        return holder == null ? null : holder.itemView;
    }

    /** The session the coach tab keeps in Room (null when none). */
    static CoachOngoingSession stored() {
        // "session_1" is the key the tab's session is read back under.
        CoachEntity entity = offMain(() -> AppApplication.database.coachDao().getById("session_1"));
        return entity == null ? null : entity.getSession();
    }

    static void store(CoachOngoingSession session) {
        offMain(() -> {
            AppApplication.database.coachDao().insertOrUpdate(new CoachEntity(session));
            return null;
        });
    }

    /** Room refuses the main thread: the work runs on another one. */
    static <T> T offMain(Callable<T> work) {
        try {
            // get() blocks until the work is done. Failures arrive wrapped in an
            // ExecutionException and fail the test with their cause.
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static ViewGroup root(Fragment fragment) {
        return (ViewGroup) fragment.getView();
    }
}
