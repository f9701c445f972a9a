/*
 * Hosts any fragment in a single activity, with an optional titled app bar. The fragment does not
 * travel in the Intent: openScreen and getOpenIntent store it in a static field before starting
 * the activity. onCreate binds the views, shows the app bar only when a title extra arrived, and
 * registers a handler that places the stored fragment into the content frame.
 */
package com.peltania.gui.screens.general;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.base.transaction.BaseFragmentTransaction;
import com.peltania.logic.manager.AppExceptionManager;
import com.google.android.material.appbar.AppBarLayout;

/**
 * General screen.
 *
 */
public class GeneralScreen extends BaseScreen {
    @BindView(R.id.general_action_bar)
    AppBarLayout generalActionBar;
    @BindView(R.id.general_content)
    FrameLayout generalContent;

    /**
     * Static, so every GeneralScreen instance reads whichever fragment the most recent open call
     * stored.
     */
    private static Fragment fragment;

    private String actionBarTitle;

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            // Without the extra the title defaults to "", which hides the app bar; the
            // two-argument openScreen never adds it. A null bundle leaves the title null, which
            // also hides it.
            actionBarTitle = bundle.getString("EXTRA_TITLE", "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.general_screen);

        ButterKnife.bind(this);

        onScreenReady();
    }

    private void onScreenReady() {
        addInitActionBar(getGeneralActionBar(), getActionBarTitle());
        getBaseFragmentTransaction().registerFragmentTransition(new BaseFragmentTransaction.TransitionHandler() {
            @Override
            public void onTransitionAvailable(FragmentManager manager) {
                try {
                    FragmentTransaction transaction = manager.beginTransaction();
                    // The fragment's class name is used as its tag, so it can be found again with
                    // findFragmentByTag.
                    transaction.replace(getGeneralContent().getId(), getFragment(), getFragment().getClass().getName());
                    // commitAllowingStateLoss does not throw when state was already saved, but the
                    // change can be lost if the activity is later restored.
                    transaction.commitAllowingStateLoss();
                } catch (Exception e) {
                    // Any failure, such as a null fragment making getClass throw, is logged, and
                    // the content frame stays empty instead of the app crashing.
                    AppExceptionManager.getInstance().logException(e);
                }
            }
        });
    }

    private void addInitActionBar(AppBarLayout appBarLayout, String actionBarTitle) {
        if (!TextUtils.isEmpty(actionBarTitle)) {
            appBarLayout.setVisibility(View.VISIBLE);
            setActionBar((Toolbar) findViewById(R.id.toolbar), getActionBarTitle(), true);
        } else {
            appBarLayout.setVisibility(View.GONE);
        }
    }

    public static Intent getOpenIntent(Context context, Fragment fragment) {
        GeneralScreen.fragment = fragment;
        Intent intent = new Intent(context, GeneralScreen.class);
        // FLAG_ACTIVITY_NEW_TASK lets this intent start from a Context that is not an activity;
        // both openScreen overloads use the same flag set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    public static void openScreen(AppCompatActivity screen, Fragment fragment) {
        // Either argument being null starts nothing and keeps the previously stored fragment.
        if (screen != null && fragment != null) {
            screen.startActivity(getOpenIntent(screen, fragment));
        }
    }

    /**
     * Builds the same intent as getOpenIntent and adds the title extra that onBundle reads.
     */
    public static void openScreen(AppCompatActivity screen, Fragment fragment, String actionBarTitle) {
        if (screen != null && fragment != null) {
            GeneralScreen.fragment = fragment;
            Intent intent = new Intent(screen, GeneralScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("EXTRA_TITLE", actionBarTitle);
            screen.startActivity(intent);
        }
    }

    private AppBarLayout getGeneralActionBar() {
        return generalActionBar;
    }

    private FrameLayout getGeneralContent() {
        return generalContent;
    }

    private static Fragment getFragment() {
        return fragment;
    }

    private String getActionBarTitle() {
        return actionBarTitle;
    }
}
