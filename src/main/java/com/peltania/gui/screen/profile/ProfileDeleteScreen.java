/*
 * Confirms and carries out deletion of the signed-in user's account. The keep button goes back.
 * The delete button opens a confirmation dialog, and only the dialog's OK button starts
 * UserDeleteObs with the current user's id; cancel sends nothing. A loader is shown while the
 * request runs, and a success signs the user out through DataManager.
 */
package com.peltania.gui.screen.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.databinding.ProfileDeleteScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.dialogs.AppLoader;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.user.UserDeleteObs;

public class ProfileDeleteScreen extends BaseScreen<ProfileDeleteScreenBinding, BaseViewModel> {

    public ProfileDeleteScreen() {
    }

    /**
     * Opens the screen without extras, which matches the empty onBundle.
     */
    public static void openScreen() {
        Intent intent = new Intent(getIntentContext(), ProfileDeleteScreen.class);
        getIntentContext().startActivity(intent);
    }

    @Override
    protected ProfileDeleteScreenBinding getView(LayoutInflater inflater) {
        return ProfileDeleteScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onBundle(Bundle bundle) {
    }

    @Override
    protected void onScreenReady(ProfileDeleteScreenBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp.toolbar, getString(R.string.profile_delete));
        binding.buttonKeep.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.buttonDelete.setOnClickListener(v -> addDeleteAccount());
    }

    private void addDeleteAccount() {
        AppDialogs
                .getInstance()
                .general(getString(R.string.profile_delete), getString(R.string.profile_delete_confirmation))
                .withPositiveButtonListener(getString(R.string.button_ok), () -> {
                    // The user id is read when OK is pressed, not when the screen was opened.
                    UserDeleteObs obs = new UserDeleteObs(DataManager.getInstance().getUser().getId(), new BaseObs.BaseObsCallback<retrofit2.Response<Void>>() {
                        // Fetched once per request, so onStart and onDone act on the same loader.
                        final AppLoader loader = AppLoader.getInstance().getLoader();

                        @Override
                        public void onStart() {
                            loader.show();
                        }

                        @Override
                        public void onDone() {
                            loader.close();
                        }

                        // The response body is Void, so a success carries no data and only
                        // triggers the sign-out.
                        @Override
                        public void onSuccess(retrofit2.Response<Void> response) {
                            // Sign out.
                            DataManager.getInstance().signOut();
                        }

                        // The user is signed out only when the delete request succeeds; a failed
                        // deletion is reported and the session is kept.
                        @Override
                        public void onFailure(Throwable error) {
                            AppErrorManager.getInstance().errorManager(error);
                        }
                    });
                    // The request starts only from the dialog's positive button, so closing the
                    // dialog any other way leaves the account untouched.
                    obs.start(getOwner());
                })
                .withNegativeButtonListener(getString(R.string.button_cancel), null)
                .show();
    }
}
