/*
 * Runs as an activity started from getOpenIntent. onBundle copies the two extras into fields, and
 * onScreenReady depends on those fields being set first. onScreenReady installs the toolbar and
 * starts a profile request bound to the screen's owner. The callback shows and hides the loader
 * around the request and passes errors to AppErrorManager. On success it sets the toolbar title
 * and places the fragment.
 */
package com.peltania.gui.screen.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import com.peltania.databinding.UserProfileScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.fragments.nav.profile.info.UserInfoFragment;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.ProfileDetails;
import com.peltania.logic.models.ProfileDetailsResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetProfileByUserIdObs;
import com.peltania.utils.bridge.ActivityBridge;

/**
 * Another user's profile: loads the profile of EXTRA_USER_ID and shows it in UserInfoFragment.
 * EXTRA_SHOW_NAME puts the user's name in the toolbar (set by openers that list users by name).
 */
public class UserProfileScreen extends BaseScreen<UserProfileScreenBinding, BaseViewModel> {

    private int userId;
    private boolean showName;

    /**
     * Builds the launch intent through ActivityBridge under the same keys onBundle reads, so
     * renaming a key on only one side loses that value.
     */
    public static Intent getOpenIntent(int userId, boolean showName) {
        Intent intent = new Intent(getIntentContext(), UserProfileScreen.class);
        return new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_USER_ID", userId)
                .addExtra("EXTRA_SHOW_NAME", showName)
                .build().get();
    }

    @Override
    protected UserProfileScreenBinding getView(LayoutInflater inflater) {
        return UserProfileScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    /**
     * Bundle getters return 0 and false for missing keys. With a null bundle the fields simply
     * keep those same defaults.
     */
    @Override
    protected void onBundle(Bundle bundle) {
        if (bundle != null) {
            userId = bundle.getInt("EXTRA_USER_ID");
            showName = bundle.getBoolean("EXTRA_SHOW_NAME");
        }
    }

    @Override
    protected void onScreenReady(UserProfileScreenBinding binding, BaseViewModel viewModel) {
        // The title starts empty; onSuccess may later replace it with the nickname.
        addActionBar(binding.toolbarApp.toolbar, "");
        new GetProfileByUserIdObs(userId, new BaseObs.BaseObsCallback<ProfileDetailsResponse>() {
            @Override
            public void onStart() {
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(ProfileDetailsResponse response) {
                // Only the first result is used; a null or empty results list gives null here.
                ProfileDetails details = response.getResults() != null && !response.getResults().isEmpty() ? response.getResults().get(0) : null;
                // Stops when nothing came back or the activity is closing, so no fragment
                // transaction runs on a finishing screen.
                if (details == null || isFinishing()) return;
                if (showName && getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(details.getNickname());
                }
                // replace drops any fragment already in itemContainer. commitAllowingStateLoss
                // does not throw if the state was already saved, but the change may then not be
                // restored.
                getSupportFragmentManager().beginTransaction()
                        .replace(binding.itemContainer.getId(), UserInfoFragment.newInstance(details))
                        .commitAllowingStateLoss();
            }

            @Override
            public void onFailure(Throwable throwable) {
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }
}
