/*
 * Shows a fixed menu of seven stat types from which the user picks one to set an objective for.
 * onScreenReady titles the toolbar and builds the list, and each row's click opens
 * ObjectiveAddScreen with that row's WorkedStatItem.
 */
package com.peltania.gui.screen.objectives;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.R;
import com.peltania.config.StatsType;
import com.peltania.databinding.ObjectiveChooseItemBinding;
import com.peltania.databinding.ObjectivesScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.logic.models.local.WorkedStatItem;

import java.util.ArrayList;
import java.util.List;

public class ObjectivesScreen extends BaseScreen<ObjectivesScreenBinding, BaseViewModel> {

    /**
     * Starts the activity directly with no extras, which is why onBundle has nothing to read.
     */
    public static void openScreen() {
        Intent intent = new Intent(getIntentContext(), ObjectivesScreen.class);
        getIntentContext().startActivity(intent);
    }

    @Override
    protected ObjectivesScreenBinding getView(LayoutInflater inflater) {
        return ObjectivesScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(ObjectivesScreenBinding binding, BaseViewModel baseViewModel) {
        addActionBar(binding.toolbarApp.toolbar, getString(R.string.objectives_choose_title));
        addPopulateData(binding);
    }

    private void addPopulateData(ObjectivesScreenBinding binding) {
        // The items are built locally in display order, each with an empty second argument.
        // ObjectiveAddScreen's prompt mapping covers exactly these seven types.
        List<WorkedStatItem> workedStatItems = new ArrayList<>();
        workedStatItems.add(new WorkedStatItem(StatsType.SESSIONS, ""));
        workedStatItems.add(new WorkedStatItem(StatsType.DISTANCE, ""));
        workedStatItems.add(new WorkedStatItem(StatsType.PASS_COUNT, ""));
        workedStatItems.add(new WorkedStatItem(StatsType.SHOT_COUNT, ""));
        workedStatItems.add(new WorkedStatItem(StatsType.SHOT_SPEED, ""));
        workedStatItems.add(new WorkedStatItem(StatsType.SPRINT_COUNT, ""));
        workedStatItems.add(new WorkedStatItem(StatsType.SPRINT_SPEED, ""));

        // Clears earlier rows first, so a repeated call rebuilds the list instead of appending
        // duplicates.
        binding.itemContainer.removeAllViews();
        for (WorkedStatItem item : workedStatItems) {
            // Inflated with attachToParent false so the row can be added below with its own layout
            // params.
            ObjectiveChooseItemBinding itemBinding = ObjectiveChooseItemBinding.inflate(getLayoutInflater(), binding.itemContainer, false);
            itemBinding.setModel(new BaseViewModel(getOwner()));
            itemBinding.itemImage.setImageResource(item.getStatsType().getIcon());
            itemBinding.itemLabel.setText(item.getStatsType().getString());
            // The lambda captures this iteration's item, so each row opens the add screen for its
            // own stat.
            itemBinding.itemParent.setOnClickListener(view -> ObjectiveAddScreen.openScreen(item));
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Gives an 8 dp gap under every row, converted to pixels for the current screen
            // density.
            layoutParams.bottomMargin = ConvertUtils.dp2px(8);
            binding.itemContainer.addView(itemBinding.getRoot(), layoutParams);
        }
    }

    @Override
    protected void onBundle(Bundle bundle) {

    }
}
