/*
 * Maps server click-action strings to in-app navigation. Each constant returns the action string
 * used on the wire. The two openAction overloads compare an incoming notification's click action
 * against those strings in a fixed order and open the matching screen through AppApplication's
 * current activity. SystemNotification carries its payload directly, while Notification nests it
 * under getExtra(), so the two overloads repeat the same dispatch with different null checks. The
 * Notification overload has no OPEN_SERVICE branch, so a service action falls through to its
 * default. In both overloads, null data or an unmatched action relaunches the app only when it is
 * not in the foreground.
 */
package com.peltania.config.server;

import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.gui.fragments.menu.feed.FeedFragment;
import com.peltania.gui.fragments.menu.leader.LeaderFragment;
import com.peltania.gui.screens.general.GeneralScreen;
import com.peltania.gui.screens.interview.InterviewScreen;
import com.peltania.gui.screens.profile.additional.services.ServiceConsentScreen;
import com.peltania.gui.screens.report.ReportScreen;
import com.peltania.gui.screens.session.details.SessionDetailsScreen;
import com.peltania.gui.screens.user.UserProfileScreen;
import com.peltania.logic.models.ExtraServiceNotification;
import com.peltania.logic.models.Notification;
import com.peltania.logic.models.Session;
import com.peltania.logic.models.SystemNotification;

/**
 * Constant names and wire strings differ for some actions: OPEN_SESSION matches
 * "OPEN_SESSION_DETAILS_ACTIVITY" and OPEN_FEED matches "OPEN_FEED_VIEW". Compare against
 * getClickAction(), never name().
 */
public enum NotificationType {
    OPEN_PROFILE() {
        @Override
        public String getClickAction() {
            return "OPEN_PROFILE";
        }
    },
    OPEN_SESSION() {
        @Override
        public String getClickAction() {
            return "OPEN_SESSION_DETAILS_ACTIVITY";
        }
    },
    OPEN_LEADERBOARD() {
        @Override
        public String getClickAction() {
            return "OPEN_LEADERBOARD";
        }
    },
    OPEN_FEED() {
        @Override
        public String getClickAction() {
            return "OPEN_FEED_VIEW";
        }
    },
    OPEN_SERVICE() {
        @Override
        public String getClickAction() {
            return "OPEN_SERVICE";
        }
    },
    OPEN_REPORT_DETAILS() {
        @Override
        public String getClickAction() {
            return "OPEN_SUMMARY_DETAIL";
        }
    },
    OPEN_INTERVIEW() {
        @Override
        public String getClickAction() {
            return "OPEN_INTERVIEW";
        }
    },
    ;

