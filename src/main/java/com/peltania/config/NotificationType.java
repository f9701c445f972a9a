/*
 * Maps a notification's click-action string to the screen it should open, either by starting that
 * screen directly or by building an Intent for it. Each constant pairs a click-action string with
 * a getIntent that checks the notification's extras and, for most constants, the login state
 * before building the Intent. getOpenIntent finds the constant whose string equals the
 * notification's click action and delegates to it, so the result comes back through
 * OnDestinationCallback, as null when no screen applies. openAction is a separate path that
 * compares the same strings in an if-chain and starts the activity itself.
 */
package com.peltania.config;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.gui.fragments.nav.feed.FeedFragment;
import com.peltania.gui.fragments.nav.ranking.RankingFragment;
import com.peltania.gui.screen.device.interview.UpdateInterviewScreen;
import com.peltania.gui.screen.general.GeneralScreen;
import com.peltania.gui.screen.report.ReportScreen;
import com.peltania.gui.screen.services.ServiceConsentScreen;
import com.peltania.gui.screen.session.details.SessionDetailsScreen;
import com.peltania.gui.screen.user.UserProfileScreen;
import com.peltania.logic.models.Notification;
import com.peltania.logic.models.Report;
import com.peltania.logic.models.Session;
import com.peltania.logic.models.SystemNotification;

/**
 * Notifications carry the strings returned by getClickAction, not the constant names. Several
 * differ from their constant's name, for example OPEN_SESSION uses OPEN_SESSION_DETAILS_ACTIVITY,
 * so valueOf cannot be used for lookup.
 */
