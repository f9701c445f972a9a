package com.peltania.gui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import com.peltania.databinding.UserProfileScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.fragments.nav.profile.ProfileFragment;

/** Hosts the profile tab as MainScreen's navigation does (tab 5), in a screen of the program's base. */
public class ProfileHostScreen extends BaseScreen<UserProfileScreenBinding, BaseViewModel> {

    @Override
    protected UserProfileScreenBinding getView(LayoutInflater inflater) {
        return UserProfileScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onBundle(Bundle bundle) {
    }

    @Override
    protected void onScreenReady(UserProfileScreenBinding binding, BaseViewModel viewModel) {
        getSupportFragmentManager().beginTransaction()
                .replace(binding.itemContainer.getId(), ProfileFragment.newInstance()).commitNow();
    }
}
