/*
 * Shows how the player's division changed at the end of the last championship. openScreen passes a
 * Division as a parcelable extra, and onBundle reads it back under the same key so that
 * onScreenReady can put its level in the title. onScreenReady then starts the GetLastChampObs
 * request, and its success callback passes the first result to addDivisionStatus. That method
 * picks the text, colour and decoration from the first division evolution value, and closes the
 * screen when the value is unknown or missing.
 */
package com.peltania.gui.screen.division;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.config.EvolutionType;
import com.peltania.databinding.DivisionStatusScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Division;
import com.peltania.logic.models.LastChamp;
import com.peltania.logic.models.LastChampResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetLastChampObs;
import com.peltania.utils.bridge.ActivityBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DivisionStatusScreen extends BaseScreen<DivisionStatusScreenBinding, BaseViewModel> {
    /**
     * Stays null when the screen is opened without the extra, and the title then shows level 0.
     */
    private Division division = null;

    public static void openScreen(Division division) {
        Intent intent = new Intent(getIntentContext(), DivisionStatusScreen.class);
        // The key "EXTRA_DIVISION" must match the one read in onBundle, or the division arrives as
        // null.
        getIntentContext().startActivity(new ActivityBridge
                .Builder(getIntentContext(), intent)
                .addExtra("EXTRA_DIVISION", division)
                .build()
                .get());
    }

    @Override
    protected void onBundle(Bundle arguments) {
        if (arguments != null) {
            division = arguments.getParcelable("EXTRA_DIVISION");
        }
    }

    @Override
    protected DivisionStatusScreenBinding getView(LayoutInflater layoutInflater) {
        return DivisionStatusScreenBinding.inflate(layoutInflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(DivisionStatusScreenBinding binding, BaseViewModel viewModel) {
        // The title level comes from the Division passed in, while the large level number is set
        // later from the server response, so the two can differ.
        addActionBar(binding.toolbarApp.toolbar, String.format(Locale.getDefault(), getString(R.string.division_name), division != null ? division.getLevel() : 0));

        addGetData(binding);

        // The continue button behaves like the back button, so the dispatcher decides how the
        // screen closes.
        binding.divisionContinue.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }

    private void addGetData(DivisionStatusScreenBinding binding) {
        // The request is asynchronous, so the status views are filled only after it returns. On
        // failure the error goes to the shared error manager, and the views keep their layout
        // defaults.
        new GetLastChampObs(new BaseObs.BaseObsCallback<LastChampResponse>() {
            @Override
            public void onSuccess(LastChampResponse response) {
                addDivisionStatus(binding, response);
            }

            @Override
            public void onFailure(Throwable t) {
                AppErrorManager.getInstance().errorManager(t);
            }
        }).start(getOwner());
    }

    private void addDivisionStatus(DivisionStatusScreenBinding binding, LastChampResponse response) {
        // Only the first result is used. A null or empty result list leaves lastChamp null, which
        // gives level 0 and an empty status list.
        LastChamp lastChamp = response.getResults() != null && !response.getResults().isEmpty() ? response.getResults().get(0) : null;
        List<Integer> statusList = lastChamp != null && lastChamp.getDivisionEvolutions() != null ? lastChamp.getDivisionEvolutions() : new ArrayList<>();
        int level = lastChamp != null ? lastChamp.getLevel() : 0;

        // An empty list yields -100, which matches no branch below and so closes the screen, as
        // does any value outside -1..2.
        int status = !statusList.isEmpty() ? statusList.get(0) : -100;
        binding.divisionLevel.setText(String.valueOf(level));

        if (status == 2) {
            binding.divisionStatus.setText(getString(R.string.division_end_time_champion));
            binding.divisionStatus.setTextColor(EvolutionType.YELLOW.getColor());
            binding.divisionInfo.setText(getString(R.string.division_end_time_champion_info));
            binding.divisionDots.setVisibility(View.VISIBLE);
            binding.divisionCrown.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            binding.divisionStatus.setText(getString(R.string.division_end_time_promoted));
            binding.divisionStatus.setTextColor(EvolutionType.GREEN.getColor());
            // The level in the promoted text is capped at 10. For example, level 12 is shown as 10
            // here while divisionLevel still shows 12.
            binding.divisionInfo.setText(String.format(Locale.getDefault(), getString(R.string.division_end_time_promoted_info), Math.min(level, 10)));
            binding.divisionDots.setVisibility(View.VISIBLE);
            binding.divisionCrown.setVisibility(View.GONE);
        } else if (status == 0) {
            binding.divisionStatus.setText(getString(R.string.division_end_time_maintained));
            binding.divisionStatus.setTextColor(Color.WHITE);
            binding.divisionInfo.setText(String.format(Locale.getDefault(), getString(R.string.division_end_time_maintained_info), level));
            binding.divisionDots.setVisibility(View.GONE);
            binding.divisionCrown.setVisibility(View.GONE);
        } else if (status == -1) {
            binding.divisionStatus.setText(getString(R.string.division_end_time_relegated));
            binding.divisionStatus.setTextColor(EvolutionType.RED.getColor());
            // The level in the relegated text is at least 1. For example, level 0 is shown as 1.
            binding.divisionInfo.setText(String.format(Locale.getDefault(), getString(R.string.division_end_time_relegated_info), Math.max(level, 1)));
            binding.divisionDots.setVisibility(View.GONE);
            binding.divisionCrown.setVisibility(View.GONE);
        } else {
            // An unknown or missing status closes the screen instead of showing empty views.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
