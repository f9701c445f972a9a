/*
 * Hosts an arbitrary Fragment inside a generic activity. The static openers store the Fragment in
 * a shared static field, then launch this class through ActivityBridge, optionally with a toolbar
 * title under EXTRA_TITLE. Once ready, the instance reads that field, swaps the Fragment into the
 * general content container and makes back finish with RESULT_OK. The field must be set before
 * launch, so the screen should only be started through these openers.
 */
package com.peltania.gui.screen.general;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.databinding.GeneralScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.utils.bridge.ActivityBridge;

public class GeneralScreen extends BaseScreen<GeneralScreenBinding, BaseViewModel> {

    private String actionBarTitle;

    /**
     * Shared by the static openers and the launched instance; it holds whichever Fragment was
     * passed last.
     */
    public static Fragment fragment = null;

    public static void openScreen(Fragment fragment) {
        if (fragment != null) {
            GeneralScreen.fragment = fragment;
            Intent intent = new Intent(getIntentContext(), GeneralScreen.class);
            new ActivityBridge.Builder(getIntentContext(), intent).build().open();
        }

    }

    public static void openScreen(Fragment fragment, String title) {
        if (fragment != null) {
            GeneralScreen.fragment = fragment;
            Intent intent = new Intent(getIntentContext(), GeneralScreen.class);
            new ActivityBridge.Builder(getIntentContext(), intent)
                    .addExtra("EXTRA_TITLE", title)
                    .build().open();
        }


    }

    /**
     * Unlike openScreen, this stores the Fragment even when it is null, and it returns the Intent
     * for the caller to start instead of opening it.
     */
    public static Intent getOpenIntent(Fragment fragment) {
        GeneralScreen.fragment = fragment;
        Intent intent = new Intent(getIntentContext(), GeneralScreen.class);
        return new ActivityBridge.Builder(getIntentContext(), intent).build().get();
    }

    public static Intent getOpenIntent(Fragment fragment, String title) {
        GeneralScreen.fragment = fragment;
        Intent intent = new Intent(getIntentContext(), GeneralScreen.class);
        return new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_TITLE", title)
                .build().get();
    }


    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing title becomes an empty string, so onScreenReady adds no toolbar.
            actionBarTitle = bundle.getString("EXTRA_TITLE", "");
        }
    }

    @Override
    protected GeneralScreenBinding getView(LayoutInflater inflater) {
        return GeneralScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(GeneralScreenBinding binding, BaseViewModel baseViewModel) {
        if (!TextUtils.isEmpty(actionBarTitle)) {
            addActionBar(binding.toolbarApp.toolbar, actionBarTitle);
        }

        // The replace is skipped once the manager has saved state. Otherwise it is posted to the
        // main looper to run after this call returns, and commitAllowingStateLoss lets it commit
        // even if state is saved in between.
        if (fragment != null && !getSupportFragmentManager().isStateSaved()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(binding.generalContent.getId(), fragment, fragment.getClass().getName());
                transaction.commitAllowingStateLoss();
            });

            // Registered only when a Fragment was placed; back then returns RESULT_OK with an
            // empty Intent rather than the default back behaviour.
            getOnBackPressedDispatcher().addCallback(getOwner(), new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