public enum NotificationType {
    OPEN_PROFILE {
        @Override
        public String getClickAction() {
            return "OPEN_PROFILE";
        }

        @Override
        public void getIntent(SystemNotification notification, OnDestinationCallback onDestinationCallback) {
            Intent intent = null;
            // A logged-out user or a missing user extra yields a null Intent, and the callback is
            // still called with it.
            if (DataManager.getInstance().isLogged() && notification.getExtraUser() != null) {
                intent = UserProfileScreen.getOpenIntent(notification.getExtraUser().getId(), true);
            }
            onDestinationCallback.onOpenIntent(intent);
        }
    },
    OPEN_SESSION {
        @Override
        public String getClickAction() {
            return "OPEN_SESSION_DETAILS_ACTIVITY";
        }

        @Override
        public void getIntent(SystemNotification notification, OnDestinationCallback onDestinationCallback) {
            Intent intent = null;
            if (DataManager.getInstance().isLogged() && notification.getExtraSession() != null) {
                intent = SessionDetailsScreen.getOpenScreen(notification.getExtraSession().getId(), notification.getExtraSession().getGameType());
            }
            onDestinationCallback.onOpenIntent(intent);
        }
    },
    OPEN_LEADERBOARD {
        @Override
        public String getClickAction() {
            return "OPEN_LEADERBOARD";
        }

        @Override
        public void getIntent(SystemNotification notification, OnDestinationCallback onDestinationCallback) {
            Intent intent = null;
            // Leaderboard and feed need no extras, only a logged-in user; both reuse
            // GeneralScreen, hosting a fresh fragment under a localized title.
            if (DataManager.getInstance().isLogged())
                intent = GeneralScreen.getOpenIntent(RankingFragment.newInstance(), StringUtils.getString(R.string.notifications_leader_title));
            onDestinationCallback.onOpenIntent(intent);
        }
    },
    OPEN_FEED {
        @Override
        public String getClickAction() {
            return "OPEN_FEED_VIEW";
        }

        @Override
        public void getIntent(SystemNotification notification, OnDestinationCallback onDestinationCallback) {
            Intent intent = null;
            if (DataManager.getInstance().isLogged())
                intent = GeneralScreen.getOpenIntent(FeedFragment.newInstance(), StringUtils.getString(R.string.notifications_feed_title));
            onDestinationCallback.onOpenIntent(intent);
        }
    },
    OPEN_SERVICE {
        @Override
        public String getClickAction() {
            return "OPEN_SERVICE";
        }

        @Override
        public void getIntent(SystemNotification notification, OnDestinationCallback onDestinationCallback) {
            Uri uri = Uri.parse(notification.getUrl());
            String clientId = uri.getQueryParameter("client_id");
            String redirectUri = uri.getQueryParameter("redirect_uri");
            String responseType = uri.getQueryParameter("response_type");
            String codeChallenge = uri.getQueryParameter("code_challenge");
            String codeChallengeMethod = uri.getQueryParameter("code_challenge_method");
            String scope = uri.getQueryParameter("scope");
            Intent intent = null;
            // client_id, redirect_uri, response_type and scope must be non-empty and the user
            // logged in; code_challenge and code_challenge_method are passed on even when absent.
            // For example, ?client_id=a&redirect_uri=b&response_type=code&scope=s opens the
            // consent screen with both challenge values null.
            if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(redirectUri) && !TextUtils.isEmpty(responseType) && !TextUtils.isEmpty(scope) && DataManager.getInstance().isLogged())
                intent = ServiceConsentScreen.getOpenScreen(clientId, responseType, redirectUri, codeChallenge, codeChallengeMethod, scope);
            onDestinationCallback.onOpenIntent(intent);
        }
    },
    OPEN_REPORT_DETAILS {
        @Override
        public String getClickAction() {
            return "OPEN_SUMMARY_DETAIL";
        }

        @Override
        public void getIntent(SystemNotification notification, OnDestinationCallback onDestinationCallback) {
            Intent intent = null;
            if (DataManager.getInstance().isLogged() && notification.getExtraSummary() != null) {
                // Only the summary id is copied into a new Report, so the report screen receives a
                // report that carries nothing but that id.
                Report report = new Report();
                report.setId(notification.getExtraSummary().getId());
                intent = ReportScreen.getOpenScreen(report);
            }
            onDestinationCallback.onOpenIntent(intent);
        }
    },
    OPEN_INTERVIEW {
        @Override
        public String getClickAction() {
            return "OPEN_INTERVIEW";
        }

        @Override
        public void getIntent(SystemNotification notification, OnDestinationCallback onDestinationCallback) {
            Intent intent = null;
            // This comparison is the only condition, and it already holds when getOpenIntent
            // dispatched here, so the screen opens with whatever getClickActionId returns.
            if (notification.getClickAction() != null && notification.getClickAction().equals(OPEN_INTERVIEW.getClickAction()))
                intent = UpdateInterviewScreen.getOpenScreen(notification.getClickActionId());
            onDestinationCallback.onOpenIntent(intent);
        }
    };

    /**
     * Starts the matching screen at once for an in-app Notification, whose extras sit under
     * getExtra(). A matched action whose extras are missing does nothing. A null notification, or
     * an action no branch names, such as OPEN_SERVICE's, falls to the last branch, which
     * relaunches the app only when it is not in the foreground.
     */
    public static void openAction(Notification notification) {
        if (notification != null && notification.getClickAction() != null && notification.getClickAction().equals(OPEN_PROFILE.getClickAction())) {
            if (notification.getExtra() != null && notification.getExtra().getExtraUser() != null)
                ActivityUtils.startActivity(UserProfileScreen.getOpenIntent(notification.getExtra().getExtraUser().getId(), true));
        } else if (notification != null && notification.getClickAction() != null && notification.getClickAction().equals(OPEN_SESSION.getClickAction())) {
            if (notification.getExtra() != null && notification.getExtra().getExtraSession() != null) {
                Session session = notification.getExtra().getExtraSession();
                SessionDetailsScreen.openScreen(session.getId(), session.getGameType());
            }
        } else if (notification != null && notification.getClickAction() != null && notification.getClickAction().equals(OPEN_LEADERBOARD.getClickAction())) {
            GeneralScreen.openScreen(RankingFragment.newInstance(), StringUtils.getString(R.string.notifications_leader_title));
        } else if (notification != null && notification.getClickAction() != null && notification.getClickAction().equals(OPEN_FEED.getClickAction())) {
            GeneralScreen.openScreen(FeedFragment.newInstance(), StringUtils.getString(R.string.notifications_feed_title));
        } else if (notification != null && notification.getClickAction() != null && notification.getClickAction().equals(OPEN_REPORT_DETAILS.getClickAction())) {
            if (notification.getExtra() != null && notification.getExtra().getExtraSummary() != null) {
                Report report = new Report();
                report.setId(notification.getExtra().getExtraSummary().getId());
                ReportScreen.openScreen(report);
            }
        } else if (notification != null && notification.getClickAction() != null && notification.getClickAction().equals(OPEN_INTERVIEW.getClickAction())) {
            // An id of 0 means there is no interview to open, and the screen also requires a
            // logged-in user.
            if (notification.getClickActionId() != 0 && DataManager.getInstance().isLogged())
                UpdateInterviewScreen.openScreen(notification.getClickActionId());
        } else if (!AppUtils.isAppForeground()) AppUtils.relaunchApp();
    }

    /**
     * Scans values() in declaration order and takes the first constant whose string matches. A
     * null notification, or a null or unknown click action, leaves notificationType null, and the
     * callback receives null.
     */
    public static void getOpenIntent(SystemNotification notification, OnDestinationCallback onDestinationCallback) {

        NotificationType notificationType = null;
        if (notification != null)
            for (NotificationType element : NotificationType.values()) {
                // Every constant returns a literal here, so equals is called on a non-null string
                // and a null click action simply fails to match.
                if (element.getClickAction().equals(notification.getClickAction())) {
                    notificationType = element;
                    break;
                }
            }
        if (notificationType != null) {
            notificationType.getIntent(notification, onDestinationCallback);
        } else onDestinationCallback.onOpenIntent(null);
    }

    /**
     * Receives the destination Intent, or null when the notification cannot be opened; getIntent
     * reports through this callback instead of returning a value.
     */
    public interface OnDestinationCallback {

        void onOpenIntent(Intent intent);
    }

    /**
     * The string a notification carries for this type; getOpenIntent and openAction both use it as
     * the lookup key.
     */
    public abstract String getClickAction();

    /**
     * Builds this type's Intent from the notification and passes it, or null, to the callback;
     * despite the name it returns nothing.
     */
    public abstract void getIntent(SystemNotification notification, OnDestinationCallback onDestinationCallback);
}
