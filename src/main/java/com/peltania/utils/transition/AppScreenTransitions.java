/*
 * Chooses the window animation pair for opening and closing screens through
 * overridePendingTransition, which only takes effect when called right after starting or finishing
 * an activity. Six screen types use a vertical sheet style that slides up on open and down on
 * close. Every other screen uses the slide-in and slide-out pair. In each case the other screen
 * keeps the anim_stay animation.
 */
package com.peltania.utils.transition;

import androidx.appcompat.app.AppCompatActivity;

import com.peltania.R;
import com.peltania.gui.screen.division.DivisionStatusScreen;
import com.peltania.gui.screen.profile.ProfileSettingsScreen;
import com.peltania.gui.screen.profile.ProfileShareScreen;
import com.peltania.gui.screen.session.share.SessionShareAllScreen;
import com.peltania.gui.screen.session.share.SessionShareRunningScreen;
import com.peltania.gui.screen.session.share.SessionShareTrainingScreen;

public class AppScreenTransitions {

    /**
     * Returns the shared stateless instance from the holder below.
     */
    public static AppScreenTransitions getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The first argument animates the entering screen and the second the leaving one. For example,
     * passing a ProfileShareScreen gives activity_slide_up over anim_stay, while an unlisted
     * screen gets anim_slide_in.
     */
    public void onOpenScreen(AppCompatActivity appCompatActivity) {
        // A null or already finishing activity gets no open transition.
        if (appCompatActivity == null || appCompatActivity.isFinishing())
            return;

        if (appCompatActivity instanceof ProfileSettingsScreen) {
            appCompatActivity.overridePendingTransition(R.anim.activity_slide_up, R.anim.anim_stay);
        } else if (appCompatActivity instanceof ProfileShareScreen) {
            appCompatActivity.overridePendingTransition(R.anim.activity_slide_up, R.anim.anim_stay);
        } else if (appCompatActivity instanceof SessionShareAllScreen) {
            appCompatActivity.overridePendingTransition(R.anim.activity_slide_up, R.anim.anim_stay);
        } else if (appCompatActivity instanceof SessionShareRunningScreen) {
            appCompatActivity.overridePendingTransition(R.anim.activity_slide_up, R.anim.anim_stay);
        } else if (appCompatActivity instanceof SessionShareTrainingScreen) {
            appCompatActivity.overridePendingTransition(R.anim.activity_slide_up, R.anim.anim_stay);
        } else if (appCompatActivity instanceof DivisionStatusScreen) {
            appCompatActivity.overridePendingTransition(R.anim.activity_slide_up, R.anim.anim_stay);
        } else {
            appCompatActivity.overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_stay);
        }
    }

    public void onCloseScreen(AppCompatActivity appCompatActivity) {
        // There is no isFinishing guard here. After finish() the activity is finishing, so such a
        // check would drop the close animation.
        if (appCompatActivity == null)
            return;

        if (appCompatActivity instanceof ProfileSettingsScreen) {
            appCompatActivity.overridePendingTransition(R.anim.anim_stay, R.anim.activity_slide_down);
        } else if (appCompatActivity instanceof ProfileShareScreen) {
            appCompatActivity.overridePendingTransition(R.anim.anim_stay, R.anim.activity_slide_down);
        } else if (appCompatActivity instanceof SessionShareAllScreen) {
            appCompatActivity.overridePendingTransition(R.anim.anim_stay, R.anim.activity_slide_down);
        } else if (appCompatActivity instanceof SessionShareRunningScreen) {
            appCompatActivity.overridePendingTransition(R.anim.anim_stay, R.anim.activity_slide_down);
        } else if (appCompatActivity instanceof SessionShareTrainingScreen) {
            appCompatActivity.overridePendingTransition(R.anim.anim_stay, R.anim.activity_slide_down);
        } else if (appCompatActivity instanceof DivisionStatusScreen) {
            appCompatActivity.overridePendingTransition(R.anim.anim_stay, R.anim.activity_slide_down);
        } else {
            // Unlisted screens use the opposite of their pair in onOpenScreen: the revealed screen
            // stays and this one slides out.
            appCompatActivity.overridePendingTransition(R.anim.anim_stay, R.anim.anim_slide_out);
        }
    }

    /**
     * The holder idiom gives lazy, thread-safe creation of the single instance.
     */
    private static class SingletonHolder {
        private static final AppScreenTransitions INSTANCE = new AppScreenTransitions();
    }
}
