package com.peltania.gui.screen.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.peltania.data.DataManager;
import com.peltania.databinding.StartScreenBinding;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.signin.SignInScreen;
import com.peltania.logic.server.obs.user.UserDataObs;

/**
 * Launcher: shows the start layout, then opens MainScreen for a signed-in user or SignInScreen
 * otherwise. A relaunch may carry EXTRA_ACTIVATION_MESSAGE, which is shown on the way.
 */
public class StartScreen extends AppCompatActivity {

    /** Refreshes the stored user, options, app version and last tracker; the call outlives this screen. */
    private void refreshUserData() {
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

        if (DataManager.getInstance().isLogged()) refreshUserData();
        Class<?> next = DataManager.getInstance().isLogged() ? MainScreen.class : SignInScreen.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
