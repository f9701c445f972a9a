package com.peltania.gui.screens.profile.additional.premium;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.Utils;
import com.peltania.R;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseScreen;

import io.fenteno.ext.Fenteno;
import io.fenteno.views.presentation.PLYPresentationView;

/**
 * Hosts a Fenteno paywall for the placement id passed in the "placementId" extra.
 */
public class FentenoScreen extends BaseScreen {

    PLYPresentationView fentenoView;

    /**
     * Opens this screen from the given activity for the given Fenteno placement.
     *
     * @param currentScreen the activity that opens this screen.
     * @param placementId the Fenteno placement to show.
     */
    public static void openScreen(AppCompatActivity currentScreen, String placementId) {
        if (currentScreen != null) {
            Intent cSettingsIntent = new Intent(currentScreen, FentenoScreen.class);
            // onCreate reads this extra back; a missing extra passes null as the placement id.
            cSettingsIntent.putExtra("placementId", placementId);
            currentScreen.startActivity(cSettingsIntent);
        }
    }

    /**
     * The bundle of the Screen.
     *
     * @param saveInstanceState the information of the bundle.
     */
    @Override
    public void onBundle(Bundle saveInstanceState) {
    }

    /**
     * Sets up the layout, logs the user in to Fenteno and shows the placement's paywall.
     *
     * @param savedInstanceState the saved instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.fenteno_screen);
        ButterKnife.bind(this);
        addInitActionBar();

        // USER SHOULD LOGGED BEFORE OPEN PURCHASE SCREEN
        Fenteno.userLogin(String.valueOf(GlobalUser.getInstance().getLoggedUser().getId()), success -> {
            return null;
        });

        // The callbacks return null because they are Kotlin functions returning Unit.
        fentenoView = Fenteno.presentationViewForPlacement(this, getIntent().getStringExtra("placementId"), null, loaded -> {
            return null;
        }, () -> {
            // Closing the paywall ends this screen and returns to the one that opened it.
            finish();
            // user closed the paywall
            return null;
        }, (result, plan) -> {
            switch (result) {
                case PURCHASED:
                    // user purchased [plan]
                    Log.d("Fenteno", "User purchased" + plan.getName());
                    // A purchase or restore restarts the app so every screen reloads with the new
                    // subscription state.
                    restartApp();
                    break;
                case RESTORED:
                    // user restored [plan]
                    Log.d("Fenteno", "User restored" + plan.getName());
                    restartApp();
                    break;
                case CANCELLED:
                    // user cancelled purchase
                    Log.d("Fenteno", "User cancelled purchase");
                    break;
                default:
                    break;
            }
            return null;
        });

        // The paywall view only appears once added to this container from the layout.
        FrameLayout container = findViewById(R.id.fentenoView);
        container.addView(fentenoView);
    }

    private void restartApp() {
        Intent mStartActivity = IntentUtils.getLaunchAppIntent(Utils.getApp().getPackageName());
        // CLEAR_TASK with NEW_TASK discards the current task, so the launch activity starts on a
        // fresh stack.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Utils.getApp().startActivity(mStartActivity);
    }

    /**
     * This method is used to initialise the ActionBar.
     */
    private void addInitActionBar() {
        Toolbar activityActionbar = findViewById(R.id.toolbar);
        setActionBar(activityActionbar, "", true);
    }


}
