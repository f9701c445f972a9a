package com.peltania.gui.screen.start;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.peltania.config.NotificationType;
import com.peltania.data.DataManager;
import com.peltania.databinding.StartScreenBinding;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.profile.ProfileServicesScreen;
import com.peltania.gui.screen.signin.SignInScreen;
import com.peltania.logic.models.SystemNotification;
import com.peltania.logic.server.obs.user.UserDataObs;

import java.io.Serializable;

/**
 * Launcher: shows the start layout, then opens MainScreen for a signed-in user or SignInScreen
 * otherwise. A relaunch may carry EXTRA_ACTIVATION_MESSAGE, which is shown on the way, or
 * EXTRA_NOTIFICATION (a tapped push notification), whose target then opens.
 */
public class StartScreen extends AppCompatActivity {

    /** Refreshes the stored user, options, app version and last tracker; the call outlives this screen. */
    private void refreshUserData() {
        // Started without an owner, so it is not cancelled when this screen finishes right after.
        new UserDataObs(AppUtils.getAppVersionName(), null).start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(StartScreenBinding.inflate(getLayoutInflater()).getRoot());

        String activationMessage = getIntent().getStringExtra("EXTRA_ACTIVATION_MESSAGE");
        if (!TextUtils.isEmpty(activationMessage)) {
            ToastUtils.showLong(activationMessage);
        }

        // Only a signed-in user is refreshed; the next screen is chosen from the same signed-in
        // check.
        if (DataManager.getInstance().isLogged()) refreshUserData();
        Class<?> next = DataManager.getInstance().isLogged() ? MainScreen.class : SignInScreen.class;
        // When there is a notification, openNotification starts the next screen itself, so it must
        // not be started here as well.
        if (!openNotification(new Intent(this, next))) startActivity(new Intent(this, next));
        // Started after the next screen, so the service screen stacks above it.
        openServiceDeepLink(getIntent().getData());
        // Finished at once, so back never returns to this launcher.
        finish();
    }

    /**
     * Service deep links, opened over the next screen for a signed-in user: the OAuth callback
     * footbar://service/callback/?code&state&scope and a third-party app's consent request
     * footbar://service/consent/?client_id&redirect_uri&response_type&scope (as OPEN_SERVICE reads it).
     */
    private void openServiceDeepLink(@Nullable Uri uri) {
        if (uri == null || !DataManager.getInstance().isLogged()
                || !"footbar".equals(uri.getScheme()) || !"service".equals(uri.getHost())) {
            return;
        }
        // Paths must match exactly, trailing slash included: "/callback" or "/consent" alone opens
        // nothing.
        if ("/callback/".equals(uri.getPath())) {
            String code = uri.getQueryParameter("code");
            String state = uri.getQueryParameter("state");
            if (code != null && state != null) {
                // Code and state are both needed; scope is optional and may be passed as null.
                startActivity(ProfileServicesScreen.getOpenScreen(code, state, uri.getQueryParameter("scope")));
            }
        } else if ("/consent/".equals(uri.getPath())) {
            SystemNotification consent = new SystemNotification();
            // The whole link becomes the notification URL; OPEN_SERVICE reads the consent
            // parameters from it.
            consent.setUrl(uri.toString());
            NotificationType.OPEN_SERVICE.getIntent(consent, intent -> {
                if (intent != null) startActivity(intent);
            });
        }
    }

    /**
     * A tap on a push notification restarts here with EXTRA_NOTIFICATION: its target opens over the
     * next screen; without a target, only the next screen opens.
     */
    private boolean openNotification(Intent next) {
        Serializable extra = getIntent().getSerializableExtra("EXTRA_NOTIFICATION");
        if (!(extra instanceof SystemNotification)) return false;
        NotificationType.getOpenIntent((SystemNotification) extra, target -> {
            // startActivities puts next under the target, so back from the target leads to the
            // next screen.
            if (target != null) startActivities(new Intent[]{next, target});
            else startActivity(next);
        });
        // Returns true once the notification is recognised, even before the callback has started
        // anything.
        return true;
    }
}
