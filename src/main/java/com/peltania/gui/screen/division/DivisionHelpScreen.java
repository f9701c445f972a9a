/*
 * Shows a fixed rules screen: openScreen starts this activity without extras, the layout comes
 * from its generated binding, a plain BaseViewModel is created, and once the screen is ready the
 * toolbar title is set to the competitor rules string.
 */
package com.peltania.gui.screen.division;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.databinding.DivisionHelpScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;

public class DivisionHelpScreen extends BaseScreen<DivisionHelpScreenBinding, BaseViewModel> {

    public static void openScreen() {
        Intent intent = new Intent(getIntentContext(), DivisionHelpScreen.class);
        getIntentContext().startActivity(intent);
    }

    @Override
    protected void onBundle(Bundle arguments) {

    }

    @Override
    protected DivisionHelpScreenBinding getView(LayoutInflater layoutInflater) {
        return DivisionHelpScreenBinding.inflate(layoutInflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(DivisionHelpScreenBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp.toolbar, getString(R.string.competitor_rules));
    }
}