    /**
     * Every branch repeats the data != null test, so null data skips all matches and reaches the
     * final else. A recognized action whose payload is missing (no user, session, URL or summary,
     * or a zero id) opens nothing and does not relaunch.
     */
    public static void openAction(SystemNotification data) {
        if (data != null && data.getClickAction().equals(OPEN_PROFILE.getClickAction())) {
            if (data.getExtraUser() != null)
                UserProfileScreen.openScreenByUserId(AppApplication.getCompactActivity(), data.getExtraUser().getId());
        } else if (data != null && data.getClickAction().equals(OPEN_SESSION.getClickAction())) {
            if (data.getExtraSession() != null) {
                Session session = data.getExtraSession();
                // Clears the session's animation flag before handing the object to the details
                // screen. The Notification overload opens its session without this step.
                session.setAnimationPlayed(false);
                SessionDetailsScreen.openScreen(session);
            }
        } else if (data != null && data.getClickAction().equals(OPEN_LEADERBOARD.getClickAction())) {
            GeneralScreen.openScreen(AppApplication.getCompactActivity(), LeaderFragment.newInstance(), StringUtils.getString(R.string.notifications_leader_title));
        } else if (data != null && data.getClickAction().equals(OPEN_FEED.getClickAction())) {
            GeneralScreen.openScreen(AppApplication.getCompactActivity(), FeedFragment.newInstance(), StringUtils.getString(R.string.notifications_feed_title));
        } else if (data != null && data.getClickAction().equals(OPEN_SERVICE.getClickAction())) {
            if (data.getUrl() != null) {
                // Android's getQueryParameter returns null for an absent key, so missing fields
                // reach ExtraServiceNotification as null. For example,
                // "...?response_type=code&client_id=x" yields responseType "code", clientId "x"
                // and the other four as null. The keys are the OAuth authorization-request
                // parameters, including the PKCE code challenge pair.
                Uri uri = Uri.parse(data.getUrl());
                String responseType = uri.getQueryParameter("response_type");
                String codeChallenge = uri.getQueryParameter("code_challenge");
                String codeMethod = uri.getQueryParameter("code_challenge_method");
                String clientId = uri.getQueryParameter("client_id");
                String redirect = uri.getQueryParameter("redirect_uri");
                String scope = uri.getQueryParameter("scope");
                ExtraServiceNotification notif = new ExtraServiceNotification(responseType, codeChallenge, codeMethod, clientId, redirect, scope);
                ServiceConsentScreen.openScreen(AppApplication.getCompactActivity(), notif);
            }
        } else if (data != null && data.getClickAction().equals(OPEN_REPORT_DETAILS.getClickAction())) {
            if (data.getExtraSummary() != null)
                ReportScreen.openScreen(data.getExtraSummary().getId());
        } else if (data != null && data.getClickAction().equals(OPEN_INTERVIEW.getClickAction())) {
            // A click-action id of 0 is treated as no interview, and nothing opens.
            if (data.getClickActionId()!=0)
                InterviewScreen.Companion.openInterviewScreen(AppApplication.getCompactActivity(), data.getClickActionId());
        } else {
            // Reached for unknown actions and null data. The app is relaunched only from the
            // background; in the foreground nothing happens.
            if (!AppUtils.isAppForeground()) {
                AppUtils.relaunchApp();
            }
        }
    }

    /**
     * Same order and screens as the SystemNotification overload, but every payload is read through
     * getExtra(), which is null-checked first. There is no service-consent branch here.
     */
    public static void openAction(Notification data) {
        if (data != null && data.getClickAction().equals(OPEN_PROFILE.getClickAction())) {
            if (data.getExtra() != null && data.getExtra().getExtraUser() != null)
                UserProfileScreen.openScreenByUserId(AppApplication.getCompactActivity(), data.getExtra().getExtraUser().getId());

        } else if (data != null && data.getClickAction().equals(OPEN_SESSION.getClickAction())) {
            if (data.getExtra() != null && data.getExtra().getExtraSession() != null)
                SessionDetailsScreen.openScreen(data.getExtra().getExtraSession());
        } else if (data != null && data.getClickAction().equals(OPEN_LEADERBOARD.getClickAction())) {
            GeneralScreen.openScreen(AppApplication.getCompactActivity(), LeaderFragment.newInstance(), StringUtils.getString(R.string.notifications_leader_title));
        } else if (data != null && data.getClickAction().equals(OPEN_FEED.getClickAction())) {
            GeneralScreen.openScreen(AppApplication.getCompactActivity(), FeedFragment.newInstance(), StringUtils.getString(R.string.notifications_feed_title));
        } else if (data != null && data.getClickAction().equals(OPEN_REPORT_DETAILS.getClickAction())) {
            if (data.getExtra() != null && data.getExtra().getExtraSummary() != null)
                ReportScreen.openScreen(data.getExtra().getExtraSummary().getId());
        } else if (data != null && data.getClickAction().equals(OPEN_INTERVIEW.getClickAction())) {
            if (data.getClickActionId()!=0)
                InterviewScreen.Companion.openInterviewScreen(AppApplication.getCompactActivity(), data.getClickActionId());
        } else {
            if (!AppUtils.isAppForeground()) {
                AppUtils.relaunchApp();
            }
        }
    }

    /**
     * Each constant supplies the exact string that incoming click actions are compared to with
     * equals, so matching is case-sensitive.
     */
    public abstract String getClickAction();

}
