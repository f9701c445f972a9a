/*
 * Feeds FCM data messages to FireBaseFCMService and takes the intent inside the one notification
 * it posts. The test then launches StartScreen with that intent and collects every activity it
 * starts. When signed in, each known click_action opens its target on top of MainScreen. Without a
 * sign-in only SignInScreen opens, and an unknown action opens MainScreen alone. MainStart.forget
 * runs after each test so nothing it holds carries over to the next.
 */
package com.peltania.logic.services.notifications;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.peltania.Backend;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.device.interview.UpdateInterviewScreen;
import com.peltania.gui.screen.general.GeneralScreen;
import com.peltania.gui.screen.main.MainStart;
import com.peltania.gui.screen.report.ReportScreen;
import com.peltania.gui.screen.session.details.SessionDetailsScreen;
import com.peltania.gui.screen.signin.SignInScreen;
import com.peltania.gui.screen.start.StartScreen;
import com.peltania.gui.screen.user.UserProfileScreen;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public Backend backend = new Backend();

    @After
    public void forget() {
        MainStart.forget();
    }

    /** Gives the push to the FCM service and returns the intent its notification opens on a tap. */
    private static Intent push(String payload) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Earlier notifications are cleared so the size check below sees only this push's
        // notification.
        manager.cancelAll();
        FireBaseFCMService service = Robolectric.buildService(FireBaseFCMService.class).create().get();
        // The whole notification is a JSON string under the "payload" data key.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("payload", payload).build());
        List<Notification> posted = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        // getSavedIntent unwraps the PendingIntent the notification would fire on a tap.
        return Shadows.shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    /** Taps the notification: StartScreen starts with its intent; returns the screens it opens. */
    private static Set<String> tap(Intent intent) {
        // StartScreen starts its screens while setup runs, so they are all queued by the time the
        // loop drains them.
        ShadowActivity start = Shadows.shadowOf(Robolectric.buildActivity(StartScreen.class, intent).setup().get());
        Set<String> opened = new HashSet<>();
        // Draining stops at the first null. The set keeps which screens opened but not their
        // order.
        for (Intent next; (next = start.getNextStartedActivity()) != null; ) opened.add(next.getComponent().getClassName());
        return opened;
    }

    @Test
    public void pushNotificationOpensItsTargetFromStartScreen() {
        backend.signIn("anna@example.com", "secret123");
        Intent intent = push("{\"title\":\"Leagues\",\"message\":\"You moved up\",\"click_action\":\"OPEN_LEADERBOARD\"}");
        // The notification targets StartScreen rather than the leaderboard itself, so routing
        // always goes through it.
        assertEquals(StartScreen.class.getName(), intent.getComponent().getClassName());

        // OPEN_LEADERBOARD is expected to land on GeneralScreen, like OPEN_FEED_VIEW.
        assertEquals(Set.of(MainScreen.class.getName(), GeneralScreen.class.getName()), tap(intent));
    }

    @Test
    public void eachTargetTypeOpensItsScreen() {
        backend.signIn("anna@example.com", "secret123");
        // Each case gives a click_action, a JSON fragment that goes straight after it, and the
        // expected target. The fragment starts with its own comma, so an empty fragment still
        // yields valid JSON.
        String[][] cases = {
                {"OPEN_FEED_VIEW", "", GeneralScreen.class.getName()},
                {"OPEN_PROFILE", ",\"extra_user\":{\"id\":7}", UserProfileScreen.class.getName()},
                {"OPEN_SESSION_DETAILS_ACTIVITY", ",\"extra_session\":{\"id\":12,\"game_type\":\"match\"}", SessionDetailsScreen.class.getName()},
                {"OPEN_SUMMARY_DETAIL", ",\"extra_summary\":{\"id\":4}", ReportScreen.class.getName()},
                {"OPEN_INTERVIEW", ",\"click_action_id\":9", UpdateInterviewScreen.class.getName()},
        };
        for (String[] c : cases) {
            Set<String> opened = tap(push("{\"message\":\"m\",\"click_action\":\"" + c[0] + "\"" + c[1] + "}"));
            // The case's action is used as the assertion message so a failure names which target
            // broke.
            assertEquals(c[0], Set.of(MainScreen.class.getName(), c[2]), opened);
        }
    }

    @Test
    public void pushWithoutTargetOrSignInOpensOnlyTheNextScreen() {
        MainStart.forget();
        // Without a sign-in, a profile target with a user id still opens only SignInScreen.
        assertEquals(Set.of(SignInScreen.class.getName()), tap(push("{\"message\":\"m\",\"click_action\":\"OPEN_PROFILE\",\"extra_user\":{\"id\":7}}")));

        backend.signIn("anna@example.com", "secret123");
        // An unknown action still opens MainScreen, with no extra target.
        assertEquals(Set.of(MainScreen.class.getName()), tap(push("{\"message\":\"m\",\"click_action\":\"UNKNOWN\"}")));
    }
}
