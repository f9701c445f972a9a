package com.peltania.gui.screen.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.peltania.config.NotificationType;
import com.peltania.data.DataManager;
import com.peltania.databinding.StartScreenBinding;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.signin.SignInScreen;
import com.peltania.logic.models.SystemNotification;

import java.io.Serializable;

/**
 * Launcher: shows the start layout, then opens MainScreen for a signed-in user or SignInScreen
 * otherwise. A relaunch may carry EXTRA_ACTIVATION_MESSAGE, which is shown on the way, or
 * EXTRA_NOTIFICATION (a tapped push notification), whose target then opens.
 */
public class StartScreen extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(StartScreenBinding.inflate(getLayoutInflater()).getRoot());

        String activationMessage = getIntent().getStringExtra("EXTRA_ACTIVATION_MESSAGE");
        if (!TextUtils.isEmpty(activationMessage)) {
            ToastUtils.showLong(activationMessage);
        }

        Class<?> next = DataManager.getInstance().isLogged() ? MainScreen.class : SignInScreen.class;
        if (!openNotification(new Intent(this, next))) startActivity(new Intent(this, next));
        finish();
    }

    /**
     * A tap on a push notification restarts here with EXTRA_NOTIFICATION: its target opens over the
     * next screen; without a target, only the next screen opens.
     */
    private boolean openNotification(Intent next) {
        Serializable extra = getIntent().getSerializableExtra("EXTRA_NOTIFICATION");
        if (!(extra instanceof SystemNotification)) return false;
        NotificationType.getOpenIntent((SystemNotification) extra, target -> {
            if (target != null) startActivities(new Intent[]{next, target});
            else startActivity(next);
        });
        return true;
    }
}
