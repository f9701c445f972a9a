package com.peltania.gui.screens.objectives;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.server.StatsType;
import com.peltania.databinding.ObjectiveChooseItemBinding;
import com.peltania.databinding.ObjectivesScreenBinding;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.models.local.WorkedStatItem;

import java.util.ArrayList;
import java.util.List;

/* ************************************************************************** */
/* * List of objectives choose screen.                                      * */
/* ************************************************************************** */
public class ObjectivesScreen extends BaseScreen {

    /**
     * Set in onCreate and read only through getBinding().
     */
    private ObjectivesScreenBinding binding;

    /************************************* OPEN SCREEN ************************************************/

    /**
     * method for get open screen intent
     *
     * @return intent for open screen
     */
    public static Intent getOpenIntent() {
        // Uses the activity returned by AppApplication.getCompactActivity() as the context for the
        // intent.
        return new Intent(AppApplication.getCompactActivity(), ObjectivesScreen.class);
    }

    /************************************* LIFE CYCLE METHODS ************************************************/

    @Override
    public void onBundle(Bundle bundle) {
        // default override
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize binding
        binding = ObjectivesScreenBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        // init method for action bar
        addInitActionBar();
        // init method for add data
        addPopulateData();
    }

    /************************************* GUI METHODS ************************************************/

    /**
     * method for initialize action bar appearance
     */
    private void addInitActionBar() {
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true);
    }

    /**
     * method for add objective list data to screen
     */
    private void addPopulateData() {
        // create list of work stats
        List<WorkedStatItem> objectiveList = new ArrayList<>();
        // These items only carry a stat type; the empty second value is not shown on this screen.
        objectiveList.add(new WorkedStatItem(StatsType.sessions, ""));
        objectiveList.add(new WorkedStatItem(StatsType.distance, ""));
        objectiveList.add(new WorkedStatItem(StatsType.pass_count, ""));
        objectiveList.add(new WorkedStatItem(StatsType.shot_count, ""));
        objectiveList.add(new WorkedStatItem(StatsType.shot_speed, ""));
        objectiveList.add(new WorkedStatItem(StatsType.sprint_count, ""));
        objectiveList.add(new WorkedStatItem(StatsType.sprint_speed, ""));

        // detach all views
        getBinding().itemContainer.removeAllViews();

        // Each type becomes one inflated row, added to the container in this list order.
        for (final WorkedStatItem item : objectiveList) {
            // inflate item view
            ObjectiveChooseItemBinding itemBinding = ObjectiveChooseItemBinding.inflate(getLayoutInflater());

            // add stat image
            itemBinding.itemImage.setImageResource(item.getStatsType().getIcon());

            // add title of stat
            itemBinding.itemLabel.setText(item.getStatsType().getString());

            // add click listener for open add objective screen
            itemBinding.itemParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is final so the listener can capture it; each row opens the add
                    // screen for its own stat.
                    ObjectiveAddScreen.openScreen(item);
                }
            });

            // add view to container
            getBinding().itemContainer.addView(itemBinding.getRoot());
        }
    }

    /************************************* GETTER METHODS ************************************************/

    private ObjectivesScreenBinding getBinding() {
        return binding;
    }

}
