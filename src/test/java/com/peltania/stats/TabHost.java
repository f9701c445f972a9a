package com.peltania.stats;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.databinding.ExploreStatsScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;

import java.util.function.Supplier;

/** Test host for a tab of the main shell (the shell's own navigation is another part's): shows one fragment. */
public class TabHost extends BaseScreen<ExploreStatsScreenBinding, BaseViewModel> {

    static Supplier<Fragment> tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ExploreStatsScreenBinding getView(LayoutInflater inflater) {
        return ExploreStatsScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onBundle(Bundle bundle) {
    }

    @Override
    protected void onScreenReady(ExploreStatsScreenBinding binding, BaseViewModel viewModel) {
        getSupportFragmentManager().beginTransaction().replace(binding.generalContent.getId(), tab.get()).commitNow();
    }
}
